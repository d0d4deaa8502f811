package com.syrinor.app.contract;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

/**
 * Fishing field list of the first tab.
 */
public interface FieldContract {

    interface FieldView {
        void loadFieldList(int t, String cityid, String areaid, int order, int method, String tid, String tid2,
                           int spec, String key, int pagesize, int pagenum);
    }

    interface ListView2 {
        void onReservoirsLoaded(BaseBean data);
    }

    interface SearchListener {
        void loadSearchResult(String key, ResultCallback callback);
    }
}
