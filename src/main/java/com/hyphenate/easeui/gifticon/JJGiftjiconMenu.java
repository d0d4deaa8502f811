/*
 * A gift menu that inflates a layout holding a JJGifticonPagerView and an
 * EaseEmojiconIndicatorView. init(list) connects the two through an inner listener. That listener
 * turns pager callbacks into indicator updates (set up, resize, move the highlight) and forwards
 * gift clicks, or null on deselect, to the menu's own listener. Callers construct the menu, then
 * call init with the gifts. The menu listener is read at click time, so it can be set before or
 * after init. A null or empty list leaves the pager without an adapter and the indicator
 * uninitialised.
 */
package com.hyphenate.easeui.gifticon;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconIndicatorView;

import java.util.List;

public class JJGiftjiconMenu extends JJGiftMenuBase {

    

    private JJGifticonPagerView pagerView;
    
    private EaseEmojiconIndicatorView indicatorView;
    private final int defaultColumns = 3;
    private int emojiconColumns;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public JJGiftjiconMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public JJGiftjiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JJGiftjiconMenu(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Runs from every constructor. The inflated layout must contain views with these ids and
     * types, or the casts fail.
     */
    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.ease_widget_gifticon, this);
        pagerView = ((JJGifticonPagerView) findViewById(R.id.gift_pager_view));
        indicatorView = ((EaseEmojiconIndicatorView) findViewById(R.id.gift_indicator_view));

    }

    public void init(List<JJGifticon> emojiconGroupList){
        if(emojiconGroupList == null || emojiconGroupList.size() == 0){
            return;
        }

        
        // The listener is set before pagerView.init, so the onPagerViewInited callback reaches the
        // indicator.
        pagerView.setPagerViewListener(new JJiconPagerViewListener());
        pagerView.init(emojiconGroupList);
    }

    private class JJiconPagerViewListener implements JJGifticonPagerView.JJGifticonPagerViewListener{

        @Override
        public void onExpressionClicked(JJGifticon emojicon) {
            // The menu listener is read at each click, so setting it after init still works.
            if(listener != null){
                listener.onExpressionClicked(emojicon);
            }
        }

        @Override
        public void onGroupInnerPagePostionChanged(int oldPosition, int newPosition) {
            indicatorView.selectTo(oldPosition, newPosition);
        }

        public void onGroupMaxPageSizeChanged(int maxPageSize) {
            indicatorView.updateIndicator(maxPageSize);
        }

        @Override
        public void onGroupPagePostionChangedTo(int position) {
            indicatorView.selectTo(position);
        }

        @Override
        public void onGroupPositionChanged(int groupIndex, int groupSize) {
            indicatorView.updateIndicator(groupSize);
        }

        @Override
        public void onPagerViewInited(int maxPageSize, int firstGroupSize) {

            // Sizes the indicator for the largest page count, then shows the dots for the first
            // group's pages.
            indicatorView.init(maxPageSize);
            indicatorView.updateIndicator(firstGroupSize);
        }
    }


}
