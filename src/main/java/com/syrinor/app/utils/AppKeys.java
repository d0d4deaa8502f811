/*
 * String constants for keys, with no methods. A constant's name does not always match its value,
 * so any code that compares key text must use the value as written. Values differ in case and
 * spelling, and string comparison is case-sensitive. Changing a value changes the key text seen by
 * every user of that constant.
 */
package com.syrinor.app.utils;

public class AppKeys {
    /**
     * The value is "USERLEVER", not the constant's name, so code matching raw text must use that
     * spelling.
     */
    public static final String USER_LEVEL_KEY = "USERLEVER";
    public static final String IS_REFERRAL_KEY = "IS_REFERRAL";
    public static final String FIELD_LIVE_KEY = "FIELD_LIVE";
    public static final String MALL_INFO_CONFIG_KEY = "MALL_INFO_CONFIG";
    public static final String MALL_GREAT_FISHER_DISCOUNT_KEY = "MALL_GREAT_FISHER_DISCOUNT";
    public static final String MALL_NO_DELIVERY_PRICE_KEY = "MALL_NO_DELIVERY_PRICE";
    public static final String PRICE_TO_BAOHUFU_KEY = "PRICE_TO_BAOHUFU";
    public static final String MALL_INCOME_KEY = "MALL_INCOME";
    public static final String MALL_INVITATION_KEY = "MALL_INVITATION";
    public static final String MALL_CART_NUM_HINT_KEY = "MALL_CART_NUM_HINT";
    /**
     * The value mixes case as "Lucky", unlike its neighbouring keys, and so differs from an
     * all-caps version of the same text.
     */
    public static final String MALL_CART_NUM_LUCKY_HINT_KEY = "MALL_CART_NUM_Lucky_HINT";
    public static final String MALL_CART_NUM_PASSFREE_HINT_KEY = "MALL_CART_NUM_PASSFREE_HINT";
    public static final String AWARD_DETAIL_POP_MSG_HINT_KEY = "AWARD_DETAIL_POP_MSG_HINT";
    public static final String  SP_SAVE_PUBLISH_INFO_KEY ="SP_SAVE_PUBLISH_INFO";
    public static final String SP_USER_SECRECY_STATUE_KEY = "SP_USER_SECRECY_STATUE";
    /**
     * This key is lowercase, unlike the other values here.
     */
    public static final String CITY_KEY = "city";
    public static final String CITY_ID_LOCATION_KEY = "CITY_ID_LOCATION"; // by 定位
    public static final String CITY_ID_KEY = "CITY_ID";
    public static final String CITY_COUNTY_ID_KEY = "CITY_COUNTY_ID";

    public static final String WEATHER_KEY = "WEATHER";
    public static final String LOAD_AD_BEAN_KEY = "LOAD_AD_BEAN";
    public static final String SOPHIX_KEY = "SOPHIX";
    public static final String SOPHIX_COUNT_KEY = "SOPHIX_COUNT";
    public static final String SOPHIX_RELAUNCH_KEY = "SOPHIX_RELAUNCH";
    public static final String NO_LOCATION_KEY = "NO_LOCATION";
    public static final String IM_SWITCH_ENTRY_KEY = "IM_SWITCH_ENTRY";
    public static final String SP_CONTANT_STATUE_KEY = "SP_CONTANT_STATUE";
    public static final String STATUE_DAKA_KEY = "STATUE_DAKA";
    public static final String LONGITUDE_KEY = "LONGITUDE";
    public static final String LATITUDE_KEY = "LATITUDE";
    public static final String IS_INITINTO_KEY = "IS_INITINTO";
    /**
     * From here the values mix upper and lower case, as in "Field_TYPE", so each must be matched
     * exactly as written.
     */
    public static final String FIELD_TYPE_KEY = "Field_TYPE";
    public static final String FISHING_METHOD_ID_KEY = "Fishing_METHOD_ID";
    public static final String FISHSHOP_ACT_TYPE_ID_KEY = "FishSHOP_ACT_TYPE_ID";
    public static final String FIELD_ACT_KEY = "Field_ACT";
    public static final String FISHER_TYPE_KEY = "Fisher_TYPE";
    public static final String FISH_CATEGORY_ID_KEY = "Fish_CATEGORY_ID";
    public static final String BATE_BAOHUFU_KEY = "BATE_BAOHUFU";
    public static final String EXP_BAOHUFU_KEY = "EXP_BAOHUFU";
    public static final String MALL_ORDER_QUAN_LIST_KEY = "MALL_ORDER_QUAN_LIST";
    public static final String FISHPOOD_TYPE_KEY = "FishPOOD_TYPE";


}
