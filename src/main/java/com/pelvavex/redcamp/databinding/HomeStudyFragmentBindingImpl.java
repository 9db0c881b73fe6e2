/*
 * Binds the home study layout's three top tab TextViews to the view model's checkedType
 * ObservableInt, and binds their clicks to a Presenter. Setting vm or presenter, a change to
 * checkedType, or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and restyles the tabs. The tab whose index equals checkedType
 * (0 px, 1 kc, 2 ks) gets the selected background and black text, and the others get the
 * unselected background and white text. All reads and writes of mDirtyFlags in this class are
 * guarded by synchronizing on this.
 */
package com.pelvavex.redcamp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudyViewModel;
import com.pelvavex.redcamp.view.widget.NoScrollViewPager;

/**
 * Implements OnClickListener.Listener so that the three tab listeners can call back into
 * _internalCallbackOnClick with their source id.
 */
public class HomeStudyFragmentBindingImpl extends HomeStudyFragmentBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ViewPager carries no binding expression, so it is located by id and placed at slot 4
        // of the bindings array. The tabs sit at slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_study_vp, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback59;
    @Nullable
    public final View.OnClickListener mCallback60;
    @Nullable
    public final View.OnClickListener mCallback58;

    public HomeStudyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 is the root LinearLayout, 1 to 3 are the tab TextViews and
        // 4 is the ViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeStudyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, id 0, which executeBindings uses
        // for vm.checkedType.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (NoScrollViewPager) bindings[4]
            );
        // Clearing the tags that mapBindings used leaves the view tags free for other code.
        this.homeStudyTopTabKc.setTag(null);
        this.homeStudyTopTabKs.setTag(null);
        this.homeStudyTopTabPx.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 2);
        // The int passed to each listener is the source id it reports back to
        // _internalCallbackOnClick.
        mCallback60 = new OnClickListener(this, 3);
        mCallback58 = new OnClickListener(this, 1);
        // Runs last so that the listeners already exist when the first full bind attaches them
        // under flag 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is used because 0x8 alone already passes both the 0xb
                // styling mask and the 0x8 listener check.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is vm and id 2 is presenter. Any other id returns false so the caller knows it was
        // not accepted. A value of the wrong type fails at the cast.
        if (4 == variableId) {
            setVm((HomeStudyViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable HomeStudyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // notifyPropertyChanged(4) tells observers of this binding that the bindable vm
            // changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 lies outside both the 0xb and 0x8 masks, so no view is touched. Clicks read
            // mPresenter at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the checkedType registration made by updateRegistration(0, ...)
                // in executeBindings.
                return onChangeVmCheckedType((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCheckedType(ObservableInt VmCheckedType, int fieldId) {
        // ObservableInt.set reports fieldId 0. Returning true makes the base class request a
        // rebind.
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that bits set while this pass
            // runs schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeStudyViewModel vm = mVm;
        int vmCheckedTypeGet = 0;
        boolean vmCheckedTypeInt1 = false;
        boolean vmCheckedTypeInt0 = false;
        boolean vmCheckedTypeInt2 = false;
        Drawable homeStudyTopTabKcBackground = null;
        int homeStudyTopTabKcTextColor = 0;
        Drawable homeStudyTopTabKsBackground = null;
        int homeStudyTopTabKsTextColor = 0;
        Drawable homeStudyTopTabPxBackground = null;
        int homeStudyTopTabPxTextColor = 0;
        ObservableInt vmCheckedType = null;

        // 0xb is 0x1 | 0x2 | 0x8: checkedType changed, vm replaced, or a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.checkedType
                    vmCheckedType = vm.getCheckedType();
                }
                // Moves the observer to the current ObservableInt. With a null vm, the
                // registration is dropped and checkedType reads as 0.
                updateRegistration(0, vmCheckedType);

                // Example: checkedType 2 makes only vmCheckedTypeInt2 true, so ks gets the select
                // drawable and black text, while kc and px get no_select and white. A value such
                // as 5 leaves all three tabs unselected. A null vm gives 0, which selects px.
                if (vmCheckedType != null) {
                    // read vm.checkedType.get()
                    vmCheckedTypeGet = vmCheckedType.get();
                }


                // read vm.checkedType.get() == 1
                vmCheckedTypeInt1 = (vmCheckedTypeGet) == (1);
                // read vm.checkedType.get() == 0
                vmCheckedTypeInt0 = (vmCheckedTypeGet) == (0);
                // read vm.checkedType.get() == 2
                vmCheckedTypeInt2 = (vmCheckedTypeGet) == (2);
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmCheckedTypeInt1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmCheckedTypeInt0) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmCheckedTypeInt2) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read vm.checkedType.get() == 1 ? @drawable/bg_home_study_top_tab_select : @drawable/bg_home_study_top_tab_no_select
                homeStudyTopTabKcBackground = vmCheckedTypeInt1 ? ViewDataBinding.getDrawableFromResource(homeStudyTopTabKc, R.drawable.bg_home_study_top_tab_select) : ViewDataBinding.getDrawableFromResource(homeStudyTopTabKc, R.drawable.bg_home_study_top_tab_no_select);
                // read vm.checkedType.get() == 1 ? @color/color_black : @color/white
                homeStudyTopTabKcTextColor = vmCheckedTypeInt1 ? ViewDataBinding.getColorFromResource(homeStudyTopTabKc, R.color.color_black) : ViewDataBinding.getColorFromResource(homeStudyTopTabKc, R.color.white);
                // read vm.checkedType.get() == 0 ? @color/color_black : @color/white
                homeStudyTopTabPxTextColor = vmCheckedTypeInt0 ? ViewDataBinding.getColorFromResource(homeStudyTopTabPx, R.color.color_black) : ViewDataBinding.getColorFromResource(homeStudyTopTabPx, R.color.white);
                // read vm.checkedType.get() == 0 ? @drawable/bg_home_study_top_tab_select : @drawable/bg_home_study_top_tab_no_select
                homeStudyTopTabPxBackground = vmCheckedTypeInt0 ? ViewDataBinding.getDrawableFromResource(homeStudyTopTabPx, R.drawable.bg_home_study_top_tab_select) : ViewDataBinding.getDrawableFromResource(homeStudyTopTabPx, R.drawable.bg_home_study_top_tab_no_select);
                // read vm.checkedType.get() == 2 ? @color/color_black : @color/white
                homeStudyTopTabKsTextColor = vmCheckedTypeInt2 ? ViewDataBinding.getColorFromResource(homeStudyTopTabKs, R.color.color_black) : ViewDataBinding.getColorFromResource(homeStudyTopTabKs, R.color.white);
                // read vm.checkedType.get() == 2 ? @drawable/bg_home_study_top_tab_select : @drawable/bg_home_study_top_tab_no_select
                homeStudyTopTabKsBackground = vmCheckedTypeInt2 ? ViewDataBinding.getDrawableFromResource(homeStudyTopTabKs, R.drawable.bg_home_study_top_tab_select) : ViewDataBinding.getDrawableFromResource(homeStudyTopTabKs, R.drawable.bg_home_study_top_tab_no_select);
        }
        // Same mask as above, so the views are rewritten only when one of the styling inputs
        // changed.
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapter.setBackground(this.homeStudyTopTabKc, homeStudyTopTabKcBackground);
            this.homeStudyTopTabKc.setTextColor(homeStudyTopTabKcTextColor);
            ViewBindingAdapter.setBackground(this.homeStudyTopTabKs, homeStudyTopTabKsBackground);
            this.homeStudyTopTabKs.setTextColor(homeStudyTopTabKsTextColor);
            ViewBindingAdapter.setBackground(this.homeStudyTopTabPx, homeStudyTopTabPxBackground);
            this.homeStudyTopTabPx.setTextColor(homeStudyTopTabPxTextColor);
        }
        // Listeners are attached only on a full invalidation. They stay on the views across later
        // binds.
        if ((dirtyFlags & 0x8L) != 0) {

            this.homeStudyTopTabKc.setOnClickListener(mCallback59);
            this.homeStudyTopTabKs.setOnClickListener(mCallback60);
            this.homeStudyTopTabPx.setOnClickListener(mCallback58);
        }
    }
    // callback impls; source 1: px tab, 2: kc tab, 3: ks tab
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // All three sources share one branch. The presenter tells the tabs apart by the View it
        // receives.
        switch(sourceId) {
            case 1:
            case 2:
            case 3: {
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // mPresenter is read once into a local. With no presenter set, a click does
                // nothing.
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
        flag 0 (0x1L): vm.checkedType
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
