/*
 * Declares the binding for the item_schedule_list layout. It keeps five view references and one
 * bindable ScheduleItemWrapper, and leaves setItem to a concrete subclass that turns the item into
 * view updates. It has no presenter variable, so it carries no click handling. The static inflate
 * and bind overloads all resolve to item_schedule_list and use the default binding component
 * unless one is passed in.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemScheduleListBinding extends ViewDataBinding {

    public ItemScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemScheduleContentTv
        , androidx.constraintlayout.widget.ConstraintLayout itemScheduleListCl
        , android.widget.ImageView itemScheduleTimeIv
        , android.widget.TextView itemScheduleTimeTv
        , android.view.View itemScheduleUpLine
    ) {
        // The views handed over by the subclass are stored in the order given; itemScheduleUpLine
        // is a plain View whose visibility the subclass switches.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemScheduleContentTv = itemScheduleContentTv;
        this.itemScheduleListCl = itemScheduleListCl;
        this.itemScheduleTimeIv = itemScheduleTimeIv;
        this.itemScheduleTimeTv = itemScheduleTimeTv;
        this.itemScheduleUpLine = itemScheduleUpLine;
    }

    // views
    @NonNull
    public final android.widget.TextView itemScheduleContentTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemScheduleListCl;
    @NonNull
    public final android.widget.ImageView itemScheduleTimeIv;
    @NonNull
    public final android.widget.TextView itemScheduleTimeTv;
    @NonNull
    public final android.view.View itemScheduleUpLine;
    // variables
    @Bindable
    public com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper mItem;


    public abstract void setItem(@Nullable com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper Item);

    /**
     * Returns the wrapper last assigned, or null before any assignment.
     */
    @Nullable
    public com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper getItem() {
        return mItem;
    }

    @NonNull
    public static ItemScheduleListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScheduleListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemScheduleListBinding)inflateInternal(inflater, com.pelvavex.redcamp.R.layout.item_schedule_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemScheduleListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the returned root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScheduleListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemScheduleListBinding)inflateInternal(inflater, com.pelvavex.redcamp.R.layout.item_schedule_list, null, false, bindingComponent);
    }

    public static ItemScheduleListBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an item_schedule_list layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScheduleListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemScheduleListBinding)bind(bindingComponent, view, com.pelvavex.redcamp.R.layout.item_schedule_list);
    }
}
