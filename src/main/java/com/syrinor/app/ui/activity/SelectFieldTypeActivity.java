/*
 * Shows the stored fishing-field types as a single-choice list and returns the chosen one.
 * loadData parses the list from the "sp_init" preferences key "Field_TYPE" into typeList and the
 * adapter. Row taps toggle selectedPosition and rebind all rows so only that row's radio button is
 * checked. The confirm button returns typeList's entry at selectedPosition as the "type" extra.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class SelectFieldTypeActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    private BaseQuickAdapter<InitInfoBean.InitData.FieldType, BaseViewHolder> typeAdapter;
    private List<InitInfoBean.InitData.FieldType> typeList;
    /**
     * -1 means nothing is chosen; otherwise it is a layout position in typeList.
     */
    private int selectedPosition = -1;

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("选择钓场类型");
        mRightTv.setText("确定");
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm is refused with a toast until a row is chosen.
                if (selectedPosition == -1) {
                    ToastUtils.showShort("请选择钓场类型");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("type", (Serializable) typeList.get(selectedPosition));
                    setResult(RESULT_OK, intent);
                    finish(true);
                }
            }
        });
    }

    @Override
    protected void initView() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(
                this, LinearLayoutManager.VERTICAL));
        typeAdapter = new BaseQuickAdapter<InitInfoBean.InitData.FieldType, BaseViewHolder>
                (R.layout.item_filed_type) {
            @Override
            protected void convert(BaseViewHolder helper, InitInfoBean.InitData.FieldType item) {
                // The row's position is captured here for the click listener set below, which is
                // replaced on every bind.
                int position = helper.getLayoutPosition();
                TextView tvContent = helper.getView(R.id.tv_content);
                RadioButton radioButton = helper.getView(R.id.radiobutton);
                tvContent.setText(item.getValue());

                if (position == selectedPosition) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the checked row clears the choice, and tapping any other row
                        // moves the choice there.
                        if (radioButton.isChecked()) {
                            selectedPosition = -1;
                        } else {
                            selectedPosition = position;
                        }
                        // A full rebind is needed because the previously checked row must also be
                        // redrawn unchecked.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mSimpleRecycle.setAdapter(typeAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler_bk;
    }

    @Override
    protected void loadData() {
        Gson gson = new Gson();
        // typeList is used both as adapter data and for the confirm lookup, so both index the same
        // list.
        typeList = gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_TYPE"),
                new TypeToken<List<InitInfoBean.InitData.FieldType>>() {
                }.getType());
        typeAdapter.setNewData(typeList);
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
