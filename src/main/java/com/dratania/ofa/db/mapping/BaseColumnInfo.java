/*
 * Holds the reflective binding between one entity field and its table column: the column name, the
 * field and its getter and setter. fillInfo fills an instance from a field, after which
 * getColumnValue reads through the getter and setFieldValue writes through the setter; subclasses
 * override both for keys and typed values.
 */
package com.dratania.ofa.db.mapping;

import android.text.TextUtils;

import com.dratania.ofa.db.annotation.Column;
import com.dratania.ofa.db.exception.MappingException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 字段信息
 * 
 */
public class BaseColumnInfo {

	/**
	 * 列名
	 */
	public String columnName;

	/**
	 * 字段
	 */
	public Field field;

	/**
	 * get方法
	 */
	public Method getMethod;

	/**
	 * set方法
	 */
	public Method setMethod;

	public final static String PREFIX = "";
	public final static String SUFFIX = "";

	/**
	 * The column name comes from the Column annotation's name when set, otherwise PREFIX plus the
	 * field name. A missing getter or setter, or a getter whose return type MappingUtils does not
	 * accept for the field type, throws MappingException and leaves ci only partly filled.
	 */
	public static void fillInfo(BaseColumnInfo ci, Class<?> clazz, Field field) {
		ci.setField(field);

		Column column = field.getAnnotation(Column.class);

		if (column != null) {
			String name = column.name();
			ci.setColumnName(TextUtils.isEmpty(name) ? PREFIX + field.getName() : name);
		} else {
			ci.setColumnName(PREFIX + field.getName());
		}

		Method getMethod = MappingUtils.getGetMethod(clazz, field);
		Method setMethod = MappingUtils.getSetMethod(clazz, field);
		if (getMethod == null) {
			throw new MappingException("实体类 [" + clazz.getName() + "]的字段[" + field.getName() + "]的get方法未找到");
		} else {
			if (!MappingUtils
					.supportTypeEquals(getMethod.getReturnType(), field.getType())) {
				System.out.println(field.getName());
				throw new MappingException("实体类 [" + clazz.getName() + "]的字段"
						+ field.getName() + " get方法的返回值与字段类型不一致 ");
			}
		}
		if (setMethod == null) {
			throw new MappingException("实体类 [" + clazz.getName() + "]的字段[" + field.getName()
					+ "]的set方法未找到");
		}

		ci.setGetMethod(getMethod);
		ci.setSetMethod(setMethod);

	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * Null field values become an empty string, so callers cannot tell null from an empty String
	 * here.
	 */
	public String getColumnValue(Object entity) {
		Object fieldValue = MappingUtils.invokeGetMethod(entity, getMethod);
		return fieldValue == null ? "" : String.valueOf(fieldValue);
	}

	public Field getField() {
		return field;
	}

	public void setField(Field field) {
		this.field = field;
	}

	public void setFieldValue(Object entity, Object val) {
		MappingUtils.invokeMethod(entity, setMethod, val);
	}

	public String getFieldName() {
		return this.field.getName();
	}

	public Class<?> getFieldType() {
		return this.field.getType();
	}

	public Method getGetMethod() {
		return getMethod;
	}

	public void setGetMethod(Method getMethod) {
		this.getMethod = getMethod;
	}

	public Method getSetMethod() {
		return setMethod;
	}

	public void setSetMethod(Method setMethod) {
		this.setMethod = setMethod;
	}

	/**
	 * For a field named owner this yields PREFIX + "owner_id" + SUFFIX; many-to-one columns share
	 * the same rule.
	 */
	public static String getOneToOneJoinColumnName(Field field) {
		return PREFIX + field.getName() + "_id" + SUFFIX;
	}

	public static String getManyToOneJoinColumnName(Field field) {
		return getOneToOneJoinColumnName(field);
	}

}
