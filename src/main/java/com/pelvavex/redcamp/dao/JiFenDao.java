/*
 * Declares Room access methods for the jifen table, each returning an RxJava Single whose query
 * runs when it is subscribed. Inserts replace any row that clashes on a key, and two queries read
 * rows either by day alone or by event and day together.
 */
package com.pelvavex.redcamp.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelvavex.redcamp.model.data.JiFenEntity;

import io.reactivex.Single;

import java.util.List;

/** The points earned per day and event, in the local database. */
@Dao
public interface JiFenDao {
    /**
     * REPLACE removes the clashing row and inserts the new one, and the Single emits the row id of
     * the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insert(JiFenEntity element);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertAll(JiFenEntity... element);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertAll(List<JiFenEntity> element);

    @Delete
    Single<Integer> delete(JiFenEntity element);

    @Delete
    Single<Integer> delete(List<? extends JiFenEntity> element);

    @Update
    Single<Integer> update(JiFenEntity element);

    @Update
    Single<Integer> updateAll(List<JiFenEntity> entity);

    /**
     * If no row matches, the Single signals an error instead of emitting, because a Single cannot
     * carry null.
     */
    @Query("select * from jifen where eventId=:eventId and dayTime=:dayTime limit 1")
    Single<JiFenEntity> getOneDayJiFenByEventId(int eventId, long dayTime);

    /**
     * When the day has no rows, the Single emits an empty list.
     */
    @Query("select * from jifen where dayTime=:dayTime")
    Single<List<JiFenEntity>> getAllJiFenDataByDate(long dayTime);
}
