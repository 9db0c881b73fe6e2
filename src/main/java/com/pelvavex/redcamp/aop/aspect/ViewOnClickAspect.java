package com.pelvavex.redcamp.aop.aspect;

import android.util.Log;

import org.aspectj.lang.JoinPoint;

/**
 * The click aspect that the woven listeners call after each view click, dialog click and options
 * menu item: it logs the handled event.
 */
public class ViewOnClickAspect {

    public static final String TAG = "ViewOnClickAspect";

    /**
     * One shared instance; woven code reaches it through aspectOf.
     */
    private static final ViewOnClickAspect INSTANCE = new ViewOnClickAspect();

    public static ViewOnClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Only logs, returning nothing, so it can neither change nor block the click. The short string
     * names the method that ran.
     */
    public void onViewClickAOP(JoinPoint joinPoint) {
        Log.d(TAG, "click " + joinPoint.toShortString());
    }

    public void onDialogClickAOP(JoinPoint joinPoint) {
        Log.d(TAG, "dialog click " + joinPoint.toShortString());
    }

    public void onOptionsItemSelectedAOP(JoinPoint joinPoint) {
        Log.d(TAG, "menu item " + joinPoint.toShortString());
    }
}
