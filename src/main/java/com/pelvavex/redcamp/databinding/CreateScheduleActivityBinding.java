/*
 * Declares the binding surface for the create-schedule layout: the view model and presenter
 * variables, the two views referenced by id, and static factories that inflate or bind the layout.
 * The setters are abstract, so the concrete subclass decides how a new value marks bindings dirty
 * and triggers a refresh. The getters return the stored fields directly.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

// 创建日程ViewBinding
public abstract class CreateScheduleActivityBinding extends ViewDataBinding {
    @Bindable
    public Presenter mPresenter;
    @Bindable
    public CreateScheduleViewModel mVm;

    /**
     * The local field count goes to the base class, which sizes its observable registrations from
     * it. The two views come from the subclass's mapped bindings array.
     */
    public CreateScheduleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout createScheduleTimeLl, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createScheduleTimeLl = createScheduleTimeLl;
        this.titleBar = titleBar;
    }
    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setVm(@Nullable CreateScheduleViewModel vm);

    @Nullable
    public CreateScheduleViewModel getVm() {
        return mVm;
    }

    /**
     * The non-deprecated factories delegate to the deprecated overloads with DataBindingUtil's
     * default component.
     */
    @NonNull
    public static CreateScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CreateScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CreateScheduleActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreateScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.create_schedule_activity and attaches it to root only
        // when attachToRoot is true.
        return ViewDataBinding.<CreateScheduleActivityBinding>inflateInternal(inflater, R.layout.create_schedule_activity, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CreateScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the caller to attach the root view.
        return ViewDataBinding.<CreateScheduleActivityBinding>inflateInternal(inflater, R.layout.create_schedule_activity, null, false, component);
    }
    @Deprecated
    public static CreateScheduleActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view and casts the result to this type for the
        // create_schedule_activity layout.
        return (CreateScheduleActivityBinding)bind(component, view, R.layout.create_schedule_activity);
    }
    // 日程时间
  @NonNull
  public final android.widget.LinearLayout createScheduleTimeLl;
  // 日程标题栏
  @NonNull
  public final com.pelvavex.redcamp.view.widget.CommonTitleBar titleBar;
}
