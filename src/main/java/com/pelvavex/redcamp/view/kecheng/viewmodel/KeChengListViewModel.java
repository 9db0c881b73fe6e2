package com.pelvavex.redcamp.view.kecheng.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.KeChengTabEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\f\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\t0\u000f0\u000e0\rR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0017\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\u0010"},
        d2 = {"Lcom/pelvavex/redcamp/view/kecheng/viewmodel/KeChengListViewModel;", "Lcom/pelvavex/redcamp/viewmodel/BaseViewModel;", "repo", "Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "(Lcom/pelvavex/redcamp/model/repo/GrowRepo;)V", "getRepo", "()Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "tabList", "", "Lcom/pelvavex/redcamp/model/data/KeChengTabEntity;", "getTabList", "()Ljava/util/List;", "getKcTabList", "Lio/reactivex/Single;", "Lcom/pelvavex/redcamp/model/data/BaseJson;", "", "app_release"}
)
public final class KeChengListViewModel extends BaseViewModel {
    @NotNull
    public final GrowRepo repo;
    @NotNull
    public final List<KeChengTabEntity> tabList;

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }

    @NotNull
    public final List<KeChengTabEntity> getTabList() {
        return this.tabList;
    }

    @NotNull
    public final Single<BaseJson<List<KeChengTabEntity>>> getKcTabList() {
        return this.repo.getKcTabList();
    }

    public KeChengListViewModel(@NotNull GrowRepo repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repo = repo;
        this.tabList = new ObservableArrayList<>();
    }
}
