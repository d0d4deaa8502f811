// Stand-in for AMap's place server (search SDK; the server can't be had): its error, and the success code.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
