/*
 * Lays emotions out as pages of a seven-column grid sized to the panel. Tapping an icon inserts
 * its bracketed name at the input's cursor. buildEmotionViews builds every page up front and hands
 * them to a PagerAdapter that only adds and removes those same views. It also ties an optional
 * page indicator to the selected page.
 */
package com.pelvavex.live.imkit.view.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：按面板大小分页排列表情，点击把 [表情名] 插入输入框
 */
public class EmotionPagerView extends ViewPager {
    public static final int COLUMNS = 7;

    public EmotionPagerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void buildEmotionViews(final PageIndicatorView indicator, final EditText editText, List<Emotion> emotions, int width, int height) {
        // Cells are square: cell = width / 7 and rows = height / cell, each at least 1. For
        // example, width 700 and height 250 give cell 100, 2 rows and 14 icons per page, so 30
        // emotions fill pages of 14, 14 and 2. An empty list gives no pages.
        int cell = Math.max(1, width / COLUMNS);
        int rows = Math.max(1, height / cell);
        int perPage = rows * COLUMNS;
        final List<View> pages = new ArrayList<>();
        for (int start = 0; start < emotions.size(); start += perPage) {
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(COLUMNS);
            for (final Emotion emotion : emotions.subList(start, Math.min(emotions.size(), start + perPage))) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(emotion.resId);
                // The padding is a fifth of the cell on each side, which is 20 px at cell 100.
                image.setPadding(cell / 5, cell / 5, cell / 5, cell / 5);
                // getSelectionStart is -1 when the field has no cursor, and that case inserts at
                // the start. With a selection, the text is inserted before it rather than
                // replacing it.
                image.setOnClickListener(v -> editText.getText().insert(Math.max(0, editText.getSelectionStart()), emotion.getText()));
                grid.addView(image, new GridLayout.LayoutParams(new ViewGroup.LayoutParams(cell, cell)));
            }
            pages.add(grid);
        }
        // The pages stay in this list for the adapter's lifetime. Each call builds new pages and
        // replaces the adapter with one over them.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) {
            indicator.setCount(pages.size());
            // Removes every page change listener on this pager, so repeated calls don't stack
            // indicator listeners.
            clearOnPageChangeListeners();
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.setSelection(position);
                }
            });
        }
    }
}
