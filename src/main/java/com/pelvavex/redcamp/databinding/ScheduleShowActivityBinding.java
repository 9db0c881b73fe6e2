/*
 * Declares the base binding for the schedule_show_activity layout. It holds final references to a
 * calendar layout and calendar view, a refreshable RecyclerView, tip and today text views, a title
 * bar and an included data-state layout, plus two bindable variables, a Presenter and a
 * ScheduleShowViewModel. A subclass implements the two setters. The static inflate and bind
 * overloads delegate to ViewDataBinding with this layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ScheduleShowActivityBinding extends ViewDataBinding {

  /**
   * This is the binding of an included layout, not a plain view; the constructor registers it as
   * contained in this binding.
   */
  @NonNull
  public final LayoutDataStateBinding dataNull;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CalendarView scheduleCalendarView;

  @NonNull
  public final LinearLayout scheduleShowTimeTipLl;

  @NonNull
  public final TextView scheduleShowTimeToday;

  @NonNull
  public final TextView scheduleShowTipTv;

  @NonNull
  public final CommonTitleBar scheduleShowTitleBar;

  @NonNull
  public final CalendarLayout studyCalendarLl;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public ScheduleShowViewModel mVm;

  /**
   * The view arguments must match the layout's views in this order; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  public ScheduleShowActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDataStateBinding dataNull, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      CalendarView scheduleCalendarView, LinearLayout scheduleShowTimeTipLl,
      TextView scheduleShowTimeToday, TextView scheduleShowTipTv,
      CommonTitleBar scheduleShowTitleBar, CalendarLayout studyCalendarLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataNull = dataNull;
    // Registers dataNull as a child of this binding, so its pending bindings are run from this
    // binding's passes.
    setContainedBinding(this.dataNull);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scheduleCalendarView = scheduleCalendarView;
    this.scheduleShowTimeTipLl = scheduleShowTimeTipLl;
    this.scheduleShowTimeToday = scheduleShowTimeToday;
    this.scheduleShowTipTv = scheduleShowTipTv;
    this.scheduleShowTitleBar = scheduleShowTitleBar;
    this.studyCalendarLl = studyCalendarLl;
  }

  /**
   * Implementations store presenter in mPresenter and schedule a rebind; getPresenter returns null
   * until one is set.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implementations store vm in mVm; getVm returns null until one is set.
   */
  public abstract void setVm(@Nullable ScheduleShowViewModel vm);

  @Nullable
  public ScheduleShowViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ScheduleShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates R.layout.schedule_show_activity and returns it cast to this binding type.
    return ViewDataBinding.<ScheduleShowActivityBinding>inflateInternal(inflater, R.layout.schedule_show_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ScheduleShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ScheduleShowActivityBinding>inflateInternal(inflater, R.layout.schedule_show_activity, null, false, bindingComponent);
  }

  public static ScheduleShowActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from schedule_show_activity instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleShowActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ScheduleShowActivityBinding)bind(bindingComponent, view, R.layout.schedule_show_activity);
  }
}
