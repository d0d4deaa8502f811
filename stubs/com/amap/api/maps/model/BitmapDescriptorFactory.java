// Stand-in for the AMap 3D map SDK (native renderer, can't run here): makes icons.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return bitmap == null ? null : new BitmapDescriptor(bitmap, 0); }
    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(null, resId); }
}
