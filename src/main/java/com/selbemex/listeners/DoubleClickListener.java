package com.selbemex.listeners;

import android.os.Handler;
import android.view.View;

import com.pelvavex.redcamp.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tells a single tap from a double tap by counting clicks inside a 400 ms window after the first
 * one.
 */
public abstract class DoubleClickListener implements View.OnClickListener {

    public static final long timeout = 400;
    public static long clickCount = 0;
    public static Handler handler;
    
    static {
        // Created in a static block, so the class must first be loaded on a thread with a Looper.
        handler = new Handler();
    }

    public abstract void onSingleClick(View v);
    public abstract void onDoubleClick(View v);


    @Override
    public void onClick(final View v) {
        try {
            // Each click posts its own delayed check; the first one to run reports the count and
            // clears the rest, so three or more clicks in the window fire neither callback.
            clickCount++;
            handler.postDelayed(() -> {
                if (clickCount == 1) {
                    //单击时触发
                    onSingleClick(v);
                } else if (clickCount == 2) {
                    //双击时触发
                    onDoubleClick(v);
                }
                // Drops the pending checks from the later clicks, and, since the handler is
                // shared, any other callbacks on it too.
                handler.removeCallbacksAndMessages(null);
                clickCount = 0;
            }, timeout);
        }finally {
            // Runs in finally so the click aspect is notified even if posting fails.
            ViewOnClickAspect.aspectOf().onViewClickAOP(Factory.makeJP(ajc$tjp_0, this,this, v));
        }
    }




    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    public static void ajc$preClinit() {
        Factory factory = new Factory("DoubleClickListener.java", DoubleClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.selbemex.listeners.DoubleClickListener", "android.view.View", "v", "", "void"),14);
    }

    static {
        ajc$preClinit();
    }
}
