// Stand-in for the AMap 3D map SDK (native renderer, can't run here): holds the overlay's points.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay {
    private final MultiPointOverlayOptions options;
    private final List<MultiPointItem> items = new ArrayList<>();

    public MultiPointOverlay(MultiPointOverlayOptions options) { this.options = options; }

    public void setItems(List<MultiPointItem> list) {
        items.clear();
        if (list != null) items.addAll(list);
    }
    public void remove() { items.clear(); }
    public void destroy() { remove(); }
}
