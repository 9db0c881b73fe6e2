/*
 * Declares the views and bindable variables of the item_red_course layout: a cover image, a time
 * text, a title text and a watch-button text. The row is bound to an ItemLiveWrapper and an
 * ItemClickPresenter. Static inflate and bind entry points default to DataBindingUtil's default
 * component and resolve to R.layout.item_red_course. The setters are abstract here, so the
 * implementing class decides what each one refreshes.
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
import com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemRedCourseBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView contentIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView watchBtn;

  /**
   * Row data; getItem returns whatever was last stored, possibly null.
   */
  @Bindable
  public ItemLiveWrapper mItem;

  /**
   * Click receiver for the row; getPresenter returns it as last set, possibly null.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * _localFieldCount, the number of observable fields watched, goes straight to ViewDataBinding;
   * the four views are stored as given.
   */
  public ItemRedCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView contentIv, TextView timeTv, TextView titleTv, TextView watchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentIv = contentIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.watchBtn = watchBtn;
  }

  public abstract void setItem(@Nullable ItemLiveWrapper Item);

  @Nullable
  public ItemLiveWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRedCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ItemRedCourseBinding>inflateInternal(inflater, R.layout.item_red_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so layout_ attributes on the layout's root element do not become
    // layout parameters until the caller adds the view.
    return ViewDataBinding.<ItemRedCourseBinding>inflateInternal(inflater, R.layout.item_red_course, null, false, component);
  }

  @Deprecated
  public static ItemRedCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_red_course; bind finds or creates the
    // binding for that layout.
    return (ItemRedCourseBinding)bind(component, view, R.layout.item_red_course);
  }
}
