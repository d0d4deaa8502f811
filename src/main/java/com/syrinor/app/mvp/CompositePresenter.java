/*
 * Presenter that collects child presenters into a list through addPresenters, while its own
 * loadData does nothing.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CompositePresenter<V extends BaseActivity> extends BasePresenter {
    private List<BasePresenter> presenters = new ArrayList<>();

    @SafeVarargs
    public final <Q extends BasePresenter> void addPresenters(Q... added) {
        for (BasePresenter presenter : added) {
            this.presenters.add(presenter);
        }
    }

    @Override
    public void loadData() {
    }

    /**
     * Runs the base detach first, then clears and nulls the child list. The children themselves
     * are not detached. addPresenters must not follow a detach, since the list is then null.
     */
    @Override
    public void detach() {
        super.detach();
        List<BasePresenter> presenters = this.presenters;
        if (presenters != null) {
            presenters.clear();
            this.presenters = null;
        }
    }
}
