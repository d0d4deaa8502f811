/*
 * Banner image loader that hands each path, whatever its type, to Glide for loading into the given
 * image view.
 */
package com.syrinor.app.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/*
图片加载器
 */
public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
        }
}
