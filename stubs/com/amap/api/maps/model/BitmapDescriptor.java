// Stand-in for the AMap 3D map SDK (native renderer, can't run here): an icon, kept as given (bitmap or resource id); nothing draws it.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) { this.bitmap = bitmap; this.resId = resId; }
}
