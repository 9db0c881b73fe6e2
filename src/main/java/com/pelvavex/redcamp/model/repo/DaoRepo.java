/*
 * Thin repository over JiFenDao whose methods hand straight through to the DAO. The two queries
 * and the bulk insert return the DAO's Rx Single, so the caller chooses threads and subscribes.
 * The single-row insert is started here and reports nothing back.
 */
package com.pelvavex.redcamp.model.repo;

import com.pelvavex.redcamp.dao.JiFenDao;
import com.pelvavex.redcamp.helper.extens.RxExtensKt;
import com.pelvavex.redcamp.model.data.JiFenEntity;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DaoRepo {
    @NotNull
    public final JiFenDao jf;

    @NotNull
    public final Single<List<JiFenEntity>> getAllJiFenDataByDate(long dayTime) {
        return this.jf.getAllJiFenDataByDate(dayTime);
    }

    @NotNull
    public final Single<JiFenEntity> getOneDayJiFenByEventId(int eventId, long dayTime) {
        return this.jf.getOneDayJiFenByEventId(eventId, dayTime);
    }

    @NotNull
    public final Single<List<Long>> insertAllWithoutAsync(@NotNull List<JiFenEntity> list) {
        return this.jf.insertAll(list);
    }

    public final void toInsertJiFenEvent(@NotNull JiFenEntity jiFenEntity) {
        // The insert is handed to RxExtensKt.asyncWithoutRes and the method is void, so the caller
        // gets neither the new row id nor any failure.
        RxExtensKt.asyncWithoutRes(this.jf.insert(jiFenEntity));
    }

    public DaoRepo(@NotNull JiFenDao jf) {
        this.jf = jf;
    }

    @NotNull
    public final JiFenDao getJf() {
        return this.jf;
    }
}
