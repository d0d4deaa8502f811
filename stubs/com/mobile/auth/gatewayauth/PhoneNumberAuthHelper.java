// Stand-in for Aliyun one-key login (not served; needs the carrier gateway and a SIM): no SIM/carrier here, so the environment is unavailable and every token request fails (600007) through the listener.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private static final String NO_SIM = "{\"code\":\"600007\",\"msg\":\"no SIM card detected\"}";
    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) { sdkInfo = info; }
    public void setAuthListener(TokenResultListener l) { listener = l; }
    public boolean checkEnvAvailable() { return false; }

    public void accelerateLoginPage(int timeout, PreLoginResultListener l) {
        if (l != null) main.post(() -> l.onTokenFailed("", NO_SIM));
    }

    public void getLoginToken(Context context, int timeout) {
        TokenResultListener l = listener;
        if (l != null) main.post(() -> l.onTokenFailed(NO_SIM));
    }

    public void setAuthUIConfig(AuthUIConfig config) { uiConfig = config; }
    public void removeAuthRegisterXmlConfig() {}
    public void removeAuthRegisterViewConfig() {}
    public void hideLoginLoading() {}
    public void quitLoginPage() {}
}
