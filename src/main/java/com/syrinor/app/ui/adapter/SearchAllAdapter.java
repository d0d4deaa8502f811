package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrinor.app.R;
import com.syrinor.app.entity.SearchAllListBean;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.ui.adapter.mall.MallListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Global search results. The list holds one SearchAllListBean; each non-empty category becomes a
 * row with its hits and a link to the full list. Row types 1, 2, 4, 6 and 7 are the category
 * numbers of SingleSearchShowActivity; TYPE_MALL opens the mall search instead.
 */
public class SearchAllAdapter extends RecyclerView.Adapter<SearchAllAdapter.MyViewHolder> {
    private static final int TYPE_MALL = 0;

    Context context;
    String searchKey = "";
    List<GoodsItem> goodsList;
    private final List<SearchAllListBean> items;

    public SearchAllAdapter(Context context, List<SearchAllListBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Sticky, so the key posted with the results is delivered when a bind registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void EventBusFindKey(String key) {
        searchKey = key;
    }

    private List<Integer> sections() {
        List<Integer> types = new ArrayList<>();
        if (items == null || items.isEmpty()) return types;
        SearchAllListBean bean = items.get(0);
        if (bean.getUser() != null && notEmpty(bean.getUser().getList())) types.add(2);
        if (bean.getAsk() != null && notEmpty(bean.getAsk().getList())) types.add(4);
        if (notEmpty(bean.getFishing())) types.add(6);
        if (notEmpty(bean.getYujudian())) types.add(7);
        if (notEmpty(bean.getMall())) types.add(TYPE_MALL);
        if (bean.getServices() != null && notEmpty(bean.getServices().getList())) types.add(1);
        return types;
    }

    private static boolean notEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    @Override
    public int getItemCount() {
        return sections().size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_all, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Registering delivers the sticky key; it is unregistered at once so the next bind can
        // register again.
        EventBus.getDefault().register(this);
        EventBus.getDefault().unregister(this);
        SearchAllListBean bean = items.get(0);
        List<Integer> types = sections();
        holder.mRecycleSearch.setLayoutManager(new LinearLayoutManager(context));
        holder.mRecycleSearch.setNestedScrollingEnabled(false);
        holder.mEndFengexian.setVisibility(position == types.size() - 1 ? View.GONE : View.VISIBLE);
        switch (types.get(position)) {
            case 2:
                holder.mTvTitle.setText("钓友");
                holder.mRecycleSearch.setAdapter(new SearchUserAdapter(context, bean.getUser().getList()));
                holder.mTvLookMore.setOnClickListener(new SearchType2ClickListener(this));
                break;
            case 4:
                holder.mTvTitle.setText("动态");
                FisherCircleDynamicAdapter dynamicAdapter = new FisherCircleDynamicAdapter(R.layout.item_fish_circle);
                dynamicAdapter.setNewData(bean.getAsk().getList());
                dynamicAdapter.setOnItemClickListener(new DynamicItemClickListener(this, bean.getAsk().getList(), dynamicAdapter));
                holder.mRecycleSearch.setAdapter(dynamicAdapter);
                holder.mTvLookMore.setOnClickListener(new SearchType4ClickListener(this));
                break;
            case 6:
                holder.mTvTitle.setText("钓场");
                ReservoirAdapter reservoirAdapter = new ReservoirAdapter(R.layout.item_reservoir_list);
                reservoirAdapter.setNewData(bean.getFishing());
                reservoirAdapter.setOnItemClickListener(new FieldItemClickListener(this, reservoirAdapter));
                holder.mRecycleSearch.setAdapter(reservoirAdapter);
                holder.mTvLookMore.setOnClickListener(new SearchType6ClickListener(this));
                break;
            case 7:
                holder.mTvTitle.setText("渔具店");
                NearbyStoreAdapter storeAdapter = new NearbyStoreAdapter(R.layout.item_nearby_store_list);
                storeAdapter.setNewData(bean.getYujudian());
                storeAdapter.setOnItemClickListener(new NearbyShopItemClickListener(this, storeAdapter));
                holder.mRecycleSearch.setAdapter(storeAdapter);
                holder.mTvLookMore.setOnClickListener(new SearchType7ClickListener(this));
                break;
            case TYPE_MALL:
                holder.mTvTitle.setText("商品");
                goodsList = bean.getMall();
                MallListAdapter mallAdapter = new MallListAdapter(R.layout.item_mall_list);
                mallAdapter.setNewData(goodsList);
                mallAdapter.setOnItemClickListener(new MallItemClickListener(this));
                holder.mRecycleSearch.setAdapter(mallAdapter);
                holder.mTvLookMore.setOnClickListener(new MallSearchClickListener(this));
                break;
            case 1:
                holder.mTvTitle.setText("服务");
                holder.mRecycleSearch.setAdapter(new SearchServicesAdapter(context, bean.getServices().getList(), ""));
                holder.mTvLookMore.setOnClickListener(new SearchType1ClickListener(this));
                break;
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.recycle_search)
        RecyclerView mRecycleSearch;
        @BindView(R.id.tv_look_more)
        TextView mTvLookMore;
        @BindView(R.id.end_fengexian)
        View mEndFengexian;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
