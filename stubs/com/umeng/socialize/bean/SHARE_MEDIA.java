// Stand-in for UMeng share/sign-in (not served; needs the WeChat/QQ/Weibo apps and their servers): the platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE }
