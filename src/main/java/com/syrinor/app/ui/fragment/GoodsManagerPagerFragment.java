/*
 * Shows one tab of a seller's goods list and lets the user page through items, check rows, delete
 * the checked ones and move an item to another status. `newInstance` stores a zero-based tab
 * index, and `initView` turns it into the 1-based `tabType` used in every request and label.
 * `loadGoods` fetches pages from `getShopList` and feeds the `BaseQuickAdapter`. Sticky
 * `KeyValueHolder` events from EventBus set the `checkMode` and `deleteRequested` flags, which
 * `convert` acts on during the next rebind. Status changes and deletes go through the adapter's
 * own request helpers, which either remove the row or reload page 1.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.GoodsShowData;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.activity.PublishEquipmentActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class GoodsManagerPagerFragment extends BaseFragment {
    /**
     * 1-based tab: 1 for the first tab's items, 2 for the second, 3 for the third, where edit and
     * status buttons are hidden; it is the `t` argument plus 1.
     */
    int tabType;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;
    private TextView noDataText;
    boolean isLoadPending ;

    /**
     * Page to ask for on the next load-more, set from the server's `pageindex` after every
     * successful load.
     */
    int nextPage;
    /**
     * Set by a "delete" event and cleared by the first `convert` call that sends the delete
     * request.
     */
    private boolean deleteRequested;
    private int eventType;
    //全选是1，全不是2
    int checkMode;
    /**
     * Stays true until `initView` has built the adapter, so `setUserVisibleHint` cannot start a
     * load before the views exist.
     */
    private boolean initialLoadPending = true;
    /**
     * Rebound to the adapter's list after each load so both refer to the same items.
     */
    List<GoodsShowData.ShopItem> goodsList = new ArrayList<>();
    private GoodsManagerAdapter adapter;

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void EventBus(KeyValueHolder event) {
        String mStr = event.mStr;
        eventType = event.mInt;
        if ("edit".equals(mStr)) {
            loadGoods(false,tabType,1);
            return;
        }
        if (eventType != tabType - 1) return;
        if (TextUtils.isEmpty(mStr)) return;
        switch (mStr) {
            case "isChecked":
                checkMode = 1;
                break;
            case "unChecked":
                checkMode = 2;
                break;
            case "delete":
                // A delete is only armed when there are rows to bind, since `convert` is where the
                // checked ids are collected.
                deleteRequested = adapter != null && !adapter.getData().isEmpty();
                break;
        }
        LogUtils.e("all:" + checkMode+".mAdapter:"+(adapter==null));
        // The flags set above are only consumed inside convert, so nothing happens until a row is
        // rebound; with an empty list the check mode stays set and a delete is dropped.
        if (adapter != null) adapter.notifyDataSetChanged();
    }


    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadGoods(false,tabType,1);
        }
    };

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the list layout here and keeps the views that `initView` and the load callbacks
        // need.
        View view = inflater.inflate(R.layout.item_recycler_list, container, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_circle);
        noDataLayout = (LinearLayout) view.findViewById(R.id.nodata_new);
        noDataText = (TextView) view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    protected void loadData() {
        loadGoods(false,tabType,1);
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A tab that becomes visible again reloads page 1, but only after `initView` has run.
        if (isVisibleToUser&&!initialLoadPending){
            loadData();
        }
    }

    @Override
    protected void initView() {
        // `getArguments()` must hold the `t` set by `newInstance`; with `t` = 0 this tab is
        // `tabType` 1.
        tabType = getArguments().getInt("t")+1;
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setColorSchemeResources(R.color.theme_color);
        // The pull indicator stops at one fifth of the display height.
        refreshLayout.setProgressViewEndTarget(false, AppConstants.DISPLAY_HEIGHT/5);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GoodsManagerAdapter(R.layout.item_my_goods_manager,goodsList);
        recyclerView.setAdapter(adapter);
        // Load-more is turned off while the first page does not fill the screen, so a short list
        // does not trigger `onLoadMoreRequested` on its own.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadGoods(true,tabType,nextPage);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(context, EquipmentDetailActivity.class);
                // The detail screen gets the shop id as an int, while `startEditActivity` passes
                // it as a string.
                intent.putExtra("shopid",Integer.parseInt(GoodsManagerPagerFragment.this.adapter.getData().get(position).getShop_id()));
                startActivity(intent);
                smoothEntry();

            }
        });
        initialLoadPending = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard avoids a second registration, which EventBus rejects; registering also
        // delivers the latest sticky `KeyValueHolder` at once.
        if (!EventBus.getDefault().isRegistered(this))EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        LogUtils.e("onDestroy : " + tabType);
        // Clears sticky events of every type on the default bus, so a later fragment is not handed
        // an old check or delete command.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data reloads page 1, whatever the request or result code.
        if (data!=null){
            loadData();
        }
    }

    public static GoodsManagerPagerFragment newInstance(int type){
        GoodsManagerPagerFragment fragment = new GoodsManagerPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("t",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The last argument is the page number sent to getShopList, not a size: 1 starts over and
     * nextPage continues.
     */
    private void loadGoods(final boolean isLoadMore, int type, int pagesize) {

        // Both callbacks run on the main thread because of `observeOn`, so they touch the views
        // directly.
        ResultObserver<BaseBean> observer = new ResultObserver<BaseBean>() {
            @Override
            public void loadError(BaseBean bean) {
                // If the view was never created, only the toast is shown.
                if(refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                    adapter.loadMoreFail();
                }
                AppUtils2.getInstance().showResultToast(bean);
            }

            @Override
            public void loadSucessful(BaseBean result) {
                // The next page follows the server's index rather than a local counter: a response
                // with `pageindex` 2 makes the next load-more ask for page 3.
                nextPage = result.pageindex + 1;
                if (isLoadMore) {
                    // An empty page during load-more marks the end, so the adapter stops asking.
                    if (result.list.size() > 0 ) {
                        adapter.addData(result.list);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                    // The empty-list text names the current tab's status, chosen from `tabType`.
                    if (result.list.size()==0){
                        noDataLayout.setVisibility(View.VISIBLE);
                        String typeName = "上架";
                        switch (tabType) {
                            case 1:
                                typeName = "上架";
                                break;
                            case 2:
                                typeName = "下架";
                                break;
                            case 3:
                                typeName = "流放";
                                break;
                        }

                        noDataText.setText("还没有"+typeName+"的二手装备哦~");
                    }else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    // A refresh replaces all rows, and the load-more check is redone for the new
                    // length.
                    adapter.setNewData(result.list);
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                    adapter.loadMoreComplete();
                }

                goodsList = adapter.getData();

            }
        };
        RetrofitClient.getService().getShopList(type, getMyId(), -1, "", pagesize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }

    class GoodsManagerAdapter extends BaseQuickAdapter<GoodsShowData.ShopItem,BaseViewHolder>{



        public GoodsManagerAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsShowData.ShopItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodsShowData.ShopItem item) {
            // Binds one row. This is also where the event flags take effect, because the fragment
            // only calls `notifyDataSetChanged` after an event.
            TextView tvGoodsUp = helper.getView(R.id.tv_goods_up);
            TextView tvForceDesc = helper.getView(R.id.tv_force_desc);
            CheckBox cb = helper.getView(R.id.cb_check);
            ImageView iv = helper.getView(R.id.iv_pictrue);

            // `add_time` is cut at the first space, so "A B" shows "A".
            helper.setText(R.id.tv_desc, item.getTitle())
                    .setText(R.id.tv_update_time, item.getAdd_time().split(" ")[0])
                    .setText(R.id.tv_view_num, String.valueOf(item.getGrass_count()))
                    .setText(R.id.tv_force_desc, item.getMsg());
            String msg = item.getMsg();
            if (TextUtils.isEmpty(msg)) {
                tvForceDesc.setVisibility(View.GONE);
            }else{
                tvForceDesc.setVisibility(View.VISIBLE);
                tvForceDesc.setText(msg);
            }
            // Captured at bind time and used only in a log line; removal after a status change
            // looks the row up by shop id instead, since positions shift as rows leave.
            final int layoutPosition = helper.getLayoutPosition();

            // The listener is replaced before `setChecked` below. A recycled checkbox therefore
            // never writes into the item it showed before, and the programmatic `setChecked` only
            // writes back the item's own value.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    item.setChecked(b);
                    LogUtils.e("ischecked:"+b);

                }
            });
            // The first row bound after a select-all or clear-all event updates every item and
            // resets the mode to 0. Later rows in the same rebind then just read `isChecked`.
            if(checkMode==1){
                for (int i = 0; i < mData.size(); i++) {
                    GoodsShowData.ShopItem itemList = mData.get(i);
                    LogUtils.e("全选1:"+i);
                    itemList.setChecked(true);
                }
                checkMode=0;
            }else if (checkMode==2){
                for (int i = 0; i < mData.size(); i++) {
                    GoodsShowData.ShopItem itemList = mData.get(i);
                    LogUtils.e("全选2:"+i);
                    itemList.setChecked(false);
                }
                checkMode=0;
            }

            if (item.isChecked()){
                cb.setChecked(true);
            }else {
                cb.setChecked(false);
            }

            getItemCount();
            // Checked ids are joined with commas, so checked ids 12 and 30 give "12,30"; with
            // nothing checked, an empty string is sent. The flag is cleared so the other rows
            // bound in this pass do not send the request again.
            if (deleteRequested){
                String id = "";
                int counter = 0;
                for (int i = 0; i < mData.size(); i++) {
                    GoodsShowData.ShopItem itemList = mData.get(i);
                    if(itemList.isChecked()){
                        id = id + (counter++ == 0 ? "" : ",") + itemList.getShop_id();
                    }
                }
                deleteGoods(id);
                LogUtils.e("delete:"+",mt:"+tabType+",position:"+layoutPosition+","+id);
                deleteRequested = false;
            }


            TextView tvEdit = helper.getView(R.id.tv_edit);
            // The thumbnail is a quarter of the display wide and 1.2 times that high, so a
            // 1080-pixel-wide display gives 270 by 324.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.width = AppConstants.DISPLAY_WIDTH /4;
            layoutParams.height = (int)(layoutParams.width *1.2);
            Glide.with(mContext).load(item.getFile_path())
                    .asBitmap()
                    .dontAnimate()
                    .override(150,150)
                    .error(R.drawable.picture_load_error)
                    .into(iv);

            item.getStatus();
            tvEdit.setVisibility(View.VISIBLE);
            //除了流放不显示，其他的都显示
            tvGoodsUp.setVisibility(View.VISIBLE);

            String text = "";
            // The status button shows the opposite of the tab's status. Tab 3 hides both buttons
            // and leaves the text empty.
            switch (tabType){
                case 1:
                    text = "下架";
                    break;
                case 2:
                    text = "上架";
                    break;
                case 3:
                    tvEdit.setVisibility(View.GONE);
                    tvGoodsUp.setVisibility(View.GONE);
                    break;
            }
            tvGoodsUp.setText(text);

            tvGoodsUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeGoodsStatus(layoutPosition,item.getShop_id(),tabType);

                }
            });
            helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startEditActivity(item.getShop_id());
                }
            });

        }

        private void startEditActivity(String shopId) {
            Intent intent = new Intent(mContext, PublishEquipmentActivity.class);
            intent.putExtra("edit",true);
            intent.putExtra("shopid",shopId);
            startActivity(intent);
            smoothEntry();
        }



        /**
         * Expects the comma-joined ids built in `convert`; on success page 1 is reloaded, so
         * deleted rows disappear and checks are recomputed from the fresh data.
         */
        private void deleteGoods(String shopId) {
            ResultObserver observer = new ResultObserver<BaseBean>(){

                @Override
                public void loadError(BaseBean result) {
                    AppUtils2.getInstance().showResultToast(result);
                }

                @Override
                public void loadSucessful(BaseBean result) {
                    loadGoods(false,tabType,1);
                    ToastUtils.showShort(result.errmsg);
                }
            };
            RetrofitClient.getService().deleteShop(shopId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(observer);


        }

        /**
         * Maps the tab to the `operateShop` code: tab 1 sends -1 and tab 2 sends 1, while any
         * other tab value is sent unchanged.
         */
        private void changeGoodsStatus(final int position, final String shopId, int tabType) {
            int type=tabType;
            if (tabType==1){
                type = -1;
            }else if (tabType ==2) {
                type = 1;
            }

            ResultObserver observer = new ResultObserver<BaseBean>(){

                @Override
                public void loadError(BaseBean result) {
                    AppUtils2.getInstance().showResultToast(result);
                }

                @Override
                public void loadSucessful(BaseBean result) {
                    LogUtils.e("position:"+position);
                    // On success the row leaves this tab; it is removed by its shop id.
                    for (Iterator<GoodsShowData.ShopItem> it = mData.iterator(); it.hasNext(); ) {
                        // Only the first item with a matching id is removed.
                        if (TextUtils.equals(shopId, it.next().getShop_id())) {
                            it.remove();
                            break;
                        }
                    }
                    // Calls the fragment's adapter, which is this instance, to redraw the list
                    // without the moved item.
                    adapter.notifyDataSetChanged();
                }
            };
            RetrofitClient.getService().operateShop(shopId, type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(observer);
        }

    }
}
