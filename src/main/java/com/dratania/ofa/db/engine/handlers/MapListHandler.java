package com.dratania.ofa.db.engine.handlers;

import android.database.Cursor;

import com.dratania.ofa.db.engine.CursorProcessor;

import java.util.Map;

/**
 * CursorHandler implementation that converts each row into a Map. This class
 * is thread safe.
 * 
 */
public class MapListHandler extends AbstractListHandler<Map<String,String>> {

	/**
	 * Constructor
	 */
	public MapListHandler() {
		super();
	}

	/**
	 * Called once per row in order, producing one map per row.
	 */
	@Override
	public Map<String,String> handleRow(Cursor cursor) {
		return CursorProcessor.toMap(cursor);
	}

}
