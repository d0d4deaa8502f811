/*
 * Static and instance helpers shared by the app's screens, most of them reading or writing SPUtils
 * key-value stores. The default store holds the login state (auth_key, userId), the "coin" balance
 * and a separate voucher balance; "sp_init" and "sp_mall_info" hold the lists that saveInitInfo
 * writes and that getHonorName and the discount lookups read back, and "sp_mall_info" also keeps
 * the cart-hint shop lists. Other groups format numbers, money and times, compress, save and scan
 * images and video frames, build cache paths, fill paging adapters and empty views, and show
 * dialogs and wheel pickers. handleRouteLink turns an http link or a "route:value" string into the
 * screen it names. Several static helpers read appContext, so setAppContext must run before them,
 * and the instance methods are reached through the lazily created getInstance object.
 */
package com.syrinor.app.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ClockInRecord;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.ManageInfoBean;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.HonorDiscount;
import com.syrinor.app.entity.HonorLevel;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.listener.ItemActionListener;
import com.syrinor.app.listener.StringCallback;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.BuyBaohufuActivity;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.CutPriceListActivity;
import com.syrinor.app.ui.activity.DashiListActivity;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FieldItemListActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.GoodsClassifyActvity;
import com.syrinor.app.ui.activity.LoginForPhoneOneKeyActivity;
import com.syrinor.app.ui.activity.MapSearchPoiActivity;
import com.syrinor.app.ui.activity.MergeOrderBossManageActivity;
import com.syrinor.app.ui.activity.MyMergePublishManageActivity;
import com.syrinor.app.ui.activity.MergeOrderHomeListActivity;
import com.syrinor.app.ui.activity.MyBaohufuActivity;
import com.syrinor.app.ui.activity.MyMergeOrderJoinListActivity;
import com.syrinor.app.ui.activity.PublishEquipmentActivity;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.PublishServiceActivity;
import com.syrinor.app.ui.activity.SecondHandShoppingActivity;
import com.syrinor.app.ui.activity.Sign4EveryDayActivity;
import com.syrinor.app.ui.activity.TeamBannerListActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.activity.VipRechargeCenterActivity;
import com.syrinor.app.ui.activity.WeatherInfoActivity;
import com.syrinor.app.ui.activity.WorkSpanApplyActivity;
import com.syrinor.app.ui.activity.auction.AuctionCenterActivity;
import com.syrinor.app.ui.activity.auction.AuctionDetailActivity;
import com.syrinor.app.ui.activity.award.AwardDetailActivity;
import com.syrinor.app.ui.activity.award.MallVoucherListActivity;
import com.syrinor.app.ui.activity.jj.BindingPhoneActivity;
import com.syrinor.app.ui.activity.mall.BrandIntroduceActivity;
import com.syrinor.app.ui.activity.mall.CutPriceDeatailActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.mall.MallCartActivity;
import com.syrinor.app.ui.activity.mall.MallClassifyActivity;
import com.syrinor.app.ui.activity.mall.MallShowListActivity;
import com.syrinor.app.ui.activity.mall.VoucherAwardHomeActivity;
import com.syrinor.app.ui.activity.passfree.PassFreeHomeActivity;
import com.syrinor.app.ui.activity.team.TeamApplyListActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.WheelView;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obromex.fish.utils.OSSFileUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.annotations.NonNull;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Holds no per-instance state; every field is static, so all callers of getInstance share the same
 * data.
 */
public class AppUtils2 {

    /**
     * Created lazily by getInstance; being public it can also be read directly, and it is null
     * until that first call.
     */
    public static AppUtils2 instance;

    /**
     * Application context read by createAddPhotoView, createAddPhotoViewSized, getUserAgent,
     * scanMediaFile, broadcastMediaScan and the content Uri branch of compressAndSaveImage; it is
     * set once through setAppContext before any of these runs.
     */
    public static Context appContext;

    /**
     * Root of shared external storage with a trailing separator, fixed when the class loads;
     * copyAssetsToDir resolves every destination against it, so "lediao/live" becomes <external
     * root>/lediao/live.
     */
    static final String EXTERNAL_ROOT_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator;
    private static final String NAVIGATION_GESTURE_KEY = "navigation_gesture_on";
    private static final String INSTALLATION_FILE_NAME = "INSTALLATION";
    private static final int DEFAULT_ZERO = 0;

    /**
     * Millisecond units for toSeconds through toBlockCount and formatDurationText; each is built
     * from the one before, so MS_PER_DAY is 86,400,000.
     */
    private static final long MS_PER_SECOND = 1000;
    private static final long MS_PER_MINUTE = MS_PER_SECOND * 60;
    private static final long MS_PER_HOUR = MS_PER_MINUTE * 60;
    private static final long MS_PER_DAY = MS_PER_HOUR * 24;
    // 365 天的毫秒数
    private static final long MS_PER_BLOCK = MS_PER_DAY * 365;
    // 30 天的毫秒数
    private static final long MS_PER_CHUNK = MS_PER_DAY * 30;
    /**
     * Public mutable copies of the minute, hour, day and year lengths; formatRelativeTime compares
     * gaps against hourInterval and dayInterval, so changing them at run time changes its
     * thresholds.
     */
    public static long minuteInterval = 60000L;
    public static long hourInterval = minuteInterval * 60;
    public static long dayInterval = hourInterval * 24;
    public static long yearInterval = dayInterval * 365;
    /**
     * Cache for getInstallationId, filled on its first successful call and guarded by that
     * method's class lock.
     */
    private static String installationId = null;

    /**
     * Double-checked creation: the outer test skips the lock once the object exists, and the inner
     * test stops a thread that waited on the lock from building a second one.
     */
    public static AppUtils2 getInstance() {

        if (instance == null) {

            synchronized (AppUtils2.class) {

                if (instance == null) {

                    instance = new AppUtils2();
                }
            }
        }

        return instance;
    }

    /**
     * Call this during start-up; the helpers that use appContext read the field directly.
     */
    public static void setAppContext(Context appContext) {

        AppUtils2.appContext = appContext;
    }

    /**
     * Manager status needs a login (non-empty auth_key) and a ManageInfoBean JSON under
     * PREF_MANAGE_INFO whose infotype is 1.
     */
    public static boolean isManager() {

        try {

            if (!isAuthKeyEmpty()) {//不等于空时，判断身份

                String manageInfoBean = SPUtils.getInstance().getString(AppConstants.PREF_MANAGE_INFO);

                ManageInfoBean managerInfo = new Gson().fromJson(manageInfoBean, ManageInfoBean.class);

                // A missing record parses to null, so this call throws; the catch below turns that
                // case and any malformed JSON into false.
                int infotype = managerInfo.getInfotype();

                if (infotype == 1) {//管理员

                    return true;
                }

            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return false;
    }

    /**
     * Cuts, without rounding, everything after the second fraction digit: "3.14159" gives "3.14",
     * while "3.1" and "42" come back unchanged. originalString must not be null.
     */
    public static String truncateToTwoDecimals(String originalString) {

        if (originalString.lastIndexOf(".") > -1)

        {

            String[] parts = originalString.split("\\.");

            String part2 = parts[1];

            if (part2.length() > 2) {

                String substring = part2.substring(0, 2);

                originalString = parts[0] + "." + substring;
            }

        }

        return originalString;

    }

    /**
     * Only strings with three or more digits after the last dot are cut, down to decimals digits:
     * "12.3456" with 2 gives "12.34", while "12.34" is returned as is because the dot index plus 3
     * is not below its length.
     */
    public String truncateDecimals(String originalString, int decimals) {

        if (originalString.lastIndexOf(".") != -1

                && originalString.lastIndexOf(".") + 3 < originalString.length()) {

            originalString = originalString.substring(0,

                    originalString.lastIndexOf(".") + 1 + decimals);
        }

        return originalString;

    }

    /**
     * Applies the same cut as truncateDecimals to String.valueOf(originalFloat): 1.23456f with 2
     * becomes "1.23", and a value that prints with two or fewer fraction digits, such as 2.5f,
     * comes back as printed.
     */
    public String truncateDecimalsFloat(float originalFloat, int decimals) {

        String originalString = String.valueOf(originalFloat);

        if (originalString.lastIndexOf(".") != -1

                && originalString.lastIndexOf(".") + 3 < originalString.length()) {

            originalString = originalString.substring(0,

                    originalString.lastIndexOf(".") + 1 + decimals);
        }

        return originalString;

    }

    /**
     * 将字符串转换为int数组
     *
     * @param splitStr ：1,2,3,4,5
     * @param regex    ：，
     */
    public static int[] splitToIntArray(String splitStr, String regex) {

        // The result always has five slots: "1,2" gives 1,2,0,0,0, so the input may hold at most
        // five values. Null or empty input returns all zeros, and each piece must parse as an int.
        int[] temp = new int[]{0, 0, 0, 0, 0};

        if (splitStr != null && splitStr.length() > DEFAULT_ZERO) {

            String s[] = splitStr.split(regex);

            int i = DEFAULT_ZERO;

            for (String s2 : s) {

                temp[i++] = Integer.valueOf(s2);
            }
        }

        return temp;
    }

    //计算
    public static int calculateInt(float f1, float f2, int type, int roundingMode) {

        // type picks the operation (0 add, 1 subtract, 2 multiply, 3 divide); any other type
        // leaves result null and returns 0. roundingMode is one of the BigDecimal ROUND_ constants
        // used when rounding to a whole number: 7 divided by 2 is 3.500, which gives 4 with
        // ROUND_HALF_UP (4) and 3 with ROUND_DOWN (1). Division by zero throws inside the try and
        // also yields 0.
        BigDecimal bigDecimal1, bigDecimal2, result = null;
        int value = 0;

        try {

            //使用字符串构造，避免浮点误差
            bigDecimal1 = new BigDecimal(String.valueOf(f1));
            bigDecimal2 = new BigDecimal(String.valueOf(f2));

            switch (type) {

                case 0://加

                    result = bigDecimal1.add(bigDecimal2);

                    break;
                case 1://减

                    result = bigDecimal1.subtract(bigDecimal2);

                    break;
                case 2://乘

                    result = bigDecimal1.multiply(bigDecimal2);

                    break;
                case 3://除：保留三位小数，多余位舍去

                    result = bigDecimal1.divide(bigDecimal2, 3, BigDecimal.ROUND_DOWN);

                    break;

            }

            if (result != null) {

                value = result.setScale(0, roundingMode)
                        .intValue();//取整
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return value;
    }

    //计算
    public static float calculateFloat(float f1, float f2, int type) {

        // Rounds to two places with mode 4, ROUND_HALF_UP: 1.005f prints as "1.005", so adding 0
        // returns 1.01, and 10 divided by 3 returns 3.33.
        return calculateFloatWithScale(f1, f2, type, 4);
    }

    //计算
    public static float calculateFloatWithScale(float f1, float f2, int type, int roundingMode) {

        // Same dispatch on type as calculateInt, but the result keeps two decimal places and comes
        // back as a float; unknown types and any exception give 0.
        BigDecimal bigDecimal1, bigDecimal2, result = null;
        float value = 0;

        try {

            //使用字符串构造，避免浮点误差
            bigDecimal1 = new BigDecimal(String.valueOf(f1));
            bigDecimal2 = new BigDecimal(String.valueOf(f2));

            switch (type) {

                case 0://加

                    result = bigDecimal1.add(bigDecimal2);

                    break;
                case 1://减

                    result = bigDecimal1.subtract(bigDecimal2);

                    break;
                case 2://乘

                    result = bigDecimal1.multiply(bigDecimal2);

                    break;
                case 3://除：保留三位小数，多余位舍去

                    result = bigDecimal1.divide(bigDecimal2, 3, BigDecimal.ROUND_DOWN);

                    break;

            }

            // The two-place rounding follows the three-place cut of the division case, so 2
            // divided by 3 is 0.666, which becomes 0.67 with ROUND_HALF_UP and 0.66 with
            // ROUND_DOWN.
            if (result != null) {

                //1不四舍五入；4四舍五入
                value = result.setScale(2, roundingMode)
                        .floatValue();//保留两位小数
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return value;
    }

    /**
     * Returns -1 when no user is stored, and also after clearLoginInfo, which writes "-1";
     * otherwise the stored text is parsed and must be a decimal integer.
     */
    public int getUserId() {

        String userId;

        try {

            userId = SPUtils.getInstance().getString("userId");

        } catch (Exception e) {
            return -1;
        }

        if (TextUtils.isEmpty(userId)) {

            return -1;
        }

        return Integer.parseInt(userId);
    }

    /**
     * Login is judged only by whether auth_key in the default store is empty; clearLoginInfo
     * empties it on logout.
     */
    public static boolean isAuthKeyEmpty() {

        return TextUtils.isEmpty(SPUtils.getInstance().getString("auth_key"));
    }

    /**
     * True only for a logged-in user whose PREF_IS_VIP value is exactly the string "1"; any other
     * stored text, including an empty one, gives false.
     */
    public static boolean isRealNameVerified() {

        if (isAuthKeyEmpty()) {
            return false;
        }

        return "1".equals(SPUtils.getInstance().getString(AppConstants.PREF_IS_VIP));
    }

    /**
     * Never returns null: a missing key, an empty value or an exception from SPUtils all give an
     * empty string.
     */
    public static String getAuthKey() {
        String auth_key;
        try {
            auth_key = SPUtils.getInstance().getString("auth_key", "");
        } catch (Exception e) {
            return "";
        }
        if (TextUtils.isEmpty(auth_key)) {
            return "";
        }
        return auth_key;
    }

    /**
     * This balance is kept under PREF_MALL_VOUCHER_BALANCE, separate from the "coin" value used by
     * getCoin, setCoin and updateCoin.
     */
    public String getStoredCoin() {

        // The "0" default lets addOrSubtractCoinString build a BigDecimal from this value even
        // when nothing has been stored yet.
        return SPUtils.getInstance().getString(AppConstants.PREF_MALL_VOUCHER_BALANCE, "0");
    }

    public void setStoredCoin(String points) {

        // Stored as given, without a numeric check; addOrSubtractCoinString later parses this text
        // as a BigDecimal, so it has to stay a plain decimal number.
        SPUtils.getInstance().put(AppConstants.PREF_MALL_VOUCHER_BALANCE, points);
    }

    public static String getNickname() {
        return SPUtils.getInstance().getString("nickname");
    }

    public static String getHeadImage() {

        return SPUtils.getInstance().getString("headimage");
    }

    public static boolean isImEntryEnabled() {

        // Read from the sp_init store, not the default one; startChat uses it to decide whether
        // the chat screen opens.
        return SPUtils.getInstance("sp_init").getBoolean("IM_SWITCH_ENTRY");
    }

    public static boolean isExternalStorageMounted() {

        // Only the MEDIA_MOUNTED state counts, so storage mounted read-only gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Copies the bundled live assets to <external root>/lediao/live; files already there are kept,
     * because copyAssetsToDir skips entries that exist.
     */
    public static void createLiveDir(Context context) {
        File dir = new File(EXTERNAL_ROOT_DIR);
        AppUtils2.copyAssetsToDir(context, "live", "lediao/live");
        dir.mkdirs();
    }

    /**
     * Emptying auth_key is what makes isAuthKeyEmpty true after logout. Nickname, head image and
     * the PREF_MALL_VOUCHER_BALANCE balance are left as they are.
     */
    public static void clearLoginInfo() {

        SPUtils.getInstance().put("auth_key", "");

        // -1 is the value getUserId treats as no user, and the "coin" balance read by getCoin and
        // updateCoin goes back to 0.
        SPUtils.getInstance().put("userId", "-1");

        SPUtils.getInstance().put("coin", "0");
    }

    public static void showVisitorLoginDialog(Context context) {

        // The weak reference is read back at once, so activityContext is the same object as
        // context; it has to be a context that can show a dialog, and its resources supply the
        // hint text.
        Context activityContext = new WeakReference<>(context).get();

        // Both callbacks, onCancelClick and onClick, open the same one-tap phone login screen, so
        // either button leads to login.
        DialogHelper.getInstance().showConfirmDialogWithButtons(activityContext, "温馨提示",
                activityContext.getResources().getString(R.string.hint_visitor_login), "登录", "注册", 0,
                new DialogClickListener() {

                    @Override
                    public void onCancelClick(String title, String content) {

                        Intent intent = new Intent(activityContext, LoginForPhoneOneKeyActivity.class);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onClick(String title, String content) {

                        Intent intent = new Intent(activityContext, LoginForPhoneOneKeyActivity.class);
                        context.startActivity(intent);
                    }
                });
    }

    /**
     * Returns true when the user is a visitor and the login dialog has been shown, so callers stop
     * when it returns true and go on when it returns false.
     */
    public static boolean checkLoginOrPrompt(Context context) {
        if (isAuthKeyEmpty()) {
            showVisitorLoginDialog(context);
            return true;
        }
        return false;
    }

    /**
     * Takes the year from the device clock in the default time zone and parses the four-digit yyyy
     * text back into an int.
     */
    public static int getCurrentYear() {
        Date d = new Date();
        String year = new SimpleDateFormat("yyyy").format(d);
        return Integer.parseInt(year);
    }

    /**
     * Returns the parsed instant in milliseconds, or 0 when dateStr does not match format; the
     * pattern is read with the device's default locale.
     */
    public static long parseDateWithFormat(String dateStr, String format) {
        long time = 0;
        Date date = null;
        SimpleDateFormat sdf =
                new SimpleDateFormat(format, Locale.getDefault());
        try {
            date = sdf.parse(dateStr);

            time = date.getTime();
        } catch (ParseException e) {
            Log.e("TAG", e.getMessage());
        }
        return time;
    }

    /**
     * Expects birthday as yyyy-MM-dd; unparsable text and birthdays in the future both give 0.
     */
    public static int calculateAge(String birthday) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        int age = 0;

        Date date;

        try {

            date = sdf.parse(birthday);

        } catch (Exception e) {

            return age;
        }

        Calendar birthCalendar = Calendar.getInstance();

        Calendar nowCalendar = Calendar.getInstance();

        if (date != null) {

            nowCalendar.setTime(new Date());

            birthCalendar.setTime(date);

            if (birthCalendar.after(nowCalendar)) {

                return 0;
            }

            // Starts from the plain difference of years and takes one off when this year's
            // birthday is still to come: with today at day-of-year 69 and a birth day-of-year of
            // 70, a difference of 24 becomes 23.
            age = nowCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);

            //今年生日未到则减一岁
            if (nowCalendar.get(Calendar.DAY_OF_YEAR) < birthCalendar.get(Calendar.DAY_OF_YEAR)) {

                age--;
            }
        }

        return age;
    }

    /**
     * Year labels from 1949 up to the current year inclusive, each followed by 年; showDatePicker
     * finds its default by looking up the same label text.
     */
    private ArrayList<String> buildYearList() {
        ArrayList<String> yearList = new ArrayList<>();

        for (int y = 1949; y <= getCurrentYear(); y++) {

            yearList.add(String.valueOf(y) + "年");
        }

        return yearList;
    }

    /**
     * Labels 1月 to 12月 without zero padding, matching the month + "月" lookup in showDatePicker.
     */
    private ArrayList<String> buildMonthList() {

        ArrayList<String> monthList = new ArrayList<>();

        for (int m = 1; m <= 12; m++) {

            monthList.add(String.valueOf(m) + "月");
        }
        return monthList;
    }

    /**
     * Labels 1日 up to dateSum日; a dateSum of 0 or less gives an empty list.
     */
    private ArrayList<String> buildDayList(int dateSum) {

        ArrayList<String> dayList = new ArrayList<>();

        for (int d = 1; d < dateSum + 1; d++) {

            dayList.add(String.valueOf(d) + "日");
        }

        return dayList;
    }

    //是否闰年，有366天
    private boolean isLeapYear(int year) {

        // Years divisible by 4 are leap years unless divisible by 100 without being divisible by
        // 400, so 2000 is one and 1900 is not; showDatePicker uses this to give February 29 or 28
        // days.
        return ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0));
    }

    /**
     * Draws length characters uniformly from the 62 digits and ASCII letters with
     * java.util.Random; a length of 0 or less returns an empty string.
     */
    public static String randomString(int length) {

        StringBuffer chars = new StringBuffer("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");

        StringBuffer result = new StringBuffer();

        Random random = new Random();

        int count = chars.length();

        for (int i = 0; i < length; i++) {

            result.append(chars.charAt(random.nextInt(count)));
        }

        return result.toString();
    }

    /**
     * Prefers the WebView default user agent, which needs appContext, and falls back to the
     * http.agent system property when that call throws or the API level is below 17.
     */
    public static String getUserAgent() {

        String userAgent;

        if (Build.VERSION.SDK_INT >= 17) {

            try {

                userAgent = WebSettings.getDefaultUserAgent(appContext);

            } catch (Exception e) {

                userAgent = System.getProperty("http.agent");
            }
        } else {

            userAgent = System.getProperty("http.agent");
        }

        StringBuffer stringBuffer = new StringBuffer();

        int length = userAgent.length();

        //非可打印 ASCII 字符转为 \\uXXXX
        for (int i = 0; i < length; i++) {

            char ch = userAgent.charAt(i);

            if (ch > 0x1f && ch < 0x7f) {

                stringBuffer.append(ch);

            } else {

                stringBuffer.append(String.format("\\u%04x", Integer.valueOf(ch)));
            }
        }

        return stringBuffer.toString();
    }

    /**
     * Keeps one ClockInRecord per user id in a JSON list under STATUE_DAKA in the
     * SP_CONTANT_STATUE store: an existing record for the current user gets the new time and flag,
     * otherwise a record is appended, and the whole list is written back.
     */
    public void saveClockInStatus(BaseActivity activity, boolean clockedIn) {

        Gson gson = new Gson();

        List<ClockInRecord> records = gson.fromJson(SPUtils.getInstance("SP_CONTANT_STATUE").getString("STATUE_DAKA", ""),
                new TypeToken<List<ClockInRecord>>() {
                }.getType());

        // An empty stored string parses to null with Gson, which is the first-use case.
        if (records == null) {

            records = new ArrayList<>();
        }

        boolean found = false;

        long now = System.currentTimeMillis();

        String userId = String.valueOf(activity.getMyId());

        for (ClockInRecord record : records) {

            if (record.getUserid().equals(userId)) {

                found = true;

                record.setTime(now);

                record.setDaka(clockedIn);

                break;
            }
        }

        if (!found) {

            records.add(new ClockInRecord(now, userId, clockedIn));
        }

        SPUtils.getInstance("SP_CONTANT_STATUE").put("STATUE_DAKA", gson.toJson(records));
    }

    /**
     * Visitors count as clocked in, so no prompt is raised for them. A logged-in user counts only
     * when their record's time falls on today and its flag is set; no stored list or no record for
     * the user gives false.
     */
    public boolean isClockedInToday(BaseActivity activity) {

        if (isAuthKeyEmpty()) {

            return true;
        }

        String json = SPUtils.getInstance("SP_CONTANT_STATUE").getString("STATUE_DAKA", "");

        if (TextUtils.isEmpty(json)) {

            return false;
        }

        List<ClockInRecord> records = new Gson().fromJson(json, new TypeToken<List<ClockInRecord>>() {
        }.getType());

        for (ClockInRecord record : records) {

            if (record.getUserid().equals(String.valueOf(activity.getMyId()))) {

                // DateUtils.isToday compares calendar days in the device time zone, so a record
                // saved before midnight reads as not clocked in after it.
                return DateUtils.isToday(record.getTime()) && record.isDaka();
            }
        }

        return false;
    }

    //添加或减去用户的积分或余额
    public void addOrSubtractCoin(int addOrSubtractFlag, float points) {

        // Reads the "coin" balance through getCoin as a float and converts both values through
        // their decimal text, so 10.5 minus 2.25 is stored as "8.25" without binary float error.
        BigDecimal coinBigDecimal1 = new BigDecimal(String.valueOf(getCoin()));
        BigDecimal coinBigDecimal2 = new BigDecimal(String.valueOf(points));

        // Flag 0 subtracts and 1 adds; any other flag sets the balance to 0. The result may go
        // below zero.
        switch (addOrSubtractFlag) {
            case 0:
                coinBigDecimal1 = coinBigDecimal1.subtract(coinBigDecimal2);
                break;
            case 1:
                coinBigDecimal1 = coinBigDecimal1.add(coinBigDecimal2);
                break;
            default:
                coinBigDecimal1 = new BigDecimal("0");
                break;

        }

        SPUtils.getInstance().put("coin", coinBigDecimal1.toString());//用户余额
    }


    //添加或减去用户的积分或余额
    public void addOrSubtractCoinString(int addOrSubtractFlag, String points) {

        // Works on the PREF_MALL_VOUCHER_BALANCE text rather than "coin"; both values must be
        // valid decimal strings or the BigDecimal constructor throws, with no catch here. The
        // flags behave as in addOrSubtractCoin.
        BigDecimal coinBigDecimal1 = new BigDecimal(getStoredCoin());
        BigDecimal coinBigDecimal2 = new BigDecimal(points);

        switch (addOrSubtractFlag) {

            case 0:
                coinBigDecimal1 = coinBigDecimal1.subtract(coinBigDecimal2);
                break;
            case 1:
                coinBigDecimal1 = coinBigDecimal1.add(coinBigDecimal2);
                break;
            default:
                coinBigDecimal1 = new BigDecimal("0");
                break;

        }

        SPUtils.getInstance().put(AppConstants.PREF_MALL_VOUCHER_BALANCE, coinBigDecimal1.toString());//用户余额
    }

    /**
     * Uses double arithmetic and always stores two decimals with Locale.US, so the stored text
     * keeps a dot that Double.parseDouble can read back on any device locale: "10" plus "2.5"
     * gives "12.50", and "10" minus "3" gives "7.00". amount must be numeric text.
     */
    public static String updateCoin(String amount, boolean add) {

        double coin = Double.parseDouble(SPUtils.getInstance().getString("coin", "0"));

        double value = Double.parseDouble(amount);

        String result = String.format(Locale.US, "%.2f", Double.valueOf(add ? coin + value : coin - value));

        SPUtils.getInstance().put("coin", result);

        return result;
    }

    public static String updateCoin(double amount, boolean add) {

        return updateCoin(String.valueOf(amount), add);
    }

    /**
     * Returns 0 for an empty stored value; non-numeric text makes Float.parseFloat throw.
     */
    public float getCoin() {

        String coin = SPUtils.getInstance().getString("coin", "0");

        if (TextUtils.isEmpty(coin)) {

            return 0;

        } else {

            return Float.parseFloat(coin);
        }

    }

    /**
     * Writes the float's text form, such as "12.5"; updateCoin stores two-decimal text under the
     * same key, so the key can hold either form.
     */
    public void setCoin(float point) {

        SPUtils.getInstance().put("coin", String.valueOf(point));
    }

    /**
     * A float's text always has a fraction part, so 3.0f prints "3.0" and becomes "3", while 3.25f
     * stays "3.25".
     */
    public String formatFloatString(float floatValue) {


        String floatString = String.valueOf(floatValue);

        if (TextUtils.isEmpty(floatString)) {

            return "0";//默认值
        }

        if (floatString.endsWith(".00")) {

            floatString = floatString.replace(".00", "");
        } else if (floatString.endsWith(".0")) {

            floatString = floatString.replace(".0", "");
        }

        return floatString;
    }

    /**
     * Same trimming for text: "12.00" and "12.0" become "12", "12.50" stays, and null or empty
     * text gives "0".
     */
    public String trimZeroSuffix(String trimValue) {

        if (TextUtils.isEmpty(trimValue)) {

            return "0";//默认值
        }

        if (trimValue.endsWith(".00")) {

            trimValue = trimValue.replace(".00", "");
        } else if (trimValue.endsWith(".0")) {

            trimValue = trimValue.replace(".0", "");
        }

        return trimValue;
    }

    //去掉小数末尾多余的 0
    public String removeTrailingZeros(Object value) {

        // Accepts only a Float or a String; any other type, including Double and Integer, falls
        // through to "0".
        StringBuffer stringBuffer;

        if (value instanceof Float) {

            stringBuffer = new StringBuffer(String.valueOf(value));

        } else if (value instanceof String) {

            stringBuffer = new StringBuffer((String) value);

        } else {

            stringBuffer = null;
        }

        if (stringBuffer != null && !TextUtils.isEmpty(stringBuffer)) {

            // Zeros are stripped only when there is a dot, so "100" keeps its zeros: "12.500"
            // becomes "12.5", and "12.000" first becomes "12." and then "12".
            if (stringBuffer.toString().contains(".")) {

                while ('0' == stringBuffer.charAt(stringBuffer.length() - 1)) {

                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }

                if (stringBuffer.toString().endsWith(".")) {

                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
            }

            return stringBuffer.toString();
        }

        return "0";
    }

    /**
     * Cuts the text of value to decimals fraction digits, so 3.14159 with 2 gives "3.14". When
     * fewer digits are present a single "0" is appended, so "3.1" with 2 gives "3.10". Text
     * without a dot is returned unchanged, and null gives "null".
     */
    public static String formatDecimalPlaces(Object value, int decimals) {

        String result = "";

        try {

            result = String.valueOf(value);

            if (result.contains(".")) {

                if (result.length() >= result.indexOf(".") + decimals + 1) {

                    result = result.substring(0, result.lastIndexOf(".") + decimals + 1);

                } else {

                    result = result + "0";
                }
            }
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Appends the user id to the prefix: "draft" for user 42 gives "draft_42", and every visitor
     * shares the suffix of -1, "draft_-1".
     */
    public String buildUserKey(String prefix) {

        return String.format("%s_%s", prefix, Integer.valueOf(getInstance().getUserId()));
    }

    public void showResultToast(BaseBean baseBean) {

        showResultToastWithMessage(baseBean, "操作失败");
    }

    /**
     * Prefers the server's errmsg from baseBean and falls back to the given text when the bean is
     * null or its message is empty.
     */
    public void showResultToastWithMessage(BaseBean baseBean, String errmsg) {

        if (baseBean != null && !TextUtils.isEmpty(baseBean.errmsg)) {

            ToastUtils.showShort(baseBean.errmsg);

        } else {

            ToastUtils.showShort(errmsg);
        }
    }

    /**
     * Unlike showResultToastWithMessage, a non-null bean with an empty errmsg shows no toast at
     * all; only a null bean gets the generic message.
     */
    public static void showErrorToast(BaseBean baseBean) {

        if (baseBean != null) {

            if (!TextUtils.isEmpty(baseBean.errmsg)) {

                ToastUtils.showShort(baseBean.errmsg);
            }
        } else {

            ToastUtils.showShort("失败");
        }
    }

    /**
     * Copies the signed fields from the server's JSON into a PayReq and sends it through the
     * IWXAPI, returning the orderid. A missing field throws JSONException; the catch then reads
     * the same JSON as a BaseBean so its errmsg can be toasted. After a failure the return value
     * is null unless orderid had already been read.
     */
    public String sendWechatPay(JSONObject json, IWXAPI api) {

        String out_trade_no = null;

        try {

            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");

            // Read before sendReq, so a JSON without orderid stops the request from being sent.
            out_trade_no = json.getString("orderid");

            req.extData = "APP";

            api.sendReq(req);

            return out_trade_no;

        } catch (Exception e) {

        }

        BaseBean baseBean = null;

        try {

            baseBean = new Gson().fromJson(json.toString(), BaseBean.class);

        } catch (Exception exception) {

        }

        getInstance().showResultToastWithMessage(baseBean, "微信操作失败!");

        return out_trade_no;

    }

    /**
     * Builds a square add-photo tile a third of the screen width minus 10dp: on a 1080px screen at
     * density 3 that is 360 - 30 = 330px. The layout is inflated without a parent through
     * appContext, and the 5dp translation moves it right and down without changing its layout
     * size.
     */
    public static View createAddPhotoView() {

        View line1 = LayoutInflater.from(appContext).inflate(R.layout.item_add_pic, null);

        LinearLayout ll_root = line1.findViewById(R.id.ll_root);

        LinearLayout ll_add_photo = line1.findViewById(R.id.ll_add_photo);

        ll_root.setTranslationX(SizeUtils.dp2px(5));//向右偏移

        ll_root.setTranslationY(SizeUtils.dp2px(5));//向下偏移

        ll_add_photo.setBackgroundResource(R.drawable.shape_corner_stgray);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(10);

        layoutParams.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(10);

        ll_root.setLayoutParams(layoutParams);

        return ll_root;
    }

    /**
     * Same tile as createAddPhotoView with an explicit size in pixels; the doubles are cut to int,
     * so 99.9 becomes 99.
     */
    public static View createAddPhotoViewSized(double width, double height) {

        View line1 = LayoutInflater.from(appContext).inflate(R.layout.item_add_pic, null);

        LinearLayout ll_root = line1.findViewById(R.id.ll_root);

        LinearLayout ll_add_photo = line1.findViewById(R.id.ll_add_photo);

        ll_root.setTranslationX(SizeUtils.dp2px(5));//向右偏移

        ll_root.setTranslationY(SizeUtils.dp2px(5));//向下偏移

        ll_add_photo.setBackgroundResource(R.drawable.shape_corner_stgray);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.width = (int) width;

        layoutParams.height = (int) height;

        ll_root.setLayoutParams(layoutParams);

        return ll_root;
    }

    //购买或兑换成功提示
    public void showExchangeSuccessDialog(Context context, boolean sfcgm, int cgjfz, VoidCallback voidCallback) {

        // Neither back nor an outside touch closes this dialog, so the close button is the only
        // way out, and the callback runs after it. With sfcgm true the text reports cgjfz items
        // bought, otherwise cgjfz points gained.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.item_baohufu_succesful_dialog, true)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();

        dialog.show();

        View customView = dialog.getCustomView();

        TextView tv_title = customView.findViewById(R.id.tv_title);
        TextView tv_content = customView.findViewById(R.id.tv_content);

        TextView bt_close = customView.findViewById(R.id.bt_close);

        tv_title.setText(sfcgm ? "购买成功" : "兑换成功");

        tv_content.setText(sfcgm ? ("成功购买" + cgjfz + "张爆护符，赶快去赠送吧！") : ("恭喜您，成功兑换" + cgjfz + "经验值！"));

        bt_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if (voidCallback != null) {

                    voidCallback.invoke();
                }
            }
        });


    }

    public void showHintDialog(Context context, String title, String content, String confirmText, VoidCallback voidCallback) {

        // Same non-cancelable pattern as showExchangeSuccessDialog. An empty title or confirmText
        // keeps the text the layout already has, while content is always set.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.item_wx_hint, true)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();

        dialog.show();

        View customView = dialog.getCustomView();

        TextView tv_title = customView.findViewById(R.id.tv_title);
        TextView tv_content = customView.findViewById(R.id.tv_content);

        TextView stv_close = (SuperTextView) customView.findViewById(R.id.stv_close);

        if (!TextUtils.isEmpty(title)) {

            tv_title.setText(title);
        }

        if (!TextUtils.isEmpty(confirmText)) {

            stv_close.setText(confirmText);
        }

        tv_content.setText(content);

        stv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if (voidCallback != null) {

                    voidCallback.invoke();
                }
            }
        });


    }

    /**
     * Left-pads single digits: 5 gives "05", 12 gives "12", 123 stays "123", and any negative
     * number gives "00".
     */
    public String padTwoDigits(int num) {

        if (num < 0) {

            return "00";
        }

        String numString = String.valueOf(num);

        if (TextUtils.isEmpty(numString)) {

            numString = "";

        } else if (numString.length() <= 1) {

            numString = "0" + numString;
        }

        return numString;
    }

    /**
     * On API 21 and above the answer comes from the running processes: true when a process with
     * foreground importance lists this package. Older releases look at the package of the top
     * task's activity instead.
     */
    public static boolean isAppForeground(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        boolean isForeground = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            for (ActivityManager.RunningAppProcessInfo app : am.getRunningAppProcesses()) {

                if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                    String[] activeProcesses = app.pkgList;

                    for (String activeProcess : activeProcesses) {

                        if (activeProcess.equals(context.getPackageName())) {

                            isForeground = true;
                        }
                    }
                }
            }
        } else {

            ComponentName componentName = am.getRunningTasks(1).get(0).topActivity;
            if (componentName.getPackageName().equals(context.getPackageName())) {
                isForeground = true;
            }
        }

        return isForeground;

    }

    /**
     * Matches processName exactly against each running process; both outcomes are logged under the
     * NotificationLaunch tag.
     */
    public static boolean isProcessRunning(Context context, String processName) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = activityManager.getRunningAppProcesses();

        for (int i = 0; i < lists.size(); i++) {

            if (lists.get(i).processName.equals(processName)) {

                Log.i("NotificationLaunch", String.format("the %s is running, isAppAlive return true", processName));

                return true;
            }
        }

        Log.i("NotificationLaunch", String.format("the %s is not running, isAppAlive return false", processName));

        return false;
    }

    /**
     * Same as compressAndSaveImage without the media scan broadcast.
     */
    public static void compressImage(String imageFile, String compressedFile) throws FileNotFoundException {

        compressAndSaveImage(imageFile, compressedFile, false);


    }

    /**
     * Asks the media scanner to index the file so gallery apps list it; empty paths are ignored,
     * and appContext must be set.
     */
    public static void scanMediaFile(String filePath) {

        if (TextUtils.isEmpty(filePath)) {

            return;
        }

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        File file = FileUtils.getFileByPath(filePath);

        Uri uri = Uri.fromFile(file);

        intent.setData(uri);

        appContext.sendBroadcast(intent);
    }

    /**
     * The copy in the Glide cache is saved to <external>/syrinor/ under the MD5 of the URL.
     * Saving the same URL twice writes the same file. A ".gif" anywhere in the URL keeps the .gif
     * extension. The emitter gets "" when the download fails and the saved path otherwise.
     */
    public static void saveImageToGallery(Context context, String url) {

        String gifSuffix = ".gif";

        try {

            // The application context is kept so the background download does not hold the
            // caller's activity.
            Context applicationContext = context.getApplicationContext();

            boolean isGif = url.contains(".gif");

            LogUtils.e("url:" + url);

            String md5 = EncryptUtils.encryptMD5ToString(url);

            String fileName = new StringBuilder().append(md5).append(!isGif ? ".jpg" : gifSuffix).toString();

            LogUtils.e("url:" + md5 + "\nfileName:" + fileName);

            Observable.create(new ObservableOnSubscribe<String>() {

                @Override
                public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {

                    File file;

                    try {

                        // Integer.MIN_VALUE for width and height is Glide's original-size value,
                        // and get() blocks until the file sits in Glide's cache, which is why this
                        // runs on the io scheduler.
                        file = com.bumptech.glide.Glide.with(applicationContext).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();

                    } catch (Exception e) {

                        emitter.onNext("");

                        file = null;
                    }

                    if (file != null) {

                        String cachePath = file.getAbsolutePath();

                        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/syrinor/" + fileName;

                        LogUtils.e("path:" + cachePath + "\ndir:" + savePath);

                        FileUtils.copy(cachePath, savePath);

                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

                        intent.setData(Uri.fromFile(FileUtils.getFileByPath(savePath)));

                        applicationContext.sendBroadcast(intent);

                        emitter.onNext(savePath);
                    }
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<String>() {

                @Override
                public void accept(@NonNull String savePath) throws Exception {

                    // An empty path is the failure signal sent from the download's catch.
                    if (TextUtils.isEmpty(savePath)) {

                        ToastUtils.showShort("保存图片失败");

                        return;
                    }

                    // Shows only the folder: the path is cut where the file name starts, so
                    // <external>/syrinor/<md5>.jpg is shown as <external>/syrinor/.
                    ToastUtils.showShort(" 图片保存在 : " + savePath.substring(0, savePath.indexOf(fileName)));
                }
            });

        } catch (Exception e) {

            e.printStackTrace();

            ToastUtils.showShort("保存图片失败");
        }
    }

    /**
     * Decodes the image shrunk towards about 1080px on its longer side, turns it upright from its
     * EXIF orientation and writes it as a quality-80 JPEG to compressedFile, then optionally asks
     * the media scanner to index the result.
     */
    public static void compressAndSaveImage(String imageFile, String compressedFile, boolean sendBroadcast) throws FileNotFoundException {

        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        if (imageFile.contains("content://")) {

            imageFile = UriPathUtils.getPathFromUri(appContext, Uri.parse(imageFile));
        }

        // With inJustDecodeBounds set, this call only fills outWidth and outHeight without
        // allocating pixels.
        BitmapFactory.decodeFile(imageFile, options);//定界

        options.inJustDecodeBounds = false;

        // For a 90 or 270 degree EXIF orientation the sizes come back swapped, so width and height
        // describe the upright image.
        Size imageSize = getInstance().getImageSize(imageFile, options.outWidth, options.outHeight);

        options.outWidth = imageSize.getWidth();

        options.outHeight = imageSize.getHeight();

        float totalPixels = options.outWidth;

        float totalReceiptPixles = options.outHeight;

        // The factor is the longer side divided by 1080 when that side exceeds 1080, so a 4000 by
        // 3000 photo gives 3.7. Equal width and height leave the factor at 1.
        float targetSize = 1080f;

        float radioSize = 1;

        //判断宽高
        if (totalPixels > totalReceiptPixles) {

            if (totalPixels > targetSize) {

                radioSize = totalPixels / targetSize;
            }

        } else if (totalPixels < totalReceiptPixles) {

            if (totalReceiptPixles > targetSize) {

                radioSize = totalReceiptPixles / targetSize;
            }

        }

        // The factor is cut to an int, so 3.7 becomes 3, and the decoder rounds inSampleSize down
        // to a power of two, so 3 acts as 2 and the 4000 by 3000 photo decodes at 2000 by 1500.
        options.inSampleSize = (int) ((radioSize <= 0) ? 1 : radioSize);

        Bitmap bitmap = BitmapFactory.decodeFile(imageFile, options);

        // Orientation is read from the source file because the decoded bitmap carries none;
        // orientations other than the three rotations, such as mirrored ones, are left as decoded.
        int exifOrientation = getInstance().getExifOrientation(imageFile);

        switch (exifOrientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:

                bitmap = BitmapUtils.rotateBitmap(bitmap, 90);

                break;
            case ExifInterface.ORIENTATION_ROTATE_180:

                bitmap = BitmapUtils.rotateBitmap(bitmap, 180);

                break;

            case ExifInterface.ORIENTATION_ROTATE_270:

                bitmap = BitmapUtils.rotateBitmap(bitmap, 270);

                break;

        }

        // The output file is created even when decoding gave no bitmap; in that case it stays
        // empty.
        FileOutputStream fos = new FileOutputStream(compressedFile);

        if (bitmap != null) {

            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);//80压缩质量

            // The bitmap is recycled right after writing and never leaves this method.
            bitmap.recycle();
        }

        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (sendBroadcast) {

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            Uri uri = Uri.fromFile(new File(compressedFile));

            intent.setData(uri);

            // The scan broadcast goes through App.app, not appContext.
            App.app.sendBroadcast(intent);
        }

    }

    /**
     * A content Uri for file through the app's FileProvider (its authority and folders are in the
     * manifest and res/xml/file_paths.xml), for handing the file to another app such as the camera.
     */
    public static Uri getFileProviderUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Resolves a media Uri to a file path through the DATA column; loadInBackground runs the query
     * on the calling thread. When the cursor is null or the column cannot be read, the exception
     * is caught and the Uri's own path is returned.
     */
    public static String getPathFromUri(Activity activity, Uri uri) {

        System.out.println(uri);
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(activity, uri,
                proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getPath();

    }

    /**
     * Returns null when there is no network, otherwise a list of FileUploadPair where local images
     * are resized into a fresh temporary folder and entries already on the server are passed
     * through. Items that fail are logged and left out, and a loading dialog that is still showing
     * is closed with a toast.
     */
    public static List<FileUploadPair> prepareUploadImages(BaseActivity activity, List<FileUploadPair> fileUploadPairList, LoadingDialog loadingDialog, boolean appendHttp) {

        if (!NetworkUtils.isConnected()) {

            ToastUtils.showShort(R.string.error_net_msg);

            return null;
        }

        List<FileUploadPair> uploadList = new ArrayList<>();

        // Resolves to <cache>/lediao/goodstemp/cache/, because type 0 falls to the default branch
        // of getCacheDirPath.
        String cacheDirectoryPath = AppUtils2.getCacheDirPath(0, "goodstemp", activity.getApplication());

        File targrt = new File(cacheDirectoryPath);

        try {

            // The folder is deleted on every call and created again in finally, so resized files
            // from an earlier batch are gone; an earlier upload must finish before this runs
            // again.
            FileUtils.delete(targrt);

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            targrt.mkdirs();
        }

        for (FileUploadPair fileUploadPair : fileUploadPairList) {

            try {

                String uploadFile = fileUploadPair.localFile;

                // With appendHttp, a path containing "shop/img" is taken as an image already
                // stored on the server and is kept without resizing.
                if (appendHttp && uploadFile.contains("shop/img")) {


                    uploadList.add(new FileUploadPair(uploadFile, fileUploadPair.uploadFile));

                } else {

                    // Each resized copy is named by the current timestamp from OSSFileUtils with a
                    // .jpg extension.
                    String compressedPath = new File(targrt, OSSFileUtils.getCurrentTimestamp() + ".jpg").getAbsolutePath();

                    BitmapUtils.resizeAndSave(activity.getApplication(), uploadFile, compressedPath);

                    uploadList.add(new FileUploadPair(compressedPath, fileUploadPair.uploadFile));
                }

            } catch (Exception e) {

                // Only a dialog that is still showing is dismissed with a toast; a later failure
                // finds it closed and only logs.
                if (loadingDialog != null && loadingDialog.isShowing()) {

                    loadingDialog.dismiss();

                    ToastUtils.showShort("找不到图片存储路径");
                }

                e.printStackTrace();
            }
        }

        return uploadList;

    }

    /**
     * Builds <cache>/lediao/<type folder>/ with subDirectory below it, creating the folders on
     * disk. Types 1 to 5 map to img, video, voice, temp and live, and any other type to cache, so
     * type 2 with an empty subDirectory gives <cache>/lediao/video/.
     */
    public static String getCacheDirPathWithSub(Context context, int type, String subDirectory) {

        StringBuilder cacheDir = new StringBuilder();

        String child;

        String lediaoDirectory = "/lediao/";

        cacheDir.append(context.getApplicationContext().getCacheDir().getAbsolutePath() + lediaoDirectory);

        switch (type) {

            case 1:

                child = "img/";

                break;

            case 2:

                child = "video/";

                break;

            case 3:

                child = "voice/";

                break;

            case 4:

                child = "temp/";

                break;

            case 5:

                child = "live/";

                break;

            default:

                child = "cache/";

                break;

        }

        cacheDir.append(child);

        if (!TextUtils.isEmpty(subDirectory)) {

            cacheDir.append("/" + subDirectory + "/");
        }

        File file = new File(cacheDir.toString());

        if (!file.exists()) {

            file.mkdirs();
        }

        return cacheDir.toString();
    }

    /**
     * Unlike getCacheDirPathWithSub, subDirectory comes before the type folder: type 1 with
     * "goods" gives <cache>/lediao/goods/img/, and a null subDirectory becomes a folder named
     * "null".
     */
    public static String getCacheDirPath(int type, String subDirectory, Context context) {

        StringBuilder cacheDir = new StringBuilder();

        String child;

        String lediaoDirectory = "/lediao/";

        cacheDir.append(context.getApplicationContext().getCacheDir().getAbsolutePath() + lediaoDirectory + subDirectory + "/");

        switch (type) {

            case 1:

                child = "img/";

                break;

            case 2:

                child = "video/";

                break;

            case 3:

                child = "voice/";

                break;

            case 4:

                child = "temp/";

                break;

            case 5:

                child = "live/";

                break;

            default:

                child = "cache/";

                break;

        }

        cacheDir.append(child);

        File file = new File(cacheDir.toString());

        if (!file.exists()) {

            file.mkdirs();
        }

        return cacheDir.toString();
    }

    /**
     * Empty or null input gives an empty list; String.split drops trailing empty pieces but keeps
     * inner ones, so "a,,b," gives a, an empty string and b.
     */
    public static List<String> splitCommaList(String commaListString) {

        List<String> stringList = new ArrayList<>();

        if (TextUtils.isEmpty(commaListString)) {

            return stringList;
        }

        String[] split = commaListString.split(",");

        int length = split.length;

        for (int i = 0; i < length; i++) {

            stringList.add(split[i]);
        }

        return stringList;
    }

    /**
     * Joins with commas using each element's toString, so a list of 1, 2 and 3 gives "1,2,3"; null
     * or empty gives "".
     */
    public static String joinList(List originList) {

        if (originList == null || originList.size() == 0) {

            return "";
        }

        StringBuffer joinString = new StringBuffer();

        int length = originList.size();

        for (int i = 0; i < length; i++) {

            if (i == 0) {

                joinString.append(originList.get(i));

            } else {

                joinString.append(",");

                joinString.append(originList.get(i));
            }
        }

        return joinString.toString();
    }

    /**
     * The separator goes only between elements, so a and b with "|" give "a|b"; an empty list
     * gives "", and null elements appear as "null".
     */
    public static String joinWithSeparator(List<String> originList, String separator) {

        if (originList == null) {

            return "";
        }

        int length = originList.size();

        StringBuffer joinString = new StringBuffer();

        for (int i = 0; i < length; i++) {

            if (i != 0) {

                joinString.append(separator);
            }

            joinString.append(originList.get(i));
        }

        return joinString.toString();
    }

    /**
     * Sets equal left and right margins, given in dp, on every tab view and clears their padding.
     * The tab strip is reached by reflection through TabLayout's private slidingTabIndicator
     * field; if that field is not there, the exception is printed and the tabs are left as they
     * were.
     */
    public void setTabPadding(Context context, TabLayout tabs, int leftDip) {

        float density = context.getResources().getDisplayMetrics().density;

        float padding = density * leftDip;

        try {

            // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is
            // 27.5, which becomes 28.
            int finalPadding = (int) (padding + 0.5f);

            Field slidingTabIndicatorField = tabs.getClass().getDeclaredField("slidingTabIndicator");

            slidingTabIndicatorField.setAccessible(true);

            LinearLayout linearLayout = (LinearLayout) slidingTabIndicatorField.get(tabs);

            int count = linearLayout.getChildCount();

            for (int i = 0; i < count; i++) {

                View child = linearLayout.getChildAt(i);

                child.setPadding(0, 0, 0, 0);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();

                params.leftMargin = finalPadding;
                params.rightMargin = finalPadding;

                child.setLayoutParams(params);
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Looks up the platform dimension status_bar_height by name and returns it in pixels, or 0
     * when the resource is not found.
     */
    public int getStatusBarHeight(Context context) {

        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * EXACTLY specs force the given pixel size, and the layout places the view at the origin, so a
     * view never attached to a window can still be drawn.
     */
    public void measureAndLayout(View view, int width, int height) {

        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * The cache is copied into a new bitmap before it is turned off, so the result does not depend
     * on the cache afterwards. Returns null when no drawing cache can be built, for example for a
     * view of zero size.
     */
    public Bitmap getViewBitmap(View view) {

        view.setDrawingCacheEnabled(true);

        Bitmap drawingCache = view.getDrawingCache();

        if (drawingCache == null) {

            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(drawingCache);

        view.setDrawingCacheEnabled(false);

        return bitmap;
    }

    /**
     * Measures and lays out the view at width by height pixels first, so a view that is not on
     * screen can be captured.
     */
    public Bitmap getViewBitmap(View view, int width, int height) {

        measureAndLayout(view, width, height);

        view.setDrawingCacheEnabled(true);

        Bitmap drawingCache = view.getDrawingCache();

        if (drawingCache == null) {

            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(drawingCache);

        view.setDrawingCacheEnabled(false);

        return bitmap;
    }

    /**
     * Writes a full-quality JPEG to <external>/lediao/img/fileName and asks the media scanner to
     * index it. An existing file with that name is not overwritten: a toast is shown and false
     * returned. IO errors also give false.
     */
    public boolean saveBitmapToGallery(Context context, Bitmap bitmap, String fileName) {

        try {

            String dirPath = Environment.getExternalStorageDirectory() + "/lediao/img/";

            File dir = new File(dirPath);

            if (!dir.exists()) {

                dir.mkdirs();
            }

            File file = new File(dirPath + fileName);

            if (file.exists()) {

                Toast.makeText(context, "该图片已存在!", Toast.LENGTH_SHORT).show();

                return false;
            }

            FileOutputStream fos = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            fos.close();

            Uri uri = Uri.fromFile(file);

            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            return true;

        } catch (IOException e) {

            e.printStackTrace();

            return false;
        }
    }

    /**
     * Same location and quality as saveBitmapToGallery, but an existing file is reused: its path
     * comes back without writing, so a fixed fileName acts as a cache. Returns "" on an IO error,
     * and the scan broadcast is optional.
     */
    public String saveBitmapToFile(Context context, Bitmap bitmap, String fileName, boolean sendBroadcast) {

        try {

            String dirPath = Environment.getExternalStorageDirectory() + "/lediao/img/";

            File dir = new File(dirPath);

            if (!dir.exists()) {

                dir.mkdirs();
            }

            File file = new File(dirPath + fileName);

            if (file.exists()) {

                return file.getAbsolutePath();
            }

            FileOutputStream fos = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            fos.close();

            if (sendBroadcast) {

                Uri uri = Uri.fromFile(file);

                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }

            return file.getAbsolutePath();

        } catch (IOException e) {

            e.printStackTrace();

            return "";
        }
    }

    /**
     * Grabs a frame from a local file through MediaMetadataRetriever, which is released in every
     * case. A bad path throws IllegalArgumentException and gives null; any other Throwable is
     * rethrown unchanged through sneakyThrow, so checked exceptions need no throws clause.
     */
    public static Bitmap getVideoFrame(String path) {

        try {

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            try {

                retriever.setDataSource(path);

                return retriever.getFrameAtTime();

            } catch (IllegalArgumentException e) {

                e.printStackTrace();

            } finally {

                retriever.release();
            }

            return null;

        } catch (Throwable thrown) {

            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as getVideoFrame for a remote URL; the setDataSource overload taking a header map is
     * the one that accepts a URL, so an empty map is passed.
     */
    public static Bitmap getNetworkVideoFrame(String url) {

        try {

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            try {

                retriever.setDataSource(url, new HashMap<String, String>());

                return retriever.getFrameAtTime();

            } catch (IllegalArgumentException e) {

                e.printStackTrace();

            } finally {

                retriever.release();
            }

            return null;

        } catch (Throwable thrown) {

            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each converter divides towards zero and casts to int: 90,000ms gives 1 from toMinutes and 90
     * from toSeconds.
     */
    public static int toBlockCount(long ms) {
        return (int) (ms / MS_PER_BLOCK);
    }

    public static int toDaysCount(long ms) {
        return (int) (ms / MS_PER_DAY);
    }

    public static int toHours(long ms) {
        return (int) (ms / MS_PER_HOUR);
    }

    public static int toMinutes(long ms) {
        return (int) (ms / MS_PER_MINUTE);
    }

    public static int toChunkCount(long ms) {
        return (int) (ms / MS_PER_CHUNK);
    }

    public static int toSeconds(long ms) {
        return (int) (ms / MS_PER_SECOND);
    }


    /**
     * Peels off whole 365-day blocks, then 30-day chunks, days, hours and minutes, so each later
     * unit sees only the remainder and days stay below 30. Only days, hours and minutes are
     * printed, and zero units are left out: 90,061,000ms is 1 day, 1 hour, 1 minute and 1 second
     * and gives 1天1小时1分. Less than a minute gives an empty string.
     */
    private static String formatDurationText(long diff) {

        long blocks = toBlockCount(diff), chunks, dayCount, hours, minutes;

        diff -= blocks * MS_PER_BLOCK;

        chunks = toChunkCount(diff);

        diff -= chunks * MS_PER_CHUNK;

        dayCount = toDaysCount(diff);

        diff -= dayCount * MS_PER_DAY;

        hours = toHours(diff);

        diff -= hours * MS_PER_HOUR;

        minutes = toMinutes(diff);

        diff -= minutes * MS_PER_MINUTE;

        toSeconds(diff);

        StringBuffer stringBuffer = new StringBuffer();

        if (dayCount != 0) {

            stringBuffer.append(dayCount + "天");
        }

        if (hours != 0) {

            stringBuffer.append(hours + "小时");
        }

        if (minutes != 0) {

            stringBuffer.append(minutes + "分");
        }

        return stringBuffer.toString();
    }


    /**
     * Expects text starting with yyyy-MM-dd, optionally followed by a space and a time. Dates in
     * the current month within two days of today become 今天, 昨天 or 前天 at size 14; other dates show
     * the day at size 20, then ".", the month as written in the input, and 月.
     */
    public static CharSequence formatDateSpan(String str) {

        if (TextUtils.isEmpty(str)) {

            return "";
        }

        SpanUtils spanUtils = new SpanUtils();

        String[] result = str.split(" ")[0].split("-");

        Date date = new Date();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String[] currentYearAndMonth = simpleDateFormat.format(date).split("-");

        //判断是否同年同月

        if (currentYearAndMonth[0].equals(result[0]) && currentYearAndMonth[1].equals(result[1])) {

            // Day numbers are compared only within the same month, so the last day of the previous
            // month falls to the numeric format even when it was yesterday; a later day of this
            // month gives a negative difference and also falls to the numeric format.
            int currentDay = Integer.parseInt(currentYearAndMonth[2]);

            int checkDay = Integer.parseInt(result[2]);

            int dayDifference = currentDay - checkDay;

            switch (dayDifference) {

                case 0:

                    spanUtils.append("今天").setFontSize(14, true);
                    break;

                case 1:

                    spanUtils.append("昨天").setFontSize(14, true);
                    break;

                case 2:

                    spanUtils.append("前天").setFontSize(14, true);
                    break;

                default:

                    // Single-digit days are padded, so "5" shows as "05"; the same-year branch
                    // below shows the day as written.
                    if (result[2].length() < 2) {

                        result[2] = "0" + result[2];
                    }

                    spanUtils
                            .append(result[2])
                            .setFontSize(20, true)
                            .append(".")
                            .append(result[1])
                            .append("月");

                    break;

            }

        } else if (currentYearAndMonth[0].equals(result[0])) {

            spanUtils
                    .append(result[2])
                    .setFontSize(20, true)
                    .append(".")
                    .append(result[1])
                    .append("月");

        } else {

            if (result[2].length() < 2) {

                result[2] = "0" + result[2];
            }

            spanUtils
                    .append(result[2])
                    .setFontSize(20, true)
                    .append(".")
                    .append(result[1])
                    .append("月");
        }

        return spanUtils.create();
    }

    /**
     * Parses createTime as yyyy-MM-dd HH:mm:ss and labels it by age: within the last hour it reads
     * as minutes or hours ago (1分钟内 under a minute, 25分钟前 at 25 minutes); otherwise today or
     * yesterday with HH:mm, then MM-dd for this year and yyyy-MM-dd for older years. A time later
     * today, in the future, still reads as today.
     */
    public static String formatRelativeTime(String createTime) {

        long createTimeDate = parseDateTime(createTime);

        long now = System.currentTimeMillis();

        // Midnight at the start of today, found by formatting now as yyyy-MM-dd and parsing it
        // back.
        long todayTime = parseDateWithFormat(formatDate(now, "yyyy-MM-dd"), "yyyy-MM-dd");

        long gap = now - createTimeDate;

        if (gap <= hourInterval && gap > 0) {

            // With neither verbose nor padZero the text has no empty units, so a gap of exactly
            // one hour gives 1小时 and the label 1小时前.
            String durationText = formatDurationWithOptions(gap, false, false);

            if ("".equals(durationText)) {

                return "1分钟内";
            }

            return durationText + "前";

        } else if (createTimeDate >= todayTime && createTimeDate <= (todayTime + dayInterval)) {

            return "今天 " + AppUtils2.formatDate(createTimeDate, "HH:mm");

        } else if (createTimeDate > (todayTime - dayInterval)) {

            // Reached only for times before today's midnight, so anything after the previous
            // midnight counts as yesterday.
            return "昨天 " + AppUtils2.formatDate(createTimeDate, "HH:mm");

        } else {

            // Start of the current year, found by the same format-and-parse step.
            long currentYearTime = parseDateWithFormat(formatDate(now, "yyyy"), "yyyy");

            if (createTimeDate > currentYearTime) {

                return AppUtils2.formatDate(createTimeDate, "MM-dd");

            } else {

                return AppUtils2.formatDate(createTimeDate, "yyyy-MM-dd");
            }
        }
    }

    /**
     * Hours are not wrapped at 24, so 90,000 seconds gives 25:00:00, while 3,725 seconds gives
     * 01:02:05.
     */
    public static String formatHms(long second) {

        int hour = (int) (second / 3600); //int 类型除法，获得商即小时
        int minute = (int) (second % 86400 % 3600 / 60); //int 类型除法，获得商即分钟

        int second1 = (int) (second % 86400 % 3600 % 60); //取余即秒

        return getInstance().padTwoDigits(hour) + ":" + getInstance().padTwoDigits(minute) + ":" + getInstance().padTwoDigits(second1);
    }

    /**
     * Writes the start-up configuration into two stores: most lists as JSON strings into sp_init,
     * and the mall settings and honor discounts into sp_mall_info. getHonorName,
     * getCurrentMallDiscount and getMallDiscountRate read these keys back and need this to have
     * run first. data.getBaohufu() and data.getMall() must not be null.
     */
    public static void saveInitInfo(InitInfoBean.InitData data) {

        Gson gson = new Gson();

        SPUtils.getInstance("sp_init").put("BATE_BAOHUFU", data.getBaohufu().getPrice());//爆护符价格

        SPUtils.getInstance("sp_init").put("EXP_BAOHUFU", data.getBaohufu().getPoint());//爆护符对应的经验值

        String mallVoucherListJson = gson.toJson(data.getMall_order_quan());

        SPUtils.getInstance("sp_init").put("MALL_ORDER_QUAN_LIST", mallVoucherListJson);//消费券种类列表

        String fishListJson = gson.toJson(data.getFish());

        SPUtils.getInstance("sp_init").put("Fish_CATEGORY_ID", fishListJson);//鱼种列表

        String fieldTypeListJson = gson.toJson(data.getFishing_type());

        SPUtils.getInstance("sp_init").put("Field_TYPE", fieldTypeListJson);//钓场类型

        String priceTypeListJson = gson.toJson(data.getPrice_type());

        SPUtils.getInstance("sp_init").put("FishPOOD_TYPE", priceTypeListJson);//价格类型

        String diaofaListJson = gson.toJson(data.getDiaofa());

        SPUtils.getInstance("sp_init").put("Fishing_METHOD_ID", diaofaListJson);//钓法列表

        String fieldActListJson = gson.toJson(data.getFishing_activities());

        SPUtils.getInstance("sp_init").put("Field_ACT", fieldActListJson);//钓场活动列表

        String yujudianActListJson = gson.toJson(data.getYujudian_activities());

        SPUtils.getInstance("sp_init").put("FishSHOP_ACT_TYPE_ID", yujudianActListJson);//鱼具店活动列表

        String util = gson.toJson(data.getUser_category());

        SPUtils.getInstance("sp_init").put("Fisher_TYPE", util);//获取钓手分类

        String userlever = gson.toJson(data.getUserlever());

        SPUtils.getInstance("sp_init").put("USERLEVER", userlever);//用户等级列表

        String mallObj = gson.toJson(data.getMall());

        SPUtils.getInstance("sp_mall_info").put("MALL_INFO_CONFIG", mallObj);//商城配置信息

        // Two mall values are also stored under their own keys next to the whole mall JSON, so
        // they can be read without parsing it.
        SPUtils.getInstance("sp_mall_info").put("MALL_NO_DELIVERY_PRICE", data.getMall().getNo_delivery_price());

        SPUtils.getInstance("sp_mall_info").put("PRICE_TO_BAOHUFU", data.getMall().getPrice_to_baohufu());

        String mallHonorZKJson = gson.toJson(data.getMall_honor_zk());

        SPUtils.getInstance("sp_mall_info").put("MALL_GREAT_FISHER_DISCOUNT", mallHonorZKJson);//称号折扣列表
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss to milliseconds. Empty text gives 0, but text that fails to parse
     * gives the current time, because date starts as new Date() and keeps that value.
     */
    public static long parseDateTime(String dateTimeStr) {
        if (TextUtils.isEmpty(dateTimeStr)) {
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = sdf.parse(dateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Parses with the given pattern, or yyyy-MM-dd HH:mm:ss when it is empty, and returns 0 on a
     * parse error.
     */
    public long parseDateTimeWithFormat(String format, String dateTimeStr) {

        if (TextUtils.isEmpty(format)) {

            //如果格式为空，默认取该格式
            format = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);

        long date = 0;

        try {

            date = sdf.parse(dateTimeStr).getTime();

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return date;
    }

    /**
     * Shows a four-wheel time-range dialog whose height is 80% of the screen width, with hours 00
     * to 23 and minutes 00 to 59. Confirming writes text such as "08: 30—17: 00", with a space
     * after each colon, into time_view and closes the dialog.
     */
    public void showTimeRangePicker(final Context context, final TextView time_view) {

        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.item_wheel_time, false)
                .build();

        dialog.show();

        View contentView = dialog.getCustomView();

        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() * 0.8)));

        WheelView wv_start_hour = contentView.findViewById(R.id.wv_start_hour);

        WheelView wv_start_minutes = contentView.findViewById(R.id.wv_start_minutes);

        WheelView wv_end_hour = contentView.findViewById(R.id.wv_end_hour);

        WheelView wv_end_minutes = contentView.findViewById(R.id.wv_end_minutes);

        Button bt_commit = contentView.findViewById(R.id.bt_commit);

        // The wheels are read when the button is pressed, so the text reflects the final
        // selection.
        bt_commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String startHour = wv_start_hour.getSelectedText();
                String startMinute = wv_start_minutes.getSelectedText();
                String endHour = wv_end_hour.getSelectedText();
                String endMinute = wv_end_minutes.getSelectedText();

                StringBuffer stringBuffer = new StringBuffer();

                stringBuffer.append(startHour);
                stringBuffer.append(": ");

                stringBuffer.append(startMinute);
                stringBuffer.append("—");

                stringBuffer.append(endHour);
                stringBuffer.append(": ");

                stringBuffer.append(endMinute);

                time_view.setText(stringBuffer.toString());
                dialog.dismiss();
            }
        });

        {
            // Numbers under 10 get a leading zero so every label has two digits.
            ArrayList<String> hourlist = new ArrayList<>();
            ArrayList<String> minutelist = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    hourlist.add("0" + i);
                } else {
                    hourlist.add(String.valueOf(i));
                }
            }
            for (int j = 0; j < 60; ++j) {
                if (j < 10) {
                    minutelist.add("0" + j);

                } else {
                    minutelist.add(String.valueOf(j));
                }
            }
            wv_start_hour.setData(hourlist);
            wv_end_hour.setData(hourlist);
            wv_start_minutes.setData(minutelist);
            wv_end_minutes.setData(minutelist);
            wv_start_hour.setDefault(0);
            wv_end_hour.setDefault(0);
            wv_start_minutes.setDefault(0);
            wv_end_minutes.setDefault(0);

        }
    }

    /**
     * Same dialog as showTimeRangePicker but with no space after the colons, as in "08:30—17:00",
     * and with the minute wheel thinned by interval.
     */
    public void showTimeRangePickerWithInterval(final Context context, final TextView time_view, int interval) {

        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.item_wheel_time, false)
                .build();

        dialog.show();

        View contentView = dialog.getCustomView();

        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() * 0.8)));

        WheelView wv_start_hour = contentView.findViewById(R.id.wv_start_hour);

        WheelView wv_start_minutes = contentView.findViewById(R.id.wv_start_minutes);

        WheelView wv_end_hour = contentView.findViewById(R.id.wv_end_hour);

        WheelView wv_end_minutes = contentView.findViewById(R.id.wv_end_minutes);

        Button bt_commit = contentView.findViewById(R.id.bt_commit);

        bt_commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String startHour = wv_start_hour.getSelectedText();
                String startMinute = wv_start_minutes.getSelectedText();
                String endHour = wv_end_hour.getSelectedText();
                String endMinute = wv_end_minutes.getSelectedText();

                StringBuffer stringBuffer = new StringBuffer();

                stringBuffer.append(startHour);
                stringBuffer.append(":");

                stringBuffer.append(startMinute);
                stringBuffer.append("—");

                stringBuffer.append(endHour);
                stringBuffer.append(":");

                stringBuffer.append(endMinute);

                time_view.setText(stringBuffer.toString());
                dialog.dismiss();

            }
        });

        {
            ArrayList<String> hourlist = new ArrayList<>();
            ArrayList<String> minutelist = new ArrayList<>();

            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    hourlist.add("0" + i);
                } else {
                    hourlist.add(String.valueOf(i));
                }
            }

            int step;

            if (interval == 0) {

                step = 60;

            } else {

                // interval 4 gives step 15 (00, 15,
                // 30, 45). interval 7 gives step 8 (00, 08 … 56). interval 0 gives step 60, so
                // only "00". interval must be 0 or between 1 and 60 for the step to be positive.
                step = 60 / interval;
            }

            for (int j = 0; j < 60; j = j + step) {

                if (j < 10) {
                    minutelist.add("0" + j);

                } else {
                    minutelist.add(String.valueOf(j));
                }
            }

            wv_start_hour.setData(hourlist);
            wv_end_hour.setData(hourlist);
            wv_start_minutes.setData(minutelist);
            wv_end_minutes.setData(minutelist);
            wv_start_hour.setDefault(0);
            wv_end_hour.setDefault(0);
            wv_start_minutes.setDefault(0);
            wv_end_minutes.setDefault(0);

        }
    }

    /**
     * Same dialog and "08: 30—17: 00" text as showTimeRangePicker, but the result goes to
     * itemActionListener.onItemAction with an empty second argument and 0 instead of into a view.
     */
    public void showTimeRangePickerWithCallback(final Context context, final ItemActionListener itemActionListener) {

        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.item_wheel_time, false)
                .build();

        dialog.show();

        View contentView = dialog.getCustomView();

        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() * 0.8)));

        WheelView wv_start_hour = contentView.findViewById(R.id.wv_start_hour);

        WheelView wv_start_minutes = contentView.findViewById(R.id.wv_start_minutes);

        WheelView wv_end_hour = contentView.findViewById(R.id.wv_end_hour);

        WheelView wv_end_minutes = contentView.findViewById(R.id.wv_end_minutes);

        Button bt_commit = contentView.findViewById(R.id.bt_commit);

        bt_commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String startHour = wv_start_hour.getSelectedText();
                String startMinute = wv_start_minutes.getSelectedText();
                String endHour = wv_end_hour.getSelectedText();
                String endMinute = wv_end_minutes.getSelectedText();

                StringBuffer stringBuffer = new StringBuffer();

                stringBuffer.append(startHour);
                stringBuffer.append(": ");

                stringBuffer.append(startMinute);
                stringBuffer.append("—");

                stringBuffer.append(endHour);
                stringBuffer.append(": ");

                stringBuffer.append(endMinute);

                itemActionListener.onItemAction(stringBuffer.toString(), "", 0);
                dialog.dismiss();

            }
        });

        {

            ArrayList<String> hourlist = new ArrayList<>();
            ArrayList<String> minutelist = new ArrayList<>();

            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    hourlist.add("0" + i);
                } else {
                    hourlist.add(String.valueOf(i));
                }
            }

            for (int j = 0; j < 60; ++j) {
                if (j < 10) {
                    minutelist.add("0" + j);

                } else {
                    minutelist.add(String.valueOf(j));
                }
            }

            wv_start_hour.setData(hourlist);
            wv_end_hour.setData(hourlist);
            wv_start_minutes.setData(minutelist);
            wv_end_minutes.setData(minutelist);
            wv_start_hour.setDefault(0);
            wv_end_hour.setDefault(0);
            wv_start_minutes.setDefault(0);
            wv_end_minutes.setDefault(0);

        }
    }

    /**
     * The first call writes a random UUID to the INSTALLATION file in the app's files directory,
     * and later calls, even after a restart, read that file back, so the id stays the same for
     * this installation. The value is cached in installationId, and the synchronized lock stops
     * two threads from both creating the file. IO failures become a RuntimeException.
     */
    public static synchronized String getInstallationId(Context context) {

        if (installationId == null) {

            File installation = new File(context.getApplicationContext().getFilesDir(),
                    INSTALLATION_FILE_NAME);

            try {

                if (!installation.exists()) {

                    writeInstallationId(installation);
                }

                installationId = readFileText(installation);

            } catch (Exception e) {

                throw new RuntimeException(e);
            }
        }

        return installationId;
    }

    /**
     * Reads the whole file at once with the platform default charset; the UUID text is plain
     * ASCII, so its 36 characters come back unchanged.
     */
    private static String readFileText(File installation)
            throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    /**
     * Writes the 36-character text form of a random UUID with the default charset.
     */
    private static void writeInstallationId(File installation)
            throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }

    /**
     * Looks up honorid in the USERLEVER list stored by saveInitInfo and returns its name, or null
     * when no level matches; saveInitInfo must have run first, or the parsed list is null.
     */
    public static String getHonorName(int honorid) {

        String userlever = SPUtils.getInstance("sp_init").getString("USERLEVER");

        List<HonorLevel> objects = new Gson().fromJson(userlever, new TypeToken<List<HonorLevel>>() {
        }.getType());

        for (HonorLevel honorLevel : objects) {

            if (honorLevel.getHonorid() == honorid) {

                return honorLevel.getHonor_name();
            }
        }

        return null;
    }

    /**
     * Takes the honor id saved under MALL_HONOR_ID_KEY in the default store, 0 when absent, and
     * returns its zk_rate from the discount list that saveInitInfo stored; 0 means no entry
     * matched. The list must have been stored first.
     */
    public static float getCurrentMallDiscount() {

        int honorid = SPUtils.getInstance().getInt(AppConstants.MALL_HONOR_ID_KEY, 0);

        String mall_great_fisher_discount = SPUtils.getInstance("sp_mall_info").getString("MALL_GREAT_FISHER_DISCOUNT");

        List<HonorDiscount> objects = new Gson().fromJson(mall_great_fisher_discount, new TypeToken<List<HonorDiscount>>() {
        }.getType());

        for (HonorDiscount honorDiscount : objects) {

            if (honorDiscount.getHonorid() == honorid) {

                float zk_rate = honorDiscount.getZk_rate();

                return zk_rate;
            }
        }

        return 0;
    }

    /**
     * Same lookup as getCurrentMallDiscount for a given honor id.
     */
    public static float getMallDiscountRate(int honorid) {

        String mall_great_fisher_discount = SPUtils.getInstance("sp_mall_info").getString("MALL_GREAT_FISHER_DISCOUNT");

        List<HonorDiscount> objects = new Gson().fromJson(mall_great_fisher_discount, new TypeToken<List<HonorDiscount>>() {
        }.getType());

        for (HonorDiscount honorDiscount : objects) {

            if (honorDiscount.getHonorid() == honorid) {

                float zk_rate = honorDiscount.getZk_rate();

                return zk_rate;
            }

        }

        return 0;
    }

    /**
     * Removes shopid from the comma-separated shop list kept for cart hints; mallType 2 selects
     * the pass-free list and any other value the normal one. "3,7,9" without "7" becomes "3,9",
     * and removing the only entry stores an empty string.
     */
    public static void removeCartHint(int mallType, String shopid) {

        if (TextUtils.isEmpty(shopid)) {

            return;
        }

        String cartKey = (mallType == 2 ?
                "MALL_CART_NUM_PASSFREE_HINT"
                : "MALL_CART_NUM_HINT");


        String cartShopString = SPUtils.getInstance("sp_mall_info").getString(cartKey, "");

        if (!TextUtils.isEmpty(cartShopString)) {

            String[] cartShopArray = cartShopString.split(",");

            String tempShop = "";

            int index = 0;
            for (String s : cartShopArray) {

                if (!shopid.equals(s)) {

                    // A comma goes only before the second and later kept ids, so no leading comma
                    // appears.
                    if (index > 0) {

                        tempShop += ",";
                    }

                    tempShop += s;

                    index++;
                }
            }

            SPUtils.getInstance("sp_mall_info").put(cartKey, tempShop);
        }

    }

    /**
     * Adds shopid to the same list only if it is not already there: "3,9" plus "7" gives "3,9,7",
     * and an empty list becomes just "7".
     */
    public static void addCartHint(int mallType, String shopid) {

        if (TextUtils.isEmpty(shopid)) {

            return;
        }

        String passFreeCartShop = "";

        String cartKey = (mallType == 2 ?
                "MALL_CART_NUM_PASSFREE_HINT"
                : "MALL_CART_NUM_HINT");

        String cartShopString = SPUtils.getInstance("sp_mall_info").getString(cartKey, passFreeCartShop);

        boolean cartshop_isExist = false;

        if (!TextUtils.isEmpty(cartShopString)) {

            String[] cartShopArray = cartShopString.split(",");

            for (String s : cartShopArray) {

                if (shopid.equals(s)) {

                    cartshop_isExist = true;
                }
            }

            if (!cartshop_isExist) {

                cartShopString = cartShopString + "," + shopid;

                SPUtils.getInstance("sp_mall_info").put(cartKey, cartShopString);

            }
        } else {

            SPUtils.getInstance("sp_mall_info").put(cartKey, shopid);
        }

    }

    /**
     * Shows vertical dividers between tabs, inset 12dp at top and bottom, on the TabLayout's first
     * child, which must be the LinearLayout holding the tabs.
     */
    public void setTabDividers(Context context, TabLayout words_title) {

        LinearLayout linearLayout = (LinearLayout) words_title.getChildAt(0);

        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        int height = SizeUtils.dp2px(12);

        linearLayout.setDividerPadding(height);

        linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.layout_divider_vertical));

    }

    /**
     * Only the exact text 男 selects the male icon and background; any other non-empty value gets
     * the female ones, and empty text leaves the view unchanged.
     */
    public void setGenderIcon(Context context, TextView textview, String sex) {

        if (TextUtils.isEmpty(sex)) {

            return;
        }

        if (sex.equals("男")) {

            Drawable drawable = context.getResources().getDrawable(R.drawable.man);

            // setCompoundDrawables needs drawables with bounds, so the bounds are set to the
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            textview.setCompoundDrawables(drawable, null, null, null);

            textview.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_shape_sex_man));

        } else {

            /** 取得相应的资源图片 */
            Drawable drawable = context.getResources().getDrawable(R.drawable.women);

            /** 设置图片到 Drawable 对象中 */
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            /** 利用设置好的 Drawable 对象，然后设置给相应的 TextView 来显示 */
            textview.setCompoundDrawables(drawable, null, null, null);

            textview.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_shape_sex_woman));
        }

    }

    /**
     * 统计指定字符串中包含的字母个数
     *
     * @param str
     * @return int
     */

    public static int countLetters(String str) {

        // Counts only the ASCII letters a to z and A to Z: "ab中1C" gives 3, and null or empty text
        // gives 0.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
                count++;
            }
        }
        return count;
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串.
     */

    public static String toHalfWidth(String input) {

        // input must not be null; the conversion works on a copy of its characters.
        char original[] = input.toCharArray();

        for (int i = 0; i < original.length; i++) {

            // U+3000, the ideographic space, becomes a plain space.
            if (original[i] == '\u3000') {

                original[i] = ' ';

            } else if (original[i] > '\uFF00' && original[i] < '\uFF5F') {

                // Characters U+FF01 to U+FF5E sit 65248 (0xFEE0) above ASCII 0x21 to 0x7E, so
                // subtracting it maps full-width Ａ (U+FF21) to A and ＜ to <.
                original[i] = (char) (original[i] - 65248);

            }
        }

        return new String(original);
    }

    /**
     * 从 img 标签中提取 src，若有第三段属性则以 "__" 拼接其值
     */

    public static String extractImageSrc(String html) {

        // Full-width characters are folded first, so a tag typed with full-width brackets or
        // equals signs still matches.
        String text = toHalfWidth(html);

        boolean find = Pattern.compile("(<|\uff1c)(img|IMG)(.*?)(/>|></img>|>)").matcher(text).find();

        String src = null;

        if (find) {

            try {

                // Takes the second space-separated token of the whole text and the part after its
                // first "=", so tokens count from the start of the text and the tag must come
                // first; any failure here returns null. Quotes are kept, so <img src="a.png">
                // gives "a.png" with its quotes, while <img src=a.png w=100> gives a.png__100
                // through the next block.
                src = text.split(" ")[1].split("=")[1].replace(">", "");

            } catch (Exception e) {

                return src;
            }

            try {

                if (!TextUtils.isEmpty(text.split(" ")[2])) {

                    src = src + "__" + text.split(" ")[2].split("=")[1].replace(">", "");
                }

            } catch (Exception e) {

            }
        }

        return src;
    }

    /**
     * 按 img 标签拆分字符串，文字和 img 标签依次放入集合
     */

    public List<String> splitHtmlImages(String str) {

        //用来存放解析出来的文字和<img>

        List<String> list = new ArrayList<String>();

        // Matches only lowercase <img tags with src= inside, lazily up to the first >. "ab<img
        // src=x>cd" splits into "ab", "<img src=x>" and "cd"; text before, between and after tags
        // keeps its order, and empty input gives an empty list.
        Pattern pattern = Pattern.compile("<img.*?src=.*?>");

        Matcher matcher = pattern.matcher(str);

        int lastIndex = 0;

        while (matcher.find()) {

            if (matcher.start() > lastIndex) {

                String htmlStr = str.substring(lastIndex, matcher.start());

                list.add(htmlStr);//文字
            }

            String subStr = str.substring(matcher.start(), matcher.end());

            list.add(subStr);//<img>

            lastIndex = matcher.end();
        }

        //表示最后的分割字符串为普通文字而非<img>

        if (lastIndex != str.length()) {

            String restStr = str.substring(lastIndex, str.length());

            list.add(restStr);
        }

        return list;
    }

    /**
     * Formats endMs - startMs with formatDurationText, so only the days left after whole 30-day
     * and 365-day spans, the hours and the minutes appear.
     */
    public static String formatDurationBetween(long startMs, long endMs) {
        startMs = endMs - startMs;
        return formatDurationText(startMs);
    }

    /**
     * Shows a bottom popup with year, month and day wheels and passes the choice to stringCallback
     * as year-month-day without padding, so 3月 and 7日 give month 3 and day 7. When year, month and
     * day are all 0 or less, today's date is preselected. The month wheel's listener receives this
     * object, the activity and the year and day wheels.
     */
    public void showDatePicker(Activity activity, int year, int month, int day, final StringCallback stringCallback) {
        final EasyPopup easyPopup = new EasyPopup(activity).setContentView(R.layout.item_pick_date).setFocusAndOutsideEnable(true).setBackgroundDimEnable(false).createPopup();

        easyPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View contentView = easyPopup.getContentView();

        WheelView wv_year = contentView.findViewById(R.id.wv_year);

        WheelView wv_month = contentView.findViewById(R.id.wv_month);

        WheelView wv_day = contentView.findViewById(R.id.wv_day);

        TextView tv_sure = contentView.findViewById(R.id.tv_sure);

        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        if (year <= 0 && month <= 0 && day <= 0) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            String s = simpleDateFormat.format(new Date());

            year = Integer.parseInt(s.split("-")[0]);

            month = Integer.parseInt(s.split("-")[1]);

            day = Integer.parseInt(s.split("-")[2]);
        }

        ArrayList<String> yearList = buildYearList();

        wv_year.setData(yearList);

        // The default is found by label text, so a year outside 1949 to the current year is not in
        // the list and indexOf gives -1.
        wv_year.setDefault(yearList.indexOf(year + "年"));

        ArrayList<String> monthList = buildMonthList();

        wv_month.setData(monthList);

        wv_month.setDefault(monthList.indexOf(month + "月"));

        // 30 remains the day count for a month outside 1 to 12.
        int dateSum = 30;

        //当月天数
        switch (month) {

            case 1:
                dateSum = 31;
                break;
            case 2:

                // February uses the preselected year.
                dateSum = isLeapYear(year) ? 29 : 28;

                break;
            case 3:
                dateSum = 31;
                break;
            case 4:
                dateSum = 30;
                break;
            case 5:
                dateSum = 31;
                break;
            case 6:
                dateSum = 30;
                break;
            case 7:
                dateSum = 31;
                break;
            case 8:
                dateSum = 31;
                break;
            case 9:
                dateSum = 30;
                break;
            case 10:
                dateSum = 31;
                break;
            case 11:
                dateSum = 30;
                break;
            case 12:
                dateSum = 31;
                break;

        }

        ArrayList<String> dayList = buildDayList(dateSum);

        wv_day.setData(dayList);

        wv_day.setDefault(dayList.indexOf(day + "日"));

        tv_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                easyPopup.dismiss();

                String year = wv_year.getSelectedText();
                year = year.replace("年", "");

                String month = wv_month.getSelectedText();
                month = month.replace("月", "");

                String day = wv_day.getSelectedText();
                day = day.replace("日", "");

                // The 年, 月 and 日 suffixes are stripped and the numbers joined with hyphens, so the
                // result has no zero padding.
                String finalDate = year + "-" + month + "-" + day;

                stringCallback.onString(finalDate);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                easyPopup.dismiss();
            }
        });

        wv_month.setOnSelectListener(new MonthWheelListener(this, activity, wv_year, wv_day));

    }

    /**
     * Fills a paging adapter with one page and returns the page to request next. An empty first
     * page clears the data and adds the empty view once; an empty later page ends load-more; both
     * return the same page. A non-empty page replaces the data on page 1 or is appended after it,
     * then returns page + 1, so eight items on page 1 give 2. list must not be null.
     */
    public static int loadPageData(Context context, BaseQuickAdapter adapter, List list, int page, String emptyText) {

        if (list.size() == 0) {

            if (page == 1) {

                adapter.setNewData(null);

                if (adapter.getEmptyViewCount() == 0) {

                    getInstance().setEmptyView(context, adapter, emptyText);
                }

            } else {

                adapter.loadMoreEnd(false);
            }

            return page;
        }

        if (page == 1) {

            adapter.setNewData(list);

            // Failures of this call are ignored, leaving load-more as it was.
            try {

                adapter.disableLoadMoreIfNotFullPage();

            } catch (Exception e) {

            }

        } else {

            adapter.addData(list);
        }

        adapter.loadMoreComplete();

        return page + 1;
    }

    /**
     * A null or empty list is handled like an empty page. On page 1 fewer than 10 items turns
     * load-more off, treating 10 as a full page. showLoadMoreEnd is passed inverted to
     * loadMoreEnd, whose flag hides the end footer, so true shows the end-of-list footer.
     */
    public int setPageData(Context context, BaseQuickAdapter adapter, List list, int page, String emptyText, boolean showLoadMoreEnd) {

        if (list == null || list.size() == 0) {

            if (page == 1) {

                adapter.setNewData(null);

                if (adapter.getEmptyViewCount() == 0) {

                    getInstance().setEmptyView(context, adapter, emptyText);
                }

            } else {

                adapter.loadMoreEnd(!showLoadMoreEnd);
            }

            return page;
        }

        int size = list.size();

        if (page == 1) {

            adapter.setNewData(list);

            //不足一页时关闭加载更多
            if (size < 10) {

                adapter.setEnableLoadMore(false);
            }

        } else {

            adapter.addData(list);
        }

        adapter.loadMoreComplete();

        return page + 1;
    }

    /**
     * Shows the end-of-list footer by default.
     */
    public int setPageData(Context context, BaseQuickAdapter adapter, List list, int page, String emptyText) {

        return setPageData(context, adapter, list, page, emptyText, true);
    }

    /**
     * Like loadPageData, but passes recyclerView explicitly to disableLoadMoreIfNotFullPage and
     * does not catch its failures.
     */
    public static int loadPageDataInView(Context context, BaseQuickAdapter adapter, RecyclerView recyclerView, List list, int page, String emptyText) {

        if (list.size() == 0) {

            if (page == 1) {

                adapter.setNewData(null);

                if (adapter.getEmptyViewCount() == 0) {

                    getInstance().setEmptyView(context, adapter, emptyText);
                }

            } else {

                adapter.loadMoreEnd(false);
            }

            return page;
        }

        if (page == 1) {

            adapter.setNewData(list);

            adapter.disableLoadMoreIfNotFullPage(recyclerView);

        } else {

            adapter.addData(list);
        }

        adapter.loadMoreComplete();

        return page + 1;
    }

    /**
     * Inflates item_nodata without a parent, sets its text and installs it, and the adapter shows
     * it while it has no data.
     */
    public void setEmptyView(Context context, BaseQuickAdapter adapter, String emptyText) {

        View emptyView = LayoutInflater.from(context).inflate(R.layout.item_nodata, null);

        ((TextView) emptyView.findViewById(R.id.tv_no_data)).setText(emptyText);

        adapter.setEmptyView(emptyView);
    }

    public void setEmptyView(Context context, BaseQuickAdapter adapter, String emptyText, int height, boolean hideIcon) {

        setEmptyView(context, adapter, emptyText, height, hideIcon, Gravity.CENTER);
    }

    /**
     * A null adapter is ignored. The view gets full width and the given height in pixels, its root
     * content aligned by gravity, and with hideIcon the drawables around the text are removed.
     */
    public void setEmptyView(Context context, BaseQuickAdapter adapter, String emptyText, int height, boolean hideIcon, int gravity) {

        if (adapter == null) {

            return;
        }

        View emptyView = LayoutInflater.from(context).inflate(R.layout.item_nodata, null);

        ((LinearLayout) emptyView.findViewById(R.id.ll_root)).setGravity(gravity);

        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        TextView tv_no_data = emptyView.findViewById(R.id.tv_no_data);

        if (hideIcon) {

            tv_no_data.setCompoundDrawables(null, null, null, null);
        }

        tv_no_data.setText(emptyText);

        adapter.setEmptyView(emptyView);
    }

    //滚动时暂停图片加载，停止后恢复
    public void setGlideScrollListener(Context context, RecyclerView recyclerView) {

        // A destroyed activity is skipped, because Glide.with refuses a destroyed activity.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {

                super.onScrollStateChanged(view, newState);

                if (context == null) {

                    return;
                }

                if (context instanceof FragmentActivity) {

                    Activity activity = (FragmentActivity) context;

                    if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {

                        return;
                    }

                } else if (context instanceof Activity) {

                    Activity activity = (Activity) context;

                    if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {

                        return;
                    }
                }

                // State 0 is RecyclerView's idle state, so requests resume when scrolling stops,
                // and both dragging and settling pause them.
                if (newState == 0) {

                    com.bumptech.glide.Glide.with(context).resumeRequests();

                } else {

                    com.bumptech.glide.Glide.with(context).pauseRequests();
                }
            }
        });
    }

    /**
     * Shows up to three numbers in a bottom popup; numbers beyond the third are ignored, and the
     * second and third rows become visible only when given. Tapping a number closes the popup,
     * asks for CALL_PHONE through the activity's RxPermissions and dials only if it is granted.
     * context must be a BaseActivity, since it is cast to one to show the popup.
     */
    public void showCallPhoneDialog(Context context, String... phoneNumberArray) {

        if (phoneNumberArray == null || phoneNumberArray.length == 0) {

            return;
        }

        EasyPopup easyPopup = new EasyPopup(context).setContentView(R.layout.item_call_phone, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDimEnable(true).setDimColor(Color.BLACK).setDimValue(0.5f).setFocusAndOutsideEnable(true).createPopup();

        easyPopup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);

        View contentView = easyPopup.getContentView();

        TextView stv_phone_one = (SuperTextView) contentView.findViewById(R.id.stv_phone_one);

        TextView stv_phone_two = (SuperTextView) contentView.findViewById(R.id.stv_phone_two);

        TextView stv_phone_three = (SuperTextView) contentView.findViewById(R.id.stv_phone_three);

        TextView stv_cancel = (SuperTextView) contentView.findViewById(R.id.stv_cancel);

        easyPopup.showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        stv_phone_one.setText(phoneNumberArray[0]);

        // A length of 2 shows the second row only; a length of 3 also shows the third.
        if (phoneNumberArray.length != 1) {

            stv_phone_two.setVisibility(View.VISIBLE);

            if (phoneNumberArray.length == 3) {

                stv_phone_three.setVisibility(View.VISIBLE);

                stv_phone_three.setText(phoneNumberArray[2]);

                stv_phone_three.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        easyPopup.dismiss();


                        if (context instanceof BaseActivity) {

                            ((BaseActivity) context).mRxPermissions
                                    .request(Manifest.permission.CALL_PHONE)
                                    .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {

                                            if (aBoolean) {

                                                PhoneUtils.call(phoneNumberArray[2]);
                                            }

                                        }
                                    });
                        } else {

                            try {

                                PhoneUtils.call(phoneNumberArray[2]);
                            } catch (Exception e) {

                            }
                        }
                    }
                });
            }

            stv_phone_two.setText(phoneNumberArray[1]);

            stv_phone_two.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    easyPopup.dismiss();

                    if (context instanceof BaseActivity) {

                        ((BaseActivity) context).mRxPermissions
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {

                                        if (aBoolean) {

                                            PhoneUtils.call(phoneNumberArray[1]);
                                        }

                                    }
                                });
                    } else {

                        try {

                            PhoneUtils.call(phoneNumberArray[1]);
                        } catch (Exception e) {

                        }
                    }
                }
            });
        }

        stv_phone_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                easyPopup.dismiss();

                if (context instanceof BaseActivity) {

                    ((BaseActivity) context).mRxPermissions
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {

                                    if (aBoolean) {

                                        PhoneUtils.call(phoneNumberArray[0]);
                                    }

                                }
                            });
                } else {

                    try {

                        PhoneUtils.call(phoneNumberArray[0]);
                    } catch (Exception e) {

                    }
                }
            }
        });

        stv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                easyPopup.dismiss();
            }
        });
    }

    /**
     * Opens the chat when the IM entry flag is on; while it is off only the two listed user ids
     * get through, and everyone else sees the upgrade hint. userId must not be null.
     */
    public void startChat(BaseActivity activity, String userId, String chatId) {

        if (!isImEntryEnabled() && !userId.equals("121") && !userId.equals("9511")) {

            ToastUtils.showLong(activity.getString(R.string.im_upgrade_hint));

        } else {

            ChatActivity.showActivity(activity, chatId);
        }
    }

    /**
     * Maps honor ids 1 to 9 to their level icons; any other id falls back to the icon of level 1.
     */
    public int getLevelIcon(int honorid) {

        int levelimage = R.mipmap.icon_banji;

        switch (honorid) {

            case 1:

                levelimage = R.mipmap.icon_banji;

                break;
            case 2:

                levelimage = R.mipmap.icon_paiji;

                break;
            case 3:

                levelimage = R.mipmap.icon_lianji;

                break;
            case 4:

                levelimage = R.mipmap.icon_yingji;

                break;
            case 5:

                levelimage = R.mipmap.icon_tuanji;

                break;
            case 6:

                levelimage = R.mipmap.icon_lvji;

                break;
            case 7:

                levelimage = R.mipmap.icon_shiji;

                break;
            case 8:

                levelimage = R.mipmap.icon_junji;

                break;
            case 9:

                levelimage = R.mipmap.icon_siji;

                break;

        }

        return levelimage;
    }

    /**
     * 保留一位小数
     *
     * @param num
     */

    public static String formatOneDecimal(float num) {

        // DecimalFormat rounds half-even and always prints one fraction digit, so 5f gives "5.0"
        // and 3.14f gives "3.1"; it uses the device locale's symbols, so the separator may be a
        // comma.
        String format = "0.0";

        DecimalFormat df = new DecimalFormat(format);

        return df.format(num);

    }

    /**
     * Text starting with http opens the in-app web view; anything else is read as route:value and
     * starts the screen route names, and unknown routes do nothing. Routes that parse value as an
     * int need it to be numeric. handleIntent adds FLAG_ACTIVITY_NEW_TASK, which a start from a
     * non-activity context needs; it reaches only the intents built here, not the showActivity
     * helpers.
     */
    public static void handleRouteLink(Context context, String url, String title, boolean handleIntent) {

        // The weak reference is read back at once, so activityContext is the same object as
        // context for the rest of the call.
        WeakReference<Context> weakReference = new WeakReference<>(context);

        Context activityContext = weakReference.get();

        if (url.startsWith("http")) {

            JJWebView.show(activityContext, url);

        } else {

            // The route is the text before the first colon and value the text up to the second:
            // "mall_view:15" opens item 15, and "daka" alone leaves value empty.
            String[] fighting_route = url.split(":");

            String route = fighting_route[0];
            String value = "";

            if (fighting_route.length > 1) {

                value = fighting_route[1];
            }

            Intent intent = new Intent();

            if (handleIntent) {

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            switch (route) {

                case "mall_fanquan":

                    intent.setClass(activityContext, MallVoucherListActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "hongyun_baohufu":

                    intent.setClass(activityContext, VoucherAwardHomeActivity.class);
                    intent.putExtra("position", 0);
                    activityContext.startActivity(intent);

                    break;

                case "mall_miandan":

                    intent.setClass(activityContext, PassFreeHomeActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "mall_paimai":

                    // A value of "0" opens the list screen, and any other value is taken as the id
                    // of one item; hongyun, mall_comm, mall_cat and shop follow the same rule.
                    if ("0".equals(value)) {

                        intent.setClass(activityContext, AuctionCenterActivity.class);

                    } else {

                        intent.setClass(activityContext, AuctionDetailActivity.class);
                        // EXTRA_ID is put as an int here and for the hongyun detail route, but
                        // as a String for mall_cat. A receiving screen has to read the type that
                        // its route sends.
                        intent.putExtra(AppConstants.EXTRA_ID, Integer.parseInt(value));
                    }

                    activityContext.startActivity(intent);

                    break;

                case "mall_quan_goods":

                    intent.setClass(activityContext, VoucherAwardHomeActivity.class);
                    intent.putExtra("position", 2);
                    activityContext.startActivity(intent);

                    break;

                case "user_baohufu_buy":

                    intent.setClass(activityContext, BuyBaohufuActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "user_baohufu":

                    intent.setClass(activityContext, MyBaohufuActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "fishing_map":

                    intent.setClass(activityContext, MapSearchPoiActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "daka":

                    intent.setClass(activityContext, Sign4EveryDayActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "mall_car":

                    intent.setClass(activityContext, MallCartActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "hongyun":

                    if ("0".equals(value)) {

                        intent.setClass(activityContext, VoucherAwardHomeActivity.class);
                        intent.putExtra("position", 1);

                    } else {

                        intent.setClass(activityContext, AwardDetailActivity.class);
                        intent.putExtra(AppConstants.EXTRA_ID, Integer.parseInt(value));
                    }

                    activityContext.startActivity(intent);

                    break;

                case "mall_kan_view":

                    intent.setClass(activityContext, CutPriceDeatailActivity.class);
                    intent.putExtra("CUT_ID", Integer.parseInt(value));
                    activityContext.startActivity(intent);

                    break;

                case "mall_kan":

                    intent.setClass(activityContext, CutPriceListActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "mall_brand_view":

                    intent.setClass(activityContext, BrandIntroduceActivity.class);
                    intent.putExtra("key", Integer.parseInt(value));
                    activityContext.startActivity(intent);

                    break;

                case "mall_comm":

                    if ("0".equals(value)) {

                        intent.setClass(activityContext, MallClassifyActivity.class);

                    } else {

                        intent.setClass(activityContext, MallShowListActivity.class);
                        intent.putExtra("tid", Integer.parseInt(value));
                        intent.putExtra("title", title);
                    }

                    activityContext.startActivity(intent);

                    break;

                case "mall_view":

                    intent.setClass(activityContext, FishmallDetailActivity.class);
                    intent.putExtra("shopid", Integer.parseInt(value));
                    activityContext.startActivity(intent);

                    break;

                case "user_main":

                    intent.setClass(activityContext, DashiListActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "team_main":

                    intent.setClass(activityContext, TeamBannerListActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "pin_list":

                    intent.setClass(activityContext, MergeOrderHomeListActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "pin_my":

                    intent.setClass(activityContext, MyMergeOrderJoinListActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "pin_manage":

                    intent.setClass(activityContext, MergeOrderBossManageActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "pin_type":

                    intent.setClass(activityContext, MyMergePublishManageActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "mall_cat":

                    if ("0".equals(value)) {

                        intent.setClass(activityContext, MallClassifyActivity.class);

                    } else {

                        intent.setClass(activityContext, MallShowListActivity.class);
                        // value is passed as a String under EXTRA_ID, unlike the int extras of
                        // the other routes.
                        intent.putExtra(AppConstants.EXTRA_ID, value);
                        intent.putExtra("title", title);
                    }

                    activityContext.startActivity(intent);

                    break;

                case "team_view":

                    intent.setClass(activityContext, TeamDetailActivity.class);
                    intent.putExtra("team_id", Integer.parseInt(value));
                    activityContext.startActivity(intent);

                    break;

                case "team_join_list":

                    intent.setClass(activityContext, TeamApplyListActivity.class);
                    intent.putExtra("team_id", Integer.parseInt(value));
                    activityContext.startActivity(intent);

                    break;

                case "weather":

                    intent.setClass(activityContext, WeatherInfoActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "yujudian_view":

                    FishShopDetailActivity.showActivity(activityContext, Integer.parseInt(value));

                    break;

                case "fishing_view":

                    FieldDetailActivity.showActivity(activityContext, Integer.parseInt(value));

                    break;

                case "fishing_cate":

                    intent.setClass(activityContext, FieldItemListActivity.class);
                    intent.putExtra("cid", Integer.parseInt(value));
                    activityContext.startActivity(intent);

                    break;

                case "shop_cate":

                    intent.setClass(activityContext, GoodsClassifyActvity.class);
                    activityContext.startActivity(intent);

                    break;

                case "shop_user":

                    intent.setClass(activityContext, SecondHandShoppingActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "shop_add":

                    PublishEquipmentActivity.showActivity(activityContext);

                    break;

                case "service_add":

                    // Publishing a service needs a bound phone number: without one, a dialog
                    // offers the binding screen and the publish screen is not opened; with one, it
                    // opens directly.
                    if (TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))) {

                        DialogHelper.getInstance().showConfirmDialogWithButtons(activityContext, "温馨提示", "为及时接收订单，请您绑定手机", "立即绑定", "取消", AppConstants.DISPLAY_WIDTH, new DialogClickListener() {

                            @Override
                            public void onClick(String title, String content) {

                                Intent bindIntent = new Intent(activityContext, BindingPhoneActivity.class);
                                activityContext.startActivity(bindIntent);

                                placeholder(activityContext);
                            }
                        });

                        break;
                    }

                    PublishServiceActivity.showActivity(activityContext);

                    break;

                case "ask_add":

                    intent.setClass(activityContext, PublishRichDynamicActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "shop":

                    if ("0".equals(value)) {

                        intent.setClass(activityContext, SecondHandShoppingActivity.class);
                        activityContext.startActivity(intent);

                        break;
                    }

                    EquipmentDetailActivity.showActivity(activityContext, Integer.parseInt(value));

                    break;

                case "quan":

                    TopicDetailActivity.showActivity(activityContext, Integer.parseInt(value));

                    break;

                case "ask":

                    DynamicDetailActivity.showActivity(activityContext, Integer.parseInt(value));

                    break;

                case "user_vip":

                    intent.setClass(activityContext, VipRechargeCenterActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "user_svip":

                    intent.setClass(activityContext, WorkSpanApplyActivity.class);
                    activityContext.startActivity(intent);

                    break;

                case "angel":

                    FisherDetailActivity.showActivity(activityContext, value);

                    break;

                case "fishing_vip":

                    intent.setClass(activityContext, FieldItemListActivity.class);
                    // Opens the same list screen as fishing_cate, with FLAG 1 instead of a
                    // category id.
                    intent.putExtra("FLAG", 1);
                    activityContext.startActivity(intent);

                    break;

                default:

                    break;

            }
        }
    }

    public static void placeholder(Context context) {
    }

    /**
     * True when content contains any keyword as a substring; empty content or no keywords gives
     * false.
     */
    public static boolean containsAnyKeyword(String content, String... keywords) {

        if (TextUtils.isEmpty(content)) {

            return false;
        }

        for (String keyword : keywords) {

            if (content.contains(keyword)) {

                return true;
            }
        }

        return false;
    }

    /**
     * Opens a link with an empty title.
     */
    public static void openLink(Context context, String url) {

        openLinkWithTitle(context, url, "");

    }

    /**
     * Calls handleRouteLink without FLAG_ACTIVITY_NEW_TASK, so context should be an activity.
     */
    public static void openLinkWithTitle(Context context, String url, String shareTitle) {

        handleRouteLink(context, url, shareTitle, false);
    }

    /**
     * Numbers of 10000 and above are shown in units of 10000 with one digit cut, not rounded:
     * 12345 gives "1.2万" and 19999 gives "1.9万". Smaller numbers, negatives included, come back as
     * plain text.
     */
    public static String formatWanCount(int number) {

        String numberString = String.valueOf(number);

        if (number >= 10000) {

            StringBuilder stringBuffer = new StringBuilder();

            int index = numberString.length() - 4;

            //保留万位以上，并取一位小数

            stringBuffer.append(numberString.substring(0, index));

            stringBuffer.append(".");

            stringBuffer.append(numberString.charAt(index));

            stringBuffer.append("万");

            numberString = stringBuffer.toString();
        }

        return numberString;
    }

    /**
     * 获取Exif 信息中的方向
     */

    public static int getExifOrientation(String filepath) {

        // A read error gives ORIENTATION_NORMAL, as does a file without the tag, so callers then
        // leave the image unrotated.
        try {

            ExifInterface exif = new ExifInterface(filepath);

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            return orientation;

        } catch (IOException e) {

            e.printStackTrace();
        }

        return ExifInterface.ORIENTATION_NORMAL;
    }

    /**
     * 按 Exif 方向返回图片尺寸，旋转 90/270 度时宽高互换
     */


    public static Size getImageSize(String filepath, int imageWidth, int imageHeight) {

        // Only the two quarter-turn orientations swap the sizes; 180 degrees keeps the order.
        int exifOrientation = getExifOrientation(filepath);

        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90
                || exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {

            return new Size(imageHeight, imageWidth);

        } else {
            return new Size(imageWidth, imageHeight);
        }
    }

    /**
     * Formats in the device's default locale and time zone.
     */
    public static String formatDate(long milliseconds, String dateFormat) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());

        Date date = new Date(milliseconds);
        String result = simpleDateFormat.format(date);

        return result;
    }

    /**
     * Same scan request as scanMediaFile, for a File and through appContext.
     */
    public static void broadcastMediaScan(File file) {

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        intent.setData(Uri.fromFile(file));

        appContext.sendBroadcast(intent);
    }

    /**
     * Copies an asset path to EXTERNAL_ROOT_DIR + des. AssetManager.list returns the children of a
     * folder and nothing for a file, so a non-empty list means a folder, which is created and its
     * children copied recursively. A child already at the destination is skipped, so existing
     * files are never overwritten. IO errors are printed and end the copy of that entry.
     */
    public static void copyAssetsToDir(Context context, String from, String des) {
        try {
            String fileNames[] = context.getAssets().list(from);
            if (fileNames != null && fileNames.length > 0) { // 如果是目录
                File file = new File(EXTERNAL_ROOT_DIR + des);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String fileName : fileNames) {
                    File file2 = new File(EXTERNAL_ROOT_DIR + des + File.separator + fileName);
                    // 已存在则不复制
                    if (!file2.exists()) {
                        copyAssetsToDir(context, from + "/" + fileName, des + "/" + fileName);
                    }
                }
            } else { // 如果是文件
                OutputStream out = new FileOutputStream(EXTERNAL_ROOT_DIR + des);
                InputStream in = context.getAssets().open(from);
                // Copies in 8 KB chunks until read reports no more data.
                byte[] buffer = new byte[1024 * 8];
                int len = in.read(buffer);
                while (len > 0) {
                    out.write(buffer, 0, len);
                    len = in.read(buffer);
                }
                out.flush();
                in.close();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies live_log.png from the live assets to <external>/lediao/live on first use and returns
     * that path. The path comes back even when the copy fails, so callers that need the file
     * should check it exists.
     */
    public String getLiveLogPath(Context context) {

        String rootDirPath = Environment.getExternalStorageDirectory().getPath() + File.separator;

        String liveLogPath = rootDirPath + "lediao/live/live_log.png";

        if (new File(liveLogPath).exists()) {//存在返回

            return liveLogPath;
        }

        if (rootDirPath != null && new File(rootDirPath).exists()) {

            File liveDirectory = new File(rootDirPath + "lediao/live");

            if (!liveDirectory.exists()) {

                // mkdir creates only the last folder, so <external>/lediao must already exist for
                // it to succeed.
                liveDirectory.mkdir();
            }

            File liveLogFile = new File(liveLogPath);

            final AssetManager assets = context.getAssets();
            InputStream open;
            try {
                open = assets.open("live/live_log.png");
                OutputStream fos = new FileOutputStream(liveLogFile);
                byte[] ch = new byte[1024];
                int len;
                while ((len = open.read(ch)) != -1) {
                    fos.write(ch, 0, len);
                }
                open.close();
                fos.flush();
                fos.close();
                return liveLogPath;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return liveLogPath;
    }

    /**
     * Splits duration into whole hours and the minutes left over, dropping seconds, with hours not
     * capped at 24; verbose shows zero units and padZero pads to two digits. For 3,900,000ms (1
     * hour 5 minutes) no flags give 1小时5分钟 and padZero alone gives 01小时05分钟. Under a minute, no
     * flags give an empty string and verbose gives 0小时0分钟.
     */
    public static String formatDurationWithOptions(long duration, boolean verbose, boolean padZero) {

        String hourPart = "";
        String minutePart = "";

        if (verbose) {
            hourPart = padZero ? "00小时" : "0小时";
            minutePart = padZero ? "00分钟" : "0分钟";
        }

        // 处理小时
        long hours = duration / (60 * 60 * 1000);
        if (hours > 0) {
            hourPart = padZero ? (hours < 10 ? "0" + hours : "" + hours) : "" + hours;
            hourPart += "小时";
        }

        // 处理分钟
        long minutes = (duration % (60 * 60 * 1000)) / (60 * 1000);
        if (minutes > 0) {
            minutePart = padZero ? (minutes < 10 ? "0" + minutes : "" + minutes) : "" + minutes;
            minutePart += "分钟";
        }

        return hourPart + minutePart;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T checks nothing and the original Throwable is
        // thrown even when it is checked. At the call site T is inferred as RuntimeException, so
        // no throws clause is needed, and the RuntimeException return type lets callers write
        // throw sneakyThrow(e) so the compiler sees the branch end. It never returns normally.
        throw (T) thrown;
    }

}
