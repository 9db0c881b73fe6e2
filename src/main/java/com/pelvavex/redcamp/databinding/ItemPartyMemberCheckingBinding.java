/*
 * Declares the view handles and the two bindable values, an item wrapper and a click presenter,
 * for the item_party_member_checking row, and leaves setItem and setPresenter to a subclass that
 * updates the views. The static inflate and bind methods are the entry points. The short forms
 * fill in DataBindingUtil's default component and pass to the deprecated overloads, which inflate
 * or bind against this one layout and cast the result.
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
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemPartyMemberCheckingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout partyMemberCheckingCl;

    @NonNull
    public final CircleImageView partyMemberCheckingHeaderIv;

    /**
     * In ItemPartyMemberCheckingBindingImpl this no-pass view comes from layout index 4 and the
     * pass view below from index 3; each is a separate click target.
     */
    @NonNull
    public final TextView partyMemberCheckingNoPass;

    @NonNull
    public final TextView partyMemberCheckingPass;

    /**
     * getItem and getPresenter return these fields directly, and they are null until something
     * assigns them.
     */
    @Bindable
    public PartyMemberCheckedWrapper mItem;

    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ItemPartyMemberCheckingBindingImpl passes 0.
     */
    public ItemPartyMemberCheckingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout partyMemberCheckingCl,
            CircleImageView partyMemberCheckingHeaderIv, TextView partyMemberCheckingNoPass,
            TextView partyMemberCheckingPass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.partyMemberCheckingCl = partyMemberCheckingCl;
        this.partyMemberCheckingHeaderIv = partyMemberCheckingHeaderIv;
        this.partyMemberCheckingNoPass = partyMemberCheckingNoPass;
        this.partyMemberCheckingPass = partyMemberCheckingPass;
    }

    /**
     * In ItemPartyMemberCheckingBindingImpl this stores the value, marks it dirty and schedules a
     * rebind instead of touching views at once.
     */
    public abstract void setItem(@Nullable PartyMemberCheckedWrapper item);

    @Nullable
    public PartyMemberCheckedWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemPartyMemberCheckingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPartyMemberCheckingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPartyMemberCheckingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPartyMemberCheckingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_party_member_checking and returns the binding
        // tied to it, typed by the generic argument.
        return ViewDataBinding.<ItemPartyMemberCheckingBinding>inflateInternal(inflater, R.layout.item_party_member_checking, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPartyMemberCheckingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemPartyMemberCheckingBinding>inflateInternal(inflater, R.layout.item_party_member_checking, null, false, component);
    }

    @Deprecated
    public static ItemPartyMemberCheckingBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view inflated from item_party_member_checking, since the result is cast to
        // this type.
        return (ItemPartyMemberCheckingBinding)bind(component, view, R.layout.item_party_member_checking);
    }
}
