package com.hyphenate.easeui.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps cached files.
 */
public class FileUtils {
    /** The external cache dir when preferred and mounted, else the internal one. */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }
}
