package com.syrinor.app.utils.sms;

/**
 * Called with a message from the filtered sender, on the thread of the Handler given to register.
 */
public interface SmsListener {

    void onSms(SmsInfo smsInfo);

}
