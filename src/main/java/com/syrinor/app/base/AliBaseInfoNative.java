/*
 * Holds one lazily built instance, created under a class lock after a second null check, and
 * exposes two native methods; the static block loads the aliinfo library at class initialization.
 */
package com.syrinor.app.base;

public class AliBaseInfoNative {
    private static AliBaseInfoNative instance;
    public native boolean init();
    public native String getOneClickLoginKey();
    public static AliBaseInfoNative getInstance() {
        if (instance == null){
            synchronized (AliBaseInfoNative.class){
                if (instance == null){
                    instance = new AliBaseInfoNative();
                }
            }
        }
        return instance;
    }
    static {
        System.loadLibrary("aliinfo");
    }
}
