/*
 * Declares the party member list screen's binding: final references to the separator line, the tab
 * indicator, the title bar and the ViewPager, plus a bindable vm slot. The static inflate and bind
 * helpers pass the party_member_list_activity layout id to the data binding library. They cast
 * what it returns to this type, while setVm is left to a subclass.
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
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberListViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PartyMemberListActivityBinding extends ViewDataBinding {
  @NonNull
  public final View partyMemberLine;

  @NonNull
  public final MagicIndicator partyMemberTab;

  @NonNull
  public final CommonTitleBar partyMemberTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the current view model returned by getVm; subclasses assign it through setVm.
   */
  @Bindable
  public PartyMemberListViewModel mVm;

  /**
   * View references are captured once here and never change. _localFieldCount tells the base class
   * how many observables a subclass may register.
   */
  public PartyMemberListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View partyMemberLine, MagicIndicator partyMemberTab, CommonTitleBar partyMemberTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partyMemberLine = partyMemberLine;
    this.partyMemberTab = partyMemberTab;
    this.partyMemberTitle = partyMemberTitle;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable PartyMemberListViewModel vm);

  @Nullable
  public PartyMemberListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PartyMemberListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartyMemberListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under the given parent and casts the binding. attachToRoot has the
    // usual LayoutInflater meaning.
    return ViewDataBinding.<PartyMemberListActivityBinding>inflateInternal(inflater, R.layout.party_member_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PartyMemberListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartyMemberListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<PartyMemberListActivityBinding>inflateInternal(inflater, R.layout.party_member_list_activity, null, false, component);
  }

  public static PartyMemberListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyMemberListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (PartyMemberListActivityBinding)bind(component, view, R.layout.party_member_list_activity);
  }
}
