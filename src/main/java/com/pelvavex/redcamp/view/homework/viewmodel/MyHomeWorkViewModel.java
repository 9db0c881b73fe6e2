package com.pelvavex.redcamp.view.homework.viewmodel;

import kotlin.Metadata;

import kotlin.collections.CollectionsKt;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R!\u0010\u0005\u001a\u0012\u0012\u0004\u0012\u00020\u00070\u0006j\b\u0012\u0004\u0012\u00020\u0007`\b\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\r"}, d2 = {"Lcom/pelvavex/redcamp/view/homework/viewmodel/MyHomeWorkViewModel;", "Lcom/pelvavex/redcamp/viewmodel/BaseViewModel;", "repo", "Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "(Lcom/pelvavex/redcamp/model/repo/GrowRepo;)V", "mTabList", "Ljava/util/ArrayList;", "", "Lkotlin/collections/ArrayList;", "getMTabList", "()Ljava/util/ArrayList;", "getRepo", "()Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "app_release"}, k = 1, mv = {1, 1, 15})
public final class MyHomeWorkViewModel extends com.pelvavex.redcamp.viewmodel.BaseViewModel {
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.repo.GrowRepo repo;
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<java.lang.String> mTabList;
    
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.repo.GrowRepo getRepo() {
        return repo;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<java.lang.String> getMTabList() {
        return mTabList;
    }
    
    public MyHomeWorkViewModel(@org.jetbrains.annotations.NotNull()
    com.pelvavex.redcamp.model.repo.GrowRepo repo) {
        super();
        this.repo = repo;
        mTabList = CollectionsKt.arrayListOf(new String[]{"\u5168\u90e8", "\u672a\u63d0\u4ea4",
                "\u5df2\u63d0\u4ea4"});
    }
}
