package com.dratania.ofa.db.engine.handlers;

import android.database.Cursor;

/**
 * CursorHandler implementation that creates a <code>java.util.List</code> of
 * objects.
 * 
 */
public class ColumnListHandler extends AbstractListHandler<String> {

	/**
	 * The column index to retrieve next.
	 */
	public final int columnIndex;

	/**
	 * The column name to retrieve next.
	 */
	public final String columnName;

	/**
	 * Creates a new instance of ColumnListHandler. The first column will be
	 * used.
	 */
	public ColumnListHandler() {
		// Same as index 0 with no name, which reads the first column.
		this(0, null);
	}

	/**
	 * Creates a new instance of ColumnListHandler.
	 * 
	 * @param columnIndex
	 *            The index of the column to retrieve from the row. Column 0 is
	 *            the first column.
	 */
	public ColumnListHandler(int columnIndex) {
		this(columnIndex, null);
	}

	/**
	 * Creates a new instance of ColumnListHandler.
	 * 
	 * @param columnName
	 *            The name of the column to retrieve from the row.
	 */
	public ColumnListHandler(String columnName) {
		// The index 0 passed here is never used, because a non-null name always takes precedence.
		this(0, columnName);
	}

	/**
	 * Creates a new instance of ColumnListHandler.
	 * 
	 * @param columnIndex
	 *            The index of the column to retrieve from the row. Column 0 is
	 *            the first column.
	 * @param columnName
	 *            The name of the column to retrieve from the row.
	 */
	public ColumnListHandler(int columnIndex, String columnName) {
		super();
		this.columnIndex = columnIndex;
		this.columnName = columnName;
	}

	@Override
	public String handleRow(Cursor cursor) {
		// A non-null columnName wins and columnIndex is then ignored. The name is resolved again
		// for every row.
		return (columnName == null) ? cursor.getString(columnIndex) : cursor
				.getString(cursor.getColumnIndex(columnName));
	}

}
