/*
 * Loads the item's picUrl into the rounded image view of a homework image row, passing
 * bg_loading_place for both of loadImage's drawable arguments. setItem marks bit 0x2 and requests
 * a rebind, and invalidateAll sets bit 0x4. executeBindings snapshots and clears the bits and
 * reloads the image when either bit is present. The presenter is only stored.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class ItemHomeWorkImageBindingImpl extends ItemHomeWorkImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.pelvavex.redcamp.view.widget.RoundCornerImageView mboundView1;

    public ItemHomeWorkImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array with the root container at 0 and the image at 1;
        // sViewsWithIds is null because no view is looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemHomeWorkImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags, which Java assigns after super() returns, with 0x4;
        // since 0x4 & 0x6 is non-zero, the first pass loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Same variable ids as the row binding, 1 for item and 2 for presenter; other ids return
        // false.
        if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else if (1 == variableId) {
            setItem((com.pelvavex.redcamp.model.data.MyPicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.redcamp.model.data.MyPicBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item uses bit 0x2 here, unlike the row binding's 0x1; the 0x6 mask covers it
            // together with the full-invalidation bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // Only stores the presenter; no dirty bit or rebind request follows, and executeBindings
        // does not read it.
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set by a concurrent setItem survive to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.model.data.MyPicBean item = mItem;
        java.lang.String itemPicUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, itemPicUrl stays null and loadImage is still called with it.
                if (item != null) {
                    // read item.picUrl
                    itemPicUrl = item.getPicUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.mboundView1, itemPicUrl, getDrawableFromResource(mboundView1, R.drawable.bg_loading_place), getDrawableFromResource(mboundView1, R.drawable.bg_loading_place), null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
