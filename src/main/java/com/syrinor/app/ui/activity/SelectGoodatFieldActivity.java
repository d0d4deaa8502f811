/*
 * Lets the user pick up to three fields from a grid and returns them to the caller. initView
 * builds a four-column grid, then reads any earlier choice, passed as a JSON string in the "type"
 * extra, into preselectedTitles. loadData fills the grid from a JSON list in the sp_init store.
 * Each bind moves a matching title from preselectedTitles into selectedFields, taps toggle
 * membership and redraw the grid, and the right title-bar button returns selectedFields as the
 * "type" extra.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.CategoryItem2;
import com.syrinor.app.mvp.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectGoodatFieldActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.tv_title)
    TextView mTvName;
    private BaseQuickAdapter<CategoryItem2, BaseViewHolder> fieldAdapter;
    private Gson gson = new Gson();
    
    int itemMargin = SizeUtils.dp2px(5f);
    /**
     * Current picks, in the order they were chosen; the tap handler caps this list at three.
     */
    List<CategoryItem2> selectedFields = new ArrayList<>();
    List<CategoryItem2> fields = new ArrayList<>();
    /**
     * Titles still waiting to be matched to a grid item; each one is removed when its item is
     * first bound.
     */
    List<String> preselectedTitles = new ArrayList<>();
    
    
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
        
        // Builds the header text with SpanUtils; the colour applies to the last span appended.
        SpanUtils spanUtils = new SpanUtils()
                .append("选择擅长领域").append("")
                .setForegroundColor(getResources().getColor(R.color.color_desc));
        mTvName.setText(spanUtils.create());
        mRightTv.setText("");
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one pick is required; otherwise a toast is shown and the screen stays
                // open.
                if (selectedFields.size() == 0) {
                    ToastUtils.showShort("请选择擅长领域");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("type", (Serializable) selectedFields);
                setResult(Activity.RESULT_OK, intent);
                finish(true);
            }
        });
    }
    
    @Override
    protected void initView() {
        mRecycleList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fieldAdapter = new BaseQuickAdapter<CategoryItem2, BaseViewHolder>(R.layout.item_simple_textview) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final CategoryItem2 s) {
                TextView tv_text = baseViewHolder.getView(R.id.tv_text);
                baseViewHolder.getLayoutPosition();
                
                LinearLayout.LayoutParams layoutparam = (LinearLayout.LayoutParams) tv_text.getLayoutParams();
                layoutparam.gravity = Gravity.CENTER;
                layoutparam.bottomMargin = layoutparam.topMargin = itemMargin;
                // Same sizing as the other grids, width screen / 5 and height width / 2.5: for
                // example, 216 x 86 on a 1080px wide screen.
                layoutparam.width = ScreenUtils.getScreenWidth() / 5;
                layoutparam.height = (int) (layoutparam.width / 2.5);
                
                tv_text.setGravity(Gravity.CENTER);
                tv_text.setText(s.getTitle());
                
                // fields passed in through the intent are selected once, on first bind
                if (preselectedTitles.contains(s.getTitle())) {
                    if(!selectedFields.contains(s)){
                        selectedFields.add(s);
                    }
                    // Removing the title stops a later rebind from re-adding an item the user has
                    // since deselected.
                    preselectedTitles.remove(s.getTitle());
                }
    
                // Selected cells get the theme colour and border, and the others get the grey
                // style.
                if (selectedFields.contains(s)) {
                    tv_text.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    tv_text.setBackgroundResource(R.drawable.shape_corner5_sttheme);
                } else {
                    tv_text.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                    tv_text.setBackgroundResource(R.drawable.shape_corner_stgray);
                }
                tv_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        
                        if (selectedFields.contains(s)) {
                            selectedFields.remove(s);
                        } else {
                            // A fourth pick is refused: with three picks a toast is shown and
                            // nothing changes, while deselecting is still allowed.
                            if (selectedFields.size() >= 3) {
                                ToastUtils.showShort("最多选择3个擅长领域哦~");
                                return;
                            } else {
                                selectedFields.add(s);
                            }
                            
                        }
                        // Redraws every cell so the tapped cell's style follows selectedFields.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRecycleList.setAdapter(fieldAdapter);
        // preselectedTitles only has an effect if it is filled before the items are first bound.
        initIntent();
    }
    private void initIntent() {
        String type = getIntent().getStringExtra("type");
        // No extra, or an empty string, means nothing is preselected.
        if(TextUtils.isEmpty(type)){
            return;
        }
        // Only titles are kept, so preselection matches grid items by title, not by object.
        List<CategoryItem2> selectedFields= gson.fromJson(type, new TypeToken<List<CategoryItem2>>() {}.getType());
        for (CategoryItem2 selectedField : selectedFields) {
            preselectedTitles.add(selectedField.getTitle());
        }
        
    }

    @Override
    protected void loadData() {
        
        // Grid contents come from the Fisher_TYPE JSON in the sp_init store and replace the
        // field's initial empty list.
        fields = gson.fromJson(SPUtils.getInstance("sp_init").getString("Fisher_TYPE"), new TypeToken<List<CategoryItem2>>() {}.getType());
        
        fieldAdapter.setNewData(fields);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_allow_fish_method;
    }
    
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
