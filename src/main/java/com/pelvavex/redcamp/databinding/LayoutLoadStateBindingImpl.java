/*
 * Builds the concrete binding for layout_load_state and connects a click on loadBTN to the
 * LoadingInterface held in mRefresh. The constructor maps four slots and creates one click
 * callback, then invalidateAll sets flag 0x2, so the first executeBindings attaches that callback.
 * setRefresh stores the handler under flag 0x1, which executeBindings never tests. This works
 * because the click path reads mRefresh only when a click happens, so a newly set handler takes
 * effect without the listener being attached again.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;
import com.pelvavex.redcamp.helper.network.LoadingInterface;

public class LayoutLoadStateBindingImpl extends LayoutLoadStateBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the root load and loadBTN, are missing because mapBindings finds them by
        // their tags, since the binding writes to them.
        sViewsWithIds.put(R.id.loadIV, 2);
        sViewsWithIds.put(R.id.loadTV, 3);
    }
    @Nullable
    public final View.OnClickListener mCallback57;

    public LayoutLoadStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers load, loadBTN, loadIV and loadTV.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutLoadStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.load.setTag(null);
        // loadBTN gets its tag cleared as well, since the tag was only a marker for mapBindings.
        this.loadBTN.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll, because the pending binding pass attaches this
        // listener; 1 is its only source id.
        mCallback57 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set, the one that executeBindings checks before attaching the
                // click listener.
                mDirtyFlags = 0x2L;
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
        // 5 is the id this class also passes to notifyPropertyChanged for refresh; any other id
        // returns false so the caller knows the variable is not handled here.
        if (5 == variableId) {
            setRefresh((LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Flag 0x1 causes no view update, because executeBindings tests only 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Calls the base requestRebind directly, so the work is scheduled, not run in place.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a flag set while the views are
            // updated is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after construction dirtyFlags is 0x2, so the listener is attached; after
            // setRefresh alone it is 0x1, 0x1 & 0x2 is 0, and the listener is left as it was.
            this.loadBTN.setOnClickListener(mCallback57);
        }
    }

    // forwards the retry button click to the bound refresh handler
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once into a local, so the null check and the call use the same handler;
        // with no handler set, a click does nothing.
        LoadingInterface refresh = mRefresh;
        if (refresh != null) {
            refresh.onRefresh();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Refresh
        flag 1 (0x2L): null
    flag mapping end*/
}
