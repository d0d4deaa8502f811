/*
 * Shows a five-star rating as a row of star images. The constructor reads two styled attributes,
 * inflates the star row, binds the five ImageView fields and can resize them, then lights all
 * stars. setRating stores the number and lights the first N stars, each through setStarImage,
 * which picks one of two drawable pairs according to the big-star flag.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrinor.app.R;

public class JJRatingBar extends LinearLayout {

    /**
     * The five star fields are filled from the inflated row by ButterKnife.bind in initView and
     * are null until then, so setRating cannot run before binding.
     */
    @BindView(R.id.jj_rb1)
    ImageView mJjRb1;
    @BindView(R.id.jj_rb2)
    ImageView mJjRb2;
    @BindView(R.id.jj_rb3)
    ImageView mJjRb3;
    @BindView(R.id.jj_rb4)
    ImageView mJjRb4;
    @BindView(R.id.jj_rb5)
    ImageView mJjRb5;
    private boolean useBigStars;
    private float starSize;

    public JJRatingBar(Context context) {
        this(context, null);
    }

    Context context;

    public JJRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position, not by name: position 0 is the big-star flag and
        // position 1 the star size, defaulting to false and zero.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.jjratingbar);
        if (typedArray != null) {
            useBigStars = typedArray.getBoolean(0, false);
            starSize = typedArray.getDimension(1, 0);
            typedArray.recycle();
        }

        // Must be assigned before initView, because the inflate call and every setStarImage call
        // use this context.
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and attached below with addView, so the row becomes a child of
        // this LinearLayout.
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.jj_ratingbar, null);
        ButterKnife.bind(this, view);
        // Zero keeps the sizes from the layout; otherwise one square LayoutParams, e.g. 24 by 24
        // px from a 24.6 px dimension after the int cast, is shared by all five stars.
        if (starSize != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) starSize, (int) starSize);
            mJjRb1.setLayoutParams(params);
            mJjRb2.setLayoutParams(params);
            mJjRb3.setLayoutParams(params);
            mJjRb4.setLayoutParams(params);
            mJjRb5.setLayoutParams(params);
        }
        addView(view);
        // Starts with every star lit.
        setRating(5);
    }

    int rating;

    public int getRating() {
        return rating;
    }

    /**
     * 1 to 5 light that many stars from the left and 0 lights none; any other value is still
     * stored and returned by getRating but leaves the images unchanged.
     */
    public void setRating(int rating) {
        this.rating = rating;
        switch (rating) {
            case 0:
                setStarImage(mJjRb1, false);
                setStarImage(mJjRb2, false);
                setStarImage(mJjRb3, false);
                setStarImage(mJjRb4, false);
                setStarImage(mJjRb5, false);
                break;
            case 1:
                setStarImage(mJjRb1, true);
                setStarImage(mJjRb2, false);
                setStarImage(mJjRb3, false);
                setStarImage(mJjRb4, false);
                setStarImage(mJjRb5, false);
                break;
            case 2:
                setStarImage(mJjRb1, true);
                setStarImage(mJjRb2, true);
                setStarImage(mJjRb3, false);
                setStarImage(mJjRb4, false);
                setStarImage(mJjRb5, false);
                break;
            case 3:
                setStarImage(mJjRb1, true);
                setStarImage(mJjRb2, true);
                setStarImage(mJjRb3, true);
                setStarImage(mJjRb4, false);
                setStarImage(mJjRb5, false);
                break;
            case 4:
                setStarImage(mJjRb1, true);
                setStarImage(mJjRb2, true);
                setStarImage(mJjRb3, true);
                setStarImage(mJjRb4, true);
                setStarImage(mJjRb5, false);
                break;
            case 5:
                setStarImage(mJjRb1, true);
                setStarImage(mJjRb2, true);
                setStarImage(mJjRb3, true);
                setStarImage(mJjRb4, true);
                setStarImage(mJjRb5, true);
                break;
        }
    }

    /**
     * Sets the background drawable, not the image source: the big-star flag chooses the drawable
     * pair and isSelected picks its lit or unlit member.
     */
    private void setStarImage(ImageView imageView, boolean isSelected) {
        if (useBigStars) {
            if (isSelected) {
                imageView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.big_star_s));
            } else {
                imageView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.big_star));
            }
        } else {
            if (isSelected) {
                imageView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.star_s_11));
            } else {
                imageView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.star_22));
            }
        }
    }


}
