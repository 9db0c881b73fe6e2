package com.pelvavex.redcamp.view.widget

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.pelvavex.redcamp.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Shows [titles] on [indicator] over [pager]: a title selects its page, the current one is marked
 * in the theme colour. Call notifyDataSetChanged on the answer when the titles change.
 */
fun bindPagerTabs(indicator: MagicIndicator, pager: ViewPager, titles: List<String>): CommonNavigatorAdapter {
    val adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).apply {
            text = titles[index]
            normalColor = Color.GRAY
            selectedColor = ContextCompat.getColor(context, R.color.color_theme)
            setOnClickListener { pager.currentItem = index }
        }

        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
    }
    indicator.navigator = CommonNavigator(indicator.context).apply { this.adapter = adapter }
    ViewPagerHelper.bind(indicator, pager)
    return adapter
}
