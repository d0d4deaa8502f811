package com.syrinor.app.utils.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Reads the inbox and hands the newest matching message to the listener through the attached
 * Handler.
 */
public class SmsHandler {

    private Context context;

    /**
     * Only messages dated strictly after this time are dispatched. It is 0 when detached.
     */
    private long lastTime = 0;

    private SmsListener listener;

    private Handler handler;

    public SmsHandler(Context context) {
        this.context = context;
    }

    public void reset() {
        handler = null;
        listener = null;
        lastTime = 0;
    }

    public void attach(Handler handler, SmsListener listener) {
        this.handler = handler;
        this.listener = listener;
        // Starting from now means messages already in the inbox at attach time are never
        // dispatched.
        lastTime = System.currentTimeMillis();
    }

    public void queryInbox() {
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            // Every inbox row is read. Filtering by sender happens per row in Java.
            cursor = resolver.query(Uri.parse("content://sms/inbox"), null, null, null, null);
            if (cursor != null) {
                Map<String, SmsInfo> smsMap = new HashMap<>();
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                    SmsInfo smsInfo = new SmsInfo();
                    smsInfo.id = id;
                    smsInfo.address = address;
                    smsInfo.date = date;
                    smsInfo.body = body;
                    if (SenderFilter.isFromSender(smsInfo)) {
                        smsMap.put(id, smsInfo);
                    }
                }
                dispatchLatest(smsMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
    }

    /**
     * Picks the matching message with the largest date above lastTime. If none qualifies,
     * latestSms stays null and dispatch ignores it.
     */
    private void dispatchLatest(Map<String, SmsInfo> smsMap) {
        if (smsMap.size() == 0) {
            return;
        }
        SmsInfo latestSms = null;
        Set<String> keySet = smsMap.keySet();
        long latestTime = lastTime;
        Iterator<String> iter = keySet.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            SmsInfo sms = smsMap.get(key);
            // The date column holds epoch milliseconds as text. A non-numeric value throws here,
            // and queryInbox catches it.
            long smsTime = Long.valueOf(sms.date);
            if (smsTime > latestTime) {
                latestSms = sms;
                latestTime = smsTime;
            }
        }
        //每次处理完则立即清空
        smsMap.clear();
        dispatch(latestSms);
    }

    private int deleteById(String id){
        return context.getContentResolver().delete(Uri.parse("content://sms"), "_id=?", new String[] {
                id });
    }

    /**
     * Called from both the poll thread and the broadcast receiver. Posting makes the listener run
     * on the Handler's thread. This is a no-op before attach or after reset.
     */
    public void dispatch(SmsInfo sms) {
        if (sms == null || handler == null) {
            return;
        }
        DeliverTask deliverTask = new DeliverTask(sms);
        handler.post(deliverTask);
    }

    class DeliverTask implements Runnable {
        private SmsInfo sms;

        public DeliverTask(SmsInfo sms) {
            this.sms = sms;
        }

        @Override
        public void run() {
            // The listener is read when the task runs, so a message posted just before reset() is
            // dropped.
            if (listener != null) {
                listener.onSms(sms);
            }
        }
    }
}
