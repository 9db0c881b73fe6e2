package com.dratania.ofa.db.engine.handlers;

import android.database.Cursor;

/**
 * CursorHandler implementation that converts a <code>Cursor</code> into
 * a T object via the abstract <code>handleRow</code> method.
 * 
 */
public abstract class AbstractSingleRowHandler<T> implements CursorHandler<T> {

	/**
	 * Creates a new instance of AbstractSingleRowHandler.
	 */
	public AbstractSingleRowHandler() {
		super();
	}

	/**
	 * Process the <code>Cursor</code> by calling
	 * {@link #handleRow(Cursor)} only once.
	 * 
	 * @param cursor
	 *            The <code>Cursor</code> to process.
	 * @return An Object or null if there are no rows in the
	 *         <code>Cursor</code>.
	 * @see com.dratania.ofa.db.engine.handlers.CursorHandler#handle(android.database.Cursor)
	 */
	@Override
	public final T handle(Cursor cursor) {
		try {
			// Only the first row is read and any later rows are ignored. An empty cursor gives
			// null.
			if (cursor.moveToNext()) {
				return handleRow(cursor);
			}
			return null;
		} finally {
			if (cursor != null) {
				// The cursor is closed on every exit, including the early return and a throwing
				// handleRow, so one cursor serves exactly one call.
				cursor.close();
			}
		}
	}

	/**
	 * Convert one row of the <code>Cursor</code> into a T. Implementations
	 * should not call <code>Cursor.moveToNext()</code>.
	 * 
	 * @param cursor
	 *            The <code>Cursor</code> to process.
	 */
	public abstract T handleRow(Cursor cursor);

}
