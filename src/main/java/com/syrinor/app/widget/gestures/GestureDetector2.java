package com.syrinor.app.widget.gestures;

import android.view.MotionEvent;

import com.syrinor.app.widget.GestureCallback;

/**
 * Touch gesture detector that reports drags and flings to a {@link GestureCallback}.
 */
public interface GestureDetector2 {

	/**
	 * Whether a scale gesture is in progress; the single-pointer detector always answers false.
	 */
	public boolean isScaling();
	
	public boolean onTouchEvent(MotionEvent e);
	
	public void setOnGestureListener(GestureCallback listener);
}
