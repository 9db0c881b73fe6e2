/*
 * Declares the typed binding for the room_success_activity layout. Its final fields expose a copy
 * button and seven text views, and a single bindable variable, vm, holds the RoomSuccessViewModel.
 * The static inflate and bind methods create a binding from the layout or attach one to an already
 * inflated view, using the default binding component unless one is passed. setVm is left to a
 * subclass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel;

public abstract class RoomSuccessActivityBinding extends ViewDataBinding {

    @NonNull
    public final Button copyBtn;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView manTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView roomIdTv;

    @NonNull
    public final TextView textTv;

    @NonNull
    public final TextView urlDesTv;

    @NonNull
    public final TextView urlTv;

    /**
     * Returned by getVm. There is no refresh variable and no included layout here, so the
     * constructor links no contained binding.
     */
    @Bindable
    public RoomSuccessViewModel mVm;

    /**
     * Stores the eight views resolved from the inflated tree. _localFieldCount tells the base
     * class how many observable slots to reserve.
     */
    public RoomSuccessActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button copyBtn, TextView dateTv, TextView manTv, TextView nameTv,
        TextView roomIdTv, TextView textTv, TextView urlDesTv, TextView urlTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyBtn = copyBtn;
        this.dateTv = dateTv;
        this.manTv = manTv;
        this.nameTv = nameTv;
        this.roomIdTv = roomIdTv;
        this.textTv = textTv;
        this.urlDesTv = urlDesTv;
        this.urlTv = urlTv;
    }

    public abstract void setVm(@Nullable RoomSuccessViewModel vm);

    @Nullable
    public RoomSuccessViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static RoomSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's process-wide default component, which is null unless the app set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach, so the caller must add the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RoomSuccessActivityBinding bind(@NonNull View view) {
        // For a view already inflated from room_success_activity; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoomSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added to root. Otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<RoomSuccessActivityBinding>inflateInternal(inflater, R.layout.room_success_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RoomSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false flag mean the root view has no layout parameters until it is
        // added somewhere.
        return ViewDataBinding.<RoomSuccessActivityBinding>inflateInternal(inflater, R.layout.room_success_activity, null, false, component);
    }

    @Deprecated
    public static RoomSuccessActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the room_success_activity layout id and casts the result to this
        // type.
        return (RoomSuccessActivityBinding)bind(component, view, R.layout.room_success_activity);
    }
}
