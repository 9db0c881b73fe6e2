package com.dratania.ofa.db.engine.handlers;

import android.database.Cursor;

/**
 * CursorHandler implementation that works with single value result based
 * queries such as the result of "select my_column from my_table", or "select
 * count(*) from my_table".
 * 
 * 
 */
public class ScalarHandler extends AbstractSingleRowHandler<String> {

	/**
	 * The column index to retrieve next.
	 */
	public final int columnIndex;

	/**
	 * The column name to retrieve next.
	 */
	public final String columnName;

	/**
	 * Creates a new instance of ScalarHandler.  The first column will be used to 
	 * provide the return value.
	 */
	public ScalarHandler() {
		// Same as index 0 with no name, which reads the first column.
		this(0, null);
	}

	/**
	 * Creates a new instance of ScalarHandler.
	 * 
	 * @param columnName The name of the column to retrieve from the first row.
	 */
	public ScalarHandler(String columnName) {
		this(0, columnName);
	}

	/**
	 * Creates a new instance of ScalarHandler.  A <code>null</code> value for
	 * <code>columnName</code> will cause the <code>cursor</code> column at
	 * the <code>columnIndex</code> to be retrieved when {@link #handle(Cursor)}
	 * is called.
	 * 
	 * @param columnIndex
	 *            The index of the column to retrieve from the row.  Column 0 is
	 *            the first column.
	 * 
	 * @param columnName
	 *            The name of the column retrieve from the row.  The value may 
	 *            be <code>null</code>
	 */
	public ScalarHandler(int columnIndex, String columnName) {
		super();
		this.columnIndex = columnIndex;
		this.columnName = columnName;
	}

	@Override
	public String handleRow(Cursor cursor) {
		// The name takes precedence over the index. For example, ScalarHandler(2, "n") reads
		// column "n" and never column 2.
		return (columnName != null) ? cursor.getString(cursor
				.getColumnIndex(columnName)) : cursor
				.getString(columnIndex);
	}

}
