// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): per-app, per-user chat file directories.
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** <app files dir>/hyphenate/<current user>/<name>, created on demand. */
    private File dir(String name) {
        Context ctx = EMClient.getInstance().getContext();
        File base = ctx.getExternalFilesDir(null);
        String user = EMClient.getInstance().getCurrentUser();
        File d = new File(base != null ? base : ctx.getFilesDir(), "hyphenate/" + (user == null ? "anonymous" : user) + "/" + name);
        d.mkdirs();
        return d;
    }

    public File getImagePath() {
        return dir("image");
    }
}
