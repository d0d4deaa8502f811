// Stand-in for Aliyun one-key login (not served; needs the carrier gateway and a SIM): pre-login result callbacks.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);
    void onTokenFailed(String vendor, String ret);
}
