/*
 * Binds SingleSearchShowActivity's views and click handlers, as its BindView and OnClick
 * annotations declare. The constructor looks up the edit box, the recycler and the refresh layout
 * under the given root. It routes the close and search buttons to target.onClick through
 * debouncing listeners, so rapid repeat taps are ignored. unbind reverses this: it nulls the
 * activity's view fields and removes both listeners. It can run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.LoadRecyclerView;

public class SingleSearchShowActivity_ViewBinding implements Unbinder {
private SingleSearchShowActivity target;

private View closeView;
private View findSureView;

@UiThread
public SingleSearchShowActivity_ViewBinding(SingleSearchShowActivity target) {
        // With no root given, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
        }

@UiThread
public SingleSearchShowActivity_ViewBinding(final SingleSearchShowActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail at once if an id is missing from the layout or has another
        // type.
        target.mFindAngelEdit = Utils.findRequiredViewAsType(source, R.id.find_angel_edit, "field 'mFindAngelEdit'", EditText.class);
        target.mLoadRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mLoadRecyclerView'", LoadRecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.find_angel_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onClick(p0);
        }
        });
        view = Utils.findRequiredView(source, R.id.find_angel_find_sure, "method 'onClick'");
        findSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onClick(p0);
        }
        });
        }

@Override
@CallSuper
public void unbind() {
        SingleSearchShowActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFindAngelEdit = null;
        target.mLoadRecyclerView = null;
        // After this the activity's view fields are null, which is why its delayed runnables and
        // network callback check mSwipeRefresh first.
        target.mSwipeRefresh = null;

        closeView.setOnClickListener(null);
        closeView = null;
        findSureView.setOnClickListener(null);
        findSureView = null;
        }
        }
