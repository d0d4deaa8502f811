// Stand-in for iFlytek speech (not served; needs its native engine libmsc.so): engine init result (an error code here, as there is no engine).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
