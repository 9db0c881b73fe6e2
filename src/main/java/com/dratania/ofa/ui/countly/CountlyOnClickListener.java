/*
 * Click listener decorator that runs a wrapped handler, then records one Countly event under a
 * fixed key, and finally reports the click to ViewOnClickAspect. The static join point built at
 * class load is combined with the listener and view on every click. An empty key is rejected at
 * construction, so every wrapper has a key to record.
 */
package com.dratania.ofa.ui.countly;

import android.text.TextUtils;
import android.view.View;

import ly.count.android.sdk.Countly;
import com.pelvavex.redcamp.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CountlyOnClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public View.OnClickListener mOnClickListener;
    public String mClickCountKey;

    static {
        // Runs once at class load, so ajc$tjp_0 is set before any onClick can build a join point
        // from it.
        ajc$preClinit();
    }

    public CountlyOnClickListener(View.OnClickListener l, String clickCountKey) {
        this.mOnClickListener = l;
        this.mClickCountKey = clickCountKey;
        if (TextUtils.isEmpty(mClickCountKey)) throw new IllegalStateException("统计用户行为（点击事件）的标示未设置");
    }

    // Static join point for onClick, used by the woven click aspect
    public static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("SourceFile", CountlyOnClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dratania.ofa.ui.countly.CountlyOnClickListener",
                "android.view.View", "view", "", "void"), 25);
    }

    @Override
    public void onClick(View v) {
        // Captures this listener and the clicked view for the aspect call below.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // The wrapped handler runs first. If it throws, no event is recorded, but the finally
            // block still notifies the aspect.
            mOnClickListener.onClick(v);
            if (!TextUtils.isEmpty(mClickCountKey)) {
                Countly.sharedInstance().recordEvent(mClickCountKey, 1);
            }
        } finally {
            // Runs whether or not the handler or recordEvent threw.
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }
}
