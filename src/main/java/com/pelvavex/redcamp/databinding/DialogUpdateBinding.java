/*
 * Abstract binding for the dialog_update layout, with no data variables. It exposes the close
 * icon, the content container, the tip and title text views and the upgrade button. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, the shorter ones supplying
 * DataBindingUtil's default component. bind attaches to a view already inflated from
 * dialog_update.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public abstract class DialogUpdateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final ConstraintLayout contentCl;
    @NonNull
    public final TextView tipTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final Button upgradeBtn;

    /**
     * Fields are set once here and are final, so the view references stay fixed for the binding's
     * life.
     */
    public DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIv, ConstraintLayout contentCl, TextView tipTv, TextView titleTv, Button upgradeBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.contentCl = contentCl;
        this.tipTv = tipTv;
        this.titleTv = titleTv;
        this.upgradeBtn = upgradeBtn;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
    }

    public static DialogUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id makes ViewDataBinding.bind produce this binding
        // type.
        return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
    }
}
