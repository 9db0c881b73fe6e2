/*
 * Binds the study record screen's layout to typed view fields and to three bindable variables: a
 * presenter, a refresh callback and a view model. Callers get an instance from inflate or bind,
 * which resolve it for R.layout.study_record_activity through ViewDataBinding. They then pass the
 * variables to the abstract setters, and the subclass stores them, marks them dirty and schedules
 * a rebind. The included state layout is kept as its own binding and registered as contained, so
 * its changes reach this binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.mine.viewmodel.StudyRecordViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StudyRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Bindable variables are written only by the subclass setters. The getters below just return
   * them, so they read null until a setter has run.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public StudyRecordViewModel mVm;

  public StudyRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteTv, MaterialHeader header, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView selectTv, LayoutStateBinding stateLayout,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTv = deleteTv;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectTv = selectTv;
    this.stateLayout = stateLayout;
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable StudyRecordViewModel vm);

  @Nullable
  public StudyRecordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static StudyRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers without a custom component can skip the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudyRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root gets no layout params
    // from a container until the caller adds it to one.
    return ViewDataBinding.<StudyRecordActivityBinding>inflateInternal(inflater, R.layout.study_record_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StudyRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyRecordActivityBinding>inflateInternal(inflater, R.layout.study_record_activity, root, attachToRoot, component);
  }

  public static StudyRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated; the view is expected to come from
    // study_record_activity, whose id is passed for the lookup.
    return (StudyRecordActivityBinding)bind(component, view, R.layout.study_record_activity);
  }
}
