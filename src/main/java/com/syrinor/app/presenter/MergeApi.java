/*
 * Every method maps its arguments one to one onto a single service call, subscribes through
 * RetrofitClient.subscribeWithActivity with the inherited activity, and relays loadError to
 * callback.onFailed and loadSucessful to callback.onSuccessful. Some methods use a typed
 * ResultObserver (MergePayBean, MergeSuccessBean, MergeFieldDetailBean, MergeLaunchInfoBean,
 * MergeBossManageDetailBean) and require a callback of that same type. The rest use a raw observer
 * and raw callback that pass a BaseBean along. The class keeps no state, validates no input and
 * returns nothing, so the callback is the only result channel.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.MergeBossManageDetailBean;
import com.syrinor.app.entity.MergeFieldDetailBean;
import com.syrinor.app.entity.MergeLaunchInfoBean;
import com.syrinor.app.entity.MergePayBean;
import com.syrinor.app.entity.MergeSuccessBean;
import com.syrinor.app.entity.ResultObserver;

import retrofit2.http.Query;

/**
 * @des 拼团请求库
 */
public class MergeApi extends BaseRequest {
    public MergeApi(BaseActivity activity) {
        super(activity);
    }

    public void submitMerge(@Query("fishing_id") int fishingId, @Query("pin_type_id") int pinTypeId, @Query("zd_date") String zdDate, @Query("number") int number, @Query("zk_rate") String zkRate, @Query("zk_price") String zkPrice, String pid,
                            RequestContract.ResultCallback<MergePayBean> callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().launchMergePin(fishingId,pinTypeId,zdDate,number,zkRate,zkPrice,pid), new ResultObserver<MergePayBean>() {
            @Override
            public void loadError(MergePayBean mergePayBean) {
                callback.onFailed(mergePayBean);
            }

            @Override
            public void loadSucessful(MergePayBean mergePayBean) {
                callback.onSuccessful(mergePayBean);
            }
        });
    }

    /**
     * Sends mergeId to deleteMergeBossType. The observer is typed to BaseBean while the callback
     * is raw, so the bean reaches the callback without a type check.
     */
    public void loadMergeStatus(int mergeId, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().deleteMergeBossType(mergeId), new ResultObserver<BaseBean>() {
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
     * The string id goes unchanged to getMyMergeView. Both the observer and the callback are typed
     * to MergeSuccessBean, so the caller receives that type directly.
     */
    public void loadMergeSuccess(String id, RequestContract.ResultCallback<MergeSuccessBean> callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMyMergeView(id), new ResultObserver<MergeSuccessBean>() {
            @Override
            public void loadError(MergeSuccessBean mergeSuccessBean) {
                callback.onFailed(mergeSuccessBean);
            }

            @Override
            public void loadSucessful(MergeSuccessBean mergeSuccessBean) {
                callback.onSuccessful(mergeSuccessBean);
            }
        });
    }

    /**
     * spotId goes to getMergePinDetail. Both observer methods forward the MergeFieldDetailBean
     * unchanged, so failure and success carry the same bean type.
     */
    public void loadFieldDetail(int spotId, RequestContract.ResultCallback<MergeFieldDetailBean> callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMergePinDetail(spotId), new ResultObserver<MergeFieldDetailBean>() {
            @Override
            public void loadError(MergeFieldDetailBean bean) {
                callback.onFailed(bean);
            }

            @Override
            public void loadSucessful(MergeFieldDetailBean mergeFieldDetailBean) {
                callback.onSuccessful(mergeFieldDetailBean);
            }
        });
    }

    /**
     * spotId goes to getMergePinList. With a raw observer and raw callback, the caller must cast
     * the BaseBean it receives to the type it expects.
     */
    public void loadMergeDeposit(int spotId, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMergePinList(spotId), new ResultObserver() {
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
     * mergeId goes to joinMergePin. The reply is typed as MergePayBean, the same type submitMerge
     * delivers, so one callback type can serve both.
     */
    public void loadPayDetail(int mergeId, RequestContract.ResultCallback<MergePayBean> callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().joinMergePin(mergeId), new ResultObserver<MergePayBean>() {
            @Override
            public void loadError(MergePayBean mergePayBean) {
                callback.onFailed(mergePayBean);
            }

            @Override
            public void loadSucessful(MergePayBean mergePayBean) {
                callback.onSuccessful(mergePayBean);
            }
        });
    }

    /**
     * spotId goes to getMergeLaunchInfo, and the MergeLaunchInfoBean passes straight to the typed
     * callback on both paths.
     */
    public void loadLaunchInfo(int spotId, RequestContract.ResultCallback<MergeLaunchInfoBean> callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMergeLaunchInfo(spotId), new ResultObserver<MergeLaunchInfoBean>() {
            @Override
            public void loadError(MergeLaunchInfoBean mergeLaunchInfoBean) {
                callback.onFailed(mergeLaunchInfoBean);
            }

            @Override
            public void loadSucessful(MergeLaunchInfoBean mergeLaunchInfoBean) {
                callback.onSuccessful(mergeLaunchInfoBean);
            }
        });
    }

    /**
     * spotId goes to getMergeBossTypeList, and the result is an untyped BaseBean relayed as is.
     */
    public void loadMergeFlow(int spotId, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMergeBossTypeList(spotId), new ResultObserver() {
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
     * The string is passed unchanged to quitPin; unlike the other lookups here it is not an
     * int.
     */
    public void loadMergeByCode(String spotId, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().quitPin(spotId), new ResultObserver() {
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
     * Seven values go to addMergeBossType by position. token, phone, depositFee and pid are all
     * strings, so swapping two of them still compiles. Nothing here checks for empty or null
     * values.
     */
    public void submitMergeForm(int spotId, int mergeId, int fishType, String token, String phone,String depositFee, String pid, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().addMergeBossType(spotId, mergeId,fishType,token,phone,depositFee,pid), new ResultObserver() {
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
     * The id is passed unchanged to getMergeZuodiao; nothing here checks it first.
     */
    public void deleteMerge(String id, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMergeZuodiao(id), new ResultObserver() {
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
     * pinId goes to getMergeBossPinDetail, and the MergeBossManageDetailBean reaches the typed
     * callback on failure as well as on success.
     */
    public void loadBossManageDetail(int pinId,RequestContract.ResultCallback<MergeBossManageDetailBean> callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMergeBossPinDetail(pinId), new ResultObserver<MergeBossManageDetailBean>() {
            @Override
            public void loadError(MergeBossManageDetailBean mergeBossManageDetailBean) {
                callback.onFailed(mergeBossManageDetailBean);
            }

            @Override
            public void loadSucessful(MergeBossManageDetailBean mergeBossManageDetailBean) {
                callback.onSuccessful(mergeBossManageDetailBean);
            }
        });
    }

    /**
     * The string type goes to getMergeZuodiaoSubmit. The reply shares MergeSuccessBean with
     * loadMergeSuccess, so both can feed one typed callback.
     */
    public void loadMergeRecord(String type, RequestContract.ResultCallback<MergeSuccessBean> callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMergeZuodiaoSubmit(type), new ResultObserver<MergeSuccessBean>() {
            @Override
            public void loadError(MergeSuccessBean mergeSuccessBean) {
                callback.onFailed(mergeSuccessBean);
            }

            @Override
            public void loadSucessful(MergeSuccessBean mergeSuccessBean) {
                callback.onSuccessful(mergeSuccessBean);
            }
        });
    }

    /**
     * listType and pageIndex, both ints, go to getMyMergeJoinList in that order. A swap would
     * still compile, so the order must match the service method.
     */
    public void loadMergeList(int listType, int pageIndex, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMyMergeJoinList(listType,pageIndex), new ResultObserver() {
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
     * keyword, type and pindex go to getMergeBossPinList in that order. type and pindex are both
     * ints, so the compiler cannot catch them being exchanged.
     */
    public void searchMerge(String keyword, int type,int pindex, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMergeBossPinList(keyword,type,pindex), new ResultObserver() {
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
     * Three strings go to checkinMergePin by position: mergeId, fishingId, then replyScore. Since
     * all three are strings, the compiler cannot catch a swap.
     */
    public void submitMergeComment(String mergeId,String fishingId,String replyScore,RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().checkinMergePin(mergeId,fishingId,replyScore), new ResultObserver() {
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
