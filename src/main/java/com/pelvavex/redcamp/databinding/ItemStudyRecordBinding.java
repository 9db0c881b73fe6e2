/*
 * Declares the binding type for the item_study_record layout, exposing five views: a check box, a
 * rounded content image, a RelativeLayout and two text views. It also carries a bindable record
 * item and presenter, whose setters a subclass must supply. The static inflate and bind overloads
 * without a component use DataBindingUtil's default component and hand off to ViewDataBinding with
 * this layout's id.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemStudyRecordBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the views mapped out of the
   * layout.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RoundCornerImageView contentIv;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView titleTv;

  /**
   * This field is read by getItem. Assigning it directly skips the subclass setter's rebind.
   */
  @Bindable
  public RecordItemWrapper mItem;

  /**
   * The presenter is held for click handling and is returned by getPresenter.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The argument order fixes which mapped view lands in which field, so a subclass must pass the
   * views in exactly this sequence.
   */
  public ItemStudyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RoundCornerImageView contentIv, RelativeLayout itemRl, TextView progressTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.contentIv = contentIv;
    this.itemRl = itemRl;
    this.progressTv = progressTv;
    this.titleTv = titleTv;
  }

  /**
   * The subclass is expected to mark the item dirty and request a rebind so the views follow the
   * new record.
   */
  public abstract void setItem(@Nullable RecordItemWrapper item);

  @Nullable
  public RecordItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent supplies layout parameters, and the view is attached to it only when attachToRoot
    // is true.
    return (ItemStudyRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_study_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return (ItemStudyRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_study_record, null, false, component);
  }

  public static ItemStudyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudyRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to an existing view inflated from item_study_record rather than inflating
    // a new one.
    return (ItemStudyRecordBinding)bind(component, view, R.layout.item_study_record);
  }
}
