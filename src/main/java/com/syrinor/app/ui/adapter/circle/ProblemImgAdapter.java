/*
 * Supplies one row per image URL to a list-style view. Each URL loads through Glide into a
 * recycled ImageView with a shared rounded-corner transform, a fixed 150x150 size and a
 * placeholder. Rows reuse a holder stored in the view tag, and every bind also checks the app
 * cache and clears it when its size text contains "MB". When the adapter is built with clickable
 * set, row clicks go to the listener registered through setOnImageClickListener. That listener is
 * read at click time, so it may be set after the adapter is built.
 */
package com.syrinor.app.ui.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrinor.app.R;
import com.syrinor.app.utils.CacheManager;
import com.syrinor.app.widget.GlideRoundTransform;

import java.util.List;

public class ProblemImgAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> imageUrls;
    private OnImageClickListener listener;
    private GlideRoundTransform roundTransform;
    private boolean clickable;//点击图片是否回调

    public ProblemImgAdapter(List<String> imageUrls, Context context, boolean clickable) {
        super();
        this.imageUrls = imageUrls;
        this.context = context;
        // 初始化
        this.inflater = (LayoutInflater) this.context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only this constructor sets clickable; the two-argument one leaves it false, so its rows
        // never report clicks.
        this.clickable = clickable;
    }
    public ProblemImgAdapter(List<String> imageUrls, Context context) {
        super();
        this.imageUrls = imageUrls;
        this.context = context;
        // 初始化
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        if(imageUrls==null){
            return 0;
        }
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        if(imageUrls==null || imageUrls.size()==0){
            return null;
        }
        // Out-of-range positions still throw from List.get; only the null or empty case returns
        // null.
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if (convertView == null) {
            holder = new ImageViewHolder();
            convertView = inflater.inflate(R.layout.problem_img_item,
                    parent,
                    false);
            holder.imageView = convertView
                    .findViewById(R.id.problem_img_img);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        String url= imageUrls.get(position);
        // Built once on the first bind and reused for every later row.
        if(roundTransform==null){
            roundTransform = new GlideRoundTransform(context, 2);
        }
        Glide
                .with(context)
                .load(url)
                .fitCenter()
                .override(150,150)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.default_bg_zhengfang)
                .error(R.drawable.default_bg_zhengfang)
                .transform(roundTransform)
                .into(holder.imageView);
        // Runs on every row bind, so scrolling can clear the whole cache again and again whenever
        // the reported size is in megabytes.
        if (CacheManager.getInstance().getCacheSize(context).contains("MB")) {
            CacheManager.getInstance().clearAllCache(context);
        }
        if(clickable){
            // A new listener is set on each bind, so a recycled view reports its current position
            // and not the one it was first created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener !=null){
                        listener.onClick(position);
                    }
                }
            });
        }


        return convertView;
    }

    public class ImageViewHolder {
        ImageView imageView;
    }

    public interface OnImageClickListener{
        void onClick(int position);
    }

    public void setOnImageClickListener(OnImageClickListener listener){
        this.listener=listener;
    }


}
