// Stand-in for the AMap location SDK (the phone's position is a device): every started client gets
// fixes on the main thread, once or every interval until stopped, from stub.places.Places. As on a
// phone, the first fix comes a moment after the start (FIRST_FIX_MS of app clock), once the screen
// that started the client has asked for its data.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import stub.places.Places;

public class AMapLocationClient {
    static final long FIRST_FIX_MS = 1000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable fix = this::fix;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {}

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }
    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void startLocation() {
        main.removeCallbacks(fix);
        main.postDelayed(fix, FIRST_FIX_MS);
    }

    public void stopLocation() { main.removeCallbacks(fix); }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fix() {
        if (!option.once) main.postDelayed(fix, option.interval);
        double[] here = Places.here();
        if (listener != null) listener.onLocationChanged(new AMapLocation(here[0], here[1], Places.nearest(here[0], here[1])));
    }
}
