/*
 * Turns single-pointer touch events into drag deltas and fling velocities for a GestureCallback.
 * ACTION_DOWN opens a VelocityTracker and records the start point, and moves become drags once
 * they pass the touch slop. ACTION_UP measures the velocity and may report a fling, and both UP
 * and CANCEL recycle the tracker. Subclasses change which pointer is read by overriding getActiveX
 * and getActiveY.
 */
package com.syrinor.app.widget.gestures;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.syrinor.app.widget.GestureCallback;

public class CupcakeGestureDetector implements GestureDetector2 {
	
	private VelocityTracker velocityTracker;
	private boolean isDragging;
	
	/**
	 * Position of the last reported drag, or of ACTION_DOWN before dragging begins.
	 */
	float lastX;
	float lastY;
	
	final float touchSlop;
	final float minFlingVelocity;
	
	protected GestureCallback listener;
	private static final String TAG = "CupcakeGestureDetector";
	
	public CupcakeGestureDetector(Context context) {
		final ViewConfiguration configuration = ViewConfiguration
				.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public void setOnGestureListener(GestureCallback listener) {
		this.listener = listener;
	}
	
	float getActiveX(MotionEvent ev) {
		return ev.getX();
	}
	float getActiveY(MotionEvent ev) {
		return ev.getY();
	}
	
	@Override
	public boolean isScaling() {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				velocityTracker = VelocityTracker.obtain();
				if (null != velocityTracker) {
					velocityTracker.addMovement(ev);
				} else {
					Log.i(TAG, "Velocity tracker is null");
				}
				
				lastX = getActiveX(ev);
				lastY = getActiveY(ev);
				isDragging = false;
				break;
			}
			
			case MotionEvent.ACTION_MOVE: {
				final float x = getActiveX(ev);
				final float y = getActiveY(ev);
				final float dx = x - lastX, dy = y - lastY;
				
				// The distance from the down point is checked against the slop. With a slop of 8
				// and dx 6, dy 6, the distance is about 8.49, so dragging starts and that whole
				// first delta is reported at once.
				if(!isDragging) {
					isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
				}
				
				if(isDragging) {
					// The listener must be set by this point, because it is called without a null
					// check.
					listener.onDrag(dx, dy);
					lastX = x;
					lastY = y;
					
					if(velocityTracker != null)
						velocityTracker.addMovement(ev);
					
				}
				break;
			}
			
			case MotionEvent.ACTION_CANCEL: {
				if(velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			}
			
			case MotionEvent.ACTION_UP: {
				if(isDragging) {
					if(velocityTracker != null) {
						lastX = getActiveX(ev);
						lastY = getActiveY(ev);
						
						
						// Compute velocity within the last 1s
						velocityTracker.addMovement(ev);
						// A unit of 1000 gives velocities in pixels per second.
						velocityTracker.computeCurrentVelocity(1000);
						
						final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
						
						// If we're travelling fast enough, fling it...
						if((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
							// Velocities are negated before being passed on: vX -1200 and vY 300
							// against a minimum of 50 produce a fling with 1200 and -300.
							listener.onFling(lastX, lastY, -vX, -vY);
						}
					}
				}
				
				// Recycle Velocity Tracker
				if(velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			}
		}
		
		// Every event is reported as consumed.
		return true;
	}

}
