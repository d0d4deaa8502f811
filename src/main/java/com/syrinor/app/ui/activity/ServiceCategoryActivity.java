/*
 * Lets the user pick one service category from a four-column grid of a JSON list cached in shared
 * preferences, with the chosen cell highlighted. Tapping a cell stores its id and title and
 * redraws the grid. The title bar's right button then either opens PublishServiceActivity with the
 * choice or returns the choice to the caller as a result, depending on how this screen was
 * started. Confirming does nothing while selectedId is still -1.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.CategoryItem2;
import com.syrinor.app.mvp.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 服务type选择
 */

public class ServiceCategoryActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;

    private BaseQuickAdapter<CategoryItem2, BaseViewHolder> adapter;
    /**
     * True when the "key" extra names one of two callers or when the "act_from_my_service" extra
     * is set. It decides what confirming does.
     */
    private boolean fromMyService;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_category;
    }

    private void initIntent() {
        boolean fromService = getIntent().getBooleanExtra("act_from_my_service", false);
        // Preselects an id from an int extra, with -1 (no choice) when that extra is absent.
        selectedId = getIntent().getIntExtra("", -1);
        String key = getIntent().getStringExtra("key");
        if ("FisherDetailActivity".equals(key) || "RecommendACT".equals(key) || fromService) {
            fromMyService = true;
        }
    }

    @Override
    protected void initView() {
        initIntent();
        mTitle.setText("");
        mRightTv.setText("");
        final int padding = SizeUtils.dp2px(5);
        mRecycleList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        adapter = new BaseQuickAdapter<CategoryItem2, BaseViewHolder>(R.layout.item_simple_textview) {
            @Override
            protected void convert(BaseViewHolder helper, final CategoryItem2 item) {
                TextView text = (TextView) helper.getView(R.id.tv_text);
                helper.getLayoutPosition();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) text.getLayoutParams();
                lp.gravity = Gravity.CENTER;
                lp.topMargin = lp.bottomMargin = padding;
                // Each cell is one sixth of the screen wide and half that high, for example 180×90
                // px on a 1080 px screen.
                lp.width = ScreenUtils.getScreenWidth() / 6;
                lp.height = lp.width / 2;
                text.setTextColor(getResources().getColor(R.color.color_desc));
                text.setGravity(Gravity.CENTER);
                text.setBackgroundResource(R.drawable.shape_corner_stgray);
                text.setText(item.getTitle());
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing the choice and then redrawing every cell moves the highlight
                        // away from the previous cell.
                        selectedId = item.getId();
                        selectedTitle = item.getTitle();
                        notifyDataSetChanged();
                    }
                });
                // Both branches set the color and the background because a recycled view may still
                // carry the other style.
                if (selectedId == item.getId()) {
                    text.setTextColor(getResources().getColor(R.color.theme_color));
                    text.setBackgroundResource(R.drawable.shape_corner5_sttheme);
                } else {
                    text.setTextColor(getResources().getColor(R.color.color_desc));
                    text.setBackgroundResource(R.drawable.shape_corner_stgray);
                }
            }
        };
        mRecycleList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Reads the category list stored under "Fisher_TYPE" in the "sp_init" preferences and
        // parses it into CategoryItem2 objects with Gson.
        String json = SPUtils.getInstance("sp_init").getString("Fisher_TYPE");
        categories = new Gson().fromJson(json, new TypeToken<List<CategoryItem2>>() {
        }.getType());
        adapter.setNewData(categories);
    }

    private List<CategoryItem2> categories;


    @OnClick({R.id.right_layout})
    public void onClick() {
        // -1 means nothing has been chosen, so the tap is ignored.
        if (selectedId >= 0) {
            if (fromMyService) {
                PublishServiceActivity.showActivity(activity, selectedId, selectedTitle);
                finish(true);
            } else {
                // The result carries the title under "category" and the id under an int extra,
                // with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("category", selectedTitle);
                intent.putExtra("", selectedId);
                setResult(RESULT_OK, intent);
                finish(true);
            }
        }
    }

    /**
     * Set by the intent extra or by a tap. The title is set only by a tap.
     */
    private int selectedId = -1;
    private String selectedTitle;
}
