/*
 * Colours and bolds the tail of its text, from the first " #" onward, when a colour resource is
 * set, and otherwise shows the text as given. The work happens in the setText override, so
 * setSpColor affects only later setText calls.
 */
package com.pelvavex.redcamp.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A text view, ellipsized at its end, that shows the " #topic" tags appended to its text (see
 * NormalBindKt.setClickableText) bold in the colour given by setSpColor.
 */
public class EllipsizingTextView extends AppCompatTextView {
    /**
     * Zero means no colour is set, which turns the styling off.
     */
    @ColorRes
    private int spColor;

    public EllipsizingTextView(Context context) {
        this(context, null);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    public void setSpColor(@ColorRes int spColor) {
        this.spColor = spColor;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // -1 stands for no styling: the text is null, no colour is set, or no " #" is found.
        int tags = text == null || spColor == 0 ? -1 : text.toString().indexOf(" #");
        if (tags < 0) {
            super.setText(text, type);
            return;
        }
        SpannableString sp = new SpannableString(text);
        int color = ContextCompat.getColor(getContext(), spColor);
        // The spans start one past the space, at the "#", and run to the end. In "Hi #a #b",
        // indexOf gives 2, so "#a #b" is styled from index 3.
        sp.setSpan(new ForegroundColorSpan(color), tags + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), tags + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPANNABLE is passed so the view keeps the spans.
        super.setText(sp, BufferType.SPANNABLE);
    }
}
