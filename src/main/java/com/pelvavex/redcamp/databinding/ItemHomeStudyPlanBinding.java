/*
 * Exposes the four views of the item_home_study_plan layout (container, circular progress view,
 * image and time text) together with a bindable study-plan item and a click presenter. Callers get
 * an instance through one of the inflate overloads or bind. Each of these ends in the library's
 * inflateInternal or bind with R.layout.item_home_study_plan, and the result is cast to this type.
 * setItem and setPresenter are abstract, so a concrete subclass decides how the two variables
 * reach the views, and the getters only return the stored fields.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.home.viewmodel.HomeStudyPlanItemWrapper;
import com.pelvavex.redcamp.view.widget.CircularProgressView;

@SuppressWarnings("unused")
public abstract class ItemHomeStudyPlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemHomeStudyPlanCl;

  @NonNull
  public final CircularProgressView itemHomeStudyPlanCpb;

  @NonNull
  public final ImageView itemHomeStudyPlanIv;

  @NonNull
  public final TextView itemHomeStudyPlanTime;

  @Bindable
  public HomeStudyPlanItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * Receives views already located in the inflated layout and keeps them in the final fields; the
   * binding component, root and local field count go unchanged to ViewDataBinding.
   */
  public ItemHomeStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemHomeStudyPlanCl, CircularProgressView itemHomeStudyPlanCpb,
      ImageView itemHomeStudyPlanIv, TextView itemHomeStudyPlanTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeStudyPlanCl = itemHomeStudyPlanCl;
    this.itemHomeStudyPlanCpb = itemHomeStudyPlanCpb;
    this.itemHomeStudyPlanIv = itemHomeStudyPlanIv;
    this.itemHomeStudyPlanTime = itemHomeStudyPlanTime;
  }

  public abstract void setItem(@Nullable HomeStudyPlanItemWrapper item);

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public HomeStudyPlanItemWrapper getItem() {
    return mItem;
  }

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemHomeStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component from DataBindingUtil and forwards to the
    // four-argument overload, which names item_home_study_plan.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the two-argument overload inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHomeStudyPlanBinding>inflateInternal(inflater, R.layout.item_home_study_plan, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemHomeStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHomeStudyPlanBinding>inflateInternal(inflater, R.layout.item_home_study_plan, root, attachToRoot, bindingComponent);
  }

  public static ItemHomeStudyPlanBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads, and leaves the cast to the
    // two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeStudyPlanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemHomeStudyPlanBinding)bind(bindingComponent, view, R.layout.item_home_study_plan);
  }
}
