/*
 * Returns a gesture detector suited to the device's API level, with the listener already attached:
 * CupcakeGestureDetector below Eclair, EclairGestureDetector from Eclair up to but not including
 * Froyo, and FroyoGestureDetector from Froyo on.
 */
package com.syrinor.app.widget.gestures;

import android.content.Context;
import android.os.Build;

import com.syrinor.app.widget.GestureCallback;

/**
 * Picks a gesture detector implementation by the platform's API level.
 */
public final  class GestureDetectorFactory {

	public static GestureDetector2 create(Context context, GestureCallback listener) {
		GestureDetector2 mGestureDetector;
		final int sdkVersion = Build.VERSION.SDK_INT;
	    if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
	        mGestureDetector = new CupcakeGestureDetector(context);
	    } else if (sdkVersion < Build.VERSION_CODES.FROYO) {
	        mGestureDetector = new EclairGestureDetector(context);
	    } else {
	    	mGestureDetector = new FroyoGestureDetector(context);
	    }
		mGestureDetector.setOnGestureListener(listener);
		return mGestureDetector;
	}

}
