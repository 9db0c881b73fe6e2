// Stand-in for net.lucode.hackware.magicindicator.ViewPagerHelper of MagicIndicator (not served):
// keeps an indicator on the page its pager shows.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        // Only page selections are passed on here; MagicIndicator's helper also forwards scroll
        // offsets and scroll state.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
