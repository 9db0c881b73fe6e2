package com.dratania.ofa.db.engine.handlers;

import android.database.Cursor;

import com.dratania.ofa.db.engine.CursorProcessor;

/**
 * CursorHandler implementation that converts each row into a String[].
 * This implementation stores the String[]'s, in a <code>java.util.List</code>.
 * This class is thread safe.
 * 
 */
public class ArrayListHandler extends AbstractListHandler<String[]> {

	/**
	 * Constructor
	 */
	public ArrayListHandler() {
		super();
	}
	
	/**
	 * Called once per row in cursor order, so each array's list index matches its row position in
	 * the cursor.
	 */
	@Override
	public String[] handleRow(Cursor cursor) {
		return CursorProcessor.toArray(cursor);
	}

}
