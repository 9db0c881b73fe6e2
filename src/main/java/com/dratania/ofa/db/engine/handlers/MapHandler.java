package com.dratania.ofa.db.engine.handlers;

import android.database.Cursor;

import com.dratania.ofa.db.engine.CursorProcessor;

import java.util.Map;

/**
 * CursorHandler implementation that converts the first <code>Cursor</code>
 * row into a Map with column names as the key and column values as
 * the value. This class is thread safe.
 * 
 * 
 */
public class MapHandler extends AbstractSingleRowHandler<Map<String,String>> {

	/**
	 * Constructor
	 */
	public MapHandler() {
		super();
	}

	/**
	 * Called once, on the first row. The column-name-to-value map comes from
	 * CursorProcessor.toMap.
	 */
	@Override
	public Map<String,String> handleRow(Cursor cursor) {
		return CursorProcessor.toMap(cursor);
	}

}
