/*
 * Plain relative-layout container used as the page title bar.
 */
package com.dratania.ofa.ui;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * 页面顶部的标题栏, 由TitleHelper加在内容视图之上
 */
public class TitlebarView extends RelativeLayout {

    public TitlebarView(Context context) {
        super(context);
    }

    /**
     * Takes a drawable or color resource id.
     */
    public void setTitlebarViewBgResource(int resId) {
        setBackgroundResource(resId);
    }
}
