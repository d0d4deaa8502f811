// Stand-in for CameraView 1.1.9 (not served): a tap on one of the JCameraView side buttons.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
