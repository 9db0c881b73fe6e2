package com.pelvavex.redcamp.view.widget

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.extens.requestBaseJson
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
 * Shows a page of [page] in [list], each item as [wrap] makes it (the list replaced on a refresh),
 * and the load state on [vm]; a failure shows its message and the "load failed" state.
 */
fun <E, W> LifecycleOwner.showPage(
    context: Context, vm: PagedViewModel, list: MutableList<W>, isRefresh: Boolean,
    page: Single<BaseJson<List<E>>>, wrap: (E) -> W
) {
    page.requestBaseJson(this).subscribe({
        vm.stopLoad()
        if (isRefresh) list.clear()
        it.data?.let { data -> list.addAll(data.map(wrap)) }
        vm.setRefreshStatus(isRefresh, it.data?.size)
    }, {
        it.message?.let { msg -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        vm.setStatus(-1)
    })
}

/** Tab titles on [indicator] over [pager], which shows the fragment [page] makes for each tab. */
class PagerTabs(
    activity: FragmentActivity, indicator: MagicIndicator, private val pager: ViewPager, private val page: (Int) -> Fragment
) {
    private val titles = mutableListOf<String>()

    private val pagerAdapter = object : FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = page(position)

        override fun getCount(): Int = titles.size
    }

    private val navigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = SimplePagerTitleView(context)
            titleView.text = titles[index]
            titleView.normalColor = Color.GRAY
            titleView.selectedColor = ContextCompat.getColor(context, R.color.color_theme)
            titleView.setOnClickListener { pager.currentItem = index }
            return titleView
        }

        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
    }

    init {
        indicator.navigator = CommonNavigator(activity).apply { adapter = navigatorAdapter }
        pager.adapter = pagerAdapter
        ViewPagerHelper.bind(indicator, pager)
    }

    fun show(tabs: List<String>) {
        titles.clear()
        titles.addAll(tabs)
        pagerAdapter.notifyDataSetChanged()
        navigatorAdapter.notifyDataSetChanged()
    }
}
