/*
 * Holds the GrowRepo passed in and an ObservableInt named checkedType, which data-binding
 * observers can watch for changes.
 */
package com.pelvavex.redcamp.view.homestudy.viewmodel;

import androidx.databinding.ObservableInt;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class HomeStudyViewModel extends BaseViewModel {

    @NotNull
    public final GrowRepo repo;
    @NotNull
    public final ObservableInt checkedType;

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }

    @NotNull
    public final ObservableInt getCheckedType() {
        return this.checkedType;
    }

    public HomeStudyViewModel(@NotNull GrowRepo repo) {
        this.repo = repo;
        // checkedType starts at 0, so observers read 0 until something sets a new value.
        this.checkedType = new ObservableInt(0);
    }
}
