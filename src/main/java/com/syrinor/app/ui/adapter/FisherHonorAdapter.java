/*
 * Shows a list of honor icons, where each item is a drawable resource id that Glide loads into the
 * icon view. The adapter holds star and gift counts and shows them as a badge only on the
 * five-star and one-money icons. The setters change the counts without notifying the adapter, so
 * callers must refresh it before a new value appears.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.view.JJWebView;

import java.util.List;

public class FisherHonorAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Drawable resource ids, which also serve as the case keys in onBindViewHolder. A null list
     * yields zero items.
     */
    List<Integer> honorIds;
    /**
     * Stays 0 until setStarCount is called, because the constructor only takes the gift count.
     */
    int starCount;
    int giftCount;

    public FisherHonorAdapter(Context context, List<Integer> honorIds,int giftCount) {
        this.context = context;
        this.honorIds = honorIds;
        this.giftCount=giftCount;

    }
    public void setStarCount(int starCount){
        this.starCount=starCount;
    }
    public void setGiftCount(int giftCount){
        this.giftCount=giftCount;
    }
    @Override
    public int getItemCount() {
        return honorIds != null ? honorIds.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        final int honorId = honorIds.get(position);
        // The badge is hidden first because holders are recycled, and only the two count cases
        // make it visible again.
        viewHolder.countView.setVisibility(View.GONE);
        switch (honorId){
            case R.drawable.icon_five_star:
                viewHolder.countView.setVisibility(View.VISIBLE);
                viewHolder.countView.setText(String.valueOf(starCount));
                break;
            case R.drawable.honor_onemoney:
                viewHolder.countView.setVisibility(View.VISIBLE);
                viewHolder.countView.setText(String.valueOf(giftCount));
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case R.drawable.honor_vip:
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case R.drawable.xuzhang_3:
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
        }

        // Loads the resource id itself, scaled to fit within 300x300 pixels.
        Glide.with(context).load(honorId).override(300, 300).fitCenter().into(viewHolder.iconView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params declared on the item layout's root are not
        // applied from a parent.
        View view = View.inflate(context, R.layout.item_angeldetail_gift, null);
        return new GiftViewHolder(view);
    }

    private void showWebPage(Context context, String title, String url) {
        JJWebView.show((BaseActivity) context, title, url);
    }

    /**
     * Finds the count badge and icon views once for each inflated item.
     */
    class GiftViewHolder extends RecyclerView.ViewHolder {
        TextView countView;
        ImageView iconView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            countView = (TextView) itemView.findViewById(R.id.angel_gift_count);
            iconView = (ImageView) itemView.findViewById(R.id.angel_gift_iv);
        }
    }
}
