/*
 * A bitmap drawable that counts display and cache holders and recycles its bitmap once both counts
 * fall to zero. Recycling only happens if the drawable has been cached at least once.
 */
package com.syrinor.app.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class CountingBitmapDrawable extends BitmapDrawable{
    static final String TAG = "CountingBitmapDrawable";

    /**
     * Set on the first setCaching(true) and never cleared, so a drawable that was only ever
     * displayed is never recycled here.
     */
    private boolean hasCacheRef;
    private int displayRefCount = 0;
    private int cacheRefCount = 0;

    public CountingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public void setDisplaying(boolean displaying){
        synchronized(this){
            if (displaying){
                displayRefCount ++;
            }else{
                displayRefCount --;
            }
        }
        // Called after the counter lock is released; recycleIfUnused takes the lock again for its
        // own check.
        recycleIfUnused();
    }

    public void setCaching(boolean caching){
        synchronized(this){
            if (caching){
                cacheRefCount ++;
                hasCacheRef = true;
            }else{
                cacheRefCount --;
            }
        }
        recycleIfUnused();
    }

    private synchronized void recycleIfUnused() {
        // Uses <= 0, so an unmatched false call that drives a count negative still allows
        // recycling.
        if (displayRefCount <= 0 && cacheRefCount <= 0 && hasCacheRef && isBitmapAvailable()) {
            this.getBitmap().recycle();
        }
    }

    private synchronized boolean isBitmapAvailable() {
        Bitmap bitmap = this.getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

}
