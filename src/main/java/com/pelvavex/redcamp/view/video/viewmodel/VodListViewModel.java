/*
 * Holds the state behind a lesson list screen: an observable list of row wrappers, the item
 * currently playing, and an observable total-duration string. getList forwards a class id to the
 * repository and returns its Single unchanged. This class never fills mList or totalDuration
 * itself, so callers must write them after handling the result.
 */
package com.pelvavex.redcamp.view.video.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.LessonEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VodListViewModel extends BaseViewModel {

    @NotNull
    public final GrowRepo repo;

    @NotNull
    public final ObservableArrayList<VodItemWrapper> mList;

    /**
     * Null until setMPlayIngItem is called; nothing here updates the rows' isSelected flags to
     * match it.
     */
    @Nullable
    public VodItemWrapper mPlayIngItem;

    @NotNull
    public final ObservableField<String> totalDuration;

    @NotNull
    public final Single<BaseJson<List<LessonEntity>>> getList(@NotNull String id) {
        // A null id is rejected with an exception before the repository is reached.
        Intrinsics.checkParameterIsNotNull(id, "id");
        return this.repo.getClassList(id);
    }

    @NotNull
    public final GrowRepo getRepo() {
        return repo;
    }

    @NotNull
    public final ObservableArrayList<VodItemWrapper> getMList() {
        return mList;
    }

    @Nullable
    public final VodItemWrapper getMPlayIngItem() {
        return mPlayIngItem;
    }

    @NotNull
    public final ObservableField<String> getTotalDuration() {
        return totalDuration;
    }

    public final void setMPlayIngItem(@Nullable VodItemWrapper mPlayIngItem) {
        this.mPlayIngItem = mPlayIngItem;
    }

    public VodListViewModel(@NotNull GrowRepo repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repo = repo;
        // Starts empty; as an observable list it notifies bound views when rows are added or
        // removed.
        this.mList = new ObservableArrayList<>();
        // Holds null until a caller sets it.
        this.totalDuration = new ObservableField<>();
    }
}
