/*
 * Declares the splash layout's binding: the topView reference and a bindable SplashViewModel slot
 * whose setter a subclass supplies. The static factories inflate or bind R.layout.splash_activity.
 * The forms without a component pass DataBindingUtil's default component to the deprecated forms
 * that take one.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.splash.viewmodel.SplashViewModel;

public abstract class SplashActivityBinding extends ViewDataBinding {
    @NonNull
    public final View topView;

    /**
     * The subclass's setVm writes this field, and getVm returns it unchanged.
     */
    @Bindable
    public SplashViewModel mVm;

    public SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View topView
        ) {
        // _localFieldCount is the number of observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
    }
    public abstract void setVm(@Nullable SplashViewModel vm);
    @Nullable
    public SplashViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each overload without a component delegates to its component-taking twin, passing the
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
        // true, as LayoutInflater does.
        return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the inflated view is never attached.
        return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, null, false, component);
    }
    @NonNull
    @Deprecated
    public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that was inflated from splash_activity.
        return (SplashActivityBinding)bind(component, view, R.layout.splash_activity);
    }
}
