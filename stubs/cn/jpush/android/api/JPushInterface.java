// Stand-in for the JPush SDK (not served; push needs its server): no connection, so alias/tag calls fail as offline (6002, timeout) through the callback.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static final int ERROR_TIMEOUT = 6002;

    /** No push service to start. */
    public static void init(Context context) {}

    /** No notification is ever shown by this stand-in, so there is nothing to clear. */
    public static void clearAllNotifications(Context context) {}

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        setAliasAndTags(context, alias, null, callback);
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(ERROR_TIMEOUT, alias, tags));
    }
}
