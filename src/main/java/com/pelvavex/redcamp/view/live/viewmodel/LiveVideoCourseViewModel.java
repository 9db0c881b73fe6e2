package com.pelvavex.redcamp.view.live.viewmodel;

import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.LiveDetailEntity;
import com.pelvavex.redcamp.model.data.UserInfoVo;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.utils.tic.core.TICManager;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u001a\u0010\f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u000e0\r2\u0006\u0010\u000f\u001a\u00020\u0010J\u0006\u0010\u0011\u001a\u00020\u0012R\u0017\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\u0013"},
        d2 = {"Lcom/pelvavex/redcamp/view/live/viewmodel/LiveVideoCourseViewModel;", "Lcom/pelvavex/redcamp/viewmodel/BaseViewModel;", "repo", "Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "(Lcom/pelvavex/redcamp/model/repo/GrowRepo;)V", "mLiveDetail", "Landroidx/databinding/ObservableField;", "Lcom/pelvavex/redcamp/model/data/LiveDetailEntity;", "getMLiveDetail", "()Landroidx/databinding/ObservableField;", "getRepo", "()Lcom/pelvavex/redcamp/model/repo/GrowRepo;", "getLiveDetail", "Lio/reactivex/Single;", "Lcom/pelvavex/redcamp/model/data/BaseJson;", "id", "", "setSelfNickAndHeader", "", "app_release"}
)
public final class LiveVideoCourseViewModel extends BaseViewModel {
    @NotNull
    public final GrowRepo repo;
    @NotNull
    public final ObservableField<LiveDetailEntity> mLiveDetail;

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }

    @NotNull
    public final ObservableField<LiveDetailEntity> getMLiveDetail() {
        return this.mLiveDetail;
    }

    @NotNull
    public final Single<BaseJson<LiveDetailEntity>> getLiveDetail(@NotNull String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return this.repo.getLiveDetail(id);
    }

    public final void setSelfNickAndHeader() {
        TICManager ticManager = TICManager.getInstance();
        AccountUtils accountUtils = AccountUtils.INSTANCE;
        UserInfoVo userInfo = accountUtils.getCurrentUserInfoVo();
        String nickName = "";
        if (userInfo != null) {
            String value;
            if ((value = userInfo.getNickName()) != null) {
                nickName = value;
            }
        }

        accountUtils = AccountUtils.INSTANCE;
        userInfo = accountUtils.getCurrentUserInfoVo();
        String headImg = "";
        if (userInfo != null) {
            String value;
            if ((value = userInfo.getHeadImg()) != null) {
                headImg = value;
            }
        }

        ticManager.setSelfProfile(nickName, headImg, new TICManager.TICCallback<Object>() {
            public void onSuccess(@Nullable Object data) {
            }

            public void onError(@Nullable String module, int errCode, @Nullable String errMsg) {
            }
        });
    }

    public LiveVideoCourseViewModel(@NotNull GrowRepo repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repo = repo;
        this.mLiveDetail = new ObservableField<>();
    }
}
