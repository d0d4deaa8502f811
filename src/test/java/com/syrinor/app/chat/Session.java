package com.syrinor.app.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.syrinor.app.Phone;
import com.syrinor.app.base.App;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.utils.UserSession;
import java.io.File;
import org.json.JSONObject;
import stub.backend.Backend;

/** The chat area's backend data (fresh for each test) and a logged-in user with no chats yet. */
final class Session {
    private Session() {}

    /** Taps the link on the word in the text view. */
    static void tapLink(Phone phone, TextView v, String word) throws Exception {
        int i = v.getText().toString().indexOf(word);
        for (ClickableSpan link : ((Spanned) v.getText()).getSpans(i, i, ClickableSpan.class)) link.onClick(v);
        phone.settle();
    }

    /** Holds a finger on the view (a long press) and lifts it. */
    static void longPress(Phone phone, View v) throws Exception {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        phone.settle();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        phone.settle();
    }

    /** Logs in as the login screen does, caches the init config and runs the app's start tasks as the splash does and opens the main screen. */
    static void start(Phone phone) throws Exception {
        Backend.start(new File("src/test/resources/backend/chat.json"));
        Phone.saveInitConfig(); // the splash caches it
        EMClient chat = EMClient.getInstance();
        for (String id : chat.chatManager().getAllConversations().keySet()) chat.chatManager().deleteConversation(id, true);
        JSONObject json = Phone.saveLogin(ApiUrls.getInstance().getMobileLoginUrl(App.app, "13800000001", "abc123"));
        UserSession.getInstance().setUserName(json.getString("uname"));
        chat.login(json.getString("uname"), ApiUrls.getSalt(), new EMCallBack() {
            public void onSuccess() { }

            public void onError(int code, String error) { }
        });
        while (!App.app.queueMainTask.isEmpty()) App.app.queueMainTask.poll().run();
        phone.open(MainActivity.class);
    }
}
