/*
 * Lets the user pick allowed fishing methods from a four-column grid and returns the picks as the
 * activity result. loadData reads the method list as JSON from the "sp_init" preferences, inserts
 * a "全部" item at position 0 and hands the list to the adapter made in initView. Taps in the grid
 * edit selectedItems and redraw every cell. The title bar's right button sends selectedItems back
 * under the "type" extra with RESULT_OK.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectAllowFishMethodActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;

    private BaseQuickAdapter<InitInfoBean.InitData.FishingMethodItem, BaseViewHolder> adapter;
    /**
     * 5dp in pixels, used as the top and bottom margin of each cell.
     */
    int itemMargin = SizeUtils.dp2px(5);
    int defaultPosition = -1;
    /**
     * Items picked so far. Membership is tested with contains and remove(Object), so it relies on
     * FishingMethodItem equality.
     */
    List<InitInfoBean.InitData.FishingMethodItem> selectedItems = new ArrayList<>();
    /**
     * Replaced in loadData by the parsed list, with the "全部" item at index 0.
     */
    List<InitInfoBean.InitData.FishingMethodItem> allItems = new ArrayList<>();
    StringBuffer selectedText;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("允许钓法");
        mRightTv.setText("确定");
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty pick keeps the screen open and shows a toast.
                if (selectedItems.size() == 0) {
                    ToastUtils.showShort("请选择允许钓法");
                    return;
                }
                int size = selectedItems.size();
                //选择了全部时，去掉id<=0的“全部”项
                if (size == allItems.size()) {
                    // Scans from the end and removes at most one item, then stops.
                    for (int i = size - 1; i >= 0; i--) {
                        if (selectedItems.get(i).getId() <= 0) {
                            selectedItems.remove(i);
                            break;
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("type", (Serializable) selectedItems);
                setResult(Activity.RESULT_OK, intent);
                finish(true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allow_fish_method;
    }

    @Override
    protected void initView() {
        mRecycleList.setLayoutManager(new GridLayoutManager(SelectAllowFishMethodActivity.this, 4, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseQuickAdapter<InitInfoBean.InitData.FishingMethodItem, BaseViewHolder>(R.layout.item_simple_textview) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, InitInfoBean.InitData.FishingMethodItem initData) {
                TextView textView = baseViewHolder.getView(R.id.tv_text);
                // Captured when the cell is bound. notifyDataSetChanged after every tap rebinds
                // all cells, so the value stays current. Position 0 is the "全部" item.
                final int position = baseViewHolder.getLayoutPosition();

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                params.gravity = Gravity.CENTER;
                params.topMargin = params.bottomMargin = itemMargin;

                // Each cell is a fifth of the screen wide and its height is the width divided by
                // 2.5. On a 1080 px screen, 1080 / 5 = 216 wide, and 216 / 2.5 = 86.4 is cut to 86
                // high.
                params.width = ScreenUtils.getScreenWidth() / 5;
                params.height = (int) (params.width / 2.5);

                textView.setGravity(Gravity.CENTER);
                textView.setText(initData.getValue());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the "全部" item toggles everything: when selected it clears the
                        // set, and when unselected it copies allItems in. Deselecting another item
                        // while everything is selected also removes index 0, which holds "全部" when
                        // the set came from allItems.
                        if (selectedItems.contains(initData)) {
                            if (position == 0) {
                                selectedItems.clear();
                            } else {
                                if (selectedItems.size() == allItems.size()){
                                    selectedItems.remove(0);
                                }
                                selectedItems.remove(initData);
                            }
                        } else {
                            if (position == 0) {
                                selectedItems.clear();
                                selectedItems.addAll(allItems);
                            } else {
                                selectedItems.add(initData);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                if (selectedItems.contains(initData)) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    textView.setBackgroundResource(R.drawable.shape_corner5_sttheme);
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                    textView.setBackgroundResource(R.drawable.shape_corner_stgray);
                }
            }
        };
        mRecycleList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Needs the adapter from initView to exist already.
        Gson gson = new Gson();
        String fishingMethodText = SPUtils.getInstance("sp_init").getString(
                "Fishing_METHOD_ID");
        allItems = gson.fromJson(fishingMethodText, new TypeToken<List<InitInfoBean.InitData.FishingMethodItem>>() {
        }.getType());
        allItems.add(0, new InitInfoBean.InitData.FishingMethodItem("全部"));
        adapter.setNewData(allItems);
    }
}
