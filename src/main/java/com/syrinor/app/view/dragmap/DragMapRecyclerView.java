/*
 * Sizes a RecyclerView to fill the space below its own top inside the nearest DragMapLayout
 * ancestor, and relays scroll events through one dispatcher. Every constructor registers the same
 * two pieces: a ScrollListenerDispatcher added directly to RecyclerView, and a global layout
 * listener that recomputes layoutParams.height on each layout pass. Attaching to a window
 * registers that listener again and hands this view to the nearest DragMapLayout through
 * setAssociatedRecyclerView. Detaching unregisters the listener. The dispatcher keeps its own list
 * of listeners and forwards scroll-state and scroll-offset callbacks to a snapshot of that list.
 */
package com.syrinor.app.view.dragmap;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DragMapRecyclerView extends RecyclerView {

    /**
     * Registered with RecyclerView in every constructor; it forwards each scroll callback to the
     * listeners held in its own list.
     */
    private final ScrollListenerDispatcher scrollDispatcher = new ScrollListenerDispatcher();

    /**
     * Kept in a field so onAttachedToWindow and onDetachedFromWindow can remove and re-add the
     * exact instance that the running constructor created.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Does not chain to the other constructors, so the same listener setup is repeated in each of
     * the three.
     */
    public DragMapRecyclerView(Context context) {
        super(context);
        super.addOnScrollListener(scrollDispatcher);
        // Walking up from the parent, the listener sums getTop of each ViewGroup it passes before
        // the first DragMapLayout, then sets height = that layout's measured height -
        // reservedHeight - getTop() - offset. Example: measured 2000, reservedHeight 300, getTop
        // 40 and one intermediate parent at top 160 give 2000 - 300 - 40 - 160 = 1500.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                                            @Override
                                                            public void onGlobalLayout() {
                                                                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                                                                ViewParent parent = getParent();
                                                                int offset = 0;
                                                                while (parent != null) {
                                                                    if (parent instanceof DragMapLayout) {
                                                                        DragMapLayout dragMapLayout = (DragMapLayout) parent;
                                                                        int height =
                                                                                dragMapLayout.getMeasuredHeight() - dragMapLayout.reservedHeight - getTop() - offset;
                                                                        // Returning when the height already matches ends the
                                                                        // cycle, because setLayoutParams requests a new
                                                                        // layout, which fires this listener again.
                                                                        if (layoutParams.height == height) {
                                                                            return;
                                                                        }

                                                                        layoutParams.height = height;
                                                                        break;
                                                                    } else if (parent instanceof ViewGroup) {
                                                                        // Only ViewGroups between this view and the
                                                                        // DragMapLayout add their tops; the DragMapLayout's
                                                                        // own top is not added, so the sum is this view's
                                                                        // position relative to it, without any scroll of the
                                                                        // parents.
                                                                        offset += ((ViewGroup) parent).getTop();
                                                                    }
                                                                    parent = parent.getParent();
                                                                }
                                                                // Reached after a new height has been stored, or
                                                                // with unchanged params when no DragMapLayout
                                                                // ancestor exists.
                                                                setLayoutParams(layoutParams);
                                                            }
                                                        }
        );
    }

    /**
     * Throws IllegalStateException unless the calling thread's looper is the main looper; a thread
     * with no looper also fails, because myLooper returns null there.
     */
    private void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
    }

    /**
     * Same registration as the one-argument constructor, for views inflated from XML.
     */
    public DragMapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnScrollListener(scrollDispatcher);
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                                            @Override
                                                            public void onGlobalLayout() {
                                                                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                                                                ViewParent parent = getParent();
                                                                int offset = 0;
                                                                while (parent != null) {
                                                                    if (parent instanceof DragMapLayout) {
                                                                        DragMapLayout dragMapLayout = (DragMapLayout) parent;
                                                                        int height =
                                                                                dragMapLayout.getMeasuredHeight() - dragMapLayout.reservedHeight - getTop() - offset;
                                                                        if (layoutParams.height == height) {
                                                                            return;
                                                                        }

                                                                        layoutParams.height = height;
                                                                        break;
                                                                    } else if (parent instanceof ViewGroup) {
                                                                        offset += ((ViewGroup) parent).getTop();
                                                                    }
                                                                    parent = parent.getParent();
                                                                }
                                                                setLayoutParams(layoutParams);
                                                            }
                                                        }
        );

    }

    /**
     * Same registration again, for callers that pass a default style attribute.
     */
    public DragMapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.addOnScrollListener(scrollDispatcher);
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                                            @Override
                                                            public void onGlobalLayout() {
                                                                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                                                                ViewParent parent = getParent();
                                                                int offset = 0;
                                                                while (parent != null) {
                                                                    if (parent instanceof DragMapLayout) {
                                                                        DragMapLayout dragMapLayout = (DragMapLayout) parent;
                                                                        int height =
                                                                                dragMapLayout.getMeasuredHeight() - dragMapLayout.reservedHeight - getTop() - offset;
                                                                        if (layoutParams.height == height) {
                                                                            return;
                                                                        }

                                                                        layoutParams.height = height;
                                                                        break;
                                                                    } else if (parent instanceof ViewGroup) {
                                                                        offset += ((ViewGroup) parent).getTop();
                                                                    }
                                                                    parent = parent.getParent();
                                                                }
                                                                setLayoutParams(layoutParams);
                                                            }
                                                        }
        );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding leaves exactly one registration on the observer in use after
        // attaching, whether or not the constructor's registration carried over.
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // Find the DragMapLayout parent and register ourselves with it
        ViewParent vp = getParent();
        // Only the nearest DragMapLayout ancestor receives this view; the walk stops at the first
        // match and does nothing when there is none.
        while (vp != null) {
            if (vp instanceof DragMapLayout) {
                DragMapLayout ctl = (DragMapLayout) vp;
                ctl.setAssociatedRecyclerView(this);
                break;
            }
            vp = vp.getParent();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before super, so the height listener does not run while detached;
        // onAttachedToWindow adds it back.
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDetachedFromWindow();
    }

    /**
     * Forwards each scroll callback to its listeners in the order they were added.
     */
    private class ScrollListenerDispatcher extends RecyclerView.OnScrollListener {
        private final List<RecyclerView.OnScrollListener> listeners =
                new ArrayList<>();

        ScrollListenerDispatcher() {
        }

        /**
         * Ignores null and any listener already present by identity, so each instance is notified
         * at most once per event.
         */
        public void addListener(RecyclerView.OnScrollListener listener) {
            if (listener == null) {
                return;
            }

            for (RecyclerView.OnScrollListener scrollListener : this.listeners) {
                if (listener == scrollListener) {
                    return;
                }
            }
            this.listeners.add(listener);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Iterating a copy lets a listener add or remove listeners inside its callback without
            // a ConcurrentModificationException; such changes apply from the next event.
            ArrayList<RecyclerView.OnScrollListener> listeners =
                    new ArrayList<>(this.listeners);

            for (RecyclerView.OnScrollListener listener : listeners) {
                listener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Same snapshot approach as onScrollStateChanged.
            ArrayList<RecyclerView.OnScrollListener> listeners =
                    new ArrayList<>(this.listeners);

            for (RecyclerView.OnScrollListener listener : listeners) {
                listener.onScrolled(recyclerView, dx, dy);
            }
        }

        /**
         * Removes the first listener identical to the argument and ignores null; one match is
         * enough because addListener never stores duplicates.
         */
        public void removeListener(AbsListView.OnScrollListener listener) {
            if (listener == null) {
                return;
            }
            for (Iterator<RecyclerView.OnScrollListener> iterator = this.listeners.iterator();
                 iterator.hasNext(); ) {
                if (listener == iterator.next()) {
                    iterator.remove();
                    break;
                }
            }
        }
    }
}
