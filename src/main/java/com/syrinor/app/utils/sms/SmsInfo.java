package com.syrinor.app.utils.sms;

/**
 * Fields default to empty strings. date is epoch milliseconds as text. id stays empty for
 * broadcast messages.
 */
public class SmsInfo {

    public String id = "";
    public String address = "";
    public String date = "";
    public String body = "";

}
