/*
 * Fills one attended-activity item view from an ActivitiesItemWrapper: title, date, address,
 * image, a state label picked by the expired flag, and a count string built from the entity's
 * register count. Clicks on the root layout go to an ItemClickPresenter. Each setter stores its
 * variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and only updates the views they call for. The click listener is attached only
 * on a full rebind, and each click reads the current presenter and item.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Implements the callback Listener interface so the click listener made in the constructor, with
 * this binding and source id 1, can reach _internalCallbackOnClick.
 */
public class ItemAttendActivitiesBindingImpl extends ItemAttendActivitiesBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;
    // click callback for the item root
    @Nullable
    public final android.view.View.OnClickListener mCallback37;

    public ItemAttendActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 7 bound views into slots 0 to 6. With no included layouts and no
        // id-only views, every slot is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemAttendActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once mapBindings has used them to locate the views, which leaves each
        // view's tag free again.
        this.activityCl.setTag(null);
        this.addressTv.setTag(null);
        this.image.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.stateTv.setTag(null);
        this.titleTv.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns it
        // instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback37 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both the 0x5 and 0x4 checks in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 1 is the item and id 2 is the presenter. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed here matches the item id that setVariable accepts, so listeners for
        // property 1 hear about the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to the superclass
        // is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs afterwards sets
            // fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        boolean isExpired = false;
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;
        java.lang.String address = null;
        java.lang.String registCount = null;
        java.lang.String itemState = null;
        java.lang.String image = null;
        com.pelvavex.redcamp.model.data.ActivityInfoEntity itemEntity = null;
        int entityRegisterCount = 0;
        java.lang.String itemTitle = null;

        // 0x5 means the item changed or a full rebind is due. For example, after setItem alone the
        // flags are 0x1: 0x1 & 0x5 is nonzero, so the text is rebound, while 0x1 & 0x4 is zero, so
        // the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves every string null and the count at 0. The views then get
                // empty text, the non-expired label and a count of "0" followed by the suffix.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.entity
                    itemEntity = item.getEntity();
                    // read item.expired
                    isExpired = item.isExpired();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.address
                    address = item.getAddress();
                    // read item.image
                    image = item.getImage();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(isExpired) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // A null entity keeps the count at 0. A register count of 12 becomes "12" directly
                // followed by the fixed suffix.
                if (itemEntity != null) {
                    // read item.entity.registerCount
                    entityRegisterCount = itemEntity.getRegisterCount();
                }


                // read expired ? "已结束" : "已报名"
                itemState = isExpired ? "已结束" : "已报名";


                // read ((item.entity.registerCount) + ("人报名"))
                registCount = ((entityRegisterCount) + ("人报名"));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind. A presenter change needs no reattachment because the
            // callback reads mPresenter at click time.
            this.activityCl.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, address);
            // The same loading drawable is passed for both drawable arguments.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.image, image, getDrawableFromResource(this.image, R.drawable.bg_loading_place), getDrawableFromResource(this.image, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, registCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateTv, itemState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter and item were copied to locals first, so one click uses a single
        // consistent pair. With no presenter set the click does nothing, and a null item is passed
        // on as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): item.expired is false
        flag 4 (0x10L): item.expired is true
    flag mapping end*/
}
