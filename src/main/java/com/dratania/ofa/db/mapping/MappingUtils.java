package com.dratania.ofa.db.mapping;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MappingUtils {

	public static final Map<Class<?>, Object> primitiveDefaults;
	public static final Map<Class<?>, Class<?>> RELATION_MAP;

	static {
		primitiveDefaults = new HashMap<Class<?>, Object>();
		primitiveDefaults.put(long.class, 0L);
		primitiveDefaults.put(int.class, 0);
		primitiveDefaults.put(short.class, (short) 0);
		primitiveDefaults.put(byte.class, (byte) 0);
		primitiveDefaults.put(float.class, 0.0F);
		primitiveDefaults.put(double.class, 0.0);
		primitiveDefaults.put(boolean.class, false);
		primitiveDefaults.put(char.class, '\u0000');

		RELATION_MAP = new HashMap<Class<?>, Class<?>>();
		// long || Long
		RELATION_MAP.put(long.class, Long.class);

		// int || Integer
		RELATION_MAP.put(int.class, Integer.class);

		// short || Short
		RELATION_MAP.put(short.class, Short.class);

		// byte || Byte
		RELATION_MAP.put(byte.class, Byte.class);

		// double || Double
		RELATION_MAP.put(double.class, Double.class);

		// float || Float
		RELATION_MAP.put(float.class, Float.class);

		// char || Character
		RELATION_MAP.put(char.class, Character.class);

		// boolean || Boolean
		RELATION_MAP.put(boolean.class, Boolean.class);

		RELATION_MAP.put(Long.class, long.class);
		RELATION_MAP.put(Integer.class, int.class);
		RELATION_MAP.put(Short.class, short.class);
		RELATION_MAP.put(Byte.class, byte.class);
		RELATION_MAP.put(Double.class, double.class);
		RELATION_MAP.put(Float.class, float.class);
		RELATION_MAP.put(Character.class, char.class);
		RELATION_MAP.put(Boolean.class, boolean.class);

		// String
		RELATION_MAP.put(String.class, String.class);

		// Date
		RELATION_MAP.put(Date.class, Date.class);
		RELATION_MAP.put(java.sql.Date.class, java.sql.Date.class);
		RELATION_MAP.put(Timestamp.class, Timestamp.class);
	}

	public static String[] convert2selectionArgs(Object... objects) {
		if (objects == null)
			return null;
		String[] selectionArgs = new String[objects.length];
		for (int i = 0; i < objects.length; ++i) {
			if (isSupportType(objects[i].getClass())) {
				if (Date.class.isInstance(objects[i])) {
					selectionArgs[i] = (((Date) objects[i]).getTime()) + "";
				} else {
					selectionArgs[i] = String.valueOf(objects[i]);
				}
			} else {
				throw new IllegalArgumentException("不支持的类型 "+ objects[i].getClass().getName());
			}
		}
		return selectionArgs;
	}

	public static Method getGetMethod(Class<?>clazz, Field field) {
		String str = field.getName().substring(0, 1).toUpperCase()
				+ field.getName().substring(1);
		String methodName = "get" + str;
		Method getMethod = getMethod(clazz, field.getName(), null);
		try {
			getMethod = clazz.getMethod(methodName);
		} catch (NoSuchMethodException e) {
			if (field.getType().equals(boolean.class)
					|| field.getType().equals(Boolean.class)) {
				String name = "is" + str;
				try {
					getMethod = clazz.getMethod(name);
				} catch (NoSuchMethodException ex) {
					ex.printStackTrace();
				}
			}
		}
		return getMethod;
	}

	public static Method getMethod(Class<?> clazz, String name, Class<?> parameterType){
		Method method = null;
		try {
			method = clazz.getMethod(name, parameterType);
		} catch (NoSuchMethodException e) {
			// a missing method yields null
		}
		return method;
	}
	
	public static Method getSetMethod(Class<?>clazz, Field field) {
		Method setMethod = getMethod(clazz, "set"
				+ field.getName().substring(0, 1).toUpperCase()
				+ field.getName().substring(1), field.getType());
		if (setMethod == null) {
			Class<?> relationClass = MappingUtils.RELATION_MAP.get(field
					.getType());
			if (relationClass != null) {
				setMethod = getMethod(clazz, "set"
						+ field.getName().substring(0, 1).toUpperCase()
						+ field.getName().substring(1), relationClass);
			}
		}
		return setMethod;
	}

	public static Object invokeGetMethod(Object obj, Method method){
		return invokeMethod(obj, method);
	}

	public static Object invokeMethod(Object obj, Method method, Object... args){
		if(obj == null || method == null) return null;
		try {
			return method.invoke(obj, args);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean isBasicOrWrapperType(Class<?> type) {
		return type.isPrimitive()
				|| Integer.class.equals(type)
				|| Long.class.equals(type)
				|| Short.class.equals(type)
				|| Byte.class.equals(type)
				|| Float.class.equals(type)
				|| Double.class.equals(type)
				|| Boolean.class.equals(type)
				|| Character.class.equals(type)
				|| isDateType(type);
	}
	
	public static boolean isDateType(Class<?> type){
		return Date.class.equals(type)
				|| java.sql.Date.class.equals(type)
				|| Timestamp.class.equals(type);
	}

	public static boolean isEmptyPrimaryKeyValue(Object key){
		if ( key == null
				||(Integer.class.equals(key.getClass()) || int.class.equals(key.getClass())) && ((Integer)key).intValue() == 0
				|| (Long.class.equals(key.getClass()) || long.class.equals(key.getClass())) && ((Long)key).longValue() == 0 ){
			return true;
		}
		return false;
	}

	public static boolean isEmptyPrimaryKeyValueByEntity(Object entity){
		if (entity == null) return true;
		TableInfo table = Mapping.getTableInfo(entity.getClass());
		Object keyObj = MappingUtils.invokeGetMethod(entity, table.getIdInfo().getGetMethod());
		return isEmptyPrimaryKeyValue(keyObj);
	}

	public static boolean isPrimaryKeyType(Class<?> type){
		return int.class.equals(type)
				|| Integer.class.equals(type)
				|| long.class.equals(type)
				|| Long.class.equals(type);
	}

	public static boolean isSupportCollectionType(Class<?> type){
		return Set.class.equals(type)
				|| HashSet.class.equals(type)
				|| LinkedHashSet.class.equals(type);
	}
	
	public static boolean isSupportType(Class<?> type){
		if (RELATION_MAP.get(type) != null) return true;
		if (type.isEnum()) return true;
		return false;
	}

	public static boolean supportTypeEquals(Class<?> type1, Class<?> type2){
		boolean equals = false;
		if (type1 != null && type1 == type2){
			equals = true;
		}
		if (!equals){
			if (MappingUtils.RELATION_MAP.get(type1) == type2) equals = true;
		}
		return equals;
	}

}
