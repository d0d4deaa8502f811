/*
 * Callback that receives an int and a long together.
 */
package com.syrinor.app.listener;

public interface IntLongCallback {
    void onIntLong(int first,long second);
}
