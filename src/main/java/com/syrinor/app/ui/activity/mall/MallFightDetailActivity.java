/*
 * Shows one 拼团 entry loaded by the id from the launching intent. On success it fills the goods
 * block, then works out how many members are still missing. If members are missing, it starts a
 * per-second countdown from the server's time to the end time. It also shows a reversed horizontal
 * avatar row padded with empty placeholders. bindDetail must store fightInfo, shareInfo and
 * serverTime before the display methods and click handlers read them; needCount stays 0 until
 * refreshStatus runs. The invite button shares the entry while slots remain and opens the goods
 * page once it is full; a failed load closes the screen.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.ShareInfo;
import com.syrinor.app.entity.UserBriefInfo;
import com.syrinor.app.entity.mall.MallFightDetailBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FightDetailRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.adapter.mall.MallFightHeapFisherAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MallFightDetailActivity extends MVPbaseActivity {

    private FightDetailRequest fightPresenter;

    private MallFightHeapFisherAdapter heapAdapter;

    /**
     * Read from AppConstants.EXTRA_ID; 0 when the extra is absent.
     */
    private int fightId;
    private MallFightDetailBean.FightInfo fightInfo;

    private ShareInfo shareInfo;


    /**
     * The server's own current time, used as the countdown start so the device clock does not
     * affect the remaining time.
     */
    private String serverTime;

    /**
     * Remaining seconds, set in refreshStatus and reduced by one on each timer tick.
     */
    private long countdownSeconds;
    private Disposable timerDisposable;

    /**
     * Open slots (limit minus joined); 0 switches the invite button to opening the goods page
     * instead of sharing.
     */
    private int needCount;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.eiv_img)
    EaseImageView mEivImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.constl_goods)
    ConstraintLayout mConstlGoods;
    @BindView(R.id.stv_invite_fisher)
    TextView mStvInviteFisher;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.tv_fight_need_count)
    TextView mTvFightNeedCount;
    @BindView(R.id.stv_day)
    SuperTextView mStvDay;
    @BindView(R.id.stv_hour)
    SuperTextView mStvHour;
    @BindView(R.id.stv_minute)
    SuperTextView mStvMinute;
    @BindView(R.id.stv_second)
    SuperTextView mStvSecond;
    @BindView(R.id.rv_list)
    RecyclerView mRVList;

    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.right_tv)
    TextView mRightTv;

    @Override
    protected BasePresenter createPresenter() {
        // The request helper lives in this field and null goes to the base class.
        fightPresenter =new FightDetailRequest(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_fight_detail;
    }

    @Override
    protected void initView() {
        initIntent();
        initHeapList();
    }

    @Override
    protected void loadData() {

        requestFightDetail();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("拼团详情");
        mRightTv.setText("联系客服");

        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with the fixed "service_account" id.
                ChatActivity.showActivity(activity,"service_account");
            }
        });
    }

    private void initIntent() {
        fightId = getIntent().getIntExtra(AppConstants.EXTRA_ID,0);
    }

    /**
     * The interval runs on the io scheduler and delivers ticks on the main thread. It is bound to
     * DESTROY so it cannot outlive the activity. The first tick arrives after one second, so
     * timerDisposable is already assigned when accept first runs.
     */
    private void startCountdown() {

        // ticks once per second until the remaining time runs out
        timerDisposable= Observable.interval(1, TimeUnit.SECONDS)
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long v) throws Exception {
                        // Once the count reaches zero the subscription disposes itself, which
                        // stops further ticks.
                        if(countdownSeconds<=0){

                            timerDisposable.dispose();
                            return;
                        }
                        // Example: starting at 3, the ticks show 2, 1 and then 0, and the next
                        // tick stops the timer.
                        countdownSeconds-=1L;
                        showCountdown(countdownSeconds);
                    }
                });

    }

    private void shareFight() {

        // shareInfo is only set by bindDetail, so before a successful load, or when the response
        // has no share block, tapping does nothing.
        if(shareInfo ==null){
            return;
        }

        UMShare umShare = new UMShare(this);
        // Sends the current user id and the fixed type 1 along with every field of the response's
        // share block.
        umShare.setShareDataWithUser(AppUtils2.getInstance().getUserId(),1,shareInfo.getUrl(),shareInfo.getTitle(),shareInfo.getText()
                ,shareInfo.getImg(),shareInfo.getMiniweixin_appid(),shareInfo.getMiniweixin_url());
        umShare.show();
    }

    private void refreshStatus() {
        // Example: limit 3 and joined 1 give needCount 2, and the rule text reads "邀请2人".
        needCount = (fightInfo.getLimit_number()- fightInfo.getJoined());
        mTvRule.setText("拼团玩法: 邀请"+(fightInfo.getLimit_number()-1)+"人参团, 人数不足自动退款");
        // Only an exact 0 counts as full; the full branch shows zeros and starts no timer.
        if(needCount ==0){
            mTvFightNeedCount.setText("团员已满，开个新团吧");
            showCountdown(0);
            mStvInviteFisher.setText("重新开团");
        }else {
            mStvInviteFisher.setText("邀请好友来拼团");
            mTvFightNeedCount.setText("哎呀，还差"+needCount+"人拼团成功");
            // Both strings go through the same parser and the difference in milliseconds is
            // divided by 1000. Example: an end time 90 000 ms after server time gives 90 seconds.
            countdownSeconds=(AppUtils2.getInstance().parseDateTimeWithFormat("",fightInfo.getEnd_time())
                    - AppUtils2.getInstance().parseDateTimeWithFormat("", serverTime))/1000;
            // showCountdown is not called here, so the first displayed value appears one second
            // later as countdownSeconds minus one.
            startCountdown();
        }

        showFisherList();
    }

    private void showFisherList() {

        // avatars overlap each other except the last one
        mRVList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childLayoutPosition = parent.getChildAdapterPosition(view);
                if (childLayoutPosition < fightInfo.getLimit_number()-1)               {
                    outRect.left = -SizeUtils.dp2px(15);
                }

            }
        });

        List<UserBriefInfo> fisherList1 = this.fightInfo.getUserlist();
        if(fisherList1 ==null){
            fisherList1 = new ArrayList<>();
        }

        if(fisherList1 !=null&&fisherList1.size()>0){
            // Reverses the list from fightInfo in place, so the bean's own list order changes too.
            Collections.reverse(fisherList1);
        }

        // Same value as needCount, recomputed from fightInfo.
        int needDummyCount1= fightInfo.getLimit_number()- fightInfo.getJoined();

        // empty placeholders for the members still missing
        if(needDummyCount1>0){
            for (int i = 0; i < needDummyCount1; i++) {
                // Placeholders are inserted at index 0, ahead of the real members. Example: limit
                // 3 and joined 1 give [empty, empty, member].
                fisherList1.add(0,new UserBriefInfo());
            }
        }


        // Highlights the last entry, which after the reverse is the first member in the server's
        // order. Example: [empty, empty, member] highlights index 2. An empty list with no
        // placeholders gives -1.
        heapAdapter.setHighlightPosition(fisherList1.size()-1);
        heapAdapter.setNewData(fisherList1);

    }

    /**
     * Splits seconds into days, hours, minutes and seconds, each shown with at least two digits.
     * Example: 90061 gives 1 day (86400), then 3661 left gives 1 hour, then 61 gives 1 minute and
     * 1 second. Zero or negative input shows all "00".
     */
    private void showCountdown(long countdownSeconds) {

        int day=0;
        int hour=0;
        int minute=0;
        int second=0;

        if(countdownSeconds>0){

            day = (int) (countdownSeconds/(24*60*60) );

            long hourLeft = countdownSeconds % (24*60*60);
            hour = (int) (hourLeft/(60*60));

            long minuteLeft = hourLeft%(60*60);
            minute=(int) (minuteLeft/60);

            second =(int) (minuteLeft%60);


        }

        DecimalFormat decimalFormat = new DecimalFormat("00");

        mStvDay.setText(decimalFormat.format(day));
        mStvHour.setText(decimalFormat.format(hour));
        mStvMinute.setText(decimalFormat.format(minute));
        mStvSecond.setText(decimalFormat.format(second));

    }


    private void showGoodsInfo() {

        // Loads the goods image resized to 150 by 150 pixels.
        Glide.with(activity).load(fightInfo.getGoods_img()).override(150,150).into(mEivImg);
        mTvTitle.setText(fightInfo.getGoods_name());

        // Builds the current price in red at size 15 and a 5dp gap. It then adds the
        // struck-through sell price, each prefixed with the RMB string resource.
        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(getResources().getString(R.string.RMB) + fightInfo.getPrice()).setForegroundColor(Color.RED).setFontSize(15, true)
                .appendSpace(SizeUtils.dp2px(5f))
                .append(getResources().getString(R.string.RMB) + fightInfo.getGoods_sell_price()).setStrikethrough()
                .create();

        mTvPrice.setText(spannableStringBuilder);

    }

    /**
     * Reached through the binding class's debounced listeners for the invite and rule views.
     */
    @OnClick({R.id.stv_invite_fisher, R.id.tv_rule})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.stv_invite_fisher:
                // A full entry opens the goods detail page; any other count shares the entry.
                if(needCount == 0){

                    openFishmall(fightInfo.getGoods_id());
                    return;
                }

                shareFight();
                break;
            case R.id.tv_rule:

                // Opens the help link supplied with the entry.
                AppUtils2.openLink(activity,fightInfo.getUrl_help());
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Disposes the timer here as well as through bindUntilEvent, and nulls the field so no
        // stale handle remains.
        if(this.timerDisposable !=null){
            this.timerDisposable.dispose();
            timerDisposable =null;
        }
        super.onDestroy();
    }


    private void initHeapList() {

        // reverseLayout true lays items out from the end side, so adapter index 0 is drawn at the
        // far end of the row.
        mRVList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,true));

        heapAdapter = new MallFightHeapFisherAdapter(R.layout.item_mall_fight_heap);

        mRVList.setAdapter(heapAdapter);

        heapAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserBriefInfo userBriefInfo = heapAdapter.getData().get(position);
                int userId =userBriefInfo.getUserid();
                // Only entries with a positive user id open a profile, so taps on other entries do
                // nothing.
                if(userId>0) FisherDetailActivity.showActivity(activity,String.valueOf(userId));
            }
        });

    }

    private void requestFightDetail() {

        fightPresenter.loadFightDetail(fightId, new RequestContract.ResultCallback<MallFightDetailBean>() {
            @Override
            public void onFailed(MallFightDetailBean data) {

                // Any failed load closes the screen.
                finish(true);
            }

            @Override
            public void onSuccessful(MallFightDetailBean data) {

                bindDetail(data);
            }
        });
    }

    private void bindDetail(MallFightDetailBean data) {

        // These three fields must be set before showGoodsInfo and refreshStatus, which read them.
        this.fightInfo=data.getInfo();
        this.shareInfo=data.getShare();
        this.serverTime=data.getServer_time();
        showGoodsInfo();
        refreshStatus();
    }

    private void openFishmall(int goodsId) {

        Intent mallDetail = new Intent(activity, FishmallDetailActivity.class);
        // The goods page takes the id under the "shopid" key.
        mallDetail.putExtra("shopid", goodsId);
        startActivity(mallDetail);
        smoothEntry();
    }
}
