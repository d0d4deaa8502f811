package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.FisherContract;
import com.syrinor.app.entity.DataCallback;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.http.Query;

/**
 * @des 首页请求库
 */
public class HomeRequest extends BaseRequest implements FisherContract.BannerListener {
    public HomeRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * 获取轮播图
     */
    @Override
    public void loadBanner(DataCallback callback){
        // Unlike the other requests here, this passes no activity, so this call does not tie it to
        // the activity's lifecycle. It reports through DataCallback's onFail and onSuccess, and
        // the argument to getCategoryBanner is fixed at 0.
        RetrofitClient.getInstance().subscribeIoMain(RetrofitClient.getService().getCategoryBanner(0), new ResultObserver<BannerBean>() {
            @Override
            public void loadError(BannerBean bannerBean) {
                callback.onFail(bannerBean);
            }

            @Override
            public void loadSucessful(BannerBean bannerBean) {
                callback.onSuccess(bannerBean);
            }
        });
    }

    /**
     * 按类型请求数据
     */
    @Override
    public void loadTypeList(int type, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getNewUsers(type), new ResultObserver() {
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
     * 按关键字分页搜索
     */
    @Override
    public void loadFilteredList(String key,String cid,int sex,int page,RequestContract.ResultCallback callback){
        // key and cid are strings passed unchanged; sex and page are forwarded as ints.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getAngelListByLocation(key,cid,sex,page), new ResultObserver() {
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
    @Override
    public void loadOrderedList(@Query("ordertype") int orderType, @Query("cid") int cid, @Query("sex") int sex, @Query("infotype") int infoType, @Query("city") String city, @Query("is_top") int isTop, @Query("pageindex") int pageIndex, RequestContract.ResultCallback callback){
        // bindToLifecycle ends the stream at the event opposite to the one current at
        // subscription; for example, subscribing in onResume ends at onPause. This differs from
        // the DESTROY binding in PagedListRequest. Seven values go to getTopAngelList by position.
        RetrofitClient.getService().getTopAngelList(orderType,cid,sex,infoType,city,isTop,pageIndex)
                .compose(activity.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<BaseBean>() {
            @Override
            public void loadError(BaseBean bean) {
                callback.onFailed(bean);
            }

            @Override
            public void loadSucessful(BaseBean bean) {
                callback.onSuccessful(bean);
            }
        });
    }

}
