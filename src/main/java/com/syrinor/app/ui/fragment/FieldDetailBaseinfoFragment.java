/*
 * Shows one field record's base details, its put-fish (act_type 40) and discount (act_type 41)
 * activities, its publisher and its visitors. In edit mode it lets the user change single values
 * through input dialogs, choice dialogs or picker activities. newInstance stores the record and an
 * edit flag in the arguments. initView reads them, shows the edit icons and builds the three
 * lists, and loadData or updateDetail then pass the record to fillData. Each change goes through
 * an updateField overload into sendUpdate, which posts one key and value via PublishRequest; the
 * on-screen text changes only in the success callback.
 */
package com.syrinor.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.entity.FishFieldDetailBean;
import com.syrinor.app.entity.FisherDetailBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.PublishRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FieldDiscountActListActivity;
import com.syrinor.app.ui.activity.FieldFishPutListActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.MapLocationNaviActivity;
import com.syrinor.app.ui.activity.MapLocationPoiActivity;
import com.syrinor.app.ui.activity.SelectAllowFishMethodActivity;
import com.syrinor.app.ui.activity.SelectFishCategoryActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.CustomViewpager;
import com.syrinor.app.view.LimitLineTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class FieldDetailBaseinfoFragment extends MVPBaseFragment {
    /**
     * Request codes given to startActivityForResult. onActivityResult switches on them to decide
     * how to read the returned Intent, so each picker launched here must use its own distinct
     * value.
     */
    private static final int REQUEST_CODE_UNUSED = 101;
    private static final int REQUEST_CODE_FISH_CATEGORY = 102;
    private static final int REQUEST_CODE_FISHING_METHOD = 103;
    private static final int REQUEST_CODE_LOCATION = 104;
    @BindView(R.id.et_allow_night_fishing)
    EditText mEtAllowNightFishing;

    @BindView(R.id.tv_fish_category)
    TextView mTvFishCategory;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.et_area)
    EditText mEtArea;
    @BindView(R.id.et_fishing_num)
    EditText mEtFishingNum;
    @BindView(R.id.et_water_deep)
    EditText mEtWaterDeep;
    @BindView(R.id.et_water_quality)
    EditText mEtWaterQuality;
    @BindView(R.id.et_food)
    TextView mEtFood;
    @BindView(R.id.et_is_fish_back)
    EditText mEtIsFishBack;
    @BindView(R.id.et_allow_fishing_method)
    TextView mEtAllowFishingMethod;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.iv_modify_rule)
    ImageView mIvModifyRule;
    @BindView(R.id.iv_modify_fish_category)
    ImageView mIvModifyFishCategory;
    @BindView(R.id.iv_modify_area)
    ImageView mIvModifyArea;
    @BindView(R.id.iv_modify_fishing_num)
    ImageView mIvModifyFishingNum;
    @BindView(R.id.iv_modify_water_deep)
    ImageView mIvModifyWaterDeep;
    @BindView(R.id.iv_modify_water_quality)
    ImageView mIvModifyWaterQuality;
    @BindView(R.id.iv_modify_food)
    ImageView mIvModifyFood;
    @BindView(R.id.iv_modify_is_fish_back)
    ImageView mIvModifyIsFishBack;
    @BindView(R.id.iv_modify_allow_night_fishing)
    ImageView mIvModifyAllowNightFishing;
    @BindView(R.id.iv_modify_allow_fishing_method)
    ImageView mIvModifyAllowFishingMethod;
    @BindView(R.id.ll_introduce)
    LinearLayout mLlIntroduce;
    @BindView(R.id.view_introduce_split)
    View mViewIntroduceSplit;
    @BindView(R.id.iv_modify_introduce)
    ImageView mIvModifyIntroduce;
    @BindView(R.id.recyclerview_visitor)
    RecyclerView mRVVisitor;
    /**
     * Horizontal avatar list of visitors. Its data is replaced on every fillData with
     * result.getUserlist(), and tapping an avatar opens that user's detail screen.
     */
    private BaseQuickAdapter<FisherDetailBean.ViewerItem, BaseViewHolder> visitorAdapter;
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.ll_publisher_show)
    LinearLayout mLlPublisherShow;
    @BindView(R.id.publisher_split_view)
    View mPublisherSplitView;
    @BindView(R.id.fl_show_rule)
    FrameLayout mFlShowRule;
    @BindView(R.id.fl_show_fish)
    FrameLayout mFlShowFish;
    @BindView(R.id.fl_show_area)
    FrameLayout mFlShowArea;
    @BindView(R.id.fl_show_fishsit)
    FrameLayout mFlShowFishsit;
    @BindView(R.id.fl_show_deep)
    FrameLayout mFlShowDeep;
    @BindView(R.id.fl_show_quatity)
    FrameLayout mFlShowQuatity;
    @BindView(R.id.fl_show_canyin)
    FrameLayout mFlShowCanyin;
    @BindView(R.id.fl_show_backfish)
    FrameLayout mFlShowBackfish;
    @BindView(R.id.fl_show_nightfish)
    FrameLayout mFlShowNightfish;
    @BindView(R.id.fl_show_fishmethod)
    FrameLayout mFlShowFishmethod;
    @BindView(R.id.iv_modify_put_fish)
    ImageView mIvModifyPutFish;
    @BindView(R.id.recycler_put_fish)
    RecyclerView mRVPutFish;
    @BindView(R.id.ll_push_fish)
    LinearLayout mLlPushFish;
    @BindView(R.id.fl_show_put_fish)
    FrameLayout mFlShowPutFish;


    /**
     * Holds at most one put-fish activity (see setPutFishData); the header row or an item tap
     * opens the full list screen.
     */
    private BaseQuickAdapter<YujuShopDetailBean.Activity2, BaseViewHolder> putFishAdapter;

    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.iv_modify_location)
    ImageView mIvModifyLocation;
    @BindView(R.id.iv_entry_location)
    ImageView mIvEntryLocation;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.ll_phone_num)
    LinearLayout mLlPhoneNum;
    @BindView(R.id.iv_modify_phone_num)
    ImageView mIvModifyPhoneNum;
    @BindView(R.id.iv_entry_phone_num)
    ImageView mIvEntryPhoneNum;
    @BindView(R.id.tv_visitor)
    TextView mTvVisitor;
    @BindView(R.id.tv_visitor_num)
    TextView mTvVisitorNum;
    /**
     * Read from the "key" argument in loadArguments. It decides whether modify icons or entry
     * arrows are shown, whether empty sections stay visible for filling in, and which click
     * handlers act.
     */
    private boolean isEditable;

    /**
     * Set only after a successful "fishs" update. From then on fillData keeps the locally set
     * category text instead of replacing it with baseInfo.getFishs() from a record that may
     * predate the edit.
     */
    private boolean fishCategoryChanged;
    /**
     * Holds at most one discount activity (see setDiscountData), filled from discountActivities.
     */
    private BaseQuickAdapter<YujuShopDetailBean.Activity2, BaseViewHolder> discountAdapter;
    @BindView(R.id.recycler_discount)
    RecyclerView mRVDiscount;
    @BindView(R.id.ll_discount)
    LinearLayout mLlDiscount;
    @BindView(R.id.iv_modify_discount)
    ImageView mIvModifyDiscount;
    @BindView(R.id.iv_entry_discount)
    ImageView mIvEntryDiscount;
    @BindView(R.id.iv_entry_put_fish)
    ImageView mIvEntryPutFish;
    @BindView(R.id.ll_show_fishsit)
    LinearLayout mLlShowFishsit;
    @BindView(R.id.ll_show_deep)
    LinearLayout mLlShowDeep;
    @BindView(R.id.ll_show_put_fish)
    LinearLayout mLlShowPutFish;
    @BindView(R.id.ll_show_discount)
    LinearLayout mLlShowDiscount;
    @BindView(R.id.fl_show_discount)
    FrameLayout mFlShowDiscount;
    @BindView(R.id.ll_show_rule)
    LinearLayout mLlShowRule;
    @BindView(R.id.ll_show_area)
    LinearLayout mLlShowArea;
    @BindView(R.id.ll_show_fish)
    LinearLayout mLlShowFish;
    /**
     * Set in fillData and may be null; the head and nickname click handlers only navigate when it
     * is non-null.
     */
    private FisherInfoBean publisher;
    /**
     * Null until fillData runs with a record that has base info. The location handlers check it,
     * while openDiscountList and openPutFishList read its id directly, so they need fillData to
     * have run first.
     */
    private FishFieldDetailBean.FishFieldInfoBean.FishFieldBaseInfoBean baseInfo;
    /**
     * Seeded from baseInfo in fillData and overwritten by the location picker's result before
     * being sent with the "location" update.
     */
    private String locationName;
    private String latitude;
    private String longitude;
    /**
     * Both lists are cleared and refilled from the record's activities on each fillData; the click
     * handlers use their sizes to decide whether to open the full lists.
     */
    private List<YujuShopDetailBean.Activity2> discountActivities = new ArrayList<>();
    private List<YujuShopDetailBean.Activity2> putFishActivities = new ArrayList<>();
    private List<YujuShopDetailBean.Activity2> activities;
    /**
     * Created once in createPresenter. It is shown before each update request and dismissed in
     * either request callback.
     */
    private LoadingDialog loadingDialog;
    private PublishRequest fieldRequester;
    /**
     * Taken from the arguments' record in loadArguments and sent as the target of every update;
     * updateDetail does not change it.
     */
    private int fieldId;
    /**
     * Set when a location result arrives, before its request is sent. While it is true,
     * updateDetail only stores the new record and skips fillData, so the picked location is not
     * redrawn from older data. It is cleared only at the start of fillData, which loadData still
     * calls.
     */
    private boolean locationPending;
    /**
     * When non-null, onCreateView registers the created view with it as page 0.
     */
    private CustomViewpager viewPager;

    /**
     * The framework re-creates fragments through the no-argument constructor; in that case
     * fieldDetail is restored only from the arguments in loadArguments.
     */
    public FieldDetailBaseinfoFragment() {
    }

    /**
     * Keeps the record in a field so loadData has it even before the arguments are read. The lint
     * suppression covers the non-default constructor.
     */
    @SuppressLint("ValidFragment")
    public FieldDetailBaseinfoFragment(FishFieldDetailBean detail) {
        fieldDetail = detail;
    }

    /**
     * The record travels twice: through the constructor field and as the serializable
     * "angel_class" argument. Only the Bundle copy survives re-creation. The edit flag goes under
     * "key", e.g. newInstance(detail, true) yields a fragment whose loadArguments sets isEditable
     * to true.
     */
    public static FieldDetailBaseinfoFragment newInstance(FishFieldDetailBean res, boolean isEdit) {
        FieldDetailBaseinfoFragment fragmentDetail = new FieldDetailBaseinfoFragment(res);

        Bundle args = new Bundle();
        args.putBoolean("key", isEdit);
        args.putSerializable("angel_class", res);
        fragmentDetail.setArguments(args);

        return fragmentDetail;
    }

    /**
     * No MVP presenter is used; this hook only builds the request helper and the loading dialog
     * and returns null. The cast requires the host activity to be a BaseActivity, otherwise a
     * ClassCastException is thrown here.
     */
    @Override
    protected BasePresenter createPresenter() {
        fieldRequester = new PublishRequest((BaseActivity) getActivity());
        loadingDialog = LoadingDialog.show(getActivity(), "");
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_field_detail_baseinfo;
    }

    FishFieldDetailBean fieldDetail;

    /**
     * Renders from whatever record is currently held, so it shows nothing if neither the
     * constructor nor the arguments supplied one.
     */
    @Override
    protected void loadData() {
        if (fieldDetail != null) fillData(fieldDetail);
    }

    /**
     * Opens the full discount list for this field's id and passes the edit flag so that screen can
     * allow changes.
     */
    private void openDiscountList() {
        Intent intent = new Intent(activity, FieldDiscountActListActivity.class);
        intent.putExtra("fishid", baseInfo.getId());
        intent.putExtra("isangle", isEditable);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * Opens the full put-fish list for this field's id; unlike the discount list, no edit flag is
     * passed.
     */
    private void openPutFishList() {
        Intent intent = new Intent(activity, FieldFishPutListActivity.class);
        intent.putExtra("fishid", baseInfo.getId());
        startActivity(intent);
        smoothEntry();

    }


    /**
     * Requires arguments set by newInstance, since getArguments() is used without a null check. It
     * replaces the constructor-supplied record with the Bundle copy. If that copy is null it stops
     * early, leaving fieldId at 0 and the visitor count unset.
     */
    private void loadArguments() {
        isEditable = getArguments().getBoolean("key");
        fieldDetail = (FishFieldDetailBean) getArguments().getSerializable("angel_class");
        if (fieldDetail == null) return;

        // The id comes from the nested info and base-info objects, so both must be present in the
        // record.
        fieldId = fieldDetail.getInfo().getBaseinfo().getId();
        mTvVisitorNum.setText(fieldDetail.getCounts().getViews() + "");

    }

    /**
     * loadArguments must come first because showEditIcons reads isEditable. The three list set-ups
     * must run before fillData, which calls setNewData on all three adapters.
     */
    @Override
    protected void initView() {
        loadArguments();
        showEditIcons();
        initVisitorList();
        initPutFishList();
        initDiscountList();

    }

    /**
     * The discount list reuses the put-fish item layout but sets no "new" badge. Each row shows
     * the date part of add_time, the title, and the detail passed to setLimitedText with limit 2.
     */
    private void initDiscountList() {
        mRVDiscount.setLayoutManager(new LinearLayoutManager(activity));
        discountAdapter = new BaseQuickAdapter<YujuShopDetailBean.Activity2, BaseViewHolder>(R.layout.item_push_fish) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, YujuShopDetailBean.Activity2 o) {
                TextView tvTime = baseViewHolder.getView(R.id.tv_time);
                TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
                LimitLineTextView tvContent = baseViewHolder.getView(R.id.tv_content);

                String timeStr = o.getAdd_time();
                // Keeps only the text before the first space, so a "date time" value shows just
                // its date part; a value without a space is shown unchanged.
                if (timeStr.contains(" ")) {
                    timeStr = timeStr.split(" ")[0];
                }
                tvTime.setText(timeStr+"");
                tvTitle.setText(o.getTitle());
                tvContent.setLimitedText(o.getDetail(), 2, "");

            }
        };
        mRVDiscount.setAdapter(discountAdapter);
        // Item taps open the full list; the condition lets editors through even when no discount
        // exists.
        discountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (discountActivities.size() == 0 && !isEditable) return;
                openDiscountList();
            }
        });
        // The header row opens the list only when at least one discount exists, for editors too;
        // editors also reach it through iv_modify_discount.
        mLlDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (discountActivities.size() == 0) return;
                openDiscountList();
            }
        });
    }

    /**
     * Same layout and date trimming as the discount list, plus a "new" badge driven by the age of
     * add_time.
     */
    private void initPutFishList() {
        mRVPutFish.setLayoutManager(new LinearLayoutManager(context));
        putFishAdapter = new BaseQuickAdapter<YujuShopDetailBean.Activity2, BaseViewHolder>(R.layout.item_push_fish) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, YujuShopDetailBean.Activity2 o) {
                TextView tvTime = baseViewHolder.getView(R.id.tv_time);
                TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
                ImageView ivNew = baseViewHolder.getView(R.id.iv_new);
                LimitLineTextView tvContent = baseViewHolder.getView(R.id.tv_content);

                String timeStr = o.getAdd_time();
                // Age in seconds. This assumes parseDateTime returns epoch seconds, matching
                // currentTimeMillis()/1000. The limit 7*24*60*60 is 604800: an item posted three
                // days ago gives about 259200 and shows the badge, one posted ten days ago gives
                // about 864000 and hides it, and a future time gives a negative age and shows it.
                long l = System.currentTimeMillis() / 1000 - AppUtils2.parseDateTime(timeStr);
                if (l < 7 * 24 * 60 * 60) { // 发布不足一周,显示 new 标记
                    ivNew.setVisibility(View.VISIBLE);
                } else {
                    ivNew.setVisibility(View.GONE);
                }
                if (timeStr.contains(" ")) {
                    timeStr = timeStr.split(" ")[0];
                }
                tvTime.setText(timeStr + "");
                tvTitle.setText(o.getTitle());
                tvContent.setLimitedText(o.getDetail(), 2, "");


            }
        };
        mRVPutFish.setAdapter(putFishAdapter);
        // Item taps only navigate when put-fish activities exist.
        putFishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (putFishActivities.size() == 0) return;
                openPutFishList();
            }
        });
        // The header row opens the list when activities exist or when in edit mode, so editors can
        // add the first entry; this is the reverse of the discount list's pairing of conditions.
        mLlPushFish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (putFishActivities.size() == 0 && !isEditable) return;
                openPutFishList();
            }
        });
    }

    /**
     * Acts only in edit mode. It shows every modify icon and hides the four entry arrows; in view
     * mode the layout's own visibilities stay as they are.
     */
    private void showEditIcons() {
        if (isEditable) {
            mIvModifyRule.setVisibility(View.VISIBLE);
            mIvModifyFishCategory.setVisibility(View.VISIBLE);
            mIvModifyArea.setVisibility(View.VISIBLE);
            mIvModifyFishingNum.setVisibility(View.VISIBLE);
            mIvModifyWaterDeep.setVisibility(View.VISIBLE);
            mIvModifyWaterQuality.setVisibility(View.VISIBLE);
            mIvModifyFood.setVisibility(View.VISIBLE);
            mIvModifyIsFishBack.setVisibility(View.VISIBLE);
            mIvModifyAllowNightFishing.setVisibility(View.VISIBLE);
            mIvModifyAllowFishingMethod.setVisibility(View.VISIBLE);
            mIvModifyPhoneNum.setVisibility(View.VISIBLE);
            mIvModifyLocation.setVisibility(View.VISIBLE);
            mIvModifyIntroduce.setVisibility(View.VISIBLE);
            mIvModifyPutFish.setVisibility(View.VISIBLE);
            mIvModifyDiscount.setVisibility(View.VISIBLE);

            mIvEntryPhoneNum.setVisibility(View.GONE);
            mIvEntryLocation.setVisibility(View.GONE);
            mIvEntryDiscount.setVisibility(View.GONE);
            mIvEntryPutFish.setVisibility(View.GONE);

        }
    }

    /**
     * Lays visitors out horizontally with 5dp item margins. Each avatar's layout params are forced
     * to 40dp square, which needs the item's parent to be a LinearLayout for the cast to succeed.
     * Images load through Glide at 150x150, with un_login_head as both placeholder and error
     * image.
     */
    private void initVisitorList() {
        mRVVisitor.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        mRVVisitor.addItemDecoration(new MarginItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(5)));
        visitorAdapter = new BaseQuickAdapter<FisherDetailBean.ViewerItem, BaseViewHolder>(R.layout.item_simple_image) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, FisherDetailBean.ViewerItem viewerItem) {
                EaseImageView ivImg = baseViewHolder.getView(R.id.eiv_img);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(40);
                layoutParams.height = SizeUtils.dp2px(40);

                ivImg.setLayoutParams(layoutParams);
                ivImg.setShapeType(1);

                Glide.with(activity)
                        .load(viewerItem.getHeadimg())
                        .asBitmap()
                        .override(150, 150)
                        .placeholder(R.drawable.un_login_head)
                        .error(R.drawable.un_login_head)
                        .into(ivImg);
            }
        };
        // Position indexes the adapter's current data, so it matches the last list given to
        // setNewData; the user id is converted to text for FisherDetailActivity.
        visitorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FisherDetailBean.ViewerItem> data = visitorAdapter.getData();
                FisherDetailBean.ViewerItem viewerItem = data.get(position);
                String userId = String.valueOf(viewerItem.getUserid());
                FisherDetailActivity.showActivity((BaseActivity) activity, userId);
            }
        });
        mRVVisitor.setAdapter(visitorAdapter);
    }

    /**
     * Share results are forwarded to UMShareAPI before anything else so the share SDK gets every
     * result. A null Intent, such as from a cancelled picker, ends handling, which also makes the
     * inner null checks redundant.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);

        if (data == null) return;
        switch (requestCode) {
            case REQUEST_CODE_FISH_CATEGORY:
                if (data != null) {
                    // The picker returns a list of categories whose values are joined with commas,
                    // e.g. values A, B and C become "A,B,C", and sent under "fishs". On success
                    // the same text is shown and fishCategoryChanged stops later refreshes from
                    // replacing it.
                    List<InitInfoBean.InitData.FishCategory> category = (List<InitInfoBean.InitData.FishCategory>) data.getSerializableExtra("type");
                    final StringBuffer sb = new StringBuffer();

                    for (int i = 0; i < category.size(); i++) {
                        if (i == 0) {
                            sb.append(category.get(i).getValue());
                        } else {
                            sb.append(",");
                            sb.append(category.get(i).getValue());
                        }
                    }
                    updateField("fishs", sb.toString(), new RequestContract.ResultCallback() {
                        @Override
                        public void onSuccessful(Object result) {
                            LogUtils.e(logTag, sb.toString());
                            fishCategoryChanged=true;
                            mTvFishCategory.setText(sb);
                        }

                        @Override
                        public void onFailed(Object result) {

                        }
                    });
                }
                break;
            case REQUEST_CODE_FISHING_METHOD:
                if (data != null) {
                    // Two strings are built in step: ids for the server and values for display.
                    // For example, items (3,X) and (7,Y) send "3,7" under "diaofa" and show "X,Y"
                    // on success. fillData performs the reverse mapping from ids to values.
                    List<InitInfoBean.InitData.FishingMethodItem> category = (List<InitInfoBean.InitData.FishingMethodItem>) data.getSerializableExtra("type");
                    final StringBuffer sb = new StringBuffer();
                    final StringBuffer bufferId = new StringBuffer();

                    for (int i = 0; i < category.size(); i++) {
                        if (i == 0) {
                            bufferId.append(category.get(i).getId());
                            sb.append(category.get(i).getValue());
                        } else {
                            sb.append(",");
                            sb.append(category.get(i).getValue());
                            bufferId.append(",");
                            bufferId.append(category.get(i).getId());
                        }
                    }
                    updateField("diaofa", bufferId.toString(), new RequestContract.ResultCallback() {
                        @Override
                        public void onSuccessful(Object result) {
                            mEtAllowFishingMethod.setText(sb.toString());
                        }

                        @Override
                        public void onFailed(Object result) {
                        }
                    });
                }
                break;

            // The flag is set before the request so that an updateDetail arriving meanwhile does
            // not redraw the old address. The picked name, latitude and longitude replace the
            // fields and are sent with the "location" key; the name is sent both as content and as
            // the location name.
            case REQUEST_CODE_LOCATION:
                locationPending = true;
                locationName = data.getStringExtra("key");

                latitude = data.getStringExtra("LATITUDE");
                longitude = data.getStringExtra("LONGITUDE");

                LogUtils.e(logTag, locationName + "");

                updateField("location", locationName, locationName, latitude, longitude,
                        new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onSuccessful(BaseBean result) {
                                mTvLocation.setText(locationName);
                            }

                            @Override
                            public void onFailed(BaseBean result) {

                            }
                        });
        }
    }

    /**
     * ButterKnife routes taps on all listed ids here. The modify icons are visible only in edit
     * mode, while the head, nickname, location row and phone row are always tappable and check
     * isEditable themselves.
     */
    @OnClick({R.id.iv_modify_allow_fishing_method,
            R.id.iv_modify_allow_night_fishing,
            R.id.iv_modify_rule,
            R.id.iv_modify_fish_category,
            R.id.iv_modify_area,
            R.id.iv_modify_fishing_num,
            R.id.iv_modify_water_deep,
            R.id.iv_modify_water_quality,
            R.id.iv_modify_food,
            R.id.iv_modify_is_fish_back,
            R.id.iv_modify_introduce,
            R.id.eiv_head,
            R.id.tv_nick,
            R.id.iv_modify_put_fish,
            R.id.iv_modify_location,
            R.id.iv_modify_discount,
            R.id.ll_location,
            R.id.ll_phone_num,
            R.id.iv_modify_phone_num,
    })
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_modify_rule:
                showEditDialog("", mTvRule);
                break;
            case R.id.iv_modify_area:
                showEditDialog("", mEtArea);
                break;
            case R.id.iv_modify_fish_category:
                // The current category text is split on commas into FishCategory items and passed
                // under "key" so the picker can start from the present selection, e.g. "A,B"
                // becomes two items.
                intent = new Intent();
                intent.setClass(activity, SelectFishCategoryActivity.class);
                String[] strings = mTvFishCategory.getText().toString().trim().split(",");
                ArrayList<InitInfoBean.InitData.FishCategory> list = new ArrayList<>();
                for (int i = 0; i < strings.length; i++) {
                    list.add(new InitInfoBean.InitData.FishCategory(strings[i]));
                }
                intent.putExtra("key", list);
                startActivityForResult(intent, REQUEST_CODE_FISH_CATEGORY);

                break;
            case R.id.iv_modify_allow_fishing_method:
                // Unlike the category picker, no current selection is passed to the method picker.
                intent = new Intent();
                intent.setClass(activity, SelectAllowFishMethodActivity.class);
                startActivityForResult(intent, REQUEST_CODE_FISHING_METHOD);
                break;
            case R.id.iv_modify_fishing_num:
                showEditDialog("", mEtFishingNum);
                break;
            case R.id.iv_modify_water_deep:
                showEditDialog("", mEtWaterDeep);
                break;
            case R.id.iv_modify_water_quality:
                showEditDialog("", mEtWaterQuality);
                break;
            case R.id.iv_modify_food:
                showEditDialog("", mEtFood);
                break;
            case R.id.iv_modify_is_fish_back:
                // A two-button choice: the negative button sends "0" and the positive button sends
                // "1"; the label changes only when the server reports success.
                DialogHelper.getInstance().showMaterialChooseDialog(activity, "",
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                updateField("", "0", new RequestContract.ResultCallback() {
                                    @Override
                                    public void onSuccessful(Object result) {
                                        mEtIsFishBack.setText("");
                                    }

                                    @Override
                                    public void onFailed(Object result) {
                                    }
                                });

                            }

                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                updateField("", "1", new RequestContract.ResultCallback() {
                                    @Override
                                    public void onFailed(Object result) {
                                        LogUtils.e(logTag, "");
                                    }

                                    @Override
                                    public void onSuccessful(Object result) {
                                        LogUtils.e(logTag, "回鱼修改成功");
                                        mEtIsFishBack.setText("");
                                    }
                                });

                            }
                        }
                );
                break;
            case R.id.iv_modify_allow_night_fishing:
                // Same pattern as the fish-back choice: negative sends "0", positive sends "1",
                // and the label changes only on success.
                DialogHelper.getInstance().showMaterialChooseDialog(activity, "是否允许夜钓?",
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNegative(MaterialDialog dialog) {

                                updateField("", "0", new RequestContract.ResultCallback() {
                                    @Override
                                    public void onSuccessful(Object result) {
                                        mEtAllowNightFishing.setText("");
                                    }

                                    @Override
                                    public void onFailed(Object result) {

                                    }
                                });
                            }

                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                updateField("", "1", new RequestContract.ResultCallback() {
                                    @Override
                                    public void onSuccessful(Object result) {

                                        mEtAllowNightFishing.setText("");
                                    }

                                    @Override
                                    public void onFailed(Object result) {

                                    }
                                });

                            }
                        }
                );
                break;
            case R.id.iv_modify_introduce:
                showEditDialog("", mTvIntroduce);
                break;
            case R.id.eiv_head:
            case R.id.tv_nick:
                if (publisher != null) {
                    FisherDetailActivity.showActivity((BaseActivity) getActivity(), String.valueOf(publisher.getUserid()));
                }

                break;
            case R.id.iv_modify_location:
                // Needs loaded base info. The picker opens at the stored latitude, longitude and
                // address and returns its choice to onActivityResult with REQUEST_CODE_LOCATION.
                if (baseInfo == null) return;
                intent = new Intent(activity, MapLocationPoiActivity.class);
                intent.putExtra("LATITUDE", baseInfo.getLocation_lat());
                intent.putExtra("LONGITUDE", baseInfo.getLocation_lng());
                intent.putExtra("key", baseInfo.getLocation_address());
                startActivityForResult(intent, REQUEST_CODE_LOCATION);
                smoothEntry();
                break;
            case R.id.iv_modify_put_fish:
                openPutFishList();
                break;
            case R.id.iv_modify_discount:
                openDiscountList();
                break;
            case R.id.iv_modify_phone_num:
                showPhoneEditDialog("修改联系方式", mTvPhoneNum);

                break;

            case R.id.ll_location:
                if (baseInfo == null) return;
                // Navigation is offered only in view mode; in edit mode the row does nothing and
                // the location is changed through iv_modify_location instead. Longitude is passed
                // before latitude.
                if (!isEditable) {
                    String latitude = baseInfo.getLocation_lat();
                    String longitude = baseInfo.getLocation_lng();
                    String addInfo = baseInfo.getLocation_address();

                    MapLocationNaviActivity.showActivity((BaseActivity) activity, longitude, latitude, addInfo, baseInfo.getName());
                }
                break;
            case R.id.ll_phone_num:
                // Calling is offered only in view mode. The displayed text is split on the first
                // separator found, checking "," before "/", e.g. "111/222" yields two numbers for
                // the call dialog. The separators are not regex metacharacters, so split treats
                // them literally.
                if (isEditable) {
                    return;
                }
                String text1 = mTvPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(text1)) return;
                String separator = ",";
                boolean b = AppUtils2.containsAnyKeyword(text1, new String[]{",", "/", ""});

                if (b) {
                    if (text1.contains(",")) {
                        separator = ",";
                    } else if (text1.contains("/")) {
                        separator = "/";
                    } else if (text1.contains("")) {
                        separator = "";
                    }
                }
                String[] split = text1.split(separator);
                AppUtils2.getInstance().showCallPhoneDialog(activity, split);

                break;
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout; the view is added to the pager before ButterKnife
        // binds the fields and the @OnClick handler to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (viewPager != null) {
            viewPager.addPageView(view, 0);
        }
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Clears locationPending first, so any later updateDetail renders again. Each text section
     * follows one rule: an empty value hides its block in view mode but leaves it visible in edit
     * mode so it can be filled in, and a non-empty value shows the block with its text.
     */
    private void fillData(FishFieldDetailBean result) {
        locationPending = false;
        if (result == null) {
            return;
        }
        // Every call rebuilds both activity lists from scratch, so repeated refreshes do not
        // accumulate duplicates.
        activities = result.getActivities();
        int length = activities.size();
        putFishActivities.clear();
        discountActivities.clear();
        for (int i = 0; i < length; i++) {
            YujuShopDetailBean.Activity2 activity = activities.get(i);
            int act_type = activity.getAct_type();
            // 40 为放鱼信息, 41 为优惠活动
            if (act_type == 40) {
                putFishActivities.add(activity);
            } else if (act_type == 41) {
                discountActivities.add(activity);
            }
        }
        setDiscountData(discountActivities);
        setPutFishData(putFishActivities);

        // If the record has no base info, only the activity lists are refreshed; the publisher and
        // visitors stay as they were.
        baseInfo = result.getInfo().getBaseinfo();

        if (baseInfo == null) return;
        locationName = baseInfo.getLocation_address();
        latitude = baseInfo.getLocation_lat();
        longitude = baseInfo.getLocation_lng();

        if (TextUtils.isEmpty(baseInfo.getGuize())) {
            if (!isEditable) mFlShowRule.setVisibility(View.GONE);
        } else {
            mFlShowRule.setVisibility(View.VISIBLE);
            mTvRule.setText(baseInfo.getGuize());
        }
        if (TextUtils.isEmpty(baseInfo.getFishs())) {
            if (!isEditable) mFlShowFish.setVisibility(View.GONE);
        } else {
            mFlShowFish.setVisibility(View.VISIBLE);
            // After a local category edit, a refresh keeps the edited text visible rather than the
            // record's value.
            if (!fishCategoryChanged) {
                mTvFishCategory.setText(baseInfo.getFishs());
            }
        }
        if (TextUtils.isEmpty(baseInfo.getMianji())) {
            if (!isEditable) mFlShowArea.setVisibility(View.GONE);
        } else {
            mFlShowArea.setVisibility(View.VISIBLE);
            mEtArea.setText(baseInfo.getMianji() + "");
        }
        if (TextUtils.isEmpty(baseInfo.getDiaowei())) {
            if (!isEditable) mFlShowFishsit.setVisibility(View.GONE);
        } else {
            mFlShowFishsit.setVisibility(View.VISIBLE);
            mEtFishingNum.setText(baseInfo.getDiaowei() + "");
        }
        if (TextUtils.isEmpty(baseInfo.getShuishen())) {
            if (!isEditable) mFlShowDeep.setVisibility(View.GONE);
        } else {
            mFlShowDeep.setVisibility(View.VISIBLE);
            mEtWaterDeep.setText(baseInfo.getShuishen());
        }
        if (TextUtils.isEmpty(baseInfo.getShuizhi())) {
            if (!isEditable) mFlShowQuatity.setVisibility(View.GONE);
        } else {
            mFlShowQuatity.setVisibility(View.VISIBLE);
            mEtWaterQuality.setText(baseInfo.getShuizhi());
        }
        if (TextUtils.isEmpty(baseInfo.getCanying())) {
            if (!isEditable) mFlShowCanyin.setVisibility(View.GONE);
        } else {
            mFlShowCanyin.setVisibility(View.VISIBLE);
            mEtFood.setText(baseInfo.getCanying());
        }

        mEtIsFishBack.setText(baseInfo.getIs_huiyu() == 1 ? "" : "");
        mEtAllowNightFishing.setText(baseInfo.getIs_yediao() != 1 ? "" : "");

        if (TextUtils.isEmpty(baseInfo.getDiaofa())) {
            if (!isEditable) mFlShowFishmethod.setVisibility(View.GONE);
        } else {
            mFlShowFishmethod.setVisibility(View.VISIBLE);
            Gson gson = new Gson();

            SPUtils spUtils = SPUtils.getInstance("sp_init");
            String fish_method = spUtils.getString("Fishing_METHOD_ID");

            // The id-to-value table is read as JSON from the "sp_init" preferences under
            // "Fishing_METHOD_ID". If it is missing, fishList is null and the method text is set
            // empty.
            List<InitInfoBean.InitData.FishingMethodItem> fishList = gson.fromJson(fish_method,
                    new TypeToken<List<InitInfoBean.InitData.FishingMethodItem>>() {
                    }.getType());
            String[] split = baseInfo.getDiaofa().split(",");
            int length1 = split.length;
            StringBuilder sb = new StringBuilder();
            if (fishList != null) {

                // For each stored id, the table is searched for a matching id and its value is
                // appended, with a comma before every entry except index 0. For example, "3,7"
                // with table entries 3→X and 7→Y shows "X,Y"; ids without a match add nothing.
                for (int i = 0; i < length1; i++) {
                    for (InitInfoBean.InitData.FishingMethodItem item : fishList) {
                        if (split[i].equals(String.valueOf(item.getId()))) {
                            if (i != 0) {
                                sb.append(",");
                            }
                            sb.append(item.getValue());
                        }
                    }
                }
            }

            mEtAllowFishingMethod.setText(sb.toString());

        }

        // In view mode an empty introduction hides both the block and its divider. In edit mode
        // the block stays visible, so an editor can add text through iv_modify_introduce.
        if (TextUtils.isEmpty(baseInfo.getDetail())) {
            if (isEditable) {
                mLlIntroduce.setVisibility(View.VISIBLE);
            } else {
                mLlIntroduce.setVisibility(View.GONE);
                mViewIntroduceSplit.setVisibility(View.GONE);
            }
        } else {
            mLlIntroduce.setVisibility(View.VISIBLE);
            mTvIntroduce.setText(baseInfo.getDetail());
        }


        publisher = result.getPublisher();

        // The publisher row and its divider are shown only when a publisher with a nickname
        // exists.
        if (publisher == null || TextUtils.isEmpty(publisher.getNickname())) {
            mLlPublisherShow.setVisibility(View.GONE);
            mPublisherSplitView.setVisibility(View.GONE);
        } else {
            mLlPublisherShow.setVisibility(View.VISIBLE);
            mPublisherSplitView.setVisibility(View.VISIBLE);
            mTvNick.setText(publisher.getNickname());

            Glide.with(context).load(publisher.getHeadimg())
                    .asBitmap()
                    .placeholder(R.drawable.un_login_head)
                    .error(R.drawable.un_login_head)
                    .override(150, 150)
                    .into(mEivHead);
        }

        visitorAdapter.setNewData(result.getUserlist());

    }

    /**
     * Only the first activity is shown here; the rest are reached through the full list screen.
     * For example, three discounts put one item in the adapter, and an empty list installs the
     * empty view.
     */
    private void setDiscountData(List<YujuShopDetailBean.Activity2> list) {
        int length = list.size();
        if (length == 0) {
            discountAdapter.setNewData(list);
            showEmptyText(discountAdapter, "");
        } else if (length > 1) {
            List<YujuShopDetailBean.Activity2> temp = new ArrayList<>();
            // The loop runs once and copies index 0.
            for (int i = 0; i < 1; i++) {
                temp.add(list.get(i));
            }
            discountAdapter.setNewData(temp);
        } else {
            discountAdapter.setNewData(list);
        }
    }

    /**
     * Same rule as setDiscountData: no items installs the empty-state text, and more than one item
     * shows only the first.
     */
    private void setPutFishData(List<YujuShopDetailBean.Activity2> list) {
        int length = list.size();
        if (length == 0) {
            putFishAdapter.setNewData(list);
            showEmptyText(putFishAdapter, "钓场暂未发布鱼讯");

        } else if (length > 1) {
            List<YujuShopDetailBean.Activity2> temp = new ArrayList<>();
            for (int i = 0; i < 1; i++) {
                temp.add(list.get(i));
            }
            putFishAdapter.setNewData(temp);
        } else {
            putFishAdapter.setNewData(list);
        }

    }

    /**
     * Lets the host push a newer record. The record is always stored, but it is only rendered when
     * no location change is pending; fieldId and isEditable are not updated.
     */
    public void updateDetail(FishFieldDetailBean results) {
        fieldDetail = results;
        if (!locationPending) {
            fillData(fieldDetail);
        }
    }

    /**
     * 数据为空显示
     */
    public void showEmptyText(BaseQuickAdapter adapter, String str) {
        // A new text view is inflated on each call and replaces the adapter's previous empty view;
        // it appears only while the adapter has no data.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.item_simple_textview_wrap, null);
        TextView tvText = (TextView) emptyView.findViewById(R.id.tv_text);
        tvText.setText(str);
        tvText.setTextColor(getResources().getColor(R.color.color_desc));
        adapter.setEmptyView(emptyView);
    }

    /**
     * All three overloads end in sendUpdate and differ only in which of the location and addInfo
     * slots they fill; this one leaves all of them empty.
     */
    public void updateField(String key, String content, RequestContract.ResultCallback callback) {
        sendUpdate(key, "", "", "", "", content, callback);
    }

    /**
     * Passes addInfo through with empty location fields.
     */
    private void updateField(String key, String content, String addInfo, RequestContract.ResultCallback callback) {
        sendUpdate(key, "", "", "", addInfo, content, callback);
    }

    /**
     * Used for location changes: it passes name, latitude and longitude, and leaves addInfo empty.
     */
    private void updateField(String key, String content, String locationName, String latitude, String longitude, RequestContract.ResultCallback callback) {
        sendUpdate(key, locationName, latitude, longitude, "", content, callback);
    }


    /**
     * The guards end silently for the caller: with no network, no record or an empty key, the
     * callback is never invoked, the loading dialog is not shown, and the on-screen text stays
     * unchanged.
     */
    private void sendUpdate(String key, String locationName, String latitude, String longitude, String addInfo, String content, RequestContract.ResultCallback callback) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        if (fieldDetail == null) {
            ToastUtils.showShort("");
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        loadingDialog.show();
        // Arguments are passed in the order the requester takes them: field id, key, location
        // name, latitude, longitude, addInfo, content.
        fieldRequester.submitPublish(fieldId, key, locationName, latitude, longitude, addInfo, content, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                if (loadingDialog == null) return;
                loadingDialog.dismiss();
                // The caller's callback runs before the error toast; the server's errmsg is shown
                // when a result body exists.
                callback.onFailed(result);
                if (result == null) {
                    ToastUtils.showShort("");
                } else {
                    ToastUtils.showShort(result.errmsg);
                }
            }

            @Override
            public void onSuccessful(BaseBean result) {
                if (loadingDialog == null) return;
                // The dialog is dismissed before the caller's callback updates its view.
                loadingDialog.dismiss();
                ToastUtils.showShort("");
                callback.onSuccessful(result);
            }
        });
    }

    /**
     * The dialog cannot be dismissed by tapping outside and opens pre-filled with the target
     * view's current text. Blank input leaves it open without sending anything.
     */
    private void showEditDialog(String title, TextView textView) {

        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.item_input_info, false)
                .cancelable(false)
                .build();
        dialog.show();

        View customView = dialog.getCustomView();
        TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title);
        ImageView ivDelete = (ImageView) customView.findViewById(R.id.iv_delete);
        Button btnOk = (Button) customView.findViewById(R.id.bt_ok);
        EditText editText = customView.findViewById(R.id.et_content);

        tvTitle.setText(title);
        editText.setText(textView.getText().toString().trim());
        ivDelete.setVisibility(View.VISIBLE);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) return;
                String key = "";
                // The dialog title is matched against a chain of substrings, and the first match
                // decides the update key, so the order of the branches matters. If no branch
                // matches, nothing is sent and the dialog stays open.
                if (title.contains("")) {
                    key = "name";

                } else if (title.contains("")) {
                    key = "tese";

                } else if (title.contains("")) {
                    key = "guize";

                } else if (title.contains("")) {
                    key = "mianji";

                } else if (title.contains("")) {
                    key = "diaowei";

                } else if (title.contains("")) {
                    key = "shuishen";

                } else if (title.contains("")) {
                    key = "shuizhi";

                } else if (title.contains("")) {
                    key = "canying";

                } else if (title.contains("")) {
                    key = "";

                } else if (title.contains("")) {
                    key = "detail";

                } else {
                    return;
                }

                // The target view changes only on success, and only to the trimmed text that was
                // sent.
                updateField(key, content, new RequestContract.ResultCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        textView.setText(content);
                    }

                    @Override
                    public void onFailed(Object result) {

                    }
                });
                // The dialog is dismissed right after the request starts, not in the callback, so
                // on failure it is already closed and the view keeps its old text.
                dialog.dismiss();
            }
        });
    }

    /**
     * Works like showEditDialog with the phone layout and its et_phone1 field. On success the
     * phone text view is updated, and the view-mode ll_phone_num handler later splits that text
     * into numbers.
     */
    private void showPhoneEditDialog(String title, TextView textView) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.item_input_phone, false)
                .cancelable(false)
                .build();
        dialog.show();

        View customView = dialog.getCustomView();
        TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title);
        Button btnOk = (Button) customView.findViewById(R.id.bt_ok);
        EditText editText = customView.findViewById(R.id.et_phone1);

        ImageView ivDelete = (ImageView) customView.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(View.VISIBLE);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvTitle.setText(title);
        editText.setText(textView.getText().toString().trim());
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = editText.getText().toString().trim();
                // Blank input is ignored and the dialog stays open.
                if (TextUtils.isEmpty(content)) return;

                updateField("", content, new RequestContract.ResultCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        textView.setText(content);
                    }

                    @Override
                    public void onFailed(Object result) {

                    }
                });

                // As in showEditDialog, the dialog closes without waiting for the server's answer.
                dialog.dismiss();
            }
        });
    }


}
