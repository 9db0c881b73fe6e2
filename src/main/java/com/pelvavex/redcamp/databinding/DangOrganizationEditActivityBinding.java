/*
 * Abstract binding for the dang_organization_edit_activity layout. It holds the title bar view and
 * the view-model variable mVm, and leaves setVm to the concrete subclass, which also schedules the
 * rebind. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id. The
 * shorter overloads fill in DataBindingUtil's default component, and bind attaches to a view
 * already inflated from the same layout.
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
import com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationEditViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class DangOrganizationEditActivityBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;
    /**
     * getVm returns this field as last assigned by setVm or setVariable. It stays null until a
     * view model is set.
     */
    @Bindable
    public DangOrganizationEditViewModel mVm;

    public DangOrganizationEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    /**
     * The implementation stores the model and marks it dirty, so the text field is re-read from
     * the new model on the next binding pass.
     */
    public abstract void setVm(@Nullable DangOrganizationEditViewModel vm);

    @Nullable
    public DangOrganizationEditViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static DangOrganizationEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DangOrganizationEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DangOrganizationEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DangOrganizationEditActivityBinding>inflateInternal(inflater, R.layout.dang_organization_edit_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DangOrganizationEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DangOrganizationEditActivityBinding>inflateInternal(inflater, R.layout.dang_organization_edit_activity, root, attachToRoot, component);
    }

    public static DangOrganizationEditActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DangOrganizationEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding type by this layout id, so the view must come
        // from dang_organization_edit_activity for the cast to hold.
        return (DangOrganizationEditActivityBinding)bind(component, view, R.layout.dang_organization_edit_activity);
    }
}
