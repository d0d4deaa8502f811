/*
 * A ViewPager that splits a gift list into pages of emojiconRows×emojiconColumns (2×3, so six)
 * grids, each with its own GifticonGridAdapter. It reports page changes, setup and clicks to a
 * JJGifticonPagerViewListener. A click toggles the gift's selected flag, and the new selection is
 * then sent to the adapters of all pages, so only the chosen gift is highlighted across pages.
 * setPagerViewListener must come before init, or the setup callback has no receiver. Height is
 * measured from the first child, so the pager sizes itself to its page content.
 */
package com.hyphenate.easeui.gifticon;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.GifticonGridAdapter;
import com.hyphenate.easeui.adapter.JJGiftPagerAdapter;
import com.hyphenate.easeui.utils.DataTools;

import java.util.ArrayList;
import java.util.List;

public class JJGifticonPagerView extends ViewPager{
    /**
     * Largest page count built by any init call; it starts at 0.
     */
    private int maxPageCount;
    private int firstGroupPageSize;
    /**
     * Page that was selected before the latest change; it starts at 0, the first page.
     */
    private int previousPagerPosition;
    /**
     * Collects every list passed to init; each call appends to it rather than replacing it.
     */
    private List<JJGifticon> totalEmojiconList = new ArrayList<JJGifticon>();
    private Context context;
    private int emojiconRows = 2;
    private int emojiconColumns = 3;
    private JJGifticonPagerViewListener pagerViewListener;
    private List<View> viewpages;
    private PagerAdapter pagerAdapter;

    /**
     * Every page adapter created so far. A click broadcasts the selection to each one.
     */
    private ArrayList<GifticonGridAdapter> gridAdapters = new ArrayList<GifticonGridAdapter>();

    public JJGifticonPagerView(Context context) {
        this(context, null);
    }

    public JJGifticonPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 计算表情列表的页数（每页个数为行数乘列数减一）
     */
    private int getPageSize(List<JJGifticon> list) {
        // For example, 12 gifts with a page size of 5: 12/5 is 2 with remainder 2, so 3 is
        // returned. An empty list returns 0.
        int pageSize = emojiconColumns * emojiconRows -1;
        int totalSize = list.size();
        int lastPageSize = totalSize % pageSize;
        int pageCount = totalSize / pageSize;

        if (lastPageSize != 0) {
            pageCount += 1;
        }

        return pageCount;
    }

    private class GiftPagerChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // One group starting at page 0, so offsets are the plain pager positions.
            int count = 0;
            int groupSize = getPageSize(totalEmojiconList);

            if (count + groupSize > position) {

                // Reports group 0 and moves the indicator to its first page.
                if (previousPagerPosition - count < 0) {
                    if (pagerViewListener != null) {
                        pagerViewListener.onGroupPositionChanged(0, groupSize);
                        pagerViewListener.onGroupPagePostionChangedTo(0);
                    }
                }

                // A previous page at or beyond the group size means the pager came from outside
                // this group. The indicator is resized and jumped straight to the new page.
                if (previousPagerPosition - count >= groupSize) {
                    if (pagerViewListener != null) {
                        pagerViewListener.onGroupPositionChanged(0, groupSize);
                        pagerViewListener.onGroupPagePostionChangedTo(position - count);
                    }
                }

                // Each qualifying change also passes old and new pages, so the indicator can move
                // its highlight.
                if (pagerViewListener != null) {
                    pagerViewListener.onGroupInnerPagePostionChanged(previousPagerPosition - count, position - count);
                }

            }

            // Saved even when the branch above is skipped, so the next change compares against the
            // real previous page.
            previousPagerPosition = position;
        }

    }

    /**
     * 计算view的高度
     */
    private int measureHeight(int measureSpec, View view) {
        // EXACTLY returns the spec size. Otherwise the child's measured height is used, capped
        // under AT_MOST. For example, a cap of 500 gives 320 for a 320 child and 500 for a 600
        // child; with no child the result is 0.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        } else {
            int result = 0;
            if (view != null) {
                result = view.getMeasuredHeight();
            }

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
            return result;
        }
    }

    public List<View> getGroupGridViews(List<JJGifticon> data) {
        int itemNum = emojiconColumns * emojiconRows;
        int totalSize = data.size();
        // Rounds up. For example, 14 gifts at six per page gives 14%6=2, so 2+1=3 pages: [0,6),
        // [6,12) and [12,14). An empty list builds no pages.
        int pageSize = totalSize % itemNum == 0 ? totalSize / itemNum : totalSize / itemNum + 1;
        List<View> result = new ArrayList<View>();

        for (int i = 0; i < pageSize; i++) {

            View gridView = View.inflate(context, R.layout.ease_expression_gridview, null);
            GridView grid = (GridView) gridView.findViewById(R.id.gridview);
            grid.setBackgroundColor(Color.parseColor("#F1F1F1"));
            grid.setVerticalSpacing(DataTools.dip2px(context, 1));
            grid.setHorizontalSpacing(DataTools.dip2px(context, 1));
            grid.setNumColumns(emojiconColumns);
            // Copies the slice into its own list, so the adapter doesn't hold a view into the
            // caller's list.
            List<JJGifticon> list = new ArrayList<>();
            if (i != pageSize - 1) {
                list.addAll(data.subList(i * itemNum, (i + 1) * itemNum));
            } else {
                list.addAll(data.subList(i * itemNum, totalSize));
            }

            // The adapter inflates its own row layout, so the resource argument 1 only goes to its
            // superclass.
            final GifticonGridAdapter gifticonGridAdapter = new GifticonGridAdapter(context, 1, list);
            gifticonGridAdapter.setNumColumns(emojiconColumns);
            grid.setAdapter(gifticonGridAdapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    JJGifticon emojicon = gifticonGridAdapter.getItem(position);
                    // A second click on a selected gift clears it and reports null. Otherwise the
                    // gift is selected and reported.
                    if (emojicon.isSelected()) {
                        emojicon.setSelected(false);
                        if (pagerViewListener != null) {
                            pagerViewListener.onExpressionClicked(null);
                        }
                    } else {
                        emojicon.setSelected(true);
                        if (pagerViewListener != null) {
                            pagerViewListener.onExpressionClicked(emojicon);
                        }
                    }

                    // All pages redraw against this gift. On deselect its flag is already false,
                    // so its row draws without a highlight, and rows that don't match are cleared.
                    for (GifticonGridAdapter adapter : gridAdapters) {
                        adapter.notifyDataSetChanged(emojicon);
                    }
                }
            });

            gridAdapters.add(gifticonGridAdapter);
            result.add(gridView);
        }

        return result;
    }

    /**
     * 执行初始化操作，初始化它需要的资源数据，否则回报异常
     *
     * @param iconList
     *            图标列表
     */
    public void init(List<JJGifticon> iconList) {
        // A null list throws; an empty list builds no pages.
        if (iconList == null)
            throw new RuntimeException("iconList is null");

        viewpages = new ArrayList<View>();
        // ViewPager中显示的每一个分组，即每一个表情的GridView

        totalEmojiconList.addAll(iconList);
        // Built from the accumulated list, so a second init also rebuilds the earlier gifts.
        List<View> pageLayouts = getGroupGridViews(totalEmojiconList);
        firstGroupPageSize = pageLayouts.size();
        maxPageCount = Math.max(pageLayouts.size(), maxPageCount);
        viewpages.addAll(pageLayouts);
        pagerAdapter = new JJGiftPagerAdapter(viewpages);

        this.setAdapter(pagerAdapter);
        this.setOnPageChangeListener(new GiftPagerChangeListener());

        // Only reaches a listener set before this call. JJGiftjiconMenu sets its listener first
        // for this reason.
        if (pagerViewListener != null) {
            pagerViewListener.onPagerViewInited(maxPageCount, firstGroupPageSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the pager and supplies the width. Child 0 is then measured with the same
        // specs, and its height replaces the pager's, so every page gets that child's height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View view = getChildAt(0);
        if (view != null) {

            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, view));
    }


    public static interface JJGifticonPagerViewListener {

        /**
         * From this class, groupIndex is always 0.
         */
        void onGroupPositionChanged(int groupIndex, int groupSize);

        void onGroupPagePostionChangedTo(int position);

        void onGroupInnerPagePostionChanged(int oldPosition, int newPosition);

        /**
         * Passes the largest page count from any init and the page count of the latest one.
         */
        void onPagerViewInited(int maxPageSize, int firstGroupSize);

        void onExpressionClicked(JJGifticon emojicon);
    }

    public void setPagerViewListener(JJGifticonPagerViewListener pagerViewListener) {
        this.pagerViewListener = pagerViewListener;
    }

}
