/*
 * Presenter for Tab5Fragment whose constructor ignores its argument and whose loadData does
 * nothing.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.contract.Tab5Contract;
import com.syrinor.app.ui.fragment.Tab5Fragment;

public class Tab5Presenter extends BasePresenter<Tab5Fragment> implements Tab5Contract.Tab5View {

    public Tab5Presenter(Tab5Fragment tab5Fragment) {
    }

    @Override
    public void loadData() {

    }
}
