/*
 * Lets the user build a list of fish kinds from a grid of known kinds plus custom entries, and
 * returns that list to the caller. initView first copies any list passed in under "key" into both
 * intentItems and selectedItems, then builds the upper grid of all kinds and the lower grid of
 * chosen kinds, seeding the lower one with intentItems. loadData later fills the upper grid from a
 * JSON list kept in SPUtils and appends an empty-valued entry that acts as the add button. Tapping
 * a kind appends it to the lower grid, and the add dialog appends custom kinds there too. The
 * right title-bar button returns the lower grid's contents as the "type" extra.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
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

public class SelectFishCategoryActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.recycle_select)
    RecyclerView mRecycleSelect;
    /**
     * The upper grid shows every known kind; the lower grid shows the current picks and fixes the
     * order in which they are returned.
     */
    private BaseQuickAdapter<InitInfoBean.InitData.FishCategory, BaseViewHolder> categoryAdapter;
    private BaseQuickAdapter<InitInfoBean.InitData.FishCategory, BaseViewHolder> selectedAdapter;
    
    /**
     * Vertical gap above and below each cell: 5dp, converted to pixels once when the activity is
     * constructed.
     */
    int itemMargin = SizeUtils.dp2px(5f);
    List<InitInfoBean.InitData.FishCategory> categories = new ArrayList<>();
    /**
     * Kinds passed in by the caller; they are only used to seed the lower grid.
     */
    List<InitInfoBean.InitData.FishCategory> intentItems = new ArrayList<>();
    /**
     * Running list of picks used for duplicate checks. It is rebuilt from the lower grid's data on
     * confirm, so custom kinds from the dialog, which only go into the adapter, are included at
     * that point.
     */
    List<InitInfoBean.InitData.FishCategory> selectedItems = new ArrayList<>();
    
    private void initCategoryRecycler() {
        // Four columns, scrolling vertically; the lower grid uses the same layout.
        mRecycleList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        categoryAdapter = new BaseQuickAdapter<InitInfoBean.InitData.FishCategory, BaseViewHolder>(R.layout.item_simple_textview) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final InitInfoBean.InitData.FishCategory s) {
                TextView tv_text = baseViewHolder.getView(R.id.tv_text);
                // Records the position of the most recently bound cell; nothing in this file reads
                // it back.
                lastPosition = baseViewHolder.getLayoutPosition();
                
                LinearLayout.LayoutParams layoutparam = (LinearLayout.LayoutParams) tv_text.getLayoutParams();
                layoutparam.gravity = Gravity.CENTER;
                layoutparam.bottomMargin = layoutparam.topMargin = itemMargin;
                // Cells are sized from the screen width, not the column width: on a 1080px wide
                // screen each cell is 216px wide and (int)(216 / 2.5) = 86px tall.
                layoutparam.width = ScreenUtils.getScreenWidth() / 5;
                layoutparam.height = (int) (layoutparam.width / 2.5);
                
                tv_text.setGravity(Gravity.CENTER);
                tv_text.setText(s.getValue());
                tv_text.setSingleLine();
                tv_text.setEllipsize(TextUtils.TruncateAt.END);
                tv_text.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                tv_text.setBackgroundResource(R.drawable.shape_corner_stgray);
                
                tv_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // the empty entry opens the dialog for a custom fish kind
                        if("".equals(s.getValue())){
                            showAddCategoryDialog();
                        } else {
                            // Matches by value rather than by object, so a kind passed in through
                            // the intent and the same kind tapped in the grid count as one pick.
                            boolean isSelected=false;
                            for (InitInfoBean.InitData.FishCategory category : selectedItems) {
                                if(category.getValue().equals(s.getValue())){
                                    isSelected=true;
                                    break;
                                }
                            }
                            if(!isSelected){
                                // Keeps selectedItems in step with the lower grid, so later taps
                                // on the same kind are ignored.
                                selectedItems.add(s);
                                selectedAdapter.addData(s);
                            }
                            
                        }
                        
                    }
                });
            }
        };
        mRecycleList.setAdapter(categoryAdapter);
    }
    
    int lastPosition;
    
    private void initSelectedRecycler() {
        mRecycleSelect.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        selectedAdapter = new BaseQuickAdapter<InitInfoBean.InitData.FishCategory, BaseViewHolder>(R.layout.item_delete_textview) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final InitInfoBean.InitData.FishCategory s) {
                TextView stv_text = baseViewHolder.getView(R.id.stv_text);
                ImageView iv_delete = baseViewHolder.getView(R.id.iv_delete);
                // Position captured at bind time and used later by the delete click.
                final int position = baseViewHolder.getLayoutPosition();
                
                RelativeLayout.LayoutParams layoutparam = (RelativeLayout.LayoutParams) stv_text.getLayoutParams();
                layoutparam.bottomMargin = layoutparam.topMargin = itemMargin;
                layoutparam.width = ScreenUtils.getScreenWidth() / 5;
                layoutparam.height = (int) (layoutparam.width / 2.5);
                
                stv_text.setText(s.getValue());
                
                stv_text.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                stv_text.setBackgroundResource(R.drawable.shape_corner_stgray);
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the pick from the list by equality and from the adapter by the
                        // captured position.
                        selectedItems.remove(s);
                        selectedAdapter.remove(position);
                    }
                });
            }
        };
        // intentItems must already be filled at this point, which is why initView calls initIntent
        // first.
        selectedAdapter.setNewData(intentItems);
        mRecycleSelect.setAdapter(selectedAdapter);
    }
    
    private void showAddCategoryDialog() {
        // Dialog with a custom view holding a title, an input field and an OK button; it stays
        // open until a non-empty, new name is entered.
        MaterialDialog dialog = new MaterialDialog.Builder(activity).customView(R.layout.item_input_info, false).build();
        dialog.show();
        View customerView = dialog.getCustomView();
        TextView tv_title = customerView.findViewById(R.id.tv_title);
        Button bt_ok = customerView.findViewById(R.id.bt_ok);
        final EditText et_content = customerView.findViewById(R.id.et_content);
        tv_title.setText("");
        
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String category = et_content.getText().toString().trim();
                if(TextUtils.isEmpty(category)){
                    ToastUtils.showShort("鱼种不能为空");
                    return;
                }
                
                // Only the known kinds in categories are compared, exactly and after trimming the
                // input.
                boolean exists = false;
                for (InitInfoBean.InitData.FishCategory item : categories) {
                    if (category.equals(item.getValue())) {
                        exists = true;
                        break;
                    }
                }
                if(exists){
                    ToastUtils.showShort("已经存在该鱼种");
                    return;
                }
                
                // Appends at the end of the lower grid only; selectedItems picks the new entry up
                // when the confirm button rebuilds it.
                selectedAdapter.addData(selectedAdapter.getItemCount(),new InitInfoBean.InitData.FishCategory(category));
                dialog.dismiss();
            }
        });
        
    }
    
    
    private void initIntent() {
        // A missing extra leaves both lists empty, so the lower grid starts blank.
        List<InitInfoBean.InitData.FishCategory> categories = (List<InitInfoBean.InitData.FishCategory>) getIntent().getSerializableExtra("key");
        if(null!=categories){
            intentItems.addAll(categories);
            selectedItems.addAll(categories);
        }
    }
    
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("选择鱼的品种");
        mRightTv.setText("");
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds from the adapter so that taps, deletions and dialog additions are all
                // reflected, in grid order. An empty result shows a toast and keeps the screen
                // open.
                selectedItems.clear();
                selectedItems.addAll(selectedAdapter.getData());
                if (selectedItems.size() == 0) {
                    ToastUtils.showShort("");
                    return;
                }
                Intent intent = new Intent();
                // The list is cast to Serializable so it can travel as an extra.
                intent.putExtra("type", (Serializable) selectedItems);
                setResult(Activity.RESULT_OK, intent);
                finish(true);
            }
        });
    }
    
    @Override
    protected void initView() {
        // Order matters here: intentItems is filled before the lower grid is seeded from it, and
        // categoryAdapter must exist before loadData fills it.
        initIntent();
        initCategoryRecycler();
        initSelectedRecycler();
    }
    
    @Override
    protected void loadData() {
        // Reads the known kinds as JSON from the sp_init store, then appends an entry with an
        // empty value as the last cell; the click handler opens the add dialog for that entry.
        categories = new Gson().fromJson(SPUtils.getInstance("sp_init").getString("Fish_CATEGORY_ID"), new TypeToken<List<InitInfoBean.InitData.FishCategory>>() {}.getType());
        categories.add(new InitInfoBean.InitData.FishCategory(""));
        categoryAdapter.setNewData(categories);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_fish_category;
    }
    
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
