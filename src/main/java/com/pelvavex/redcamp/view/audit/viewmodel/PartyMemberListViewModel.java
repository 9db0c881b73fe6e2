package com.pelvavex.redcamp.view.audit.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0017\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\f", d2 = {"Lcom/pelvavex/redcamp/view/audit/viewmodel/PartyMemberListViewModel;", "Lcom/pelvavex/redcamp/viewmodel/BaseViewModel;", "repo", "Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "(Lcom/pelvavex/redcamp/model/repo/GrowRepo;)V", "mTabList", "", "", "getMTabList", "()Ljava/util/List;", "getRepo", "()Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "app_release"}, k = 1, mv = {1, 1, 15})
public final class PartyMemberListViewModel extends BaseViewModel {
    @NotNull
    public final List<String> mTabList;
    @NotNull
    public final GrowRepo repo;

    @NotNull
    public final List<String> getMTabList() {
        return this.mTabList;
    }

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }

    public PartyMemberListViewModel(@NotNull GrowRepo repo) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        
        this.repo = repo;
        this.mTabList = CollectionsKt.listOf(new String[]{"待审核", "已审核"});
    }
}
