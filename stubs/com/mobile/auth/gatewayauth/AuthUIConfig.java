// Stand-in for Aliyun one-key login (not served; needs the carrier gateway and a SIM): the login page look; no page is shown here, so the settings go unused.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    private AuthUIConfig() {}

    public static class Builder {
        public Builder setNavHidden(boolean b) { return this; }
        public Builder setLogoHeight(int i) { return this; }
        public Builder setLogoWidth(int i) { return this; }
        public Builder setLogoOffsetY(int i) { return this; }
        public Builder setLogoImgPath(String s) { return this; }
        public Builder setSloganText(String s) { return this; }
        public Builder setSloganOffsetY(int i) { return this; }
        public Builder setSloganTextSize(int i) { return this; }
        public Builder setNumFieldOffsetY(int i) { return this; }
        public Builder setNumberSize(int i) { return this; }
        public Builder setNumberColor(int i) { return this; }
        public Builder setLogBtnText(String s) { return this; }
        public Builder setLogBtnHeight(int i) { return this; }
        public Builder setLogBtnTextSize(int i) { return this; }
        public Builder setLogBtnWidth(int i) { return this; }
        public Builder setLogBtnBackgroundPath(String s) { return this; }
        public Builder setLogBtnOffsetY_B(int i) { return this; }
        public Builder setSwitchAccText(String s) { return this; }
        public Builder setSwitchAccTextColor(int i) { return this; }
        public Builder setSwitchAccTextSize(int i) { return this; }
        public Builder setSwitchOffsetY_B(int i) { return this; }
        public Builder setVendorPrivacyPrefix(String s) { return this; }
        public Builder setVendorPrivacySuffix(String s) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setCheckboxHidden(boolean b) { return this; }
        public Builder setDialogWidth(int i) { return this; }
        public Builder setDialogHeight(int i) { return this; }
        public Builder setScreenOrientation(int i) { return this; }

        public AuthUIConfig create() { return new AuthUIConfig(); }
    }
}
