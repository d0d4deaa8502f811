// Stand-in for Aliyun one-key login (not served; needs the carrier gateway and a SIM): token result callbacks (JSON of a TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);
    void onTokenFailed(String ret);
}
