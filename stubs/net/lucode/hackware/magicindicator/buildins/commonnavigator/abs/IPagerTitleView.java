// Stand-in for MagicIndicator's IPagerTitleView (not served): a title view, told when its page is
// selected and when it no longer is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * MagicIndicator's interface also has onEnter and onLeave for scrolling.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
