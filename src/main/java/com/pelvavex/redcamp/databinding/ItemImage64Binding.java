/*
 * Abstract binding for the item_image_64 layout, holding its close and picture ImageViews plus two
 * bindable variables, an ImageItem and a click presenter. The constructor stores views that a
 * subclass has already mapped out of the inflated hierarchy. Subclasses implement the setters and
 * write mItem and mPresenter, and the getters read those fields back. The static inflate and bind
 * methods add the default component when none is given, then call inflateInternal or bind with
 * R.layout.item_image_64 and cast the result to this type.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public abstract class ItemImage64Binding extends ViewDataBinding {


    /**
     * Receives views already located; the local field count goes straight to the base class.
     */
    public ItemImage64Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivImg
) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.ivClose = ivClose;
                    this.ivImg = ivImg;
    }











    /**
     * The implementation stores the item and requests a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable com.lzy.imagepicker.bean.ImageItem Item);
    /**
     * Returns mItem as last stored, or null until something sets it.
     */
    @Nullable
    public com.lzy.imagepicker.bean.ImageItem getItem() {
        return mItem;
    }



    public abstract void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter);
    @Nullable
    public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter getPresenter() {
        return mPresenter;
    }


    // variables and views

        @Bindable
        public com.lzy.imagepicker.bean.ImageItem mItem;

        /**
         * Public and not final; written by setPresenter and read when a tap arrives.
         */
        @Bindable
        public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter mPresenter;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivImg;

    /**
     * Uses the default component; with attachToRoot true the new hierarchy is added to root.
     */
    @NonNull
    public static ItemImage64Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attaches nothing, so no parent layout params apply to the new
     * root.
     */
    @NonNull
    public static ItemImage64Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to a view that already exists instead of inflating a new one.
     */
    @NonNull
    public static ItemImage64Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    //deprecated
    @NonNull
    @Deprecated
    public static ItemImage64Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Every inflate path ends here with the layout id fixed to item_image_64, and the result
        // is cast to this type.
        return (ItemImage64Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_64, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemImage64Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemImage64Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_64, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemImage64Binding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Looks up the binding for item_image_64 on the given view and casts it.
        return (ItemImage64Binding)bind(component, view, R.layout.item_image_64);
    }
}
