/*
 * Gives typed access to the views of edit_home_work_activity and holds a bindable
 * EditHomeWorkViewModel and Presenter. The views are a title bar, a TextInputEditText, two
 * RecyclerViews, two TextViews and three containers. Instances come from the inflate and bind
 * factories, which hand the layout id to ViewDataBinding. The abstract setters are left to a
 * concrete subclass. View fields are final and set once in the constructor.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.homework.viewmodel.EditHomeWorkViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class EditHomeWorkActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar editHomeWorkTb;

  @NonNull
  public final TextInputEditText editStudentEt;

  @NonNull
  public final TextView editStudentWorkIvCount;

  @NonNull
  public final RecyclerView editStudentWorkRv;

  @NonNull
  public final TextView editSubmitHomeWorkTv;

  @NonNull
  public final ConstraintLayout editTeacherWorkAllCl;

  @NonNull
  public final RecyclerView editTeacherWorkRv;

  @NonNull
  public final LinearLayout editTeacherWorkZkLl;

  @NonNull
  public final LinearLayout editTeacherWorkAllLl;

  /**
   * getVm reads this field. Code should set it through setVm so the subclass can track the change.
   */
  @Bindable
  public EditHomeWorkViewModel mVm;

  /**
   * May be null, and getPresenter then returns null.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Nine views are passed by position. editStudentWorkIvCount and editSubmitHomeWorkTv are both
   * TextView, so swapping them would still compile but put the wrong view behind each field.
   */
  public EditHomeWorkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar editHomeWorkTb, TextInputEditText editStudentEt,
      TextView editStudentWorkIvCount, RecyclerView editStudentWorkRv, TextView editSubmitHomeWorkTv,
      ConstraintLayout editTeacherWorkAllCl, RecyclerView editTeacherWorkRv,
      LinearLayout editTeacherWorkZkLl, LinearLayout editTeacherWorkAllLl) {
    // The base class reserves its observer slots before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.editHomeWorkTb = editHomeWorkTb;
    this.editStudentEt = editStudentEt;
    this.editStudentWorkIvCount = editStudentWorkIvCount;
    this.editStudentWorkRv = editStudentWorkRv;
    this.editSubmitHomeWorkTv = editSubmitHomeWorkTv;
    this.editTeacherWorkAllCl = editTeacherWorkAllCl;
    this.editTeacherWorkRv = editTeacherWorkRv;
    this.editTeacherWorkZkLl = editTeacherWorkZkLl;
    this.editTeacherWorkAllLl = editTeacherWorkAllLl;
  }

  public abstract void setVm(@Nullable EditHomeWorkViewModel vm);

  @Nullable
  public EditHomeWorkViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static EditHomeWorkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the same path as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditHomeWorkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<EditHomeWorkActivityBinding>inflateInternal(inflater, R.layout.edit_home_work_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EditHomeWorkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditHomeWorkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no container layout parameters.
    return ViewDataBinding.<EditHomeWorkActivityBinding>inflateInternal(inflater, R.layout.edit_home_work_activity, null, false, component);
  }

  public static EditHomeWorkActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditHomeWorkActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from edit_home_work_activity and casts the result to this type.
    return (EditHomeWorkActivityBinding)bind(component, view, R.layout.edit_home_work_activity);
  }
}
