/*
 * Connects SearchEquipmentActivity to its layout. Each annotated field is looked up under a root
 * view and assigned on the activity. The search button, back button and history-clear icon get
 * click listeners that call the activity's onClick. The one-argument constructor uses the window's
 * decor view as the root, and unbind nulls every field, removes the three listeners and may run
 * only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.JJFlowLayout;

public class SearchEquipmentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null means bindings are live; unbind checks it to reject a second call.
     */
    private SearchEquipmentActivity target;

    /**
     * The three stored views exist so unbind can remove the listeners set on them.
     */
    private View aivHistoryClearView;
    @UiThread
    public SearchEquipmentActivity_ViewBinding(SearchEquipmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    private View tvSearchView;
    private View ivBackView;
    @UiThread
    public SearchEquipmentActivity_ViewBinding(final SearchEquipmentActivity activity, View source) {
        this.target = activity;

        // Each required lookup throws if the id is missing or the view has the wrong type, so a
        // mismatch fails at construction rather than later.
        activity.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        activity.mIvHotRefresh = Utils.findRequiredViewAsType(source, R.id.iv_hot_refresh, "field 'mIvHotRefresh'", ImageView.class);
        activity.mFlowHotSearch = Utils.findRequiredViewAsType(source, R.id.flow_hot_search, "field 'mFlowHotSearch'", JJFlowLayout.class);
        activity.mLlHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'mLlHotSearch'", LinearLayout.class);
        // The history-clear icon is both a field and a click target, so it is found once, kept for
        // unbind, then cast to AppCompatImageView for the field.
        View aiv_history_clearView = Utils.findRequiredView(source, R.id.aiv_history_clear, "field 'mAivHistoryClear' and method 'onClick'");
        this.aivHistoryClearView = aiv_history_clearView;
        activity.mAivHistoryClear = Utils.castView(aiv_history_clearView, R.id.aiv_history_clear, "field 'mAivHistoryClear'", AppCompatImageView.class);
        // Debouncing listeners ignore a click that comes too soon after the previous one; all
        // three forward to the same onClick, which branches on view id.
        aiv_history_clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.mFlowHistorySearch = Utils.findRequiredViewAsType(source, R.id.flow_history_search, "field 'mFlowHistorySearch'", JJFlowLayout.class);
        activity.mLlHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'mLlHistorySearch'", LinearLayout.class);
        activity.mLlShowSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_search_layout, "field 'mLlShowSearchLayout'", LinearLayout.class);
        activity.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
        activity.mRecycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'mRecycleSearch'", RecyclerView.class);
        View tv_searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        this.tvSearchView = tv_searchView;
        tv_searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        View iv_backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.ivBackView = iv_backView;
        iv_backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchEquipmentActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Nulling the fields drops the activity's references to the layout's views once
            // unbound.
            target.mEtSearch = null;
            target.mIvHotRefresh = null;
            target.mFlowHotSearch = null;
            target.mLlHotSearch = null;
            target.mAivHistoryClear = null;
            target.mFlowHistorySearch = null;
            target.mLlHistorySearch = null;
            target.mLlShowSearchLayout = null;
            target.mLlNodata = null;
            target.mRecycleSearch = null;


            // Clearing the listeners means the views no longer hold the activity through the
            // anonymous listener classes.
            aivHistoryClearView.setOnClickListener(null);
            this.aivHistoryClearView = null;

            tvSearchView.setOnClickListener(null);
            this.tvSearchView = null;

            ivBackView.setOnClickListener(null);
            this.ivBackView = null;


        }
    }
}
