/*
 * Declares the to-audit fragment's binding: a RecyclerView, a SmartRefreshLayout and the binding
 * of an included state layout, plus bindable vm and refresh variables. The included binding is
 * linked to this one in the constructor. The static inflate and bind helpers pass the
 * party_member_to_audit_fragment layout id to the data binding library and cast the result. Both
 * setRefresh and setVm are left to a subclass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberToAuditViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PartyMemberToAuditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Loading callback exposed through getRefresh; subclasses assign it in setRefresh.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public PartyMemberToAuditViewModel mVm;

  /**
   * _localFieldCount is how many observables a subclass may register with the base class.
   */
  public PartyMemberToAuditFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Links the included layout's binding to this binding as its container, right after the
    // reference is stored.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable PartyMemberToAuditViewModel vm);

  @Nullable
  public PartyMemberToAuditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PartyMemberToAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartyMemberToAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartyMemberToAuditFragmentBinding>inflateInternal(inflater, R.layout.party_member_to_audit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PartyMemberToAuditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartyMemberToAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the root view itself.
    return ViewDataBinding.<PartyMemberToAuditFragmentBinding>inflateInternal(inflater, R.layout.party_member_to_audit_fragment, null, false, component);
  }

  public static PartyMemberToAuditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyMemberToAuditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (PartyMemberToAuditFragmentBinding)bind(component, view, R.layout.party_member_to_audit_fragment);
  }
}
