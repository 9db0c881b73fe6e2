/*
 * Binds the main screen's three bottom tab labels to a view model's checked position and sends
 * their clicks to a presenter. The setters and the observed position each set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads the position once, and restyles or wires only the view groups whose mask matches. Each tab
 * gets its own click listener carrying a source id from 1 to 3. That id comes back through
 * _internalCallbackOnClick and reaches the presenter only if one is set at click time. The
 * constructor ends with invalidateAll so the first pass applies both styling and listeners.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class MainActivityBindingImpl extends MainActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views that have an id but no expression to slots 4 to 7 of the array that
     * mapBindings fills. Slots 0 to 3 hold the root and the three tab TextViews, which the
     * constructor reads by index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottomNavigation, 4);
        sViewsWithIds.put(R.id.line_view, 5);
        sViewsWithIds.put(R.id.debugTV, 6);
        sViewsWithIds.put(R.id.contentFL, 7);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback30;
    /**
     * mCallback30, mCallback31 and mCallback32 carry source ids 1, 2 and 3, and executeBindings
     * sets them on homeTv, secondTv and mineTv in that order.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback32;
    @Nullable
    public final android.view.View.OnClickListener mCallback31;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the four tagged views (0 to 3) plus the four id-only views (4 to 7)
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding registers; only vm.checkedPosition
        // uses one, at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.contentView.setTag(null);
        this.homeTv.setTag(null);
        this.mineTv.setTag(null);
        this.secondTv.setTag(null);
        // Links the root view to this binding so the library can look the binding up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback30 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // Needed so the listeners get attached: only bit 0x8, which invalidateAll sets, enables
        // the listener block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with bit 3 alone. That bit
                // is in both the 0xb styling mask and the 0x8 listener mask, so this one bit
                // drives a full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means a setter or field change has been recorded but not yet applied
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 2 are the same ids setVm and setPresenter pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.main.viewmodel.MainViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.main.viewmodel.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is inside the 0xb mask, so a new view model restyles the tabs but does not
            // rewire the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in neither mask that executeBindings tests, so this rebind changes no
            // view. The click callbacks read mPresenter when a click happens instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one passed to updateRegistration for the checked position. Returning true
        // asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCheckedPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCheckedPosition(androidx.databinding.ObservableInt VmCheckedPosition, int fieldId) {
        // ObservableInt reports value changes with field id 0. Any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.main.viewmodel.MainViewModel vm = mVm;
        androidx.databinding.ObservableInt vmCheckedPosition = null;
        int vmCheckedPositionGetValue = 0;
        boolean vmCheckedPositionInt0 = false;
        boolean vmCheckedPositionInt1 = false;
        boolean vmCheckedPositionInt2 = false;
        android.graphics.drawable.Drawable homeTvDrawableTop = null;
        int homeTvTextColor = 0;
        android.graphics.drawable.Drawable mineTvDrawableTop = null;
        int mineTvTextColor = 0;
        android.graphics.drawable.Drawable secondTvDrawableTop = null;
        int secondTvTextColor = 0;

        // 0xb combines the position change (0x1), a new view model (0x2) and invalidateAll (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.checkedPosition
                    vmCheckedPosition = vm.getCheckedPosition();
                }
                // Runs even when vmCheckedPosition is null, so a replaced or cleared view model
                // stops delivering changes from its old ObservableInt.
                updateRegistration(0, vmCheckedPosition);

                // With no view model or no ObservableInt the value stays 0, so the home tab shows
                // as selected.
                if (vmCheckedPosition != null) {
                    // read vm.checkedPosition.get()
                    vmCheckedPositionGetValue = vmCheckedPosition.get();
                }

                // read vm.checkedPosition.get() == 1
                vmCheckedPositionInt1 = (vmCheckedPositionGetValue) == (1);
                // read vm.checkedPosition.get() == 0
                vmCheckedPositionInt0 = (vmCheckedPositionGetValue) == (0);
                // read vm.checkedPosition.get() == 2
                vmCheckedPositionInt2 = (vmCheckedPositionGetValue) == (2);
            if((dirtyFlags & 0xbL) != 0) {
                if(vmCheckedPositionInt1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmCheckedPositionInt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmCheckedPositionInt2) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read vm.checkedPosition.get() == 1 ? @drawable/icon_task_border_fill : @drawable/icon_task_border
                secondTvDrawableTop = androidx.databinding.ViewDataBinding.getDrawableFromResource(secondTv, vmCheckedPositionInt1 ? R.drawable.icon_task_border_fill : R.drawable.icon_task_border);
                // read vm.checkedPosition.get() == 1 ? @color/color_theme : @color/color_444444
                secondTvTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(secondTv, vmCheckedPositionInt1 ? R.color.color_theme : R.color.color_444444);
                // read vm.checkedPosition.get() == 0 ? @drawable/ic_home_fill : @drawable/icon_home_border
                homeTvDrawableTop = androidx.databinding.ViewDataBinding.getDrawableFromResource(homeTv, vmCheckedPositionInt0 ? R.drawable.ic_home_fill : R.drawable.icon_home_border);
                // read vm.checkedPosition.get() == 0 ? @color/color_theme : @color/color_444444
                homeTvTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(homeTv, vmCheckedPositionInt0 ? R.color.color_theme : R.color.color_444444);
                // read vm.checkedPosition.get() == 2 ? @color/color_theme : @color/color_444444
                mineTvTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(mineTv, vmCheckedPositionInt2 ? R.color.color_theme : R.color.color_444444);
                // read vm.checkedPosition.get() == 2 ? @drawable/ic_user_fill : @drawable/icon_user_border
                mineTvDrawableTop = androidx.databinding.ViewDataBinding.getDrawableFromResource(mineTv, vmCheckedPositionInt2 ? R.drawable.ic_user_fill : R.drawable.icon_user_border);
        }
        // Tested with the same mask as the block above, so the locals written there are always
        // filled before they are applied here.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.homeTv, homeTvDrawableTop);
            this.homeTv.setTextColor(homeTvTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mineTv, mineTvDrawableTop);
            this.mineTv.setTextColor(mineTvTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.secondTv, secondTvDrawableTop);
            this.secondTv.setTextColor(secondTvTextColor);
        }
        // The listener objects are final and never change, so only a full invalidate (bit 0x8)
        // attaches them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.homeTv.setOnClickListener(mCallback30);
            this.mineTv.setOnClickListener(mCallback32);
            this.secondTv.setOnClickListener(mCallback31);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 is homeTv, 2 is secondTv and 3 is mineTv. Every case
        // passes the clicked view to presenter.onClick, so the presenter tells the tabs apart by
        // the view.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



                // mPresenter is read into a local before the null check, so the check and the call
                // use the same reference. A click made while no presenter is set is dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.checkedPosition
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flags 4-15 (0x10L-0x8000L): branches of vm.checkedPosition.get() == 0, 1 and 2
    flag mapping end*/
}
