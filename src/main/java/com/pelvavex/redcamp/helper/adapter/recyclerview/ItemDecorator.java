package com.pelvavex.redcamp.helper.adapter.recyclerview;

import androidx.databinding.ViewDataBinding;

/** Called for each row after its item and presenter are bound, to adjust the row further. */
public interface ItemDecorator {
    /**
     * Called after the row's bindings run, so changes made here are not overwritten by that pass.
     */
    void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType);
}
