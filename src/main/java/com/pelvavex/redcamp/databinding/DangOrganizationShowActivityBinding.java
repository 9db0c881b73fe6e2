/*
 * Abstract binding for dang_organization_show_activity, holding the title bar, the info title and
 * info content text views, and a view-model variable. The variable's setter is left to the
 * subclass. Inflation goes through ViewDataBinding.inflateInternal with this layout id. The
 * shorter overloads supply DataBindingUtil's default component, and the no-parent overload
 * inflates unattached. bind wraps a view already inflated from the same layout.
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
import com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationShowViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class DangOrganizationShowActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView dangOrganInfoContent;
    @NonNull
    public final TextView dangOrganInfoTitle;
    @NonNull
    public final CommonTitleBar titleBar;
    /**
     * getVm returns this as last assigned; it stays null until setVm or setVariable stores a
     * model.
     */
    @Bindable
    public DangOrganizationShowViewModel mVm;

    /**
     * The three views arrive in the order the subclass pulls them from its bindings array. They
     * are stored once in final fields and never replaced.
     */
    public DangOrganizationShowActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dangOrganInfoContent, TextView dangOrganInfoTitle, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dangOrganInfoContent = dangOrganInfoContent;
        this.dangOrganInfoTitle = dangOrganInfoTitle;
        this.titleBar = titleBar;
    }

    /**
     * DangOrganizationShowActivityBindingImpl only stores the reference; it schedules no rebind.
     */
    public abstract void setVm(@Nullable DangOrganizationShowViewModel vm);

    @Nullable
    public DangOrganizationShowViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static DangOrganizationShowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DangOrganizationShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DangOrganizationShowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root carries no container layout
        // params.
        return ViewDataBinding.<DangOrganizationShowActivityBinding>inflateInternal(inflater, R.layout.dang_organization_show_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DangOrganizationShowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DangOrganizationShowActivityBinding>inflateInternal(inflater, R.layout.dang_organization_show_activity, root, attachToRoot, component);
    }

    public static DangOrganizationShowActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DangOrganizationShowActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding by this layout id, so the view must come from
        // dang_organization_show_activity.
        return (DangOrganizationShowActivityBinding)bind(component, view, R.layout.dang_organization_show_activity);
    }
}
