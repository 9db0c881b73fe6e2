/*
 * Abstract binding for the item_kc_list_erji_tab layout, exposing its single LinearLayout and two
 * bindable variables: a KcSecondTabItemWrapper item and a click presenter. Subclasses implement
 * the setters, which write mItem and mPresenter, and the getters return those fields. Instances
 * come from the static inflate and bind methods: they add the default component when none is
 * given, then hand R.layout.item_kc_list_erji_tab to inflateInternal or bind and cast the result
 * to this type.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public abstract class ItemKcListErjiTabBinding extends ViewDataBinding {


    /**
     * Receives the tab container already found in the inflated hierarchy and passes the local
     * field count straight on.
     */
    public ItemKcListErjiTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemKcEjTabLl
) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.itemKcEjTabLl = itemKcEjTabLl;
    }





    /**
     * The implementation stores the wrapper and requests a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable com.pelvavex.redcamp.view.kecheng.viewmodel.KcSecondTabItemWrapper Item);
    /**
     * Returns mItem as last written, or null before any write.
     */
    @Nullable
    public com.pelvavex.redcamp.view.kecheng.viewmodel.KcSecondTabItemWrapper getItem() {
        return mItem;
    }


    /**
     * The implementation stores the presenter that later receives clicks; null is accepted.
     */
    public abstract void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter);
    @Nullable
    public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    // variables and views

        @Bindable
        public com.pelvavex.redcamp.view.kecheng.viewmodel.KcSecondTabItemWrapper mItem;

        /**
         * Public and not final; the subclass's setPresenter writes it.
         */
        @Bindable
        public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter mPresenter;
    /**
     * The layout's tab container, set once in the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.LinearLayout itemKcEjTabLl;

    /**
     * Supplies the default component; attachToRoot decides whether the new hierarchy is added to
     * root.
     */
    @NonNull
    public static ItemKcListErjiTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attaches nothing.
     */
    @NonNull
    public static ItemKcListErjiTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to an existing view instead of inflating a new one.
     */
    @NonNull
    public static ItemKcListErjiTabBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    //deprecated
    @NonNull
    @Deprecated
    public static ItemKcListErjiTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Every inflate path ends here, with the layout id fixed to item_kc_list_erji_tab and the
        // result cast to this type.
        return (ItemKcListErjiTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_kc_list_erji_tab, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemKcListErjiTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemKcListErjiTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_kc_list_erji_tab, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemKcListErjiTabBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Looks up the item_kc_list_erji_tab binding on the given view and casts it to this type.
        return (ItemKcListErjiTabBinding)bind(component, view, R.layout.item_kc_list_erji_tab);
    }
}
