/*
 * Tells single from double clicks by counting clicks and checking the count 400 ms after each one
 * on a Handler shared by all instances, then passes each click to ViewOnClickAspect.
 */
package com.selbemex.listeners;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.pelvavex.redcamp.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class DoubleClickListener implements View.OnClickListener {

    public static final long timeout = 400;
    public static long clickCount = 0;
    public static Handler handler;
    private long clicks = 0;
    
    static {
        // new Handler() binds to the looper of the thread that loads this class, which must have
        // one.
        handler = new Handler();
    }

    public abstract void onSingleClick(View v);
    public abstract void onDoubleClick(View v);


    @Override
    public void onClick(final View v) {
        try {
            clicks++;
            // Every click posts a check tagged with this, and the first to run decides: two clicks
            // 150 ms apart give onDoubleClick, three or more give neither.
            handler.postAtTime(() -> {
                if (clicks == 1) {
                    //单击时触发
                    onSingleClick(v);
                } else if (clicks == 2) {
                    //双击时触发
                    onDoubleClick(v);
                }
                // Drops the pending checks from this listener's later clicks.
                handler.removeCallbacksAndMessages(this);
                clicks = 0;
            }, this, SystemClock.uptimeMillis() + timeout);
        }finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(Factory.makeJP(ajc$tjp_0, this,this, v));
        }
    }




    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Builds the static join-point description of onClick once, at class load.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("DoubleClickListener.java", DoubleClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.selbemex.listeners.DoubleClickListener", "android.view.View", "v", "", "void"),14);
    }

    static {
        ajc$preClinit();
    }
}
