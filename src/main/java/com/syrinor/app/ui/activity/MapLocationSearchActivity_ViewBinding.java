/*
 * Connects MapLocationSearchActivity's annotated fields to their views and clears them again. The
 * one-argument constructor searches the activity's decor view; the two-argument one looks up each
 * id under the given root and casts it to the field's type. Because the binder writes the fields
 * directly, those fields in the activity cannot be private. unbind nulls every field and drops its
 * reference to the activity, and a second call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MapLocationSearchActivity_ViewBinding implements Unbinder {
    private MapLocationSearchActivity target;

    @UiThread
    public MapLocationSearchActivity_ViewBinding(MapLocationSearchActivity target) {
        // The decor view is the window's top-level view, so every id in the activity's layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapLocationSearchActivity_ViewBinding(MapLocationSearchActivity target, View source) {
        this.target = target;

        // A missing view or wrong type makes the lookup throw, and the quoted text names the field
        // in the error message.
        target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mLeftImage'", ImageView.class);
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
        target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRightImage'", ImageView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mSearchRV = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'mSearchRV'", RecyclerView.class);
        target.mTvSearchSure = Utils.findRequiredViewAsType(source, R.id.tv_search_sure, "field 'mTvSearchSure'", TextView.class);
        target.mLlTopicSearch = Utils.findRequiredViewAsType(source, R.id.ll_topic_search, "field 'mLlTopicSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapLocationSearchActivity target = this.target;
        // The target is cleared before the fields, so a second unbind is detected here and fails
        // fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftImage = null;
        target.mLeftTv = null;
        target.mLeftLayout = null;
        target.mTitle = null;
        target.mRightImage = null;
        target.mRightTv = null;
        target.mRightLayout = null;
        target.mRoot = null;
        target.mEtSearch = null;
        target.mSearchRV = null;
        target.mTvSearchSure = null;
        target.mLlTopicSearch = null;
    }
}
