/*
 * Receives drag deltas, fling start points and velocities, and scale factors with their focus
 * point.
 */
package com.syrinor.app.widget;

public interface GestureCallback
{
    void onDrag(float dx, float dy);
    void onFling(float startX, float startY, float velocityX, float velocityY);
    void onScale(float scaleFactor, float focusX, float focusY);
}
