/*
 * Declares the binding type for the item_home_kc row layout: eight named views plus a bindable
 * home item wrapper and a click presenter. Subclasses supply the two setters, and the getters
 * return the stored fields. The static inflate and bind overloads delegate to ViewDataBinding with
 * the item_home_kc layout id. The overloads without a component use DataBindingUtil's default one.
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

public abstract class ItemHomeKcBinding extends ViewDataBinding {
    /**
     * Views are exposed as final public fields, fixed at construction, so callers can reach them
     * without any lookup by id.
     */
    @NonNull
    public final TextView itemHomeKcAllTv;
    @NonNull
    public final ConstraintLayout itemHomeKcCl;
    @NonNull
    public final RoundCornerImageView itemHomeKcIv;
    @NonNull
    public final View itemHomeKcLine;
    @NonNull
    public final TextView itemHomeKcName;
    @NonNull
    public final TextView itemHomeKcNameTemp;
    @NonNull
    public final TextView itemHomeKcPbTv;
    @NonNull
    public final TextView itemHomeKcPersonNumTv;
    @Bindable
    public HomeKcItemWrapper mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * The eight views arrive in the same order as the fields, and each one is assigned to its
     * field once here.
     */
    public ItemHomeKcBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemHomeKcAllTv
        , ConstraintLayout itemHomeKcCl
        , RoundCornerImageView itemHomeKcIv
        , View itemHomeKcLine
        , TextView itemHomeKcName
        , TextView itemHomeKcNameTemp
        , TextView itemHomeKcPbTv
        , TextView itemHomeKcPersonNumTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemHomeKcAllTv = itemHomeKcAllTv;
        this.itemHomeKcCl = itemHomeKcCl;
        this.itemHomeKcIv = itemHomeKcIv;
        this.itemHomeKcLine = itemHomeKcLine;
        this.itemHomeKcName = itemHomeKcName;
        this.itemHomeKcNameTemp = itemHomeKcNameTemp;
        this.itemHomeKcPbTv = itemHomeKcPbTv;
        this.itemHomeKcPersonNumTv = itemHomeKcPersonNumTv;
    }

    /**
     * Implementations decide how a new item reaches the views; this type stores nothing itself
     * beyond the bindable fields.
     */
    public abstract void setItem(@Nullable HomeKcItemWrapper item);

    @Nullable
    public HomeKcItemWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemHomeKcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the row to root; RecyclerView rows are normally inflated
        // with false so the adapter attaches them.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeKcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeKcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The row is inflated with no parent and not attached, so parent layout params are not
        // applied.
        return (ItemHomeKcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_kc, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemHomeKcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHomeKcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_kc, root, attachToRoot, bindingComponent);
    }
     public static ItemHomeKcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeKcBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for views inflated from item_home_kc; the bound object for another
        // layout is not of this type.
        return (ItemHomeKcBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_home_kc);
    }
}
