/*
 * Shows the result page of a group fishing order. It loads the order's merge details using the
 * ORDER_ID intent extra, then fills the order, field, initiator and participant-avatar sections
 * from one MergeSuccessBean. The order info's status picks the layout: 1 shows the finished layout
 * with the invite button greyed out, and any other value shows the open layout with invite and
 * refund available. Fields set in showData (status, fishingId, pinUserId, fishingInfo, zdCode) are
 * read later by click handlers. One loading dialog, built in createPresenter, is shown and
 * dismissed around each request.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.MergeFieldInfoBean;
import com.syrinor.app.entity.MergeSuccessBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class MergeOrderSuccessActivity extends MVPbaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.stv_tuan_num)
    TextView mStvTuanNum;
    @BindView(R.id.tv_fish_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_fish_date)
    TextView mTvFishDate;

    @BindView(R.id.tv_location)
    TextView mTvFieldLocation;
    @BindView(R.id.tv_field_tese)
    TextView mTvFieldTese;
    @BindView(R.id.tv_field_name)
    TextView mTvFieldName;
    @BindView(R.id.ll_container_no_all_fish)
    LinearLayout mLlContainerNoAllFish;

    @BindView(R.id.ll_container_all_fish)
    LinearLayout mLlContainerAllFish;

    @BindView(R.id.tv_fish_discount_all)
    TextView mTvFishDiscountAll;
    @BindView(R.id.tv_fish_date_all)
    TextView mTvFishDateAll;
    @BindView(R.id.stv_tuan_num_all)
    SuperTextView mStvTuanNumAll;
    @BindView(R.id.tv_hint_text)
    TextView mTvHintText;
    /**
     * Built in createPresenter; every network call on this page goes through it.
     */
    private MergeApi mergeApi;

    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;

    @BindView(R.id.tv_nick)
    TextView mTvNick;

    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;

    @BindView(R.id.stv_apply_refund)
    SuperTextView mStvApplyRefund;


    @BindView(R.id.stv_invite_fisher)
    SuperTextView mStvInviteFisher;
    /**
     * Rows come only from showData via setNewData, so a reload replaces the whole avatar list.
     */
    private BaseQuickAdapter<MergeSuccessBean.UserItem, BaseViewHolder> adapter;
    private String orderId;
    /**
     * Set by showFieldInfo and sent to FieldDetailActivity. It stays 0 when the response has no
     * fishing info.
     */
    private int fishingId;
    /**
     * Stays 0 until showPinInfo runs, and the head click ignores values of 0 or below.
     */
    private int pinUserId;
    private boolean allJoined;

    @BindView(R.id.title)
    TextView mTitle;
    private Bitmap avatarBitmap;
    /**
     * Copied from each response in showData and read by submitZdCode.
     */
    private String zdCode;
    /**
     * Mirrors the order info status as 1 (finished) or 0 (any other value); only 0 lets the invite
     * button share.
     */
    private int status;
    @BindView(R.id.ll_hint_fisher)
    LinearLayout mLlHintFisher;
    @BindView(R.id.ll_show_container)
    LinearLayout mLlShowContainer;

    private LoadingDialog loadingDialog;


    /**
     * Null until a response with fishing info arrives; the invite click returns early while it is
     * null.
     */
    private MergeSuccessBean.FishingDetail fishingInfo;
    /**
     * 携带本地保存的经纬度提交 zdCode
     */
    private void submitZdCode(){

        // The same dialog instance used for page loading is reused here, so its message is reset
        // before showing.
        loadingDialog.setMessage("");
        loadingDialog.show();
        // The coordinates come from preferences written elsewhere. If they are absent, the default
        // given here is sent unchanged.
        String latitude = SPUtils.getInstance("").getString("LATITUDE","");
        String longitude = SPUtils.getInstance("").getString("LONGITUDE","");
        mergeApi.submitMergeComment(zdCode,latitude,longitude, new RequestContract.ResultCallback<BaseBean>() {


            @Override
            public void onFailed(BaseBean data) {
                if(null!=loadingDialog&&loadingDialog.isShowing()){loadingDialog.dismiss();}
                AppUtils2.getInstance().showResultToast(data);
            }
            @Override
            public void onSuccessful(BaseBean data) {
                // Both callbacks dismiss the dialog first, so it closes whether the request
                // succeeds or fails.
                if(null!=loadingDialog&&loadingDialog.isShowing()){loadingDialog.dismiss();}
                ToastUtils.showShort(data.errmsg);
                // Puts the buttons into the same finished state that showOrderInfo gives status 1,
                // without reloading the page.
                mStvApplyRefund.setVisibility(View.GONE);
                mStvInviteFisher.setText("");
                mStvInviteFisher.setSolid(Color.GRAY);
                mStvInviteFisher.setEnabled(false);
            }

        });

    }

    /**
     *
     *  初始化用户头像列表
     */
    private void initHeadList() {
        // Five avatars per row, scrolling vertically.
        mRecyclerview.setLayoutManager(new GridLayoutManager(activity,5, LinearLayoutManager.VERTICAL,false));
        adapter = new BaseQuickAdapter<MergeSuccessBean.UserItem, BaseViewHolder>(R.layout.item_head_label) {
            @Override
            protected void convert(BaseViewHolder helper, MergeSuccessBean.UserItem item) {


                int layoutPosition = helper.getLayoutPosition();


                ImageView imageView = helper.getView(R.id.eiv_head);


                SuperTextView textView = helper.getView(R.id.tv_lv_label);


                int dp8 = SizeUtils.dp2px(8);
                // The cast requires the avatar's parent in item_head_label to be a RelativeLayout;
                // any other parent throws ClassCastException. The 8dp top margin is applied again
                // on every bind.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

                layoutParams.topMargin=dp8;

                imageView.setLayoutParams(layoutParams);

                // Only the first user in the list gets the red label. The else branch must hide
                // it, because a recycled holder from position 0 would otherwise keep the label
                // visible.
                if (0==layoutPosition){

                    textView.setSolid(Color.RED);
                    textView.setText("");
                    textView.setVisibility(View.VISIBLE);
                }else {

                    textView.setVisibility(View.GONE);

                }

                // Images are decoded at 150x150 pixels to keep memory low in the grid.
                Glide.with(mContext).load(item.getHeadimg())
                        .override(150, 150).into(imageView);
            }
        };
        mRecyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads from the activity's adapter field, which is the same instance passed to
                // this callback, and indexes it by the clicked position.
                MergeSuccessBean.UserItem item = MergeOrderSuccessActivity.this.adapter.getData().get(position);
                int userid = item.getUserid();


                Intent intent = new Intent(activity,FisherDetailActivity.class);
                // The user id is sent as a String here and on the initiator head click, while the
                // field click sends an int under the same key.
                intent.putExtra("userId", String.valueOf( userid));
                startActivity(intent);

                smoothEntry();

            }
        });

    }

    private void initIntent() {
        orderId = getIntent().getStringExtra("ORDER_ID");

    }




    @Override
    protected BasePresenter createPresenter() {


        mergeApi = new MergeApi(this);



        // initView shows this dialog without a null check, so it must be created before initView
        // runs.
        loadingDialog = LoadingDialog.show(this, "");

        // No presenter is returned; requests go through mergeApi instead.
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
    }


    @Override
    protected void initView() {

        loadingDialog.show();
        // INVISIBLE keeps the layout space but hides the content until showData receives a
        // response with order info.
        mLlShowContainer.setVisibility(View.INVISIBLE);
        initIntent();
        // The adapter must exist before loadData, because showData calls adapter.setNewData.
        initHeadList();

    }

    @Override
    protected void loadData() {

        // Both outcomes go to showData, which dismisses the dialog and does nothing more when the
        // body or its info is null.
        mergeApi.loadMergeSuccess(orderId, new RequestContract.ResultCallback<MergeSuccessBean>() {
            @Override
            public void onFailed(MergeSuccessBean data) {


                showData(data);


            }

            @Override
            public void onSuccessful(MergeSuccessBean data) {


                showData(data);

            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mergeorder_success;
    }


    @OnClick({R.id.eiv_head, R.id.stv_apply_refund,R.id.tv_field_name,R.id.stv_invite_fisher})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_field_name:
                Intent intent = new Intent(activity, FieldDetailActivity.class);
                intent.putExtra("userId", fishingId);
                startActivity(intent);

                smoothEntry();
                break;
            case R.id.eiv_head:

                // A value of 0 or below means no initiator has been loaded yet, so the click does
                // nothing.
                if(pinUserId<=0)return;
                Intent intent2 = new Intent(activity, FisherDetailActivity.class);
                intent2.putExtra("userId", String.valueOf(pinUserId));
                startActivity(intent2);

                smoothEntry();
                break;



            case R.id.stv_apply_refund:

                confirmRefund(orderId);

                break;


            case R.id.stv_invite_fisher:
                // Sharing happens only in the open state; in the finished state the button is
                // disabled and this branch is skipped.
                if(status==0) {


                    if(null==fishingInfo){
                        return;
                    }
                    // Any null in the chain from fishing info to its share data stops the share
                    // silently.
                    MergeFieldInfoBean.FieldInfoFishingInfo.FieldInfoShare fishindShare =    fishingInfo.getShare();

                    if(null==fishindShare){
                        return;
                    }
                    UMShare mUMShare = new UMShare(this);

                    mUMShare.setWebShareData(-1,fishindShare.getUrl(),fishindShare.getTitle(),
                            fishindShare.getText(),fishindShare.getImg());


                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {



        if(null!=avatarBitmap){

            // recycle frees the pixel memory, and clearing the field stops any later use of the
            // recycled bitmap.
            avatarBitmap.recycle();
            avatarBitmap=null;

        }



        super.onDestroy();
    }

    public void showData(MergeSuccessBean data) {


        // The dialog is dismissed before validation, so it also closes when the response is empty.
        if(null!=loadingDialog){loadingDialog.dismiss();}



        if(null==data|| data.getInfo()==null){

            return;

        }else {

            // showOrderInfo runs first because it sets status and the button states. fishingInfo
            // is stored before showFieldInfo, so the invite click and the field view use the same
            // object.
            showOrderInfo(data);
            mLlShowContainer.setVisibility(View.VISIBLE);
            fishingInfo = data.getFishing_info();
            showFieldInfo(fishingInfo);

            showPinInfo(data);

            zdCode = data.getZd_code();

            adapter.setNewData(data.getUser_list());

        }

    }

    /**
     *
     * 拼团发起人信息
     * @param data
     */
    private void showPinInfo(MergeSuccessBean data) {
        // Stored for the head click, which opens the initiator's detail page.
        pinUserId = data.getPin_userid();
        mTvNick.setText(data.getPin_nickname());

        mTvPayTime.setText(data.getAdd_time());
        Glide.with(activity).load(data.getPin_headimg()).override(150, 150).error(R.drawable.un_login_head).into(mEivHead);

        String status = "";
        // The button is re-enabled on every call, so a reload after a change of pay_status starts
        // from a clean state. For example, pay_status 4 disables it, 1 to 3 leave it enabled, and
        // any other value keeps the initial label text.
        mStvApplyRefund.setEnabled(true);
        switch (data.getPay_status()) {

            case 1:

                status="";

                break;

            case 2:

                status="";

                break;

            case 3:

                status="";

                break;
            case 4:
                status="";
                mStvApplyRefund.setEnabled(false);
                break;

            default:
                break;
        }
        mStvApplyRefund.setText(status);


    }

    /**
     *
     * 设置钓场信息
     * @param fishingInfo
     */
    private void showFieldInfo(MergeSuccessBean.FishingDetail fishingInfo) {
        // A null value leaves the field views and fishingId as they were.
        if(null==fishingInfo)return;
        fishingId = fishingInfo.getFishing_id();

        mTvFieldName.setText(  fishingInfo.getName());
        mTvFieldTese.setText("" + fishingInfo.getTese());
        mTvFieldLocation.setText("" + fishingInfo.getLocation_address());
    }

    private void showOrderInfo(MergeSuccessBean data) {
        MergeSuccessBean.OrderInfo info = data.getInfo();

        info.getZd_number();
        data.getZd_status();



        // The layout follows the order info's status, not the top-level zd status. For example, 1
        // gives the finished layout: refund hidden, invite grey and disabled, success hints. A
        // value of 2 gives the open layout with invite in the theme colour.
        int zd_status = info.getStatus();

        info.getNumber();


        if(zd_status==1) {
            status = 1;
            showZdInfoAll(data.getInfo());
            mStvApplyRefund.setVisibility(View.GONE);
            mStvInviteFisher.setText("");
            mStvInviteFisher.setEnabled(false);
            mStvInviteFisher.setSolid(Color.GRAY);

        }


        else {

            status = 0;
            showZdInfo(data.getInfo());

            mStvApplyRefund.setVisibility(View.VISIBLE);

            mStvInviteFisher.setText("立即邀请好友");
            mStvInviteFisher.setEnabled(true);
            mStvInviteFisher.setSolid(getResources().getColor(R.color.theme_color));
        }


        // The hint text follows the same choice, so the success rules appear only for status 1.
        showHint(status==1);


    }

    private void showZdInfo(MergeSuccessBean.OrderInfo info) {
        if(null==info)return;
        mLlContainerAllFish.setVisibility(View.GONE);
        mLlContainerNoAllFish.setVisibility(View.VISIBLE);
        SpanUtils spanUtils = new SpanUtils();
        // SpanUtils applies setForegroundColor to the segment appended just before it, so only the
        // discount rate is red.
        spanUtils.append("")
                .append(info.getZk_rate()+"").setForegroundColor(Color.RED)
                .append("");
        mTvDiscount.setText(spanUtils.create());
        mStvTuanNum.setText(info.getNumber() + "");
        mTvFishDate.setText("" + info.getZd_date());
    }

    /**
     *
     * 申请退款
     */
    private void confirmRefund(final String orderId) {


        String title = "";
        // The refund request is sent only from the dialog's click callback; the two values the
        // callback receives are not used.
        String message = "您确定要退出此次拼团吗?";
        String leftButtonText = "";
        String rightButtonText = "";

        DialogHelper.getInstance().showConfirmDialogWithButtons(activity, title, message, leftButtonText, rightButtonText, ScreenUtils.getScreenWidth(), new DialogClickListener() {
            @Override
            public void onClick(String value1, String value2) {

                applyRefund(orderId);

            }
        });

    }


    private void showZdInfoAll(MergeSuccessBean.OrderInfo info) {
        mLlContainerAllFish.setVisibility(View.VISIBLE);
        mLlContainerNoAllFish.setVisibility(View.GONE);
        SpanUtils spanUtils = new SpanUtils();
        // The font size flag is true, so the 50 is read as dp and the rate is drawn large and red.
        spanUtils.append(info.getZk_rate()+"").setFontSize(50, true).setForegroundColor(Color.RED);
        mTvFishDiscountAll.setText(spanUtils.create());
        mStvTuanNumAll.setText(info.getNumber() + "");
        mTvFishDateAll.setText("" + info.getZd_date());
    }

    private void showHint(boolean isSuccess) {

        SpannableStringBuilder stringBuilder;

        if(isSuccess){

            // Only the second rule is red, because the colour applies to the last appended
            // segment.
            stringBuilder =  new SpanUtils()
                    .append("1、拼团人员均到达后，并主动向老板出示该页面，才能享受折扣；否则老板有权拒绝给予折扣优惠；")
                    .append("\n")
                    .append("2、拼团成功后，如未参加作钓，请与该钓场老板主动联系协商，示例平台不参与双方协调。")
                    .setForegroundColor(Color.RED)
                    .create();

        }else {

            // Rules 3 and 6 are red, since each colour call follows that rule's text; the other
            // rules and the separators keep the default colour.
            stringBuilder =  new SpanUtils()
                    .append("1、拼团可选时间，由钓场老板发布；")
                    .append("\n")
                    .append("2、请根据可能参拼的人数，慎重选择拼团类型，确保拼团成功率；")
                    .append("\n")
                    .append("3、拼团截止时间为“作钓日期”当日凌晨00：00整；\n")
                    .setForegroundColor(Color.RED)
                    .append("4、拼团时间截止后，参拼人员达到拼团人数，该拼团成功；未达到拼团人数，则拼团失败；")
                    .append("\n")
                    .append("5、拼团发起人，如有其他人已参拼，则 不可退拼；")
                    .append("\n")
                    .append("6、拼团成功后，在现场作钓时，由拼团发起人负责召集所有参拼人员，主动告知钓场老板并享受对应优惠折扣。")
                    .setForegroundColor(Color.RED)
                    .create();


        }

        mTvHintText.setText(stringBuilder);
    }


    /**
     *
     * 退款
     * @param orderId
     */
    private void applyRefund(String orderId) {
        // A showing dialog means a request is still running, so repeated taps cannot send a second
        // refund.
        if(loadingDialog.isShowing())return;;
        loadingDialog.setMessage("");
        loadingDialog.show();
        // The order id goes out through loadMergeByCode, and a success triggers a full reload.
        mergeApi.loadMergeByCode(orderId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                if(null!=loadingDialog&&loadingDialog.isShowing()){loadingDialog.dismiss();}
                AppUtils2.getInstance().showResultToast(data);
            }

            @Override
            public void onSuccessful(BaseBean data) {



                if(null!=loadingDialog&&loadingDialog.isShowing()){loadingDialog.dismiss();}




                String errmsg = data.errmsg;
                // Falls back to a fixed success message when the server returns no errmsg.
                ToastUtils.showShort(TextUtils.isEmpty(errmsg)?"申请退拼成功":errmsg);

                // Reloading refreshes pay_status, the status and the user list, so the buttons and
                // avatars match the order after the refund.
                loadData();

            }
        });
    }


}
