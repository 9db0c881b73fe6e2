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
public abstract class ItemDynamicListBinding extends ViewDataBinding {
    /**
     * Inflate with the default {@link androidx.databinding.DataBindingComponent},
     * and call this from Java instead of using the two-arg variant to allow passing in a
     * ViewGroup and boolean directly.
     */
    @NonNull
    public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path for item_dynamic_list ends here or in the rootless call below. The
        // three-argument variant supplies the default component.
        return ViewDataBinding.<ItemDynamicListBinding>inflateInternal(inflater, R.layout.item_dynamic_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate with the default {@link androidx.databinding.DataBindingComponent}.
     * <br><b>This inflate variant has no {@code root} and {@code attachToRoot} parameters, since this layout does not define the root viewgroup so binding
     * to a {@code ViewGroup} <i>must</i> be done later, after this returns! Use the inflate variant that has {@code root} and {@code attachToRoot} parameters if
     * possible.</b>
     */
    @NonNull
    public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemDynamicListBinding>inflateInternal(inflater, R.layout.item_dynamic_list, null, false, bindingComponent);
    }

    /**
     * Bind with the default {@link androidx.databinding.DataBindingComponent}.
     */
    public static ItemDynamicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind using an explicitly passed {@link androidx.databinding.DataBindingComponent}.
     */
    @Deprecated
    public static ItemDynamicListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_dynamic_list layout for this binding to match it.
        return (ItemDynamicListBinding)bind(bindingComponent, view, R.layout.item_dynamic_list);
    }

    /**
     * The implementation passes the ConstraintLayout from slot 6, which is found by its id. The
     * image and texts come from slots 1, 3 and 4. Keep the argument order in step with that call.
     */
    public ItemDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemDynamicListCl, com.pelvavex.redcamp.view.widget.RoundCornerImageView itemDynamicListIv, android.widget.TextView itemDynamicListNameTv, android.widget.TextView itemDynamicListTimeTv) {
        // A local field count of 0 means no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDynamicListCl = itemDynamicListCl;
        this.itemDynamicListIv = itemDynamicListIv;
        this.itemDynamicListNameTv = itemDynamicListNameTv;
        this.itemDynamicListTimeTv = itemDynamicListTimeTv;
    }

    //variables

    @Nullable
    public com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper getItem() {
        return mItem;
    }
    /**
     * The implementation stores the item, marks it dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper Item);

    @Nullable
    public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * For this layout the implementation only stores the presenter and never triggers a rebind.
     */
    public abstract void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter);


    /**
     * Has an id but no bound expression, so executeBindings never sets anything on it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemDynamicListCl;
    @NonNull
    public final com.pelvavex.redcamp.view.widget.RoundCornerImageView itemDynamicListIv;
    @NonNull
    public final android.widget.TextView itemDynamicListNameTv;
    @NonNull
    public final android.widget.TextView itemDynamicListTimeTv;
    /**
     * Set these through the setters. Only setItem marks the binding dirty; a direct field write
     * does not.
     */
    @Bindable
    public com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper mItem;
    @Bindable
    public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter mPresenter;
}
