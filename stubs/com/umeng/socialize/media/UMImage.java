// Stand-in for UMeng share/sign-in (not served; needs the WeChat/QQ/Weibo apps and their servers): an image given by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, String url) { super(url); }
}
