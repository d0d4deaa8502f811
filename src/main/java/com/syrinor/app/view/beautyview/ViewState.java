/*
 * Three integer constants, valued zero to two, shared as view state codes.
 */
package com.syrinor.app.view.beautyview;

public interface ViewState {
    int STATE_ZERO = 0;
    int STATE_ONE = 1;
    int STATE_TWO = 2;
}
