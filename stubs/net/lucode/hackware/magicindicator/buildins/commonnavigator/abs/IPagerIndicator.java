// Stand-in for MagicIndicator's IPagerIndicator (not served): the mark drawn under the selected
// title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * MagicIndicator's onPageSelected takes the page position, not the title view.
 */
public interface IPagerIndicator {
    /** The title view of the selected page, or null when there are no pages. */
    void onPageSelected(View title);
}
