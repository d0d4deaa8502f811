/*
 * Title bar built from an inflated layout with a left and a right slot, each holding an image and
 * a text, plus a centered title. XML attributes set the title, images, texts, right text color and
 * background when the bar is inflated. Afterwards, setters and getters give callers access to the
 * child views.
 */
package com.syrinor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrinor.app.R;

public class EaseTitleBar extends RelativeLayout{

    protected RelativeLayout leftLayout;
    protected RelativeLayout rightLayout;
    protected ImageView leftImage;
    private TextView leftTv;
    protected ImageView rightImage;
    private TextView rightTv;
    protected TextView titleTextView;
    protected RelativeLayout rootLayout;

    /**
     * The style argument is ignored. This delegates to the two-argument constructor.
     */
    public EaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public EaseTitleBar(Context context) {
        super(context);
        initViews(context, null);
    }

    /**
     * The child views are looked up before the attributes are applied, since applyAttributes
     * writes into them.
     */
    private void initViews(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.ease_widget_title_bar, this);
        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        leftImage = (ImageView) findViewById(R.id.left_image);
        leftTv = (TextView) findViewById(R.id.left_tv);
        rightLayout = (RelativeLayout) findViewById(R.id.right_layout);
        rightImage = (ImageView) findViewById(R.id.right_image);
        rightTv = (TextView) findViewById(R.id.right_tv);
        titleTextView = (TextView) findViewById(R.id.title);
        rootLayout = (RelativeLayout) findViewById(R.id.root);

        applyAttributes(context, attrs);
    }

    /**
     * With null attrs, as from code-only construction, the layout's defaults are kept.
     */
    private void applyAttributes(Context context, AttributeSet attrs){
        if(attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseTitleBar);


            // Index 6 is always applied, so a missing title sets the text to null.
            String title = ta.getString(6);
            titleTextView.setText(title);


            Drawable leftImageDrawable = ta.getDrawable(1);
            if(leftImageDrawable != null){
                leftImage.setImageDrawable(leftImageDrawable);
            }

            String leftTx = ta.getString(2);
            // A non-empty left text replaces the left image: the text is shown and the image is
            // hidden.
            if (!TextUtils.isEmpty(leftTx)){
                leftTv.setVisibility(VISIBLE);
                leftImage.setVisibility(GONE);
                leftTv.setText(leftTx);
            }

            Drawable rightImageDrawable = ta.getDrawable(3);
            if(rightImageDrawable != null){
                rightImage.setImageDrawable(rightImageDrawable);
            }

            String rightTx = ta.getString(4);
            // Defaults to white. The color is applied only when a right text is given.
            int rightColor = ta.getColor(5,getResources().getColor(R.color.white));
            if (!TextUtils.isEmpty(rightTx)){
                rightTv.setText(rightTx);
                rightTv.setTextColor(rightColor);
            }


            Drawable background = ta.getDrawable(0);
            if(background != null){
                rootLayout.setBackgroundDrawable(background);
            }

            // The typed array is released once every attribute has been read.
            ta.recycle();
        }
    }

    /**
     * Paints the inner root layout rather than this view, so the color sits on the visible bar.
     */
    @Override
    public void setBackgroundColor(int color) {
        rootLayout.setBackgroundColor(color);
    }


    public ImageView getLeftImage() {
        return leftImage;
    }
    public RelativeLayout getLeftLayout() {
        return leftLayout;
    }

    public TextView getLeftTv() {
        return leftTv;
    }

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public void setLeftImageResource(int resId){
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setRightImageResource(int resId){
        rightImage.setImageResource(resId);
    }


    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setTitle(String title){
        titleTextView.setText(title);
    }

}
