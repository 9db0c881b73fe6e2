package com.dratania.ofa.db.engine.handlers;

import android.database.Cursor;

import com.dratania.ofa.db.BocopDb;
import com.dratania.ofa.db.engine.CursorProcessor;
import com.dratania.ofa.db.mapping.Mapping;

/**
 * CursorHandler implementation that converts each row into a JavaBean. This
 * implementation stores the JavaBeans, in row order, in a
 * <code>java.util.List</code>.
 */
public class BeanListHandler<T> extends AbstractListHandler<T> {

	/**
	 * The class of every element in the returned list, and the key for the cached table mapping.
	 */
	public final Class<T> type;
	
	public BocopDb smartyDb;

	/**
	 * Creates a new instance of BeanListHandler.
	 * 
	 * @param type
	 *            The Class that objects returned from {@link #handle(Cursor)}
	 *            will be instances of. This cannot be <code>null</code>.
	 * @param smartyDb
	 *            The database used for the conversion.
	 */
	public BeanListHandler(Class<T> type, BocopDb smartyDb) {
		super();
		this.type = type;
		this.smartyDb = smartyDb;
	}

	@Override
	public T handleRow(Cursor cursor) {
		// Runs for every row. Only the first call builds the TableInfo; later rows get the cached
		// mapping for this class name.
		return CursorProcessor.convert2Bean(type, Mapping.getTableInfo(type), cursor, smartyDb);
	}

}
