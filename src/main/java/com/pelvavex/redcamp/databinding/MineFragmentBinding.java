/*
 * Declares the typed view handles and variables for the mine_fragment layout, plus the static
 * entry points that inflate or bind that layout. The view fields are final and set once by the
 * constructor. mPresenter and mVm change only through the abstract setters, whose implementation
 * marks dirty bits and requests a rebind. Every inflate and bind overload ends in the base class's
 * inflateInternal or bind with R.layout.mine_fragment. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.pelvavex.redcamp.databinding;

public abstract class MineFragmentBinding extends androidx.databinding.ViewDataBinding {


    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerCl;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView headerIv;
    // variables
    @androidx.annotation.Nullable
    @androidx.databinding.Bindable
    public com.pelvavex.redcamp.view.base.Presenter mPresenter;
    @androidx.annotation.Nullable
    @androidx.databinding.Bindable
    public com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The view
     * arguments come from the subclass's bindings array in this parameter order.
     */
    public MineFragmentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout headerCl
        , de.hdodenhof.circleimageview.CircleImageView headerIv
        , android.widget.LinearLayout mineColletLl
        , android.widget.TextView mineDanweiTv
        , android.widget.LinearLayout mineSetLl
        , android.widget.LinearLayout mineStudyJiluLl
        , android.widget.LinearLayout mineStudyZuoyeLl
        , android.widget.LinearLayout mineYijianLl
        , android.widget.TextView nameTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerCl = headerCl;
        this.headerIv = headerIv;
        this.mineColletLl = mineColletLl;
        this.mineDanweiTv = mineDanweiTv;
        this.mineSetLl = mineSetLl;
        this.mineStudyJiluLl = mineStudyJiluLl;
        this.mineStudyZuoyeLl = mineStudyZuoyeLl;
        this.mineYijianLl = mineYijianLl;
        this.nameTv = nameTv;
    }

    //getters and setters for values
    @androidx.annotation.Nullable
    public com.pelvavex.redcamp.view.base.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * Abstract so the implementing class can record a dirty bit and request a rebind. Assigning
     * mPresenter directly would skip both steps.
     */
    public abstract void setPresenter(@androidx.annotation.Nullable com.pelvavex.redcamp.view.base.Presenter Presenter);


    /**
     * Setting the view model this way makes the implementing class re-read vm.info and refresh the
     * text views.
     */
    public abstract void setVm(@androidx.annotation.Nullable com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel Vm);
    @androidx.annotation.Nullable
    public com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel getVm() {
        return mVm;
    }

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mineColletLl;
    @androidx.annotation.NonNull
    public final android.widget.TextView mineDanweiTv;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mineSetLl;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mineStudyJiluLl;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mineStudyZuoyeLl;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mineYijianLl;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameTv;

    /**
     * root supplies layout parameters. With attachToRoot true the inflated layout is also added to
     * root, as with LayoutInflater.
     */
    public static MineFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id ties the returned binding to mine_fragment; component is handed on to the
        // binding for its binding adapters.
        return androidx.databinding.ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, com.pelvavex.redcamp.R.layout.mine_fragment, root, attachToRoot, component);
    }
    public static MineFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy.
        return androidx.databinding.ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, com.pelvavex.redcamp.R.layout.mine_fragment, null, false, component);
    }
    public static MineFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The view must be the root of an inflated mine_fragment layout. The cast relies on the
        // base class returning the binding type for that layout id.
        return (MineFragmentBinding)bind(component, view, com.pelvavex.redcamp.R.layout.mine_fragment);
    }
}
