/*
 * Declares the typed view handles and the two bindable variables for the item_my_activities row,
 * plus static factories that inflate or bind that layout. Every factory overload ends in an
 * androidx call (inflateInternal or bind) with this layout id, and DataBindingUtil's default
 * component is used when none is given. The view fields are set once in the constructor and stay
 * fixed. mItem and mPresenter start null and change only through the abstract setters, which
 * ItemMyActivitiesBindingImpl implements by marking the value dirty and requesting a rebind.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class ItemMyActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRelativeLayout contentRL;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The row's data, read by the subclass's binding pass for the title and date and passed on by
   * its click handlers; stays null until setItem is called.
   */
  @Bindable
  public ActivitiesItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The four views must be the ones already found in the inflated root, and are stored as given;
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  public ItemMyActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRelativeLayout contentRL, TextView firstTv, TextView secondTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRL = contentRL;
    this.firstTv = firstTv;
    this.secondTv = secondTv;
    this.titleTv = titleTv;
  }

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
  public static ItemMyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the row and the row is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyActivitiesBinding>inflateInternal(inflater, R.layout.item_my_activities, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is created detached and has no parent to resolve its layout
    // parameters against.
    return ViewDataBinding.<ItemMyActivitiesBinding>inflateInternal(inflater, R.layout.item_my_activities, null, false, component);
  }

  public static ItemMyActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyActivitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_my_activities.
    return (ItemMyActivitiesBinding)bind(component, view, R.layout.item_my_activities);
  }
}
