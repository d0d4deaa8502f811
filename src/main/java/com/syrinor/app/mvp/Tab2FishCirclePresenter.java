/*
 * Feeds the fish-circle tab fragment. loadFishCircle chains seven service observables so that each
 * result is pushed into the fragment before the next observable is subscribed. loadData, loadPage,
 * loadList, loadDynamic and loadStarFishers each refresh one section through the request helpers,
 * all of which are built from the fragment's host activity. The fragment must be attached when
 * loadFishCircle or loadPage starts, since each calls it directly before any reply.
 */
package com.syrinor.app.mvp;

import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FishPutInfo;
import com.syrinor.app.entity.FishTeamListBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.entity.award.Comment;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.presenter.ConfigRequest;
import com.syrinor.app.presenter.HomeRequest;
import com.syrinor.app.presenter.PagedListRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.fragment.Tab2NewFishCircleFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class Tab2FishCirclePresenter extends BasePresenter<Tab2NewFishCircleFragment> {

    private final HomeRequest circleModel;
    private PagedListRequest fisherModel;
    private ConfigRequest bannerModel;
    /**
     * Each cast throws ClassCastException unless the host activity is a BaseActivity.
     */
    public Tab2FishCirclePresenter(BaseFragment fragment) {
        circleModel = new HomeRequest((BaseActivity) fragment.getActivity());
        fisherModel = new PagedListRequest((BaseActivity) fragment.getActivity());
        bannerModel = new ConfigRequest((BaseActivity) fragment.getActivity());
    }

    @Override
    public void loadData() {
        // Requests category data: success passes the BannerBean to setCategories, and failure only
        // hides progress, though this method never shows it.
        bannerModel.request(new RequestContract.ResultCallback<BannerBean>() {
            @Override
            public void onFailed(BannerBean data) {
                if(view==null)return;
                view.hideProgress();
            }

            @Override
            public void onSuccessful(BannerBean data) {
                view.hideProgress();
                view.setCategories(data);
            }
        });
    }

    public void loadFishCircle(int type,String searchKey,String uid, int cidd, final int ordertype,int pageIndex,int infov){
        // Longitude and latitude are read as stored strings from the default preferences and sent
        // unchanged with the put-info request.
        String lo = SPUtils.getInstance().getString("LONGITUDE");
        String lat = SPUtils.getInstance().getString("LATITUDE");
        String CC = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
        // 区县编码归到所属城市
        if (CC.length()>4&&!CC.endsWith("00")){
            // Example: the default "430104" has six characters and does not end in "00", so it
            // becomes "4301" + "00" = "430100". A value of "430100" is kept, as is any code of
            // four characters or fewer.
            CC=CC.substring(0,4)+"00";
        }
        // The observables below are only built here. The chain subscribes them in the order
        // awards, comments, shops, putInfos, dynamics, teams, starFishers, then dynamics a second
        // time.
        Observable<BaseBean<ShopListBean>> shops = RetrofitClient.getService().getShopListByUser(6, "", 0, "", 1);

        Observable<BaseBean<FishPutInfo>> putInfos = RetrofitClient.getService().getFangyuList(0, CC, "", lo, lat, "", 3, 1);

        Observable<BaseBean<StarFisherBean>> starFishers = RetrofitClient.getService().getNewUsers(type);

        Observable<BaseBean<FishTeamListBean>> teams = RetrofitClient.getService().getTeamList(4, uid, "", 1);
        // For cidd 9 the uid argument is sent empty, the same rule loadPage applies to dynamicType
        // 9.
        Observable<BaseBean<DynamicFeedItem>> dynamics = RetrofitClient.getService().getQuanListByInfoType(searchKey, cidd==9?"":uid ,cidd, ordertype,pageIndex,infov);
        Observable<BaseBean<AwardDetail>> awards = RetrofitClient.getService().getHongyunQuanListPaged(1,1);
        Observable<BaseBean<Comment>> comments= RetrofitClient.getService().getHongyunHomeList();
        // Subscribed at the very end of the chain, so it receives only what the last step emits or
        // an error from any step. Both of its callbacks just hide progress when view is still set.
        ResultObserver resultObserver= new ResultObserver() {
            @Override
            public void loadError(BaseBean data) {
                if (view == null) return;
                view.hideProgress();
            }

            @Override
            public void loadSucessful(BaseBean data) {
                if (view == null) return;
                view.hideProgress();
            }
        };
        // 依次加载各列表，每一步把结果交给界面后再请求下一个
        awards.compose(view.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<BaseBean<AwardDetail>, ObservableSource<BaseBean<Comment>>>() {
            @Override
            public ObservableSource<BaseBean<Comment>> apply(BaseBean<AwardDetail> awardDetailBaseBean) throws Exception {
                // bindToLifecycle ties the chain to the fragment's lifecycle. Because subscribeOn
                // and observeOn both pick the io scheduler, this and every later flatMap body run
                // off the main thread.
                view.setInfoList(awardDetailBaseBean.list);
                return comments;
            }
        }).flatMap(new Function<BaseBean<Comment>, ObservableSource<BaseBean<ShopListBean>>>() {
            @Override
            public ObservableSource<BaseBean<ShopListBean>> apply(BaseBean<Comment> commentBaseBean) throws Exception {
                // Each step reads the previous reply's list and returns the next observable, so an
                // error in any request skips all later steps and goes to resultObserver.
                view.setAwardList(commentBaseBean.list);
                return shops;
            }
        }).flatMap(new Function<BaseBean<ShopListBean>, ObservableSource<BaseBean<FishPutInfo>>>() {
            @Override
            public ObservableSource<BaseBean<FishPutInfo>> apply(BaseBean<ShopListBean> shopListBeanBaseBean) throws Exception {
                view.setShopList(shopListBeanBaseBean.list);
                return putInfos;
            }
        }).flatMap(new Function<BaseBean<FishPutInfo>, ObservableSource<BaseBean<DynamicFeedItem>>>() {
            @Override
            public ObservableSource<BaseBean<DynamicFeedItem>> apply(BaseBean<FishPutInfo> baseBeanBaseBean) throws Exception {
                view.setPromoList(baseBeanBaseBean.list);
                return dynamics;
            }
        }).flatMap(new Function<BaseBean<DynamicFeedItem>, ObservableSource<BaseBean<FishTeamListBean>>>() {
            @Override
            public ObservableSource<BaseBean<FishTeamListBean>> apply(BaseBean<DynamicFeedItem> dynamicFeedItemBaseBean) throws Exception {
                // Only this step posts to the main thread, through the host activity, to hide
                // progress and show the first dynamics reply. The setters in the other steps are
                // called on the io thread.
                view.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.hideProgress();
                        view.showData(dynamicFeedItemBaseBean);
                    }
                });
                return teams;
            }
        }).flatMap(new Function<BaseBean<FishTeamListBean>, ObservableSource<BaseBean<StarFisherBean>>>() {
            @Override
            public ObservableSource<BaseBean<StarFisherBean>> apply(BaseBean<FishTeamListBean> teamListBeanBaseBean) throws Exception {
                view.updateTeamList(teamListBeanBaseBean.list);
                return starFishers;
            }
        }).flatMap(new Function<BaseBean<StarFisherBean>, ObservableSource<BaseBean<DynamicFeedItem>>>() {
            @Override
            public ObservableSource<BaseBean<DynamicFeedItem>> apply(BaseBean<StarFisherBean> starFisherBeanBaseBean) throws Exception {
                view.updateStarList(starFisherBeanBaseBean.list);
                // Returning dynamics again subscribes it a second time, and that reply passes
                // through observeOn to resultObserver on the main thread.
                return dynamics;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(resultObserver);
    }

    /**
     * Refreshes only the star list for a category. Failure is ignored and no progress is shown.
     */
    public void loadStarFishers(int categoryId){
        circleModel.loadTypeList(categoryId, new RequestContract.ResultCallback<BaseBean<StarFisherBean>>() {
            @Override
            public void onSuccessful(BaseBean<StarFisherBean> data) {
                view.updateStarList(data.list);
            }

            @Override
            public void onFailed(BaseBean<StarFisherBean> data) {

            }
        });
    }

    public void loadDynamic(int type,String uid) {
        // Makes the same helper call as loadPage, with an empty search key, ordertype 6, page
        // index 0 and infotype 1. The list goes to setDynamicList, or null on failure.
        fisherModel.loadTypedByUser("", uid, type, 6, 0, 1, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                if (view == null) return;
                view.setDynamicList(null);
            }

            @Override
            public void onSuccessful(BaseBean data) {
                if (view == null) return;
                view.setDynamicList(data.list);
            }
        });
    }

    public void loadList(String searchKey,String cityId,int type, int pageIndex,int infotype){
        // Fixes ordertype at 0 and passes cityId as cityOrUid, so for type 9 loadPage replaces
        // that value with an empty string.
        loadPage(searchKey,cityId,type,0,pageIndex,infotype);
    }

    public void loadPage(String searchKey,String cityOrUid,int dynamicType,final int ordertype,int pageIndex,int infotype) {
        view.showProgress();
        // dynamicType 9 sends an empty uid, and any other value sends cityOrUid unchanged.
        String uid = dynamicType==9?"":cityOrUid;
        // Both callbacks skip the view when it is null. Success passes the whole bean to showData,
        // and failure passes null.
        fisherModel.loadTypedByUser(searchKey, uid, dynamicType, ordertype, pageIndex, infotype, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                if (view == null) return;
                view.hideProgress();
                view.showData(null);
            }

            @Override
            public void onSuccessful(BaseBean data) {
                if (view == null) return;
                view.hideProgress();
                view.showData(data);
            }
        });
    }

}
