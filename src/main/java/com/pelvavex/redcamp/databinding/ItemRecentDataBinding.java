/*
 * Declares the view handles and bindable values for the item_recent_data row: a QMUIRelativeLayout
 * container, state and title text views, an ItemRecentDataWrapper item and an ItemClickPresenter.
 * Subclasses implement setItem and setPresenter. The static inflate and bind methods create or
 * attach a binding for that layout, and the short forms supply DataBindingUtil's default
 * component.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class ItemRecentDataBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRelativeLayout contentRL;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView titleTv;

    /**
     * getItem and getPresenter return these fields as they are, null until something assigns them.
     */
    @Bindable
    public ItemRecentDataWrapper mItem;

    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * Stores the three views that the subclass pulls from the layout; _localFieldCount tells the
     * base class how many observable fields to track.
     */
    public ItemRecentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            QMUIRelativeLayout contentRL, TextView stateTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRL = contentRL;
        this.stateTv = stateTv;
        this.titleTv = titleTv;
    }

    public abstract void setItem(@Nullable ItemRecentDataWrapper item);

    @Nullable
    public ItemRecentDataWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemRecentDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecentDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecentDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecentDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_recent_data and returns the binding tied to it,
        // typed by the generic argument.
        return ViewDataBinding.<ItemRecentDataBinding>inflateInternal(inflater, R.layout.item_recent_data, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRecentDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRecentDataBinding>inflateInternal(inflater, R.layout.item_recent_data, null, false, component);
    }

    @Deprecated
    public static ItemRecentDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_recent_data.
        return (ItemRecentDataBinding)bind(component, view, R.layout.item_recent_data);
    }
}
