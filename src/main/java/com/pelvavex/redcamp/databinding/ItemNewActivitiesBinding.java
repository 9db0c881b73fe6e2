/*
 * Declares the typed view handles and bindable variables for the item_new_activities row, plus
 * static factories that inflate or bind that layout. The factories differ only in whether a
 * parent, an attach flag or a component is given; each ends in an androidx call with this layout's
 * id. The five view fields are fixed once the constructor runs. The item and presenter stay null
 * until the abstract setters are called, and ItemNewActivitiesBindingImpl implements those setters
 * by recording a dirty bit and requesting a rebind.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemNewActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final TextView itemActivitiseDateTv;

  @NonNull
  public final ConstraintLayout itemActivityCl;

  @NonNull
  public final TextView itemActivityPeopleNum;

  @NonNull
  public final TextView titleTv;

  /**
   * Source of every value this row shows in the subclass's binding pass: title, time, address,
   * people count, image, button text and the expired styling.
   */
  @Bindable
  public ActivitiesItemWrapper mItem;

  /**
   * Receives row clicks through the subclass's callback; read when a click happens, not while
   * binding.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * Parameters come in field-name order, not layout order; the subclass maps binding slot 0 to
   * itemActivityCl, 1 to image, 2 to titleTv, 3 to itemActivitiseDateTv and 5 to
   * itemActivityPeopleNum.
   */
  public ItemNewActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView image, TextView itemActivitiseDateTv, ConstraintLayout itemActivityCl,
      TextView itemActivityPeopleNum, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.itemActivitiseDateTv = itemActivitiseDateTv;
    this.itemActivityCl = itemActivityCl;
    this.itemActivityPeopleNum = itemActivityPeopleNum;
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
  public static ItemNewActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the row gets root's layout parameters
    // but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewActivitiesBinding>inflateInternal(inflater, R.layout.item_new_activities, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row without a parent, so it starts detached.
    return ViewDataBinding.<ItemNewActivitiesBinding>inflateInternal(inflater, R.layout.item_new_activities, null, false, component);
  }

  public static ItemNewActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewActivitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_new_activities.
    return (ItemNewActivitiesBinding)bind(component, view, R.layout.item_new_activities);
  }
}
