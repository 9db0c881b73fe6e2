/*
 * Adapts a fixed list of ready-made views to a ViewPager. Each page's key object is the view
 * itself, so isViewFromObject compares by identity. instantiateItem and destroyItem add and remove
 * the list entry at that position.
 */
package com.pelvavex.redcamp.view.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class    ViewPagerAdapter extends PagerAdapter {

    public List<View> mViewList;

    public ViewPagerAdapter(List<View> list) {
        this.mViewList = list;
    }

    //设置viewPager显示的数量
    @Override
    public int getCount() {
        // A null list is treated as zero pages instead of throwing.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The object returned by instantiateItem is the view, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

}
