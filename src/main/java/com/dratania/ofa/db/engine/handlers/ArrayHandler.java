package com.dratania.ofa.db.engine.handlers;

import android.database.Cursor;

import com.dratania.ofa.db.engine.CursorProcessor;

/**
 * CursorHandler implementation that converts the first row into a String[].
 * This class is thread safe.
 * 
 */
public class ArrayHandler extends AbstractSingleRowHandler<String[]> {

	/**
	 * Constructor
	 */
	public ArrayHandler() {
		super();
	}

	/**
	 * Called at most once per handle, on the first row only. The conversion itself is left to
	 * CursorProcessor.toArray.
	 */
	@Override
	public String[] handleRow(Cursor cursor) {
		return CursorProcessor.toArray(cursor);
	}
}
