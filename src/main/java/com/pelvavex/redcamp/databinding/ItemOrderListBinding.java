/*
 * Declares the binding for the order list item layout: the five views with ids, plus the item and
 * presenter variables. setItem and setPresenter are left abstract, and ItemOrderListBindingImpl
 * implements them. Every inflate overload ends in the four-argument form, which inflates
 * R.layout.item_order_list through ViewDataBinding.inflateInternal. bind attaches to an already
 * inflated view of that layout, and both paths cast the result to this type.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemOrderListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemDynamicListCl;
    @NonNull
    public final View itemOrderLine;
    @NonNull
    public final RoundCornerImageView itemOrderListIv;
    @NonNull
    public final TextView itemOrderNameTv;
    @NonNull
    public final TextView itemOrderTimeTv;
    /**
     * Written by the subclass setters and read back by getItem; null until setItem is called, like
     * mPresenter below.
     */
    @Bindable
    public OrderListItemEntityWrapper mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
     * arrive already cast from its mapped bindings array.
     */
    public ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout itemDynamicListCl
        , View itemOrderLine
        , RoundCornerImageView itemOrderListIv
        , TextView itemOrderNameTv
        , TextView itemOrderTimeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDynamicListCl = itemDynamicListCl;
        this.itemOrderLine = itemOrderLine;
        this.itemOrderListIv = itemOrderListIv;
        this.itemOrderNameTv = itemOrderNameTv;
        this.itemOrderTimeTv = itemOrderTimeTv;
    }

    public abstract void setItem(@Nullable OrderListItemEntityWrapper Item);


    @Nullable
    public OrderListItemEntityWrapper getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);


    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Parent and attach flag pass straight through, with the default component from
     * DataBindingUtil.
     */
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemOrderListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_list, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemOrderListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an existing view of item_order_list through the default component; the cast requires
     * the resulting binding to be of this type.
     */
    public static ItemOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemOrderListBinding)bind(bindingComponent, view, R.layout.item_order_list);
    }
}
