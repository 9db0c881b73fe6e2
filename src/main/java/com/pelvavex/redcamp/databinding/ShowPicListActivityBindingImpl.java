/*
 * Binds a picture-list layout to a view model and a presenter. The model's observable boolean
 * shows or hides a delete icon, its observable string fills a title text, and clicks on the icon
 * go to the presenter. The setters and the observable-field callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, then writes to a view only when the bits it took cover that view. The lock guards
 * mDirtyFlags, which the change callbacks and the binding pass share.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ShowPicListActivityBindingImpl extends ShowPicListActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The pager has no bound expression, so it is found by its id and stored at index 3 of the
        // bindings array that the second constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback98;

    public ShowPicListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 4-slot array (indices 0 to 3), and the next
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ShowPicListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 local fields matches the two observables registered as slots 0 and 1 in
        // executeBindings; slots 2, 1 and 3 become the icon, the title and the pager.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.lzy.imagepicker.view.ViewPagerFixed) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The markers used to locate views while mapping are cleared once each view has been
        // captured.
        this.mboundView0.setTag(null);
        this.showPicTitleDelIv.setTag(null);
        this.showPicTitleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // This starts the first pass with flag 0x10 set, which attaches the click listener and
        // evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing leaves only flag 0x10. That bit is in every mask
                // executeBindings tests (0x17, 0x15, 0x16, 0x10), so this one bit forces a full
                // pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings, including one set by a field change,
            // means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the vm variable and id 2 is the presenter; any other id returns false so the
        // caller knows this layout does not declare it.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.picshow.viewmodel.ShowPicListViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.picshow.viewmodel.ShowPicListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x4 is part of masks 0x15 and 0x16, so swapping the model recomputes both the
            // icon visibility and the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x8 appears in no mask in executeBindings, so setting the presenter changes no
            // view; the click callback reads mPresenter only when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots given to updateRegistration: slot 0 holds picIsCanDel
        // and slot 1 holds picCountStr.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPicIsCanDel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmPicCountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPicIsCanDel(androidx.databinding.ObservableBoolean VmPicIsCanDel, int fieldId) {
        // Field id 0 is the catch-all id an observable reports when its whole value is set.
        // Returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPicCountStr(androidx.databinding.ObservableField<java.lang.String> VmPicCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change that lands during
            // the pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.picshow.viewmodel.ShowPicListViewModel vm = mVm;
        // read vm.picIsCanDel.get() ? View.VISIBLE : View.GONE
        int vmPicIsCanDelVmPicIsCanDelGetViewVISIBLEViewGONE = 0;
        // read vm.picCountStr.get()
        java.lang.String vmPicCountStrGet = null;
        // Mask 0x17 covers the flags for picIsCanDel, picCountStr, vm and full invalidation; any
        // of them means the model must be read.
        if ((dirtyFlags & 0x17L) != 0) {


            // Mask 0x15 is picIsCanDel (0x1), vm (0x4) and full (0x10). For example, if only the
            // title changed, dirtyFlags is 0x2, 0x2 & 0x15 is 0, and the visibility work is
            // skipped.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read vm.picIsCanDel
                    androidx.databinding.ObservableBoolean vmPicIsCanDel = null;
                    // read vm.picIsCanDel.get()
                    boolean vmPicIsCanDelGet = false;



                    // With a null model the observable stays null, the boolean stays false, and
                    // the icon ends up GONE.
                    if (vm != null) {
                        // read vm.picIsCanDel
                        vmPicIsCanDel = vm.getPicIsCanDel();
                    }
                    // This moves the slot-0 listener onto the current observable and drops the
                    // listener on the previous one; passing null only unregisters.
                    updateRegistration(0, vmPicIsCanDel);


                    if (vmPicIsCanDel != null) {
                        // read vm.picIsCanDel.get()
                        vmPicIsCanDelGet = vmPicIsCanDel.get();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(vmPicIsCanDelGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.picIsCanDel.get() ? View.VISIBLE : View.GONE
                    vmPicIsCanDelVmPicIsCanDelGetViewVISIBLEViewGONE = ((vmPicIsCanDelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x16 is picCountStr (0x2), vm (0x4) and full (0x10).
            if ((dirtyFlags & 0x16L) != 0) {

                    // read vm.picCountStr
                    androidx.databinding.ObservableField<java.lang.String> vmPicCountStr = null;



                    if (vm != null) {
                        // read vm.picCountStr
                        vmPicCountStr = vm.getPicCountStr();
                    }
                    // Slot 1 is re-pointed the same way, so a new model's string field is observed
                    // from now on.
                    updateRegistration(1, vmPicCountStr);


                    if (vmPicCountStr != null) {
                        // read vm.picCountStr.get()
                        vmPicCountStrGet = vmPicCountStr.get();
                    }
            }
        }
        // Flag 0x10 is set only by invalidateAll, so the listener is attached on full
        // invalidations and never on ordinary field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.showPicTitleDelIv.setOnClickListener(mCallback98);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // This gets VISIBLE only when the boolean read above is true, and GONE otherwise.
            this.showPicTitleDelIv.setVisibility(vmPicIsCanDelVmPicIsCanDelGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // When the model or its field is null, null text is written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showPicTitleTv, vmPicCountStrGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read into a local once, so a concurrent setPresenter cannot change it
        // between the null check and the call.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // sourceId is not consulted because the icon's listener is the only callback routed
            // here.
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.picIsCanDel
        flag 1 (0x2L): vm.picCountStr
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.picIsCanDel.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.picIsCanDel.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
