// Stand-in for the JPush SDK (not served; push needs its server): a delivered notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationContent;
    public String notificationExtras;
}
