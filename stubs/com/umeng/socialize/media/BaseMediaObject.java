// Stand-in for UMeng share/sign-in (not served; needs the WeChat/QQ/Weibo apps and their servers): common fields of shared media.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected final String url;
    protected String title, description;
    protected UMImage thumb;

    protected BaseMediaObject(String url) { this.url = url; }

    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setThumb(UMImage thumb) { this.thumb = thumb; }
}
