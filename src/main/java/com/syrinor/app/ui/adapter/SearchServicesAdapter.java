/*
 * Lists service entries found by a search and tints the first match of the search key in each
 * title and description with the theme color. Rows whose item type is 1 show a loading footer. All
 * other rows show a service card with a rounded avatar, and tapping a card opens the poster's
 * profile. The key is not taken from the constructor: each bind registers with the default
 * EventBus, receives the sticky String event in EventBusFindKey, then unregisters before filling
 * the views.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.ServiceBean;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.adapter.circle.LoadingProgressVH;
import com.syrinor.app.widget.GlideRoundTransform;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<ServiceBean.ServiceItem> items;
    /**
     * Starts empty and is overwritten by the latest sticky String event each time a card is bound.
     */
    private String searchKey = "";

    public SearchServicesAdapter(Context context, List<ServiceBean.ServiceItem> items_, String str) {
        this.context = context;
        this.items = items_;
    }

    /**
     * POSTING delivers on the registering thread, so the sticky key is set inside register()
     * before the highlighting below reads it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void EventBusFindKey(String key) {
        searchKey = key;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but getItemViewType and binding still assume a non-null
        // list.
        return items != null ? items.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The item's own itemtype drives onCreateViewHolder: type 1 selects the footer layout
        // wrapped in LoadingProgressVH.
        return items.get(position).itemtype;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer rows carry no data, so only service cards are filled.
        if (holder instanceof LoadingProgressVH) {
        } else {
            // registering delivers the sticky search key to EventBusFindKey
            EventBus.getDefault().register(this);
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            final ServiceBean.ServiceItem item = items.get(position);
            String title = item.getTitle();
            SpannableString titleStr = new SpannableString(title);
            // Only the first occurrence is colored. For the title "Lake bass trips" and the key
            // "bass", indexOf gives 5 and the span covers characters 5 to 9.
            if (title.contains(searchKey)) {
                int start = title.indexOf(searchKey);
                titleStr.setSpan(new ForegroundColorSpan(context.getResources().
                        getColor(R.color.theme_color)), start, start + searchKey.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            String desc = item.getDetail();
            SpannableString descStr = new SpannableString(desc);
            if (desc.contains(searchKey)) {
                int start = desc.indexOf(searchKey);
                descStr.setSpan(new ForegroundColorSpan(context.getResources().
                                getColor(R.color.theme_color)), start, start + searchKey.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Unregistering before the next bind matters because EventBus rejects registering a
            // subscriber that is already registered.
            EventBus.getDefault().unregister(this);
            myViewHolder.mTvCircleTitle.setText(titleStr);
            myViewHolder.mTvCircleDesc.setText(descStr);
            String imgUrls = item.getHeadimg();
            // Loads the avatar at 150 by 150 pixels without a fade and rounds it with
            // GlideRoundTransform radius 10. un_login_head shows while loading or on failure.
            com.bumptech.glide.Glide.with(context)
                    .load(imgUrls).dontAnimate()
                    .override(150, 150).fitCenter()//使用glide框架进行图片加载
                    /*转圆角*/
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 10)})
                    .placeholder(R.drawable.un_login_head)
                    .error(R.drawable.un_login_head)
                    .into(myViewHolder.mItemHeadRimg);
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // The int user id becomes a String for FisherDetailActivity. The
                                // listener is replaced on every bind, so a recycled view opens the
                                // profile of the item it was bound to last.
                                int userid = item.getUserid();
                            FisherDetailActivity.showActivity(
                                    (BaseActivity) context, String.valueOf(userid));
                            }

                        }

            );


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
            // A background color of 0 makes the footer transparent.
            view.setBackgroundColor(0);
            holder = new LoadingProgressVH(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_service, parent, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_head_rimg)
        ImageView mItemHeadRimg;
        @BindView(R.id.tv_circle_title)
        TextView mTvCircleTitle;
        @BindView(R.id.tv_circle_desc)
        TextView mTvCircleDesc;
        @BindView(R.id.fengexian)
        View mFengexian;

        MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through SearchServicesAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);

        }
    }

}
