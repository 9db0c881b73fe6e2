/*
 * Data-binding adapters that layouts call through attributes such as url, num, state, highlight
 * and textSpace, plus a generateSp helper that colors and bolds "#keyword" runs in text. Each
 * adapter reads its bound values and writes straight into the given view, keeping no state between
 * calls. The text adapters place SpannableString or SpannableStringBuilder spans over exactly the
 * ranges they insert or find. JvmName fixes the generated Java class name as NormalBindKt for
 * callers outside Kotlin.
 */
@file:JvmName("NormalBindKt")

package com.pelvavex.redcamp.helper.binds

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.pelvavex.redcamp.GlideApp
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.RegularUtil
import com.pelvavex.redcamp.helper.utils.UiUtils
import com.pelvavex.redcamp.view.widget.EllipsizingTextView
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 通用Bind
 */

@BindingAdapter("url")
fun bindUrl(imageView: ImageView, url: String?) {
    // The request is keyed to the image view's context, and url may be null; it is passed to Glide
    // unchanged on every rebind.
    GlideApp.with(imageView.context)
        .load(url)
        .into(imageView)
}

/**
 * 转换 #话题 字体颜色
 */
fun generateSp(
    context: Context, text: String, keywords: List<String>,
    @ColorRes spColor: Int
): SpannableString {
    val sp = SpannableString(text)
    var spStartIndex: Int
    var spEndIndex: Int
    // Each non-empty keyword is searched case-sensitively as "#keyword", which also matches the
    // start of a longer tag. Example: text "hi #cat #cat" with keyword "cat" gives spans 3–7 and
    // 8–12, then indexOf returns -1 and the loop ends.
    for (keyword in keywords) {
        if (TextUtils.isEmpty(keyword)) {
            continue
        }
        val keywordSpan = "#$keyword"
        var index = text.indexOf(keywordSpan, 0, ignoreCase = false)
        /** 搜索所有 #keyword 类型的字段 */
        while (index > -1) {
            spStartIndex = index
            spEndIndex = index + keywordSpan.length
            sp.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, spColor)),
                spStartIndex, spEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Bold uses EXCLUSIVE_INCLUSIVE, so text inserted right after a match would also turn
            // bold, while the color span would not stretch over it.
            sp.setSpan(
                StyleSpan(Typeface.BOLD),
                spStartIndex, spEndIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // Searching again from spEndIndex moves past the current match, so the same occurrence
            // is never spanned twice.
            index = text.indexOf(keywordSpan, spEndIndex, ignoreCase = false)
        }
    }
    return sp
}

/**
 * BindingAdapter: 在内容后追加 #关键词 并设置高亮颜色
 */
@BindingAdapter(value = ["content", "keywords", "spColor"])
fun setClickableText(textView: TextView, content: String = "", list: List<String>?,@ColorRes spColor: Int) {
    // With a null list the content is shown as it is, and spColor goes unused.
    if (list == null) {
        textView.text = content
    } else {
        var aim = content
        // Non-empty entries are appended as " #entry"; for example, content "Hi" with ["a", "",
        // "b"] becomes "Hi #a #b".
        for (string in list) {
            if (TextUtils.isEmpty(string)) {
                continue
            }
            aim += " #" + string
        }
        // Only an EllipsizingTextView receives spColor, and it gets it before the text is
        // assigned; a plain TextView shows the appended tags with no extra coloring.
        if (textView is EllipsizingTextView) {
            textView.setSpColor(spColor)
        }
        textView.text = aim
    }
}

/**
 * BindingAdapter: 文本中的电话号码高亮，点击拨号
 */

@BindingAdapter("highlight")
fun setHighlightClickableText(textView: TextView, highlight: String) {
    // numbers comes from RegularUtil; only its size and its first two entries are used below.
    val numbers: List<String> = RegularUtil.INSTANCE.getNumbers(highlight)
    // 高亮范围按11位号码计算
    when (numbers.size) {
        // With no numbers the text is shown plain; LinkMovementMethod is still installed at the
        // end, and that is what delivers taps to the ClickableSpans in the other cases.
        0 -> textView.text = highlight
        // The span starts at the first occurrence of the number in highlight and covers 11
        // characters; a tap opens the dialer with "tel:" plus that number, and updateDrawState
        // draws the span red and underlined.
        1 -> {
            val spannableString1 = SpannableString(highlight)
            spannableString1.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${numbers[0]}")
                    textView.context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.RED
                    ds.isUnderlineText = true
                }

            }, highlight.indexOf(numbers[0]), highlight.indexOf(numbers[0]) + 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            //为spannableString1添加点击事件
            textView.text = spannableString1

        }
        // With two numbers, two separate spans are set, each dialing its own entry and each using
        // the same 11-character range rule.
        2 -> {
            val spannableString2 = SpannableString(highlight)
            spannableString2.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    //点击拨打高亮电话1
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${numbers[0]}")
                    textView.context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.RED
                    ds.isUnderlineText = true
                }

            }, highlight.indexOf(numbers[0]), highlight.indexOf(numbers[0]) + 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString2.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    //点击拨打高亮电话2
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${numbers[1]}")
                    textView.context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.RED
                    ds.isUnderlineText = true
                }

            }, highlight.indexOf(numbers[1]), highlight.indexOf(numbers[1]) + 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            //为spannableString2添加点击事件
            textView.text = spannableString2
        }
    }
    //设置可以点击
    textView.movementMethod = LinkMovementMethod.getInstance()

}

/**
 * BindingAdapter: 显示数字，万以上以W表示
 */
@BindingAdapter("num")
fun setNum(textView: TextView, num: Int = 0) {
    val str: String
    // Negative counts show "--", counts below 10000 show the plain number, and larger counts are
    // divided by 10000 and shown to one decimal place with a W, e.g. 12345 → "1.2W" and 99999 →
    // "10.0W". format uses the default locale, so the decimal separator can differ.
    str = when {
        num < 0 -> "--"
        num < 10000 -> num.toString()
        else -> {
            "%.1f".format(num / 10000F) + "W"
        }
    }
    textView.text = str
}


/**
 * 设置刷新数据状态
 */
@BindingAdapter("state")
fun setRefreshState(refreshLayout: SmartRefreshLayout, state: Int = 0) {
    // Values outside 0–6 do nothing, and 0 and 1 behave the same way.
    when (state) {
        0 -> {
            refreshLayout.finishRefresh()
        }
        1 -> {
            refreshLayout.finishRefresh()
        }
        // State 2 ends the refresh, swaps in a new 40 dp ball footer tinted with color_theme, then
        // calls resetNoMoreData so load-more can fire again.
        2 -> {
            refreshLayout.finishRefresh()
            val footer = BallPulseFooter(refreshLayout.context)
            footer.setNormalColor(refreshLayout.context.resources.getColor(R.color.color_theme))
            footer.setAnimatingColor(refreshLayout.context.resources.getColor(R.color.color_theme))
            refreshLayout.setRefreshFooter(footer, ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dip2px(refreshLayout.context, 40F))
            refreshLayout.resetNoMoreData()
        }
        3 -> {
            //结束加载更多
            refreshLayout.finishLoadMore()
        }
        // An arrowless ClassicsFooter is installed before finishLoadMoreWithNoMoreData, so the
        // no-more-data state shows on that footer; state 6 does the same and also ends a pending
        // refresh.
        4 -> {
            //没有更多数据
            refreshLayout.resetNoMoreData()
            val footer = ClassicsFooter(refreshLayout.context)
            footer.setArrowDrawable(null)  // 隐藏箭头
            refreshLayout.setRefreshFooter(footer, ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dip2px(refreshLayout.context, 40F))
            refreshLayout.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
        }
        // Same as state 2, except that any refresh in progress is left running.
        5 -> {
            //加载中
            val footer = BallPulseFooter(refreshLayout.context)
            footer.setNormalColor(refreshLayout.context.resources.getColor(R.color.color_theme))
            footer.setAnimatingColor(refreshLayout.context.resources.getColor(R.color.color_theme))
            refreshLayout.setRefreshFooter(footer, ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dip2px(refreshLayout.context, 40F))
            refreshLayout.resetNoMoreData()
        }
        6 -> {
            //没有更多数据
            refreshLayout.resetNoMoreData()
            refreshLayout.finishRefresh()
            val footer = ClassicsFooter(refreshLayout.context)
            footer.setArrowDrawable(null)  // 隐藏箭头
            refreshLayout.setRefreshFooter(footer, ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dip2px(refreshLayout.context, 40F))
            refreshLayout.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
        }
    }
}

/**
 * 在文本前插入 textSpace 个透明占位字符，实现首部留白
 */
@BindingAdapter("textContent", "textSpace")
fun setTextSpace(textView: TextView, textContent: String?, textSpace: Int) {
    // Null content is treated as an empty string.
    var textContent = textContent
    if (textContent == null) {
        textContent = ""
    }
    // With textSpace n > 0, n placeholder characters are prepended and covered by a transparent
    // color span over 0..n, so they keep their width but stay invisible; e.g. n = 2 with "abc"
    // gives two hidden characters followed by "abc". Content is not trimmed in this branch.
    if (textSpace > 0) {
        val ssb = SpannableStringBuilder()
        for (i in 0 until textSpace) {
            ssb.append("正")
        }
        ssb.append(textContent)
        ssb.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 0, textSpace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = ssb
    } else {
        // Zero or negative textSpace shows the content with surrounding whitespace trimmed.
        textView.text = textContent.trim()
    }
}

/**
 * underLine 下划线
 */
@BindingAdapter("underLine")
fun setTextViewUnderLine(textView: TextView, underLine: Boolean = true) {
    // Assigning flags replaces every paint flag with the underline flag alone; false leaves the
    // paint as it was, so an underline set earlier stays.
    if (underLine) {
        val paint = textView.paint
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }
}
