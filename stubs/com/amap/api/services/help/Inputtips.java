// Stand-in for AMap's place server (search SDK; the server can't be had): input tips, the places of
// the backend stand-in's data (stub.places.Places) whose name or address holds the typed words,
// through the listener on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import stub.places.Places;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) { this.query = query; }

    public void setInputtipsListener(InputtipsListener listener) { this.listener = listener; }

    public void requestInputtipsAsyn() {
        main.post(() -> {
            List<Tip> tips = new ArrayList<>();
            for (Places.Place p : Places.find(query.keyword, query.cityLimit ? query.city : "")) {
                tips.add(new Tip(p.name, new LatLonPoint(p.lat, p.lng), p.address, p.province + p.city + p.district));
            }
            if (listener != null) listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
