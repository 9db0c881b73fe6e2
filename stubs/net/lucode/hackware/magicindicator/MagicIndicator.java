// Stand-in for net.lucode.hackware.magicindicator.MagicIndicator, the tab bar view of MagicIndicator
// (hackware1993), which is not served here: it shows the navigator it is given and hands it the
// pager's page changes (ViewPagerHelper). Only the members the app calls.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(CommonNavigator navigator) {
        if (this.navigator == navigator) return;
        // MagicIndicator also calls the old navigator's onDetachFromMagicIndicator and the new
        // one's onAttachToMagicIndicator; this stub calls neither.
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }
}
