package com.syrinor.app.utils.sms;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;

/**
 * 短信验证码监听管理类
 * 通过两种方式监听短信
 * 一种是短信广播
 * 一种监听数据库变化，将最新短信拿到处理
 */
public class MySmsManager {

    private Context context;
    private SmsObserver observer;
    private SmsHandler smsHandler;
    private PollThread pollThread;
    private boolean stopped;

    /**
     * The poll thread starts here and waits until the content observer or stop() notifies it. The
     * SMS receiver is only created here. Nothing in this class registers it.
     */
    public MySmsManager(Handler uiHandler, Context context) {
        this.context = context;
        this.smsHandler = new SmsHandler(context);
        this.observer = new SmsObserver(uiHandler);
        this.stopped = false;
        pollThread = new PollThread();
        pollThread.start();
        //可以用短信广播的方式接收短信
        smsReceiver=new SMSReceive();
    }

    private SMSReceive smsReceiver;

    /**
     * 短信到达广播接收者
     */
   public class SMSReceive extends BroadcastReceiver {

        public SMSReceive() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle=intent.getExtras();
            // A long message can arrive split over several PDUs. The bodies are joined in PDU
            // order, and the address is taken from the last PDU.
            Object[] pdus=(Object[])bundle.get("pdus");
            SmsMessage[] messages=new SmsMessage[pdus.length];
            SmsInfo smsInfo=new SmsInfo();
            StringBuffer bodyText=new StringBuffer();
            for(int i=0;i<pdus.length;i++){
                messages[i]=SmsMessage.createFromPdu((byte[])pdus[i]);
                bodyText.append(messages[i].getMessageBody());
                smsInfo.address = messages[i].getOriginatingAddress();
            }
            String body=bodyText.toString();
            smsInfo.body = body;
            // This is the local receive time in milliseconds, not the message's own timestamp. The
            // message is dispatched directly without the lastTime comparison.
            smsInfo.date = String.valueOf(System.currentTimeMillis());
            if(SenderFilter.isFromSender(smsInfo)){
                smsHandler.dispatch(smsInfo);
            }
        }
    }

    public void register(Handler handler, SmsListener listener) {
        ContentResolver resolver = context.getContentResolver();
        resolver.registerContentObserver(Uri.parse("content://sms/"), true, observer);
        smsHandler.attach(handler, listener);
    }

    public void unregister() {
        ContentResolver resolver = context.getContentResolver();
        resolver.unregisterContentObserver(observer);
        smsHandler.reset();
    }

    /**
     * The flag is set before the notify, so the woken thread sees it and leaves the loop.
     */
    public void stop() {
        stopped = true;
        synchronized (pollThread) {
            pollThread.notify();
        }
    }

    class PollThread extends Thread {
        @Override
        public void run() {
            // Each notify triggers one inbox query, run outside the lock. A notify that arrives
            // while a query is running finds no waiter and is dropped. The next change starts the
            // next query.
            while (true) {
                synchronized (PollThread.this) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (stopped) {
                        break;
                    }
                }

                try {
                    smsHandler.queryInbox();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    class SmsObserver extends ContentObserver {
        public SmsObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            // onChange runs on uiHandler's thread. It only wakes the poll thread, so the query
            // runs off that thread.
            synchronized (pollThread) {
                pollThread.notify();
            }
        }
    }

}
