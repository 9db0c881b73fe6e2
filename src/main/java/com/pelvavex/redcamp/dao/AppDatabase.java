/*
 * A Room database holding the JiFenEntity points table at schema version 1. create opens it under
 * Constants.DB_NAME, and jiFenDao gives access to that table.
 */
package com.pelvavex.redcamp.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelvavex.redcamp.helper.Constants;
import com.pelvavex.redcamp.model.data.JiFenEntity;

/** The app's local database (Constants.DB_NAME): the points table. */
@Database(entities = {JiFenEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract JiFenDao jiFenDao();

    public static AppDatabase create(Context context) {
        // Uses the application context so the database doesn't hold on to an activity. Each call
        // builds a new instance.
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, Constants.DB_NAME).build();
    }
}
