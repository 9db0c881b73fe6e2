/*
 * Declares the typed binding for the room_activity layout. Its final fields give direct access to
 * the tab indicator, the pager, the bottom bar views and the included state layout. The bindable
 * variables vm and refresh carry the screen's view model and its reload callback. The static
 * inflate and bind methods create a binding or attach one to an existing view, and fill in the
 * default binding component when none is given; a subclass implements the setters.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class RoomActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView addTv;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final TextView createTv;

    /**
     * Binding of the included layout_state view. The constructor links it to this binding, so its
     * rebind requests go through this binding.
     */
    @NonNull
    public final LayoutStateBinding stateLayout;

    @NonNull
    public final MagicIndicator tabIn;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Returned by getVm. The subclass setter stores it here, sets a dirty bit and schedules a
     * rebind.
     */
    @Bindable
    public RoomViewModel mVm;

    @Bindable
    public LoadingInterface mRefresh;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve. The view
     * arguments arrive already resolved from the inflated hierarchy.
     */
    public RoomActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView addTv, View bottomLine, LinearLayout bottomLl,
        TextView createTv, LayoutStateBinding stateLayout, MagicIndicator tabIn,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTv = addTv;
        this.bottomLine = bottomLine;
        this.bottomLl = bottomLl;
        this.createTv = createTv;
        this.stateLayout = stateLayout;
        // Comes after the assignment, so the included binding itself is the one linked as a child
        // here, not a null field.
        setContainedBinding(this.stateLayout);
        this.tabIn = tabIn;
        this.viewPager = viewPager;
    }

    public abstract void setVm(@Nullable RoomViewModel vm);

    @Nullable
    public RoomViewModel getVm() {
        return mVm;
    }

    public abstract void setRefresh(@Nullable LoadingInterface refresh);

    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    @NonNull
    public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's process-wide default component, which is null unless the app set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RoomActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated room_activity tree is added to root. With false,
        // root only supplies the layout parameters.
        return ViewDataBinding.<RoomActivityBinding>inflateInternal(inflater, R.layout.room_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view has no layout parameters until the caller adds it
        // somewhere.
        return ViewDataBinding.<RoomActivityBinding>inflateInternal(inflater, R.layout.room_activity, null, false, component);
    }

    @Deprecated
    public static RoomActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from room_activity instead of inflating a new one,
        // looking the binding up by that layout id.
        return (RoomActivityBinding)bind(component, view, R.layout.room_activity);
    }
}
