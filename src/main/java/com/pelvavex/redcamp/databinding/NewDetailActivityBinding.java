/*
 * Abstract binding for the new_detail_activity layout. It keeps final references to a progress
 * view, a title bar and a web view, and holds the bindable NewDetailViewModel that the subclass's
 * setVm stores. The static inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the overloads that do the work with R.layout.new_detail_activity.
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
import com.pelvavex.redcamp.view.news.viewmodel.NewDetailViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

public abstract class NewDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final WebProgress progressView;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final X5WebView webView;
    /**
     * Null until setVm stores a view model; getVm returns whatever was last stored.
     */
    @Bindable
    public NewDetailViewModel mVm;

    public NewDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebProgress progressView, CommonTitleBar titleBar, X5WebView webView) {
        // The subclass passes the local field count, which is the number of objects it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    public abstract void setVm(@Nullable NewDetailViewModel vm);

    @Nullable
    public NewDetailViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static NewDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates new_detail_activity under root, attaching to it only when attachToRoot is true.
        return ViewDataBinding.<NewDetailActivityBinding>inflateInternal(inflater, R.layout.new_detail_activity, root, attachToRoot, component);
    }

    @NonNull
    public static NewDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The inflated view has no parent and is not attached to any group.
        return ViewDataBinding.<NewDetailActivityBinding>inflateInternal(inflater, R.layout.new_detail_activity, null, false, component);
    }

    public static NewDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from new_detail_activity.
        return (NewDetailActivityBinding)bind(component, view, R.layout.new_detail_activity);
    }
}
