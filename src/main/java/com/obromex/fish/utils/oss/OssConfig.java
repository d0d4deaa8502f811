package com.obromex.fish.utils.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;

/**
 * Client settings kept with an OssStorage (the SDK defaults).
 */
public class OssConfig extends ClientConfiguration {
}
