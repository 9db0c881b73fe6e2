/*
 * Declares the view references and the bindable item and presenter for the mini course row layout
 * item_mini_course, plus static factories that inflate or bind that layout. Concrete subclasses
 * implement the abstract setters to record which state changed and schedule a rebind, while the
 * getters return whatever was last stored.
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
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemMiniCourseBinding extends ViewDataBinding {

    @Bindable
    public MiniCourseItemWrapper mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    @NonNull
    public final TextView authorTv;
    @NonNull
    public final RoundCornerImageView contentIv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final ConstraintLayout miniCl;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;


    /**
     * The caller supplies the six views in this order; the base class receives only the binding
     * component, the root and the count of observable slots.
     */
    public ItemMiniCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authorTv,
        RoundCornerImageView contentIv, TextView dateTv, ConstraintLayout miniCl, TextView timeTv,
        TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorTv = authorTv;
        this.contentIv = contentIv;
        this.dateTv = dateTv;
        this.miniCl = miniCl;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    public abstract void setItem(@Nullable MiniCourseItemWrapper Item);

    @Nullable
    public MiniCourseItemWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemMiniCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMiniCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_mini_course and attaches it to root only when attachToRoot
        // is true; the cast relies on that layout producing this binding type.
        return (ItemMiniCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_mini_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMiniCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMiniCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, for callers that add the view themselves.
        return (ItemMiniCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_mini_course, null, false, bindingComponent);
    }
    public static ItemMiniCourseBinding bind(@NonNull View view) {
        // Uses the default component to wrap a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMiniCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_mini_course for the cast to succeed.
        return (ItemMiniCourseBinding)bind(bindingComponent, view, R.layout.item_mini_course);
    }
}
