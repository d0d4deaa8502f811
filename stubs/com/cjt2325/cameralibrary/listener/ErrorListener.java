// Stand-in for CameraView 1.1.9 (not served): told when the camera or the microphone can't be used.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
