/*
 * Declares the view references and the bindable item and presenter for the search result row
 * layout item_kc_search, and supplies static entry points that inflate or bind that layout into a
 * concrete binding. The setters are abstract so the concrete class can mark dirty state and
 * request a rebind, while the getters return the last value stored.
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
import com.pelvavex.redcamp.view.home.viewmodel.HomeKcItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemKcSearchBinding extends ViewDataBinding {

    @Bindable
    public HomeKcItemWrapper mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    @NonNull
    public final ConstraintLayout itemSearchKcCl;
    @NonNull
    public final RoundCornerImageView itemSearchKcIv;
    @NonNull
    public final TextView itemSearchKcPb;


    /**
     * _localFieldCount tells the base class how many observable slots the concrete binding will
     * register; the three views arrive already resolved by the caller.
     */
    public ItemKcSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemSearchKcCl,
        RoundCornerImageView itemSearchKcIv, TextView itemSearchKcPb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSearchKcCl = itemSearchKcCl;
        this.itemSearchKcIv = itemSearchKcIv;
        this.itemSearchKcPb = itemSearchKcPb;
    }

    public abstract void setItem(@Nullable HomeKcItemWrapper Item);

    @Nullable
    public HomeKcItemWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemKcSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemKcSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_kc_search and returns its binding; when attachToRoot is
        // false, root only supplies layout params and the view is not added to it.
        return (ItemKcSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_kc_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKcSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemKcSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is returned unattached for the caller to add itself.
        return (ItemKcSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_kc_search, null, false, bindingComponent);
    }
    public static ItemKcSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemKcSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast holds only when the view came from
        // item_kc_search.
        return (ItemKcSearchBinding)bind(bindingComponent, view, R.layout.item_kc_search);
    }
}
