/*
 * Declares the typed binding for the room_list_fragment layout. Its fields expose a
 * SmartRefreshLayout with its MaterialHeader, the RecyclerView and the included state layout. Two
 * bindable variables hold the RoomListViewModel and a LoadingInterface. The static inflate
 * overloads and bind turn the layout or an existing view into a binding, and supply the default
 * component when the caller gives none; the variable setters are abstract.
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
import com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RoomListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialHeader header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The constructor registers this included layout_state binding as a child, so its rebind
     * requests are routed through this binding.
     */
    @NonNull
    public final LayoutStateBinding stateLayout;

    /**
     * Returned by getVm. The subclass's setVm also marks it dirty and requests a rebind.
     */
    @Bindable
    public RoomListViewModel mVm;

    /**
     * Returned by getRefresh. The subclass setter is what pushes the value into the included state
     * layout.
     */
    @Bindable
    public LoadingInterface mRefresh;

    /**
     * The views come already cast from the mapped layout, and _localFieldCount fixes the number of
     * observable slots in the base class.
     */
    public RoomListFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialHeader header, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        setContainedBinding(this.stateLayout);
    }

    public abstract void setVm(@Nullable RoomListViewModel vm);

    @Nullable
    public RoomListViewModel getVm() {
        return mVm;
    }

    public abstract void setRefresh(@Nullable LoadingInterface refresh);

    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    @NonNull
    public static RoomListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller places the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RoomListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoomListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters for the fragment's root
        // view.
        return ViewDataBinding.<RoomListFragmentBinding>inflateInternal(inflater, R.layout.room_list_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RoomListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Without a parent, the root view gets no layout parameters at inflation time.
        return ViewDataBinding.<RoomListFragmentBinding>inflateInternal(inflater, R.layout.room_list_fragment, null, false, component);
    }

    @Deprecated
    public static RoomListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the room_list_fragment layout id for an already inflated view
        // and casts the result.
        return (RoomListFragmentBinding)bind(component, view, R.layout.room_list_fragment);
    }
}
