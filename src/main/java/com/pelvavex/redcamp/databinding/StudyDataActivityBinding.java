/*
 * Declares the study-data layout's binding. It exposes a refresh header, a RecyclerView, a
 * SmartRefreshLayout and a CommonTitleBar, plus two bindable slots: a LoadingInterface and a
 * StudyDataViewModel. A subclass supplies the setters for both slots, while the getters return the
 * stored fields. The static factories inflate or bind R.layout.study_data_activity, and the forms
 * without a component fall back to DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.studydata.viewmodel.StudyDataViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The view fields are final and set once in the constructor from the views that the subclass maps.
 */
public abstract class StudyDataActivityBinding extends ViewDataBinding {
    @NonNull
    public final MaterialHeader header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final CommonTitleBar studyDataTb;

    /**
     * mRefresh and mVm are written only through the abstract setters, which decide whether a
     * rebind follows.
     */
    @Bindable
    public LoadingInterface mRefresh;
    @Bindable
    public StudyDataViewModel mVm;

    public StudyDataActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialHeader header
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , CommonTitleBar studyDataTb
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.studyDataTb = studyDataTb;
    }
    /**
     * The refresh handler set here is handed on by the subclass to whatever uses it, so setting it
     * changes no view in this class directly.
     */
    public abstract void setRefresh(@Nullable LoadingInterface refresh);
    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    public abstract void setVm(@Nullable StudyDataViewModel vm);
    @Nullable
    public StudyDataViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static StudyDataActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload, passing DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StudyDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StudyDataActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StudyDataActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding; the view is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<StudyDataActivityBinding>inflateInternal(inflater, R.layout.study_data_activity, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static StudyDataActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root itself.
        return ViewDataBinding.<StudyDataActivityBinding>inflateInternal(inflater, R.layout.study_data_activity, null, false, component);
    }
    @NonNull
    @Deprecated
    public static StudyDataActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from study_data_activity.
        return (StudyDataActivityBinding)bind(component, view, R.layout.study_data_activity);
    }
}
