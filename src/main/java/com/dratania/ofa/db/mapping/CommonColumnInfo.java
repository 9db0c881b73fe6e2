/*
 * Column binding for plain value fields that also carries unique and nullable flags from the
 * Column annotation and turns values into strings for storage.
 */
package com.dratania.ofa.db.mapping;

import com.dratania.ofa.db.annotation.Column;
import com.dratania.ofa.db.exception.BocopDbException;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.Date;

public class CommonColumnInfo extends BaseColumnInfo {

	/**
	 * 是否唯一
	 */
	public boolean unique = false;

	/**
	 * 是否可空
	 */
	public boolean nullable = true;

	public final static String PREFIX = "";

	/**
	 * fillInfo uses BaseColumnInfo.PREFIX, since static fields are not overridden. Without an
	 * annotation the defaults stay: not unique, nullable.
	 */
	public static CommonColumnInfo build(Class<?> clazz, Field field,
			Column column) {
		CommonColumnInfo ci = new CommonColumnInfo();
		BaseColumnInfo.fillInfo(ci, clazz, field);
		if (column != null) {
			ci.setUnique(column.unique());
			ci.setNullable(column.nullable());
		}
		return ci;
	}

	/**
	 * A null on a non-nullable column throws BocopDbException; otherwise null becomes "" and dates
	 * become epoch milliseconds, e.g. a Date of 1000 ms after epoch yields "1000".
	 */
	@Override
	public String getColumnValue(Object entity) {
		Object val = MappingUtils.invokeGetMethod(entity, getGetMethod());
		if (!this.isNullable() && val == null) {
			throw new BocopDbException("这个实体类的字段" + this.getFieldName()
					+ "是一个不可为空的字段: " + entity.getClass().getName());
		}
		if (val == null) {
			val = "";
		} else {
			if (Date.class.isInstance(val)) {
				val = ((Date) val).getTime();
			} else if (java.sql.Date.class.isInstance(val)) {
				val = ((java.sql.Date) val).getTime();
			} else if (Timestamp.class.isInstance(val)) {
				val = ((Timestamp) val).getTime();
			}
		}
		return String.valueOf(val);
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	/**
	 * Reads the declared field type, not the runtime value's class.
	 */
	public boolean isEnum() {
		return this.getField().getType().isEnum();
	}

}
