/*
 * Holds the GrowRepo passed in and a fixed list of three tab titles, built once in the
 * constructor.
 */
package com.pelvavex.redcamp.view.homestudy.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class HomeStudySecondViewModel extends BaseViewModel {

    @NotNull
    public final ArrayList<String> mTabList;

    @NotNull
    public final GrowRepo repo;

    @NotNull
    public final ArrayList<String> getMTabList() {
        return this.mTabList;
    }

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }

    public HomeStudySecondViewModel(@NotNull GrowRepo repo) {
        this.repo = repo;
        // The list order fixes each tab's index: 0 is "未完成", 1 is "已完成" and 2 is "已过期". The getter
        // returns this same mutable list.
        this.mTabList = CollectionsKt.arrayListOf(new String[]{"未完成", "已完成", "已过期"});
    }
}
