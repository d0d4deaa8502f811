package com.syrinor.app.utils;

import android.Manifest;
import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

/**
 * Shared constants. Keys are stored or passed by value, so names that share a value (for example
 * EXTRA_NEED_RESULT and REFRESH_FLAG) read and write the same entry.
 */
public class AppConstants {
    /** Screen width in px from the system display metrics (the callers size views and dialogs with it). */
    public static int DISPLAY_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    /** Screen height in px from the system display metrics. */
    public static int DISPLAY_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;
    /** Set again by SplashActivity. */
    public static int SCREEN_WIDTH = DISPLAY_WIDTH;
    public static int SCREEN_HEIGHT = DISPLAY_HEIGHT;
    public static boolean HAS_LOADING_AD;

    public static final String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSIONS_CAMERA_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSIONS_CAMERA_AUDIO_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    // Default SharedPreferences keys, written by ApiUrls.saveUserInfo from the login response.
    public static final String PREF_USER_BASE_INFO = "user_base_info";
    public static final String PREF_IS_VIP = "is_vip";
    public static final String HEAD_SEX_KEY_UNUSED = "is_svip";
    public static final String PREF_VIP_END_TIME = "vip_end_time";
    public static final String PREF_VIP_LEVEL = "vip_level";
    public static final String PREF_NEW_USER = "newuser";
    public static final String PREF_HONOR = "honor";
    public static final String PREF_LABELS = "labels";
    public static final String KEY_FISH_AGE = "diaoling";
    /** The profile's biggest single fish (单尾最大). */
    public static final String KEY_FISH_SINGLE = "danweizuida";
    public static final String KEY_FISH_TIMES = "diaoyupinci";
    /** The profile's best catch (最佳渔获). */
    public static final String KEY_FISH_BEST = "zuijiayuhuo";
    public static final String PREF_WEIXIN_NUMBER = "weixin";
    public static final String PREF_MANAGE_INFO = "manageinfo";
    public static final String VIP_CARD_COUNT_KEY = "vip_card_count";
    public static final String MALL_HONOR_ID_KEY = "honorid";
    public static final String HY_LEVEL_FIELD_KEY = "hy_level";
    /** The user's mall voucher balance. */
    public static final String PREF_MALL_VOUCHER_BALANCE = "mall_quan_balance";
    public static final String NOT_DELIVER_STATUS = "not_deliver";
    public static final String DELIVER_STATUS = "deliver";
    public static final String NOT_PAY_STATUS = "not_pay";
    public static final String REFUND_STATUS = "refund";
    public static final String TEMP_STORAGE_PUBLISH_GOODS_KEY = "temp_publish_equipment";

    // Intent, bundle and event keys.
    /** Intent extra with the id of what a screen opens: award, auction issue, goods, group, order or category. */
    public static final String EXTRA_ID = "MALL_ID";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_PICTURE_PATH = "PICTURE_PATH";
    public static final String REMAIN_COUNT = "REMAIN_COUNT";
    public static final String REFRESH_FLAG = "refresh";
    public static final String EXTRA_NEED_RESULT = REFRESH_FLAG;
    public static final String ARG_SHOW_DIALOG = "show_dialog";
    public static final String REFUND_PERCENT_KEY = "refund_percentage";
    /** Order type of free-order (miandan) orders in the mall order list. */
    public static final String MIANDAN_ORDER_TYPE = "miandan";
    /** Key of the request signature. */
    public static final String REQUEST_SIGN_KEY = "com.syrinor.app";

    /** Cache sub-folder of AppUtils2.getCacheDirPath for temporary publish images. */
    public static final String TEMP_CACHE_DIR = "diaoyulifetemp";
    /** Folder for compressed team pictures before upload. */
    public static final String CACHE_DIR_PATH = Utils.getApp().getCacheDir().getAbsolutePath() + "/teampic/";
}
