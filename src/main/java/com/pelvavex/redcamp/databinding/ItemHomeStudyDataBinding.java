/*
 * Declares the views and bindable variables of the study-plan row layout. It also offers static
 * factories that either inflate item_home_study_data or bind a view already inflated from it.
 * Subclasses implement setItem and setPresenter to store the value, mark it dirty and refresh the
 * views. The getters return the stored fields.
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

/**
 * Abstract, so a concrete binding supplies the setters and the rebind logic while callers keep
 * working with this type.
 */
public abstract class ItemHomeStudyDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemHomeStudyDataCl;

  @NonNull
  public final CircularProgressView itemHomeStudyDataCpb;

  @NonNull
  public final ImageView itemHomeStudyDataIv;

  @NonNull
  public final TextView itemHomeStudyDataName;

  @NonNull
  public final TextView itemHomeStudyDataTabTv;

  @NonNull
  public final TextView itemHomeStudyDataTime;

  /**
   * Read by the subclass while binding and when a click happens; marked Bindable so changes can be
   * announced through notifyPropertyChanged.
   */
  @Bindable
  public HomeStudyPlanItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The views are found in the inflated tree before this constructor runs; it only stores them.
   */
  public ItemHomeStudyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemHomeStudyDataCl, CircularProgressView itemHomeStudyDataCpb,
      ImageView itemHomeStudyDataIv, TextView itemHomeStudyDataName, TextView itemHomeStudyDataTabTv,
      TextView itemHomeStudyDataTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeStudyDataCl = itemHomeStudyDataCl;
    this.itemHomeStudyDataCpb = itemHomeStudyDataCpb;
    this.itemHomeStudyDataIv = itemHomeStudyDataIv;
    this.itemHomeStudyDataName = itemHomeStudyDataName;
    this.itemHomeStudyDataTabTv = itemHomeStudyDataTabTv;
    this.itemHomeStudyDataTime = itemHomeStudyDataTime;
  }

  public abstract void setItem(@Nullable HomeStudyPlanItemWrapper item);

  @Nullable
  public HomeStudyPlanItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemHomeStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ItemHomeStudyDataBinding>inflateInternal(inflater, R.layout.item_home_study_data, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeStudyDataBinding>inflateInternal(inflater, R.layout.item_home_study_data, root, attachToRoot, component);
  }

  public static ItemHomeStudyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeStudyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_home_study_data; the cast succeeds only for that
    // layout.
    return (ItemHomeStudyDataBinding)bind(component, view, R.layout.item_home_study_data);
  }
}
