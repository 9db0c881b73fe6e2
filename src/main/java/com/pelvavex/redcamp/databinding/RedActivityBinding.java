/*
 * Declares the view handles and bindable variables for the red activity layout. The views are a
 * title bar, a MaterialHeader, a RecyclerView, a SmartRefreshLayout and an included state layout
 * with its own binding. The variables are a Presenter, a RedViewModel and a LoadingInterface. The
 * setters are abstract and left to the concrete subclass, which marks inputs dirty and redraws;
 * the getters only return the stored fields. Every static inflate and bind factory passes the
 * red_activity layout to the data-binding library, either inflating new views or attaching to an
 * existing tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.red.viewmodel.RedViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RedActivityBinding extends ViewDataBinding {

    @NonNull
    public final MaterialHeader header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LayoutStateBinding stateLayout;
    @NonNull
    public final CommonTitleBar titleBar;
    @Bindable
    public Presenter mPresenter;
    @Bindable
    public RedViewModel mVm;
    @Bindable
    public LoadingInterface mRefresh;

    public RedActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
        LayoutStateBinding stateLayout, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        // Makes this binding the container of the included state binding, so that binding's rebind
        // requests are routed through this one.
        setContainedBinding(this.stateLayout);
        this.titleBar = titleBar;
    }

    /**
     * The concrete subclass only stores the presenter, without marking anything dirty or
     * requesting a rebind.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Null is accepted; the next pass then hands null to the state layout and treats refresh state
     * and loading as 0.
     */
    public abstract void setVm(@Nullable RedViewModel vm);

    @Nullable
    public RedViewModel getVm() {
        return mVm;
    }

    /**
     * Implementations mark the callback dirty so the next pass forwards it to the included state
     * binding.
     */
    public abstract void setRefresh(@Nullable LoadingInterface refresh);

    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    @NonNull
    public static RedActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and no parent layout params apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RedActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RedActivityBinding>inflateInternal(inflater, R.layout.red_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RedActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RedActivityBinding>inflateInternal(inflater, R.layout.red_activity, null, false, component);
    }

    public static RedActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RedActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the library's bind returns the base ViewDataBinding type.
        return (RedActivityBinding)bind(component, view, R.layout.red_activity);
    }
}
