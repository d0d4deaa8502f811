// Stand-in for UMeng share/sign-in (not served; needs the WeChat/QQ/Weibo apps and their servers): a WeChat mini-program card.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String userName, path;

    public UMMin(String url) { super(url); }

    public void setUserName(String userName) { this.userName = userName; }
    public void setPath(String path) { this.path = path; }
}
