/*
 * Declares the view handles and bindable variables for the recent-data fragment layout. The views
 * are a RecyclerView, a SmartRefreshLayout and an included state layout with its own binding. The
 * variables are a FolderDataViewModel and a LoadingInterface. The setters are abstract, so storing
 * a variable and redrawing are left to the concrete subclass, while the getters only return the
 * stored fields. Every static inflate and bind factory passes the recent_data_fragment layout to
 * the data-binding library, either inflating new views or attaching to an existing tree.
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
import com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecentDataFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LayoutStateBinding stateLayout;
    @Bindable
    public FolderDataViewModel mVm;
    @Bindable
    public LoadingInterface mRefresh;

    public RecentDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        // Makes this binding the container of the included state binding, so that binding's rebind
        // requests are routed through this one.
        setContainedBinding(this.stateLayout);
    }

    /**
     * Null is accepted; the next pass then hands null to the state layout and treats refresh state
     * and loading as 0.
     */
    public abstract void setVm(@Nullable FolderDataViewModel vm);

    @Nullable
    public FolderDataViewModel getVm() {
        return mVm;
    }

    public abstract void setRefresh(@Nullable LoadingInterface refresh);

    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    @NonNull
    public static RecentDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecentDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and no parent layout params apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecentDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecentDataFragmentBinding>inflateInternal(inflater, R.layout.recent_data_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecentDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RecentDataFragmentBinding>inflateInternal(inflater, R.layout.recent_data_fragment, null, false, component);
    }

    public static RecentDataFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecentDataFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the library's bind returns the base ViewDataBinding type.
        return (RecentDataFragmentBinding)bind(component, view, R.layout.recent_data_fragment);
    }
}
