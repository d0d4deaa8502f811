/*
 * Shows search results for one category, chosen by the integer "type" extra, and pages through
 * them from the search endpoint. initView reads the intent, wires pull-to-refresh, the keyboard
 * search action and the two buttons, builds the adapter for that type, and schedules a first
 * page-1 load. Every request goes through loadPage. Its callback parses the JSON by type and
 * passes the result to handleRefreshResult or handleLoadMoreResult for types 1, 2 and 4, or
 * straight to the adapter for types 6 and 7. For types 1, 2 and 4, a pending load-more shows a
 * footer placeholder item, which the load-more handler strips by keeping only itemtype 0 entries.
 * The keyword, the next page number and the loading flags are shared by these paths.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.JYQBean;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.entity.ServiceBean;
import com.syrinor.app.entity.UserBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.entity.QuestionItem;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.adapter.FisherCircleDynamicAdapter;
import com.syrinor.app.ui.adapter.NearbyStoreAdapter;
import com.syrinor.app.ui.adapter.ReservoirAdapter;
import com.syrinor.app.ui.adapter.SearchServicesAdapter;
import com.syrinor.app.ui.adapter.SearchUserAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.LoadRecyclerView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The LoadRecyclerView calls onLoadListener on this activity when the user scrolls for more.
 */
public class SingleSearchShowActivity extends BaseActivity implements LoadRecyclerView.OnRecyclerLoadListener {
    @BindView(R.id.find_angel_edit)
    EditText mFindAngelEdit;
    @BindView(R.id.recycleview)
    LoadRecyclerView mLoadRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Set when a request is sent and cleared in its callback; no other shown code reads it.
     */
    private boolean loading;
    /**
     * Becomes true after the first response of any kind arrives, and stays true. Footer
     * placeholders are added only after that point.
     */
    private boolean loaded;
    /**
     * Blocks a second load-more while one is in flight. loadPage sets it after sending an isRef
     * request, and the response callback clears it.
     */
    private boolean loadingMore;
    /**
     * The key from the intent. Only initIntent assigns it, so later searches do not change it.
     */
    private String findKey = "";
    /**
     * The term that is actually sent. It starts equal to findKey and is replaced by
     * searchIfChanged.
     */
    private String keyword = "";
    /**
     * The page that the next load-more asks for. Responses set it to the server's (or the
     * requested) page plus one.
     */
    private int pageIndex = 1;
    /**
     * Chooses the adapter, the JSON shape and the handler branch. It is -1 when the extra is
     * absent, and then no adapter is set up.
     */
    private int type;
    public List<ServiceBean.ServiceItem> dataList;
    public List<FisherInfoBean> dataList2;
    public List<QuestionItem> dataList3;
    public List<DynamicFeedItem> dataList4;
    public List<NearbyShopListBean> dataList5;
    SearchServicesAdapter servicesAdapter;
    SearchUserAdapter userAdapter;
    ReservoirAdapter reservoirAdapter;
    FisherCircleDynamicAdapter fisherCircleAdapter;
    NearbyStoreAdapter nearbyStoreAdapter;
    /**
     * Read from preferences by loadLocation. These are empty strings when nothing was stored.
     */
    private String latitude;
    private String longitude;

    /**
     * Must run before anything reads type or findKey.
     */
    private void initIntent() {
        findKey = getIntent().getStringExtra("findkey");
        keyword = findKey;
        type = getIntent().getIntExtra("type", -1);

    }

    /**
     * The 100 ms post also means loadLocation, which runs later in the same initView call, has
     * filled latitude and longitude before the first URL is built.
     */
    private void startRefresh() {
        mSwipeRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
               // The views may have been unbound (unbind nulls them) before the delayed post runs.
               if(mSwipeRefresh==null) return;
                mSwipeRefresh.setRefreshing(true);
                refreshListener.onRefresh();
            }
        }, 100);
    }



    /**
     * One shared instance, so removeCallbacks in onRefresh can cancel a timeout that is still
     * pending.
     */
    private final Runnable refreshTimeout = new RefreshTimeoutTask(this);

    /**
     * A static class holds no implicit reference to the activity. With only a weak one, a runnable
     * still queued on the view does not keep a finished activity reachable.
     */
    public static class RefreshTimeoutTask implements Runnable {

        private WeakReference<SingleSearchShowActivity> activityRef;

        public RefreshTimeoutTask(SingleSearchShowActivity activity) {
            activityRef = new WeakReference<SingleSearchShowActivity>(activity);
        }

        @Override
        public void run() {
            SingleSearchShowActivity activity = activityRef.get();
            if (activity == null) return;
            // Acts only if the spinner is still showing after the delay. A response that already
            // stopped it makes this a no-op.
            if (activity.mSwipeRefresh != null && activity.mSwipeRefresh.isRefreshing()) {
                activity.mSwipeRefresh.setRefreshing(false);
                // loadPage returns without a request when offline, so nothing else stops the
                // spinner. This is where the user learns why.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(activity.getResources().getString(R.string.network_unavailable));
                }
            }
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Every refresh replaces any pending timeout with its own, and a timeout is not
            // cancelled when the response arrives.
            mSwipeRefresh.removeCallbacks(refreshTimeout);
            // The spinner is forced off after 10 seconds at most.
            mSwipeRefresh.postDelayed(refreshTimeout, 10000);
            // Every refresh restarts from page 1, and the results replace the list rather than
            // being appended.
            loadPage(1, false);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_search_show;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initView() {

        // Must run first, because type picks the adapter in initRecycler and findKey
        // fills the edit box.
        initIntent();
        //下拉刷新
        mSwipeRefresh.setOnRefreshListener(refreshListener);
        // The spinner's pull distance ends at one fifth of the display height.
        mSwipeRefresh.setColorSchemeResources(R.color.theme_color);
        mSwipeRefresh.setProgressViewEndTarget(false, AppConstants.DISPLAY_HEIGHT / 5);
        mFindAngelEdit.setText(findKey);
        // Puts the cursor after the prefilled key.
        mFindAngelEdit.setSelection(findKey.length());
        //点击搜索键盘
        mFindAngelEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search. Returning true consumes it, and
                // any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchIfChanged();
                    return true;
                }
                return false;
            }
        });
        // Builds the adapter before startRefresh's delayed load can deliver data into it.
        initRecycler();
        startRefresh();
        loadLocation();
    }

    @OnClick({R.id.find_angel_close, R.id.find_angel_find_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_angel_close:
                finish(true);
                break;
            case R.id.find_angel_find_sure:
                // Behaves the same as the keyboard search action.
                searchIfChanged();
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadListener() {

        // Drops repeat scroll events while a load-more request is still outstanding.
        if (loadingMore) return;
        //上拉加载更多
        loadPage(pageIndex, true);
        //加页脚
        if (!loaded) return;
        // Types 3, 6 and 7 add no placeholder. Types 6 and 7 finish through the adapter's
        // loadMoreComplete in the response callback.
        switch (type) {
            case 1:
                if (!hasFooterService(dataList))
                {
                    dataList.add(new ServiceBean.ServiceItem(1));
                    servicesAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (!hasFooterUser(dataList2))
                {
                    dataList2.add(new FisherInfoBean(1));
                    userAdapter.notifyDataSetChanged();
                }
                break;
            case 3:

                break;
            case 4:
                if (!hasFooterDynamic(dataList4))
                {
                    dataList4.add(new DynamicFeedItem(1));
                    fisherCircleAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posts the original intent key as a sticky event, not the current keyword.
        EventBus.getDefault().postSticky(findKey);
    }

    private void loadLocation() {
        // Location comes from the "SP_LOC_INFO" preference file under the LATITUDE and LONGITUDE
        // keys.
        SPUtils spUtils = SPUtils.getInstance("SP_LOC_INFO");
        latitude = spUtils.getString("LATITUDE", "");
        longitude = spUtils.getString("LONGITUDE", "");
    }

    //刷新
    private void searchIfChanged() {
        // Surrounding spaces are ignored, so a term of " carp " after a search for "carp" sends
        // nothing and leaves the keyboard open.
        String key = mFindAngelEdit.getText().toString().trim();
        if (key.equals(keyword)) return;
        keyword = key;
        hideSoftKeyboard();
        // Only a changed keyword is posted as a sticky event and then reloaded from page 1.
        EventBus.getDefault().postSticky(keyword);
        loadPage(1, false);
    }

    private void initRecycler() {

        mLoadRecyclerView.setOnLoadListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mLoadRecyclerView.setLayoutManager(linearLayoutManager);
        // Types 1 and 2 wrap a list field that the handlers edit and then notify. Types 4, 6 and 7
        // use BaseQuickAdapter subclasses. Type 3 and unknown types set no adapter.
        switch (type) {
            case 1:
                dataList = new ArrayList<>();
                servicesAdapter = new SearchServicesAdapter(this, dataList, "");
                mLoadRecyclerView.setAdapter(servicesAdapter);
                break;
            case 2:

                dataList2 = new ArrayList<>();
                userAdapter = new SearchUserAdapter(this, dataList2);
                mLoadRecyclerView.setAdapter(userAdapter);
                break;
            case 3:
                break;
            case 6:
                dataList3 = new ArrayList<>();
                mLoadRecyclerView.addItemDecoration(new MyDividerItemDecoration(activity,LinearLayoutManager.VERTICAL,R.drawable.touying));
                reservoirAdapter = new ReservoirAdapter(R.layout.item_reservoir_list);
                reservoirAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                     // The clicked position indexes the adapter's own data list, which gives the
                     // id for the detail screen.
                     FieldListBean bean=   reservoirAdapter.getData().get(position);
                     FieldDetailActivity.showActivity(activity,bean.getFishing_id());
                    }
                });
                mLoadRecyclerView.setAdapter(reservoirAdapter);
                break;

            case 4:
                dataList4 = new ArrayList<>();
                mLoadRecyclerView.addItemDecoration(new MyDividerItemDecoration(activity,LinearLayoutManager.VERTICAL,R.drawable.touying));
                fisherCircleAdapter = new FisherCircleDynamicAdapter( R.layout.item_fish_circle);
                mLoadRecyclerView.setAdapter(fisherCircleAdapter);
                fisherCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        DynamicFeedItem item= fisherCircleAdapter.getData().get(position);
                        DynamicDetailActivity.showActivity(activity,item.getAsk_id());
                    }
                });
                break;

            case 7:
                dataList5 = new ArrayList<>();
                mLoadRecyclerView.addItemDecoration(new MyDividerItemDecoration(activity,LinearLayoutManager.VERTICAL,R.drawable.touying));
                nearbyStoreAdapter = new NearbyStoreAdapter(R.layout.item_nearby_store_list);
                mLoadRecyclerView.setAdapter(nearbyStoreAdapter);
                nearbyStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(activity, FishShopDetailActivity.class);
                        // The shop id passed to FishShopDetailActivity comes from the adapter's
                        // data at the clicked position.
                        intent.putExtra("shopid", nearbyStoreAdapter.getData().get(position).getYujudian_id());
                        startActivity(intent);
                        smoothEntry();
                    }
                });
                break;
        }





    }

    /***
     * 只筛选出非footerView
     *
     * @param skillInfoList 数据源
     * @return 筛选后的集合
     */
    private List<QuestionItem> filterNormalItems(List<QuestionItem> skillInfoList) {
        // Keeps only entries with itemtype 0. For [a(0), b(0), footer(1)] the result is a new list
        // [a, b], and the input is left unchanged.
        List<QuestionItem> aList = new ArrayList<>();
        for (QuestionItem bean : skillInfoList) {
            if (bean.itemtype == 0) aList.add(bean);
        }
        return aList;
    }

    /***
     * 只筛选出非footerView
     *
     * @param skillInfoList 数据源
     * @return 筛选后的集合
     */
    private List<DynamicFeedItem> filterNormalDynamics(List<DynamicFeedItem> skillInfoList) {
        List<DynamicFeedItem> aList = new ArrayList<>();
        for (DynamicFeedItem bean : skillInfoList) {
            if (bean.itemtype == 0) aList.add(bean);
        }
        return aList;
    }

    /***
     * 刷新，用新数据替换列表
     *
     * @param baseBean 返回的数据，为null时清空列表
     */
    private void handleRefreshResult( BaseBean baseBean) {
        // A null bean means the request failed, and the list is emptied. Types 6 and 7 never reach
        // this method with data, and for them a null does nothing.
        switch (type) {
            case 1:
                if (baseBean == null) {
                    dataList.clear();
                    servicesAdapter.notifyDataSetChanged();
                    return;
                }
                ServiceBean serviceBean = (ServiceBean) baseBean;
                List<ServiceBean.ServiceItem> list=serviceBean.getList();
                // pageindex is the page the server says it returned. After page 1 comes back
                // non-empty, the next load-more asks for page 2.
                int page = serviceBean.pageindex;
                if (list != null && list.size() >= 1) {
                    // pageIndex moves only when the list is non-empty. An empty result clears the
                    // list but keeps the old value.
                    pageIndex=page+1;
                    dataList.clear();
                    dataList.addAll(list);
                    servicesAdapter.notifyDataSetChanged();
                } else {
                    dataList.clear();
                    servicesAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (baseBean == null) {
                    dataList2.clear();
                    userAdapter.notifyDataSetChanged();
                    return;
                }
                UserBean userBean = (UserBean) baseBean;
                List<FisherInfoBean> list2=userBean.getList();
                int page2 = userBean.pageindex;
                if (list2 != null && list2.size() >= 1) {

                    pageIndex=page2+1;
                    dataList2.clear();
                    dataList2.addAll(list2);
                    userAdapter.notifyDataSetChanged();
                } else {
                    dataList2.clear();
                    userAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                break;
            case 4:
                if (baseBean == null) {
                    dataList4.clear();
                    // The list reaches this adapter only through setNewData. Later load-more calls
                    // edit dataList4 in place and only notify.
                    fisherCircleAdapter.setNewData(dataList4);
                    return;
                }
                JYQBean jyqBean = (JYQBean) baseBean;
                List<DynamicFeedItem> list4=jyqBean.getList();
                // Despite its name, this holds the server's page number, not a size.
                final int size = baseBean.pageindex;
                if (list4 != null && list4.size() >= 1) {
                    pageIndex = size + 1;
                    dataList4.clear();
                    dataList4.addAll(list4);
                } else {
                    dataList4.clear();
                }
                // Either branch hands over the same dataList4, now holding the new page or
                // nothing.
                fisherCircleAdapter.setNewData(dataList4);
                break;
        }
    }

    /***
     * 加载更多，筛选出非footerView并添加新数据
     *
     * @param baseBean 返回的数据，为null时只去掉footerView
     */
    private void handleLoadMoreResult(BaseBean baseBean) {
        switch (type) {
            case 1:
                if (baseBean == null) {
                    // On failure, only the footer placeholder is removed, and the existing items
                    // stay.
                    List<ServiceBean.ServiceItem> serviceItems = filterNormalServices(dataList);
                    dataList.clear();
                    dataList.addAll(serviceItems);
                    servicesAdapter.notifyDataSetChanged();
                    ToastUtils.showShort("没有更多数据了");
                    return;
                }
                ServiceBean serviceBean = (ServiceBean) baseBean;
                List<ServiceBean.ServiceItem> serviceItems = serviceBean.getList();
                int page = serviceBean.pageindex;
                List<ServiceBean.ServiceItem> aList = filterNormalServices(dataList);
                // Unlike a refresh, load-more advances pageIndex even when the page is empty. A
                // reply with pageindex 3 and no items sets it to 4.
                pageIndex=page+1;
                // Old items without the footer come first, then the new page, so order is kept.
                if (serviceItems != null && serviceItems.size() >= 1) {

                    aList.addAll(serviceItems);
                    dataList.clear();
                    dataList.addAll(aList);
                } else {
                    dataList.clear();
                    dataList.addAll(aList);
                    ToastUtils.showShort("没有更多数据了");
                }
                servicesAdapter.notifyDataSetChanged();
                break;
            case 2:
                if (baseBean == null) {
                    List<FisherInfoBean> list = filterNormalUsers(dataList2);
                    dataList2.clear();
                    dataList2.addAll(list);
                    userAdapter.notifyDataSetChanged();
                    ToastUtils.showShort("没有更多数据了");
                    return;
                }
                UserBean userBean = (UserBean) baseBean;
                List<FisherInfoBean> list2 = userBean.getList();
                int page2 = userBean.pageindex;
                List<FisherInfoBean> l = filterNormalUsers(dataList2);
                pageIndex=page2+1;
                LogUtils.e(pageIndex+","+l.size());
                if (list2 != null && list2.size() >= 1) {

                    l.addAll(list2);
                    dataList2.clear();
                    dataList2.addAll(l);
                } else {
                    dataList2.clear();
                    dataList2.addAll(l);
                    LogUtils.e("size:"+l.size());
                    ToastUtils.showShort("没有更多数据了");
                }
                userAdapter.notifyDataSetChanged();
                break;
            case 3:
                break;
            case 4:

                if (baseBean == null) {
                    List<DynamicFeedItem> l2 = filterNormalDynamics(dataList4);
                    dataList4.clear();
                    dataList4.addAll(l2);
                    fisherCircleAdapter.notifyDataSetChanged();
                    ToastUtils.showShort("没有更多数据了");
                    return;
                }
                JYQBean jyqBean = (JYQBean) baseBean;
                List<DynamicFeedItem> list4 = jyqBean.getList();
                int page4 = baseBean.pageindex;
                List<DynamicFeedItem> aList3 = filterNormalDynamics(dataList4);
                pageIndex=page4+1;
                // The footer is removed in both branches because aList3 holds only the itemtype 0
                // entries.
                if (list4 != null && list4.size() >= 1) {

                    aList3.addAll(list4);
                    dataList4.clear();
                    dataList4.addAll(aList3);
                } else {
                    dataList4.clear();
                    dataList4.addAll(aList3);
                    ToastUtils.showShort("没有更多数据了");
                }
                fisherCircleAdapter.notifyDataSetChanged();
                break;
        }
    }


    /***
     * 检查是否有footer，有返回true，没有返回false
     *
     * @param dataList 数据源
     */
    private boolean hasFooterItem(List<QuestionItem> dataList) {
        // True on the first entry with itemtype 1. An empty list gives false.
        for (QuestionItem itemBean : dataList) {
            //如果相同返回true
            if (itemBean.itemtype == 1) return true;
        }
        return false;
    }


    private void loadPage(final int currentpage, final boolean isRef) {
        // Offline calls send nothing, and the flags stay as they were. The refresh timeout then
        // stops the spinner and shows the network message.
        if (!NetworkUtils.isConnected()) {
            return;
        }



        // Captures the keyword this request was built with, so the callback can tell whether the
        // user searched again meanwhile.
        final String requestKeyword = keyword;
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject data) {

                loading=false;
                // After unbind the view fields are null. Returning here avoids touching views on a
                // finished screen, but leaves loaded and loadingMore unchanged.
                if(mSwipeRefresh==null) return;
                // Any response, including one that is later discarded, stops both spinners and
                // clears loadingMore.
                loaded=true;
                loadingMore=false;
                mSwipeRefresh.setRefreshing(false);
                mLoadRecyclerView.finishLoading();
                if(data==null) return;
                // A load-more page from an old keyword is dropped so it is not appended to the new
                // results. Refresh responses are not checked.
                if (isRef && !keyword.equals(requestKeyword)) return;
                try {
                    JSONArray jsonArr = null;
                    JSONObject infoObject = null;
                    // errcode is compared as text, so both a number 200 and the string "200" pass.
                    String result = data.get("errcode").toString();
                    if (result.equals("200")) {
                        // Types 6 and 7 get info as a JSON array. The others get an object that
                        // holds a paged list.
                        if (type == 6 || type == 7) {
                            jsonArr = data.getJSONArray("info");
                        } else {
                            infoObject = data.getJSONObject("info");
                        }

                        Gson gson = new Gson();

                        switch (type) {
                            case 1:
                                ServiceBean serviceBean = gson.fromJson(infoObject.toString(), ServiceBean.class);
                                // A null bean returns before any handler runs, so the footer
                                // placeholder from onLoadListener stays in place.
                                if (serviceBean == null) return;
                                if (isRef) {
                                    handleLoadMoreResult(serviceBean);
                                } else {
                                    handleRefreshResult( serviceBean);
                                }
                                break;
                            case 2:
                                UserBean userBean = gson.fromJson(infoObject.toString(), UserBean.class);
                                if (userBean == null) return;
                                if (isRef) {
                                    handleLoadMoreResult(userBean);
                                } else {
                                    handleRefreshResult( userBean);
                                }
                                break;

                            case 4:

                                    JYQBean jyqBean = gson.fromJson(infoObject.toString(), JYQBean.class);
                                    if (jyqBean == null) return;
                                    if (isRef) {
                                        handleLoadMoreResult(jyqBean);
                                    } else {
                                        handleRefreshResult( jyqBean);
                                    }

                                break;

                            case 6:
                                Type fieldListType = new TypeToken<List<FieldListBean>>() {
                                }.getType();
                                // TypeToken keeps the generic element type, so Gson builds
                                // FieldListBean items and not raw maps.
                                List<FieldListBean> fields = gson.fromJson(jsonArr.toString(), fieldListType);
                                if (fields == null) return;
                                // For these two types pageIndex becomes the requested page plus
                                // one. The server's page number is not
                                // used.
                                pageIndex = currentpage + 1;
                                if (isRef) {
                                    reservoirAdapter.addData(fields);
                                } else {
                                    // The empty view is installed only once, the first time a
                                    // refresh comes back empty.
                                    if(fields.size()==0&&reservoirAdapter.getEmptyViewCount()==0){
                                        AppUtils2.getInstance().setEmptyView(activity,reservoirAdapter,"没有搜到钓场信息~");
                                    }
                                    reservoirAdapter.setNewData(fields);
                                }
                                reservoirAdapter.loadMoreComplete();
                                break;
                            case 7:
                                Type shopListType = new TypeToken<List<NearbyShopListBean>>() {
                                }.getType();
                                List<NearbyShopListBean>shopBeans=gson.fromJson(jsonArr.toString(), shopListType);
                                if(shopBeans==null) return;
                                pageIndex = currentpage + 1;
                                if (isRef) {
                                    nearbyStoreAdapter.addData(shopBeans);
                                } else {
                                    // Unlike type 6, the empty view is installed on the first
                                    // refresh whatever the result size.
                                    if(nearbyStoreAdapter.getEmptyViewCount()==0) {
                                        AppUtils2.getInstance().setEmptyView(activity, nearbyStoreAdapter, "没有搜到渔具店信息~");
                                    }
                                    nearbyStoreAdapter.setNewData(shopBeans);
                                }
                                nearbyStoreAdapter.loadMoreComplete();
                                break;

                        }

                    } else {
                        // Any other errcode shows the server's errmsg after the Login_failed
                        // string, and the list is left untouched.
                        String errmsg = data.get("errmsg").toString();
                        Toast.makeText(SingleSearchShowActivity.this, getString(R.string.Login_failed) + errmsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {


                    // A missing key or a bad cast lands here. Passing null makes types 1, 2 and 4
                    // clear the list on refresh or drop the footer on load-more.
                    if (isRef) {
                        handleLoadMoreResult((BaseBean) null);
                    } else {
                        handleRefreshResult((BaseBean) null);
                    }
                    LogUtils.e(e.getLocalizedMessage());
                }
            }
        };
        String authKey = AppUtils2.getAuthKey();
        // The request carries the type, the page and the current keyword, plus the stored
        // location, which may be empty strings.
        String url = ApiUrls.getInstance().getSearchListUrl(this, authKey, String.valueOf(type), String.valueOf(currentpage), keyword, latitude, longitude);
        LogUtils.e("SingleSearchList-mType :" + type + "," + url);

        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, callback, false));
        // These flags are set only after the request is handed off and are cleared by the
        // callback.
        loading = true;
        if (isRef) loadingMore = true;
    }

    private List<ServiceBean.ServiceItem> filterNormalServices(List<ServiceBean.ServiceItem> datas) {
        List<ServiceBean.ServiceItem> dataList = new ArrayList<>();
        for (ServiceBean.ServiceItem item : datas) {
            // Same filtering as the other filterNormal methods: only itemtype 0 entries are kept,
            // in order.
            if (item.itemtype == 0) dataList.add(item);
        }
        return dataList;
    }


    private boolean hasFooterDynamic(List<DynamicFeedItem> dataList) {
        // Finds a footer placeholder for type 4. Without this check, repeated scroll events would
        // stack several placeholders.
        for (DynamicFeedItem itemBean : dataList) {
            //如果相同返回true
            if (itemBean.itemtype == 1) return true;
        }
        return false;
    }


    private boolean hasFooterService(List<ServiceBean.ServiceItem> dataList) {
        // Same footer check for type 1, which onLoadListener uses.
        for (ServiceBean.ServiceItem itemBean : dataList) {
            //如果相同返回true
            if (itemBean.itemtype == 1) return true;
        }
        return false;
    }

    private List<FisherInfoBean> filterNormalUsers(List<FisherInfoBean>  userBeans) {
        List<FisherInfoBean> dataList = new ArrayList<>();
        for (FisherInfoBean userBean : userBeans) {
            // Drops the footer placeholder, and any other non-zero itemtype, from the type 2 list.
            if (userBean.itemtype == 0) dataList.add(userBean);
        }
        return dataList;
    }

    private boolean hasFooterUser( List<FisherInfoBean> dataList) {
        // Same footer check for type 2. An empty list gives false.
        for (FisherInfoBean itemBean : dataList) {
            //如果相同返回true
            if (itemBean.itemtype == 1) return true;
        }
        return false;
    }
}
