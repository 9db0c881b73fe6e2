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
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;

/**
 * OPEN OPTIONS
 * {@link #inflate}, {@link #bind}, also:
 * See: {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * - {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)}
 * - {@link #inflate(LayoutInflater)}
 * - {@link #inflate(LayoutInflater, Object)}
 * See: {@link #bind(View)}
 * - {@link #bind(View, Object)}
 */
public abstract class ItemClassBinding extends ViewDataBinding {
    /**
     * Inflate with the default {@link androidx.databinding.DataBindingComponent},
     * and call this from Java instead of using the two-arg variant to allow passing in a
     * ViewGroup and boolean directly.
     */
    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate using an explicitly passed {@link androidx.databinding.DataBindingComponent},
     * and call this from Java instead of using the two-arg variant to allow passing in a
     * ViewGroup and boolean directly.
     */
    @SuppressWarnings("unused")
    @NonNull
    @Deprecated
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path for item_class ends here or in the rootless call below. The
        // three-argument variant supplies the default component.
        return ViewDataBinding.<ItemClassBinding>inflateInternal(inflater, R.layout.item_class, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate with the default {@link androidx.databinding.DataBindingComponent}.
     * <br><b>This inflate variant has no {@code root} and {@code attachToRoot} parameters, since this layout does not define the root viewgroup so binding
     * to a {@code ViewGroup} <i>must</i> be done later, after this returns! Use the inflate variant that has {@code root} and {@code attachToRoot} parameters if
     * possible.</b>
     */
    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate using an explicitly passed {@link androidx.databinding.DataBindingComponent}.
     * <br><b>This inflate variant has no {@code root} and {@code attachToRoot} parameters, since this layout does not define the root viewgroup so binding
     * to a {@code ViewGroup} <i>must</i> be done later, after this returns! Use the inflate variant that has {@code root} and {@code attachToRoot} parameters if
     * possible.</b>
     */
    @NonNull
    @Deprecated
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemClassBinding>inflateInternal(inflater, R.layout.item_class, null, false, bindingComponent);
    }

    /**
     * Bind with the default {@link androidx.databinding.DataBindingComponent}.
     */
    public static ItemClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind using an explicitly passed {@link androidx.databinding.DataBindingComponent}.
     */
    @Deprecated
    public static ItemClassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_class layout for this binding to match it.
        return (ItemClassBinding)bind(bindingComponent, view, R.layout.item_class);
    }

    /**
     * Called with views taken from the implementation's bindings array. The order of the four view
     * arguments must match that call.
     */
    public ItemClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvavex.redcamp.view.widget.RoundCornerImageView contentIv, android.widget.RelativeLayout knowRl, android.widget.TextView progressTv, android.widget.TextView titleTv) {
        // The local field count is the number of observable fields watched. The implementation
        // passes 0, so no field is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentIv = contentIv;
        this.knowRl = knowRl;
        this.progressTv = progressTv;
        this.titleTv = titleTv;
    }

    //variables

    @Nullable
    public com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper getItem() {
        return mItem;
    }
    /**
     * The implementation stores the item, marks it dirty and requests a rebind. getItem only
     * returns the stored field.
     */
    public abstract void setItem(@Nullable com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper Item);

    @Nullable
    public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * The implementation stores the presenter and marks it dirty, but no view depends on it until
     * a click.
     */
    public abstract void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter);


    @NonNull
    public final com.pelvavex.redcamp.view.widget.RoundCornerImageView contentIv;
    @NonNull
    public final android.widget.RelativeLayout knowRl;
    @NonNull
    public final android.widget.TextView progressTv;
    @NonNull
    public final android.widget.TextView titleTv;
    /**
     * Set these through the setters. Writing the fields directly marks nothing dirty and triggers
     * no rebind.
     */
    @Bindable
    public com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper mItem;
    @Bindable
    public ItemClickPresenter mPresenter;
}
