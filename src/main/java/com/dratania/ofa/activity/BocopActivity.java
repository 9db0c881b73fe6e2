/*
 * Base activity that runs a fixed setup sequence from onCreate and adds shared helpers for title
 * bars, loading dialogs, toasts and view modes. onCreate stores the context, registers itself as
 * listener on its DefaultModeManager and creates the loading dialog. It then calls the template
 * hooks in order: getDataFromBefore, getSavedInstanceState, setLayout, init, setEventListener,
 * initData, loadData and setData. Every setContentView path ends in the two-argument override,
 * which sets isSetView, and startInject refuses to run until that flag is true. Mode changes are
 * forwarded to the manager, whose callback shows the loading dialog for one mode key and dismisses
 * it for all others.
 */
package com.dratania.ofa.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dratania.ofa.R;
import com.dratania.ofa.application.BocopApplication;
import com.dratania.ofa.ui.LoadingDialog;
import com.dratania.ofa.ui.TitlebarView;

public abstract class BocopActivity extends FragmentActivity implements ActivityWrapper, ModeManager,
        DefaultModeManager.OnModeChangeListener {
    
    /**
     * Set by setContentView(View, LayoutParams), which every content-setting path reaches;
     * startInject checks it.
     */
    public boolean isSetView;
    /**
     * Assigned only when the layout is set through setTitleContentView, so it stays null on the
     * plain setContentView paths.
     */
    public TitlebarView titlebarView;

    /**
     * Owns the per-mode view sets; the push and change methods below only forward to it.
     */
    public DefaultModeManager mModeManager = new DefaultModeManager();

    public Context mContext = null;
    /**
     * Created in onCreate before the template hooks run, so any hook may show or dismiss it.
     */
    public Dialog mLoadingDialog;

    /**
     * FragmentActivity has a private init() of its own; declared here, the template's call below
     * resolves to this one.
     */
    @Override
    public abstract void init();

    /**
     * Order matters: previous-screen data and saved state are read before setLayout, init sets up
     * views before listeners attach, and setData renders only after loadData.
     */
    private void invokeTempletMothod(Bundle savedInstanceState) {
        // 从上一个activity获取数据
        getDataFromBefore();
        // 获取保存的数据
        getSavedInstanceState(savedInstanceState);
        // 设置activity布局
        setLayout();
        // 初始化控件
        init();
        // 设置事件监听
        setEventListener();
        // 初始化数据
        initData();
        // 加载数据
        loadData();
        // 加载数据后在ui(界面渲染)
        setData();
    }

    /**
     * 对标题View和内容View整合.
     * @param contentView
     * @return
     */
    private View obtainTitleContentView(View contentView) {
        // Wraps the content under a TitlebarView in a vertical LinearLayout; the bar is found
        // again by its fixed id.
        View decorationView = TitleHelper.obtainTitleContentView(this, contentView);
        titlebarView = (TitlebarView) decorationView.findViewById(R.id.bocop_titlebar_view);
        return decorationView;
    }

    public final ActivityManager getActivityManager() {
        return (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    }

    public BocopApplication getBocopApplication() {
        BocopApplication application = null;
        try {
            // Returns null instead of throwing when the application object is not a
            // BocopApplication.
            application = (BocopApplication) getApplication();
        } catch (ClassCastException e) {
        }
        return application;
    }

    @Override
    public int getCurrentFlag() {
        return mModeManager.getCurrentFlag();
    }

    /**
     * @return the window manager
     */
    @Override
    public final WindowManager getWindowManager() {
        return (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    public void dismissLoadingDialog() {
        // mContext is set in onCreate, so before that this and the toast helpers below do nothing.
        if (mContext != null) {
            mLoadingDialog.dismiss();
        }
    }
    
    /**
     * @param token
     *            hide soft input from inputMode
     */
    public void hideSoftInputFromInputMethod(IBinder token) {
        getInputMethodManager().hideSoftInputFromInputMethod(token, 0);
    }

    public Dialog getLoadingDialog() {
        return mLoadingDialog;
    }

    /**
     * 获得标题.
     * @return
     */
    public TitlebarView getTitlebarView() {
        return titlebarView;
    }

    /**
     * @return the input method manager
     */
    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * @return dialog loading
     */
    public Dialog obtainLoaingDialog() {
        return new LoadingDialog(this);
    }

    /**
     * this function must invoke after setContentView() be invoked.
     * set field ref it's id in xml layout file.
     */
    public void startInject() {
        if (!isSetView) {
            throw new IllegalStateException("开始注入之前必须为activity设置视图");
        }
        // Uses the InjectMapping supplied by the BocopApplication, so getBocopApplication must
        // return non-null here.
        new ViewInjectHelper(this, getBocopApplication().getInjectMapping()).startInject();
    }

    /**
     * You can overwrite the function.
     * the function invoke on onCreate();
     * @param savedInstanceState context
     */
    @Override
    public void getSavedInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the template runs so the dialog and toast helpers, which check mContext, work
        // inside the hooks.
        mContext = this;
        // Registered before the hooks so a changeModeByFlag call made during setup already reaches
        // onModeChange.
        mModeManager.setOnViewModeChangeListener(this);
        mLoadingDialog = obtainLoaingDialog();
        // invoke templet method.
        invokeTempletMothod(savedInstanceState);
    }

    @Override
    public void onModeChange(int preMode, int currentMode, Object object) {
        // Only mode key -2147483647 shows the loading dialog; switching to any other mode,
        // including 0, dismisses it.
        if (currentMode == -2147483647) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public ModeManager pushGoneView(int flag, View... views) {
        mModeManager.pushGoneView(flag, views);
        return this;
    }

    @Override
    public ModeManager pushInvisibleView(int flag, View... views) {
        mModeManager.pushInvisibleView(flag, views);
        return this;
    }

    @Override
    public ModeManager pushVisibleView(int flag, View... views) {
        mModeManager.pushVisibleView(flag, views);
        return this;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with a null parent, so the XML root's layout params are not applied; the View
        // overload then marks isSetView.
        View contentView = getLayoutInflater().inflate(layoutResID, null);
        setContentView(contentView);
    }

    @Override
    public void setEventListener() {
        
    }

    /**
     * set titlebarView's background..
     */
    public void setTitleBarBg(int resId) {
        // Throws NullPointerException unless the layout was set through setTitleContentView, the
        // only path that assigns titlebarView.
        getTitlebarView().setTitlebarViewBgResource(resId);
    }

    /**
     * set contentView and decorate the content view to be have title view.
     * @param view the view inflate from layout file.
     */
    public void setTitleContentView(View view) {
        setTitleContentView(view, null);
    }

    public void setTitleContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // The decorated LinearLayout, not the given view, becomes the activity's content view.
        setContentView(obtainTitleContentView(view), layoutParams);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // A null layoutParams selects the framework overload without params, so both
        // single-argument paths end here.
        if (layoutParams == null) {
            super.setContentView(view);
        } else {
            super.setContentView(view, layoutParams);
        }
        isSetView = true;
    }

    public void setTitleContentView(int layoutResID) {
        View contentView = getLayoutInflater().inflate(layoutResID, null);
        setTitleContentView(contentView);
    }

    public void showLoadingDialog() {
        if (mContext != null) {

            mLoadingDialog.show();
        }
    }

    public void showLongToast(int id) {
        // Resolves the string resource only when mContext is set, then uses the String overload.
        if (mContext != null) {
            String msg = getString(id);
            showLongToast(msg);
        }
    }

    public void showLongToast(String msg) {
        if (mContext != null) {
            showToast(msg, Toast.LENGTH_LONG);
        }
    }

    public void showShortToast(int id) {
        if (mContext != null) {
            String msg = getString(id);
            showShortToast(msg);
        }
    }

    public void showShortToast(String msg) {
        if (mContext != null) {
            showToast(msg, Toast.LENGTH_SHORT);
        }
    }

    public void showToast(int id, int time) {
        String msg = getString(id);
        Toast.makeText(this, msg, time).show();
    }

    public void showToast(String msg, int time) {
        Toast.makeText(this, msg, time).show();
    }

    public BocopActivity getContext() {
        return this;
    }

    /**
     * access the data from the before page.the function invoke on onCreate();
     */
    @Override
    public void getDataFromBefore() {

    }

    /**
     * init data for this page.the function invoke on onCreate();
     */
    @Override
    public void initData() {
    }

    @Override
    public void loadData() {

    }

    /**
     * set data to display the data to the page.
     */
    @Override
    public void setData() {

    }

    @Override
    public void changeModeByFlag(final int flag) {
        // The manager updates view visibility and then calls back onModeChange on this activity.
        mModeManager.changeModeByFlag(flag);
    }

    @Override
    public void changeModeByFlag(int flag, Object object) {
        mModeManager.changeModeByFlag(flag, object);
    }
}
