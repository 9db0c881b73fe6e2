/*
 * Declares the binding type for the item_study_data layout. It exposes a ConstraintLayout and an
 * ImageView along with a bindable item and presenter, and a subclass supplies the two setters. The
 * static inflate and bind overloads without a component fill in DataBindingUtil's default
 * component and then delegate to ViewDataBinding with this layout's id.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.studydata.viewmodel.StudyDataItemWrapper;

public abstract class ItemStudyDataBinding extends ViewDataBinding {
  /**
   * This ConstraintLayout is the container that the subclass makes clickable.
   */
  @NonNull
  public final ConstraintLayout itemStudyDataCl;

  /**
   * This image view is held for callers, and the subclass never writes to it.
   */
  @NonNull
  public final ImageView itemStudyDataIv;

  /**
   * Setting this field directly bypasses setItem's dirty bit, so the name text stays stale until
   * some other rebind.
   */
  @Bindable
  public StudyDataItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The subclass passes 0 for _localFieldCount because this layout watches no observables.
   */
  public ItemStudyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemStudyDataCl, ImageView itemStudyDataIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStudyDataCl = itemStudyDataCl;
    this.itemStudyDataIv = itemStudyDataIv;
  }

  /**
   * The subclass records a dirty bit and requests a rebind, so views update only when the item is
   * changed through this setter.
   */
  public abstract void setItem(@Nullable StudyDataItemWrapper item);

  @Nullable
  public StudyDataItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent supplies layout parameters, and the result is attached to it only when
    // attachToRoot is true.
    return (ItemStudyDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_study_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the root view gets no layout parameters from a
    // container.
    return (ItemStudyDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_study_data, null, false, component);
  }

  public static ItemStudyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudyDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from item_study_data.
    return (ItemStudyDataBinding)bind(component, view, R.layout.item_study_data);
  }
}
