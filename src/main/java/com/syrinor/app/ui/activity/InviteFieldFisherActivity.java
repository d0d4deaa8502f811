/*
 * Lists fishers for the fishId passed in the intent, page by page, and lets the user invite those
 * not yet invited. createPresenter builds the FishingDataRequest used both for the paged fisher
 * query and for the invite call. loadData with false restarts at page 1 and serves the initial
 * load, while the adapter's load-more listener calls it with true for the next page. showData
 * feeds each result into the adapter and advances mIndex, the page counter held by the base class.
 * Each row binds one FisherInfoBean and maps its status to the button's label and colour.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingDataRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class InviteFieldFisherActivity extends MVPbaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mRVFisher;

    private FishingDataRequest fishingDataRequest;

    /**
     * Read from the "fishid" extra, defaulting to 0, and sent with every list and invite request.
     */
    private int fishId ;

    private BaseQuickAdapter<FisherInfoBean, BaseViewHolder> adapter;

    /**
     * Builds fishingDataRequest here and returns null instead of a presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        fishingDataRequest=new FishingDataRequest(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    private void initIntent() {
        fishId = getIntent().getIntExtra("fishid", 0);
    }

    private void showData(List<FisherInfoBean> list) {
        // An empty result clears the list when it is page 1; otherwise it tells the adapter that
        // no more pages exist.
        if(list.size()==0){
            if(mIndex==1){
                adapter.setNewData(null);
            }else {
                adapter.loadMoreEnd(false);
            }
        }else {
            // The test uses mIndex before incrementing it. A first load with mIndex 1 replaces the
            // data and leaves mIndex at 2, so the next load-more asks for page 2 and appends its
            // rows.
            if(mIndex++==1){
                adapter.setNewData(list);
            }else{
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("邀请钓友");
    }

    @Override
    protected void initView() {
        initIntent();
        initFisherList();
    }

    @Override
    protected void loadData() {
        // Shows the refresh spinner before the first-page request; both callbacks hide it again.
        swipeRefreshLayout.setRefreshing(true);
        loadData(false);
    }

    private void initFisherList() {
        mRVFisher.setLayoutManager(new LinearLayoutManager(this));
        mRVFisher.addItemDecoration(new MyDividerItemDecoration(activity,LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        adapter=new BaseQuickAdapter<FisherInfoBean, BaseViewHolder>(R.layout.item_invite_fisher) {
            @Override
            protected void convert(BaseViewHolder helper, final FisherInfoBean item) {
                ImageView eiv_head= helper.getView(R.id.eiv_head);
                TextView tv_lv_label= helper.getView(R.id.tv_lv_label);
                ImageView iv_label= helper.getView(R.id.iv_label);
                TextView tv_name= helper.getView(R.id.tv_name);
                TextView stv_fish_age= helper.getView(R.id.stv_fish_age);
                TextView stv_fish_honor= helper.getView(R.id.stv_fish_honor);
                TextView tv_location= helper.getView(R.id.tv_location);
                final SuperTextView stv_invite= helper.getView(R.id.stv_invite);
                //绑定数据
                Glide.with(activity)
                        .load(item.getHeadimg())
                        .asBitmap()
                        .placeholder(R.drawable.un_login_head)
                        .error(R.drawable.un_login_head)
                        .override(150, 150)
                        .into(eiv_head);
                tv_lv_label.setText("Lv" + item.getLevel());
                // Both branches set visibility, so a recycled row never keeps the label or name
                // colour of its previous item; this applies to the VIP colour below as well.
                if (item.getChuanbo() == 1) {
                    iv_label.setVisibility(View.VISIBLE);
                } else {
                    iv_label.setVisibility(View.GONE);
                }
                if (item.getIs_vip() == 1) {
                    tv_name.setTextColor(Color.RED);
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.color_desc));
                }
                tv_name.setText(item.getNickname());
                stv_fish_age.setText("钓龄" + item.getDiaoling() + "年");
                stv_fish_honor.setText(item.getHonor());
                tv_location.setText(item.getCityname());
                // Status 0, 1 and 2 get fixed labels and colours. Every other value gets the
                // invite label in the theme colour, which also tints the stroke.
                final int smStatus = item.getStatus();
                String text;
                int color= getResources().getColor(R.color.theme_color);
                switch (smStatus){
                    case 0:
                        text="待通过";
                         color= getResources().getColor(R.color.color_status_orange);
                        break;
                    case 1:
                        text="已关注";
                        color= Color.GRAY;
                        break;
                    case 2:
                        text="已拒绝";
                        color= Color.RED;
                        break;
                    default:
                        text="邀请TA";
                        break;
                }
                stv_invite.setText(text);
                stv_invite.setTextColor(color);
                stv_invite.setStrokeColor(color);
                stv_invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only status -1 sends an invite; a tap on any other row does nothing.
                        if(smStatus==-1){
                            //发送邀请
                            sendInvite(item.getUserid());
                        }
                    }
                });
                eiv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the fisher's detail screen, passing the user id as a string.
                        FisherDetailActivity.showActivity(activity,String.valueOf(item.getUserid()));
                    }
                });
            }
        };
        // Attached to mRVFisher so that the adapter calls loadData(true) when the list reaches its
        // end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        },mRVFisher);
        mRVFisher.setAdapter(adapter);
    }

    /**
     * tag true means load more and keeps the current page in mIndex; tag false restarts from page
     * 1.
     */
    protected void loadData(final boolean tag) {
       if (!tag) {
           mIndex = 1;
       }
       fishingDataRequest.loadFisherInfo(fishId, mIndex, new RequestContract.ResultCallback<BaseBean>() {
           @Override
           public void onFailed(BaseBean model) {
               // When swipeRefreshLayout is null the callback returns at once, leaving the adapter
               // and toast untouched.
               if(null==swipeRefreshLayout){
                   return;
               }
               swipeRefreshLayout.setRefreshing(false);
               // Only a load-more call puts the adapter into its failed state; a failed refresh
               // just stops the spinner and shows the toast.
               if (tag) {
                   adapter.loadMoreFail();
               }
               AppUtils2.getInstance().showResultToast(model);
           }

           @Override
           public void onSuccessful(BaseBean model) {
               if(null==swipeRefreshLayout){
                   return;
               }
               swipeRefreshLayout.setRefreshing(false);
               // model.list is cast, unchecked, to a list of FisherInfoBean.
               showData((List<FisherInfoBean>) model.list);
           }
       });
    }

    private void sendInvite(int userId) {
        // Invites userId to fishId. The list is not reloaded, so the row keeps its old status
        // until the next refresh.
        fishingDataRequest.loadList(fishId, userId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean model) {
                AppUtils2.getInstance().showResultToast(model);
            }

            @Override
            public void onSuccessful(BaseBean model) {
                String errmsg = model.errmsg;
                // A successful reply with a non-empty errmsg shows that message instead of the
                // default confirmation.
                if (TextUtils.isEmpty(errmsg)) {
                    ToastUtils.showShort("已成功发出邀请");
                } else {
                    ToastUtils.showShort(errmsg);
                }
            }

        });
    }
}
