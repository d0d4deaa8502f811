/*
 * Three search calls, each forwarding its arguments unchanged to one service method through
 * RetrofitClient.subscribeWithActivity with the inherited activity. All use a raw ResultObserver
 * whose loadError reaches callback.onFailed and whose loadSucessful reaches callback.onSuccessful,
 * passing the BaseBean along uncast. No method checks for empty or null keywords.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

/**
 * @des 搜索请求库
 */
public class SearchRequest extends BaseRequest {
    public SearchRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * code and type are passed unchanged to getMergeFishingList.
     */
    public void loadByCodeAndType(String code, int type, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMergeFishingList(code,type), new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }

    /**
     * Sends only the keyword, to getPinBanner, and passes an empty keyword as is.
     */
    public void loadByName(String keyword, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getPinBanner(keyword), new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }

    /**
     * keyword and then type go to getIndexMergePinList. Compared with loadByName it adds the int
     * type and keeps the same relay to the callback.
     */
    public void loadByNameAndType(String keyword,int type,  RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getIndexMergePinList(keyword,type), new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }
}
