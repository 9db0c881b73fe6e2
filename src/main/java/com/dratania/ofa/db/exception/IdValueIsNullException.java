/*
 * Database error for a missing primary key value, catchable as BocopDbException or
 * SQLiteException.
 */
package com.dratania.ofa.db.exception;

public class IdValueIsNullException extends BocopDbException {

	/**
	 * Constructor
	 */
	public IdValueIsNullException() {
		super();
	}

	/**
	 * Constructor
	 * <p><B>param:</B> <br>
	 *  		msg
	 */
	public IdValueIsNullException(String msg) {
		super(msg);
	}

}
