/*
 * Delayed task that shows the fragment's emoji panel and menu, doing nothing if either view is
 * gone by the time it runs.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

class ShowFacePanelTask implements Runnable {
	final PublishDynamicFragment fragment;
	ShowFacePanelTask(PublishDynamicFragment fragment) {
	    this.fragment = fragment;
	}
	@Override
	public void run() {
	    if (fragment.mFacelist != null && fragment.emojiMenu != null) {
	        fragment.mFacelist.setVisibility(View.VISIBLE);
	        fragment.emojiMenu.setVisibility(View.VISIBLE);
	    }
	}
}
