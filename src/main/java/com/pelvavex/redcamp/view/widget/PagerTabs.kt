package com.pelvavex.redcamp.view.widget

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.viewmodel.PagedViewModel
import io.reactivex.Single
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Tab titles on [indicator] over [pager], which shows the fragment [page] makes for each tab (held
 * by [fragments]): a title selects its page, the current one is marked in the theme colour; in
 * [adjustMode] the titles share the bar's width. [show] sets the titles.
 */
class PagerTabs(
    fragments: FragmentManager, indicator: MagicIndicator, private val pager: ViewPager,
    adjustMode: Boolean = false, private val page: (Int) -> Fragment
) {
    private val titles = mutableListOf<String>()

    /**
     * With this behaviour only the shown tab's fragment reaches RESUMED; the pages beside it stay
     * below it.
     */
    private val pagerAdapter = object : FragmentPagerAdapter(fragments, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position, so page
        // has to return a new fragment each time.
        override fun getItem(position: Int): Fragment = page(position)

        // Both adapters count the same titles list, so the pager and the bar always have the same
        // number of tabs.
        override fun getCount(): Int = titles.size
    }

    private val navigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).apply {
            text = titles[index]
            normalColor = Color.GRAY
            selectedColor = ContextCompat.getColor(context, R.color.color_theme)
            // A title tap moves the pager, and the binding below then moves the marker to match.
            setOnClickListener { pager.currentItem = index }
        }

        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
    }

    init {
        indicator.navigator = CommonNavigator(indicator.context).apply {
            isAdjustMode = adjustMode
            adapter = navigatorAdapter
        }
        pager.adapter = pagerAdapter
        // bind makes the indicator follow the pager's page changes and scrolling, whichever way
        // the page was chosen.
        ViewPagerHelper.bind(indicator, pager)
    }

    /**
     * Both adapters read titles only when asked, so each has to be notified after the list is
     * replaced.
     */
    fun show(tabs: List<String>) {
        titles.clear()
        titles.addAll(tabs)
        pagerAdapter.notifyDataSetChanged()
        navigatorAdapter.notifyDataSetChanged()
    }
}

/**
 * Loads the tabs of [request] into [tabs] and shows their titles ([title]) on [pagerTabs]; no tabs
 * shows [vm]'s "no data" state, a failure its message and the "load failed" state.
 */
fun <T> FragmentActivity.showTabs(
    vm: PagedViewModel, tabs: MutableList<T>, pagerTabs: PagerTabs, request: Single<BaseJson<List<T>>>, title: (T) -> String?
) {
    // tabs is refilled before the titles are shown, so a page built by page(position) can already
    // read its tab from tabs.
    request.requestBaseJson(this).subscribe({
        tabs.clear()
        it.data?.let { data -> tabs.addAll(data) }
        // This is treated as a refresh: zero tabs shows "no data", any tab shows the content.
        vm.setRefreshStatus(true, tabs.size)
        // A null title shows as an empty tab.
        pagerTabs.show(tabs.map { tab -> title(tab).orEmpty() })
    }, {
        it.message?.let { msg -> toast(msg) }
        vm.setStatus(-1)
    })
}
