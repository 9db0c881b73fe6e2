/*
 * Declares the binding for the party-member audit fragment layout: a recycler view, a refresh
 * layout and the included state layout's binding, plus bindable view-model and loading-callback
 * fields whose setters a subclass supplies. Every static inflate and bind method ends in the
 * library's inflateInternal or bind for the party_member_audit_fragment layout. The default
 * binding component is used unless one is passed.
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

import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PartyMemberAuditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the binding of the included layout_state, held as a child binding rather than as a
   * plain view.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Written by the subclass setter and returned by getVm; it stays null until set.
   */
  @Bindable
  public PartyMemberAuditViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  public PartyMemberAuditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    // The subclass supplies the local-field count, which is how many observable fields it can
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Registers the included binding as a child so it takes part in this binding's passes.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setVm(@Nullable PartyMemberAuditViewModel vm);

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public PartyMemberAuditViewModel getVm() {
    return mVm;
  }

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static PartyMemberAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartyMemberAuditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartyMemberAuditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartyMemberAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with root null, the view comes
    // back unattached.
    return ViewDataBinding.<PartyMemberAuditFragmentBinding>inflateInternal(inflater, com.pelvavex.redcamp.R.layout.party_member_audit_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PartyMemberAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is never attached.
    return ViewDataBinding.<PartyMemberAuditFragmentBinding>inflateInternal(inflater, com.pelvavex.redcamp.R.layout.party_member_audit_fragment, null, false, component);
  }

  @Deprecated
  public static PartyMemberAuditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (PartyMemberAuditFragmentBinding)bind(component, view, com.pelvavex.redcamp.R.layout.party_member_audit_fragment);
  }
}
