/*
 * Abstract binding for the dialog_permission layout, exposing seven views with no data variables.
 * The views are the top and bottom containers, the logo image, the welcome and content text, and
 * the refuse and OK buttons. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * this layout id, using DataBindingUtil's default component when none is given. bind wraps a view
 * already inflated from that layout.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLL;
    @NonNull
    public final TextView contentTV;
    @NonNull
    public final ImageView logoIV;
    @NonNull
    public final Button okBTN;
    @NonNull
    public final Button refuseBTN;
    @NonNull
    public final RelativeLayout topRL;
    @NonNull
    public final TextView welcomeTV;

    /**
     * Parameters follow alphabetical field order, not layout order; the subclass casts each one
     * from its own slot in the bindings array.
     */
    public DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLL, TextView contentTV, ImageView logoIV, Button okBTN, Button refuseBTN, RelativeLayout topRL, TextView welcomeTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLL = bottomLL;
        this.contentTV = contentTV;
        this.logoIV = logoIV;
        this.okBTN = okBTN;
        this.refuseBTN = refuseBTN;
        this.topRL = topRL;
        this.welcomeTV = welcomeTV;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the root take that parent's layout params; with attachToRoot true
        // it is also added to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the dialog root is inflated detached.
        return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
    }

    public static DialogPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding.bind choose this binding; a view from another layout
        // will not match the cast.
        return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission);
    }
}
