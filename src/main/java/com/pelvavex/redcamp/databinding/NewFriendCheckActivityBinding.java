/*
 * Abstract binding for the new_friend_check_activity layout. It holds final references to the
 * title bar, recycler view, refresh layout and included state layout, plus the bindable refresh
 * and vm variables that the subclass setters store. The static inflate and bind overloads without
 * a component pass DataBindingUtil's default component to the overloads that do the work with
 * R.layout.new_friend_check_activity. The constructor links the included state layout's binding to
 * this one before any binding pass.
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
import com.pelvavex.redcamp.view.chatmessage.viewmodel.NewFriendCheckViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NewFriendCheckActivityBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar newFriendTitleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LayoutStateBinding stateLayout;
    /**
     * Null until setRefresh is called; getRefresh returns the last stored value.
     */
    @Bindable
    public LoadingInterface mRefresh;
    /**
     * Null until setVm is called; getVm returns the last stored value.
     */
    @Bindable
    public NewFriendCheckViewModel mVm;

    /**
     * The view arguments are stored in the order given; the subclass chooses which slot of its
     * bindings array feeds each one.
     */
    public NewFriendCheckActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTitleBar newFriendTitleBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
        LayoutStateBinding stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newFriendTitleBar = newFriendTitleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        // Makes this binding the container of the included state layout's binding.
        setContainedBinding(this.stateLayout);
    }

    public abstract void setRefresh(@Nullable LoadingInterface refresh);

    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    public abstract void setVm(@Nullable NewFriendCheckViewModel vm);

    @Nullable
    public NewFriendCheckViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static NewFriendCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component makes this the same as the deprecated overload called with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewFriendCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates new_friend_check_activity under root, attaching to it only when attachToRoot is
        // true.
        return ViewDataBinding.<NewFriendCheckActivityBinding>inflateInternal(inflater, R.layout.new_friend_check_activity, root, attachToRoot, component);
    }

    @NonNull
    public static NewFriendCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewFriendCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The inflated view has no parent and is not attached to any group.
        return ViewDataBinding.<NewFriendCheckActivityBinding>inflateInternal(inflater, R.layout.new_friend_check_activity, null, false, component);
    }

    public static NewFriendCheckActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewFriendCheckActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from new_friend_check_activity.
        return (NewFriendCheckActivityBinding)bind(component, view, R.layout.new_friend_check_activity);
    }
}
