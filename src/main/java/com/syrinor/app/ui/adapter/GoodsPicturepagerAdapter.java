/*
 * Supplies a ViewPager with one ImageView page per image URL. Each page loads its URL as a bitmap
 * through Glide and picks a scale type once the bitmap arrives. Tapping a page opens
 * ImagePagerActivity with the whole URL list and the tapped index. instantiateItem adds each page
 * to the container and returns the page itself as its key, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsPicturepagerAdapter extends PagerAdapter {


    private List<String> imageUrls = new ArrayList<>();
    private Context context;
    private String label;
    private boolean hasImages;

    public GoodsPicturepagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;


    }

    public GoodsPicturepagerAdapter(Context context, List<String> imageUrls, String label) {
        this.context = context;
        this.imageUrls = imageUrls;
        // Only this constructor sets label and hasImages, and only when the label is non-empty and
        // the list holds at least one URL; otherwise label stays null and hasImages false.
        if (!TextUtils.isEmpty(label) && imageUrls != null && imageUrls.size() > 0) {
            hasImages = true;
            this.label = label;
        }

    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is not asked for any position.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup viewGroup, final int i) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewPager.LayoutParams());
        Glide.with(context).load(imageUrls.get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                if (bitmap != null) {
                    // A square bitmap is stretched to fill the page. Any other aspect ratio is
                    // cropped around the centre so the page has no empty bands; for example, an
                    // 800x600 bitmap loses its sides.
                    if (bitmap.getWidth() == bitmap.getHeight()) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    imageView.setImageBitmap(bitmap);
                }
            }
        });

        viewGroup.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The captured index i makes the full-screen viewer start at the tapped picture.
                // This needs context to be a BaseActivity and imageUrls to be an ArrayList for the
                // casts to hold.
                ImagePagerActivity.show((BaseActivity) context, (ArrayList<String>) imageUrls, i);

            }
        });
        return imageView;
    }
}
