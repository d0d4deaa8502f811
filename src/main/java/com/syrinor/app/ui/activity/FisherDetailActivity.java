package com.syrinor.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ChatUserPosition;
import com.syrinor.app.entity.FisherDetailBean;
import com.syrinor.app.entity.ServiceOrderInfo;
import com.syrinor.app.mvp.FisherDetailPresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.FisherPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.adapter.AngelGiftRecyclerAdapter;
import com.syrinor.app.ui.adapter.FisherHonorAdapter;
import com.syrinor.app.ui.adapter.ServiceAdapter;
import com.syrinor.app.ui.adapter.VisitorHoriAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.JJFlowLayout;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 钓友/达人个人主页
 */
public class FisherDetailActivity extends MVPbaseActivity<FisherDetailPresenter> {

    private static final int BAOHU_REQUEST = 0xC9;

    ImageView mReturn;
    EaseImageView mEivHead;
    ImageView mIvLabel;
    TextView mTvName;
    TextView mTvLocation;
    TextView mTvHelpNum;
    LinearLayout mLlMyHelpNum;
    TextView mTvAttendMeNum;
    LinearLayout mLlAttendMeNum;
    TextView mTvMyFriendNum;
    LinearLayout mLlMyFriendNum;
    FrameLayout mLlContainer;
    RecyclerView mRecycleFisherCover;
    TextView mCoverAlert;
    TextView mFisherDetailExpKey;
    TextView mFisherDetailExpValue;
    TextView mFisherDetailExpRank;
    LinearLayout mFisherDetailExpContain;
    ListView mRecycleService;
    TextView mTvFisherService;
    LinearLayout mAngelServiceRoot;
    TextView mTvFisherEuipment;
    RecyclerView mRecycleEquipment;
    TextView mFisherEquipmentAlert;
    LinearLayout mRlDynamicRoot;
    LinearLayout mLlIntroduceShow;
    View mIntroduceSplit;
    TextView mTvFisherDynamic;
    RecyclerView mRecycleDynamic;
    TextView mFisherDynamicAlert;
    LinearLayout mRlIdleEquipmentRoot;
    TextView mTvTaFishAge;
    TextView mTvBestFish;
    TextView mTvSingelFish;
    TextView mTvFishTimes;
    JJFlowLayout mFlowLaber;
    TextView mTvIntroduceMyself;
    TextView mTvGift;
    RecyclerView mRecyclerviewGift;
    LinearLayout mRlFisherGift;
    TextView mTvHonor;
    RecyclerView mRecycleHonor;
    LinearLayout mLlHonorRoot;
    TextView mTvVisitorNum;
    RecyclerView mRecycleVisitor;
    LinearLayout mLlVisitorRoot;
    NestedScrollView mScrollView;
    SuperTextView mStvAttend;
    LinearLayout mLlContcatRoot;
    ImageView mIvParallax;
    ImageView mIvEditInfo;
    SuperTextView mTvFishAge;
    SuperTextView mStvFishGrade;
    SuperTextView mStvLvGrade;
    TextView mTvAge;
    View mGiftSplit;
    LinearLayout mLlName;
    SuperTextView mStvLabel1;
    SuperTextView mStvLabel2;
    SuperTextView mStvLabel3;
    TextView mTvVisitor;
    TextView mTvMyFriendTitle;
    TextView mTvMyAttendTitle;
    TextView mTvArrowService;
    View mStatuesView;
    RelativeLayout mUniversRootLayout;
    RelativeLayout mUniversRootLayout1;
    TextView mTvFisherId;
    TextView mTvBaohufuNum;
    TextView mTvSendBaohufu;
    ViewGroup mLlShowAttendHint;
    TextView mTvAttendTxtHint;
    ImageView mIvVipTag;
    View mViewLine;
    RecyclerView mRVTeam;
    SuperTextView mStvAttendFisher;

    private String userId;
    private boolean isMe;
    private boolean fromChat;
    private FisherDetailBean detail;
    private FisherPresenter fisherPresenter;
    private LoadingDialog loadingDialog;
    private AlertDialog moreDialog;
    private BaseQuickAdapter<String, BaseViewHolder> coverAdapter, equipmentAdapter, dynamicAdapter;
    private BaseQuickAdapter<FisherDetailBean.TeamInfo, BaseViewHolder> teamAdapter;
    private VisitorHoriAdapter visitorAdapter;

    public static void showActivity(Context context, String userId) {
        Intent intent = new Intent(context, FisherDetailActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
        if (context instanceof BaseActivity) ((BaseActivity) context).smoothEntry();
    }

    public static void showActivity(Context context, int userId) {
        showActivity(context, String.valueOf(userId));
    }

    @Override
    protected FisherDetailPresenter createPresenter() {
        fisherPresenter = new FisherPresenter(this);
        return new FisherDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fisher_detail;
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");
        if (userId == null) userId = getIntent().getStringExtra("userid");
        fromChat = getIntent().getBooleanExtra("ischat", false);
        isMe = String.valueOf(getMyId()).equals(userId);
        mReturn.setOnClickListener(v -> finish(true));
        mIvEditInfo.setVisibility(isMe ? View.VISIBLE : View.GONE);
        mIvEditInfo.setOnClickListener(v -> navigateTo(PersonInfoActivity.class));
        mTvArrowService.setVisibility(isMe ? View.VISIBLE : View.GONE);
        mTvArrowService.setOnClickListener(v -> navigateTo(MyServiceActivity.class));
        mLlContcatRoot.setVisibility(isMe ? View.GONE : View.VISIBLE);
        mStvAttendFisher.setVisibility(isMe ? View.GONE : View.VISIBLE);
        mTvSendBaohufu.setVisibility(isMe ? View.GONE : View.VISIBLE);
        mLlShowAttendHint.setVisibility(View.GONE);
        mScrollView.setVisibility(View.INVISIBLE);
        initScroll();
        initLists();
    }

    @Override
    protected void loadData() {
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("参数错误");
            return;
        }
        presenter.loadFisherDetail(userId);
    }

    public void showProgress() {
        if (loadingDialog == null) loadingDialog = LoadingDialog.show(this, "");
        else loadingDialog.show();
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    private void initScroll() {
        mStatuesView.setAlpha(0f);
        mUniversRootLayout1.setAlpha(0f);
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            int top = (int) (ScreenUtils.getScreenWidth() * 0.75);
            if (y < top) {
                mStatuesView.setAlpha((float) (y * 1.0 / top) - 0.5f);
                mUniversRootLayout.setAlpha(1 - (float) (y * 1.0 / top));
                mUniversRootLayout1.setAlpha((float) (y * 1.0 / top) - 0.5f);
                mViewLine.setVisibility(View.INVISIBLE);
            } else if (mUniversRootLayout1.getAlpha() < 1f) {
                mStatuesView.setAlpha(1f);
                mUniversRootLayout.setAlpha(0f);
                mUniversRootLayout1.setAlpha(1f);
                mViewLine.setVisibility(View.VISIBLE);
            }
        });
    }

    private BaseQuickAdapter<String, BaseViewHolder> imageAdapter(RecyclerView rv, float perRow) {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setNestedScrollingEnabled(false);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_image) {
            @Override
            protected void convert(BaseViewHolder holder, String url) {
                EaseImageView img = holder.getView(R.id.eiv_img);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img.getLayoutParams();
                lp.width = lp.height = (int) (ScreenUtils.getScreenWidth() / perRow);
                lp.rightMargin = SizeUtils.dp2px(3);
                img.setLayoutParams(lp);
                Glide.with(activity).load(url).asBitmap().override(150, 150).into(img);
            }
        };
        rv.setAdapter(adapter);
        return adapter;
    }

    private void initLists() {
        coverAdapter = imageAdapter(mRecycleFisherCover, 4.5f);
        coverAdapter.setOnItemClickListener((a, v, position) ->
                ImagePagerActivity.show(activity, new ArrayList<>(coverAdapter.getData()), position));
        equipmentAdapter = imageAdapter(mRecycleEquipment, 6.5f);
        equipmentAdapter.setOnItemClickListener((a, v, position) -> openGoods());
        dynamicAdapter = imageAdapter(mRecycleDynamic, 6.5f);
        dynamicAdapter.setOnItemClickListener((a, v, position) -> DynamicListActivity.showActivity(activity, userId));

        mRVTeam.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        teamAdapter = new BaseQuickAdapter<FisherDetailBean.TeamInfo, BaseViewHolder>(R.layout.item_simple_image) {
            @Override
            protected void convert(BaseViewHolder holder, FisherDetailBean.TeamInfo team) {
                EaseImageView img = holder.getView(R.id.eiv_img);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img.getLayoutParams();
                lp.width = lp.height = SizeUtils.dp2px(20);
                img.setLayoutParams(lp);
                Glide.with(activity).load(team.getLogo()).asBitmap().override(80, 80).into(img);
            }
        };
        teamAdapter.setOnItemClickListener((a, v, position) -> {
            Intent intent = new Intent(activity, TeamDetailActivity.class);
            intent.putExtra("team_id", teamAdapter.getData().get(position).getTeam_id());
            startActivity(intent);
            smoothEntry();
        });
        mRVTeam.setAdapter(teamAdapter);

        mRecycleVisitor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        visitorAdapter = new VisitorHoriAdapter(R.layout.item_simple_image);
        visitorAdapter.setOnItemClickListener((a, v, position) ->
                showActivity(activity, visitorAdapter.getData().get(position).getUserid()));
        mRecycleVisitor.setAdapter(visitorAdapter);
        mRecyclerviewGift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecycleHonor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    public void showFisherDetailData(FisherDetailBean data) {
        if (data == null) return;
        detail = data;
        mScrollView.setVisibility(View.VISIBLE);
        String ta = isMe ? "我" : "TA";
        Glide.with(activity).load(data.getHeadimg()).asBitmap().error(R.drawable.un_login_head).into(mEivHead);
        Glide.with(activity).load(data.getCover_img()).asBitmap().placeholder(R.drawable.person_centerpage)
                .error(R.drawable.person_centerpage).into(mIvParallax);
        mTvName.setText(data.getNickname());
        mIvVipTag.setVisibility(data.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        mTvName.setTextColor(data.getIs_vip() == 1 ? Color.RED : Color.WHITE);
        mIvLabel.setVisibility(data.getChuanbo() == 1 ? View.VISIBLE : View.GONE);
        mTvFisherId.setText("ID:" + data.getUserid());
        mTvLocation.setText(data.getCity());
        mStvLvGrade.setText("Lv" + data.getLevel());
        setOptional(mStvFishGrade, data.getHonor());
        setOptional(mTvFishAge, data.getDiaoling());
        if (TextUtils.isEmpty(data.getBirthday())) {
            mTvAge.setVisibility(View.GONE);
        } else {
            mTvAge.setVisibility(View.VISIBLE);
            mTvAge.setText(String.valueOf(AppUtils2.calculateAge(data.getBirthday())));
            AppUtils2.getInstance().setGenderIcon(activity, mTvAge, data.getSex());
        }
        List<String> classes = data.getClasslist();
        SuperTextView[] labelViews = {mStvLabel1, mStvLabel2, mStvLabel3};
        for (int i = 0; i < labelViews.length; i++) {
            boolean has = classes != null && i < classes.size();
            labelViews[i].setVisibility(has ? View.VISIBLE : View.GONE);
            if (has) labelViews[i].setText(classes.get(i));
        }
        mTvHelpNum.setText(String.valueOf(data.getBangzhucount()));
        mTvAttendMeNum.setText(String.valueOf(data.getFanscount()));
        mTvMyFriendNum.setText(String.valueOf(data.getOrdercount()));
        mTvBaohufuNum.setText(String.valueOf(data.getBaohufu_received()));
        mFisherDetailExpValue.setText(String.valueOf(data.getPoints()));
        mFisherDetailExpRank.setText(String.valueOf(data.getRank()));
        teamAdapter.setNewData(data.getTeam_list());

        setList(coverAdapter, data.getPhotolist(), mCoverAlert);
        setList(equipmentAdapter, data.getShoplist(), mFisherEquipmentAlert);
        setList(dynamicAdapter, data.getQuanlist(), mFisherDynamicAlert);
        mTvFisherEuipment.setText(ta + "的闲置");
        mTvFisherDynamic.setText(ta + "的动态(" + data.getQuan_count() + ")");

        mTvTaFishAge.setText(data.getDiaoling());
        mTvBestFish.setText(data.getZuijiayuhuo());
        mTvSingelFish.setText(data.getDanweizuida());
        mTvFishTimes.setText(data.getDiaoyupinci());
        mFlowLaber.removeAllViews();
        if (!TextUtils.isEmpty(data.getLabels())) {
            int pad = SizeUtils.dp2px(2);
            for (String label : data.getLabels().split(",")) {
                TextView tv = new TextView(this);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(pad * 2, pad * 2, pad * 2, pad * 2);
                tv.setLayoutParams(lp);
                tv.setPadding(pad * 3, pad, pad * 3, pad);
                tv.setText(label);
                tv.setTextSize(12);
                tv.setTextColor(getResources().getColor(R.color.color_desc));
                tv.setBackgroundResource(R.drawable.shape_corner_stgray);
                mFlowLaber.addView(tv);
            }
        }
        boolean hasIntro = !TextUtils.isEmpty(data.getDetail());
        mTvIntroduceMyself.setText(data.getDetail());
        mLlIntroduceShow.setVisibility(hasIntro ? View.VISIBLE : View.GONE);
        mIntroduceSplit.setVisibility(hasIntro ? View.VISIBLE : View.GONE);

        showServices(data.getPricelist(), ta);
        boolean hasGift = data.getGift() != null && !data.getGift().isEmpty();
        mRlFisherGift.setVisibility(hasGift ? View.VISIBLE : View.GONE);
        mGiftSplit.setVisibility(hasGift ? View.VISIBLE : View.GONE);
        mRecyclerviewGift.setAdapter(new AngelGiftRecyclerAdapter(this, data.getGift()));
        showHonors(data);
        List<FisherDetailBean.ViewerItem> viewers = data.getViewuserlist();
        mLlVisitorRoot.setVisibility(viewers == null || viewers.isEmpty() ? View.GONE : View.VISIBLE);
        mTvVisitorNum.setText(String.valueOf(data.getViews()));
        visitorAdapter.setNewData(viewers);
        showAttendState();
    }

    private void setOptional(TextView view, String text) {
        boolean empty = TextUtils.isEmpty(text) || "0".equals(text) || "null".equals(text);
        view.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        view.setText(text);
    }

    private void setList(BaseQuickAdapter<String, BaseViewHolder> adapter, List<String> list, View emptyAlert) {
        adapter.setNewData(list);
        emptyAlert.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showServices(List<FisherDetailBean.PriceItem> services, String ta) {
        if (services == null || services.isEmpty()) {
            mAngelServiceRoot.setVisibility(View.GONE);
            return;
        }
        mAngelServiceRoot.setVisibility(View.VISIBLE);
        mTvFisherService.setText(ta + "的服务");
        ServiceAdapter adapter = new ServiceAdapter(this, services);
        adapter.setListener((position, type, item) -> {
            if (isMe) {
                ToastUtils.showShort("不能购买自己的服务");
            } else if (type == 2) {
                MeetOffLineActivity.show(activity, new ServiceOrderInfo(userId, item.getTitle(),
                        String.valueOf(item.getCoin()), String.valueOf(item.getId())));
            } else {
                ChatActivity.showActivity(activity, new ChatUserPosition(detail.getUname(), position));
            }
        });
        mRecycleService.setAdapter(adapter);
        // 列表在滚动视图内，按内容撑开高度
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, mRecycleService);
            item.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.AT_MOST), 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams lp = mRecycleService.getLayoutParams();
        lp.height = height + mRecycleService.getDividerHeight() * (adapter.getCount() - 1);
        mRecycleService.setLayoutParams(lp);
    }

    private void showHonors(FisherDetailBean data) {
        List<Integer> honors = new ArrayList<>();
        if (data.getAsk_star() > 0) honors.add(R.drawable.icon_five_star);
        if (data.getY_count() > 0) honors.add(R.drawable.honor_onemoney);
        if (data.getIs_vip() == 1) honors.add(R.drawable.honor_vip);
        if (data.getReal_cer() == 1) honors.add(R.drawable.xuzhang_3);
        mLlHonorRoot.setVisibility(honors.isEmpty() ? View.GONE : View.VISIBLE);
        FisherHonorAdapter adapter = new FisherHonorAdapter(this, honors, data.getY_count());
        adapter.setStarCount(data.getAsk_star());
        mRecycleHonor.setAdapter(adapter);
    }

    private void showAttendState() {
        boolean attended = detail != null && detail.getIsfriend() == 1;
        mStvAttend.setText(attended ? "已关注" : "+关注");
        mStvAttendFisher.setText(attended ? "已关注" : "+关注");
        mLlShowAttendHint.setVisibility(attended || isMe ? View.GONE : View.VISIBLE);
    }

    private void toggleAttend() {
        if (detail == null) return;
        final boolean attend = detail.getIsfriend() != 1;
        fisherPresenter.loadAnswer(userId, attend, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                detail.setIsfriend(attend ? 1 : 0);
                detail.setFanscount(Math.max(0, detail.getFanscount() + (attend ? 1 : -1)));
                mTvAttendMeNum.setText(String.valueOf(detail.getFanscount()));
                showAttendState();
            }

            @Override
            public void onFailed(BaseBean bean) {
                AppUtils2.showErrorToast(bean);
            }
        });
    }

    private void openGoods() {
        if (detail == null) return;
        Intent intent = new Intent(this, UserGoodsShopActivity.class);
        intent.putExtra("userId", detail.getUserid());
        intent.putExtra("username", detail.getNickname());
        intent.putExtra("headimg", detail.getHeadimg());
        startActivity(intent);
        smoothEntry();
    }

    private void showMoreDialog() {
        if (moreDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_fenxiang_more, null);
            moreDialog = new AlertDialog.Builder(this).create();
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.show();
            moreDialog.getWindow().setContentView(view);
            TextView share = view.findViewById(R.id.dialog_fenxiang_2);
            TextView black = view.findViewById(R.id.dialog_black);
            view.findViewById(R.id.dialog_fenxiang_3).setVisibility(View.GONE);
            share.setText("分享");
            black.setText(detail.getIs_blocks() == 1 ? "移出黑名单" : "加入黑名单");
            black.setVisibility(isMe ? View.GONE : View.VISIBLE);
            share.setOnClickListener(v -> {
                moreDialog.dismiss();
                if (detail.getShare() == null) return;
                UMShare umShare = new UMShare(activity);
                umShare.setWebShareData(-1, detail.getShare().getUrl(), detail.getShare().getTitle(),
                        detail.getShare().getText(), detail.getShare().getImg());
                umShare.show();
            });
            black.setOnClickListener(v -> {
                moreDialog.dismiss();
                toggleBlock(black);
            });
        } else if (!moreDialog.isShowing()) {
            moreDialog.show();
        }
    }

    private void toggleBlock(TextView black) {
        final boolean block = detail.getIs_blocks() != 1;
        String url = block ? ApiUrls.getInstance().getAddBlocksUrl(this, AppUtils2.getAuthKey(), detail.getUserid())
                : ApiUrls.getInstance().getDelBlocksUrl(this, AppUtils2.getAuthKey(), detail.getUserid());
        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper((JSONObject t, int status, String message) -> {
            if (t == null) return;
            if (status == 200) {
                detail.setIs_blocks(block ? 1 : 0);
                black.setText(block ? "移出黑名单" : "加入黑名单");
                ToastUtils.showShort("操作成功");
            } else {
                ToastUtils.showShort(status + " : " + message);
            }
        }));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fisher_detail_exp_contain:
                navigateTo(FisherGradeShowActivity.class);
                return;
            case R.id.rl_dynamic_root:
            case R.id.rl_dynamic_container:
                DynamicListActivity.showActivity(activity, userId);
                return;
            case R.id.rl_idle_equipment_root:
                openGoods();
                return;
            case R.id.iv_more:
                if (detail != null) showMoreDialog();
                return;
            case R.id.ll_my_help_num:
                return;
            default:
                break;
        }
        // 以下操作需登录
        if (AppUtils2.isAuthKeyEmpty()) {
            AppUtils2.showVisitorLoginDialog(activity);
            return;
        }
        switch (v.getId()) {
            case R.id.stv_love_attend1:
            case R.id.stv_attend:
            case R.id.show_attend_hint:
                toggleAttend();
                break;
            case R.id.iv_send_msg:
                if (fromChat) finish(true);
                else if (detail != null) AppUtils2.getInstance().startChat(this, userId, detail.getUname());
                break;
            case R.id.stv_send_baohufu:
            case R.id.iv_send_baohufu:
                if (detail == null || isMe) return;
                Intent intent = new Intent(this, BaohuWindowActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("angel_intro", detail.getUserid());
                intent.putExtra("userId", detail.getUserid());
                startActivityForResult(intent, BAOHU_REQUEST);
                overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BAOHU_REQUEST && resultCode == RESULT_OK) presenter.loadFisherDetail(userId);
    }

    @Override
    public void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
