/*
 * Declares the Retrofit contract between the app and its HTTP backend: each abstract method maps
 * to one endpoint resolved against BASE_URL, and Retrofit generates the implementation that turns
 * a call into a request. Most paths pick the server operation with a fixed model value already in
 * the relative URL, so @Query values are appended after it with an ampersand, while
 * @FormUrlEncoded POST methods send their @Field values as an application/x-www-form-urlencoded
 * body. Every method returns an RxJava Observable, and the request is issued when that Observable
 * is subscribed to. Several endpoints are declared more than once with different parameters or
 * response types, so the method chosen decides both which keys go on the wire and which type the
 * reply is read into. No state is shared between methods beyond the BASE_URL constant.
 */
package com.syrinor.app.api;

import com.syrinor.app.bean.AwardSwitchSubCategoryBean;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.entity.ActivityInfo2;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.CatchRecord;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.ContinueSignLogBean;
import com.syrinor.app.entity.CustomEntity;
import com.syrinor.app.entity.DayPrice;
import com.syrinor.app.entity.DynamicAdmireListBean;
import com.syrinor.app.entity.DynamicCommentBean;
import com.syrinor.app.entity.ExpDetailBean;
import com.syrinor.app.entity.FeedBackDate;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.FieldLiveBean;
import com.syrinor.app.entity.FieldPayBean;
import com.syrinor.app.entity.FishFieldDetailBean;
import com.syrinor.app.entity.FishPutDShareBean;
import com.syrinor.app.entity.FishPutInfo;
import com.syrinor.app.entity.FishTeamListBean;
import com.syrinor.app.entity.FisherDetailBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.FisherSingleBean;
import com.syrinor.app.entity.FishingRecordBean;
import com.syrinor.app.entity.GoodsClassifyBean;
import com.syrinor.app.entity.GoodsDetailBean;
import com.syrinor.app.entity.GoodsShowData;
import com.syrinor.app.entity.GuardianAccount;
import com.syrinor.app.entity.HomeBannerBean;
import com.syrinor.app.entity.IncomeRecordsBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.MergeBossManageBean;
import com.syrinor.app.entity.MergeBossManageDetailBean;
import com.syrinor.app.entity.MergeFieldDetailBean;
import com.syrinor.app.entity.MergeFieldInfoBean;
import com.syrinor.app.entity.MergeHomeFieldListBean;
import com.syrinor.app.entity.MergeHomeFieldListJoiningBean;
import com.syrinor.app.entity.MergeJoinListBean;
import com.syrinor.app.entity.MergeLaunchInfoBean;
import com.syrinor.app.entity.MergePayBean;
import com.syrinor.app.entity.MergeSuccessBean;
import com.syrinor.app.entity.MergeTypeManageBean;
import com.syrinor.app.entity.MsgCommentBean;
import com.syrinor.app.entity.MyVoucherInfoBean;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.entity.PassFreeResultBean;
import com.syrinor.app.entity.PointRecordPage;
import com.syrinor.app.entity.PointsRecord;
import com.syrinor.app.entity.SVipInfoBean;
import com.syrinor.app.entity.SearchFieldBean;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.entity.ShowApiResponse;
import com.syrinor.app.entity.SignPointsBean;
import com.syrinor.app.entity.SmallCircleListBean;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.entity.TaobaoGoodsInfoBean;
import com.syrinor.app.entity.TaobaoListBean;
import com.syrinor.app.entity.TaobaoOrderBean;
import com.syrinor.app.entity.TaobaoRecommendBean;
import com.syrinor.app.entity.TaobaoStoreListBean;
import com.syrinor.app.entity.TaobaoTitleBean;
import com.syrinor.app.entity.TaskGrowBean;
import com.syrinor.app.entity.TeamDetailBean;
import com.syrinor.app.entity.TeamReportListBean;
import com.syrinor.app.entity.TopicTopBean;
import com.syrinor.app.entity.TransactionListBean;
import com.syrinor.app.entity.UserInfo;
import com.syrinor.app.entity.UserLevel;
import com.syrinor.app.entity.VipInfoBean;
import com.syrinor.app.entity.VoucherBean;
import com.syrinor.app.entity.WXPayBean;
import com.syrinor.app.entity.WalletInfoBean;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.entity.WeatherInfoBean;
import com.syrinor.app.entity.WithdrawTypeBean;
import com.syrinor.app.entity.auction.AuctionBidRecord;
import com.syrinor.app.entity.auction.AuctionDetailBean;
import com.syrinor.app.entity.auction.AuctionListBean;
import com.syrinor.app.entity.auction.AuctionSummaryBean;
import com.syrinor.app.entity.award.AwardBean;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.entity.award.AwardDetailBean;
import com.syrinor.app.entity.award.AwardGoodsHomeBean;
import com.syrinor.app.entity.award.AwardOrder;
import com.syrinor.app.entity.award.AwardOrderDetailBean;
import com.syrinor.app.entity.award.AwardSummary;
import com.syrinor.app.entity.award.Comment;
import com.syrinor.app.entity.award.FishingAwardDetailBean;
import com.syrinor.app.entity.award.FishingAwardJoinedFisherListBean;
import com.syrinor.app.entity.db.provicity.ProviCityDB;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.entity.dynamic.DynamicRootInfo;
import com.syrinor.app.entity.mall.BrandDetailBean;
import com.syrinor.app.entity.mall.BrandInfoBean;
import com.syrinor.app.entity.mall.CartItem;
import com.syrinor.app.entity.mall.CutPriceBuyBean;
import com.syrinor.app.entity.mall.CutPriceDetailBean;
import com.syrinor.app.entity.mall.CutPriceListBean;
import com.syrinor.app.entity.mall.CutPriceResultBean;
import com.syrinor.app.entity.mall.DeliveryInfo;
import com.syrinor.app.entity.mall.Freight;
import com.syrinor.app.entity.mall.GiftCard;
import com.syrinor.app.entity.mall.GoodsDetail;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.entity.mall.GoodsSection;
import com.syrinor.app.entity.mall.GoodsSkuBundle;
import com.syrinor.app.entity.mall.MallAfterSalesDetailBean;
import com.syrinor.app.entity.mall.MallBannerInfo;
import com.syrinor.app.entity.mall.MallBrandBean;
import com.syrinor.app.entity.mall.MallCommitOrderBean;
import com.syrinor.app.entity.mall.MallCustomerInfoBean;
import com.syrinor.app.entity.mall.MallFightDetailBean;
import com.syrinor.app.entity.mall.MallFilterInfoBean;
import com.syrinor.app.entity.mall.MallIncomeInfoBean;
import com.syrinor.app.entity.mall.MallIntroducerBean;
import com.syrinor.app.entity.mall.MallLimitSaleBean;
import com.syrinor.app.entity.mall.MallLogisticsBean;
import com.syrinor.app.entity.mall.MallOrderInfoBean;
import com.syrinor.app.entity.mall.MallSubCategoryInnerListBean;
import com.syrinor.app.entity.mall.MallTopRankingBean;
import com.syrinor.app.entity.mall.OrderGoods;
import com.syrinor.app.entity.mall.ProductSku;
import com.syrinor.app.entity.mall.QuanGoodsBean;
import com.syrinor.app.entity.mall.ShippingAddress;
import com.syrinor.app.entity.passfree.PassFreeLogBean;
import com.syrinor.app.entity.passfree.PassFreeOrder;
import com.syrinor.app.entity.passfree.PassFreeQuestionBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The only member that is not an endpoint is BASE_URL, which as an interface field is implicitly
 * public, static and final. Relative paths below are resolved against it by standard URL
 * resolution, so the trailing slash after api keeps a path such as vip/?model=vipinfo under
 * .../api/vip/ rather than replacing the api segment. Throughout the interface, primitive int and
 * float parameters are always written, 0 included, while a String parameter passed as null is left
 * out of the query or form body altogether.
 */
public interface ApiService {
    /**
     * 接口根地址
     */
    String BASE_URL ="https://app.angler.example/api/";

    //获得会员信息
    @GET("vip/?model=vipinfo")
    Observable<VipInfoBean> getVipInfo();

    //砍价购买
    @GET("mall/kan/?model=buy")
    Observable<CutPriceBuyBean> getCutPriceBuy(@Query("kan_id") int kan_id);

    /**
     * Both ints are always sent, so 0 is transmitted as "0".
     */
    @GET("vipcard/?model=list")
    Observable<BaseEntity<GiftCard>> getVipCardList(@Query("info_type") int infoType,
                                                    @Query("pageindex") int pageindex);
    /**
     * Shares shop/?model=view with getShopDetailById, which takes an int; this overload takes the
     * id as a String, so Retrofit URL-encodes it and drops the shop_id key entirely when null is
     * passed. For example "12" gives shop/?model=view&shop_id=12. Both overloads read the reply
     * into GoodsDetailBean, so the choice only changes how the caller supplies the id.
     */
    @GET("shop/?model=view")
    Observable<GoodsDetailBean> getShopDetail(@Query("shop_id") String shop_id);


    /**
     * The header value is a compile-time constant: 5 * 24 * 60 * 60 = 432000 seconds, five days,
     * so every request carries Cache-Control: public, max-age=432000. The header travels only with
     * the request; an HTTP cache in the client, if one is installed, may answer with a stored
     * category banner up to that age. pid is a primitive int and is always appended, e.g. pid=3
     * gives category/?model=list&pid=3.
     */
    @GET("category/?model=list")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<BannerBean> getCategoryBanner(@Query("pid") int id);


    /**
     * 获取团队的创建状态
     */
    @GET("team/?model=create_state")
    Observable<BaseBean> getTeamCreateState();


    /**
     * cid is a primitive int so it is always appended, e.g. cid=7 gives
     * mall/?model=category_top&cid=7. The reply is read straight into MallTopRankingBean rather
     * than into one of the BaseBean or BaseEntity wrappers most list calls here use.
     */
    @GET("mall/?model=category_top")
    Observable<MallTopRankingBean> getMallCategoryTop(@Query("cid") int cid);

    /**
     * 支付竞拍
     */
    @POST("mall/paimai/?model=pay")
    @FormUrlEncoded
    Observable<BaseBean> payAuction(@Field("issue_id") int issue_id ,@Field("user_address_id") int user_address_id);

    /**
     * 提交用户选择的分类
     */
    @POST("user/?model=classedit")
    @FormUrlEncoded
    Observable<BaseBean> editUserCategories(@Field("cids") String ids);
    /**
     * fishing_id selects the ground whose report is wanted, e.g. 5 gives
     * Weather/?model=base_baogao&fishing_id=5 resolved under BASE_URL. The payload is read as
     * BaseEntity<WeatherBean>, while getWeatherBase and getWeatherIndex read their city-keyed
     * replies into ShowApiResponse and WeatherInfoBean.
     */
    @GET("Weather/?model=base_baogao")
    Observable<BaseEntity<WeatherBean>> getWeatherReport(@Query("fishing_id") int fishing_id);
    /**
     * 获取首页限时抢购
     */
    @GET("mall/?model=home_xianshi")
    Observable<BaseEntity<MallLimitSaleBean>> getHomeLimitSale();

    /**
     * 加入团队
     */
    @GET("team/?model=join")
    Observable<BaseBean> joinTeam(@Query("team_id") int team_id);


    /**
     * 删除钓场活动
     */
    @GET("fishing/?model=activities_del")
    Observable<BaseBean> deleteFishingActivity(@Query("fishing_id") int fishing_id,
                                               @Query("activities_id") int activities_id);

    /**
     * 获取拼尾广告
     */
    @GET("ads/?model=pin")
    Observable<HomeBannerBean> getPinBanner(@Query("cityid") String cityId);

    /**
     * 足迹
     */
    @GET("user/?model=footprint&ps=10")
    Observable<BaseBean<FishingRecordBean>> getFootprintList(@Query("pageindex")int pageindex);

    /**
     * 尊享卡价格列表
     */
    @GET("svip/?model=pricelist")
    Observable<BaseBean<DayPrice>> getSVipPriceList();

    /**
     * 钓场收藏
     */
    @GET("fishing/?model=favorites_add")
    Observable<BaseBean>addFishingFavorite(@Query("fishing_id") int fishing_id);

    /**
     * 获取收藏列表
     */
    @GET("user/?model=getfav")
    Observable<BaseBean<NearbyShopListBean>> getFavoriteList(@Query("infotype") int info_type,@Query("pageindex") int pageindex);


    /**
     * 购买会员
     */
    @GET("vip/?model=buy")
    Observable<BaseBean> buyVip(@Query("day") String day);


    /**
     * 团队等级
     */
    @GET("team/?model=team_level_list")
    Observable<BaseBean<UserLevel>> getTeamLevelList();

    /**
     * 参与拼尾
     */
    @POST("pin/?model=pin_canyu")
    @FormUrlEncoded
    Observable<MergePayBean> joinMergePin(@Field("pin_id") int pin_id);

    /**
     * 商城订单列表
     */
    @GET("mall/?model=order_list")
    Observable<BaseBean<MallOrderInfoBean>> getMallOrderList(@Query("info_type") int info_type,
                                                             @Query("pageindex") int pageindex);

    /**
     * 获取订单状态
     */
    @GET("user/?model=getorderstatus")
    Observable<BaseEntity> getOrderStatus(@Query("orderid") String order_id);

    /**
     * 钓市一级分类
     */
    @GET("shop/?model=category_top")
    Observable<BaseBean<CategoryItem>> getShopCategoryTop();

    /**
     * 根据钓圈动态id获取详情
     */
    @GET("quan/?model=view")
    Observable<DynamicRootInfo> getQuanDetail(@Query("ask_id") int ask_id);

    /**
     * 分享
     */
    @GET("user/?model=share")
    Observable<BaseBean> shareInfo(@Query("infoid") int infoid,@Query("infotype") int infotype);

    /**
     * 获取提现方式
     */
    @GET("init/?model=withdraw_type")
    Observable<WithdrawTypeBean> getWithdrawTypes();

    /**
     * 砍价详情
     */
    @GET("mall/kan/?model=view")
    Observable<CutPriceDetailBean> getCutPriceDetail(@Query("kan_id") int kan_list_id);


    /**
     * 钓场日程列表
     */
    @GET("fishing/?model=schedule_list")
    Observable<BaseBean<CatchRecord>> getFishingScheduleList(@Query("fishing_id") int fishing_id,
                                                             @Query("pageindex") int pageindex);
    /**
     * 获取鸿运商品列表
     */
    @GET("mall/hongyun/v2/?model=goods_list")
    Observable<AwardGoodsHomeBean> getHongyunGoodsList();
    /**
     * 获取淘宝订单列表
     */
    @GET("taobao/?model=order_list")
    Observable<BaseBean<TaobaoOrderBean>> getTaobaoOrderList(@Query("pageindex") int pageindex);

    /**
     * 参与钓场
     */
    @GET("fishing/?model=canyu")
    Observable<BaseBean> joinFishing(@Query("fishing_id") int fishing_id,@Query("infotype") int infotype);

    /**
     * 钓场手机推流
     */
    @GET("live/?model=mobile_push")
    Observable<BaseBean> pushLiveToMobile(@Query("fishing_id") int fishing_id);

    /**
     * 钓场下的钓圈动态
     */
    @GET("quan/?model=list")
    Observable<BaseBean<DynamicFeedItem>> getFishingQuanList(
                                @Query("fishing_id") int fishing_id,
                                @Query("pageindex") int pageindex);

    /**
     * 老板拼尾钓位类型列表
     */
    @GET("pin/?model=laoban_type_list")
    Observable<BaseBean<MergeTypeManageBean>> getMergeBossTypeList(@Query("pageindex") int pageindex);

    /**
     * 钓场收藏钓友列表
     */
    @GET("fishing/?model=favorites_list")
    Observable<BaseBean<StarFisherBean>> getFishingFavoritesList(@Query("fishing_id") int fishing_id,
                                                             @Query("pageindex") int pageindex);

    /**
     * 查看鸿运详情
     */
    @GET("mall/hongyun/v2/?model=view")
    Observable<AwardDetailBean> getHongyunDetail(@Query("hy_id") int hy_id);
    /**
     * 我的拍卖记录
     */
    @GET("mall/paimai/?model=my_log")
    Observable<BaseEntity<AuctionListBean>> getMyAuctionLog(@Query("infotype") int infotype,
                                                            @Query("pageindex") int pageindex);

    /**
     * 老板拼尾详情
     */
    @GET("pin/?model=laoban_pin_view")
    Observable<MergeBossManageDetailBean> getMergeBossPinDetail(@Query("pin_id") int ctp_id);

    /**
     * 团队积分记录
     */
    @GET("team/?model=pointslist")
    Observable<BaseBean<ExpDetailBean>> getTeamPointsList(@Query("team_id") int team_id,
                                                          @Query("pageindex") int pageindex);

    /**
     * 获取手机推流地址
     */
    @GET("live/?model=mobile_pushurl")
    Observable<BaseEntity<InitInfoBean.InitData.InitShareInfo>> getLivePushUrl(@Query("fishing_id") int fishing_id);


    /**
     * 团队申请加入列表
     */
    @GET("team/?model=joinlist")
    Observable<BaseBean<FisherInfoBean>> getTeamJoinList(@Query("ps") int ps,
                                                         @Query("pageindex") int pageindex);

    /**
     * 评论消息列表
     */
    @GET("notice/?model=list_dianping")
    Observable<BaseBean<MsgCommentBean>> getDianpingNotices(@Query("pageindex") int pageindex);

    /**
     * 团队邀请操作
     */
    @GET("team/?model=yaoqing_op")
    Observable<BaseBean> operateTeamInvite(@Query("id") int id,@Query("op") int op);

    /**
     * 护甫记录
     */
    @GET("baohufu/?model=list")
    Observable<BaseBean<PointsRecord>> getBaohufuList(@Query("pageindex") int pageindex);
    /**
     * 钓圈点赞
     */
    @GET("quan/?model=op_star")
    Observable<BaseBean>starQuan(@Query("ask_id") int ask_id,@Query("star") int star);

    /**
     * 删除用户地址
     */
    @GET("mall/?model=user_address_del")
    Observable<BaseBean>deleteAddress(@Query("id") int address_id);

    /**
     * 获取拼尾详情
     */
    @GET("pin/?model=pin_view")
    Observable<MergeFieldDetailBean> getMergePinDetail(@Query("pin_id") int pin_id);

    /**
     * 积分明细列表
     */
    @GET("user/?model=pointlog")
    Observable<BaseBean<PointRecordPage.PointRecord>> getPointLog(@Query("pageindex") int page);

    /**
     * 获取品牌详情
     */
    @GET("mall/?model=brand")
    Observable<BrandDetailBean> getBrandDetail(@Query("brand_id") int brand_id);
    /*
    获取发起拼尾的信息
     */
    @GET("pin/?model=pin_faqi_date")
    Observable<MergeLaunchInfoBean> getMergeLaunchInfo(@Query("fishing_id") int id);

    /**
     * 清空消息
     */
    @GET("notice/?model=clear")
    Observable<BaseBean>clearNotices(@Query("t") int t);

    /**
     * 获取鸿运详情
     */
    @GET("quan/hongyun/?model=view")
    Observable<FishingAwardDetailBean> getFishingAwardDetail(@Query("hy_id") int hy_id);
    /**
     * 商品筛选条件
     */
    @GET("mall/?model=goods_parm_brand")
    Observable<MallFilterInfoBean> getGoodsFilter(@Query("cid") int cid);
    /**
     * 取消渔具店收藏
     */
    @GET("yujudian/?model=favorites_del")
    Observable<BaseBean> removeYujuFavorite(@Query("yujudian_id") int yujudian_id);

    /**
     * 团队报到
     */
    @GET("team/?model=baodao")
    Observable<BaseEntity> reportTeam(@Query("team_id") int team_id);

    /**
     * 获取团队详情
     */
    @GET("team/?model=view")
    Observable<BaseEntity<TeamDetailBean>> getTeamDetail(@Query("team_id") int team_id);
    /**
     * 获取当前用户信息
     */
    @GET("user/?model=myinfo")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<BaseBean> getMyInfo();

    /** 获取当前用户资料 */
    @GET("user/?model=myinfo")
    Observable<BaseEntity> getProfile(@Query("auth_token") String token);

    /**
     * 获取分类商品
     */
    @GET("mall/?model=category_list_goods")
    Observable<BaseBean<MallSubCategoryInnerListBean>> getCategoryGoods(@Query("pid") int id);
    /**
     * 支付钓场费用
     */
    @GET("pay/?model=fishing")
    Observable<BaseBean> payFishing(@Query("fishing_id") int fishing_id,@Query("coin") float coin,
                                    @Query("orig_coin") float orig_coin,@Query("food_coin") float food_coin);

    /**
     * 推荐收益明细
     */
    @GET("mall/?model=referral_inprice_list")
    Observable<BaseBean<MallIncomeInfoBean>> getReferralIncomeList(@Query("infotype") int infotype,
                                                                   @Query("pageindex") int pageindex);

    /**
     * 获取我的钓场列表
     */
    @GET("fishing/?model=mylist")
    Observable<BaseBean<FieldListBean>> getMyFieldList(@Query("distance")int distance,
                                                       @Query("pageindex")int pageindex,
                                                       @Query("is_my")int is_my);

    /**
     * 获取专区列表
     */
    @GET("mall/?model=zhuanqu")
    Observable<BaseBean<MallBrandBean>> getZhuanquList(@Query("info_type") int info_type,
                                                       @Query("ps") int ps,
                                                       @Query("pageindex") int pageindex,
                                                       @Query("cid") int cid);

    /**
     * 护甫操作
     */
    @POST("baohufu/?model=op")
    @FormUrlEncoded
    Observable<BaseBean> operateBaohufu(@Field("act") int act, @Field("infoid") int infoid,
                                        @Field("buy_uid") int buy_uid, @Field("amount") int amount,
                                        @Field("onekey") int onekey);

    /**
     * 购买鸿运商品
     */
    @POST("mall/hongyun/v2/?model=buy")
    @FormUrlEncoded
    Observable<MallCommitOrderBean> buyHongyunGoods(@Field("hy_id") int hy_id,
                                                    @Field("goods_id") int goods_id,
                                                    @Field("product_id") int product_id,
                                                    @Field("goods_nums") int goods_nums,
                                                    @Field("user_address_id") int user_address_id,
                                                    @Field("usernote") String usernote
                                                    );


    /**
     * Posts to the same mall/hongyun/v2/?model=buy endpoint as buyHongyunGoods and
     * buyHongyunGoodsWithNote, but carries a quan_pay_type field and no product_id or usernote, so
     * the server receives a different set of form keys. Body fields follow parameter order, giving
     * hy_id, user_address_id, goods_id, goods_nums, then quan_pay_type; the four ints are always
     * written, and a null quan_pay_type is left out of the body.
     */
    @POST("mall/hongyun/v2/?model=buy")
    @FormUrlEncoded
    Observable<MallCommitOrderBean> buyHongyunGoodsWithQuan(@Field("hy_id") int hy_id,
                                                    @Field("user_address_id") int user_address_id,
                                                    @Field("goods_id") int goods_id,
                                                    @Field("goods_nums") int goods_nums,
                                                    @Field("quan_pay_type") String quan_pay_type);

    /**
     * 获取天使榜列表
     */
    @GET("user/?model=angellist")
    Observable<BaseBean<UserInfo>> getTopAngelList(@Query("ordertype") int ordertype,
                                                   @Query("cid") int cid,
                                                   @Query("sex") int sex,
                                                   @Query("infotype") int infotype
                                            , @Query("city") String city,
                                                   @Query("is_top") int is_top, @Query("pageindex") int pageindex);


    /**
     * 搜索天使榜
     */
    @GET("user/?model=angellist")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<BaseBean<UserInfo>> searchAngelList(@Query("ordertype")int ordertype,
                                                       @Query("cid") int cid,
                                                       @Query("sex") int sex,
                                                       @Query("infotype")int infotype,
                                                       @Query("city") String city,
                                                       @Query("key") String key,
                                                       @Query("pageindex") int pageindex
    );

    /**
     * 钓圈评论
     */
    @POST("quan/?model=addcomment")
    @FormUrlEncoded
    Observable<BaseBean> addQuanComment(@Field("ask_id")int ask_id,
                                             @Field("comm_id") int comm_id,
                                             @Field("is_privacy") int is_privacy,
                                             @Field("content") String content);

    /**
     * 获取钓市列表
     */
    @GET("shop/?model=list")
    Observable<GoodsShowData> getShopList(@Query("t")int t,
                                          @Query("userid") int userid,
                                          @Query("cid") int cid,
                                          @Query("key") String key,
                                          @Query("pageindex") int pageindex);

    /**
     * 渔具店评论回复
     */
    @POST("yujudian/?model=re_add")
    @FormUrlEncoded
    Observable<BaseBean> addYujuReply(@Field("yujudian_id")int yujudian_id,
                                        @Field("comm_id") int comm_id,
                                        @Field("is_privacy") int is_privacy,
                                        @Field("content") String content,
                                        @Field("photolist") String photolist);

    /**
     * 新增/编辑拼尾钓位类型
     */
    @POST("pin/?model=laoban_type_add")
    @FormUrlEncoded
    Observable<BaseBean> addMergeBossType(@Field("pin_type_id") int pin_type_id,
                                        @Field("fishing_id") int fishing_id,
                                        @Field("infotype") int infotype,
                                        @Field("price") String price,
                                        @Field("zd_dates") String zd_dates,
                                        @Field("zd_start_time") String zd_start_time,
                                        @Field("zd_end_time") String zd_end_time);

    /**
     * 渔具店信息举报
     */
    @POST("yujudian/?model=info_report")
    @FormUrlEncoded
    Observable<BaseBean> reportYuju(@Field("itemtype") int itemtype,@Field("yujudian_id") int yujudian_id
            ,@Field("content") String content);

    /**
     * 发起拼尾
     */
    @POST("pin/?model=pin_faqi")
    @FormUrlEncoded
    Observable<MergePayBean> launchMergePin(@Field("fishing_id") int fishing_id,
                                                  @Field("pin_type_id") int pin_type_id,
                                                  @Field("zd_date") String zd_date,
                                                  @Field("number") int number,
                                                  @Field("zk_rate") String zk_rate,
                                                  @Field("zk_price") String zk_price,
                                                  @Field("note") String note);

    /**
     * 新增日程
     */
    @POST("fishing/?model=schedule_add")
    @FormUrlEncoded
    Observable<BaseBean> addFishingSchedule(@Field("fishing_id") int fishing_id,
                                                  @Field("number") int number,
                                                  @Field("arrival_time") String arrival_time,
                                                  @Field("detail") String detail);

    /**
     * 商城商品列表
     */
    @GET("mall/?model=goods_list")
    Observable<BaseBean<GoodsItem>> getMallGoodsList(@Query("t") int t,
                                                     @Query("cid") int cid,
                                                     @Query("brand_id") String brand_id,
                                                     @Query("key") String key,
                                                     @Query("goods_type") int goods_type,
                                                     @Query("pageindex") int pageindex);

    /**
     * 钓场位置举报
     */
    @POST("fishing/?model=info_report")
    @FormUrlEncoded
    Observable<BaseBean> reportFishing(@Field("fishing_id")int fishing_id,
                                      @Field("itemtype") int itemtype,
                                      @Field("lat") String lat,
                                      @Field("lng") String lng,
                                      @Field("location_address") String location_address);

    /**
     * 商城提交订单
     */
    @POST("mall/?model=submit_order")
    @FormUrlEncoded
    Observable<MallCommitOrderBean> submitPintuanOrder(@Field("pintuan_id")int pintuan_id,
                                                          @Field("address_id") int address_id,
                                                          @Field("goods") String goods,
                                                          @Field("usernote") String usernote,
                                                          @Field("card_no") String card_no,
                                                          @Field("pintuan_group_id") int pintuan_group_id,
                                                          @Field("mall_quan") float mall_quan);


    /**
     * 新增钓场活动
     */
    @POST("fishing/?model=activities_add")
    @FormUrlEncoded
    Observable<BaseEntity> addFishingActivity(@Field("fishing_id") int fishing_id,
                                                  @Field("act_type") int act_type,
                                                  @Field("title") String title,
                                                  @Field("detail") String detail,
                                                  @Field("fy_date") String fy_date,
                                                  @Field("price") String price,
                                                  @Field("video") String video
                                                  );

    /**
     * 钓场信息纠错
     */
    @POST("fishing/?model=info_report")
    @FormUrlEncoded
    Observable<BaseBean> reportFishingDetail(@Field("fishing_id")int fishing_id,
                                                   @Field("itemtype") int itemtype,
                                                   @Field("lat") String lat,
                                                   @Field("lng") String lng,
                                                   @Field("location_address") String location_address,
                                               @Field("name") String name,
                                               @Field("tese") String tese,
                                               @Field("address") String address,
                                               @Field("fishing_type") int fishing_type,
                                               @Field("price_type") int price_type,
                                               @Field("price") String price,
                                               @Field("guize") String guize,
                                               @Field("fishs") String fishs,
                                               @Field("mianji") String mianji,
                                               @Field("diaowei") String diaowei,
                                               @Field("shuishen") String shuishen,
                                               @Field("shuizhi") String shuizhi,
                                               @Field("canying") String canying,
                                               @Field("is_huiyu") int is_huiyu,
                                               @Field("diaofa") String diaofa,
                                               @Field("detail") String detail,
                                                   @Field("is_admin") int is_admin,
                                                   @Field("is_yediao") int is_yediao
                                                   );


    /**
     * One of four methods posting to yujudian/?model=info_report, alongside reportYuju,
     * reportYujuLocation and reportYujuAdmin; each sends a different subset of keys together with
     * itemtype, and this one carries the full set of shop details. The int flags is_songhuo and
     * is_admin are always written, while any null String such as tel, mianji or shop_hours is
     * omitted from the body rather than sent empty.
     */
    @POST("yujudian/?model=info_report")
    @FormUrlEncoded
    Observable<BaseBean> reportYujuDetail(@Field("itemtype") int itemtype,
                                          @Field("yujudian_id") int yujudian_id,
                                          @Field("lat") String lat,
                                          @Field("lng") String lng,
                                          @Field("location_address") String location_address,
                                          @Field("name") String name,
                                          @Field("tel") String tel,
                                          @Field("address") String address,
                                          @Field("mianji") String mianji,
                                          @Field("product") String product,
                                          @Field("shop_hours") String shop_hours,
                                          @Field("detail") String detail,
                                          @Field("is_songhuo") int is_songhuo,
                                          @Field("is_admin") int is_admin

                                        );

    /**
     * 竞拍出价
     */
    @POST("mall/paimai/?model=buy")
    @FormUrlEncoded
    Observable<BaseBean> buyAuction(@Field("issue_id") int issue_id ,@Field("price") String price);


    /**
     * 记录贝钓果操作日志
     */
    @POST("user/?model=savecoinlog")
    @FormUrlEncoded
    Observable<BaseBean>saveCoinLog(@Field("act")int act,@Field("coin")String coin
    ,@Field("is_weixin") int is_weixin);
    /**
     * 获取城市钓圈动态列表
     */
    @GET("quan/?model=list&infotype=6")
    Observable<BaseBean<DynamicFeedItem>> getQuanListByCity(@Query("t")int t,
                                                            @Query("cityid") String cityid,
                                                            @Query("ps") int ps,
                                                            @Query("pageindex") int pageindex);


    /**
     * Shares the fixed infotype=6 in the path with getQuanListByCity and adds a cid filter;
     * because infotype is hard-coded in the relative URL, callers cannot change it through this
     * method. The path's own query comes first, then parameters in declaration order, e.g. t=1,
     * cityid "10", cid=2, ps=20, pageindex=1 gives
     * quan/?model=list&infotype=6&t=1&cityid=10&cid=2&ps=20&pageindex=1. A null cityid drops that
     * key.
     */
    @GET("quan/?model=list&infotype=6")

    Observable<BaseBean<DynamicFeedItem>> getQuanListByCategory(@Query("t")int t,
                                                            @Query("cityid") String cityid,
                                                            @Query("cid") int cid,
                                                            @Query("ps") int ps,
                                                            @Query("pageindex") int pageindex);

    /**
     * 获取钓市列表
     */
    @GET("shop/?model=list")
    Observable<BaseBean<ShopListBean>> getShopListByUser(@Query("t")int t,
                                                  @Query("userid") String userid,
                                                  @Query("cid") int cid,
                                                  @Query("key") String key,
                                                  @Query("pageindex") int pageindex);

    /**
     * 编辑团队信息
     */
    @POST("team/?model=editfield")
    @FormUrlEncoded
    Observable<BaseBean> editTeamField(@Field("team_id") int team_id,
                                       @Field("edittype") String edittype,
                                       @Field("editvalue") String editvalue);

    /**
     * 获取团队列表或搜索
     */
    @GET("team/?model=list")
    Observable<BaseBean<FishTeamListBean>> getTeamList(@Query("t")int t,
                                                       @Query("cityid") String cityid,
                                                       @Query("key") String key,
                                                       @Query("pageindex") int pageindex);
    /**
     * 获取钓场列表
     */
    @GET("fishing/?model=list")
    Observable<BaseBean<FieldListBean>> getFishingList(@Query("distance") int distance,
                                                       @Query("lng") String lng,
                                                       @Query("lat") String lat,
                                                       @Query("orderby") int orderby,
                                                       @Query("ps") int ps,
                                                       @Query("pageindex") int pageindex);


    /**
     * Filtered form of getFishingList on the same fishing/?model=list path, carrying the five-day
     * Cache-Control request header (max-age=432000) that getFishingList does not send. The int
     * filters distance, fishing_type, price_type, orderby, is_tehui and pageindex are always
     * written, 0 included, while a null lng, lat, cityid, countyid or diaofa is dropped from the
     * URL, so callers can narrow by region or method just by passing non-null Strings.
     */
    @GET("fishing/?model=list")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<BaseBean<FieldListBean>> getFishingListFiltered(@Query("distance") int distance,
                                                       @Query("lng") String lng,
                                                       @Query("lat") String lat,
                                                       @Query("fishing_type") int fishing_type,
                                                       @Query("price_type") int price_type,
                                                       @Query("cityid") String cityid,
                                                       @Query("countyid") String countyid,
                                                       @Query("orderby") int orderby,
                                                       @Query("diaofa") String diaofa,
                                                       @Query("is_tehui") int is_tehui,
                                                       @Query("pageindex") int pageindex);

    /**
     * 贝钓果提现记录
     */
    @POST("user/?model=savecoinlog")
    @FormUrlEncoded
    Observable<BaseBean> withdrawCoin(@Field("act") int act,
                                             @Field("coin") String coin,
                                             @Field("alipay_name") String alipay_name,
                                             @Field("alipay_email") String alipay_email,
                                             @Field("is_weixin") int is_weixin);

    /**
     * 添加/编辑收货地址
     */
    @POST("mall/?model=user_address_edit")
    @FormUrlEncoded
    Observable<BaseBean> editAddress(@Field("id") int id,
                                           @Field("accept_name") String accept_name,
                                           @Field("zip") String zip,
                                           @Field("telphone") String telphone,
                                           @Field("province") int province,
                                           @Field("city") int city,
                                           @Field("area") int area,
                                           @Field("address") String address,
                                           @Field("mobile") String mobile,
                                           @Field("is_default") int is_default);


    /**
     * 商品筛选查询
     */
    @GET("mall/?model=goods_list")
    Observable<BaseBean<GoodsItem>> getMallGoodsListFiltered(@Query("t") int t,
                                                     @Query("cid") String cid,
                                                     @Query("brand_id") String brand_id,
                                                     @Query("key") String key,
                                                     @Query("ps") int ps,
                                                     @Query("pageindex") int pageindex,
                                                             @Query("order") String order,
                                                             @Query("parm") String parm,
                                                            @Query("price_min") float price_min,
                                                             @Query("price_max") float price_max);

    /**
     * 发布钓圈动态
     */
    @POST("quan/?model=addask")
    @FormUrlEncoded
    Observable<BaseBean> addQuanAsk(@Field("mode") int mode,
                                          @Field("content") String content,
                                          @Field("coin") String coin,
                                          @Field("photolist") String photolist,
                                          @Field("tid") int tid,
                                          @Field("fishing_id") int fishing_id,
                                          @Field("cityid") String cityid,
                                          @Field("lat") String lat,
                                          @Field("lng") String lng,
                                          @Field("team_id") int team_id,
                                          @Field("location_address") String location_address,
                                          @Field("video") String video);


    /**
     * 记录贝钓果操作
     */
    @GET("user/?model=savecoinlog")
    Observable<BaseEntity> saveCoinLogAlipay(@Query("act") int act,
                                             @Query("coin") String coin,
                                             @Query("buy_uid") String buy_uid,
                                             @Query("alipay_email") String alipay_email,
                                             @Query("alipay_name") String alipay_name);



    /**
     * Posts one edit to a yujudian record: edittype names what is changed and editvalue carries
     * the new value, with location_address, lat and lng sent alongside. yujudian_id is a primitive
     * and always present; passing null for any String leaves that key out of the form body, so an
     * edit that does not concern location can send only the keys it needs.
     */
    @POST("yujudian/?model=editfield")
    @FormUrlEncoded
    Observable<BaseBean> editYujuField(
                                @Field("yujudian_id") int yujudian_id,
                                @Field("edittype") String edittype,
                                @Field("location_address") String location_address,
                                @Field("lat") String lat,
                                @Field("lng") String lng,
                                @Field("editvalue") String editvalue
                                       );

    /**
     * 获取放鱼列表
     */
    @GET("fishing/?model=fangyu_list")
    Observable<BaseBean<FishPutInfo>> getFangyuList(@Query("orderby") int orderby,
                                                    @Query("cityid") String cityid,
                                                    @Query("countyid") String countyid,
                                                    @Query("lng") String lng,
                                                    @Query("lat") String lat,
                                                    @Query("key") String key,
                                                    @Query("ps") int ps,
                                                    @Query("pageindex") int pageindex);

    /**
     * Fishing-ground counterpart of editYujuField, posted to fishing/?model=editfield with an
     * extra price field placed before editvalue. fishing_id is a primitive and always sent,
     * whereas any null String, for instance price or the three location fields, is left out of the
     * form body entirely, so the server sees only the keys the caller filled in.
     */
    @POST("fishing/?model=editfield")
    @FormUrlEncoded
    Observable<BaseBean>editFishingField(
            @Field("fishing_id") int fishing_id,
            @Field("edittype") String edittype,
            @Field("location_address") String location_address,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("price") String price,
            @Field("editvalue") String editvalue);

    /**
     * 拼尾用户退订
     */
    @GET("pin/?model=pin_quit")
    Observable<MergeSuccessBean> quitPin(@Query("orderid") String orderid);

    /**
     * 获取拼尾钓场列表
     */
    @GET("pin/?model=fishing_list")
    Observable<BaseBean<MergeHomeFieldListBean>> getMergeFishingList(@Query("cityid") String cityid,
                                                                     @Query("pageindex") int pageindex);
    /**
     * 商城订单支付
     */
    @GET("mall/?model=order_pay")
    Observable<WXPayBean> payMallOrder(@Query("order_no") String order_no, @Query("pay_type") int pay_type, @Query("order_amount") float order_amount);

    /**
     * 获取老板拼尾列表
     */
    @GET("pin/?model=laoban_pin_list")
    Observable<BaseBean<MergeBossManageBean>> getMergeBossPinList(@Query("date") String date,
                                                                  @Query("type") int type,
                                                                  @Query("pageindex") int pageindex);
    /**
     * 获取交易列表
     */
    @GET("order/?")
    Observable<BaseBean<TransactionListBean>> getTransactionList(@Query("model") String model,
                                                                 @Query("act") int act,
                                                                 @Query("orderstatus") int orderstatus,
                                                                 @Query("pageindex") int pageindex);

    /**
     * 提交商城售后申请
     */
    @POST("mall/?model=refundment")
    @FormUrlEncoded
    Observable<BaseBean> applyRefund(@Field("order_id") String order_id,
                                     @Field("refund_type") int refund_type,
                                     @Field("order_goods_id") int order_goods_id,
                                     @Field("goods_nums") int goods_nums,
                                     @Field("content") String content,
                                     @Field("imglist") String imglist);

    /**
     * Same mall/?model=refundment endpoint as applyRefund with one extra int is_refund_quan
     * appended last in the body. Being primitive it is always sent, so a 0 is posted as
     * is_refund_quan=0 rather than omitted, which is the one way this request differs from
     * applyRefund when the other arguments match. order_id is a String here while order_goods_id
     * and goods_nums are ints.
     */
    @POST("mall/?model=refundment")
    @FormUrlEncoded
    Observable<BaseBean> applyRefundWithQuan(@Field("order_id") String order_id,
                                     @Field("refund_type") int refund_type,
                                     @Field("order_goods_id") int order_goods_id,
                                     @Field("goods_nums") int goods_nums,
                                     @Field("content") String content,
                                     @Field("imglist") String imglist,
                                             @Field("is_refund_quan") int is_refund_quan);

    /**
     * 免单答题
     */
    @GET("mall/miandan/?model=answer")
    Observable<PassFreeResultBean>answerPassFree(@Query("order_id") String order_id,
                                                 @Query("phase") int phase,
                                                 @Query("gid") String gid,
                                                 @Query("odd_even") int anser);

    /**
     * Posts a fishing report to quan/?model=addbaogao as seventeen form fields in declaration
     * order, from title through video. fishing_id and team_id are primitive ints and always
     * present, so 0 is posted as 0 when no ground or team applies, while any null String among the
     * weather, temperature, pressure, humidity and context_1 to context_3 fields is dropped from
     * the body.
     */
    @POST("quan/?model=addbaogao")
    @FormUrlEncoded
    Observable<BaseBean> addQuanReport(
                            @Field("title") String title,
                            @Field("fishing_id") int fishing_id,
                            @Field("cityid") String cityid,
                            @Field("team_id") int team_id,
                            @Field("date") String date,
                            @Field("address") String address,
                            @Field("weather") String weather,
                            @Field("temperature") String temperature,
                            @Field("pressure") String pressure,
                            @Field("humidity") String humidity,
                            @Field("yuju") String yuju,
                            @Field("xianzu") String xianzu,
                            @Field("yuer") String yuer,
                            @Field("context_1") String context_1,
                            @Field("context_2") String context_2,
                            @Field("context_3") String context_3,
                            @Field("video") String video
    );

    /**
     * Reuses quan/?model=addask, the endpoint addQuanAsk posts to, but sends goods_id and order_no
     * in place of mode, coin, tid, coordinates and team_id, so the two methods reach the same
     * operation with different key sets. goods_id is always written; cityid, order_no, content,
     * photolist and video are omitted when null.
     */
    @POST("quan/?model=addask")
    @FormUrlEncoded
    Observable<BaseBean> addGoodsQuestion(
            @Field("cityid") String cityid,
            @Field("goods_id") int goods_id,
            @Field("order_no") String order_no,
            @Field("content") String content,
            @Field("photolist") String photolist,
            @Field("video") String video
    );


    /**
     * 售后详情
     */
    @GET("mall/?model=refundment_view")
    Observable<MallAfterSalesDetailBean>getRefundDetail(@Query("order_id") String order_id,
                                                        @Query("order_goods_id") String order_goods_id);

    /**
     * 根据关键字搜索淘宝商品
     */
    @GET("taobao/?model=shop_search")
    Observable<BaseBean<TaobaoListBean>> searchTaobaoShops(
                                                        @Query("sort") String sort,
                                                        @Query("key") String key,
                                                        @Query("pageindex") int pageindex);

    /**
     * 获取收藏钓场列表
     */
    @GET("user/?model=getfav")
    Observable<BaseBean<FieldListBean>> getNearbyFavorites(@Query("lat") String lat,
                                                        @Query("lng") String lng,
                                                        @Query("infotype") int infotype,
                                                        @Query("pageindex") int pageindex);


    /**
     * Topic feed on quan/?model=list keyed by tid, with the five-day Cache-Control request header
     * (max-age=432000) on every call. userid and cityid are Strings and drop out when null,
     * whereas t, tid and pageindex are always sent, e.g. t=0, tid=4, pageindex=1 with both ids
     * null gives quan/?model=list&t=0&tid=4&pageindex=1.
     */
    @GET("quan/?model=list")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<BaseBean<DynamicFeedItem>> getQuanListByTopic(@Query("userid")String userid,
                                                             @Query("cityid") String cityid,
                                                             @Query("t") int t,
                                                             @Query("tid") int tid,
                                                             @Query("pageindex") int pageindex);

    /**
     * Same cached list call as getQuanListByTopic with infotype inserted between t and tid. Since
     * infotype is a primitive int it is always written, so this overload cannot leave infotype out
     * the way getQuanListByTopic does; to request a feed without an infotype key, the caller has
     * to use the other method.
     */
    @GET("quan/?model=list")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<BaseBean<DynamicFeedItem>> getQuanListByInfoType(@Query("userid")String userid,
                                                             @Query("cityid") String cityid,
                                                             @Query("t") int t,
                                                             @Query("infotype") int infotype,
                                                             @Query("tid") int tid,
                                                             @Query("pageindex") int pageindex);

    /**
     * 拼尾用户到达
     */
    @GET("pin/?model=user_daoda")
    Observable<BaseBean>checkinMergePin(@Query("orderid") String orderid,@Query("location_lat") String location_lat,
                                        @Query("location_lng") String location_lng);



    /**
     * 分享到钓圈
     */
    @POST("quan/?model=share_in")
    @FormUrlEncoded
    Observable<BaseEntity>shareQuan(
            @Field("cityid") String cityid,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("share_type") int share_type,
            @Field("link") String link,
            @Field("desc") String desc,
            @Field("img") String img,
            @Field("content") String content);

    /**
     * 搜索
     */
    @GET("search/?model=list")
    Observable<SearchFieldBean<FieldListBean>> searchFields(
                                                            @Query("lng") String lng,
                                                            @Query("lat") String lat,
                                                            @Query("infotype") String infotype,
                                                            @Query("key") String key,
                                                            @Query("pageindex") int pageindex
                                                            );
    /**
     * 搜索钓场
     */
    @GET("fishing/?model=list&distance=0&fishing_type=0&price_type=0&orderby=0&diaofa=")
    Observable<BaseBean<FieldListBean>> searchFishingFields(
            @Query("lng") String lng,
            @Query("lat") String lat,
            @Query("cityid") String cityid,
            @Query("countyid") String countyid,
            @Query("key") String key,
            @Query("pageindex") int pageindex
    );




    /**
     * 获取渔具店列表
     */
    @GET("yujudian/?model=list")
    Observable<BaseBean<NearbyShopListBean>> getYujuList(@Query("distance") String distance,
                                                         @Query("lng") String lng,
                                                         @Query("lat") String lat,
                                                         @Query("cityid") String cityid,
                                                         @Query("key") String key,
                                                         @Query("ps") int ps,
                                                         @Query("pageindex") int pageindex);
    /**
     * 创建团队
     */
    @POST("team/?model=create")
    @FormUrlEncoded
    Observable<BaseBean> createTeam(@Field("name") String name,
                                          @Field("slogan") String slogan,
                                          @Field("logo") String logo,
                                          @Field("provinceid") String provinceid,
                                          @Field("cityid") String cityid,
                                          @Field("join_points") String join_points);


    /**
     * Every parameter except infotype is a String, so numeric values such as coin and count reach
     * the server exactly as the caller formatted them. id, cid, title and the other Strings are
     * left out of the form body when null, while infotype is always posted as an int, 0 included.
     */
    @POST("user/?model=managemyprice")
    @FormUrlEncoded
    Observable<BaseBean>manageMyPrice(
            @Field("id") String id,
            @Field("cid") String cid,
            @Field("title") String title,
            @Field("detail") String detail,
            @Field("coin") String coin,
            @Field("count") String count,
            @Field("unit") String unit,
            @Field("infotype") int infotype);

    /**
     * 新增钓场
     */
    @POST("fishing/?model=add")
    @FormUrlEncoded
    Observable<BaseEntity>addFishingField(
            @Field("name") String name,
            @Field("tese") String tese,
            @Field("address") String address,
            @Field("tel") String tel,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("location_address") String location_address,
            @Field("fishing_type") int fishing_type,
            @Field("price_type") int price_type,
            @Field("price") String price,
            @Field("guize") String guize,
            @Field("fishs") String fishs,
            @Field("mianji") String mianji,
            @Field("diaowei") String diaowei,
            @Field("shuishen") String shuishen,
            @Field("shuizhi") String shuizhi,
            @Field("canying") String canying,
            @Field("is_huiyu") int is_huiyu,
            @Field("is_admin") int is_admin,
            @Field("is_yediao") int is_yediao,
            @Field("diaofa") String diaofa,
            @Field("detail") String detail,
            @Field("photolist") String photolist,
            @Field("video") String video);

    /**
     * 新增渔具店
     */
    @POST("yujudian/?model=add")
    @FormUrlEncoded
    Observable<BaseBean>addYujuShop(
            @Field("name") String name,
            @Field("address") String address,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("location_address") String location_address,
            @Field("tel") String tel,
            @Field("mianji") String mianji,
            @Field("product") String product,
            @Field("shop_hours") String shop_hours,
            @Field("detail") String detail,
            @Field("photolist") String photolist,
            @Field("is_admin") int is_admin,
            @Field("is_songhuo") int is_songhuo
    );

    /**
     * 提交渔具店信息
     */
    @POST("yujudian/?model=add")
    @FormUrlEncoded
    Observable<BaseBean> submitShopInfo(@Field("name") String name, @Field("fisid") String fisid,
            @Field("lat") String lat, @Field("lng") String lng, @Field("location_address") String location_address,
            @Field("tel") String tel, @Field("mianji") String mianji, @Field("product") String product,
            @Field("shop_hours") String shop_hours, @Field("detail") String detail,
            @Field("photolist") String photolist, @Field("songhuo_area") String songhuo_area);

    /**
     * 编辑用户信息
     */
    @POST("user/?model=edit")
    @FormUrlEncoded
    Observable<BaseBean>editUserInfo(
            @Field("nickname") String nickname,
            @Field("birthday") String birthday,
            @Field("sex") String sex,
            @Field("headimg") String headimg,
            @Field("angel_detail") String angel_detail,
            @Field("city") String city,
            @Field("diaoling") String diaoling,
            @Field("diaoyupinci") String diaoyupinci,
            @Field("zuijiayuhuo") String zuijiayuhuo,
            @Field("danweizuida") String danweizuida,
            @Field("weixin") String weixin,
            @Field("labels") String labels
    );

    /**
     * 发布渔获
     */
    @POST("quan/?model=addyuhuo")
    @FormUrlEncoded
    Observable<BaseEntity>addYuhuo(@FieldMap HashMap<String, String> params);


    /**
     * 新增钓市商品
     */
    @POST("shop/?model=add")
    @FormUrlEncoded
    Observable<BaseBean> addShop(@FieldMap Map<String, String> params);


    /**
     * 分类推荐
     */
    @GET("mall/?model=category_commend")
    Observable<BaseEntity<CategoryItem>> getCategoryCommend(@Query("commend_id") int commend_id);


    /**
     * 获取钓圈分类列表
     */
    @GET("quan/?model=category")
    Observable<BaseBean<CategoryItem>> getQuanCategories();


    /**
     * Only pageindex varies; the auction list comes back as BaseEntity<AuctionListBean>, the same
     * wrapper and element type that getMyAuctionLog and getOverAuctionList return, so all three
     * deliver pages of the same shape. getRollAuctionList, by contrast, reads AuctionSummaryBean
     * rows with a fixed ps=20.
     */
    @GET("mall/paimai/?model=list")
    Observable<BaseEntity<AuctionListBean>> getAuctionList(@Query("pageindex") int pageindex);

    /**
     * Deletion is done with a GET, so both ids travel in the URL: fishing_id=2, comm_id=9 gives
     * fishing/?model=re_del&fishing_id=2&comm_id=9. Both are primitive ints and always sent, so a
     * zero id still appears in the query.
     */
    @GET("fishing/?model=re_del")
    Observable<BaseBean> deleteFishingReply(@Query("fishing_id") int fishing_id,
                                            @Query("comm_id") int comm_id);


    /**
     * One of four declarations of mall/?model=zhuanqu. This one omits cid and reads
     * BaseBean<GoodsSection>, the same element type as getZhuanquListByCategory, whereas
     * getZhuanquList and getZhuanquItems read the same path as BaseBean<MallBrandBean>. The
     * overload chosen therefore decides the element type the response is read into.
     */
    @GET("mall/?model=zhuanqu")
    Observable<BaseBean<GoodsSection>> getZhuanquListSimple(@Query("info_type") int info_type,
                                                            @Query("ps") int ps,
                                                            @Query("pageindex") int pageindex);


    /**
     * GET twin of operateBaohufu: the same four values go into the URL query instead of a form
     * body, and no onekey key is sent at all. Example: act=1, infoid=5, buy_uid=7, amount=10 gives
     * baohufu/?model=op&act=1&infoid=5&buy_uid=7&amount=10. All four are ints and always written.
     */
    @GET("baohufu/?model=op")
    Observable<BaseBean> operateBaohufuGet(@Query("act") int act, @Query("infoid") int infoid,
                                           @Query("buy_uid") int buy_uid, @Query("amount") int amount);


    /**
     * 获取品牌下商品列表
     */
    @GET("mall/?model=goods_list")
    Observable<BaseBean<GoodsItem>> getGoodsListByBrand(@Query("t") int t, @Query("cid") int cid, @Query("brand_id") int brand_id, @Query("ps") int ps, @Query("pageindex") int pageindex);

    /**
     * Posts a decision on a join request to team/?model=joinop. team_id, userid and status are
     * primitive ints and always present in the body, while notes is a String and is omitted from
     * the form when null.
     */
    @POST("team/?model=joinop")
    @FormUrlEncoded
    Observable<BaseBean> handleTeamJoin(@Field("team_id") int team_id, @Field("userid") int userid, @Field("status") int status, @Field("notes") String notes);

    /**
     * Posts to fishing/?model=re_add with a comm_id; addFishingScoreReply posts to the same
     * endpoint with a score key in that position instead, so which of the two is called decides
     * whether comm_id or score reaches the server. is_privacy is always written, and content and
     * photolist are dropped when null.
     */
    @POST("fishing/?model=re_add")
    @FormUrlEncoded
    Observable<BaseBean> addFishingReply(@Field("fishing_id") int fishing_id, @Field("comm_id") int comm_id, @Field("is_privacy") int is_privacy, @Field("content") String content, @Field("photolist") String photolist);

    /**
     * Third key set posted to fishing/?model=info_report: only fishing_id, itemtype and free-text
     * content, with no coordinates, unlike reportFishing, reportFishingDetail and
     * reportFishingAdmin. Both ints are always present; a null content is left out of the body.
     */
    @POST("fishing/?model=info_report")
    @FormUrlEncoded
    Observable<BaseBean> reportFishingContent(@Field("fishing_id") int fishing_id, @Field("itemtype") int itemtype, @Field("content") String content);

    /**
     * Short form of addFishingActivity on the same fishing/?model=activities_add path, sending
     * only fishing_id, act_type, title and detail with no fy_date, price or video keys. It reads
     * the reply as BaseBean where addFishingActivity reads BaseEntity.
     */
    @POST("fishing/?model=activities_add")
    @FormUrlEncoded
    Observable<BaseBean> addFishingActivityBrief(@Field("fishing_id") int fishing_id, @Field("act_type") int act_type, @Field("title") String title, @Field("detail") String detail);

    /**
     * Location-only report to yujudian/?model=info_report: itemtype and yujudian_id are always
     * sent, and a null lat, lng or location_address is omitted from the body rather than posted
     * empty.
     */
    @POST("yujudian/?model=info_report")
    @FormUrlEncoded
    Observable<BaseBean> reportYujuLocation(@Field("itemtype") int itemtype, @Field("yujudian_id") int yujudian_id, @Field("lat") String lat, @Field("lng") String lng, @Field("location_address") String location_address);

    /**
     * Adds a media file URL to a yujudian record by form post. deleteYujuMedia removes one by the
     * same yujudian_id and fileurl pair, but as a GET query rather than a form body.
     */
    @POST("yujudian/?model=editmedia")
    @FormUrlEncoded
    Observable<BaseBean> editYujuMedia(@Field("yujudian_id") int yujudian_id, @Field("fileurl") String fileurl);

    /**
     * Trimmed version of getFangyuList with no coordinates, keyword or paging: only orderby,
     * cityid and ps go into the URL, and no pageindex key is sent. orderby and ps are always
     * written; a null cityid drops that key too.
     */
    @GET("fishing/?model=fangyu_list")
    Observable<BaseBean<FishPutInfo>> getFangyuListSimple(@Query("orderby") int orderby, @Query("cityid") String cityid, @Query("ps") int ps);


    /**
     * Feed on quan/?model=list narrowed by team_id; team_id, t and pageindex are ints and always
     * sent, while a null cityid leaves that key off the query, e.g. team_id=6, t=0, pageindex=1
     * gives quan/?model=list&team_id=6&t=0&pageindex=1.
     */
    @GET("quan/?model=list")
    Observable<BaseBean<DynamicFeedItem>> getTeamQuanList(@Query("team_id") int team_id, @Query("cityid") String cityid, @Query("t") int t, @Query("pageindex") int pageindex);

    /**
     * Calls user/?model=savecoinlog with GET and three query values; saveCoinLog and withdrawCoin
     * reach the same endpoint by form POST and saveCoinLogAlipay by GET with alipay keys. act is
     * always written, while coin and buy_uid are Strings and vanish from the URL when null.
     */
    @GET("user/?model=savecoinlog")
    Observable<BaseEntity> getCoinLogByUser(@Query("act") int act, @Query("coin") String coin, @Query("buy_uid") String buy_uid);



    /**
     * Feed on quan/?model=list narrowed by both infotype and fishing_id. The ints t, infotype,
     * fishing_id and pageindex are always present, e.g. t=0, infotype=2, fishing_id=15,
     * pageindex=1 with null ids gives quan/?model=list&t=0&infotype=2&fishing_id=15&pageindex=1.
     */
    @GET("quan/?model=list")
    Observable<BaseBean<DynamicFeedItem>> getQuanListByFishing(@Query("t")int t,
                                                             @Query("userid") String userid,
                                                             @Query("cityid") String cityid,
                                                             @Query("infotype") int infotype,
                                                               @Query("fishing_id")int fishing_id,
                                                             @Query("pageindex") int pageindex);

    /**
     * Registers an order id by GET; the String is URL-encoded into orderid, and a null value
     * removes the parameter so only taobao/?model=order_add is requested.
     */
    @GET("taobao/?model=order_add")
    Observable<BaseBean> addTaobaoOrder(@Query("orderid")String orderid);


    /**
     * Home-page pin list paged by pageindex; unlike getMergeFishingList under the same pin/
     * prefix, the reply is read as a single MergeHomeFieldListJoiningBean object rather than a
     * BaseBean page wrapper. A null cityid is omitted from the query.
     */
    @GET("pin/?model=index_pin_list")
    Observable<MergeHomeFieldListJoiningBean> getIndexMergePinList(@Query("cityid") String cityid,
                                                                   @Query("pageindex") int pageindex);

    /**
     * Sends coordinates as Strings, so the caller controls their formatting and precision; a null
     * lat or lng drops that key from user/?model=location.
     */
    @GET("user/?model=location")
    Observable<BaseBean> updateUserLocation(@Query("lat") String lat,@Query("lng") String lng);

    /**
     * op picks the operation on one order line identified by order_id plus order_goods_id, both
     * Strings. op is always sent, e.g. op=2 with ids "A1" and "5" gives
     * mall/?model=order_op&order_id=A1&order_goods_id=5&op=2; a null id drops its key.
     */
    @GET("mall/?model=order_op")
    Observable<BaseBean> operateMallOrder(@Query("order_id") String order_id,
                                          @Query("order_goods_id") String order_goods_id,
                                          @Query("op") int op);

    /**
     * Location-based query on user/?model=angellist with far fewer keys than getTopAngelList or
     * searchAngelList. lng and lat are dropped when null, while orderType and pageindex are ints
     * and always written.
     */
    @GET("user/?model=angellist")
    Observable<BaseBean<UserInfo>> getAngelListByLocation(@Query("lng") String lng,
                                                   @Query("lat") String lat,
                                                   @Query("orderType") int orderType,
                                                   @Query("pageindex") int pageindex);

    /**
     * Binds an external account by GET: apitype, openid and unionid travel as URL-encoded query
     * values, and any null among them is left out of the request.
     */
    @GET("user/?model=bindapi")
    Observable<BaseBean>bindThirdParty(
                                @Query("apitype") String apitype,
                           @Query("openid") String openid,
                                @Query("unionid") String unionid);
    /**
     * 编辑钓市商品
     */
    @POST("shop/?model=edit")
    @FormUrlEncoded
    Observable<BaseBean> editShop(@FieldMap Map<String, String> params);

    /**
     *获取钓场活动详情
     */
    @GET("fishing/?model=activities_view")
   Observable<FishPutDShareBean>getFishingActivityDetail(@Query("activities_id") int activities_id);

    /**
     * 获取会员价格列表
     */
    @GET("vip/?model=pricelist")
    Observable<BaseBean<DayPrice>> getVipPriceList();

    /**
     * 获取钓场直播列表
     */
    @GET("live/?model=list")
    Observable<BaseBean<FieldLiveBean>>getLiveList(@Query("fishing_id") int fishing_id);

    /**
     * 获取收藏的钓市商品
     */
    @GET("user/?model=getfav")
    Observable<BaseBean<ShopListBean>> getFavoriteShops(@Query("infotype") int infotype,
                                                        @Query("pageindex") int pageindex);

    /**
     * 钓场收藏钓友列表
     */
    @GET("fishing/?model=favorites_list")
    Observable<BaseBean<StarFisherBean>> getFishingFavoritesListPaged(@Query("fishing_id") int fishing_id,
                                                                      @Query("ps") int ps,
                                                                      @Query("pageindex") int pageindex);

    /**
     * 专区商品列表
     */
    @GET("mall/?model=zhuanqu")
    Observable<BaseBean<GoodsSection>>getZhuanquListByCategory(@Query("info_type") int info_type,
                                                               @Query("ps") int ps,
                                                               @Query("pageindex") int pageindex,
                                                               @Query("cid") int cid);

    /**
     * 购物车加入商品
     */
    @GET("mall/?model=car_add")
   Observable<BaseBean>addToCart(@Query("info_type") int info_type,
                                 @Query("info_id") int info_id,
                                 @Query("goods_id") int goods_id,
                                 @Query("product_id") int product_id,
                                 @Query("goods_nums") int goods_nums);


    /**
     * GET counterpart of addQuanComment on quan/?model=addcomment: it adds gift_id and omits
     * is_privacy. Because content rides in the URL rather than a form body, Retrofit
     * percent-encodes it into the query string, and a null content removes the key.
     */
    @GET("quan/?model=addcomment")
    Observable<BaseBean>addQuanCommentGet(@Query("ask_id") int ask_id,
                         @Query("comm_id") int comm_id,
                         @Query("gift_id") int gift_id,
                         @Query("content") String content);

    //渔具店评分评论
    @POST("yujudian/?model=re_add")
    @FormUrlEncoded
    Observable<BaseBean> addYujuScoreReply(@Field("yujudian_id") int yujudian_id,
                                           @Field("score") int score,
                                           @Field("is_privacy") int is_privacy,
                                           @Field("content") String content,
                                           @Field("photolist") String photolist);


    /**
     * 我的直属推荐用户
     */
    @GET("mall/?model=referral_user_list")
    Observable<BaseBean<MallCustomerInfoBean>> getReferralUsers(@Query("ps") int ps,
                                                                @Query("pageindex") int pageindex,
                                                                @Query("key") String key);


    /**
     * Third declaration of the mall/hongyun/v2/?model=buy post: goods travels as a single String
     * whose format is left to the caller, instead of the separate goods_id, product_id and
     * goods_nums ints of buyHongyunGoods. hy_id and user_address_id are always written; usernote
     * and goods are omitted when null.
     */
    @POST("mall/hongyun/v2/?model=buy")
    @FormUrlEncoded
    Observable<MallCommitOrderBean> buyHongyunGoodsWithNote(@Field("hy_id")int hy_id,
                                                            @Field("user_address_id") int user_address_id,
                                                            @Field("usernote") String usernote,
                                                            @Field("goods") String goods);



    /**
     * 删除钓场邀请
     */
    @GET("fishing/?model=yq_del")
    Observable<BaseBean> deleteFishingInvite(@Query("fishing_id") int fishing_id,
                                             @Query("userid") String userid);


    /**
     * Adds an order_type String to the mall/?model=order_list query used by getMallOrderList. When
     * order_type is null Retrofit omits it, and the request then carries the same keys as
     * getMallOrderList.
     */
    @GET("mall/?model=order_list")
    Observable<BaseBean<MallOrderInfoBean>>getMallOrderListByType(@Query("info_type") int info_type,
                                                                   @Query("order_type") String order_type,
                                                                   @Query("pageindex") int pageindex);

    /**
     * Posts to mall/?model=submit_order_quan, a different path from the submit_order that
     * submitPintuanOrder uses, sending just address_id, the goods string and a note. The reply is
     * read into MallCommitOrderBean, as with the other order submissions here.
     */
    @POST("mall/?model=submit_order_quan")
    @FormUrlEncoded
    Observable<MallCommitOrderBean> submitQuanOrder(@Field("address_id") int address_id,
                                                    @Field("goods") String goods,
                                                    @Field("usernote") String usernote);


    /**
     *  获取天气基础数据
     */
    @GET("weather/?model=base")
    Observable<BaseEntity<ShowApiResponse>>getWeatherBase(@Query("cityid") String cityid);

    /**
     * 淘宝商品列表
     */
    @GET("taobao/?model=shop_list")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<BaseBean<TaobaoListBean>>getTaobaoShopList(@Query("favoritesid") String favoritesid,
                                                          @Query("pageindex") int pageindex);

    /**
     * Posts to user/?model=edit, the endpoint editUserInfo also uses, but with only the three
     * region ids. Null ids are omitted, so the server receives only the keys given here and none
     * of editUserInfo's profile fields.
     */
    @POST("user/?model=edit")
    @FormUrlEncoded
    Observable<BaseBean>editUserLocation(@Field("provinceid") String provinceid,
                                         @Field("cityid") String cityid,
                                         @Field("countyid") String countyid);

    /**
     * 取消团队收藏
     */
    @GET("team/?model=favorites_del")
    Observable<BaseBean>removeTeamFavorite(@Query("team_id") int team_id);

    /**
     * No parameters; the reply is read as BaseEntity<Comment>, while getHongyunHomeList on
     * home_hy_list reads a BaseBean<Comment> page of the same element type.
     */
    @GET("mall/hongyun/v2/?model=home_hy")
    Observable<BaseEntity<Comment>>getHongyunHome();
    /**
     * Base form of the ads/?model=list query; adsid is an int and is always sent. getBannerByCity
     * and getBannerByCitySource append cityid and then source to the same path and read the same
     * BannerBean.ListBean rows.
     */
    @GET("ads/?model=list")
    Observable<BaseBean<BannerBean.ListBean>>getBannerList(@Query("adsid") int adsid);

    /**
     * Acts on a fishing invite identified by infoid; op is an int always put in the query, e.g.
     * infoid=11, op=1 gives fishing/?model=yq_op&infoid=11&op=1.
     */
    @GET("fishing/?model=yq_op")
    Observable<BaseBean>operateFishingInvite(@Query("infoid") int infoid,
                                             @Query("op") int op);

    /**
     * Same mall/?model=zhuanqu path and MallBrandBean element type as getZhuanquList, but without
     * cid, so no category key is sent; info_type, ps and pageindex are always written.
     */
    @GET("mall/?model=zhuanqu")
    Observable<BaseBean<MallBrandBean>>getZhuanquItems(@Query("info_type") int info_type,
                                                                             @Query("ps") int ps, @Query("pageindex") int pageindex);

    /**
     * Pared-down read of mall/?model=goods_list with only t, cid, ps and pageindex, all ints and
     * always sent, e.g. t=1, cid=4, ps=20, pageindex=1 gives
     * mall/?model=goods_list&t=1&cid=4&ps=20&pageindex=1. getMallGoodsList,
     * getMallGoodsListFiltered and getGoodsListByBrand add keyword, brand or price keys to the
     * same path.
     */
    @GET("mall/?model=goods_list")
    Observable<BaseBean<GoodsItem>>getGoodsListByPage(@Query("t") int t,
                                                      @Query("cid") int cid,
                                                      @Query("ps") int ps,
                                                      @Query("pageindex") int pageindex);

    /**
     * Pages through mall/hongyun/v2/?model=list with four int filters infotype, o, c and t, each
     * always present in the URL even when 0; the result comes back as BaseEntity<AwardBean>.
     */
    @GET("mall/hongyun/v2/?model=list")
    Observable<BaseEntity<AwardBean>>getHongyunListByInfoType(@Query("infotype") int infotype,
                                                             @Query("o") int o,
                                                             @Query("c") int c,
                                                             @Query("t") int t,
                                                             @Query("pageindex") int pageindex);

    /**
     * Admin-claim key set for fishing/?model=info_report. Body fields follow parameter order, so
     * itemtype comes first here while reportFishing puts fishing_id first. itemtype, fishing_id
     * and is_admin are always written; tel and fileurl are omitted when null.
     */
    @POST("fishing/?model=info_report")
    @FormUrlEncoded
    Observable<BaseBean>reportFishingAdmin(
            @Field("itemtype") int itemtype,
            @Field("fishing_id") int fishing_id,
            @Field("is_admin") int is_admin,
            @Field("tel") String tel,
            @Field("fileurl") String fileurl
    );
    /**
     * Adds a media file URL to a fishing record, with file_type as an int that is always posted.
     * deleteFishingMedia removes one by fishing_id and fileurl through a GET.
     */
    @POST("fishing/?model=editmedia")
    @FormUrlEncoded
    Observable<BaseBean>editFishingMedia(@Field("fishing_id") int fishing_id,@Field("file_type") int file_type,
                                         @Field("fileurl") String fileurl);
    /**
     * Yujudian counterpart of addFishingActivityBrief, posting yujudian_id, act_type, title and
     * detail. editYujuActivity and deleteYujuActivity address the same activities with an
     * additional activities_id.
     */
    @POST("yujudian/?model=activities_add")
    @FormUrlEncoded
    Observable<BaseBean>addYujuActivity(@Field("yujudian_id") int yujudian_id,
                                        @Field("act_type") int act_type,
                                        @Field("title") String title,
                                        @Field("detail") String detail);

    /**
     * 删除团队照片
     */
    @GET("team/?model=delphoto")
    Observable<BaseBean>deleteTeamPhoto(@Query("team_id") int team_id,@Query("file_path") String file_path);

    /**
     * Ranking list paged by pageindex; type is always sent and cityid is omitted when null. Rows
     * are read as FisherInfoBean, the same element type getTeamTopList uses.
     */
    @GET("user/?model=usertoplist")
    Observable<BaseBean<FisherInfoBean>> getUserTopList(@Query("type") int type,
                                                       @Query("cityid") String cityid,
                                                       @Query("pageindex") int pageindex);

    /**
     * Posts the coordinates with fishing_id as form fields to fishing/?model=qiandao. The
     * coordinates are Strings, so a null one is dropped from the body, while fishing_id is always
     * present.
     */
    @POST("fishing/?model=qiandao")
    @FormUrlEncoded
   Observable<BaseBean>checkinFishing(
           @Field("fishing_id") int fishing_id,
           @Field("location_lat") String location_lat,
           @Field("location_lng") String location_lng
   );

    /**
     * 查看坐钓码信息
     */
    @GET("pin/?model=laoban_zuodiao_view")
    Observable<MergeSuccessBean> getMergeZuodiao(@Query("zd_code") String zd_code);
    /**
     * 领取免单
     */
    @GET("mall/miandan/?model=receive")
    Observable<BaseBean>receivePassFree(@Query("order_id") String order_id,@Query("phase") int phase);


    /**
     * Single-goods lookup keyed by an int goods_id, read as BaseEntity<GoodsDetail>;
     * getGoodsProducts takes the same id and returns the SKU bundle, and getProductAttributes
     * narrows it by attribute and value ids.
     */
    @GET("mall/?model=goods_view")
    Observable<BaseEntity<GoodsDetail>> getGoodsDetail(@Query("goods_id") int goods_id);
    /**
     * Takes no parameters, so every call builds the same URL. The five-day Cache-Control request
     * header (max-age=432000) allows an HTTP cache in the client, if one is installed, to return a
     * stored response of up to that age instead of refetching.
     */
    @GET("ads/?model=askcategorybanner")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<BannerBean> getAskCategoryBanner();
    /**
     * 获取钓市分类
     */
    @GET("shop/?model=category_list")
    Observable<BaseBean<CategoryItem>> getShopCategories(@Query("pid") int pid);


    /**
     * Both ints are always sent in the query, so a userid of 0 still appears as userid=0, e.g.
     * fishing_id=3, userid=0 gives fishing/?model=yq_favorites&fishing_id=3&userid=0.
     */
    @GET("fishing/?model=yq_favorites")
    Observable<BaseBean>favoriteFishingInvite(@Query("fishing_id")int fishing_id,
                                              @Query("userid") int userid);

    /**
     * 操作团队成员
     */
    @GET("team/?model=userop")
    Observable<BaseBean>operateTeamUser(@Query("team_id")int team_id,
                                        @Query("userid") int userid,
                                        @Query("op") int op);

    /**
     * Starts a bargain by form post; all four ids are primitive and always sent. The reply is read
     * into CutPriceResultBean, a different type from the CutPriceDetailBean getCutPriceDetail
     * returns and the CutPriceBuyBean getCutPriceBuy returns for a kan_id.
     */
    @POST("mall/kan/?model=faqi")
    @FormUrlEncoded
    Observable<CutPriceResultBean>launchCutPrice(@Field("kan_list_id") int kan_list_id,
                                                 @Field("goods_id") int goods_id,
                                                 @Field("product_id") int product_id,
                                                 @Field("user_address_id") int user_address_id);

    /**
     * 渔具店信息上报
     */
    @POST("yujudian/?model=info_report")
    @FormUrlEncoded
    Observable<BaseBean>reportYujuAdmin(
            @Field("itemtype") int itemtype,
            @Field("yujudian_id") int yujudian_id,
            @Field("is_admin") int is_admin,
            @Field("tel") String tel,
            @Field("fileurl") String fileurl
    );

    /**
     * 填写退货物流信息
     */
    @GET("mall/?model=refundment_edit")
    Observable<BaseBean>editRefund(@Query("refund_id") int refund_id,
                                   @Query("freight_id") int freight_id,
                                   @Query("delivery_code") String delivery_code);

    /**
     * 获取地域广告
     */
    @GET("ads/?model=list")
    Observable<BaseBean<BannerBean.ListBean>>getBannerByCity(@Query("adsid") int adsid,
                                                        @Query("cityid") String cityid);


    /**
     * 获取地域广告
     */
    @GET("ads/?model=list")
    Observable<BaseBean<BannerBean.ListBean>>getBannerByCitySource(@Query("adsid") int adsid,
                                                             @Query("cityid") String cityid,
                                                             @Query("source") String source);


    /**
     * Deletion through a GET with the id as a String; a null shop_id removes the key, leaving just
     * shop/?model=del.
     */
    @GET("shop/?model=del")
    Observable<BaseBean>deleteShop(@Query("shop_id")String shop_id);


    /**
     * 获取免单问题
     */
    @GET("mall/miandan/?model=question")
    Observable<BaseEntity<PassFreeQuestionBean>>getPassFreeQuestion(@Query("order_id") String order_id,@Query("phase") int phase) ;

    //砍价列表
    @GET("mall/kan/?model=list")
    Observable<BaseBean<CutPriceListBean>> getCutPriceList(@Query("pageindex") int pageindex);

    //获得尊享卡信息
    @GET("svip/?model=vipinfo")
    Observable<SVipInfoBean> getSVipInfo();
    /**
     * The body is read as WithdrawTypeBean, the same type getWithdrawTypes uses.
     */
    @GET("init/?model=pay_type")
    Observable<WithdrawTypeBean> getPayTypes(@Query("place") int place);

    /**
     * 小圈子动态列表
     */
    @GET("quan/?model=quanquan_list")
    Observable<SmallCircleListBean> getQuanCircleList(@Query("infotype") int infotype,
                                                      @Query("pageindex") int pageindex);
    /**
     * 推荐商品列表
     */
    @GET("mall/?model=airec")
    Observable<BaseBean<GoodsItem>> getAirecGoods(@Query("infotype") int infotype,
                                                  @Query("goods_id") int goods_id,
                                                  @Query("pageindex") int pageindex);

    /**
     * 钓市商品评论列表
     */
    @GET("shop/?model=re_list")
    Observable<BaseBean<DynamicCommentBean>> getShopComments(@Query("shop_id") int shop_id,
                                                             @Query("ps") int ps,
                                                             @Query("show_re") int show_re,
                                                             @Query("pageindex") int pageindex);

    /**
     * 编辑钓场活动
     */
    @POST("fishing/?model=activities_edit")
    @FormUrlEncoded
    Observable<BaseBean>editFishingActivity(@Field("fishing_id") int fishing_id,
                                            @Field("activities_id") int activities_id,
                                            @Field("act_type") int act_type,
                                            @Field("title") String title,
                                            @Field("detail") String detail);

    /**
     * 钓市商品评论
     */
    @POST("shop/?model=re_add")
    @FormUrlEncoded
    Observable<BaseBean>addShopComment(@Field("shop_id") int shop_id,@Field("comm_id") int comm_id,
                                       @Field("content") String content);

    /**
     * file_path rides in the query string, so Retrofit percent-encodes characters that would
     * otherwise break the query, such as & and =. deleteTeamPhoto removes a photo by the same
     * team_id and file_path pair.
     */
    @GET("team/?model=addphoto")
    Observable<BaseBean>addTeamPhoto(@Query("team_id") int team_id,@Query("file_path") String file_path);


    /**
     * Keyed by cityid as a String, dropped when null; unlike getWeatherBase, whose reply is
     * wrapped in BaseEntity<ShowApiResponse>, this one is read straight into WeatherInfoBean.
     */
    @GET("weather/?model=index")
    Observable<WeatherInfoBean>getWeatherIndex(@Query("cityid") String cityid);

    /**
     * 收藏钓市商品
     */
    @GET("shop/?model=favorites_add")
    Observable<BaseBean>addShopFavorite(@Query("shop_id") String shop_id,
                                        @Query("seller_id") int seller_id);
    /**
     * Adds a feed post to favorites by ask_id; removeQuanFavorite undoes it with the same id on
     * quan/?model=favorites_del.
     */
    @GET("quan/?model=favorites_add")
    Observable<BaseBean>addQuanFavorite(@Query("ask_id") int ask_id);

    /**
     * Parameterless cached read (max-age=432000, five days) of taobao/?model=favorites_list into
     * TaobaoTitleBean rows. getTaobaoFavoriteList reaches the same path with an infotype and no
     * cache header, reading GoodsClassifyBean rows instead.
     */
    @GET("taobao/?model=favorites_list")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<BaseBean<TaobaoTitleBean>> getTaobaoFavorites();

    /**
     * Only comm_id identifies the comment; as an int it is always present in the query, so
     * comm_id=0 is still sent.
     */
    @GET("shop/?model=re_del")
    Observable<BaseBean>deleteShopComment(@Query("comm_id") int comm_id);

    /**
     * 钓圈评论列表
     */
    @GET("quan/?model=relist")
    Observable<DynamicCommentBean>getQuanComments(@Query("ask_id") int ask_id,
                                                  @Query("pageindex") int pageindex);

    /**
     * 根据属性获取商品规格
     */
    @GET("mall/?model=products")
    Observable<CustomEntity<ProductSku>> getProductAttributes(@Query("goods_id") int goods_id,
                                                              @Query("attribute_id") int attribute_id,
                                                              @Query("value_id") int value_id);

    /**
     * 渔具店修改活动
     */
    @POST("yujudian/?model=activities_edit")
    @FormUrlEncoded
    Observable<BaseBean>editYujuActivity(@Field("yujudian_id") int yujudian_id,
                                         @Field("activities_id") int activities_id,
                                         @Field("act_type") int act_type,
                                         @Field("title") String title,
                                         @Field("detail") String detail);
    /**
     * 获取直播播放地址
     */
    @GET("live/?model=getplayinfo")
    Observable<BaseEntity>getLivePlayInfo(@Query("is_rtmp") int is_rtmp,
                                          @Query("url") String url);


    /**
     * fid is a String and is URL-encoded into the query; deleteFriend reverses the action with the
     * same fid on user/?model=delfriend.
     */
    @GET("user/?model=addfriend")
    Observable<BaseBean>addFriend(@Query("fid") String fid);

    /**
     * is_live is a String, so the caller chooses its literal form, while live_id is an int and
     * always sent; a null is_live drops that key.
     */
    @GET("live/?model=setrtmp")
    Observable<BaseBean>setRtmp(@Query("is_live") String is_live,@Query("live_id") int live_id);


    /**
     * Unpaged ranking for one team: only team_id is sent, and rows come back as FisherInfoBean
     * like getUserTopList.
     */
    @GET("team/?model=usertoplist")
    Observable<BaseBean<FisherInfoBean>> getTeamTopList(@Query("team_id") int team_id);
    /**
     * 获取鸿运配置
     */
  @GET("mall/hongyun/v2/?model=config")
    Observable<AwardSwitchSubCategoryBean>getHongyunConfig();
    /**
     * Detail for one yujudian by int id. The CommentsBean nested in YujuShopDetailBean is also the
     * element type that getYujuComments and getFishingComments page through.
     */
    @GET("yujudian/?model=view")
    Observable<YujuShopDetailBean>getYujuDetail(@Query("yujudian_id") int yujudian_id);

    /**
     * 动态护甫列表
     */
    @GET("quan/?model=baohufu_list")
    Observable<BaseBean<DynamicAdmireListBean>> getBaohufuComments(@Query("ask_id") int ask_id,
                                                                   @Query("pageindex") int pageindex);

    /**
     * 获取竞拍出价记录
     */
    @GET("mall/paimai/?model=pai_log")
    Observable<BaseBean<AuctionBidRecord>> getAuctionPaiLog(@Query("issue_id") int issue_id,
                                                            @Query("pageindex") int pageindex,
                                                            @Query("ps") int ps);

    /**
     * 钓场评分评论
     */
    @FormUrlEncoded
    @POST("fishing/?model=re_add")
    Observable<BaseBean>addFishingScoreReply(@Field("fishing_id") int fishing_id,
                                             @Field("score") int score,
                                             @Field("is_privacy") int is_privacy,
                                             @Field("content") String content,
                                             @Field("photolist") String photolist);

    /**
     * 删除渔具店媒体文件
     */
    @GET("yujudian/?model=delmedia")
    Observable<BaseBean>deleteYujuMedia(@Query("yujudian_id") int yujudian_id,
                                        @Query("fileurl") String fileurl);

    /**
     * 删除购物车商品
     */
    @GET("mall/?model=car_del")
    Observable<BrandDetailBean>deleteCarGoods(@Query("car_ids") String car_ids);


    /**
     * userop is always sent as an int beside the String shop_id, e.g. shop_id "8", userop=1 gives
     * shop/?model=op&shop_id=8&userop=1; a null shop_id drops that key.
     */
    @GET("shop/?model=op")
    Observable<BaseBean>operateShop(
            @Query("shop_id") String shop_id,
            @Query("userop") int userop
    );

    /**
     * Cached (max-age=432000) page of user/?model=newuser; getNewUserList adds a t filter to the
     * same path and carries the same header.
     */
    @GET("user/?model=newuser")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<BaseBean<StarFisherBean>> getNewUsers(@Query("pageindex") int pageindex);

    /**
     * 我的优惠券信息
     */
    @GET("mall/quan/?model=info")
    Observable<MyVoucherInfoBean>getMyVoucherInfo();

    /**
     * 获取滚动竞拍列表
     */
    @GET("mall/paimai/?model=list_roll&ps=20")
    Observable<BaseBean<AuctionSummaryBean>>getRollAuctionList(@Query("pageindex") int pageindex);

    /**
     * 竞拍出价记录
     */
    @GET("mall/paimai/?model=pai_log")
    Observable<BaseBean<AuctionBidRecord>> getAuctionPaiLogSimple(@Query("issue_id") int issue_id,
                                                                  @Query("pageindex") int pageindex);

    /**
     * 获取钓市商品列表
     */
    @GET("shop/?model=shop_list")
    Observable<BaseEntity<ShopListBean>>getShopListByShop(@Query("shop_id") int shop_id,
                                                          @Query("ps") int ps,
                                                          @Query("pageindex") int pageindex);

    /**
     * Removes a media entry by fishing_id and fileurl in the query; fileurl is percent-encoded
     * where needed and dropped entirely if null.
     */
    @GET("fishing/?model=delmedia")
    Observable<BaseBean>deleteFishingMedia(@Query("fishing_id") int fishing_id,
                                           @Query("fileurl") String fileurl);

    /**
     * 取消钓市商品收藏
     */
    @GET("shop/?model=favorites_del")
    Observable<BaseBean>removeShopFavorite(@Query("shop_id") String shop_id);

    /**
     * 获取钓市商品详情
     */
    @GET("shop/?model=view")
    Observable<GoodsDetailBean>getShopDetailById(@Query("shop_id") int shop_id);

    /**
     * 每日签到
     */
    @GET("user/?model=daka")
    Observable<SignPointsBean>getDailySign();

    /**
     * 获取拼团详情
     */
    @GET("mall/?model=pintuan_group_view")
    Observable<MallFightDetailBean>getPintuanDetail(@Query("pintuan_group_id") int pintuan_group_id);

    /**
     * 我参与的拼尾
     */
    @GET("pin/?model=my_list")
    Observable<BaseBean<MergeJoinListBean>> getMyMergeJoinList(@Query("type") int type,
                                                               @Query("pageindex") int pageindex);

    /**
     * 获取钓场活动列表
     */
    @GET("fishing/?model=activities_list")
    Observable<BaseBean<ActivityInfo2>> getFishingActivities(@Query("act_type") int act_type,
                                                            @Query("fishing_id") int fishing_id,
                                                            @Query("pageindex") int pageindex);

    /**
     * 钓场群发消息
     */
    @POST("user/?model=sendmsg_fishing")
    @FormUrlEncoded
    Observable<BannerBean>sendFishingMessage(@Field("fishing_id") int fishing_id,
                                             @Field("content") String content);

    /**
     * 获取免单信息
     */
    @GET("mall/miandan/?model=info")
    Observable<BaseEntity<PassFreeOrder>>getPassFreeInfo(@Query("order_id") String order_id);

    /**
     * 收货地址列表
     */
    @GET("mall/?model=user_address_list")
    Observable<BaseBean<ShippingAddress>> getAddressList(@Query("pageindex") int pageindex);

    /**
     * 获取用户广告
     */
    @GET("ads/?model=userbanner")
    Observable<BaseBean<BannerBean.ListBean>>getUserBanners();

    /**
     * 获取优惠券列表
     */
    @GET("mall/quan/?model=list")
    Observable<BaseBean<VoucherBean>>getMallQuanList(@Query("pageindex") int pageindex);

    /**
     * 获取收藏的钓圈动态
     */
    @GET("user/?model=getfav")
    Observable<BaseBean<DynamicFeedItem>> getFavoriteQuans(@Query("infotype") int infotype,
                                                      @Query("pageindex") int pageindex);

    /**
     * 渔具店评论列表
     */
    @GET("yujudian/?model=re_list")
    Observable<BaseBean<YujuShopDetailBean.CommentsBean>> getYujuComments(@Query("yujudian_id") int yujudian_id,
                                                                          @Query("ps") int ps,
                                                                          @Query("pageindex") int pageindex);

    /**
     * 创建支付宝支付订单
     */
    @GET("pay/alipay/?model=create")
    Observable<BaseEntity>createAlipayOrder(@Query("order_type") int order_type,
                                            @Query("order_no") String order_no
    );


    /**
     * Reads the answer log for an order. PassFreeLogBean is parameterised with its own nested
     * PassFreeAnswerLog type, so the reply is read into that generic shape. The same order_id
     * String keys getPassFreeInfo, getPassFreeQuestion, answerPassFree and receivePassFree.
     */
    @GET("mall/miandan/?model=log")
    Observable<PassFreeLogBean<PassFreeLogBean.PassFreeAnswerLog>>getPassFreeLog(@Query("order_id") String order_id);

    /**
     * Pages the feedback records with pageindex, which is always sent, into
     * BaseBean<FeedBackDate>.
     */
    @GET("user/?model=getfeedback")
    Observable<BaseBean<FeedBackDate>> getFeedbackList(@Query("pageindex") int pageindex);

    /**
     * Sends no paging key; the bargains come back in one BaseEntity<CutPriceListBean>, whereas
     * getCutPriceList pages mall/kan/?model=list into BaseBean rows of the same element type.
     */
    @GET("mall/kan/?model=mylist")
    Observable<BaseEntity<CutPriceListBean>> getMyCutPriceList();

    /**
     * 获取钓圈列表
     */
    @GET("quan/?model=list&ps=10&infotype=4")
    Observable<BaseBean<DynamicFeedItem>>getQuanListInfoType4(@Query("pageindex") int pageindex);

    /**
     * 我的鸿运记录
     */
    @GET("mall/hongyun/v2/?model=my_list")
    Observable<BaseBean<AwardOrder>> getHongyunMyList(@Query("t") int t,
                                                               @Query("pageindex") int pageindex);

    /**
     * 钓场评论列表
     */
    @GET("fishing/?model=re_list")
    Observable<BaseBean<YujuShopDetailBean.CommentsBean>> getFishingComments(@Query("fishing_id") int fishing_id,
                                                                             @Query("ps") int ps,
                                                                             @Query("pageindex") int pageindex);

    /**
     * 检查商品是否已评价
     */
    @GET("quan/?model=check_goods_pingjia")
    Observable<BaseEntity>checkGoodsReview(@Query("goods_id") int goods_id,
                                           @Query("order_no") String order_no);


    /**
     * 获取配置项
     */
    @GET("init/?model=get")
    Observable<BaseEntity<String>>getInitValue(@Query("name") String name);

    /**
     * 获取已结束的竞拍列表
     */
    @GET("mall/paimai/?model=list_over")
    Observable<BaseEntity<AuctionListBean>>getOverAuctionList(@Query("pageindex")int pageindex);

    /**
     * 获取推荐人信息
     */
    @GET("mall/?model=referral_info")
    Observable<MallIntroducerBean>getReferralInfo();

    /**
     * 团队报到列表
     */
    @GET("team/?model=baodaolist")
    Observable<TeamReportListBean>getTeamReportList(@Query("team_id") int team_id);

    /**
     * 删除渔具店活动
     */
    @GET("yujudian/?model=activities_del")
    Observable<BaseBean>deleteYujuActivity(@Query("yujudian_id") int yujudian_id,
                                           @Query("activities_id") int activities_id);

    /**
     * 团队成员列表
     */
    @GET("team/?model=userlist")
    Observable<BaseBean<FisherInfoBean>> getTeamUserList(@Query("team_id") int team_id, @Query("ps") int ps,
                                                         @Query("pageindex") int pageindex);

    /**
     * 奖励钓圈评论
     */
    @FormUrlEncoded
    @POST("quan/?model=re_jiangli")
    Observable<BaseBean>rewardQuanComments(@Field("ask_id") int ask_id,
                                           @Field("comm_ids") String comm_ids);

    /**
     * 获取钓市广告
     */
    @GET("ads/?model=shopbanner")
    Observable<BannerBean>getShopBanner(@Query("cityid") String cityid);

    /**
     * 商城分类
     */
    @GET("mall/?model=category_list")
    Observable<BaseBean<CategoryItem>> getMallCategories(@Query("pid") int pid);
    /**
     * 获取城市列表
     */
    @GET("city/?model=citylist")
    Observable<BaseEntity<ProviCityDB.ProvinceBean.CityBean>>getCityList();
    /**
     * cid is always sent, so 0 is requested as cid=0. Brands come back as BrandInfoBean rows,
     * distinct from the BrandDetailBean that getBrandDetail returns for a brand_id.
     */
    @GET("mall/?model=category_brand")
    Observable<BaseBean<BrandInfoBean>>getCategoryBrands(@Query("cid") int cid);

    /**
     * 渔具店删除评论
     */
    @GET("yujudian/?model=re_del")
    Observable<BaseBean>deleteYujuComment(@Query("yujudian_id") int yujudian_id,
                                          @Query("comm_id") int comm_id);


    /**
     * 购物车加入商品
     */
    @GET("mall/?model=car_add")
    Observable<BaseBean>addToCartSimple(@Query("goods_id") int goods_id,
                                        @Query("product_id") int product_id,
                                        @Query("goods_nums") int goods_nums);
    /**
     * 直播重命名
     */
    @GET("live/?model=rename")
    Observable<BaseBean>renameLive(@Query("live_id") int live_id,@Query("newtitle") String newtitle);


    /**
     * 首页广告
     */
    @GET("ads/?model=index")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<HomeBannerBean> getHomeBanners(@Query("cityid") String cityid);

    /**
     * 省代收益列表
     */
    @GET("mall/?model=referral_sheng_list")
    Observable<BaseBean<MallIncomeInfoBean>> getReferralShengList(@Query("pageindex") int pageindex);



    /**
     * 钓圈鸿运列表
     */
    @GET("quan/hongyun/?model=list")
    Observable<BaseBean<AwardSummary>>getHongyunQuanList();
    /**
     * 停止钓场手机推流
     */
    @GET("live/?model=mobile_stop")
    Observable<BaseBean>stopLiveMobile(@Query("fishing_id") int fishing_id);

    /**
     * Pages mall/hongyun/v2/?model=hy_list by t and pageindex into AwardDetail rows, the element
     * type getHongyunQuanListPaged also reads from the quan/hongyun/ path.
     */
    @GET("mall/hongyun/v2/?model=hy_list")
    Observable<BaseBean<AwardDetail>>getHongyunListPaged(
            @Query("t")int t,
            @Query("pageindex") int pageindex
    );


    /**
     * Lists entries for one hongyun by hy_id on the quan/hongyun/ path; all three ints are always
     * written, e.g. hy_id=3, ps=20, pageindex=2 gives
     * quan/hongyun/?model=order_list&hy_id=3&ps=20&pageindex=2.
     */
    @GET("quan/hongyun/?model=order_list")
    Observable<BaseBean<FishingAwardJoinedFisherListBean>>getHongyunJoinedFishers(@Query("hy_id") int hy_id,
                                                                                  @Query("ps") int ps,
                                                                                  @Query("pageindex") int pageindex);

    /**
     * 邀请用户加入团队
     */
    @GET("team/?model=yaoqing")
    Observable<BaseBean>inviteTeamUsers(@Query("team_id") int team_id,@Query("user_ids") String user_ids);


    /**
     * 商城订单支付成功
     */
    @GET("mall/?model=order_pay_success")
    Observable<BaseEntity>getOrderPaySuccess(@Query("order_no") String order_no);
    /**
     * 钓场基础信息
     */
    @GET("fishing/?model=viewbase")
    Observable<FieldPayBean>getFishingBase(@Query("fishing_id") int fishing_id);

    /**
     * 获取物流公司列表
     */
    @GET("mall/?model=freight_company")
    Observable<BaseBean<Freight>>getFreightCompanies();

    /**
     * 收藏团队
     */
    @GET("team/?model=favorites_add")
    Observable<BaseBean>addTeamFavorite(@Query("team_id") int team_id);

    /**
     * 团队任务
     */
    @GET("team/?model=task_item")
    Observable<TaskGrowBean>getTeamTaskItem(@Query("team_id") int team_id,
                                            @Query("task_type") int task_type);

    /**
     * 钓圈评论列表
     */
    @GET("quan/?model=relist")
    Observable<DynamicCommentBean> getQuanRelist(@Query("ask_id") int ask_id,
                                                 @Query("ps") int ps,
                                                 @Query("pageindex") int pageindex);

    /**
     * 快速登录
     */
    @GET("user/?model=quicklogin")
    Observable<WithdrawTypeBean>quickLogin(@Query("token") String token);

    /** 快速登录，返回账号信息 */
    @GET("user/?model=quicklogin")
    Observable<BaseEntity> getAccountInfo(@Query("token") String token);

    /**
     * 取消钓圈动态收藏
     */
    @GET("quan/?model=favorites_del")
    Observable<BaseBean>removeQuanFavorite(@Query("ask_id") int ask_id);

    /**
     * 获取会员广告
     */
    @GET("ads/?model=vipbanner")
    Observable<BannerBean>getVipBanners();

    /**
     * 贝钓果明细记录
     */
    @GET("user/?model=getcoinlist")
    Observable<BaseBean<IncomeRecordsBean>>getCoinRecords(@Query("pageindex") int pageindex);

    /**
     * 获取钓场签到记录
     */
    @GET("fishing/?model=qiandao_list")
    Observable<BaseBean<StarFisherBean>> getCheckinList(@Query("fishing_id") int fishing_id,
                                                        @Query("pageindex") int pageindex);

    /**
     * 查看物流信息
     */
    @GET("mall/?model=delivery_trace")
    Observable<MallLogisticsBean>getDeliveryTrace(@Query("order_goods_id") String order_goods_id);
    /**
     * 获取鸿运商品描述
     */
    @GET("mall/hongyun/v2/?model=goods_desc")
    Observable<BaseEntity>getHongyunGoodsDesc(@Query("goods_id") int goods_id);

    /**
     * 获取初始化配置
     */
    @GET("init/?model=config")
    Observable<InitInfoBean>getAppConfig();

    /**
     * 淘宝商家
     */
    @GET("taobao/?model=seller_list")
    Observable<BaseBean<TaobaoStoreListBean>>getTaobaoSellers(@Query("pageindex") int pageindex);

    /**
     * 钓圈商品列表
     */
    @GET("quan/?model=list_goods")
    Observable<BaseBean<QuanGoodsBean>>getQuanGoods(@Query("ps") int ps,@Query("pageindex") int pageindex);

    /**
     * 隐藏鸿运订单
     */
    @GET("mall/hongyun/v2/?model=order_hide")
    Observable<BaseBean>hideHongyunOrder(@Query("hy_order_id") String hy_order_id);

    /**
     * 获取钓场拼尾列表
     */
    @GET("pin/?model=pin_list")
    Observable<MergeFieldInfoBean>getMergePinList(@Query("fishing_id")int id);

    /**
     * 首页鸿运列表
     */
    @GET("mall/hongyun/v2/?model=home_hy_list")
    Observable<BaseBean<Comment>>getHongyunHomeList();

    /**
     * Takes hy_order_id as an int, whereas hideHongyunOrder passes the same key as a String;
     * either way it reaches the server as text in the query.
     */
    @GET("mall/hongyun/v2/?model=order_view")
    Observable<AwardOrderDetailBean>getHongyunOrderDetail(@Query("hy_order_id") int hy_order_id);

    /**
     * 助力团队
     */
    @GET("team/?model=zhuli")
    Observable<BaseBean>assistTeam(@Query("team_id") int team_id,
                                   @Query("points") int points);

    /**
     * 获取淘宝商品推荐
     */
    @GET("taobao/?model=shop_recommend")
    Observable<BaseEntity<TaobaoRecommendBean>>getTaobaoRecommend(@Query("num_iid") String num_iid);
    /**
     * 获取用户钓市分类
     */
    @GET("shop/?model=category_user")
    Observable<BaseBean<CategoryItem>>getUserShopCategories(@Query("userid") int userid);
    /**
     * 获取用户地址
     */
    @GET("mall/?model=user_address")
    Observable<BaseEntity<DeliveryInfo>>getUserAddress();

    /**
     * Mirror of removeYujuFavorite: both send only yujudian_id, here to favorites_add instead of
     * favorites_del.
     */
    @GET("yujudian/?model=favorites_add")
    Observable<BaseBean>addYujuFavorite(@Query("yujudian_id") int yujudian_id);

    /**
     * Same cached user/?model=newuser call as getNewUsers with t placed before pageindex; both are
     * ints and always written, e.g. t=1, pageindex=2 gives user/?model=newuser&t=1&pageindex=2.
     */
    @GET("user/?model=newuser")
    @Headers("Cache-Control: public, max-age=" + 5 * 24 * 60 * 60)
    Observable<BaseBean<StarFisherBean>> getNewUserList(@Query("t") int t,
                                                        @Query("pageindex") int pageindex);

    /**
     * 获取淘宝商品详情
     */
    @GET("taobao/?model=shop_info")
    Observable<BaseEntity<TaobaoGoodsInfoBean>>getTaobaoShopInfo(@Query("num_iid") String num_iid);
    /**
     * Uncached read of the path getTaobaoFavorites requests; the added infotype int is always
     * sent, and rows are read as GoodsClassifyBean rather than TaobaoTitleBean.
     */
    @GET("taobao/?model=favorites_list")
    Observable<BaseBean<GoodsClassifyBean>>getTaobaoFavoriteList(@Query("infotype") int infotype);

    /**
     * No parameters; reads the account summary into BaseEntity<GuardianAccount>, while
     * getBaohufuList pages the records as PointsRecord rows.
     */
    @GET("baohufu/?model=info")
    Observable<BaseEntity<GuardianAccount>>getBaohufuInfo();

    /**
     * 我的渔具店列表
     */
    @GET("yujudian/?model=mylist")
    Observable<BaseBean<NearbyShopListBean>>getMyYujuList(@Query("pageindex") int pageindex);

    /**
     * 获取钓圈鸿运列表
     */
    @GET("quan/hongyun/?model=hy_list")
    Observable<BaseBean<AwardDetail>>getHongyunQuanListPaged(@Query("pageindex") int pageindex,
                                                             @Query("ps") int ps);

    /**
     * 修改相册封面
     */
    @FormUrlEncoded
    @POST("album/?model=editcover")
    Observable<BaseBean>editAlbumCover(@Field("fileurl") String fileurl);
    /**
     * 获取我的钓场列表
     */
    @GET("fishing/?model=mylist")
    Observable<BaseBean<FieldListBean>>getMyFishingList(@Query("pageindex") int pageindex);

    /**
     * 获取钓友排行榜
     */
@GET("user/?model=getfriendstop")
Observable<BaseBean<FisherSingleBean>>getFriendsTop();

    /**
     * 获取团队图片列表
     */
    @GET("team/?model=photolist")
    Observable<BaseBean<String>>getTeamPhotos(@Query("team_id") int team_id);

    /**
     * 钓场邀请收藏钓友列表
     */
    @GET("fishing/?model=yq_favorites_list")
    Observable<BaseBean<FisherInfoBean>> getFishingInviteFavorites(@Query("fishing_id") int fishing_id,
                                                                   @Query("pageindex") int pageindex);

    /**
     * 获取订单详情
     */
    @GET("mall/?model=order_view")
    Observable<MallOrderInfoBean>getOrderDetail(@Query("order_id") String order_id);
    /**
     * 设置主要团队
     */
    @GET("team/?model=main_set")
    Observable<BaseBean>setTeamMain(@Query("team_id") int team_id);


    /**
     * No parameters; the result is BaseEntity<MallBannerInfo> from vipcard/?model=mycard, while
     * getVipCardList pages the same vipcard/ prefix into GiftCard rows.
     */
    @GET("vipcard/?model=mycard")
    Observable<BaseEntity<MallBannerInfo>>getMyVipCard();

    /**
     * 退出团队
     */
    @GET("team/?model=quit")
    Observable<BaseBean>quitTeam(@Query("team_id")int team_id);
    /**
     * 优惠券订单列表
     */
    @GET("mall/quan/?model=order_list")
    Observable<BaseBean<OrderGoods>> getQuanOrderList(@Query("infotype") int infotype,
                                                        @Query("pageindex") int pageindex);

    /**
     * 我的拼尾详情
     */
    @GET("pin/?model=my_view")
    Observable<MergeSuccessBean>getMyMergeView(@Query("orderid") String orderid);

    /**
     * 删除钓场收藏
     */
    @GET("fishing/?model=favorites_del")
    Observable<BaseBean>removeFishingFavorite(@Query("fishing_id") int fishing_id);

    /**
     * 购物车商品列表
     */
    @GET("mall/?model=car_goods")
    Observable<BaseBean<CartItem>>getCarGoods();

    /**
     * 获取拍卖详情
     */
    @GET("mall/paimai/?model=view")
    Observable<BaseEntity<AuctionDetailBean>>getAuctionDetail(@Query("issue_id") int issue_id);

    /**
     * 获取购物车商品
     */
    @GET("mall/?model=car_goods")
    Observable<BaseEntity<CartItem>>getCarGoodsByInfo(@Query("info_type") int info_type,
                                                 @Query("info_id") int info_id);

    /**
     * 获取用户信息
     */
    @GET("user/?model=getuserv2")
    Observable<FisherDetailBean>getUserDetail(@Query("userid") String userid);

    /**
     * 钓场详情
     */
    @GET("fishing/?model=view")
    Observable<FishFieldDetailBean>getFishingDetail(@Query("fishing_id") int fishing_id);

    /**
     * 获取账户信息
     */
    @GET("user/?model=getcoin")
    Observable<WalletInfoBean>getWalletInfo();

    /**
     * Returns TaskGrowBean, the same type getTeamTaskItem reads; this call sends only task_type,
     * which is always written, while the team version adds team_id.
     */
    @GET("user/?model=task_item")
    Observable<TaskGrowBean>getUserTaskItem(@Query("task_type") int task_type);

    /**
     * 购买尊享卡
     */
    @GET("svip/?model=buy")
    Observable<BaseBean> buySVip(@Query("day") int day, @Query("invitation_userid") int invitation_userid);
    /**
     * 老板核销坐钓码
     */
    @GET("pin/?model=laoban_zuodiao")
    Observable<MergeSuccessBean>getMergeZuodiaoSubmit(@Query("zd_code") String zd_code);

    /**
     * 获取商品规格
     */
    @GET("mall/?model=goods_product")
    Observable<BaseEntity<GoodsSkuBundle>> getGoodsProducts(@Query("goods_id") int goods_id);

    /**
     * 获取签到记录
     */
    @GET("user/?model=daka_log")
    Observable<ContinueSignLogBean>getSignLog();

    /**
     * 获取话题详情
     */
    @GET("quan/?model=topic_view")
    Observable<TopicTopBean>getTopicDetail(@Query("tid") int tid);

    /**
     * 修改购物车商品数量
     */
    @GET("mall/?model=car_edit")
    Observable<BaseBean>editCarGoods(@Query("car_id") int car_id,
                                     @Query("goods_nums") int goods_nums);

    /**
     * Reverses addFriend by the same String fid; a null fid drops the key, leaving just
     * user/?model=delfriend.
     */
    @GET("user/?model=delfriend")
    Observable<BaseBean>deleteFriend(@Query("fid") String fid);

    /**
     * 删除老板拼尾钓位类型
     */
    @GET("pin/?model=laoban_type_del")
    Observable<BaseBean>deleteMergeBossType(@Query("pin_type_id") int pin_type_id);

    /**
     * 获取收藏列表
     */
    @GET("user/?model=getfav")
    Observable<BaseBean>getFavorites(@Query("pageindex") int pageindex);

}
