/*
 * Callback that hands over a BeautyParams object as its configuration.
 */
package com.syrinor.app.listener;

import com.syrinor.app.entity.BeautyParams;

public interface ConfigCallback {
    void onConfig(BeautyParams params);
}
