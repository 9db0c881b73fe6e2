/*
 * A RelativeLayout title bar with a left button, two right buttons, right-side text, a title and a
 * divider, usable from XML or through TitlebarLayoutHelper. Both constructors call initView, which
 * passes its work to a native library call, as applyConfig, the title setters, getRightText and
 * getTitleHeight also do. The static defaultConfig is shared by every instance, and the nested
 * TitlebarConfig holds nullable Integer settings.
 */
package com.welmenix.pbpspay.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1630566668;

/**
 * 使用方式1：直接在xml中引用
 * <p>
 * 使用方式2：动态包裹现有的view
 *
 * @see TitlebarLayoutHelper
 */
public class TitlebarView extends RelativeLayout {
    /**
     * Static, so one configuration object is shared by all title bars in the process; it is null
     * until something assigns it.
     */
    public static TitlebarConfig defaultConfig;

    /**
     * No Java statement in this class assigns these child-view fields, so the getters return
     * whatever they hold, or null if unset.
     */
    public ImageView leftBtn;
    public ImageView rightBtn;
    public ImageView rightBtn2;
    public TextView rightText;
    public TextView titleText;
    public View divider;
    /**
     * Stored separately so the static contextOf can read it; neither Java constructor assigns it.
     */
    public Context context;

    public TitlebarView(Context context) {
        super(context);
        // Both constructors funnel into initView, so a setup change there applies to XML-inflated
        // and code-built title bars alike.
        initView(context);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Static accessor for the stored context field; it throws NullPointerException if titlebarView
     * is null.
     */
    public static Context contextOf(TitlebarView titlebarView) {
        return titlebarView.context;
    }

    private void initView(Context context) {

        JniLib1630566668.cV(this, context, 494);
    }

    /**
     * Static, so it acts without an instance; the override config goes straight to a native call.
     */
    public static void applyConfig(TitlebarConfig overrideConfig) {
        JniLib1630566668.cV(overrideConfig, 495);
    }

    public ImageView getLeftBtn() {
        return leftBtn;
    }

    public ImageView getRightBtn() {
        return rightBtn;
    }

    public ImageView getRightBtn2() {
        return rightBtn2;
    }

    public TextView getTextView() {
        return titleText;
    }

    public TitlebarView setTitleResId(int resId) {
        // Casts the native call's result back to TitlebarView for chaining; a result of another
        // type throws ClassCastException.
        return (TitlebarView) JniLib1630566668.cL(this, resId, 490);
    }

    public TitlebarView setTitleText(String text) {
        return (TitlebarView) JniLib1630566668.cL(this, text, 491);
    }


    public TextView getRightText() {
        return (TextView) JniLib1630566668.cL(this,492);
    }

    /**
     * The height comes from a native call, not from Java measurement of the view.
     */
    public int getTitleHeight() {
        return JniLib1630566668.cI(this,493);
    }

    public TitlebarView hideLeftBtn() {
        // GONE, unlike INVISIBLE, removes the button from layout so its space is reclaimed. This
        // throws NullPointerException if leftBtn was never set.
        leftBtn.setVisibility(View.GONE);
        return this;
    }

    /**
     * Fields are boxed Integer, so each can hold null as well as any int value, including 0.
     */
    public static class TitlebarConfig {
        public Integer backgroundColor;
        public Integer height;
        public Integer padding;
        public Integer titleColor;
        public Integer titleSize;
        public Integer leftIcon;
        public Integer rightIcon;

        public TitlebarConfig() {

            // The constructor body is a native call that receives only this instance.
            JniLib1630566668.cV(this, 489);
        }

        public Integer getBackgroundColor() {
            return this.backgroundColor;
        }

        /**
         * Stores the argument unchanged, null included, into backgroundColor.
         */
        public void setBackgroundColor(Integer backgroundRes) {

            this.backgroundColor = backgroundRes;
        }

        public Integer getHeight() {
            return this.height;
        }

        public void setHeight(Integer height) {

            this.height = height;
        }

        public Integer getPadding() {
            return this.padding;
        }

        public void setPadding(Integer padding) {

            this.padding = padding;
        }

        public Integer getTitleColor() {
            return this.titleColor;
        }

        public void setTitleColor(Integer titleColor) {

            this.titleColor = titleColor;
        }

        public Integer getTitleSize() {
            return this.titleSize;
        }

        public void setTitleSize(Integer titleSize) {

            this.titleSize = titleSize;
        }

        public Integer getLeftIcon() {
            return this.leftIcon;
        }

        public void setLeftIcon(Integer leftIcon) {

            this.leftIcon = leftIcon;
        }

        public Integer getRightIcon() {
            return this.rightIcon;
        }

        public void setRightIcon(Integer rightIcon) {

            this.rightIcon = rightIcon;
        }

        // 不保存传入的值
        public void reserved(Integer value) {
        }
    }
}
