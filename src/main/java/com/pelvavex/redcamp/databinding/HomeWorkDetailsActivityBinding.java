/*
 * Declares the typed binding for the home_work_details_activity layout. It holds final references
 * to the layout's views, filled once by the constructor, and two bindable variables, a Presenter
 * and a view model, with getters here and abstract setters. The static inflate and bind methods
 * create the binding through ViewDataBinding, using DataBindingUtil's default component when none
 * is given.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public abstract class HomeWorkDetailsActivityBinding extends ViewDataBinding {

    /**
     * Marked Bindable so that changes to it can be reported as property changes; callers read it
     * through getPresenter.
     */
    @Bindable
    public com.pelvavex.redcamp.view.base.Presenter mPresenter;
    @Bindable
    public com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDetailsViewModel mVm;
    /**
     * View references are final and NonNull, and are assigned only in the constructor from the
     * views passed in.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView studentWorkRv;
    @NonNull
    public final android.widget.TextView studentWorkTipTv;
    @NonNull
    public final android.widget.TextView studentWorkToEditTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout teacherWorkAllCl;
    @NonNull
    public final android.widget.TextView teacherWorkContentTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView teacherWorkRv;
    @NonNull
    public final android.widget.TextView teacherWorkTijiaoTv;
    @NonNull
    public final android.widget.TextView teacherWorkTitleTv;
    @NonNull
    public final android.widget.LinearLayout teacherWorkZkLl;
    @NonNull
    public final com.pelvavex.redcamp.view.widget.CommonTitleBar titleBar;
    @NonNull
    public final android.widget.TextView toWriteHomeWorkTv;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable local fields
     * the binding can register; the view arguments are stored in order without checks.
     */
    public HomeWorkDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView studentWorkRv, android.widget.TextView studentWorkTipTv
        , android.widget.TextView studentWorkToEditTv, androidx.constraintlayout.widget.ConstraintLayout teacherWorkAllCl
        , android.widget.TextView teacherWorkContentTv, androidx.recyclerview.widget.RecyclerView teacherWorkRv
        , android.widget.TextView teacherWorkTijiaoTv, android.widget.TextView teacherWorkTitleTv
        , android.widget.LinearLayout teacherWorkZkLl, com.pelvavex.redcamp.view.widget.CommonTitleBar titleBar
        , android.widget.TextView toWriteHomeWorkTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.studentWorkRv = studentWorkRv;
        this.studentWorkTipTv = studentWorkTipTv;
        this.studentWorkToEditTv = studentWorkToEditTv;
        this.teacherWorkAllCl = teacherWorkAllCl;
        this.teacherWorkContentTv = teacherWorkContentTv;
        this.teacherWorkRv = teacherWorkRv;
        this.teacherWorkTijiaoTv = teacherWorkTijiaoTv;
        this.teacherWorkTitleTv = teacherWorkTitleTv;
        this.teacherWorkZkLl = teacherWorkZkLl;
        this.titleBar = titleBar;
        this.toWriteHomeWorkTv = toWriteHomeWorkTv;
    }

    /**
     * Abstract, so the concrete binding decides how storing the presenter schedules work for the
     * next binding pass.
     */
    public abstract void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter);
    @Nullable
    public com.pelvavex.redcamp.view.base.Presenter getPresenter() {
      return mPresenter;
    }

    /**
     * Same contract as setPresenter, applied to the view model stored in mVm.
     */
    public abstract void setVm(@Nullable com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDetailsViewModel Vm);
    @Nullable
    public com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDetailsViewModel getVm() {
      return mVm;
    }

  @NonNull
  public static HomeWorkDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component. With attachToRoot true the inflated view is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeWorkDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static HomeWorkDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the layout id fixes which XML layout is inflated and
    // bound.
    return ViewDataBinding.<HomeWorkDetailsActivityBinding>inflateInternal(inflater, R.layout.home_work_details_activity, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static HomeWorkDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeWorkDetailsActivityBinding>inflateInternal(inflater, R.layout.home_work_details_activity, null, false, component);
  }

  public static HomeWorkDetailsActivityBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HomeWorkDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding runtime which binding to build for the view, and the
    // result is cast to this type.
    return (HomeWorkDetailsActivityBinding)bind(component, view, R.layout.home_work_details_activity);
  }
}
