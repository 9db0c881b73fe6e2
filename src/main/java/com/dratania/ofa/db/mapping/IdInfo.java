/*
 * Builds and applies the primary key binding of an entity class. build finds the key field, checks
 * its type and accessors and returns a filled IdInfo; getColumnValue reads the key as a string or
 * null, and setFieldValue converts an incoming key to the field's type before calling the setter.
 */
package com.dratania.ofa.db.mapping;

import android.text.TextUtils;

import com.dratania.ofa.db.annotation.Id;
import com.dratania.ofa.db.exception.MappingException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 主键信息生成器
 * 
 */
public class IdInfo extends BaseColumnInfo {

	public final static Map<String, IdInfo> cacheMap = new HashMap<String, IdInfo>();

	public static IdInfo build(Class<?> clazz) {

		IdInfo idinfo = new IdInfo();

		Field id = null;
		// Only fields declared on clazz itself are searched, so a key declared in a superclass is
		// not found here or by the fallback below.
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			Id tmpId = field.getAnnotation(Id.class);// 获取主键
			if (tmpId != null) {
				// A second field carrying Id throws MappingException rather than picking one.
				if (id != null) {
					throw new MappingException("发现了多个主键字段 : " + "在实体类["
							+ clazz.getName() + "]");
				}
				id = field;
				idinfo.setColumnName(TextUtils.isEmpty(tmpId.name()) ? id.getName() : tmpId.name());
			}
		}

		// With no Id annotation, a field named id is tried before _id, and the column name is that
		// field name as is.
		if (id == null) {
			try {
				id = clazz.getDeclaredField("id");
				idinfo.setColumnName("id");
			} catch (NoSuchFieldException e) {
				try {
					id = clazz.getDeclaredField("_id");
					idinfo.setColumnName("_id");
				} catch (NoSuchFieldException e1) {
					throw new MappingException("找不到实体类: [" + clazz.getName()
							+ "] 的主键字段");
				}
			}
			id.setAccessible(true);
		}
		Class<?> type = id.getType();
		// Any other key type, such as a short or a UUID field, throws MappingException.
		if (!(type == String.class || type == int.class
				|| type == Integer.class || type == long.class || type == Long.class)) {
			throw new MappingException("实体类: [" + clazz.getName() + "]的主键字段["
					+ id.getName() + "]类型必须是String、int、Integer、long、Long");
		}

		Method getMethod = MappingUtils.getGetMethod(clazz, id);
		Method setMethod = MappingUtils.getSetMethod(clazz, id);

		if (getMethod == null) {
			throw new MappingException("实体类 [ " + clazz.getName() + " ]的主键字段[ "
					+ id.getName() + " ]的get方法未找到");
		}
		if (setMethod == null) {
			throw new MappingException("实体类 [ " + clazz.getName() + " ]的主键字段[ "
					+ id.getName() + " ]的set方法未找到");
		}
		if (!MappingUtils.supportTypeEquals(getMethod.getReturnType(), type)) {
			throw new MappingException("实体类: [ " + clazz.getName() + " ] 主键字段[ "
						+ id.getName() + " ]的get方法返回类型与字段类型不一致");
		}

		idinfo.setField(id);
		idinfo.setGetMethod(getMethod);
		idinfo.setSetMethod(setMethod);
		return idinfo;
	}

	/**
	 * 获取主键值, 如果主键值为空则返回null
	 */
	@Override
	public String getColumnValue(Object entity) {
		Object strValue = MappingUtils.invokeGetMethod(entity, getGetMethod());
		// Whatever MappingUtils.isEmptyPrimaryKeyValue treats as empty yields null; other values
		// go through String.valueOf.
		if (MappingUtils.isEmptyPrimaryKeyValue(strValue)) {
			return null;
		}
		return String.valueOf(strValue);
	}

	@Override
	public void setFieldValue(Object entity, Object val) {
		// val must not be null, as its class is read first. Numeric keys go through a decimal
		// string: a Long 42 becomes "42", then 42L, then 42 for an int field; a value past int
		// range is truncated by intValue, so 4294967297 stores 1.
		if (MappingUtils.isPrimaryKeyType(val.getClass())
				|| (val instanceof String && this.getFieldType() == String.class)) {
			Class<?> primaryKeyFieldType = this.getFieldType();
			if (primaryKeyFieldType == String.class) {
				MappingUtils.invokeMethod(entity, getSetMethod(),
						String.valueOf(val));
			} else if (primaryKeyFieldType == Integer.class
					|| primaryKeyFieldType == int.class) {
				MappingUtils.invokeMethod(entity, getSetMethod(), Long
						.valueOf(String.valueOf(val)).intValue());
			} else if (primaryKeyFieldType == Long.class
					|| primaryKeyFieldType == long.class) {
				MappingUtils.invokeMethod(entity, getSetMethod(),
						Long.valueOf(String.valueOf(val)));
			}
		} else {
			// Values whose class is not a key type, other than a String for a String key, are
			// rejected before any setter is called.
			throw new IllegalArgumentException("主键类型不符");
		}
	}

}
