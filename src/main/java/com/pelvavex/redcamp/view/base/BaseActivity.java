/*
 * Base for data-bound screens, which builds their shared setup in onCreate: unless it closes a
 * relaunched splash screen, it registers with EventBus, the push agent and the activity manager.
 * It then inflates getLayoutId() through data binding and puts itself into the binding. Next come
 * initView(), loadData(true) when autoRefresh is set, and the status bar styling, in that order.
 * onDestroy undoes the EventBus and manager registrations. Menu selections are reported to
 * ViewOnClickAspect through a join point built once in a static block.
 */
package com.pelvavex.redcamp.view.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.aop.aspect.ViewOnClickAspect;
import com.pelvavex.redcamp.helper.extens.IndexFragmentPermissionsDispatcher;
import com.pelvavex.redcamp.helper.utils.FinishActivityManager;
import com.umeng.message.PushAgent;

import kotlin.jvm.internal.Intrinsics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity implements Presenter {

    public @NotNull VB mBinding;
    public @NotNull Context mContext;

    public View mEyeView;

    public boolean autoRefresh = true;

    public @Nullable ImmersionBar mImmersionBar;
    public boolean isImmersionBarEnabled = true;

    /**
     * Reads an extra from the launching intent. Returns defaultVal when the intent has no extras
     * or the key maps to null, so callers always get a usable value for missing keys.
     */
    public final <T> T autoWired(@NotNull String key,T defaultVal) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            return findWired(bundle, key, defaultVal);
        }
        return defaultVal;
    }

    /**
     * The default is replaced only when the bundle holds a non-null value for the key.
     */
    private <T> T findWired(Bundle  bundle,String key,T defaultValue){
        T value = defaultValue;
        if(bundle.get(key)!=null){
            try {
                value = (T)bundle.get(key);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return value;
    }

    public final boolean getAutoRefresh() {
        return this.autoRefresh;
    }

    public final void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public final @NotNull VB getMBinding() {
        return this.mBinding;
    }

    public final void setMBinding( @NotNull VB mBinding) {
        this.mBinding = mBinding;
    }

    public final @NotNull Context getMContext() {
        return this.mContext;
    }

    public final void setMContext( @NotNull Context mContext) {
        this.mContext = mContext;
    }

    public final @Nullable ImmersionBar getMImmersionBar() {
        return this.mImmersionBar;
    }

    public final void setMImmersionBar(@Nullable ImmersionBar mImmersionBar) {
        this.mImmersionBar = mImmersionBar;
    }

    /**
     * ImmersionBar.with runs even when styling is disabled, so mImmersionBar is always set after
     * this. Colour, dark font and fitsSystemWindows are applied only when isImmersionBarEnabled is
     * true.
     */
    public void initImmersionBar() {
        this.mImmersionBar = ImmersionBar.with(this);
        if (this.isImmersionBarEnabled) {
            if (this.mImmersionBar != null) {
                this.mImmersionBar.statusBarColor(R.color.color_theme);
                this.mImmersionBar.statusBarDarkFont(false, 0.2F);
                this.mImmersionBar.fitsSystemWindows(true);
                this.mImmersionBar.init();
            }
        }
    }

    public final boolean isImmersionBarEnabled() {
        return this.isImmersionBarEnabled;
    }

    public final void setImmersionBarEnabled(boolean isImmersionBarEnabled) {
        this.isImmersionBarEnabled = isImmersionBarEnabled;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A splash screen relaunched from the launcher while the task already exists just closes
        if (Intrinsics.areEqual(this.getClass().getSimpleName(), "SplashActivity")) {
            // A non-root splash means the task already has other activities under it. Only a
            // MAIN/LAUNCHER intent is treated as a relaunch; other intents continue normal setup.
            if (!this.isTaskRoot() && this.getIntent() != null) {
                Intent intent = this.getIntent();
                Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                String action = intent.getAction();
                if (this.getIntent().hasCategory("android.intent.category.LAUNCHER") && Intrinsics.areEqual("android.intent.action.MAIN", action)) {
                    this.finish();
                    return;
                }
            }
        }
        // Registration is paired with unregister in onDestroy. onBaseEvent gives every subclass at
        // least one @Subscribe method, which EventBus needs in order to register.
        EventBus.getDefault().register(this);
        PushAgent.getInstance(this).onAppStart();
        // Tracked until onDestroy removes it, so the manager can close open screens together.
        FinishActivityManager.Companion.getManager().addActivity(this);
        // getLayoutId() is called here, before initView, so it must not depend on state set up in
        // initView.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayoutId());
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.setConte…<VB>(this, getLayoutId())");
        this.mBinding = (VB)binding;
        // Hands this activity to binding variable 2 and flushes the bindings at once, so the first
        // layout pass already sees it.
        getMBinding().setVariable(2, this);
        getMBinding().executePendingBindings();
        // A lifecycle owner lets LiveData-backed expressions in the layout update themselves.
        getMBinding().setLifecycleOwner(this);
        this.mContext = this;

        // initView runs before the autoRefresh check, so a subclass can turn off the first load
        // there. isImmersionBarEnabled is read later still, in initImmersionBar.
        this.initView();
        if(this.autoRefresh) {
            this.loadData(true);
        }
        initImmersionBar();
    }

    public abstract void initView();

    public abstract void loadData(boolean refresh);

    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        FinishActivityManager.Companion.getManager().removeActivity(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onBaseEvent(@NotNull String  event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
    }

    @Override
    public void onClick(@Nullable View view) {
    }

    public final void setNeedSaveBundle(boolean needSaveBundle) {
        this.needSaveBundle = needSaveBundle;
    }

    public final boolean getNeedSaveBundle() {
        return this.needSaveBundle;
    }

    /**
     * Defaults to false, so onSaveInstanceState skips saving unless a subclass turns it on.
     */
    public boolean needSaveBundle;

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem  item) {
        // The join point is created before the handler runs, and the finally block reports it even
        // when the handler throws.
        JoinPoint point = Factory.makeJP(onOptionsItemSelectedJp, this, this, item);
        try {
            Intrinsics.checkParameterIsNotNull(item, "item");
            // For this item id, onBackPressed runs first, and the superclass still handles the
            // item afterwards.
            if (item.getItemId() == 16908332) {
                this.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            // Lets the click aspect see every handled menu item
            ViewOnClickAspect.aspectOf().onOptionsItemSelectedAOP(point);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode,  permissions,  grantResults);
        // After the framework's default handling, the result goes to the dispatcher, which runs
        // the matching permission callbacks on this activity.
        IndexFragmentPermissionsDispatcher.onLiveRequestPermissionsResult(this,requestCode, grantResults);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState( @NotNull Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        // When needSaveBundle is false the superclass is not called, so no view or fragment state
        // is written into outState.
        if(needSaveBundle) {
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Filled once by the static block below, before any instance can handle a menu item.
     */
    public static JoinPoint.StaticPart onOptionsItemSelectedJp;


    /**
     * Describes onOptionsItemSelected as a public method that takes a MenuItem named item and
     * returns boolean, so the aspect can identify which method it was handed.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("BaseActivity.kt", BaseActivity.class);
        onOptionsItemSelectedJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onOptionsItemSelected",
                        "com.pelvavex.redcamp.view.base.BaseActivity",
                        "android.view.MenuItem", "item",
                        "", "boolean"), 0);
    }

    static {
        BaseActivity.initJoinPoints();
    }

}
