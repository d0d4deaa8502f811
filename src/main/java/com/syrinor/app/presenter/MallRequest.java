/*
 * Groups the mall's network calls. Each public method picks a RetrofitClient service call and
 * subscribes it with subscribeWithActivity and the activity held by BaseRequest. The observer's
 * loadSucessful and loadError results then go to a ResultCallback. Every method but one passes the
 * response object through unchanged; loadSubjectInfo alone unwraps it, sending only info on
 * success. Several methods are thin wrappers that fill fixed values and delegate, such as
 * loadGoodsList to loadGoodsPageByFilter and publishGoodsDefault to publishGoods, so the service
 * call in each body, not the method name, shows what comes back.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.CustomEntity;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.mall.CartItem;
import com.syrinor.app.entity.mall.GoodsDetail;
import com.syrinor.app.entity.mall.GoodsSection;
import com.syrinor.app.entity.mall.GoodsSkuBundle;
import com.syrinor.app.entity.mall.MallBrandBean;
import com.syrinor.app.entity.mall.MallFilterInfoBean;
import com.syrinor.app.entity.mall.MallLimitSaleBean;
import com.syrinor.app.entity.mall.MallTopRankingBean;
import com.syrinor.app.entity.mall.ProductSku;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

import retrofit2.http.Query;

public class MallRequest extends BaseRequest {

    /**
     * The activity goes to BaseRequest, which supplies the activity field that every
     * subscribeWithActivity call in this class uses.
     */
    public MallRequest(BaseActivity activity) {
        super(activity);
    }

    //加载渔具三级目录
    public void loadCategoryTree(int type, ResultCallback callback) {
        // Only type varies; the other three arguments to getZhuanquListByCategory are fixed at 1, 0 and 1. The
        // BaseBean<GoodsSection> is handed to the callback whole, not unwrapped.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getZhuanquListByCategory(1, 0, 1, type),
                new ResultObserver<BaseBean<GoodsSection>>() {
                    @Override
                    public void loadSucessful(BaseBean<GoodsSection> bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean<GoodsSection> result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * Takes no arguments. Whatever getCarGoods() yields reaches the callback as a BaseBean<CartItem>, not
     * unwrapped.
     */
    public void loadBrandList(ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getCarGoods(),
                new ResultObserver<BaseBean<CartItem>>() {
                    @Override
                    public void loadSucessful(BaseBean<CartItem> bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean<CartItem> result) {
                        callback.onFailed(result);
                    }
                });
    }

    //加载商品列表
    public void loadGoodsList(@Query("t") int type, @Query("cid") int cid, @Query("brand_id") String brand_id, @Query("key") String keys, @Query("pageindex") int pageindex, ResultCallback callback) {
        // Fills goods_type with -1 and forwards the rest unchanged. For example, loadGoodsList(2,
        // 5, "", "", 1, cb) becomes loadGoodsPageByFilter(2, 5, "", "", -1, 1, cb).
        loadGoodsPageByFilter(type, cid, brand_id, keys, -1, pageindex, callback);
    }

    //加载商品列表
    public void loadGoodsPageByFilter(@Query("t") int type, @Query("cid") int cid, @Query("brand_id") String brand_id, @Query("key") String keys, @Query("goods_type") int goods_type, @Query("pageindex") int pageindex, ResultCallback callback) {
        // Arguments reach getMallGoodsList in exactly this order. Swapping type and cid, or brand_id and keys,
        // compiles silently because their types match.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMallGoodsList(type, cid, brand_id, keys, goods_type, pageindex),
                new ResultObserver() {
                    // The observer is raw, so loadSucessful receives an untyped BaseBean and hands
                    // it on as is.
                    @Override
                    public void loadSucessful(BaseBean bean) {
                        callback.onSuccessful(bean);
                    }

                    // Failures come as a BaseBean too, so onFailed gets the same shape
                    // onSuccessful does.
                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    //加载商品列表
    public void loadGoodsPageByCategory(int goodsType, int cid, int pageIndex, ResultCallback callback) {
        // Empty strings, not null, go in as brand_id and key, and goodsType becomes the t
        // argument. Through loadGoodsList the call ends with goods_type -1.
        loadGoodsList(goodsType,cid,"","",pageIndex,callback);
    }

    //按类型加载商品列表, 分类id固定为0
    public void loadGoodsByType(int type, int pageIndex, ResultCallback callback) {
        // This is the same as loadGoodsPageByCategory with cid 0. getMallGoodsList receives (type,
        // 0, "", "", -1, pageIndex).
        loadGoodsList(type,0,"","",pageIndex,callback);
    }

    /**
     * 根据关键词加载商品
     * @param key 关键词
     * @param callback 回调
     */
    public void loadGoodsSearch(int type, String key, ResultCallback callback) {
        // Makes no call of its own. type and key go to getMallLabels unchanged, so the result has
        // that method's BaseBean<BannerBean.ListBean> shape.
        getMallLabels(type,key,null,callback);
    }

    /**
     * 根据关键词加载
     * @param key 关键词
     * @param callback 回调
     */
    public void getMallLabels(int type, String key, String extra, ResultCallback callback) {
        // extra may be null, and loadGoodsSearch always passes null. It is forwarded to getBannerByCitySource without
        // any check, as are type and key.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getBannerByCitySource(type,key,extra),
                new ResultObserver<BaseBean<BannerBean.ListBean>>() {
                    // The typed observer fixes the response as BaseBean<BannerBean.ListBean>,
                    // which is handed on whole.
                    @Override
                    public void loadSucessful(BaseBean<BannerBean.ListBean> bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean<BannerBean.ListBean> result) {
                        callback.onFailed(result);
                    }
                });
    }
    /**
     * 根据标签
     * @param tagName 标签名称
     * @param callback 回调
     */
    public void loadGoodsByTag(String tagName, ResultCallback callback) {
        // tagName is forwarded to deleteCarGoods as given, with no null or empty check.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().deleteCarGoods(tagName),
                new ResultObserver<BaseBean>() {
                    // ResultObserver<BaseBean> carries no inner type, so the payload reaching the
                    // callback stays untyped.
                    @Override
                    public void loadSucessful(BaseBean bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 获取限量促销
     * @param callback 回调
     */
    public void loadLimitSaleList(ResultCallback callback) {
        // Unlike the BaseBean methods above, this response is a BaseEntity<MallLimitSaleBean>,
        // passed as is to both callbacks. getHomeLimitSale takes no arguments.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getHomeLimitSale(),
                new ResultObserver<BaseEntity<MallLimitSaleBean>>() {
                    @Override
                    public void loadSucessful(BaseEntity<MallLimitSaleBean> entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(BaseEntity<MallLimitSaleBean> entity) {
                        callback.onFailed(entity);
                    }
                });
    }


    /**
     * 国际专柜
     * @param id 标识
     * @param callback 回调
     */
    public void loadSpecialOffers(int id, ResultCallback callback) {
        // The id goes straight to getReferralShengList, and the callback receives the raw BaseBean.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getReferralShengList(id),
                new ResultObserver<BaseBean>() {
                    // The observer is typed as ResultObserver<BaseBean> rather than raw, but the
                    // object each callback receives is still the bare BaseBean.
                    @Override
                    public void loadSucessful(BaseBean bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 加载店铺商品
     * @param callback 回调
     */
    public void loadShopGoods(int shopId, int pageIndex, ResultCallback callback) {
        // shopId and pageIndex are forwarded to editCarGoods in that order, with no check on
        // either. The result stays a plain BaseBean.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().editCarGoods(shopId, pageIndex),
                new ResultObserver<BaseBean>() {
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
     * 加载商品详情页面
     * @param id 商品id
     * @param callback 回调
     */
    public void loadGoodsDetail(int id, ResultCallback callback) {
        // The id goes to getCategoryBrands, and the raw observer hands on an untyped BaseBean.
        // Compare getProductParams, which calls getGoodsDetail and yields a
        // BaseEntity<GoodsDetail>.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getCategoryBrands(id),
                new ResultObserver() {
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

    //加载推荐商品
    public void loadRecommendedGoods(int part, int pageIndex, ResultCallback callback) {
        // The first argument is fixed at 1, while part and pageIndex come from the caller.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getZhuanquListSimple(1,part,pageIndex),
                new ResultObserver<BaseBean<GoodsSection>>() {
                    @Override
                    public void loadSucessful(BaseBean<GoodsSection> bean) {
                        // The whole BaseBean<GoodsSection> is forwarded, the same shape
                        // loadCategoryTree delivers.
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean<GoodsSection> result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 获取商品参数
     * @param id 商品id
     * @param callback 回调
     */
    public void getProductParams(int id, ResultCallback callback) {
        // Responses arrive as BaseEntity<GoodsDetail>. Unlike in loadSubjectInfo, the whole entity
        // reaches the callback, not its info field.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getGoodsDetail(id),
                new ResultObserver<BaseEntity<GoodsDetail>>() {
                    @Override
                    public void loadSucessful(BaseEntity<GoodsDetail> entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(BaseEntity<GoodsDetail> entity) {
                        callback.onFailed(entity);
                    }
                });
    }

    /**
     * 加载专题信息, 成功时只回调info
     * @param callback 回调
     */
    public void loadSubjectInfo(int id, ResultCallback callback) {
        // Success and failure carry different shapes here. onSuccessful gets only entity.info,
        // while onFailed gets the whole BaseEntity<GoodsSkuBundle>, so a handler for each side
        // must expect a different object.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getGoodsProducts(id),
                new ResultObserver<BaseEntity<GoodsSkuBundle>>() {
                    @Override
                    public void loadSucessful(BaseEntity<GoodsSkuBundle> entity) {
                        // If entity.info is null, null is what onSuccessful receives.
                        callback.onSuccessful(entity.info);
                    }

                    @Override
                    public void loadError(BaseEntity<GoodsSkuBundle> entity) {
                        callback.onFailed(entity);
                    }
                });
    }

    /**
     * 获取焦点图内容
     * @param id 焦点图id
     * @param callback 回调
     */
    public void loadBannerDetail(int id, ResultCallback callback) {
        // id goes to getBannerList. The response type matches getMallLabels,
        // BaseBean<BannerBean.ListBean>, passed on whole.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getBannerList(id),
                new ResultObserver<BaseBean<BannerBean.ListBean>>() {
                    @Override
                    public void loadSucessful(BaseBean<BannerBean.ListBean> bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean<BannerBean.ListBean> result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 加载排行榜
     * @param callback 回调
     */
    public void loadTopRanking(int id, ResultCallback callback) {
        // The response is a MallTopRankingBean itself rather than a BaseBean or BaseEntity
        // wrapper, so the observer is typed directly on it.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMallCategoryTop(id),
                new ResultObserver<MallTopRankingBean>() {
                    @Override
                    public void loadSucessful(MallTopRankingBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(MallTopRankingBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 按品牌id和关键词加载商品
     * @param goodsId 作为brand_id传递
     * @param callback 回调
     */
    public void loadGoodsByIdAndKeyword(int goodsId, String keyword, int pageIndex, ResultCallback callback) {
        // goodsId is turned into a String for brand_id, and t and cid are both 0. For example,
        // goodsId 42, keyword "rod" and page 3 end as getMallGoodsList(0, 0, "42", "rod", -1, 3).
        loadGoodsList(0,0,String.valueOf(goodsId),keyword,pageIndex,callback);
    }

    /**
     * 分页加载商品
     * @param callback 回调
     */
    public void loadPagedGoods(@Query("t") int position, @Query("cid") int length, @Query("brand_id") int sign, @Query("ps") int city, @Query("pageindex") int province, ResultCallback callback) {
        // Go by position, not by the parameter names or the labels beside them: the five ints
        // reach getGoodsListByBrand in the order written, for example position first and province last.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getGoodsListByBrand(position, length, sign, city, province),
                new ResultObserver() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        // The raw observer leaves the result as an untyped BaseBean.
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    //加载品牌商品
    public void loadBrandGoods(int brandId, ResultCallback callback) {
        // Only brandId varies, and getZhuanquList receives 2, 0 and 1 ahead of it.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getZhuanquList(2,0,1,brandId),
                new ResultObserver<BaseBean<MallBrandBean>>() {
                    @Override
                    public void loadSucessful(BaseBean<MallBrandBean> bean) {
                        // The BaseBean<MallBrandBean> is forwarded whole. loadSellerOrders returns
                        // the same shape.
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean<MallBrandBean> result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 获取商城首页数据
     * @param callback 回调
     */
    public void loadHomeData(ResultCallback callback) {
        // Takes no parameters and calls getReferralInfo with none. The raw observer forwards an
        // untyped BaseBean.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getReferralInfo(),
                new ResultObserver() {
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
     * 加载优惠券列表
     * @param callback 回调
     */
    public void loadCouponList(int token, int sign, int city, int province, int number, ResultCallback callback) {
        // All five ints reach addToCart in this order.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().addToCart(token, sign, city, province, number),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        // The BaseBean goes to the callback unchanged. Nothing here inspects what
                        // addToCart returns.
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 按编码加载优惠券
     * @param callback 回调
     */
    public void loadCouponByCode(int city, int province, String code, ResultCallback callback) {
        // city and province are ints and code is a String, forwarded to getReferralUsers in that
        // order with no check.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getReferralUsers(city, province, code),
                new ResultObserver<BaseBean>() {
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
     * 加载商品促销列表
     * @param callback 回调
     */
    public void loadPromotionList(int length, int date, int pageIndex, ResultCallback callback) {
        // The three ints reach getAirecGoods in this order.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getAirecGoods(length, date, pageIndex),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        // Both paths hand on the plain BaseBean from getAirecGoods.
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    /**
     * 获取商城搜索品牌系列参数
     * @param categoryid 渔具分类id
     * @param callback 回调
     */
    public void loadFilterOptions(int categoryid, ResultCallback callback) {
        // Like loadTopRanking, the observer is typed on MallFilterInfoBean directly, so the
        // callbacks get that bean rather than a BaseBean.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getGoodsFilter(categoryid),
                new ResultObserver<MallFilterInfoBean>() {
                    @Override
                    public void loadSucessful(MallFilterInfoBean info) {
                        callback.onSuccessful(info);
                    }

                    @Override
                    public void loadError(MallFilterInfoBean info) {
                        callback.onFailed(info);
                    }
                });

    }

    /**
     * 加载商城店铺分页
     * @param shop_id 店铺id
     * @param pageIndex 页索引
     * @param callback 回调
     */
    public void loadShopList(int shop_id, int pageIndex, ResultCallback callback) {
        // The response is a BaseEntity<CartItem>.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getCarGoodsByInfo(shop_id, pageIndex),
                new ResultObserver<BaseEntity<CartItem>>() {
            @Override
            public void loadSucessful(BaseEntity<CartItem> entity) {
                // The whole BaseEntity<CartItem> is passed on, not its info.
                callback.onSuccessful(entity);
            }

            @Override
            public void loadError(BaseEntity<CartItem> entity) {
                callback.onFailed(entity);
            }
        });
    }

    /**
     * 加载评价列表
     * @param shop_id 店铺id
     * @param stars 评价等级
     * @param pageIndex 页索引
     * @param callback 回调
     */
    public void loadReviewList(int shop_id, int stars, int pageIndex, ResultCallback callback) {
        // shop_id, stars and pageIndex reach addToCartSimple in that order. All three are ints, so
        // swapping stars and pageIndex still compiles.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().addToCartSimple(shop_id, stars, pageIndex),
                new ResultObserver() {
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
     * 加载订单详情
     * @param orderId 订单id
     * @param callback 回调
     */
    public void loadOrderStatus(int orderId, ResultCallback callback) {
        // The id goes to getMallCategories as the category pid.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMallCategories(orderId),
                new ResultObserver() {
            @Override
            public void loadSucessful(BaseBean result) {
                // The raw observer forwards an untyped BaseBean on both paths.
                callback.onSuccessful(result);
            }

            @Override
            public void loadError(BaseBean result) {
                callback.onFailed(result);
            }
        });
    }

    //发布商品
    public void publishGoods(int praiseCount, String topicId, String videoId, String labelStr, int city, int categoryid, String fileUrl1, String fileUrl2, float price, float weight, ResultCallback callback) {
        // Ten arguments reach getMallGoodsListFiltered in order. topicId, videoId and labelStr are adjacent Strings, as
        // are fileUrl1 and fileUrl2, so swapping two of them compiles unnoticed. price and weight
        // are floats.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getMallGoodsListFiltered(praiseCount, topicId, videoId, labelStr, city, categoryid, fileUrl1, fileUrl2, price, weight),
                new ResultObserver() {
            @Override
            public void loadSucessful(BaseBean result) {
                // The result is forwarded as an untyped BaseBean from the raw observer.
                callback.onSuccessful(result);
            }

            @Override
            public void loadError(BaseBean result) {
                callback.onFailed(result);
            }
        });
    }

    //发布商品, city固定传10
    public void publishGoodsDefault(int praiseCount, String topicId, String videoId, String labelStr, int categoryid, String fileUrl1, String fileUrl2, float price, float weight, ResultCallback callback) {
        // Only city is fixed, at 10, and the other nine values keep their order. For example, a
        // categoryid of 7 given fifth here is sent as the sixth argument, right after city 10.
        publishGoods(praiseCount,topicId,videoId,labelStr,10,categoryid,fileUrl1,fileUrl2, price, weight, callback);
    }

    //加载分类商品
    public void loadPageByCategory(@Query("t") int type, @Query("cid") int cid, @Query("ps") int pageSize, @Query("pageindex") int pageIndex, ResultCallback callback) {
        // Unlike the loadGoodsList family, the page size comes from the caller. type, cid,
        // pageSize and pageIndex go to getGoodsListByPage in that order.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getGoodsListByPage(type,cid,pageSize,pageIndex),
                new ResultObserver() {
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

    //加载商品总数量
    public void loadCountByCategory(int type, int cid, ResultCallback callback) {
        // Takes the same type and cid pair as loadPageByCategory but sends them to getQuanGoods
        // with no paging values. The BaseBean comes back whole.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getQuanGoods(type,cid),
                new ResultObserver<BaseBean>() {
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


    //加载商城订单详情
    public void loadOrderDetail(int orderId, ResultCallback callback) {
        // orderId goes to getBrandDetail unchanged, and the BaseBean is forwarded whole on both
        // paths.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getBrandDetail(orderId),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }


    //加载商城销售列表
    public void loadSellerOrders(int id, int pageIndex, ResultCallback callback) {
        // The first argument is fixed at 2. It goes to getZhuanquItems.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getZhuanquItems(2,id,pageIndex),
                new ResultObserver<BaseBean<MallBrandBean>>() {
                    @Override
                    public void loadSucessful(BaseBean<MallBrandBean> bean) {
                        // The BaseBean<MallBrandBean> reaches the callback unwrapped.
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean<MallBrandBean> result) {
                        callback.onFailed(result);
                    }
                });
    }

    //按id分页加载
    public void loadPageById(int id, int pageIndex, ResultCallback callback) {
        // id and pageIndex are forwarded to getReferralIncomeList in that order. The raw observer
        // leaves the BaseBean untyped.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getReferralIncomeList(id, pageIndex),
                new ResultObserver() {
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

    //加载商品规格列表
    public void loadProductSkuList(int id, int type, int pageIndex, ResultCallback callback) {
        // The response is a CustomEntity<ProductSku>, the only CustomEntity response in this
        // class, handed unwrapped to both callbacks. id, type and pageIndex go to
        // getProductAttributes in that order.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getProductAttributes(id, type, pageIndex),
                new ResultObserver<CustomEntity<ProductSku>>() {
                    @Override
                    public void loadSucessful(CustomEntity<ProductSku> entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(CustomEntity<ProductSku> entity) {
                        callback.onFailed(entity);
                    }
                });
    }
}
