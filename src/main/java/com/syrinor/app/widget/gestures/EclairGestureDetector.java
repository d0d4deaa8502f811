/*
 * Adds multi-touch awareness to the single-pointer detector by following one active pointer id and
 * feeding its coordinates to the inherited drag and fling logic. Each event first updates the
 * active pointer, then refreshes activePointerIndex, then goes to the parent's onTouchEvent.
 */
package com.syrinor.app.widget.gestures;

import android.content.Context;
import android.view.MotionEvent;

import com.syrinor.app.widget.MotionEventCompat;

public class EclairGestureDetector  extends CupcakeGestureDetector {

	private static final int INVALID_POINTER_ID = -1;

	private int activePointerId = INVALID_POINTER_ID;
	private int activePointerIndex = 0;

	public EclairGestureDetector(Context context) {
		super(context);
	}

	/**
	 * If activePointerIndex is -1 or out of range, the indexed read throws and the first pointer's
	 * coordinate is used instead.
	 */
	@Override
	float getActiveX(MotionEvent ev) {
		try {
			return ev.getX(activePointerIndex);
		} catch (Exception e) {
			return ev.getX();
		}
	}
	
	@Override
    float getActiveY(MotionEvent ev) {
		try {
			return ev.getY(activePointerIndex);
		} catch (Exception e) {
			return ev.getY();
		}
    }

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Masking strips the pointer index from the action, so pointer-up events match their case.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                break;
			case MotionEvent.ACTION_POINTER_UP:
				final int pointerIndex = MotionEventCompat.getActionIndex(ev.getAction());
				final int pointerId = ev.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					// This was our active pointer going up. Choose a new
					// active pointer and adjust accordingly.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					// With two fingers, if the active pointer at index 0 lifts, the pointer at
					// index 1 takes over, and the reverse.
					activePointerId = ev.getPointerId(newPointerIndex);
                    
                    // Reset lastX and lastY to avoid jumping when a finger is lifted
					lastX = ev.getX(newPointerIndex);
					lastY = ev.getY(newPointerIndex);
                    
				}
			break;
		}

		// With no active pointer, pointer id 0 is looked up instead; findPointerIndex may return
		// -1, which getActiveX and getActiveY handle through their fallback.
		activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
		
		return super.onTouchEvent(ev);
	}
}
