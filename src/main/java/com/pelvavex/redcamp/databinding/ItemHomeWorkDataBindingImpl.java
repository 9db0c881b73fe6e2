/*
 * Binds one homework list row. The item's tjTypeStr and name go into two text views, and the
 * item's status picks the first text's colour and whether the third view is shown. A click on the
 * container is forwarded to the presenter with the current item. Setters store their variable, set
 * a bit in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and updates only the views they cover. Bit 0x1 means the item changed, 0x2 the
 * presenter changed, and 0x4 that everything must be rebound.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;

public class ItemHomeWorkDataBindingImpl extends ItemHomeWorkDataBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the image view is found by id, so mapBindings places it in slot 4; slot 0 is the
        // root container and slots 1 to 3 are the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_home_work_iv, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback109;

    public ItemHomeWorkDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once, filling a 5-slot array that the three-argument
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemHomeWorkDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        this.itemHomeWorkDataCl.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback109 = new OnClickListener(this, 1);
        // Java runs the mDirtyFlags field initializer right after super() returns, so its all-ones
        // value is replaced here by 0x4, and the first executeBindings sets the click listener and
        // all text, colour and visibility values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone makes both blocks of executeBindings run,
                // since 0x4 & 0x5 and 0x4 & 0x4 are both non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidateAll ran after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item and id 2 the presenter; any other id returns false so the caller knows
        // this layout has no such variable.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDataItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDataItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so the next pass rereads name, type string and
            // status.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so changing only the presenter
            // updates no view; the click handler reads mPresenter at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this always returns
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a setter running during this pass sets its bit for
            // the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDataItemWrapper item = mItem;
        int showItem = 0;
        int itemStatus = 0;
        int itemStatusColor = 0;
        boolean colorFinSTatus = false;
        boolean itemStatusNotZero = false;
        java.lang.String itemTjTypeStr = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves status at 0 and both strings null, so the texts are cleared,
                // the third view is GONE and the first text takes color_ff2020.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.tjTypeStr
                    itemTjTypeStr = item.getTjTypeStr();
                    // read item.status
                    itemStatus = item.getStatus();
                }


                // read item.status == 2
                colorFinSTatus = (itemStatus) == (2);
                // read item.status != 0
                itemStatusNotZero = (itemStatus) != (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(colorFinSTatus) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStatusNotZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.status == 2 ? View.VISIBLE : View.GONE
                showItem = ((colorFinSTatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read item.status != 0 ? @color/color_666666 : @color/color_ff2020
                itemStatusColor = ((itemStatusNotZero) ? (getColorFromResource(mboundView1, R.color.color_666666)) : (getColorFromResource(mboundView1, R.color.color_ff2020)));
        }
        // Only a full invalidation installs the container's click listener; later item or
        // presenter changes keep the listener already set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemHomeWorkDataCl.setOnClickListener(mCallback109);
        }


        // Example: status 2 gives VISIBLE and color_666666, status 1 gives GONE and color_666666,
        // status 0 gives GONE and color_ff2020.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTjTypeStr);
            this.mboundView1.setTextColor(itemStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            this.mboundView3.setVisibility(showItem);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDataItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null presenter drops the click; the item is passed as read at click time, even if it
        // is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
