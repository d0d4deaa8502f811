/*
 * Signs a string with SHA1WithRSA using a base64-encoded PKCS#8 private key and returns the
 * signature as base64 text, with both conversions going through the local Base64 class.
 */
package com.syrinor.app.payment;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String SIGN_ALGORITHM = "SHA1WithRSA";
    private static final String CHARSET_NAME = "UTF-8";

    /**
     * 用RSA算法和给定的私钥对给定字符串进行签名
     *
     * @param content    待签名的字符串
     * @param privateKey RSA私钥
     * @return 返回BASE64编码的签名串
     */
    public static String sign(String content, String privateKey) {
        try {
            // Any failure, from a malformed key string to an unavailable algorithm, is caught,
            // printed and turned into a null return.
            byte[] bytes = Base64.decode(privateKey);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(bytes);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey priKey = keyFactory.generatePrivate(keySpec);
            java.security.Signature sign = java.security.Signature.getInstance(SIGN_ALGORITHM);
            sign.initSign(priKey);
            // The content is signed as UTF-8 bytes, so the verifier must use the same encoding.
            sign.update(content.getBytes(CHARSET_NAME));
            byte[] signature = sign.sign();
            return Base64.encode(signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
