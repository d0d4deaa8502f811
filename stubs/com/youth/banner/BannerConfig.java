// Stand-in for banner 1.4.10 (not served): the indicator styles and autoplay delay the Banner uses.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int TIME = 2000;
}
