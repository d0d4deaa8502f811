/*
 * Shows read-only rich content as a vertical stack of text blocks and images inside a scroll view.
 * Callers insert each block at a chosen child index in the inner container, and getLastIndex gives
 * the index that appends. Every text view and image layout gets a tag from one counter that starts
 * at 1 and keeps counting after clearContent. Image paths are kept once each in insertion order,
 * and a tapped image reports its position in that list to the listener. Web links in text are
 * rewritten so taps open the in-app web view.
 */
package com.syrinor.app.view.richview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.widget.GlideRoundTransform;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RichTextView extends ScrollView {
    private static final int DEFAULT_PADDING_DP = 30;

    private LayoutInflater inflater;

    private List<String> imagePaths;
    private int horizontalPadding;

    private LinearLayout container;

    /**
     * Next tag to assign. Each created child takes the current value and then increments it.
     */
    private int viewTagCounter;
    private ImageClickListener imageClickListener;
    /**
     * Equals the child count, so passing it to addText or addImage appends at the end.
     */
    public int getLastIndex() {
        return container.getChildCount();
    }

    public void setOnImgageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The close button in the inflated layout is hidden because this view never removes images.
     */
    private RelativeLayout createImageLayout() {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.edit_imageview, null);
        layout.setTag(viewTagCounter++);
        layout.findViewById(R.id.image_close).setVisibility(View.GONE);
        return layout;
    }

    /**
     * Rounds to the nearest pixel, e.g. 30dp at density 2.625 gives 78.75 + 0.5, truncated to 79.
     */
    public  int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }

    /**
     * Starts the stack with one empty text view padded 30dp top and bottom. Horizontal padding
     * stays 0.
     */
    public RichTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewTagCounter = 1;
        imagePaths = new ArrayList<>();
        horizontalPadding = 0;
        inflater = LayoutInflater.from(context);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(createTextView("", dpToPx(context, DEFAULT_PADDING_DP)), lp);
    }



    /**
     * Paths are cleared together with the views so that image positions restart from 0.
     */
    public void clearContent() {
        container.removeAllViews();
        imagePaths.clear();
    }

    public TextView createTextView(String text, int padding) {
        TextView textView = (TextView) inflater.inflate(R.layout.rich_textview, null);
        // Text is set as a hint, so the constructor's empty string leaves a blank padded block.
        textView.setTag(viewTagCounter++);
        textView.setPadding(horizontalPadding, padding, horizontalPadding, padding);
        textView.setHint(text);

        return textView;
    }



    /**
     * Reads only the bounds first to pick a sample size, then decodes the pixels. Example: width
     * 1000 with reqWidth 300 gives 1 + 3 = 4.
     */
    public Bitmap decodeSampledBitmap(String pathName, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(pathName, options);
        int width = options.outWidth;
        int inSampleSize = 1;
        if (width > reqWidth) {
            inSampleSize = 1 + width / reqWidth;
        }
        // 通过设置好SampleSize数值，加载图片
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(pathName, options);
    }

    public void addText(int index, final CharSequence text) {
        addTextWithPadding(index, text, dpToPx(getContext(), DEFAULT_PADDING_DP));
    }

    /**
     * Inserts a linked text block. The index must lie between 0 and the child count, or addView
     * throws.
     */
    public void addTextWithPadding(int index, final CharSequence text, int padding) {
        final TextView textView = createTextView("", padding);
        textView.setText(text);
        // Runs after layout so the height can be pinned to the measured height.
        textView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp =textView.getLayoutParams();
                lp.height= textView.getMeasuredHeight();
                textView.setLayoutParams(lp);
            }
        });

        // Without this movement method, the clickable spans set below would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());//设置textview可以响应移动的事件
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        Spannable spanText = (Spannable) textView.getText();//获取Textview上的文字
        Object spans[] = spanText.getSpans(0, spanText.length(), URLSpan.class);          //获取跨度
        for (int i = 0; i < spans.length; i++) {
            URLSpan urlspan = (URLSpan) spans[i];
            int start = spanText.getSpanStart(urlspan);                              //超链接起始位置
            int end = spanText.getSpanEnd(urlspan);                                  //超链接结束位置
            int flags = spanText.getSpanFlags(urlspan);                              //跨度的flag
            final String url = urlspan.getURL();                                        //获取url
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The click casts the context to BaseActivity, so the view must be hosted in
                    // one.
                    JJWebView.show((BaseActivity) getContext(),url);
                }
            };
            // Reuses the link's range and flags, then drops the URLSpan so only this span handles
            // the tap.
            spanText.setSpan(clickableSpan, start, end, flags);                //重新设置setSpan
            spanText.removeSpan(urlspan);
        }
        container.addView(textView, index);
    }


    /**
     * A path may end in "__" plus a scale, e.g. "a.jpg__0.5" loads a.jpg at half the default
     * height. An empty path adds nothing.
     */
    public void addImage(int index, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        float scale=1f;
        if (imagePath.contains("__")) {
            String[] info = imagePath.split("__");
            imagePath = info[0];
            scale = Float.parseFloat(info[1]);
        }
        // The stored and compared path includes this suffix, so click lookup matches what was
        // added.
        if (!imagePath.contains("@!")) {// 默认显示中等图片
            imagePath = imagePath + "@!medium";
        }


        final RelativeLayout imageLayout = createImageLayout();
        final DataImageView imageView = (DataImageView) imageLayout.findViewById(R.id.edit_imageView);
        Glide.with(getContext())
                .load(imagePath)
                .crossFade()
                .fitCenter()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(getContext(), 3)})
                .into(imageView);
        imageView.setAbsolutePath(imagePath);

        // Duplicates are stored once, so two images with the same path report the same position.
        if (imagePaths != null && !imagePaths.contains(imagePath)) {
            imagePaths.add(imagePath);
        }

        // Height is the screen width minus 30dp, times scale. At 1080px wide and density 3 with
        // scale 0.5, that is (1080 − 90) × 0.5 = 495.
        int defaultWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
        defaultWidth = (int) (defaultWidth *scale);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, defaultWidth);
        lp.bottomMargin = SizeUtils.dp2px(3);
        lp.topMargin = SizeUtils.dp2px(3);
        imageView.setLayoutParams(lp);

        container.addView(imageLayout, index);

        //为图片设置监听点击事件

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the first index of the path in imagePaths, not the child index in the
                // container.
                if (imageClickListener!=null){
                    String path = imageView.getAbsolutePath();
                    if (imagePaths.contains(path)) {
                        int p = imagePaths.indexOf(path);
                        imageClickListener.onImageClick(p);
                    }
                }

            }
        });

    }


    public interface ImageClickListener {
        void onImageClick(int position);
    }


    /**
     * Blocking network fetch, so it cannot run on the main thread. Returns null for a malformed
     * URL, an I/O error or an undecodable stream.
     */
    public Bitmap downloadBitmap(String urlString) {
        Bitmap bitmap = null;
        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return bitmap;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
