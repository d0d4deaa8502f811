/*
 * Holds the fixed web addresses the app opens, as constants: pages on the h5 host over HTTPS,
 * older hosts over plain HTTP, and a bare scheme prefix. Interface fields are implicitly public
 * static final, so callers read them as ApiUrls.name without an instance. Several end in a query
 * key such as ?uid= or ?hy_id= and are only complete once a value is appended.
 */
package com.syrinor.app.api;

public interface ApiUrls {
    /**
     * Each adPageNNNUrl points at ads/NNN.html with the same number as in its name, so the name
     * and the path should be changed together.
     */
    String adPage28Url = "https://h5.appsite.example/ads/28.html";
    String rankingMaleUrl = "https://h5.appsite.example/ranking/?sex=1";
    String rankingFemaleUrl = "https://h5.appsite.example/ranking/?sex=0";
    String rankingUrl = "https://h5.appsite.example/ranking/";
    /**
     * This is a prefix: rankingByUserUrl + 123 gives .../ranking/?uid=123; the two entries above
     * differ only in sex=1 or sex=0.
     */
    String rankingByUserUrl = "https://h5.appsite.example/ranking/?uid=";
    String adPage22Url = "https://h5.appsite.example/ads/22.html";
    String adPage17Url = "https://h5.appsite.example/ads/17.html";
    /**
     * The user id is appended directly after uid=; nothing here encodes it.
     */
    String userCertificateUrl = "https://h5.appsite.example/usercer/?uid=";
    String adPage42Url = "https://h5.appsite.example/ads/42.html";
    String videoChannelsUrl = "https://h5.appsite.example/video/channels/";
    String liveKuailechuidiaoUrl = "https://h5.appsite.example/live/kuailechuidiao/";
    String liveSihaidiaoyuUrl = "https://h5.appsite.example/live/sihaidiaoyu/";
    String adPage724Url = "https://h5.appsite.example/ads/724.html";
    String allianceJoinUrl = "https://h5.appsite.example/lianmeng/join/";
    String adPage779Url = "https://h5.appsite.example/ads/779.html";
    String adPage1328Url = "https://h5.appsite.example/ads/1328.html";
    String helpPage1395Url = "https://h5.appsite.example/help/view/?id=1395";
    String helpPage1396Url = "https://h5.appsite.example/help/view/?id=1396";
    String adPage1394Url = "https://h5.appsite.example/ads/1394.html";
    String shopUrl = "https://h5.appsite.example/shop/";
    String bossActivityUrl = "https://h5.appsite.example/laoban/fishing/huodong/";
    /**
     * Needs a team id appended after team_id=.
     */
    String teamCertificateUrl = "https://h5.appsite.example/teamcer/?team_id=";
    String adPage2783Url = "https://h5.appsite.example/ads/2783.html";
    String adPage2782Url = "https://h5.appsite.example/ads/2782.html";
    /**
     * Same string as adPage2782Url; they are separate constants, so editing one leaves the other
     * unchanged.
     */
    String adPage2782AltUrl = "https://h5.appsite.example/ads/2782.html";
    String adPage2834Url = "https://h5.appsite.example/ads/2834.html";
    /**
     * Only the plain HTTP scheme and its separator, with no host.
     */
    String httpScheme = "http://";
    String adPage2835Url = "https://h5.appsite.example/ads/2835.html";
    /**
     * Root of the older plain-HTTP site; the legacy ads, rules, about, question and csxc addresses
     * all start with this string.
     */
    String legacyAppUrl = "http://m.legacysite.example/app/";
    String adPage2818Url = "https://h5.appsite.example/ads/2818.html";
    String legacyWebappUrl = "http://webapp.legacysite.example/";
    String referralApplyUrl = "https://h5.appsite.example/mall/referral/applyfor/";
    /**
     * Same path as liveKuailechuidiaoUrl but over http; the sihaidiaoyu pair below follows the
     * same pattern.
     */
    String legacyLiveKuailechuidiaoUrl = "http://h5.appsite.example/live/kuailechuidiao/";
    String adPage3862Url = "https://h5.appsite.example/ads/3862.html";
    String legacyLiveSihaidiaoyuUrl = "http://h5.appsite.example/live/sihaidiaoyu/";
    String adPage3190Url = "https://h5.appsite.example/ads/3190.html";
    String legacyAdPage444Url = "http://m.legacysite.example/app/ads/444.html";
    String adPage3335Url = "https://h5.appsite.example/ads/3335.html";
    String legacyAdPage445Url = "http://m.legacysite.example/app/ads/445.html";
    String adPage3746Url = "https://h5.appsite.example/ads/3746.html";
    String legacyCsxcUrl = "http://m.legacysite.example/app/csxc/?uid=";
    String adPage3752Url = "https://h5.appsite.example/ads/3752.html";
    String legacyPointsDetailsUrl = "http://m.legacysite.example/app/points/details.html";
    /**
     * Needs the hy_id value appended; hongyunJieXiaoQuanUrl further down works the same way.
     */
    String hongyunJieXiaoUrl = "https://h5.appsite.example/mall/hongyun/JieXiao.html?hy_id=";
    String legacyAdPage477Url = "http://m.legacysite.example/app/ads/477.html";
    String adPage3745Url = "https://h5.appsite.example/ads/3745.html";
    String legacyAdPage478Url = "http://m.legacysite.example/app/ads/478.html";
    String luckyActivityUrl = "https://h5.appsite.example/huodong/lucky/";
    String legacyAdPage479Url = "http://m.legacysite.example/app/ads/479.html";
    /**
     * Needs a city id appended after cityid=.
     */
    String fishingFangyuUrl = "https://h5.appsite.example/fishing_fangyu/?cityid=";
    String legacyAdPage377Url = "http://m.legacysite.example/app/ads/377.html";
    String adPage1699Url = "https://h5.appsite.example/ads/1699.html";
    String legacyRulesUrl = "http://m.legacysite.example/app/rules.html";
    /**
     * A format string, not a prefix: String.format(daimaiOrderUrlFormat, 42L, "abc") gives
     * ...?hy_order_id=42&auth_token=abc; %d requires an integer argument, so a String there throws
     * IllegalFormatConversionException.
     */
    String daimaiOrderUrlFormat = "https://h5.appsite.example/mall/hongyun/daimai/?hy_order_id=%d&auth_token=%s";
    String adPage8Url = "https://h5.appsite.example/ads/8.html";
    String adPage25493Url = "https://h5.appsite.example/ads/25493.html";
    String legacyAboutUrl = "http://m.legacysite.example/app/about.html";
    String adPage25507Url = "https://h5.appsite.example/ads/25507.html";
    String legacyQuestionUrl = "http://m.legacysite.example/app/question.html";
    String adPage25562Url = "https://h5.appsite.example/ads/25562.html";
    String legacyXsmjSingleUrl = "http://m.legacysite.example/app/xsmj/single.html";
    String hongyunJieXiaoQuanUrl = "https://h5.appsite.example/mall/hongyun/JieXiao_quan.html?hy_id=";
    String legacyYouxiuanliUrl = "http://m.legacysite.example/app/youxiuanli.html";
    String adPage25652Url = "https://h5.appsite.example/ads/25652.html";
    /**
     * Both of these legacy webapp addresses need an id appended, after UID= or askID=.
     */
    String legacyCertifiedAngelUrl = "http://webapp.legacysite.example/CertifiedAngel/AngelDetail?UID=";
    String legacyMutualPlazaAnswerUrl = "http://webapp.legacysite.example/MutualPlaza/DetailAnswer?askID=";
    String adPage30Url = "https://h5.appsite.example/ads/30.html";
    String legacyRenzhengUrl = "http://m.legacysite.example/app/renzheng/";
    /**
     * Needs the auth token appended; serviceUrl below likewise ends in Sid=.
     */
    String renzhengAuthUrl = "https://h5.appsite.example/renzheng/?auth_token=";
    String serviceUrl = "https://h5.appsite.example/service/?Sid=";
    /**
     * Already carries a complete query, os=android, so nothing is appended.
     */
    String adPage27AndroidUrl = "https://h5.appsite.example/ads/27.html?os=android";
}
