/*
 * Declares the views and bindable variables of the home study screen's binding, plus static ways
 * to obtain one. The inflate overloads inflate the home_study_fragment layout, and bind attaches
 * to a view that already holds that layout. A concrete subclass supplies setPresenter and setVm.
 * The getters here return the stored mPresenter and mVm, which are null until set.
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
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudyViewModel;
import com.pelvavex.redcamp.view.widget.NoScrollViewPager;

public abstract class HomeStudyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView homeStudyTopTabKc;
    @NonNull
    public final TextView homeStudyTopTabKs;
    @NonNull
    public final TextView homeStudyTopTabPx;
    @NonNull
    public final NoScrollViewPager homeStudyVp;
    @Bindable
    public Presenter mPresenter;
    @Bindable
    public HomeStudyViewModel mVm;
    public HomeStudyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView homeStudyTopTabKc, TextView homeStudyTopTabKs, TextView homeStudyTopTabPx,
        NoScrollViewPager homeStudyVp) {
        // _localFieldCount tells the base class how many observed values the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeStudyTopTabKc = homeStudyTopTabKc;
        this.homeStudyTopTabKs = homeStudyTopTabKs;
        this.homeStudyTopTabPx = homeStudyTopTabPx;
        this.homeStudyVp = homeStudyVp;
    }
    public abstract void setPresenter(@Nullable Presenter presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
    public abstract void setVm(@Nullable HomeStudyViewModel vm);
    @Nullable
    public HomeStudyViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static HomeStudyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Overloads without a component argument pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeStudyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeStudyFragmentBinding>inflateInternal(inflater, R.layout.home_study_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static HomeStudyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeStudyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is not added to any
        // view group.
        return ViewDataBinding.<HomeStudyFragmentBinding>inflateInternal(inflater, R.layout.home_study_fragment, null, false, component);
    }
    public static HomeStudyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeStudyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view by the home_study_fragment layout id and casts
        // the result to this type.
        return (HomeStudyFragmentBinding)bind(component, view, R.layout.home_study_fragment);
    }
}
