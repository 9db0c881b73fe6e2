package com.dratania.ofa.db.engine.handlers;

import android.database.Cursor;

/**
 * Turns a query cursor into a result. Every handler shown here closes the cursor it is given.
 */
public interface CursorHandler<T> {

	/**
	 * <code>CursorHandler</code> implementation that converts a
	 * <code>Cursor</code> into an Object of type T.
	 * 
	 * @param cursor
	 *            The <code>Cursor</code> to process; must not be
	 *            <code>null</code>.
	 * 
	 * @return An Object of type T; may be <code>null</code>.
	 */
	T handle(Cursor cursor);

}
