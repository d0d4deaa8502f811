/*
 * Shows a paged list of users in a RecyclerView, with a sort header, lazy loading of further pages
 * and a follow button on each row. The arguments are read once in initView: the type picks the
 * header layout and decides whether the stored city is used, and the position decides whether
 * requests filter by city. Every load goes through requestList, whose callbacks end in
 * onListLoaded: the lazy first load, a sort choice, a load-more callback and a home-refresh
 * EventBus event. onListLoaded then advances pageNum, the page number all of these paths share.
 * sortIndex and cityCode are also kept between requests, so a refresh reuses the current choice.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.LazyFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.UserInfo;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.HomeRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.TeamBannerListActivity;
import com.syrinor.app.ui.adapter.FisherServiceListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 大师列表页面
 */
public class FisherHomeFragment extends LazyFragment {

    /**
     * Read from the "type" argument. 2 selects the recommend header and turns off the city lookup,
     * 1 shows the header title, and any other value shows the plain header.
     */
    private int fragmentType;//参数 type

    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    private CustomLinearLayoutManager layoutManager;

    private FisherServiceListAdapter adapter;
    private HomeRequest homeRequest;
    /**
     * The next page to request. It is reset to 1 for each fresh load and replaced by the value
     * loadPageData returns after a response with a list; a failed load leaves it as it is.
     */
    private int pageNum;
    /**
     * -1 means no sort has been chosen yet: no label is restored, and requestList sends 0 instead.
     */
    private int sortIndex=-1;//当前的排序idx
    private String cityCode;//城市编号前4位加00, 否则为0
    /**
     * One instance is reused and posted again after every list response, with its mStr set to
     * TYPE_REFRESH each time.
     */
    private KeyValueHolder refreshEvent= new KeyValueHolder<>();

    /**
     * 首页刷新事件
     */
    @Subscribe
    public void onEventBus(KeyValueHolder keyValue) {
        if (null==keyValue) return;
        try{
            // Only HOME_REFRESH is acted on; a null mStr fails the equals check, so an event that
            // carries only a map is ignored.
            if (!TextUtils.isEmpty(keyValue.mStr)||keyValue.getMap()!=null) {
                if (MainActivity.HOME_REFRESH.equals(keyValue.mStr)) {
                    // Skipped while the fragment is not visible to the user; the reload restarts
                    // at page 1 with the current sort index.
                    if (getUserVisibleHint()){
                        loadCityCode();
                        requestList(sortIndex,pageNum=1);//自行刷新当前的排序
                    }
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * 加载城市code
     */
    private void loadCityCode(){
        // This is the only place cityCode is assigned, so with location off (type 2) it stays
        // null.
        if (!locationEnabled){
            return;
        }
        String cityCountyIdString = SPUtils.getInstance("SP_LOC_INFO")
                .getString("CITY_COUNTY_ID", "430104");//兜底code
        // Keeps the first four characters and appends "00", so the fallback "430104" becomes
        // "430100"; a stored value of four characters or fewer gives "0".
        if (cityCountyIdString.length()>4){//截取前4位 00
            cityCode = cityCountyIdString.substring(0, 4) + "00";
        }else{
            cityCode="0";
        }
    }
    /**
     * 参数 position, 为1时不按城市筛选
     */
    private int position =  1;
    @Override
    protected void initView() {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        sortOptions = Arrays.asList("综合推荐","帮助人数","好评率","最近在线","经验值","最新注册");
        // readArguments must run before setupRecycler, because the adapter constructor reads
        // position and addHeaderFilter reads fragmentType.
        readArguments();
        setupRecycler();

        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSimpleRecycle.scrollToPosition(0);
            }
        });
    }

    private boolean initialized = true;
    private boolean locationEnabled = true;

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fisher_home;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void setupRecycler() {
        layoutManager = new CustomLinearLayoutManager(context);
        mSimpleRecycle.setLayoutManager(layoutManager);
        // Created before addHeaderFilter, which adds its header view to this adapter.
        adapter = new FisherServiceListAdapter(R.layout.item_fish_service,position!=1,true);

        addHeaderFilter();

        mSimpleRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager l=(LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns -1 when no item is fully visible, and then the button keeps its state.
                // From index 6 onward, counting the header row, the back-to-top button is shown.
                int first = l.findFirstCompletelyVisibleItemPosition();
                if (first<0) return;
                if (first>5){
                    mIvToTop.setVisibility(View.VISIBLE);
                }else{
                    mIvToTop.setVisibility(View.INVISIBLE);
                }
            }
        });

        //子控件点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Follow button: sends an addFriend request for that row's user id on the io
                // scheduler and handles the result on the main thread, where views may be touched.
                if (view.getId() == R.id.stv_is_fav) {//关注
                    UserInfo item=FisherHomeFragment.this.adapter.getData().get(position);
                    RetrofitClient.getService()
                            .addFriend(String.valueOf(item.getUserid()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new ResultObserver<BaseBean>() {
                                @Override
                                public void loadError(BaseBean bean) {
                                    AppUtils2.getInstance().showResultToast(bean);
                                }
                                @Override
                                public void loadSucessful(BaseBean bean) {
                                    // On success the same row is marked as followed and the whole
                                    // list is redrawn; on failure only a toast shows the server
                                    // result and the row is unchanged.
                                    FisherHomeFragment.this.adapter.getData().get(position).setIs_fav(true);
                                    FisherHomeFragment.this.adapter.notifyDataSetChanged();
                                }
                            });
                }
            }
        });

        AppUtils2.getInstance().setGlideScrollListener(activity,mSimpleRecycle);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page held in pageNum, which onListLoaded advanced after the
                // previous page arrived.
                requestList(sortIndex,pageNum);
            }
        }, mSimpleRecycle);

        mSimpleRecycle.setAdapter(adapter);
    }

    TextView sortText;
    private List<String> sortOptions;
    private void addHeaderFilter() {
        View headerView;
        if (fragmentType==2){
            headerView=View.inflate(getActivity(), R.layout.item_head_fisher_filter_1,null);
            headerView.findViewById(R.id.tv_recommend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRecommendDialog();
                }
            });
            adapter.setHideUpdateTime(false);
        }else {
            headerView = View.inflate(getActivity(), R.layout.item_head_fisher_filter, null);
            TextView tvTitle = headerView.findViewById(R.id.tv_title);
            if (fragmentType==1){
                tvTitle.setVisibility(View.VISIBLE);
            }
        }
        // Both header layouts must contain tv_sort, because its click listener is set without a
        // null check.
        sortText=headerView.findViewById(R.id.tv_sort);
        sortText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortPopup();
            }
        });
        adapter.addHeaderView(headerView);
        // Keeps the header, and with it the sort control, shown together with the empty view when
        // the list has no data.
        adapter.setHeaderAndEmpty(true);
    }

    private void showSortPopup() {
        // A new popup and adapter are built on every tap, so the check mark reflects the current
        // sortIndex.
        EasyPopup popup=new EasyPopup(context)
                .setContentView(R.layout.item_recycler,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setBackgroundDimEnable(true)
                .createPopup();
        popup.showAsDropDown(sortText);
        RecyclerView recyclerView= (RecyclerView) popup.getView(R.id.simple_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(context,DividerItemDecoration.VERTICAL
                ,R.drawable.shape_split_line_gray));
        BaseQuickAdapter<String,BaseViewHolder> mAdapter=
                new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_sex_choice){
                    @Override
                    protected void convert(BaseViewHolder item, String data) {
                        // The popup list has no header, so the layout position equals the index in
                        // sortOptions; it is captured at bind time for the click handler below.
                        int layoutPosition = item.getLayoutPosition();
                        ((TextView) item.getView(R.id.filter_name)).setText(data);
                        item.setOnClickListener(R.id.rl_filter_contain,(v)->{
                            //更新排序条件
                            FisherHomeFragment.this.sortIndex=layoutPosition;
                            FisherHomeFragment.this.sortText.setText(data);
                            // Choosing an option, even the current one, restarts from page 1 with
                            // the new index.
                            requestList(sortIndex, pageNum = 1);
                            popup.dismiss();
                        });
                        if (layoutPosition==sortIndex){
                            item.setVisible(R.id.filter_check,true);
                        }else{
                            item.setVisible(R.id.filter_check,false);
                        }
                    }
                };
        mAdapter.setNewData(sortOptions);
        recyclerView.setAdapter(mAdapter);
    }



    @Override
    public void onDestroy() {
        // Clears sticky events on the whole default bus, not only for this fragment, then
        // unregisters before the base teardown.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public void onListLoaded(BaseBean result) {
        refreshEvent.mStr=MainActivity.TYPE_REFRESH;
        // Posted first, so listeners receive TYPE_REFRESH on success and on failure alike.
        EventBus.getDefault().post(refreshEvent);
        if (result==null){
            // A failed request or a missing list marks load-more as failed and leaves pageNum
            // unchanged, so the next load-more asks for the same page again.
            adapter.loadMoreFail();
            return;
        }
        List<UserInfo> list=result.list;
        if (list==null){
            adapter.loadMoreFail();
            return;
        }

        // Only a non-empty first page scrolls to the top; later pages are appended without moving
        // the list.
        if (list.size()>0&&pageNum==1){
            mSimpleRecycle.scrollToPosition(0);//新数据滑到0的位置
        }
        // Passes the message to use for an empty result; the page number it returns is stored for
        // the next load-more.
        pageNum=AppUtils2.getInstance().loadPageData(activity,adapter,list,pageNum,"还没有钓客数据哦");


    }

    @BindView(R.id.iv_totop)
    ImageView mIvToTop;
    @Override
    protected void onLazyLoad() {
        loadCityCode();//重新读取城市code
        // Restores the sort label from sortIndex; sortText exists only after initView has built
        // the header.
        if (sortIndex>=0){
            sortText.setText(sortOptions.get(sortIndex));
        }
        requestList(sortIndex,pageNum=1);
    }
    private void readArguments() {
        Bundle bundle = getArguments();
        // getArguments() must not be null here; a missing "position" gives -1 and a missing "type"
        // gives 0.
        position = bundle.getInt("position", -1);
        fragmentType = bundle.getInt("type",0);
        if (fragmentType  == 2 ){//type 2 不需要初始化城市信息
            locationEnabled=false;
        }

    }

    /**
     * @param createTime 排序下标, 小于0时按0处理
     * @param pager 页码
     */
    public void requestList(int createTime, int pager){
        // Shadows the field: position 1 sends an empty city code, and any other position sends the
        // stored cityCode, which stays null for type 2.
        String cityCode = position==1?"":this.cityCode;
        // Created on the first request and reused afterwards; the host activity must be a
        // BaseActivity.
        if (null==homeRequest){
            homeRequest=new HomeRequest(((BaseActivity)getActivity()));
        }
        // A negative sort index, such as the initial -1, is sent as 0.
        if (createTime<0){
            createTime=0;
        }
        homeRequest.loadOrderedList(createTime,-1,-1,0, cityCode, position, pager,new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                // Both callbacks stop the swipe refresh spinner if it is running; the failure path
                // passes null, so onListLoaded reports a load-more failure.
                if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                onListLoaded(null);
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                onListLoaded(bean);
            }
        });
    }

    /**
     * Adds a header with two buttons. One opens FragmentContainerActivity with a title and
     * FisherRankHomeFragment as the "type" extra; the other opens TeamBannerListActivity. Each
     * calls smoothEntry after starting.
     */
    private void addRankHeader(){
        View view=android.view.View.inflate(activity, R.layout.item_rank_double,null);
        android.view.View stv_fisher_rank=view.findViewById(R.id.stv_fisher_rank);
        android.view.View stv_team_rank=view.findViewById(R.id.stv_team_rank);
        stv_fisher_rank.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent=new Intent(activity, FragmentContainerActivity.class);
                intent.putExtra("title","大师排行榜");
                intent.putExtra("type", FisherRankHomeFragment.class);
                startActivity(intent);
                smoothEntry();
            }
        });
        stv_team_rank.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent=new Intent(activity, TeamBannerListActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });
        adapter.addHeaderView(view);
    }

    private void showRecommendDialog(){
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.item_wx_hint,false)
                .autoDismiss(true)
                .build();
        // Shown before the custom view's title, content and close button are filled in; the close
        // button dismisses the dialog.
        dialog.show();
        View v=dialog.getCustomView();
        TextView tvTitle=v.findViewById(R.id.tv_title);
        TextView tvContent=v.findViewById(R.id.tv_content);
        View stvClose=v.findViewById(R.id.stv_close);
        tvTitle.setText("获得推荐");
        tvContent.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        tvContent.setText(getResources().getString(R.string.fisher_recommend_txt_hint));
        stvClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dialog.dismiss();
            }
        });
    }
}
