/*
 * Abstract binding for the item_image layout, exposing a close ImageView and a picture ImageView
 * along with two bindable variables: an ImageItem and a click presenter. Concrete subclasses
 * implement setItem and setPresenter, which write mItem and mPresenter, and the getters return
 * those fields. The static inflate and bind methods supply the default component when none is
 * given, then call inflateInternal or bind with R.layout.item_image and cast the result to this
 * type.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public abstract class ItemImageBinding extends ViewDataBinding {


    /**
     * Stores views that the subclass has already pulled from the inflated hierarchy; the local
     * field count is passed straight to the base class.
     */
    public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivImg
) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.ivClose = ivClose;
                    this.ivImg = ivImg;
    }











    /**
     * The implementation stores the item and requests a rebind; null is allowed.
     */
    public abstract void setItem(@Nullable com.lzy.imagepicker.bean.ImageItem Item);
    /**
     * Returns whatever mItem holds, which is null until it is set.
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
         * Public and not final; setPresenter writes it and tap handling reads it.
         */
        @Bindable
        public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter mPresenter;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivImg;

    /**
     * Fills in the default component; attachToRoot decides whether the new hierarchy joins root.
     */
    @NonNull
    public static ItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and no attaching, so the root's layout params are not taken from a parent.
     */
    @NonNull
    public static ItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that already exists instead of inflating one.
     */
    @NonNull
    public static ItemImageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    //deprecated
    @NonNull
    @Deprecated
    public static ItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // All inflate paths reach this call, with the layout id fixed to item_image.
        return (ItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemImageBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Looks up the item_image binding on the given view and casts it to this type.
        return (ItemImageBinding)bind(component, view, R.layout.item_image);
    }
}
