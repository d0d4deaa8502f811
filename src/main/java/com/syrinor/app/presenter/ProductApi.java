/*
 * Sends three product and shop forms, each through RetrofitClient.subscribeWithActivity with the
 * activity held by BaseRequest. Each passes the BaseBean result to the caller's ResultCallback.
 * The methods share no state and need no call order; each maps its parameters onto one service
 * method by position.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

public class ProductApi extends BaseRequest{


    public ProductApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * Eleven values are passed to getFishingListFiltered in exactly this order, so adding or
     * reordering a parameter here means changing the service call to match. uid is an int here but
     * a String in submitProductInfo.
     */
    public void submitProductForm(int id, String name, String title, int typeId, int status, String html, String describe,
                              int markettype, String appPhotoList, int diaoweiInt, int uid, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFishingListFiltered(id, name, title, typeId, status, html, describe,
                        markettype, appPhotoList, diaoweiInt, uid),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * peisongInt and peisong, an int and a string, go first, followed by gongqiu, uid, takedoor
     * and markettype, all to getFishingList.
     */
    public void submitProductStock(int peisongInt, String peisong, String gongqiu, int uid, int takedoor, int markettype, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFishingList(peisongInt, peisong, gongqiu, uid, takedoor, markettype),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * The five values reach searchFields by position, and uid is typed as a String in this method.
     */
    public void submitProductInfo(String weixinhao, String website, String baidu,
                              String uid, int dangwei, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().searchFields(weixinhao, website, baidu, uid, dangwei),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }


}
