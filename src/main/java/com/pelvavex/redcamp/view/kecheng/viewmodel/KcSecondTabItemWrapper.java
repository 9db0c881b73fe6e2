package com.pelvavex.redcamp.view.kecheng.viewmodel;

import androidx.databinding.ObservableBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * One second-level course tab (item_kc_list_erji_tab): its label, and whether it is the selected
 * tab, which the layout shows by its background and text colour.
 */
public final class KcSecondTabItemWrapper {

    /**
     * The label is fixed when the wrapper is built; only the selection changes afterwards.
     */
    @NotNull
    public final String label;

    @NotNull
    public final ObservableBoolean isSelect;

    public KcSecondTabItemWrapper(@NotNull String label, boolean selected) {
        this.label = label;
        // The selection is changed in place, so selecting another tab never replaces a wrapper in
        // the list.
        this.isSelect = new ObservableBoolean(selected);
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    @NotNull
    public final ObservableBoolean isSelect() {
        return this.isSelect;
    }
}
