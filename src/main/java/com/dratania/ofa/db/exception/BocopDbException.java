/*
 * Base database error; being a SQLiteException, SQLite catch blocks also catch it.
 */
package com.dratania.ofa.db.exception;

import android.database.sqlite.SQLiteException;

public class BocopDbException extends SQLiteException {

	public BocopDbException() {
		super();
	}

	public BocopDbException(String msg) {
		super(msg);
	}

}
