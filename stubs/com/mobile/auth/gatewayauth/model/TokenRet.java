// Stand-in for Aliyun one-key login (not served; needs the carrier gateway and a SIM): a token result, read from JSON with Gson.
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code, msg, token;

    public String getCode() { return code; }
    public String getToken() { return token; }
}
