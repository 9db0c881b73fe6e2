/*
 * Declares the typed handle for the item_attend_activities layout, with the same item and
 * presenter variables as the item_activities binding but a different set of views. Those views are
 * a QMUIConstraintLayout container and the address, image, state and title views. The view
 * references are fixed in the constructor, and the bindable fields are written only by a concrete
 * subclass's setters. The getters return those fields as they are, null until set. All static
 * inflate and bind overloads resolve to ViewDataBinding's inflateInternal or bind with
 * R.layout.item_attend_activities.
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

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class ItemAttendActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final QMUIConstraintLayout activityCl;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  @Bindable
  public ActivitiesItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The five views arrive already located, and each argument must be passed in the order declared
   * here, since the constructor assigns them by position.
   */
  public ItemAttendActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIConstraintLayout activityCl, TextView addressTv, RoundCornerImageView image,
      TextView stateTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCl = activityCl;
    this.addressTv = addressTv;
    this.image = image;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
  }

  /**
   * Left abstract; getItem below returns mItem as stored, null before any call.
   */
  public abstract void setItem(@Nullable ActivitiesItemWrapper item);

  @Nullable
  public ActivitiesItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemAttendActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout parameters only; with attachToRoot false the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAttendActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttendActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttendActivitiesBinding>inflateInternal(inflater, R.layout.item_attend_activities, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAttendActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply.
    return ViewDataBinding.<ItemAttendActivitiesBinding>inflateInternal(inflater, R.layout.item_attend_activities, null, false, component);
  }

  public static ItemAttendActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttendActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type; a view from another layout fails this cast.
    return (ItemAttendActivitiesBinding)bind(component, view, R.layout.item_attend_activities);
  }
}
