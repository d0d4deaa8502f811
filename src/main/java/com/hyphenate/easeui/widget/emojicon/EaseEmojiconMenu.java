package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoticon keyboard: the emoticons of all groups in pages of 7 x 3 cells, the last cell of each
 * page being a delete key, with page dots below. Big expressions get pages of 4 x 2 without a
 * delete key.
 */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {

    private final ViewPager pager;
    private final EaseEmojiconIndicatorView indicator;
    private final List<View> pages = new ArrayList<>();
    private final int cellSize;

    public EaseEmojiconMenu(Context context) {
        this(context, null);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cellSize = (int) (40 * context.getResources().getDisplayMetrics().density);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize * 3));
        indicator = new EaseEmojiconIndicatorView(context);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.selectTo(position);
            }
        });
    }

    public void init(List<EaseEmojiconGroupEntity> groups) {
        pages.clear();
        if (groups != null) {
            for (EaseEmojiconGroupEntity group : groups) {
                List<EaseEmojicon> icons = group.getEmojiconList();
                if (icons == null || icons.isEmpty()) {
                    continue;
                }
                boolean big = icons.get(0).getType() == EaseEmojicon.Type.BIG_EXPRESSION;
                int columns = big ? 4 : 7;
                int perPage = big ? 8 : 20;
                for (int start = 0; start < icons.size(); start += perPage) {
                    pages.add(page(icons.subList(start, Math.min(icons.size(), start + perPage)), columns, !big));
                }
            }
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.init(pages.size());
    }

    private View page(final List<EaseEmojicon> icons, int columns, final boolean withDelete) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(columns);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return icons.size() + (withDelete ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position < icons.size() ? icons.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                cell.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int padding = cellSize / 5;
                cell.setPadding(padding, padding, padding, padding);
                cell.setImageResource(position < icons.size() ? icons.get(position).getIcon() : android.R.drawable.ic_input_delete);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener == null) {
                return;
            }
            if (position < icons.size()) {
                listener.onExpressionClicked(icons.get(position));
            } else {
                listener.onDeleteImageClicked();
            }
        });
        return grid;
    }
}
