/*
 * Declares the typed handle for the item_activities layout. It holds four view references fixed at
 * construction and two bindable variables, an ActivitiesItemWrapper item and an
 * ItemClickPresenter, whose setters a concrete subclass implements. The getters only read the
 * fields, so they return null before a setter runs. Every static inflate and bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with R.layout.item_activities, and the
 * shorter forms add DataBindingUtil's default component.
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

public abstract class ItemActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final QMUIConstraintLayout activityCl;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final TextView itemActivitiseDateTv;

  @NonNull
  public final TextView titleTv;

  @Bindable
  public ActivitiesItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The view fields are final and set once here; _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  public ItemActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIConstraintLayout activityCl, RoundCornerImageView image, TextView itemActivitiseDateTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCl = activityCl;
    this.image = image;
    this.itemActivitiseDateTv = itemActivitiseDateTv;
    this.titleTv = titleTv;
  }

  /**
   * Left abstract; getItem below returns whatever the subclass stored in mItem.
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
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is returned unattached and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivitiesBinding>inflateInternal(inflater, R.layout.item_activities, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ItemActivitiesBinding>inflateInternal(inflater, R.layout.item_activities, null, false, component);
  }

  public static ItemActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type; a view that does not come from item_activities fails
    // the cast.
    return (ItemActivitiesBinding)bind(component, view, R.layout.item_activities);
  }
}
