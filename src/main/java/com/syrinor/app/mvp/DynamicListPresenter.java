/*
 * Fetches pages of posts through PagedListRequest and shows them on the attached
 * DynamicListActivity. Each request shows progress before it starts. When a reply arrives,
 * progress is hidden and the bean goes to showData only if a view is still attached, so a screen
 * detached mid-request is skipped. loadDynamicList and loadDynamicsByInfoType fill in default
 * values and delegate to requestDynamicList.
 */
package com.syrinor.app.mvp;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.PagedListRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.DynamicListActivity;

import retrofit2.http.Query;

public class DynamicListPresenter extends BasePresenter<DynamicListActivity> {

    /**
     * Shared by all four loaders; built from the activity, independent of when the view is
     * attached.
     */
    PagedListRequest dynamicListModel;

    public DynamicListPresenter(DynamicListActivity activity) {
        dynamicListModel = new PagedListRequest(activity);
    }

    @Override
    public void loadData() {
        // Called without a null check, so attachView must have run first; the callbacks below
        // recheck view because detach may happen before the reply.
        view.showProgress();
        dynamicListModel.loadDynamics(new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                if (view != null) {
                    view.hideProgress();
                    view.showData(data);
                } else {
                    // With no view attached, the reply is only logged as its errcode followed by
                    // two dots, under the tag ContentValues.
                    LogUtils.e("ContentValues", data.errcode + "..");
                }
            }

            @Override
            public void onFailed(BaseBean data) {
                if (view != null) view.hideProgress();
            }
        });
    }

    public void loadDynamicList(@Query("userid") String userid,
                                @Query("cityid") String cityid,
                                @Query("t") int followtype,
                                @Query("tid") int tid,
                                @Query("pageindex") int pageIndex
    ) {
        // Fills infotype with 0 and keeps the other values in place, e.g. loadDynamicList("7",
        // "1", 1, 3, 2) becomes requestDynamicList("7", "1", 1, 0, 3, 2).
        requestDynamicList(userid, cityid, followtype, 0, tid, pageIndex);
    }

    public void loadDynamicsByInfoType(@Query("cityid") String cityid,
                                       @Query("infotype") int infotype,
                                       @Query("pageindex") int pageindex) {
        // Uses an empty userid and 0 for both follow type and tid, so the caller sets only city,
        // info type and page.
        requestDynamicList("", cityid, 0, infotype, 0, pageindex);
    }

    public void requestDynamicList(@Query("userid") String userid,
                                   @Query("cityid") String cityid,
                                   @Query("t") int followtype,
                                   @Query("infotype") int infotype,
                                   @Query("tid") int tid,
                                   @Query("pageindex") int pageIndex
    ) {
        view.showProgress();
        // Raw callback type, so the reply arrives as Object and is cast to BaseBean; unlike
        // loadData, a reply arriving after detach is dropped without logging.
        dynamicListModel.loadTypedByUser(userid, cityid, followtype,
                infotype, tid, pageIndex, new RequestContract.ResultCallback() {
                    @Override
                    public void onSuccessful(Object data) {
                        if (view != null) {
                            view.hideProgress();
                            view.showData((BaseBean) data);
                        }
                    }

                    @Override
                    public void onFailed(Object data) {
                        if (view != null) view.hideProgress();
                    }
                });
    }


    /**
     * Same progress and null-check pattern as requestDynamicList, but through loadTeamPage with
     * the four values in order.
     */
    public void loadDynamicsByType(int fishballType, String cityid, int uid, int page) {
        view.showProgress();

        dynamicListModel.loadTeamPage(fishballType, cityid, uid, page, new RequestContract.ResultCallback() {
            @Override
            public void onSuccessful(Object data) {
                if (view != null) {
                    view.hideProgress();
                    view.showData((BaseBean) data);
                }
            }

            @Override
            public void onFailed(Object data) {
                if (view != null) view.hideProgress();
            }
        });
    }
}
