/*
 * Declares the binding for the item_school_course layout. It holds four view references and two
 * bindable variables: a SchoolCourseWrapper for the row data and an ItemClickPresenter. Setting
 * either variable is left to a concrete subclass, and the getters return the stored fields as they
 * are. The static inflate and bind overloads resolve to item_school_course through ViewDataBinding
 * and fall back to the default binding component.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSchoolCourseBinding extends ViewDataBinding {

    public ItemSchoolCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.layout.QMUIConstraintLayout classCl
        , com.pelvavex.redcamp.view.widget.RoundCornerImageView image
        , android.widget.TextView peopleTv
        , android.widget.TextView titleTv
    ) {
        // The view references arrive already located and are stored unchanged, in the order
        // classCl, image, peopleTv, titleTv.
        super(_bindingComponent, _root, _localFieldCount);
        this.classCl = classCl;
        this.image = image;
        this.peopleTv = peopleTv;
        this.titleTv = titleTv;
    }

    // views
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIConstraintLayout classCl;
    @NonNull
    public final com.pelvavex.redcamp.view.widget.RoundCornerImageView image;
    @NonNull
    public final android.widget.TextView peopleTv;
    @NonNull
    public final android.widget.TextView titleTv;
    // variables
    @Bindable
    public com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper mItem;
    @Bindable
    public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter mPresenter;


    public abstract void setItem(@Nullable com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper Item);

    /**
     * Returns the stored course wrapper, which is null until it is assigned.
     */
    @Nullable
    public com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter);

    @Nullable
    public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter getPresenter() {
        // Returns the stored presenter, including null if none was set.
        return mPresenter;
    }

    @NonNull
    public static ItemSchoolCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSchoolCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSchoolCourseBinding)inflateInternal(inflater, com.pelvavex.redcamp.R.layout.item_school_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSchoolCourseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the returned root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSchoolCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSchoolCourseBinding)inflateInternal(inflater, com.pelvavex.redcamp.R.layout.item_school_course, null, false, bindingComponent);
    }

    public static ItemSchoolCourseBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an item_school_course layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSchoolCourseBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemSchoolCourseBinding)bind(bindingComponent, view, com.pelvavex.redcamp.R.layout.item_school_course);
    }
}
