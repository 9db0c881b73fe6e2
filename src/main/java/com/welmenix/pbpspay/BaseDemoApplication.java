/*
 * Application subclass that keeps a static list of activities for bulk finishing. Its static
 * getters return a Context and a BaseDemoApplication obtained from JniLib1630566668.cL.
 * addActivity appends in call order, and removeActivity drops entries by matching simple class
 * name. finishAll asks each tracked activity to finish but leaves the list untouched. onCreate
 * hands this to JniLib1630566668.cV with index 0.
 */
package com.welmenix.pbpspay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.util.DensityUtils;
import com.welmenix.pbpspay.ui.titlebar.TitlebarView;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 应用初始化入口
 */

public class BaseDemoApplication extends Application {

    public static Context sContext;
    /**
     * The shared list has no synchronization and no duplicate check, so adding the same activity
     * twice stores it twice.
     */
    public static LinkedList<Activity> sActivityStack = new LinkedList<>();

    public static BaseDemoApplication sInstance;

    public static void addActivity(final Activity activity) {
        sActivityStack.add(activity);
    }

    public static void removeActivity(final Activity activity) {
        // Removing through the iterator lets entries be dropped mid-loop without
        // ConcurrentModificationException. Every entry whose simple class name equals the
        // argument's goes, so two open instances of one activity class are both removed even when
        // only one is passed.
        Iterator<Activity> iterator = sActivityStack.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            if (next.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                iterator.remove();
            }
        }
    }

    public static void finishAll() {
        // finish() only requests closing; entries stay in the list until removeActivity runs for
        // their class.
        for (Activity act : sActivityStack) {
            act.finish();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        JniLib1630566668.cV(this, 0);
    }

    private void initTitlebar() {
        // Builds one TitlebarConfig and installs it through TitlebarView.applyConfig. The last
        // value set is 50 dp converted to pixels for the current screen density.
        TitlebarView.TitlebarConfig config = new TitlebarView.TitlebarConfig();
        config.setLeftIcon(R.layout.view_titlebar);
        config.setBackgroundColor(R.id.titlebar_btn_left);
        config.setRightIcon(R.id.titlebar_text_right);
        config.setTitleColor(R.id.titlebar_btn_right);
        config.setPadding(R.id.titlebar_btn_right2);
        config.setTitleSize(R.id.titlebar_title_text);
        config.setHeight(R.id.titlebar_title_second);
        config.reserved(DensityUtils.dpToPx(50.0F));
        TitlebarView.applyConfig(config);
    }

    public static Context getContext() {
        return (Context) JniLib1630566668.cL(1);
    }

    public static BaseDemoApplication getInstance() {
        return (BaseDemoApplication) JniLib1630566668.cL(2);
    }
}
