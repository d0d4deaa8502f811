/*
 * Exposes fishing, team and points requests to a screen as one-shot calls that report through a
 * callback. Each method builds one call on RetrofitClient.getService() from its arguments and runs
 * the subscription on the io scheduler. It delivers the result on the Android main thread and
 * relays the ResultObserver's loadSucessful and loadError to callback.onSuccessful and
 * callback.onFailed with the result untouched. Of the 28 chains, 16 are first composed with the
 * activity's bindToLifecycle, and the rest have no such step. The only shared state is the
 * activity kept by BaseRequest, and no method depends on another having run.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.ExpDetailBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.TaskGrowBean;
import com.syrinor.app.entity.TeamReportListBean;
import com.syrinor.app.entity.UserLevel;

public class FishingApi extends BaseRequest{



    public FishingApi(BaseActivity activity) {
        super(activity);
    }


    /**
     * The six strings go to createTeam in the order received: lordType, imgs, vidoe, videoPic,
     * groupId, formData. Nothing is validated here, so null or empty values are passed along as
     * given.
     */
    public void postFormFields(String lordType,
                               String imgs,
                               String vidoe,
                               String videoPic,
                               String groupId,
                               String formData,
                               final RequestContract.ResultCallback callback){
        // The compose step hands the chain to the activity's bindToLifecycle transformer, which
        // ties the subscription to the activity. subscribeOn takes effect wherever it sits in the
        // chain, so the request runs on the io scheduler even though it is written after
        // observeOn, which moves loadSucessful and loadError onto the main thread.
        RetrofitClient.getService()
                .createTeam(lordType,imgs,vidoe,videoPic,groupId,formData)
                .compose(activity.<BaseBean>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {

                    @Override
                    public void loadSucessful(BaseBean result) {
                        // Nothing is unwrapped here, and the callback receives the whole BaseBean
                        // the observer got.
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        // Failures arrive as a BaseBean too, so the caller reads any error details
                        // from the same wrapper type.
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * 订单详情
     * @param orderId
     * @param callback
     */
    public void fetchOrderDetail(int orderId,final RequestContract.ResultCallback callback){
        // The order id is sent through the service's joinTeam call, bound to the activity
        // lifecycle, and the response is relayed as a raw BaseBean.
        RetrofitClient.getService()
                .joinTeam(orderId)
                .compose(activity.<BaseBean>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {

                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 查询订单状态
     * @param orderId
     * @param callback
     */
    public void fetchOrderStatus(int orderId,final RequestContract.ResultCallback callback){
        // orderId is sent through removeTeamFavorite, bound to the activity lifecycle, and the
        // BaseBean result is relayed untouched.
        RetrofitClient.getService()
                .removeTeamFavorite(orderId)
                .compose(activity.<BaseBean>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {

                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * userId is passed to addTeamFavorite, and the observer is typed to BaseBean, matching the
     * type argument given to bindToLifecycle.
     */
    public void fetchUserProfile(int userId, final RequestContract.ResultCallback callback) {
        RetrofitClient.getService()
                .addTeamFavorite(userId)
                .compose(activity.<BaseBean>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * 钓手招聘详情
     * @param fisherId
     * @param callback
     */
    public void fetchFisherInfo(int fisherId, final RequestContract.ResultCallback callback) {
        // The first argument to getTeamJoinList is fixed at 15 and fisherId goes second, so
        // callers cannot vary the first value. The compose step and the observer are both typed to
        // BaseBean<FisherInfoBean>.
        RetrofitClient.getService()
                .getTeamJoinList(15,fisherId)
                .compose(activity.<BaseBean<FisherInfoBean>>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean<FisherInfoBean>>() {
                    @Override
                    public void loadSucessful(BaseBean<FisherInfoBean> result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean<FisherInfoBean> result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * The callback is typed ResultCallback<BaseBean>. getTeamTopList(spotId) is not composed with
     * bindToLifecycle, so nothing here ends the subscription with the activity, and it lasts until
     * the request succeeds or fails.
     */
    public void fetchFishingSpot(int spotId, final RequestContract.ResultCallback<BaseBean> callback) {
        RetrofitClient.getService()
                .getTeamTopList(spotId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * goodsId goes to getTeamDetail, and the chain is bound to the activity lifecycle like
     * postFormFields.
     */
    public void fetchFishingLog(int goodsId, final RequestContract.ResultCallback callback) {
        RetrofitClient.getService()
                .getTeamDetail(goodsId)
                .compose(activity.<BaseBean>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * getTeamPhotos(goodsId) yields BaseBean<String>, so the compose step and the observer use
     * that type, and the callback receives the wrapper carrying a String.
     */
    public void fetchBannerText(int goodsId, final RequestContract.ResultCallback callback) {
        RetrofitClient.getService()
                .getTeamPhotos(goodsId)
                .compose(activity.<BaseBean<String>>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean<String>>() {
                    @Override
                    public void loadSucessful(BaseBean<String> result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean<String> result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * getTeamReportList(teamId) yields a TeamReportListBean rather than a BaseBean, and the
     * callback is typed to it. No lifecycle binding is applied, so the chain runs until the
     * request finishes.
     */
    public void fetchTeamReports(int teamId, final RequestContract.ResultCallback<TeamReportListBean> callback) {
        RetrofitClient.getService()
                .getTeamReportList(teamId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<TeamReportListBean>() {
                    @Override
                    public void loadSucessful(TeamReportListBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(TeamReportListBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * requestType is the single argument to quitTeam, and the result is relayed as a raw BaseBean
     * under lifecycle binding.
     */
    public void fetchTaskList(int requestType, final RequestContract.ResultCallback callback) {
        RetrofitClient.getService()
                .quitTeam(requestType)
                .compose(activity.<BaseBean>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * 获取渔获记录
     * @param recordId
     * @param callback
     */
    public void fetchEntity(int recordId, final RequestContract.ResultCallback<BaseEntity> callback) {
        // recordId is sent through reportTeam, which yields a BaseEntity, and the callback is
        // typed ResultCallback<BaseEntity> to match. This chain has no lifecycle binding.
        RetrofitClient.getService()
                .reportTeam(recordId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseEntity>() {
                    @Override
                    public void loadSucessful(BaseEntity result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseEntity result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * 消息列表
     * @param fishingId
     * @param callback
     */
    public void fetchNotices(int fishingId, final RequestContract.ResultCallback<BaseBean> callback) {
        // fishingId is sent through setTeamMain on a chain with no lifecycle binding, and the
        // result is relayed as a BaseBean to a ResultCallback<BaseBean>.
        RetrofitClient.getService()
                .setTeamMain(fishingId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 提交钓获渔获
     * @param fishingId
     * @param callback
     */
    public void submitFishingRecord(int fishingId,String images,String detail,int fishType,final RequestContract.ResultCallback callback) {
        // The arguments go to getTeamList in the order fishingId, images, detail, fishType. images
        // and detail are strings passed without checks, and the chain is bound to the activity
        // lifecycle.
        RetrofitClient.getService()
                .getTeamList(fishingId,images,detail,fishType)
                .compose(activity.<BaseBean>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }



    /**
     * handleTeamJoin receives type, typeId, finish and images in that order. All three ints are
     * sent as given, with no range check.
     */
    public void submitCatchRecord(int type,int typeId,int finish,String images,final RequestContract.ResultCallback callback) {
        RetrofitClient.getService()
                .handleTeamJoin(type,typeId,finish,images)
                .compose(activity.<BaseBean>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 获取钓手中心信息
     * @param callback
     */
    public void fetchFisherCenter(final RequestContract.ResultCallback callback) {
        // getTeamLevelList takes no arguments and yields BaseBean<UserLevel>, which is the type
        // used for both the compose step and the observer.
        RetrofitClient.getService()
                .getTeamLevelList()
                .compose(activity.<BaseBean<UserLevel>>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean<UserLevel>>() {
                    @Override
                    public void loadSucessful(BaseBean<UserLevel> result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean<UserLevel> result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * 钓手排行
     * @param type
     * @param page
     * @param callback
     */
    public void fetchFisherRanking(int type, int page, final RequestContract.ResultCallback callback) {
        // The fixed 15 sits between type and page in getTeamUserList on every call. page is passed
        // as given with no bounds check, so the caller owns the page counter.
        RetrofitClient.getService()
                .getTeamUserList(type,15,page)
                .compose(activity.<BaseBean<FisherInfoBean>>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean<FisherInfoBean>>() {
                    @Override
                    public void loadSucessful(BaseBean<FisherInfoBean> result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean<FisherInfoBean> result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * assistTeam(requestType, page) runs without lifecycle binding. The callback is typed
     * ResultCallback<BaseBean> and gets the BaseBean unchanged.
     */
    public void fetchFishingPage(int requestType, int page, final RequestContract.ResultCallback<BaseBean> callback) {
        RetrofitClient.getService()
                .assistTeam(requestType, page)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * articleId, content and images go to editTeamField in that order. content and images are
     * strings sent unchecked, and the chain is bound to the activity lifecycle.
     */
    public void submitComment(int articleId,String content,String images,final RequestContract.ResultCallback callback) {
        RetrofitClient.getService()
                .editTeamField(articleId,content,images)
                .compose(activity.<BaseBean>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * requestType and platform are sent through deleteTeamPhoto with no lifecycle binding, and the
     * callback is raw.
     */
    public void fetchBannerDetail(int requestType, String platform, final RequestContract.ResultCallback callback) {
        RetrofitClient.getService()
                .deleteTeamPhoto(requestType,platform)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * getTeamPointsList(requestType, page) is observed with a
     * ResultObserver<BaseBean<ExpDetailBean>>. loadError is declared before loadSucessful here,
     * which has no effect on which one runs.
     */
    public void fetchExpDetail(int requestType, int page, final RequestContract.ResultCallback<BaseBean<ExpDetailBean>> callback) {
        RetrofitClient.getService()
                .getTeamPointsList(requestType,page)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean<ExpDetailBean>>() {
                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }

                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }
                });
    }


    /**
     * getBannerByCity(requestType, platform) is observed as BaseBean<BannerBean.ListBean>, while
     * the callback itself is untyped and simply receives that object.
     */
    public void fetchBannerInfo(int requestType, String platform, final RequestContract.ResultCallback callback) {
        RetrofitClient.getService()
                .getBannerByCity(requestType,platform)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean<BannerBean.ListBean>>() {
                    @Override
                    public void loadError(BaseBean<BannerBean.ListBean> result) {
                        callback.onFailed(result);
                    }

                    @Override
                    public void loadSucessful(BaseBean<BannerBean.ListBean> result) {
                        callback.onSuccessful(result);
                    }
                });
    }


    /**
     * 任务成长
     * @param requestType
     * @param page
     * @param callback
     */
    public void fetchTaskGrowth(int requestType, int page, final RequestContract.ResultCallback callback) {
        // getTeamTaskItem(requestType, page) yields a TaskGrowBean directly, not inside a
        // BaseBean, and the compose step and the observer both use that type.
        RetrofitClient.getService()
                .getTeamTaskItem(requestType,page)
                .compose(activity.<TaskGrowBean>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<TaskGrowBean>() {
                    @Override
                    public void loadSucessful(TaskGrowBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(TaskGrowBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * 积分
     * @param requestType
     * @param flag
     * @param callback
     */
    public void fetchPointsHistory(int requestType, String flag, final RequestContract.ResultCallback callback) {
        // requestType and flag go to inviteTeamUsers. flag is a String sent as given, and this
        // chain has no lifecycle binding.
        RetrofitClient.getService()
                .inviteTeamUsers(requestType,flag)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * 根据名称查询钓场
     * @param requestType
     * @param spotName
     * @param callback
     */
    public void fetchSpotByKey(int requestType, String spotName, final RequestContract.ResultCallback callback) {
        // requestType and spotName go to addTeamPhoto. spotName is passed without trimming or an
        // emptiness check, and there is no lifecycle binding.
        RetrofitClient.getService()
                .addTeamPhoto(requestType,spotName)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * 钓场积分查询
     * @param requestType
     * @param spotId
     * @param callback
     */
    public void fetchFishingScore(int requestType, int fishingId, int spotId, final RequestContract.ResultCallback callback) {
        // Three ints go to operateTeamUser in the order requestType, fishingId, spotId. fishingId
        // is the middle argument even though the doc comment above lists only the other two.
        RetrofitClient.getService()
                .operateTeamUser(requestType,fishingId,spotId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * 默认钓场
     * @param callback
     */
    public void fetchDefaultSpot(final RequestContract.ResultCallback callback) {
        // getTeamCreateState takes no arguments, and the chain is bound to the activity lifecycle
        // with a raw BaseBean result.
        RetrofitClient.getService()
                .getTeamCreateState()
                .compose(activity.<BaseBean>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    /**
     * 签到
     * @param requestType
     * @param source
     * @param callback
     */
    public void submitCheckIn(int requestType, String source, int sourceContent, final RequestContract.ResultCallback callback) {
        // requestType, source and sourceContent go to getUserTopList in that order. The response
        // is typed BaseBean<FisherInfoBean>, the same type used by fetchFisherInfo and
        // fetchFisherRanking.
        RetrofitClient.getService()
                .getUserTopList(requestType,source,sourceContent)
                .compose(activity.<BaseBean<FisherInfoBean>>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean<FisherInfoBean>>() {
                    @Override
                    public void loadSucessful(BaseBean<FisherInfoBean> result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean<FisherInfoBean> result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 渔获统计
     * @param goodsId
     * @param callback
     */
    public void fetchFishingCount(int goodsId, int count ,final RequestContract.ResultCallback callback) {
        // goodsId and count go to operateTeamInvite, with count sent second even though the doc
        // comment omits it. This chain has no lifecycle binding.
        RetrofitClient.getService()
                .operateTeamInvite(goodsId,count)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }



}
