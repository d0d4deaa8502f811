/*
 * Lets the user pick one fishing-pond charge option from three grids (wild pond, per jin, per day)
 * and returns it to the caller as an activity result. loadData parses the charge groups stored as
 * JSON in the "sp_init" preferences and fills one SelectTypeAdapter per grid. The tap handlers
 * keep one selection across all grids through selectedType and the three index fields. The heavy
 * and day grids end with a "自定义" entry that opens showDiYDialog to insert a custom price. The
 * confirm button reads the selection back and finishes.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.SelectTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectFieldChargeActivity extends MVPbaseActivity {
    /**
     * These values also serve as indexes into pondTypes: group 0 is wild, 1 is per jin, 2 is per
     * day.
     */
    public static final int TYPE_WILD = 0; //野塘
    public static final int TYPE_HEAVY = 1;//斤
    public static final int TYPE_DAY = 2;//天

    @BindView(R.id.left_image)
    ImageView mLeftImage;
    @BindView(R.id.left_tv)
    TextView mLeftTv;
    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_image)
    ImageView mRightImage;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.root)
    RelativeLayout mRoot;

    @BindView(R.id.tv_type_1)
    TextView mTvType1;
    @BindView(R.id.recycle_pond_wild)
    RecyclerView mRecyclePondWild;
    @BindView(R.id.tv_type_2)
    TextView mTvType2;
    @BindView(R.id.recycle_pond_heavy)
    RecyclerView mRecyclePondHeavy;
    @BindView(R.id.tv_type_3)
    TextView mTvType3;
    @BindView(R.id.recycle_pond_day)
    RecyclerView mRecyclePondDay;


    /**
     * One adapter per grid; they are created in initView and must exist before loadData or any tap
     * handler runs.
     */
    private SelectTypeAdapter wildAdapter,dayAdapter,heavyAdapter;
    /**
     * Parsed in loadData and read again at confirm time to stamp the group id onto the chosen
     * option.
     */
    private List<InitInfoBean.InitData.ChargeGroup> pondTypes; //野塘、斤、天价格

    private int selectedType = -1; //-1 未选中，0 野塘，1 斤，2 天
    private int selectedId;
    /**
     * Each tap sets its own grid's index and resets the other two to -1, so only the index of the
     * grid named by selectedType is valid when confirm is pressed.
     */
    private int wildIndex = -1, heavyIndex = -1, dayIndex = -1;
    private int spacing = SizeUtils.dp2px(5);
    private String chargeTypeName;
    private List<InitInfoBean.InitData.ChargeGroup.ChargeOption> heavyPriceList = new ArrayList<>(),
            dayPriceList = new ArrayList<>(), wildPriceList = new ArrayList<>();

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("选择收费方式");
        mRightTv.setText("确定");
        // Confirm handler: it looks up the option at the stored index, sets its id to the owning
        // group's id, and returns it as the "type" extra with a unit suffix in "cid".
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedType == -1) {
                    ToastUtils.showShort("请选择收费方式");
                } else {
                    Intent intent = new Intent();
                    String cid = "";
                    // Day options get the suffix "/场" and jin options get "/斤". The wild branch
                    // leaves cid empty.
                    if (selectedType == TYPE_DAY) {
                        selectedId = pondTypes.get(TYPE_DAY).getId();
                        dayAdapter.getData().get(dayIndex).setId(selectedId);
                        intent.putExtra("type", (Serializable) dayAdapter.getData().get(dayIndex));
                        cid = "/场";
                    } else if (selectedType == TYPE_HEAVY) {
                        selectedId = pondTypes.get(TYPE_HEAVY).getId();
                        heavyAdapter.getData().get(heavyIndex).setId(selectedId);
                        intent.putExtra("type", (Serializable) heavyAdapter.getData().get(heavyIndex));
                        cid = "/斤";
                    } else {
                        selectedId = pondTypes.get(0).getId();
                        wildAdapter.getData().get(wildIndex).setId(selectedId);
                        intent.putExtra("type", (Serializable) wildAdapter.getData().get(wildIndex));
                    }
                    intent.putExtra("cid", cid);
                    setResult(RESULT_OK, intent);
                    finish(true);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The three grids are built before loadData assigns their data.
        initWildPond();
        initHeavyGrid();
        initDayGrid();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_field_charge;
    }

    @Override
    protected void loadData() {
        Gson gson = new Gson();
        // The stored JSON is a list of charge groups in the order wild, jin, day, which matches
        // the TYPE_ constants.
        pondTypes = gson.fromJson(SPUtils.getInstance("sp_init").getString("FishPOOD_TYPE"),
                new TypeToken<List<InitInfoBean.InitData.ChargeGroup>>() {
                }.getType());
        // If nothing parses, the method returns here and all three grids stay empty.
        if(null == pondTypes){
            return;
        }
        InitInfoBean.InitData.ChargeGroup mTypeWild = pondTypes.get(0);//野塘
        InitInfoBean.InitData.ChargeGroup mTypeHeavy = pondTypes.get(1);//斤
        InitInfoBean.InitData.ChargeGroup mTypeDay = pondTypes.get(2);//天价格

        // The group name is followed by its tips, and only the tips span takes the color_desc
        // foreground.
        SpannableStringBuilder stringBuilder_type1 = new SpanUtils().append(mTypeWild.getName())
                .append(mTypeWild.getTips())
                .setForegroundColor(getResources().getColor(R.color.color_desc))
                .create();

        SpannableStringBuilder stringBuilder_type2 = new SpanUtils().append(mTypeHeavy.getName())
                .append(mTypeHeavy.getTips())
                .setForegroundColor(getResources().getColor(R.color.color_desc))
                .create();

        SpannableStringBuilder stringBuilder_type3 = new SpanUtils().append(mTypeDay.getName())
                .append(mTypeDay.getTips())
                .setForegroundColor(getResources().getColor(R.color.color_desc))
                .create();
        mTvType1.setText(stringBuilder_type1);
        mTvType2.setText(stringBuilder_type2);
        mTvType3.setText(stringBuilder_type3);
        dayPriceList=mTypeDay.getPricelist();
        heavyPriceList=mTypeHeavy.getPricelist();
        wildPriceList=mTypeWild.getPricelist();
        // A trailing "自定义" option with an empty price goes at the end of the jin and day lists.
        // Tapping it opens the custom-amount dialog instead of selecting. The wild list gets no
        // such entry.
        heavyPriceList.add(new InitInfoBean.InitData.ChargeGroup.ChargeOption(mTypeHeavy.getId(),"自定义",""));
        dayPriceList.add(new InitInfoBean.InitData.ChargeGroup.ChargeOption(mTypeDay.getId(),"自定义",""));
        // Data is replaced after the lists are swapped, because the adapters were first given the
        // empty initial lists.
        wildAdapter.setNewData(wildPriceList);
        heavyAdapter.setNewData(heavyPriceList);
        dayAdapter.setNewData(dayPriceList);
    }

    /**
     * Shows a one-field input dialog. On OK it validates the text and inserts a new option into
     * the jin or day grid, depending on type.
     */
    public void showDiYDialog(int type) {
        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.item_input_info, false).build();
        dialog.show();

        View dialogView = dialog.getCustomView();
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        final Button bt_ok = (Button) dialogView.findViewById(R.id.bt_ok);
        final EditText contentEdit = (EditText) dialogView.findViewById(R.id.et_content);

        tvTitle.setText("自定义金额");
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEdit.getText().toString().trim();
                // Blank input shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("鱼种不能为空");
                } else {
                    // The amount is normalised to end in "元"; for example "30" becomes "30元", and
                    // the stored price is the text without that last character, "30".
                    if(!content.endsWith("元")){
                        content=content+"元";
                    }
                    if(type== TYPE_DAY){
                        // Input that matches an existing option's name or price is rejected with a
                        // toast and the dialog stays open.
                        for (InitInfoBean.InitData.ChargeGroup.ChargeOption peo :dayPriceList) {
                            if (content.equals( peo.getName()) || content.equals( peo.getPrice())) {
                                ToastUtils.showShort("已存在");
                                return;
                            }
                        }
                        // Inserting at itemCount-1 places the new option just before the trailing
                        // "自定义" entry, so that entry stays last. With options [A, B, 自定义], the new
                        // item lands at position 2.
                        dayAdapter.addData(dayAdapter.getItemCount()-1,
                                new InitInfoBean.InitData.ChargeGroup.ChargeOption(
                                       pondTypes.get(TYPE_DAY).getId(),
                                        content,content.substring(0,content.length()-1)));
                    }else if(type==TYPE_HEAVY){
                        for (InitInfoBean.InitData.ChargeGroup.ChargeOption peo :heavyPriceList) {
                            if (content.equals( peo.getName()) || content.equals( peo.getPrice())) {
                                ToastUtils.showShort("已存在");
                                return;
                            }
                        }
                        heavyAdapter.addData(heavyAdapter.getItemCount()-1,
                                new InitInfoBean.InitData.ChargeGroup.ChargeOption(
                                        pondTypes.get(TYPE_HEAVY).getId(),
                                        content,content.substring(0,content.length()-1)));
                    }
                    // The dialog closes only after a successful insert, or when type is neither
                    // day nor jin.
                    dialog.dismiss();
                }
            }
        });

    }

    private void initHeavyGrid() {
        // All three grids use four columns, laid out vertically.
        mRecyclePondHeavy.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        heavyAdapter = new SelectTypeAdapter(R.layout.item_simple_textview);
        mRecyclePondHeavy.setAdapter(heavyAdapter);
        heavyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the custom entry only opens the dialog. The current selection is left
                // unchanged.
                if ("自定义".equals( ((InitInfoBean.InitData.ChargeGroup.ChargeOption)adapter.getItem(position)).getName())){
                    showDiYDialog(TYPE_HEAVY);
                }else {
                    // A normal tap selects this cell and clears the other two grids, so one option
                    // is highlighted across the screen.
                    selectedType = TYPE_HEAVY;
                    heavyIndex = position;
                    dayIndex = -1;
                    wildIndex = -1;
                    heavyAdapter.setSelectedPosition(heavyIndex);
                    dayAdapter.setSelectedPosition(dayIndex);
                    wildAdapter.setSelectedPosition(wildIndex);
                }

            }
        });
        // At this point heavyPriceList is still the empty initial list. Real data arrives in
        // loadData.
        heavyAdapter.setNewData(heavyPriceList);
    }

    private void initWildPond() {
        mRecyclePondWild.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        wildAdapter = new SelectTypeAdapter(R.layout.item_simple_textview);
        mRecyclePondWild.setAdapter(wildAdapter);
        wildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The wild grid has no custom entry, so every tap is a selection.
                selectedType = TYPE_WILD;
                heavyIndex = -1;
                dayIndex = -1;
                wildIndex = position;
                heavyAdapter.setSelectedPosition(heavyIndex);
                dayAdapter.setSelectedPosition(dayIndex);
                wildAdapter.setSelectedPosition(wildIndex);
            }
        });
    }

    private void initDayGrid() {
        mRecyclePondDay.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        dayAdapter = new SelectTypeAdapter(R.layout.item_simple_textview);
        mRecyclePondDay.setAdapter(dayAdapter);

        // The day grid gets its empty initial list before the listener is attached, the reverse of
        // the jin grid. The result is the same.
        dayAdapter.setNewData(dayPriceList);
        dayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if ("自定义".equals( ((InitInfoBean.InitData.ChargeGroup.ChargeOption)adapter.getItem(position)).getName())){
                    showDiYDialog(TYPE_DAY);
                }else {
                    selectedType = TYPE_DAY;
                    heavyIndex = -1;
                    dayIndex = position;
                    wildIndex = -1;
                    heavyAdapter.setSelectedPosition(heavyIndex);
                    dayAdapter.setSelectedPosition(dayIndex);
                    wildAdapter.setSelectedPosition(wildIndex);
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
