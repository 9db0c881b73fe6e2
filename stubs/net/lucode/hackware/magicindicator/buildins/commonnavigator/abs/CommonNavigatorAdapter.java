// Stand-in for MagicIndicator's CommonNavigatorAdapter (not served): the titles and the indicator a
// CommonNavigator shows.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    /**
     * One observer here, so only the latest navigator is told; MagicIndicator's adapter keeps a
     * list.
     */
    private Runnable observer;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** Rebuilds the navigator's titles, as after the titles changed. */
    public final void notifyDataSetChanged() {
        if (observer != null) observer.run();
    }

    /** Set by the navigator the adapter is given to. */
    public final void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
