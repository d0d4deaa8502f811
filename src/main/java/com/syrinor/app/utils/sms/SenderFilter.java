package com.syrinor.app.utils.sms;

public class SenderFilter {

    /**
     * 短信号码
     */
    public static final String SENDER_NUMBER = "10690000000000";

    /**
     * Exact string match only. A number written with a country prefix or spaces does not match.
     */
    public static boolean isFromSender(SmsInfo smsInfo) {
        return smsInfo.address.equals(SENDER_NUMBER);
    }

}
