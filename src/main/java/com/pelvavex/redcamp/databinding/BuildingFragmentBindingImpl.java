/*
 * Binds a layout of a root LinearLayout, two LinearLayout groups and 23 clickable TextViews to a
 * presenter and to the current user's type. The constructor maps the 26 tagged views and builds
 * one click wrapper per TextView. It then calls invalidateAll, which schedules executeBindings.
 * That pass attaches the wrappers on a full invalidation and, whenever the live user changes,
 * shows the group at index 1 only for user type 2 and the group at index 16 for every other type.
 * Every click ends in _internalCallbackOnClick, which passes the clicked view to whatever
 * presenter is held at that moment, and mDirtyFlags under synchronized(this) records what still
 * needs rebinding.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the click wrapper's Listener interface lets each per-view wrapper call back into
 * this binding with its own id.
 */
public class BuildingFragmentBindingImpl extends BuildingFragmentBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds the 26 views only through their binding tags; no
     * view is looked up by id and no included layout is bound.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The three LinearLayouts are held here rather than passed to the superclass; bindings[1] and
     * bindings[16] are the two groups whose visibility executeBindings switches on the user type.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView16;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback128;
    /**
     * There is one wrapper per clickable TextView, and the field suffix minus 110 is the id it
     * carries: mCallback128 carries 18 and is attached to newNineTv.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback116;
    @Nullable
    public final android.view.View.OnClickListener mCallback124;
    @Nullable
    public final android.view.View.OnClickListener mCallback112;
    @Nullable
    public final android.view.View.OnClickListener mCallback120;
    @Nullable
    public final android.view.View.OnClickListener mCallback132;
    @Nullable
    public final android.view.View.OnClickListener mCallback117;
    @Nullable
    public final android.view.View.OnClickListener mCallback129;
    @Nullable
    public final android.view.View.OnClickListener mCallback113;
    @Nullable
    public final android.view.View.OnClickListener mCallback125;
    @Nullable
    public final android.view.View.OnClickListener mCallback133;
    @Nullable
    public final android.view.View.OnClickListener mCallback121;
    @Nullable
    public final android.view.View.OnClickListener mCallback118;
    @Nullable
    public final android.view.View.OnClickListener mCallback126;
    @Nullable
    public final android.view.View.OnClickListener mCallback114;
    @Nullable
    public final android.view.View.OnClickListener mCallback122;
    @Nullable
    public final android.view.View.OnClickListener mCallback130;
    @Nullable
    public final android.view.View.OnClickListener mCallback115;
    @Nullable
    public final android.view.View.OnClickListener mCallback127;
    @Nullable
    public final android.view.View.OnClickListener mCallback111;
    @Nullable
    public final android.view.View.OnClickListener mCallback123;
    @Nullable
    public final android.view.View.OnClickListener mCallback131;
    @Nullable
    public final android.view.View.OnClickListener mCallback119;

    /**
     * Pending work as bits: 0x1 live user changed, 0x4 presenter replaced, 0x8 full invalidation.
     * Starting at -1 marks everything pending until the constructor's invalidateAll narrows it to
     * 0x8. Every read and write of this field happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 26-slot array, indices 0 to 25, which must cover the highest index cast
     * below (25) plus one.
     */
    public BuildingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public BuildingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, giving one observable slot, slot 0, used for the live
        // user. The 23 TextViews follow the superclass's parameter order, not index order, so
        // reordering these casts would bind views to the wrong fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the binding tags left in the layout frees each view's tag once mapping no
        // longer needs it.
        this.eightTv.setTag(null);
        this.elevenTv.setTag(null);
        this.fiveTv.setTag(null);
        this.fourTv.setTag(null);
        this.fourteenTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.newElevenTv.setTag(null);
        this.newFourTv.setTag(null);
        this.newFourteenTv.setTag(null);
        this.newNineTv.setTag(null);
        this.newOneTv.setTag(null);
        this.newSevenTv.setTag(null);
        this.newThirteenTv.setTag(null);
        this.newTwelveTv.setTag(null);
        this.newTwoTv.setTag(null);
        this.nineTv.setTag(null);
        this.oneTv.setTag(null);
        this.sevenTv.setTag(null);
        this.sixTv.setTag(null);
        this.tenTv.setTag(null);
        this.thirteenTv.setTag(null);
        this.threeTv.setTag(null);
        this.twelveTv.setTag(null);
        this.twoTv.setTag(null);
        // Stores this binding on the root view so the library's lookup and bind calls can find it
        // later from that view.
        setRootTag(root);
        // listeners
        mCallback128 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 18);
        // Ids 1 to 23 here must match the case labels in _internalCallbackOnClick; an id without a
        // case would make that click do nothing.
        mCallback116 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 6);
        mCallback124 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 14);
        mCallback112 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback120 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 10);
        mCallback132 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 22);
        mCallback117 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 7);
        mCallback129 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 19);
        mCallback113 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback125 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 15);
        mCallback133 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 23);
        mCallback121 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 11);
        mCallback118 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 8);
        mCallback126 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 16);
        mCallback114 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback122 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 12);
        mCallback130 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 20);
        mCallback115 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback127 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 17);
        mCallback111 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback123 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 13);
        mCallback131 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 21);
        mCallback119 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 9);
        // The first pass runs with flag 0x8, which both attaches the listeners and computes the
        // group visibility.
        invalidateAll();
    }

    /**
     * The flags are replaced with 0x8, not ORed into. That single bit passes both the 0x8 listener
     * check and the 0x9 visibility check in executeBindings, so everything is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * This is true from the moment any change is recorded until executeBindings takes and clears
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 4 is routed to setVm and id 2 to setPresenter. Any other id changes nothing and
     * returns false. A value of the wrong class fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the view model: it marks no flag and requests no rebind, and
     * executeBindings reads no part of mVm.
     */
    public void setVm(@Nullable com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * This marks 0x4 and notifies observers of property 2. No branch in executeBindings tests 0x4,
     * but the click handlers read mPresenter when a click happens, so a new presenter takes effect
     * on the next click without reattaching listeners.
     */
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * This runs when an observed slot reports a change; slot 0 is the live user, and returning
     * true asks for a rebind. Any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountUtilsINSTANCELiveUser((androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountUtilsINSTANCELiveUser(androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo> AccountUtilsINSTANCELiveUser, int fieldId) {
        // A fieldId of 0 means the whole value changed; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only 0x1, so the next pass recomputes both group visibilities and
                    // leaves the listeners (0x8) alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change recorded while this method
        // runs therefore sets fresh flags and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when a branch is skipped. If the live data or its value is null,
        // type1 stays 0, which counts as not 2.
        androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo> AccountUtilsINSTANCELiveUser = null;
        com.pelvavex.redcamp.model.data.UserInfoVo androidxLifecycleLiveDataValue = null;
        int type1 = 0;
        boolean typeNotTwo = false;
        boolean typeIsTwo = false;
        int mboundView1Visibility = 0;
        int mboundView16Visibility = 0;

        // Mask 0x9 covers both a live-user change (0x1) and a full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                    // read AccountUtils.INSTANCE.getLiveUser()
                    AccountUtilsINSTANCELiveUser = com.pelvavex.redcamp.helper.utils.AccountUtils.INSTANCE.getLiveUser();
                    // Puts the LiveData returned by AccountUtils into slot 0, replacing whatever
                    // that slot held before, so later user changes reach onFieldChange with
                    // localFieldId 0.
                    updateLiveDataRegistration(0, AccountUtilsINSTANCELiveUser);


                    if (AccountUtilsINSTANCELiveUser != null) {
                        // read AccountUtils.INSTANCE.getLiveUser().getValue()
                        androidxLifecycleLiveDataValue = AccountUtilsINSTANCELiveUser.getValue();
                    }


                    // Worked case: a user of type 2 makes typeIsTwo true, so bindings[1] becomes
                    // VISIBLE and bindings[16] GONE. Type 1, type 0 or no user at all gives the
                    // reverse, so exactly one of the two groups is visible after each such pass.
                    if (androidxLifecycleLiveDataValue != null) {
                        // read AccountUtils.INSTANCE.getLiveUser().getValue().getType()
                        type1 = androidxLifecycleLiveDataValue.getType();
                    }
                // read (AccountUtils.INSTANCE.getLiveUser().getValue().getType()) != (2)
                typeNotTwo = (type1) != (2);
            // read (AccountUtils.INSTANCE.getLiveUser().getValue().getType()) == (2)
            typeIsTwo = (type1) == (2);
            if((dirtyFlags & 0x9L) != 0) {
                if(typeNotTwo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(typeIsTwo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // type != 2 ? VISIBLE : GONE
            mboundView16Visibility = typeNotTwo ? View.VISIBLE : View.GONE;
            // type == 2 ? VISIBLE : GONE
            mboundView1Visibility = typeIsTwo ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full invalidation, not on user changes. Each wrapper is
        // fixed for the binding's lifetime and looks up the presenter at click time, so it never
        // needs refreshing.
        if ((dirtyFlags & 0x8L) != 0) {

            this.eightTv.setOnClickListener(mCallback118);
            this.elevenTv.setOnClickListener(mCallback121);
            this.fiveTv.setOnClickListener(mCallback115);
            this.fourTv.setOnClickListener(mCallback114);
            this.fourteenTv.setOnClickListener(mCallback124);
            this.newElevenTv.setOnClickListener(mCallback130);
            this.newFourTv.setOnClickListener(mCallback127);
            this.newFourteenTv.setOnClickListener(mCallback133);
            this.newNineTv.setOnClickListener(mCallback128);
            this.newOneTv.setOnClickListener(mCallback125);
            this.newSevenTv.setOnClickListener(mCallback129);
            this.newThirteenTv.setOnClickListener(mCallback132);
            this.newTwelveTv.setOnClickListener(mCallback131);
            this.newTwoTv.setOnClickListener(mCallback126);
            this.nineTv.setOnClickListener(mCallback119);
            this.oneTv.setOnClickListener(mCallback111);
            this.sevenTv.setOnClickListener(mCallback117);
            this.sixTv.setOnClickListener(mCallback116);
            this.tenTv.setOnClickListener(mCallback120);
            this.thirteenTv.setOnClickListener(mCallback123);
            this.threeTv.setOnClickListener(mCallback113);
            this.twelveTv.setOnClickListener(mCallback122);
            this.twoTv.setOnClickListener(mCallback112);
        }
        // Visibility is written only on 0x9 passes; a pass caused only by setPresenter (0x4)
        // touches no view.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView16.setVisibility(mboundView16Visibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the wrapper in the constructor, from 1 to 23, and every case
        // does the same thing. A null mPresenter drops the click, so clicks before setPresenter or
        // after it is set to null have no effect. The view argument is what lets the presenter
        // tell the 23 TextViews apart.
        switch(sourceId) {
            // Id 1 comes from mCallback111, which is attached to oneTv.
            case 1: {
                // Reading the field once into a local means the null check and the call use the
                // same presenter even if setPresenter runs in between.
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from mCallback120, which is attached to tenTv.
            case 10: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 17: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 18 comes from mCallback128, which is attached to newNineTv.
            case 18: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 19: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 20: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 21: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 22: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 23, the last one, comes from mCallback133, which is attached to newFourteenTv.
            case 23: {
                com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
