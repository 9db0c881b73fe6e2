/*
 * Abstract binding for the new_activity layout. It holds final references to the recycler view,
 * the refresh layout, the included state layout and the title bar, and it declares the bindable
 * refresh and vm variables that the subclass setters fill in. The static inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads then call inflateInternal or bind with R.layout.new_activity.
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
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NewActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LayoutStateBinding stateLayout;
    @NonNull
    public final CommonTitleBar titleBar;
    /**
     * Null until setRefresh is called; the getter returns whatever was last stored.
     */
    @Bindable
    public LoadingInterface mRefresh;
    @Bindable
    public NewViewModel mVm;

    /**
     * The local field count comes from the subclass and sizes the table of observed objects that
     * the base class keeps.
     */
    public NewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout,
        CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        // Makes this binding the container of the included state layout's binding, so the two are
        // linked before any binding pass runs.
        setContainedBinding(this.stateLayout);
        this.titleBar = titleBar;
    }

    public abstract void setRefresh(@Nullable LoadingInterface refresh);

    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    public abstract void setVm(@Nullable NewViewModel vm);

    @Nullable
    public NewViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static NewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component makes this the same as the deprecated overload called with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates new_activity under root, attaching to it only when attachToRoot is true, and
        // returns the binding for the inflated tree.
        return ViewDataBinding.<NewActivityBinding>inflateInternal(inflater, R.layout.new_activity, root, attachToRoot, component);
    }

    @NonNull
    public static NewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the inflated view is not added to any group.
        return ViewDataBinding.<NewActivityBinding>inflateInternal(inflater, R.layout.new_activity, null, false, component);
    }

    public static NewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from new_activity.
        return (NewActivityBinding)bind(component, view, R.layout.new_activity);
    }
}
