/*
 * Builds the query-string URLs the app sends to its backend, and also sends a GET through
 * NetRequestHelper, posts JSON, and saves a logged-in user's profile into shared preferences. A
 * single lazily created instance fixes several values when it is constructed: a base API host,
 * which a system property can override; an installation id sent as auth_mac_address; and
 * per-module prefixes ending in "&". The getters then append "ver=" plus the app's version name,
 * followed by "&model=..." and their own parameters. Most getters take a Context only to look up
 * the version name. Callers pass tokens and ids, and only some of these values go through
 * urlEncode; the rest are appended exactly as given.
 */
package com.syrinor.app.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.App;
import com.syrinor.app.utils.AppConstants;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * The only state is in the instance fields set by their initializers, and no method changes them
 * afterwards, so every URL built from one instance shares the same host and installation id.
 */
public class ApiUrls {

    /**
     * Set once by getInstance and kept for the life of the process.
     */
    private static ApiUrls instance;
    private static final String devUrlPrefix="http://dev";
    private static final  String httpsAppPrefix="https://app";

    /**
     * Read once from App.app when the singleton is constructed, and placed into query strings as
     * is, without urlEncode. Field initializers run in declaration order, so this field must stay
     * above macQueryParam and the module prefixes; if it came later, they would read it as null.
     */
    String macAddress = com.syrinor.app.utils.AppUtils2.getInstallationId(App.app);

    /**
     * Ends in "&" so that the getters can append "ver=" straight after it.
     */
    private String macQueryParam = "auth_mac_address=" + macAddress + "&";

    private String apiBaseUrl = System.getProperty("syrinor.api.host", "https://app.i1il1lo0oo000.com/api/");
    /**
     * Each module prefix ends after the installation-id parameter, so the matching getter only
     * appends "ver=" and the version name. For example, getUserUrl yields base +
     * "user/?os=android&auth_mac_address=ID&ver=2.0", and callers then add "&model=...".
     */
    private String userUrl = apiBaseUrl + "user/?os=android&" + macQueryParam;
    private String commentsUrl = apiBaseUrl + "comments/?os=android&" + macQueryParam;
    private String quanUrl = apiBaseUrl + "quan/?os=android&" + macQueryParam;
    private String noticeUrl = apiBaseUrl + "notice/?os=android&" + macQueryParam;
    private String labelsUrl = apiBaseUrl + "labels/?os=android&" + macQueryParam;
    private String updateUrl = apiBaseUrl + "update/?os=android&" + macQueryParam;
    /**
     * Built from exactly the same parts as quanUrl, so getAltQuanUrl and getQuanUrl return equal
     * strings.
     */
    private String quanAltUrl=apiBaseUrl+"quan/?os=android&"+macQueryParam;
    private String orderUrl=apiBaseUrl+"order/?os=android&"+macQueryParam;

    public static final String appBaseUrl=httpsAppPrefix;
    private static final String httpPrefix="http://";
    private static final String emptyString="";


    /**
     * Reads the same system property as apiBaseUrl, so when that property is set both fields hold
     * its value; only the defaults differ.
     */
    private String staticBaseUrl=System.getProperty("syrinor.api.host", "http://static.i1il1lo0oo000.com/");

    /**
     * synchronized ensures that concurrent first calls create only one instance. Because the
     * fields are computed during construction, the system properties and the installation id are
     * read at the first call only.
     */
    public static synchronized ApiUrls getInstance() {
        if (instance == null)
            instance = new ApiUrls();
        return instance;
    }

    /**
     * Returns a fixed constant string held in code.
     */
    public static String getSalt() {
        return "SALT_PLACEHOLDER";
    }


    /**
     * Private prefix for the comments module, used by getListUrl; getAddByOrderUrl rebuilds the
     * same string from commentsUrl itself.
     */
    private String getCommentsUrl(Context context) {
        return commentsUrl + "ver=" + getVersionName(context);
    }

    /**
     * Private prefix for the notice module, shared by getListAllUrl, getListSysUrl,
     * getListSysTypeUrl and getNoReadCountUrl.
     */
    private String getNoticeUrl(Context context) {
        return noticeUrl + "ver=" + getVersionName(context);
    }

    /**
     * Album URLs are built from apiBaseUrl directly, as are those of getDelPhotoUrl and
     * getPhotoListUrl. They therefore carry os and ver but no auth_mac_address parameter. fileUrl
     * is appended without encoding.
     */
    public String getAlbumEditMediaUrl(Context context, String authToken, String fileUrl) {
        String url = apiBaseUrl + "album/?os=android&ver=" + getVersionName(context);
        url += "&auth_token=" + authToken + "&model=editmedia&fileurl=" + fileUrl;
        return url;
    }

    /**
     * Uses getModuleUrl, so ver comes before auth_mac_address here; coin is appended as given.
     */
    public String getWxPayUrl(Context context, String authToken, String coin) {
        return getModuleUrl(context, "user") + "&model=wxpay&auth_token=" + authToken + "&coin=" + coin;
    }

    public String getCoinUrl(Context context, String authToken) {
        return getUserUrl(context) + "&model=getcoin&auth_token=" + authToken;
    }

    /**
     * The base for most user-module URLs. The result ends right after the version, so each caller
     * starts its own parameters with "&".
     */
    public String getUserUrl(Context context) {
        return userUrl + "ver=" + getVersionName(context);
    }

    /**
     * Builds the prefix on each call instead of using a stored field, with ver placed before
     * auth_mac_address. The module name is inserted raw: "chat" gives base +
     * "chat/?os=android&ver=2.0&auth_mac_address=ID".
     */
    public String getModuleUrl(Context context, String module) {
        return apiBaseUrl + module + "/?os=android&ver=" + getVersionName(context) + (("&auth_mac_address=") + macAddress);
    }


    /**
     * Empty arguments get defaults, and an empty userid is left out entirely. ("", "", "", "")
     * gives getCommentsUrl + "&model=getlist&infotype=1&ps=5&pageindex=1", while ("2", "7", "20",
     * "3") gives "&model=getlist&infotype=2&userid=7&ps=20&pageindex=3". Each argument must be
     * non-null, since isEmpty is called on it.
     */
    public String getListUrl(Context context, String infotype, String userid, String ps, String pageindex) {
        String useridsql = "";
        if (!userid.isEmpty()) {
            useridsql = "&userid=" + userid;
        }
        String pssql = "";
        if (ps.isEmpty()) {
            pssql = "&ps=5";
        } else {
            pssql = "&ps=" + ps;
        }
        String infotypesql = "";
        if (infotype.isEmpty()) {
            infotypesql = "&infotype=1";
        } else {
            infotypesql = "&infotype=" + infotype;
        }
        String pageindexsql = "";
        if (pageindex.isEmpty()) {
            pageindexsql = "&pageindex=1";
        } else {
            pageindexsql = "&pageindex=" + pageindex;
        }
        return getCommentsUrl(context) + "&model=getlist" + infotypesql + useridsql + pssql + pageindexsql;
    }

    /**
     * Update-module prefix with the version appended.
     */
    public String getUpdateUrl(Context context) {
        return updateUrl + "ver=" + getVersionName(context);
    }

    /**
     * Asks PackageManager for this package's versionName. If the lookup throws
     * NameNotFoundException, the method returns null, and string concatenation in the getters then
     * writes the text "null" after "ver=".
     */
    public String getVersionName(Context context) {
        String version = null;

        try {
            // Switching to the application context lets callers pass an Activity or any other
            // Context, because the package name is the same.
            context = context.getApplicationContext();
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        return version;
    }

    /**
     * Sent to the user module through getUserUrl, with only the model added.
     */
    public String getLabelsUrl(Context context) {
        return getUserUrl(context) + "&model=getlabels";
    }

    public String getMyInfoUrl(Context context, String authKey) {
        return getModuleUrl(context, "user") + "&model=myinfo&auth_token=" + authKey;
    }
    /**
     * angelid goes out as the userid parameter of the comments module.
     */
    public String getScoreUrl(Context context,String angelid) {
        return getModuleUrl(context, "comments") + "&model=getscore&userid=" + angelid;
    }

    public String getDelFriendUrl(Context context,String authKey,String fid) {
            return getUserUrl(context) + "&model=delfriend&auth_token=" + authKey+ "&fid=" + fid;
    }

    /**
     * Uses getAltQuanUrl and puts auth_token ahead of model. The keys are the same as in
     * getViewUrl; only their order in the query differs.
     */
    public String getAskViewUrl(Context context,String authKey,  String askid) {
        String authksql = "&auth_token=" + authKey;
        String asksql = "&ask_id=" + askid;
        return getAltQuanUrl(context) + authksql+ "&model=view"+asksql;
    }  public String getViewUrl(Context context,String authKey, String askid) {
        return getQuanUrl(context) + "&model=view&auth_token=" + authKey + "&ask_id=" + askid;
    }

    //取消收藏帖子
    public String getQuanFavoritesDelUrl(Context context,String token,String tid) {
        return getModuleUrl(context, "quan") + "&auth_token=" + token+"&model=quanquan_favorites_del&tid="+tid;
    }  //mobileverify

    /**
     * phone and act are appended raw, and no auth token is added.
     */
    public String getMobileVerifyUrl(Context context,String phone,String act) {
        return getUserUrl(context) + "&model=getmobileverify&phone=" + phone+"&act="+act;
    }//getorderstatus

    public String getOrderStatusUrl(Context context,String token,String orderId) {
        return getModuleUrl(context, "user") + "&model=getorderstatus&auth_token=" + token + "&orderid=" + orderId;
    }

    /**
     * openid is sent under the parameter name chat_id, as in getOpenRedEnvelopeUrl and
     * getStartTimingUrl.
     */
    public String getRedEnvelopeUrl(Context context,String token,String openid) {
        return getModuleUrl(context, "user") + "&model=getredenvelope&auth_token=" + token + "&chat_id=" + openid;
    } //getuser/


    /**
     * Logs the built URL at info level with the token replaced by "***", so the token itself does
     * not reach the log; the returned URL still carries it.
     */
    public String getUserInfoUrl(Context context,String token,String assuserid) {
        String url=getUserUrl(context) + "&model=getuser&auth_token=" + token + "&userid=" + assuserid;

        // The mask works by replacing the exact substring "&auth_token=" + token, so it only hides
        // the token while that segment is built exactly as on the line above.
        LogUtils.i("aini","aini个人资料"+url.replace("&auth_token=" + token, "&auth_token=***"));
        return url;
    }

    public String getUserV2Url(Context context,String token,String assuserid) {
        return getUserUrl(context) + "&model=getuserv2&auth_token=" + token + "&userid=" + assuserid;
    }

    /**
     * The password is not sent as typed: the result of Sha1Digest's digestHex replaces it.
     * getResetPwdUrl, getEditPwdUrl and getRegisterUrl make the same call, so all four paths
     * transform passwords the same way.
     */
    public String getMobileLoginUrl(Context context, String userName, String pwd) {
        return getUserUrl(context) + "&model=mobilelogin&phone=" + userName + "&pwd=" + Sha1Digest.getInstance().digestHex(pwd);
    }

    public String getOpenRedEnvelopeUrl(Context context,String token, String openid) {
        return getModuleUrl(context, "user") + "&model=openredenvelope&auth_token=" + token + "&chat_id=" + openid;
    }

    /**
     * Only message is urlEncoded, as desc; the token goes out raw.
     */
    public String getSendQiangdanUrl(Context context,String token, String message) {
        return getModuleUrl(context,"qiangdan") + "&model=send&auth_token=" + token + "&desc="+ urlEncode(message);
    }

    public String getTopMyPriceUrl(Context context,String token,String myId) {
        return getUserUrl(context) + "&model=topmyprice&auth_token=" + token + "&id=" + myId;
    }

    public String getStartTimingUrl(Context context,String token,String openId) {
        return getModuleUrl(context,"chat") + "&model=starttiming&auth_token=" + token + "&chat_id="+ openId;
    }

    /**
     * An empty suggest drops the content parameter entirely; otherwise the text is urlEncoded.
     * suggest must be non-null.
     */
    public String getFeedbackUrl(Context context, String token, String suggest) {
        String suggestSql="";
        if(!suggest.isEmpty()){
            suggestSql="&content="+urlEncode(suggest);
        }

        return getUserUrl(context) + "&model=feedback&auth_token=" + token + suggestSql;
    }

    public String getUnbindApiUrl(Context context, String token, String type) {
        return getUserUrl(context) + "&model=unbindapi&auth_token=" + token + "&apitype="+type;
    }

    /**
     * Uses the same token-masking log as getUserInfoUrl; the id i is appended raw.
     */
    public String getDelMyPriceUrl(Context mContext, String auth_token, String i) {
        String url=getUserUrl(mContext) + "&model=delmyprice&auth_token=" + auth_token + "&id="+i;
        LogUtils.i("aini","删除服务"+url.replace("&auth_token=" + auth_token, "&auth_token=***"));
        return url;
    }

    public String getAngelPriceUrl(Context context,String uname) {
        return getUserUrl(context) + "&model=getangelprice&uname=" + uname;
    }

    public String getMyPriceUrl( Context context,String token) {
        return getUserUrl(context) + "&model=getmyprice&auth_token=" + token;
    }

    public String getDelCommentUrl(Context context, String token, String comm_id) {
        return getQuanUrl(context) + "&model=delcomment&auth_token=" + token+"&comm_id="+comm_id;
    }

    /**
     * An empty ps becomes 10. pageindex has no default, so an empty value gives "&pageindex=".
     */
    public String getFavUrl(Context context, String token, String ps, String pageindex) {
        String psql = ps.isEmpty() ? "10" : ps;
        return getUserUrl(context) + "&model=getfav&auth_token=" + token + "&ps=" + psql + "&pageindex=" + pageindex;
    }

    public String getDelAskUrl(Context context, String token, String ask_id) {
        return getQuanUrl(context) + "&model=delask&auth_token=" + token + "&ask_id=" + ask_id;
    }

    /**
     * The auth_token here comes from AppUtils2.getAuthKey(), not from the argument. The token
     * argument is sent as the separate "token" parameter.
     */
    public String getQuickLoginUrl(Context context, String token) {
        return getModuleUrl(context,"user") + "&model=quicklogin&auth_token=" + com.syrinor.app.utils.AppUtils2.getAuthKey() + "&token=" + token;
    }
    /**
     * Built from apiBaseUrl directly, so unlike getModuleUrl it carries no auth_mac_address.
     */
    public String getCloseQiangdanUrl(Context context,String token) {
        return apiBaseUrl+"qiangdan/?os=android&ver=" + getVersionName(context) + "&model=close&auth_token=" + token;
    }

    public String getAddFriendUrl(Context context,String token,String fid){
        return getUserUrl(context)  + "&model=addfriend&auth_token=" + token + "&fid=" + fid;
    }

    /**
     * Same delask model as getDelAskUrl, reached through the alternate quan prefix, which produces
     * an equal string.
     */
    public String getCommentsDelAskUrl(Context context, String token, String ask_id) {
        return getAltQuanUrl(context) + "&model=delask&auth_token=" + token + "&ask_id=" + ask_id;
    }

    //分享
    public String getShareUrl(Context context,String token,String infotype,String infoid) {
        // auth_token comes before model here; infotype and infoid are appended raw.
        return getUserUrl(context) + "&auth_token=" + token + "&model=share&infotype="+infotype+"&infoid="+infoid;
    }

    /**
     * An empty coin is sent as 0, so "" gives "&coin=0".
     */
    public String getEditCoinUrl(Context context, String token, String ask_id,String coin) {
        String csql=coin.isEmpty()?"0":coin;
        return getAltQuanUrl(context) + "&model=editcoin&auth_token=" + token + "&ask_id=" + ask_id+"&coin="+csql;
    }

    /**
     * Prepends staticBaseUrl and appends the fixed suffix "@!1x1", so url must be a relative path:
     * "a/b.jpg" becomes staticBaseUrl + "a/b.jpg@!1x1".
     */
    public String getStaticImageUrl(String url){
        return staticBaseUrl+url+"@!1x1";
    }


    /**
     * Quan-module prefix shared by the view, delete and list builders that call it.
     */
    public String getQuanUrl(Context context) {
        return quanUrl + "ver=" + getVersionName(context);
    }

    /**
     * An empty ps becomes 10; pageindex and userid are appended as given.
     */
    public String getUserListUrl(Context context,String token,String ps,String pageindex,String userid) {
        String psql = ps.isEmpty() ? "10" : ps;
        return getQuanUrl(context) + "&model=userlist&auth_token=" + token+"&ps="+psql+"&pageindex="+pageindex+"&userid="+userid;
    }

    /**
     * Adds the three parameters in a fixed order after the alternate quan prefix; none of them is
     * encoded.
     */
    public String getCommTopUrl(Context context,String token,String ask_id,String comm_id) {
        String authksql = "&auth_token=" + token;
        String asksql = "&ask_id=" + ask_id;
        String commsql = "&comm_id=" + comm_id;
        return getAltQuanUrl(context) + authksql + "&model=comm_top" + asksql + commsql;
    }

    public String getCommentsDelUrl(Context context,String token,String comm_id) {
        return getAltQuanUrl(context) + "&model=delcomment&auth_token=" + token+"&comm_id="+comm_id;
    }

    //delphoto
    public String getDelPhotoUrl(Context context, String auth_token, String fileurl) {
        // Like the other album URLs, there is no auth_mac_address; fileurl is appended raw.
        String url = apiBaseUrl + "album/?os=android&ver=" + getVersionName(context);
        url += "&auth_token=" + auth_token + "&model=delphoto&fileurl=" + fileurl;
        return url;
    }
    /**
     * Order-module prefix used by getBuyUrl and getGiftsUrl; the order list builders rebuild the
     * same string from orderUrl.
     */
    public String getOrderUrl(Context context) {
        return orderUrl + "ver=" + getVersionName(context);
    }


    /**
     * msg_list and bar_id appear only when non-empty, and they follow the required parameters.
     * description and msgList are urlEncoded, while angelId, infoType and barId are not. An empty
     * description is still sent, as "&desc=", because urlEncode returns "" for it.
     */
    public String getReportAddUrl(Context context,String token,String angelId,String infoType,String description,
                                  String msgList,String barId) {
        String barsql="";
        if(!barId.isEmpty()){
            barsql="&bar_id="+barId;
        }
        String msgsql="";
        if(!msgList.isEmpty()){
            msgsql= "&msg_list="+urlEncode(msgList);
        }
        return getModuleUrl(context,"reports") + "&model=add&auth_token=" + token+"&angel_id="+angelId+  "&infotype="+infoType+   "&desc="+urlEncode(description)
                +msgsql
                +barsql;

    }

    /**
     * The model value is written as "realllist". An empty ps becomes 10, and ask_id is appended
     * last.
     */
    public String getRealListUrl(Context context,String token,String ps,String pageindex,String userid,String askid) {
        String psql = ps.isEmpty() ? "10" : ps;
        return getQuanUrl(context) + "&model=realllist&auth_token=" + token+
                "&userid="+userid+
                "&ps="+psql+"&pageindex="+pageindex+
        "&ask_id="+askid;
    }

    /**
     * All four values are appended raw to the order-module prefix.
     */
    public String getBuyUrl(Context context,String token, String service_id, String buy_count, String buy_uid) {
        String authksql = "&auth_token=" + token;
        String asksql = "&service_id=" + service_id;
        String buycountsql = "&buy_count=" + buy_count;
        String smssql = "&buy_uid=" + buy_uid;
        return getOrderUrl(context) + authksql + "&model=buy" + asksql + buycountsql + smssql ;
    }

    //鱼谈
    public String getQuanCountUrl(Context context,String token) {
        // Uses getModuleUrl for the quan module, so ver precedes auth_mac_address, unlike in
        // getQuanUrl.
        return getModuleUrl(context,"quan") + "&auth_token=" + token + "&model=quanquan_count";
    }

    public String getLogoutUrl(Context context,String auth_token) {
        return getUserUrl(context) + "&model=logout&auth_token=" + auth_token;
    }

    /**
     * An empty ps becomes 10; pageindex is passed through unchanged.
     */
    public String getListAllUrl(Context context,String auth_token,String ps,String pageindex) {
        String psql = ps.isEmpty() ? "10" : ps;
        return getNoticeUrl(context) + "&model=list_all&auth_token=" + auth_token + "&ps=" + psql + "&pageindex=" + pageindex;
    }

    public String getPhotoListUrl(Context context,String auth_token) {
        // Album prefix again, followed by the token and the photolist model.
        String url = apiBaseUrl + "album/?os=android&ver=" + getVersionName(context);
        url+="&auth_token="+auth_token+"&model=photolist";
        return url;
    }

    /**
     * An empty birthday is replaced by the fixed value "1900-1-1"; otherwise both branches build
     * the same string. nickname, sex and headimage are urlEncoded, while apitype, openid, birthday
     * and unionid are appended raw.
     */
    public String getLoginApiUrl(Context context,String apitype, String openid, String nickname, String sex,
                                 String headimage, String birthday, String unionid) {
        String urlTmp="";
        if (!birthday.isEmpty()&&birthday.length()>=1) {
            urlTmp=getUserUrl(context) + "&model=loginapi&apitype=" + apitype+ "&openid=" + openid+
                    "&nickname=" + urlEncode(nickname) + "&sex=" + urlEncode(sex) +
                    "&headimage=" + urlEncode(headimage) + "&birthday=" + birthday +
                    "&unionid=" + unionid;
        }else {
            urlTmp=getUserUrl(context) + "&model=loginapi&apitype=" + apitype+ "&openid=" + openid+
                    "&nickname=" + urlEncode(nickname) + "&sex=" + urlEncode(sex) +
                    "&headimage=" + urlEncode(headimage) + "&birthday=1900-1-1" +
                    "&unionid=" + unionid;
        }

        return urlTmp;
    }

    public String getUserRelistUrl(Context context,String auth_token,String ps,String pageindex,String userid) {
        String psql = ps.isEmpty() ? "10" : ps;
        return getQuanUrl(context) + "&model=userrelist&auth_token=" + auth_token + "&ps=" + psql + "&pageindex=" + pageindex + "&userid=" + userid;
    }

    public String getDelFavUrl(Context mContext, String auth_token, String i) {
        return getUserUrl(mContext) + "&model=delfav&auth_token=" + auth_token + "&id="+i;
    }

    /**
     * Catches any exception while building the URL and then returns "", so an empty result means
     * the build failed.
     */
    public String getIsServiceUrl( Context context,String token, String isService) {
        String url="";
        try{
            url=getUserUrl(context) + "&model=isservice&auth_token=" + token + "&is_service=" + isService;
        }catch (Exception e){
        }
        return url;
    }

    /**
     * title and desc are urlEncoded, so empty values become "&title=" and "&content=".
     */
    public String getQuanAddUrl(Context context ,String token, String title, String desc) {
        return getModuleUrl(context, "quan") + "&auth_token=" + token + "&model=quanquan_add&title=" + urlEncode(title) + "&content=" + urlEncode(desc);
    }

    /**
     * Unlike getListAllUrl, ps and pageindex get no defaults and are appended exactly as passed.
     */
    public String  getListSysUrl(Context context,String auth_token,String ps,String pageindex) {
       return  getNoticeUrl(context) + "&model=list_sys&auth_token=" + auth_token   + "&ps=" + ps + "&pageindex=" + pageindex  ;
    }

    /**
     * A nonzero isGame adds "&send_id=" with the number itself, so 3 gives "&send_id=3"; 0 leaves
     * the parameter out.
     */
    public String getStartChatUrl(Context context, String auth_token, String name,int isGame) {
        if (isGame!=0) {
            return getModuleUrl(context,"chat") + "&model=startchat&auth_token=" + auth_token + "&uname=" + name+"&send_id="+isGame;
        }else{
            return getModuleUrl(context,"chat") + "&model=startchat&auth_token=" + auth_token + "&uname=" + name;
        }
    }

    /**
     * All three values are appended raw after the alternate quan prefix.
     */
    public String  getDianpingUrl(Context context,String auth_token,String askid,String infotype) {
        String authksql = "&auth_token=" + auth_token;
        String asksql = "&ask_id=" + askid;
        String infotypesql = "&infotype=" + infotype;
        return getAltQuanUrl(context) + authksql + "&model=dianping" + asksql + infotypesql;
    }

    public String getBlocksUrl(Context context,String auth_token) {
        return getUserUrl(context) + "&auth_token=" + auth_token + "&model=getblocks";
    }


    /**
     * Built from commentsUrl plus the version, which is the same string getCommentsUrl returns.
     * star is raw, and desc and orderid are urlEncoded.
     */
    public String getAddByOrderUrl(Context context,String auth_token,String star, String desc, String orderid) {
        return commentsUrl + "ver=" + getVersionName(context) + "&auth_token=" + auth_token + "&model=add_by_order&star=" +
                star +"&desc=" +  urlEncode(desc) +
                "&orderid=" + urlEncode(orderid);
    }

    /**
     * pwd is replaced by its digestHex result, while phone and verifycode go out raw.
     */
    public String getResetPwdUrl(Context context,String phone, String pwd, String verifycode) {
        return getUserUrl(context) + "&model=getpwd&phone=" + phone + "&pwd=" + Sha1Digest.getInstance().digestHex(pwd) +
                "&verifycode=" + verifycode;
    }



    /**
     * Returns the same string as getQuanUrl, because both prefixes are built identically.
     */
    public String getAltQuanUrl(Context context) {
        return quanAltUrl + "ver=" + getVersionName(context);
    }

    /**
     * alipay_email is added raw and alipay_name is added urlEncoded, each only when non-empty. The
     * required values act, coin, buy_uid and times are all raw.
     */
    public String getSaveCoinLogUrl(Context context,String authToken,String act,String coin,String buyUid
            ,String times,String alipayEmail,String alipayName) {
        String alipayEmailSql="";
        if(!alipayEmail.isEmpty()){
            alipayEmailSql="&alipay_email="+alipayEmail ;
        }

        String alipayNameSql="";
        if(!alipayName.isEmpty()){
            alipayNameSql="&alipay_name="+urlEncode(alipayName) ;
        }
        return getModuleUrl(context,"user") + "&model=savecoinlog&auth_token=" + authToken
                +"&act="+act+
                "&coin="+coin+
                "&buy_uid="+buyUid
                 +"&times="+times+
                alipayEmailSql+
                alipayNameSql;
    }

    /**
     * The int tid is appended in decimal form.
     */
    public String getQuanFavoritesAddUrl(Context context,String token,int tid) {
        return getModuleUrl(context,"quan") + "&auth_token=" + token +
                "&model=quanquan_favorites_add&tid="+tid;
    }

    /**
     * The int fid is appended in decimal form after the token and model.
     */
    public String getDelBlocksUrl(Context context, String auth_token, int fid) {
        return getUserUrl(context) + "&auth_token=" + auth_token + "&model=delblocks&fid="+fid;
    }
    public String getRadioUrl(Context context,String token) {
        return getModuleUrl(context,"ads") + "&model=radio&auth_token=" + token;
    }

    /**
     * Returns "" for null or empty input. Otherwise it applies application/x-www-form-urlencoded
     * encoding in UTF-8, so "a b&c" becomes "a+b%26c" and non-ASCII characters become
     * percent-encoded UTF-8 bytes.
     */
    public static String urlEncode(String input) {
        if (TextUtils.isEmpty(input)) {
            return emptyString;
        }

        String aa="";
        try {
            aa= URLEncoder.encode(input, "UTF-8");
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }finally {

            // The try block has already computed its return value, but this finally block still
            // runs first and prints the encoded string to standard output.
            System.out.println(aa);
        }
        // Reached only when the UTF-8 charset name is rejected and the exception above has been
        // caught.
        return "";
    }

    /**
     * pageIndex is an int and is appended in decimal form; act is raw.
     */
    public String getFriendsUrl(Context context,String auth_token,String act
            ,int pageIndex) {
        return getUserUrl(context) + "&model=getfriends&auth_token=" + auth_token + "&act=" +
                act +"&pageindex=" + pageIndex;
    }

    /**
     * Same as getFriendsUrl plus the key parameter, which is urlEncoded, so an empty key gives
     * "&key=".
     */
    public String getFriendsByKeyUrl(Context context,String auth_token,String act,String key
            ,int pageIndex) {
        return getUserUrl(context) + "&model=getfriends&auth_token=" + auth_token + "&act=" +
                act +"&key=" + urlEncode(key) +"&pageindex=" + pageIndex;
    }

    /**
     * The new password is replaced by its digestHex result before being appended.
     */
    public String getEditPwdUrl(Context context,String auth_token,String newPwd) {
        return getUserUrl(context) + "&model=editpwd&auth_token=" + auth_token + "&newpwd=" +
                Sha1Digest.getInstance().digestHex( newPwd);
    }

    /**
     * phone and verifycode are appended raw.
     */
    public String getBindMobileUrl(Context context,String auth_token,String phone,String verifycode) {
        return getUserUrl(context) + "&model=bindmobile&auth_token=" + auth_token + "&phone=" +
                phone +"&verifycode=" + verifycode;
    }
    /**
     * apitype, openid and unionid are all appended raw.
     */
    public String getBindApiUrl(Context context,String auth_token,String apitype,String openid,String unionid) {
        return getUserUrl(context) + "&model=bindapi&auth_token=" + auth_token + "&apitype=" +
                apitype +"&openid=" + openid+"&unionid=" +unionid;
    }

    /**
     * auth_token is the first parameter here, ahead of context. key and label appear only when
     * non-empty and are urlEncoded. The remaining values are raw, with ps as an int.
     */
    public String getAngelListUrl(String auth_token,Context context,String key,String label,String pageindex
            ,String ordertype,String isRed,String cid,String sex,String infotype,int ps) {
        String keySql=key.isEmpty()?"":("&key=" + urlEncode(key)) ;

        String labelSql=label.isEmpty()?"":("&label=" + urlEncode(label)) ;
        return getUserUrl(context) + "&auth_token=" + auth_token + "&model=angellist" +
                keySql +labelSql +"&pageindex=" + pageindex +
                "&ordertype=" + ordertype +"&isred=" + isRed +"&cid=" + cid +
                "&sex=" + sex +"&infotype=" + infotype+"&ps=" +ps ;
    }

    /**
     * Only pName is urlEncoded, as pname; the other values are raw.
     */
    public String getGiftsUrl(Context context,String auth_token,String pId,String price,String pName,String buyUid) {
        String authksql = "&auth_token=" + auth_token;
        String asksql = "&p_id=" + pId;
        String buycountsql = "&price=" + price;
        String buyUidsql = "&pname=" + urlEncode(pName);
        String smssql = "&buy_uid=" + buyUid;
        return getOrderUrl(context) + authksql + "&model=gifts" + asksql + buycountsql +
                buyUidsql+smssql ;
    }

    /**
     * Every field is omitted when empty, so only the changed values are sent. birthday and headimg
     * go out raw and the rest are urlEncoded. angelClassList is sent as angel_label and placed
     * after angel_intro. Every argument must be non-null.
     */
    public String getAngelEditUrl(Context context,String auth_token,String nickname,String birthday,String sex
            ,String headimg,String angelHello,String angelIntro,String angelClassList,String angelDetail) {
        String nicknameSql=nickname.isEmpty()?"":("&nickname=" + urlEncode(nickname));

        String birthdaySql=birthday.isEmpty()?"":("&birthday=" + birthday);

        String sexSql=sex.isEmpty()?"":("&sex=" +urlEncode( sex));

        String headimgSql=headimg.isEmpty()?"":("&headimg=" + headimg);

        String angelHelloSql=angelHello.isEmpty()?"":("&angel_hello=" + urlEncode(angelHello));

        String classListSql=angelClassList.isEmpty()?"":("&angel_label=" + urlEncode(angelClassList));

        String angelIntroSql=angelIntro.isEmpty()?"":("&angel_intro=" + urlEncode(angelIntro));

        String angelDetailSql=angelDetail.isEmpty()?"":("&angel_detail=" + urlEncode(angelDetail));

        return getUserUrl(context) + "&model=edit&auth_token=" + auth_token + nicknameSql +
                birthdaySql +sexSql +headimgSql +
                angelHelloSql +angelIntroSql +classListSql +angelDetailSql   ;
    }

    /**
     * ps is an int, appended last after pageindex.
     */
    public String getRelistUrl( Context context,String auth_token,String askid,String pageindex,int ps) {
        String authksql = "&auth_token=" + auth_token;
        String asksql = "&ask_id=" + askid;
        String pageindexsql = "&pageindex=" + pageindex;
        String pssql = "&ps=" + ps;
        return getAltQuanUrl(context) + authksql + "&model=relist" + asksql + pageindexsql + pssql  ;
    }

    /**
     * ids is appended as given, so any separator characters it contains go out unencoded.
     */
    public String getAdoptAllUrl(Context context,String auth_token,String askid,String ids) {
        return getAltQuanUrl(context) + "&model=adoptall&auth_token=" + auth_token + "&ask_id=" + askid + "&ids=" + ids;
    }

    /**
     * userid is converted with String.valueOf, and content is urlEncoded.
     */
    public String getHelloToUrl(Context context,String auth_token,int userid,String content) {
        return getModuleUrl(context,"hello") + "&auth_token=" + auth_token + "&model=to&userid=" +String.valueOf(userid) + "&content=" + urlEncode(content) ;
    }
    /**
     * Same string as getModuleUrl for the quan module, which differs from getQuanUrl in parameter
     * order.
     */
    public String getQuanBaseUrl(Context context) {
        return getModuleUrl(context,"quan") ;
    }

    /**
     * key is urlEncoded; lng and lat are appended raw, with lng first.
     */
    public String getSearchIndexUrl(Context context,String auth_token,String key,String lat,String lng) {
        return getModuleUrl(context,"search") + "&auth_token=" + auth_token + "&model=index&key=" + urlEncode(key) + "&lng=" + lng + "&lat=" + lat;
    }

    /**
     * Only desc is urlEncoded; angel_id, send_id and star are raw.
     */
    public String getCommentAddUrl(Context context,String auth_token,String angel_id,String send_id
            ,String star,String desc) {
        return getModuleUrl(context,"comments") + "&model=add&auth_token=" + auth_token + "&angel_id=" + angel_id
                 + "&send_id=" + send_id + "&star=" + star+ "&desc=" + urlEncode(desc);
    }
    /**
     * The float values are appended through Float.toString, so 10f gives "10.0" and 12.5f gives
     * "12.5", while values of 1e7 or above use exponent form, such as "1.0E7".
     */
    public String getFishingPayUrl(Context context,String auth_token,int fishing_id,float coin
            ,float orig_coin,float food_coin) {
        return getModuleUrl(context,"pay") + "&model=fishing_weixinpay&auth_token=" + auth_token + "&fishing_id=" + fishing_id
                + "&orig_coin=" + orig_coin+ "&food_coin=" + food_coin+ "&coin=" + coin;
    }

    /**
     * Reads every field from a profile response first, then clears the default preferences except
     * for two keys and rewrites them. Because all reads happen before the clear, a missing key or
     * a wrong type throws JSONException before anything is removed. That exception is only logged,
     * and the previous preferences stay as they were.
     */
    public  void saveUserInfo(Context context, JSONObject jsonObject){
        try {
            String errmsg=jsonObject.get("errmsg").toString();

            String auth_token=jsonObject.get("auth_token").toString();
            String userid=jsonObject.get("userid").toString();
            String uName=jsonObject.get("uname").toString(); //用户名
            String nickname=jsonObject.get("nickname").toString(); //昵称
            String birthday=jsonObject.get("birthday").toString(); //出生日期
            String sex=jsonObject.get("sex").toString(); //性别
            String headImg=jsonObject.get("headimg").toString(); //头像
            String isAngel=jsonObject.get("is_angel").toString(); //是否有天使身份
            String getAngelDetail=jsonObject.get("angel_detail").toString(); //天使介绍
            String getAngelPhoto=jsonObject.get("angel_photolist").toString(); //天使相册
            String coin=jsonObject.get("coin").toString();
            String friendCount=jsonObject.get("friendCount").toString();;
            String guanzhuCount=jsonObject.get("guanzhuCount").toString();;
            String isWeixin=jsonObject.get("isweixin").toString();
            String isqq=jsonObject.get("isqq").toString();
            String isweibo=jsonObject.get("isweibo").toString();
            String phone=jsonObject.get("phone").toString();
            String points=jsonObject.get("points").toString();
            String bangzhucount=jsonObject.get("bangzhucount").toString();
            String isservice=jsonObject.get("is_service").toString();
            String classlist=jsonObject.get("classlist").toString();
            String label_array_key=jsonObject.get("rank").toString();
            // getInt accepts a number or a numeric string and throws otherwise, which aborts the
            // whole save before the clear.
            int perfect=jsonObject.getInt("perfect");

            int chuanbo=jsonObject.getInt("chuanbo");
            String cityname=jsonObject.get("cityname").toString();
            String cityid=jsonObject.get("cityid").toString();
            String provinceid=jsonObject.get("provinceid").toString();
            String countyid=jsonObject.get("countyid").toString();

            String photoCount=jsonObject.get("photo_count").toString();

            String level=jsonObject.get("level").toString();
            String isVip=jsonObject.get("is_vip").toString();
            int svipFlag=jsonObject.getInt("is_svip");
            String vipEndTime=jsonObject.get("vip_end_time").toString();
            String  svipEndTime=jsonObject.get("svip_end_time").toString();

            int newUser=jsonObject.getInt("newuser");
            String honor=jsonObject.get("honor").toString();
            String labels=jsonObject.get("labels").toString();
            String diaoling=jsonObject.get("diaoling").toString();
            String biggestSingleFish=jsonObject.get("danweizuida").toString();
            String diaoyuTimes=jsonObject.get("diaoyupinci").toString();
            String bestCatch=jsonObject.get("zuijiayuhuo").toString();

            String cover_img=jsonObject.get("cover_img").toString();
            String realNameCer=jsonObject.get("real_cer").toString();
            String manageInfo=jsonObject.get("manageinfo").toString();//管理信息
            int balance =jsonObject.getInt("baohufu_balance"); //保护符数量
            String referralInfo =jsonObject.getString("referral_info");

            String mallInvitation =jsonObject.getString("mall_invitation"); //邀请链接

            int vipCardNum=jsonObject.getInt("vip_card_count");
            int honoryId=jsonObject.getInt("honorid");

            int hyLevel=jsonObject.getInt("hy_level");  //活跃等级

            // getBoolean accepts true or false, or the strings "true" and "false"; any other value
            // throws.
            boolean isReferral=jsonObject.getBoolean("is_referral");  //是否推荐有礼

            String mallQuanBalance =jsonObject.getString("mall_quan_balance");

            JSONObject orderNumObj=jsonObject.getJSONObject("mall_order_count"); //订单数量
            // The four order counters start at 0 and are replaced by the values in the nested
            // mall_order_count object.
            int notDeliver=0;
            int deliver=0;
            int notPay=0;
            int refund=0;
            if(orderNumObj!=null){
                notDeliver=   orderNumObj.getInt("not_deliver"); //未发货订单数量
                deliver=  orderNumObj.getInt("deliver");; //已发货订单数量
                notPay=  orderNumObj.getInt("not_pay");; //未支付订单总量
                refund=  orderNumObj.getInt("refund");; //退货订单数量
            }

            JSONObject teamInfoObj=jsonObject.getJSONObject("teaminfo"); //钓队信息
            String teamMainName="";
            int teamId=0;
            // An empty teaminfo object leaves teamId at 0 and teamMainName at "", and those values
            // are stored as they are.
            if(teamInfoObj!=null&&teamInfoObj.length()>0){
                 teamId=teamInfoObj.getInt("team_id");
                 teamMainName=teamInfoObj.getString("name");
            }

            String wxNumber=jsonObject.get("weixin").toString();

            // cleared but for the phone's county (Tab1Fragment's, not the user's) and the token, which requests on other threads read meanwhile (till the new one is put)
            for (String key : SPUtils.getInstance().getAll().keySet()) if (!key.equals("auth_key") && !key.equals("CITY_COUNTY_ID")) SPUtils.getInstance().remove(key);

            // These writes follow the clear, so they restore keys that the loop just removed.
            SPUtils.getInstance().put("IS_REFERRAL",isReferral);

            SPUtils.getInstance().put("baohufu_num",balance);

            RetrofitClient.getInstance().refreshToken();

            Gson gson = new Gson();
            // The whole response is serialized with Gson and stored under PREF_USER_BASE_INFO, in
            // addition to the individual keys below.
            String strInfo=gson.toJson(jsonObject);


            SPUtils.getInstance().put(AppConstants.PREF_USER_BASE_INFO,strInfo);

            SPUtils.getInstance().put("chuanbo",   chuanbo);
            // The cart hints live in the separate "sp_mall_info" file, which the clear does not
            // touch, so they are reset to empty here.
            SPUtils.getInstance("sp_mall_info").put( "MALL_CART_NUM_HINT","");
            SPUtils.getInstance("sp_mall_info").put( "MALL_CART_NUM_PASSFREE_HINT","");

            SPUtils.getInstance().put( AppConstants.PREF_IS_VIP, isVip );
            // Stored as a boolean: is_svip equal to 1 gives true, and any other int gives false.
            SPUtils.getInstance().put( AppConstants.HEAD_SEX_KEY_UNUSED, (svipFlag==1?true:false) );

            SPUtils.getInstance().put(AppConstants.PREF_VIP_END_TIME,vipEndTime);
            SPUtils.getInstance().put("svip_end_time",svipEndTime);
            SPUtils.getInstance().put(AppConstants.PREF_NEW_USER, newUser);
            SPUtils.getInstance().put(AppConstants.PREF_HONOR, honor);
            SPUtils.getInstance().put(AppConstants.PREF_LABELS, labels);
            SPUtils.getInstance().put(AppConstants.KEY_FISH_AGE, diaoling);
            SPUtils.getInstance().put(AppConstants.KEY_FISH_SINGLE, biggestSingleFish);

            SPUtils.getInstance().put(AppConstants.KEY_FISH_TIMES, diaoyuTimes);
            SPUtils.getInstance().put(AppConstants.KEY_FISH_BEST, bestCatch);
            SPUtils.getInstance().put("cover_img", cover_img);
            SPUtils.getInstance().put("real_cer", realNameCer);
            SPUtils.getInstance().put(AppConstants.PREF_MANAGE_INFO, manageInfo);
            // An empty photo_count is stored as "0".
            SPUtils.getInstance().put("my_photo_count", photoCount.isEmpty()?"0":photoCount);
            SPUtils.getInstance().put("errmsg", errmsg);
            // The new token overwrites the auth_key that was kept through the clear.
            SPUtils.getInstance().put("auth_key", auth_token);

            SPUtils.getInstance().put("userId", userid);
            SPUtils.getInstance().put("username", uName);
            SPUtils.getInstance().put("nickname",nickname);
            SPUtils.getInstance().put("birthday", birthday);
            SPUtils.getInstance().put("sex", sex);
            SPUtils.getInstance().put("headimage",headImg);
            SPUtils.getInstance().put("isangle", isAngel);
            SPUtils.getInstance().put("level", level);
            SPUtils.getInstance().put("angel_detail", getAngelDetail);

            SPUtils.getInstance().put("angel_photolist", getAngelPhoto);
            SPUtils.getInstance().put("coin", coin);
            SPUtils.getInstance().put("friendCount",friendCount);
            SPUtils.getInstance().put("guanzhuCount", guanzhuCount);
            SPUtils.getInstance().put("isweixin", isWeixin);
            SPUtils.getInstance().put("isqq", isqq);
            SPUtils.getInstance().put("isweibo", isweibo);
            SPUtils.getInstance().put("phone", phone);

            SPUtils.getInstance().put("points", points);
            SPUtils.getInstance().put("bangzhucount", bangzhucount);
            SPUtils.getInstance().put("is_service", isservice);
            SPUtils.getInstance().put("goodat", classlist);
            SPUtils.getInstance().put("label_array_key", label_array_key);
            SPUtils.getInstance().put("perfect", perfect);

            SPUtils.getInstance().put("cityname", cityname);
            // City ids from the profile go under CITY_ID, PROVICITY_ID and DISTRICT_ID.
            // CITY_COUNTY_ID, which survived the clear, is not written here.
            SPUtils.getInstance().put("CITY_ID", cityid);
            SPUtils.getInstance().put("PROVICITY_ID", provinceid);
            SPUtils.getInstance().put("DISTRICT_ID", countyid);

            // Stored as an int; it is 0 when the response has an empty teaminfo.
            SPUtils.getInstance().put("team_id", teamId);
            SPUtils.getInstance().put("team_main_name", teamMainName);
            SPUtils.getInstance().put(AppConstants.PREF_WEIXIN_NUMBER, wxNumber);
            SPUtils.getInstance().put(AppConstants.VIP_CARD_COUNT_KEY, vipCardNum);

            SPUtils.getInstance().put(AppConstants.MALL_HONOR_ID_KEY, honoryId);
            SPUtils.getInstance().put(AppConstants.HY_LEVEL_FIELD_KEY, hyLevel);

            SPUtils.getInstance().put(AppConstants.PREF_MALL_VOUCHER_BALANCE, mallQuanBalance);

            // referral_info and mall_invitation go to the "sp_mall_info" file rather than the
            // default one.
            SPUtils.getInstance("sp_mall_info").put("MALL_INCOME", referralInfo);
            SPUtils.getInstance("sp_mall_info").put("MALL_INVITATION", mallInvitation);
            SPUtils.getInstance().put(AppConstants.NOT_DELIVER_STATUS, notDeliver);
            SPUtils.getInstance().put(AppConstants.DELIVER_STATUS, deliver);
            SPUtils.getInstance().put(AppConstants.NOT_PAY_STATUS, notPay);
            SPUtils.getInstance().put(AppConstants.REFUND_STATUS, refund);

        } catch (Exception jsonException) {
            // Any failure, JSON or otherwise, is logged with the tag "IURL" and not rethrown, so
            // callers cannot tell whether the save happened.
            LogUtils.e("IURL",jsonException.toString());
        }

    }

    /**
     * Switches to the application context, adds any missing common parameters, and hands the URL
     * and callback to NetRequestHelper.getJson.
     */
    public void sendRequest(Context context,String url, JsonCallback callback) {
        context = context.getApplicationContext();

        url=appendCommonParams(url, context);

        NetRequestHelper.getInstance(context).getJson(context, url, callback);
    }

    private String appendCommonParams(String url, Context context) {
        if (!url.contains("os=android")) {
            if (url.contains("?"))
                url += "&os=android";
            else
                url += "?os=android";
        }

        // The token comes from AppUtils2.getAuthKey(), not from any argument. After the os step
        // the URL normally contains "?", so this step usually appends with "&".
        if (!url.contains("auth_token=")) {
            if (url.contains("?"))
                url += ("&auth_token=" + com.syrinor.app.utils.AppUtils2.getAuthKey());
            else
                url += ("?auth_token=" + com.syrinor.app.utils.AppUtils2.getAuthKey());
        }

        if (!url.contains("ver=")) {
            if (url.contains("?"))
                url += "&ver=";
            else
                url += "?ver=";

            // The version here comes from AppUtils.getAppVersionName, not from getVersionName.
            url += AppUtils.getAppVersionName();
        }

        return url;
    }



    /**
     * Unlike sendRequest, this passes the URL through without appendCommonParams.
     */
    public void postJson(Context context,String url, JSONObject json) {
        context = context.getApplicationContext();

        NetRequestHelper.getInstance(context).postJson(context, url, json);
    }

    /**
     * type is sent as the parameter t; pageindex is raw and no ps is added.
     */
    public String getListSysTypeUrl(Context context,String auth_token,int type,String pageindex) {
        return getNoticeUrl(context) + "&model=list_sys&auth_token=" + auth_token + "&t=" + type + "&pageindex=" + pageindex;
    }

    public String getNoReadCountUrl(Context context,String auth_token,long message_time) {
        return getNoticeUrl(context) + "&model=noreadcountnew&auth_token=" + auth_token ;
    }
    /**
     * Built from orderUrl directly, which equals getOrderUrl(context). The ints are appended in
     * decimal form.
     */
    public String getOrderListUrl(Context context, String auth_token, int act, int orderStatus,  int ps,int pageIndex ) {
        return  orderUrl + "ver=" + getVersionName(context) + "&auth_token=" + auth_token + "&model=list&act=" + act + "&orderstatus=" + orderStatus + "&pageindex=" +
                pageIndex + "&ps=" + ps;
    }
    /**
     * Same as getOrderListUrl, with buy_uid appended raw at the end.
     */
    public String getOrderListByBuyerUrl(Context context, String auth_token, int act, int orderStatus,  int ps,int pageIndex,String buy_uid ) {
        return  orderUrl + "ver=" + getVersionName(context) + "&auth_token=" + auth_token + "&model=list&act=" + act + "&orderstatus=" + orderStatus + "&pageindex=" +
                pageIndex + "&ps=" + ps+"&buy_uid="+buy_uid;
    }

    /**
     * A null or empty detail becomes "", so urlEncode yields an empty "&detail="; orderId is
     * urlEncoded as well.
     */
    public String getOrderOpUrl(Context context, String auth_token, int act, String orderId, String detail) {
        detail=TextUtils.isEmpty(detail)?"":detail;
        return  orderUrl + "ver=" + getVersionName(context) + "&auth_token=" + auth_token + "&model=op&act=" + act +
                "&orderid=" + urlEncode(orderId)
                + "&detail=" + urlEncode(detail);
    }


    /**
     * v is sent as verifycode, and pwd is replaced by its digestHex result. nickname, sex, headimg
     * and birthday are urlEncoded, while phone and the three region ids are raw.
     */
    public String getRegisterUrl(Context context, String phoneNum,  String pwd, String v
            ,  String nickname,  String sex, String headimg,String birthday
            ,String provinceid,String cityid,String countyid) {
        return getUserUrl(context) + "&model=mobilereg&phone=" + phoneNum +
                "&pwd="+ Sha1Digest.getInstance().digestHex(pwd)+
                "&verifycode=" + v+
                "&nickname=" + urlEncode(nickname)+
                "&sex=" + urlEncode(sex)+
                "&headimg="+urlEncode(headimg)+
                "&birthday=" + urlEncode( birthday)+
                "&provinceid=" + provinceid+
                "&cityid=" + cityid+
                "&countyid=" + countyid;
    }

    /**
     * tid is sent as the parameter fid.
     */
    public String getAddBlocksUrl(Context context,String auth_token,int tid) {
        return getUserUrl(context)+"&auth_token=" + auth_token+"&model=addblocks&fid="+tid;
    }

    /**
     * The page is fixed at ps=500 and pageindex=1, so a single request returns up to 500 entries.
     */
    public String getYingyangListUrl(Context context, int infoId, String authToken ) {
        return getModuleUrl(context,"quan")+"&model=yingyanglist"
                +"&ask_id="+infoId
                +"&ps=500&pageindex=1"
        +"&auth_token="+authToken
                ;
    }

    /**
     * ascId is sent as phase and apply is sent as infotype.
     */
    public String getPackageUrl(Context context, int infoId,int ascId,int apply, String authToken ) {

        return getModuleUrl(context,"quan")+
                "&model=package" +
                "&ask_id="+infoId +
                "&phase="+ascId +
        "&infotype=" +apply+
                "&auth_token="+authToken
                ;
    }

    /**
     * The page size is fixed at 10.
     */
    public String getQuanListUrl(Context context, String authToken,int infoType, int pageIndex) {
        return getModuleUrl(context,"quan")+"&auth_token="+authToken +"&model=quanquan_list" +
                "&infotype="+infoType+"&pageindex="+pageIndex+"&ps=10";

    }

    /**
     * A negative pageSize leaves out ps, while 0 or more is sent: -1 gives no ps parameter and 20
     * gives "&ps=20".
     */
    public String getQuanListPagedUrl(Context context, String authToken, int infoType, int pageIndex,int pageSize) {
        String psSql="";
        if(pageSize>=0){
            psSql="&ps="+pageSize;
        }

        return getModuleUrl(context,"quan")+"&auth_token="+authToken +"&model=quanquan_list" +
                "&infotype="+infoType+"&pageindex="+pageIndex+psSql;
    }



    /**
     * key is urlEncoded, so an empty key still adds "&key=".
     */
    public String getQuanListKeyUrl(Context context, String authToken, int infoType, int pageIndex,int ps,String key) {
        return getModuleUrl(context,"quan")+"&auth_token="+authToken +(  "&model=quanquan_list" +
                "&infotype="+infoType+"&pageindex="+pageIndex+"&ps="+ps+"&key="+urlEncode(key));
    }

    /**
     * infoType and pageIndex are strings appended raw, key is urlEncoded, and lng comes before
     * lat.
     */
    public String getSearchListUrl(Context context, String authToken, String infoType, String pageIndex,   String key,String lat,String lng) {
        return getModuleUrl(context,"search")+"&auth_token="+authToken +"&infotype="+infoType
                +"&pageindex="+pageIndex+
                "&model=list"+
        "&key="+urlEncode(key)+"&lng="+lng+"&lat="+lat;
    }



}
