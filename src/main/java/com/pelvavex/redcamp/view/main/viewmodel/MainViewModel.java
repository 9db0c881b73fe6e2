/*
 * Serves the main screen. It holds an exit flag and a checked position as observables and forwards
 * JiFen record reads and inserts to the DAO repository. The report call goes to the grow
 * repository. exit() turns the flag into a stream that clears the flag after each emission, so the
 * flag must be set to true again for the next exit. refreshJiFenSpKey rebuilds the key strings in
 * Constants from the account that is current when it runs, so after an account change the keys
 * keep the old id until it runs again.
 */
package com.pelvavex.redcamp.view.main.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.pelvavex.redcamp.Constants;
import com.pelvavex.redcamp.helper.extens.RxExtensKt;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.JiFenEntity;
import com.pelvavex.redcamp.model.data.ReportJiFenEntity;
import com.pelvavex.redcamp.model.data.UserInfoVo;
import com.pelvavex.redcamp.model.repo.DaoRepo;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MainViewModel extends BaseViewModel {

    @NotNull
    public final GrowRepo repo;

    /**
     * Every JiFen read and insert method below delegates to this; only toReportJiFen uses repo.
     */
    public final DaoRepo dao;

    /**
     * Set to true to request an exit; exit() puts it back to false after each emission.
     */
    @NotNull
    public final ObservableBoolean exitEvent;

    /**
     * Starts at 0; this class only holds it for binding and never reads it.
     */
    @NotNull
    public final ObservableInt checkedPosition;

    // Emits exit events delayed by 2 seconds and resets the flag afterwards
    public final Flowable<Boolean> exit() {
        return RxExtensKt.async(RxExtensKt.toFlowable(this.exitEvent), 2000L).doOnNext(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                // ObservableBoolean notifies listeners only when its value changes, so this reset
                // lets the next set(true) notify them again.
                exitEvent.set(false);
            }
        });
    }

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }


    @NotNull
    public final ObservableBoolean getExitEvent() {
        return this.exitEvent;
    }

    @NotNull
    public final ObservableInt getCheckedPosition() {
        return this.checkedPosition;
    }

    /**
     * Returns nothing, so the caller gets no insert result, unlike insertAllWithoutAsync, which
     * returns a Single.
     */
    public final void toInsertJiFenEvent( @NotNull JiFenEntity jiFenEntity) {
        this.dao.toInsertJiFenEvent(jiFenEntity);
    }


    @NotNull
    public final Single<JiFenEntity> getOneDayJiFenByEventId(int eventId, long timeStamp) {
        return this.dao.getOneDayJiFenByEventId(eventId, timeStamp);
    }

    @NotNull
    public final Single<List<JiFenEntity>> getAllJiFenData(long dayTime) {
        return this.dao.getAllJiFenDataByDate(dayTime);
    }

    /**
     * exitEvent starts false and checkedPosition starts at 0.
     */
    public MainViewModel(@NotNull GrowRepo repo, @NotNull DaoRepo dao) {
        this.repo = repo;
        this.dao = dao;
        exitEvent = new ObservableBoolean(false);
        checkedPosition = new ObservableInt(0);
    }

    public final void refreshJiFenSpKey() {
        StringBuilder builder = new StringBuilder();
        UserInfoVo currentUserInfoVo = AccountUtils.INSTANCE.getCurrentUserInfoVo();
        // With no current account the id is null, and StringBuilder appends it as the text null,
        // so the prefix becomes null_ and keys read like null_jiFenLogin. The prefix is set first
        // because every key below reads it back.
        Constants.INSTANCE.setJiFenSpKeyPrefix(builder.append(currentUserInfoVo != null ? currentUserInfoVo.getId() : null).append('_').toString());

        // Each key is the prefix before its own base name: with id 7, "jiFenLogin" becomes
        // "7_jiFenLogin", however often this runs.
        Constants.INSTANCE.setJiFenLoginSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + "jiFenLogin");
        Constants.INSTANCE.setJiFenRedDaJiangTangSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + "jiFenRedDaJiangTang");
        Constants.INSTANCE.setJiFenXianFengSchoolSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + "jiFenXianFengSchool");
        Constants.INSTANCE.setJiFenTongShiYuanSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + "jiFenTongShiYuan");
        Constants.INSTANCE.setJiFenWeiDangKeSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + "jiFenWeiDangKe");
        Constants.INSTANCE.setJiFenWeiShiPinSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + "jiFenWeiShiPin");
        Constants.INSTANCE.setJiFenDynamicLookNewSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + "jiFenDynamicLookNew");
        Constants.INSTANCE.setJiFenTongXinFaBuDynamicSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + "jiFenTongXinFaBuDynamic");
        Constants.INSTANCE.setJiFenFaBuShiPinHuiYiSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + "jiFenFaBuShiPinHuiYi");
        Constants.INSTANCE.setJiFenFaBuHuoDongSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + "jiFenFaBuHuoDong");
        Constants.INSTANCE.setJiFenFaBuDynamicSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + "jiFenFaBuDynamic");
    }

    @NotNull
    public final Single<List<Long>> insertAllWithoutAsync(@NotNull List<JiFenEntity> l) {
        return this.dao.insertAllWithoutAsync(l);
    }

    /**
     * Event id and count are passed to GrowRepo unchanged, and its Single is returned as is.
     */
    @NotNull
    public final Single<BaseJson <ReportJiFenEntity>> toReportJiFen(int eventId, int count) {
        return this.repo.toReportJiFen(eventId, count);
    }
}
