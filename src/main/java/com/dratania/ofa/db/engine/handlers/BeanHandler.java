package com.dratania.ofa.db.engine.handlers;

import android.database.Cursor;

import com.dratania.ofa.db.BocopDb;
import com.dratania.ofa.db.engine.CursorProcessor;
import com.dratania.ofa.db.mapping.Mapping;

/**
 * CursorHandler implementation that converts the first <code>Cursor</code>
 * row into a JavaBean.  This class is thread safe.
 */
public class BeanHandler<T> extends AbstractSingleRowHandler<T> {

	/**
	 * The target class, also used as the key for the cached table mapping.
	 */
	public final Class<T> type;
	
	public BocopDb smartyDb;
	
	/**
	 * Creates a new instance of BeanHandler.
	 * 
	 * @param type The Class that objects returned from {@link #handle(Cursor)} 
	 * will be instances of.  This cannot be <code>null</code>.
	 * @param smartyDb The database used for the conversion.
	 */
	public BeanHandler(Class<T> type, BocopDb smartyDb) {
		super();
		this.type = type;
		this.smartyDb = smartyDb;
	}
	
	@Override
	public T handleRow(Cursor cursor) {
		// Mapping.getTableInfo builds and caches the TableInfo for this class on first use and
		// returns the cached one on later calls.
		return CursorProcessor.convert2Bean(type, Mapping.getTableInfo(type), cursor, smartyDb);
	}
}
