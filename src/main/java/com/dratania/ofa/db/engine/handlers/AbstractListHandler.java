package com.dratania.ofa.db.engine.handlers;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * CursorHandler implementation that converts a Cursor into a List of
 * Objects via the abstract <code>handleRow</code> method of this class.
 * 
 */
public abstract class AbstractListHandler<T> implements CursorHandler<List<T>> {

	/**
	 * Creates a new instance of AbstractListHandler.
	 */
	public AbstractListHandler() {
		super();
	}

	/**
	 * Convert each <code>Cursor</code> row into the corresponding T, then
	 * store each T in a <code>List</code>.
	 * 
	 * @param cursor
	 *            The <code>Cursor</code> to process.
	 */
	@Override
	public final List<T> handle(Cursor cursor) {
		try {
			List<T> result = new ArrayList<T>();

			// The cursor is moved before the first read, so it must arrive positioned before its
			// first row. An empty cursor gives an empty list, never null.
			if (cursor.moveToNext()) {
				do {
					result.add(handleRow(cursor));
				} while (cursor.moveToNext());
			}
			return result;
		} finally {
			if (cursor != null) {
				// The cursor is closed on every exit, including when handleRow throws, so callers
				// must not use it after handle returns.
				cursor.close();
			}
		}
	}

	/**
	 * Convert a <code>Cursor</code> row into a T. Implementations must not
	 * advance the Cursor; this handler does that when necessary.
	 * 
	 * @param cursor
	 *            The <code>Cursor</code> to process.
	 */
	public abstract T handleRow(Cursor cursor);

}
