/*
 * Single-method callback through which request code hands back a JSONObject, or null.
 */
package com.syrinor.app.net;

import org.json.JSONObject;

public interface JsonCallback {
    void execute( JSONObject result );
}
