package com.obromex.fish.utils.oss;

import com.alibaba.sdk.android.oss.OSSClient;

/**
 * An OSS client bound to one bucket, with the settings it was made for.
 */
public class OssStorage {
    public final OSSClient client;
    public final String bucketName;
    public final OssConfig config;

    public OssStorage(OSSClient client, String bucketName, OssConfig config) {
        this.client = client;
        this.bucketName = bucketName;
        this.config = config;
    }
}
