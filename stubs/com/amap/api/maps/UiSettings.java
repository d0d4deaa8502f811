// Stand-in for the AMap 3D map SDK (native renderer, can't run here): keeps the control settings; nothing is drawn.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControls = true, tiltGestures = true, scaleControls;
    private int logoLeftMargin, logoBottomMargin;

    public void setZoomControlsEnabled(boolean on) { zoomControls = on; }
    public void setTiltGesturesEnabled(boolean on) { tiltGestures = on; }
    public void setScaleControlsEnabled(boolean on) { scaleControls = on; }
    public void setLogoLeftMargin(int px) { logoLeftMargin = px; }
    public void setLogoBottomMargin(int px) { logoBottomMargin = px; }
}
