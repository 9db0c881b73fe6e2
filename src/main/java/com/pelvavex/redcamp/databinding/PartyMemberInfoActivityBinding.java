/*
 * Declares the binding for the party-member info activity layout: three text views, a title bar
 * and a bindable PartyMemberInfoViewModel whose setter is left to a subclass. The inflate and bind
 * overloads without a component use the library's default component. All of them end in
 * inflateInternal or bind for the party_member_info_activity layout.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberInfoViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class PartyMemberInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView partyMemberInfoBirthDayTv;

  @NonNull
  public final TextView partyMemberInfoRuDangTv;

  @NonNull
  public final TextView partyMemberInfoSexTv;

  @NonNull
  public final CommonTitleBar partyMemberInfoTitle;

  /**
   * Holds the view model assigned by the subclass setter; getVm returns it, and it is null until
   * set.
   */
  @Bindable
  public PartyMemberInfoViewModel mVm;

  public PartyMemberInfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView partyMemberInfoBirthDayTv, TextView partyMemberInfoRuDangTv,
      TextView partyMemberInfoSexTv, CommonTitleBar partyMemberInfoTitle) {
    // No included layout is registered, so the constructor only stores the four views.
    super(_bindingComponent, _root, _localFieldCount);
    this.partyMemberInfoBirthDayTv = partyMemberInfoBirthDayTv;
    this.partyMemberInfoRuDangTv = partyMemberInfoRuDangTv;
    this.partyMemberInfoSexTv = partyMemberInfoSexTv;
    this.partyMemberInfoTitle = partyMemberInfoTitle;
  }

  public abstract void setVm(@Nullable PartyMemberInfoViewModel vm);

  @Nullable
  public PartyMemberInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns an unattached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartyMemberInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<PartyMemberInfoActivityBinding>inflateInternal(inflater, com.pelvavex.redcamp.R.layout.party_member_info_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartyMemberInfoActivityBinding>inflateInternal(inflater, com.pelvavex.redcamp.R.layout.party_member_info_activity, null, false, component);
  }

  @Deprecated
  public static PartyMemberInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (PartyMemberInfoActivityBinding)bind(component, view, com.pelvavex.redcamp.R.layout.party_member_info_activity);
  }
}
