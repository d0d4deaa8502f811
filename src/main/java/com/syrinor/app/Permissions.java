package com.syrinor.app;

/**
 * The permission string is prefixed with APPLICATION_ID, com.syrinor.app.
 */
public final class Permissions {
    /** 权限： jpush_message */
    public static final class JPush {
        /** 权限字符串： com.syrinor.app.permission.JPUSH_MESSAGE */
        public static final String jpushMessagePermission = "com.syrinor.app.permission.JPUSH_MESSAGE";
    }
}
