/*
 * Drives the scan screen's flash button and PC-tip container from three ObservableBoolean fields
 * of ScanViewModel. Each field sits in a registration slot (0 for flash state, 1 for tip
 * visibility, 2 for flash visibility), and a change sets that slot's dirty bit. setVm sets 0x8 and
 * invalidateAll sets 0x10. executeBindings evaluates only the groups whose mask intersects the
 * dirty bits: flash state picks flashTV's drawable and label, flash visibility shows or hides
 * flashTV, tip visibility shows or hides the container in slot 2, and copyTv gets its underline on
 * a full invalidation.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvavex.neixun.R;

public class ScanActivityBindingImpl extends ScanActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding expression go to slots 4 to 7; slots 0 to 3 hold the root
        // and the tagged views written by executeBindings.
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.mZBarView, 5);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.pc_tip_ll, 6);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.linkTV, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView2;

    public ScanActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ScanActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one for each ObservableBoolean observed in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.pelvavex.mini.scanbar.ZXingView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        this.copyTv.setTag(null);
        this.flashTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // A full invalidation ensures the first pass applies the underline and evaluates all three
        // groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in 0x19, 0x1a and 0x1c as well as in its own test, so every view update
                // runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4, the vm variable, is accepted; any other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.scan.viewmodel.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.scan.viewmodel.ScanViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in 0x19, 0x1a and 0x1c, so a new vm re-reads and re-registers all three
            // fields. The underline test checks only 0x10, so a new vm does not reapply it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFlashState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmMPcTipVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmFlashVisibleState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFlashState(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        // Only fieldId 0 counts as a value change, and it returns true to report that change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMPcTipVisible(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlashVisibleState(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a change that arrives mid-pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean vmFlashState = false;
        boolean vmMPcTipVisible = false;
        android.graphics.drawable.Drawable vmFlashStateGetBooleantrueAndroidDrawableDrawabl = null;
        java.lang.String vmFlashStateGetBooleantruevmFlashStateGetBooleantruejavaLangStringBoo = null;
        com.pelvavex.redcamp.view.scan.viewmodel.ScanViewModel vm = mVm;
        int vmFlashStateAndroidVisibilityViewGoneAndroi = 0;
        androidx.databinding.ObservableBoolean vmMPcTipVisible1 = null;
        int vmFlashStateAndroidVisibilityViewVisibleAnd = 0;
        boolean vmFlashVisibleState = false;
        androidx.databinding.ObservableBoolean vmFlashState1 = null;
        androidx.databinding.ObservableBoolean vmFlashVisibleState1 = null;

        // 0x1f covers the five input bits, so any field change, a new vm or a full invalidation
        // enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 means the flash-state bit, the vm bit or a full invalidation.
                if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.flashState
                        vmFlashState1 = vm.getFlashState();
                    }
                    // Registering slot 0 here is what routes a later change of flashState to
                    // onChangeVmFlashState.
                    updateRegistration(0, vmFlashState1);


                    if (vmFlashState1 != null) {
                        // read vm.flashState.get()
                        vmFlashState = vmFlashState1.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmFlashState) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.flashState.get() ? @drawable/ic_flash_on : @drawable/ic_flash_off
                    vmFlashStateGetBooleantrueAndroidDrawableDrawabl = vmFlashState ? getDrawableFromResource(flashTV, com.pelvavex.redcamp.R.drawable.ic_flash_on) : getDrawableFromResource(flashTV, com.pelvavex.redcamp.R.drawable.ic_flash_off);
                    // read vm.flashState.get() ? "\u8f7b\u89e6\u5173\u95ed" : "\u8f7b\u89e6\u7167\u4eae"
                    vmFlashStateGetBooleantruevmFlashStateGetBooleantruejavaLangStringBoo = vmFlashState ? "\u8f7b\u89e6\u5173\u95ed" : "\u8f7b\u89e6\u7167\u4eae";
                }
                    // 0x1a means the tip bit, the vm bit or a full invalidation.
                    if ((dirtyFlags & 0x1aL) != 0) {

                            if (vm != null) {
                                // read vm.mPcTipVisible
                                vmMPcTipVisible1 = vm.getMPcTipVisible();
                            }
                        updateRegistration(1, vmMPcTipVisible1);


                            if (vmMPcTipVisible1 != null) {
                                // read vm.mPcTipVisible.get()
                                vmMPcTipVisible = vmMPcTipVisible1.get();
                            }
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(vmMPcTipVisible) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read vm.mPcTipVisible.get() ? View.VISIBLE : View.GONE
                        vmFlashStateAndroidVisibilityViewGoneAndroi = vmMPcTipVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
                // 0x1c means the flash-visible bit, the vm bit or a full invalidation.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            // read vm.flashVisibleState
                            vmFlashVisibleState1 = vm.getFlashVisibleState();
                        }
                    updateRegistration(2, vmFlashVisibleState1);


                        if (vmFlashVisibleState1 != null) {
                            // read vm.flashVisibleState.get()
                            vmFlashVisibleState = vmFlashVisibleState1.get();
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(vmFlashVisibleState) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read vm.flashVisibleState.get() ? View.VISIBLE : View.GONE
                    vmFlashStateAndroidVisibilityViewVisibleAnd = vmFlashVisibleState ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidation (0x10) applies the underline; setVm and field changes do
            // not pass this test.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setTextViewUnderLine(this.copyTv, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Drawable and text share one mask, so they always update together. For example, a
            // change to flashState sets 0x1: 0x1 & 0x19 is nonzero, so both are rewritten, while
            // the 0x1c and 0x1a tests fail and visibility is untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.flashTV, vmFlashStateGetBooleantrueAndroidDrawableDrawabl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashTV, vmFlashStateGetBooleantruevmFlashStateGetBooleantruejavaLangStringBoo);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // flashTV's visibility is independent of its icon and label and changes only under
            // 0x1c.
            this.flashTV.setVisibility(vmFlashStateAndroidVisibilityViewVisibleAnd);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The container in slot 2 follows mPcTipVisible.
            this.mboundView2.setVisibility(vmFlashStateAndroidVisibilityViewGoneAndroi);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.flashState
        flag 1 (0x2L): vm.mPcTipVisible
        flag 2 (0x4L): vm.flashVisibleState
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.flashVisibleState.get() == false
        flag 6 (0x40L): vm.flashVisibleState.get() == true
        flag 7 (0x80L): vm.flashState.get() == false
        flag 8 (0x100L): vm.flashState.get() == true
        flag 9 (0x200L): vm.mPcTipVisible.get() == false
        flag 10 (0x400L): vm.mPcTipVisible.get() == true
        flag 11 (0x800L): vm.flashState.get() == false
        flag 12 (0x1000L): vm.flashState.get() == true
    flag mapping end*/
}
