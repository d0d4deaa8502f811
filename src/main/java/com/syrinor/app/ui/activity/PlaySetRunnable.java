/*
 * Posted by GiftAnimListener, it plays the gift's scaleX, scaleY and alpha animators together in
 * one set, each lasting 500 ms.
 */
package com.syrinor.app.ui.activity;

class PlaySetRunnable implements Runnable {
        final GiftAnimListener listener;

        PlaySetRunnable(GiftAnimListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.set.play(listener.scaleX).with(listener.scaleY)
                    .with(listener.alpha);
            listener.set.start();
        }
    }
