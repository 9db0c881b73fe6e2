/*
 * Builds a horizontal title bar in code from four single-line text views and sends their clicks to
 * one Delegate. The title takes the width left over through weight 1, while the other items wrap
 * their text. The two right items start with no text. Clicks are ignored while no delegate is set.
 */
package com.pelvavex.redcamp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a back item on the left, the title, and two items on the right. Clicks
 * on them go to the Delegate.
 */
public class CommonTitleBar extends LinearLayout implements View.OnClickListener {
    private final TextView leftCtv;
    private final TextView titleCtv;
    private final TextView rightSecondaryCtv;
    private final TextView rightCtv;
    private Delegate delegate;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Items are added left to right in this order: back, title, secondary right item, right
        // item.
        leftCtv = addItem("<", 0);
        titleCtv = addItem(null, 1);
        titleCtv.setGravity(Gravity.CENTER);
        rightSecondaryCtv = addItem(null, 0);
        rightCtv = addItem(null, 0);
    }

    private TextView addItem(CharSequence text, float weight) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setSingleLine(true);
        item.setOnClickListener(this);
        // Zero width with a weight lets the title fill the space the wrap-content items leave. For
        // example, a 360 px bar whose other items take 100 px gives the title 260 px.
        addView(item, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return item;
    }

    public void setTitleText(CharSequence text) {
        titleCtv.setText(text);
    }

    /** The setter data binding calls for the layout attribute bgatitlebar_titleText. */
    public void setBgatitlebar_titleText(String text) {
        setTitleText(text);
    }

    public void setRightText(CharSequence text) {
        rightCtv.setText(text);
    }

    public void setRightSecondaryText(CharSequence text) {
        rightSecondaryCtv.setText(text);
    }

    /**
     * GONE removes the item from the layout, so the title's weight takes over its space.
     */
    public void hiddenRightCtv() {
        rightCtv.setVisibility(GONE);
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        if (delegate == null) {
            return;
        }
        // The clicked view is compared by identity to route each click to its callback, and any
        // other view falls through.
        if (v == leftCtv) {
            delegate.onClickLeftCtv();
        } else if (v == titleCtv) {
            delegate.onClickTitleCtv();
        } else if (v == rightCtv) {
            delegate.onClickRightCtv();
        } else if (v == rightSecondaryCtv) {
            delegate.onClickRightSecondaryCtv();
        }
    }

    public interface Delegate {
        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        void onClickRightSecondaryCtv();
    }
}
