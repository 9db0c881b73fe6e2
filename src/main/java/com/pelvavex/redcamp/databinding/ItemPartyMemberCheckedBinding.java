/*
 * Declares the binding for the checked party member item layout: the container, the circular
 * header image and the status text view, plus the item and presenter variables. setItem and
 * setPresenter are left abstract for a subclass, which keeps the dirty flags and pushes values
 * into the views. Each inflate overload ends in ViewDataBinding.inflateInternal for
 * R.layout.item_party_member_checked. bind attaches to an existing view of that layout, and both
 * paths cast the result to this type.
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

public abstract class ItemPartyMemberCheckedBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout partyMemberCheckedCl;
    @NonNull
    public final CircleImageView partyMemberCheckedHeaderIv;
    @NonNull
    public final TextView partyMemberCheckedStatus;
    /**
     * Written by the subclass setters and read back by getItem; null until setItem is called, like
     * mPresenter below.
     */
    @Bindable
    public PartyMemberCheckedWrapper mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * The views arrive already cast from the subclass; _localFieldCount sizes the observable slots
     * that ViewDataBinding keeps.
     */
    public ItemPartyMemberCheckedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout partyMemberCheckedCl
        , CircleImageView partyMemberCheckedHeaderIv
        , TextView partyMemberCheckedStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.partyMemberCheckedCl = partyMemberCheckedCl;
        this.partyMemberCheckedHeaderIv = partyMemberCheckedHeaderIv;
        this.partyMemberCheckedStatus = partyMemberCheckedStatus;
    }

    public abstract void setItem(@Nullable PartyMemberCheckedWrapper Item);


    @Nullable
    public PartyMemberCheckedWrapper getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);


    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Uses DataBindingUtil's default component; parent and attach flag go straight to the
     * four-argument form.
     */
    @NonNull
    public static ItemPartyMemberCheckedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPartyMemberCheckedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPartyMemberCheckedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPartyMemberCheckedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_party_member_checked, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemPartyMemberCheckedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPartyMemberCheckedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_party_member_checked, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an already inflated view through the default component; the cast needs the resulting
     * binding to be of this type.
     */
    public static ItemPartyMemberCheckedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPartyMemberCheckedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPartyMemberCheckedBinding)bind(bindingComponent, view, R.layout.item_party_member_checked);
    }
}
