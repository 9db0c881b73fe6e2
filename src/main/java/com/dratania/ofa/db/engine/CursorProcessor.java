/*
 * Turns rows of an Android Cursor into mapped entity objects through reflection. convert2Bean
 * creates an instance and hands it to fillEntity. fillEntity sets the id and common columns
 * through setIdAndCommonFieldValue, then loads each one-to-one or many-to-one reference by its id
 * and fills it recursively. processColumn converts a raw column to the field's Java type, and
 * callSetter checks that type with isCompatibleType before invoking the setter. A map keyed by
 * class name and id is shared through the recursion so that entities already built are reused.
 */
package com.dratania.ofa.db.engine;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.dratania.ofa.db.BocopDb;
import com.dratania.ofa.db.exception.BocopDbException;
import com.dratania.ofa.db.mapping.BaseColumnInfo;
import com.dratania.ofa.db.mapping.Mapping;
import com.dratania.ofa.db.mapping.MappingUtils;
import com.dratania.ofa.db.mapping.TableInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CursorProcessor
{
	/**
	 * A null setter is skipped, so a column without a setter is ignored. A type mismatch with the
	 * first parameter, and each reflection failure, is rethrown as BocopDbException.
	 */
	public static void callSetter(Object obj, Method setter, Object val)
	{
		if (setter == null){
			return;
		}
		Class<?>[] types = setter.getParameterTypes();
			try
			{
				if (!isCompatibleType(val, types[0]))
				{
					throw new BocopDbException("Cannot set value on " + setter.getName() + ": incompatible types.");
				}
				setter.invoke(obj, val);
			}
			catch (IllegalArgumentException e)
			{
				throw new BocopDbException("Cannot set value on " + setter.getName() + ": " + e.getMessage());
			}
			catch (IllegalAccessException e)
			{
				throw new BocopDbException("Cannot set value on " + setter.getName() + ": " + e.getMessage());
			}
			catch (InvocationTargetException e)
			{
				throw new BocopDbException("Cannot set value on " + setter.getName() + ": " + e.getMessage());
			}
	}
	
	/**
	 * 将游标转化为对象
	 * 值为空的基本类型字段取默认值
	 */
	public static <T> T convert2Bean(Class<T> klass, TableInfo tbInfo, Cursor cursor, BocopDb smartyDb) 
	{
		// The map starts empty, so separate convert2Bean calls never share entity instances.
		T obj = newInstance(klass);
		fillEntity(new HashMap<String, Object>(), obj, cursor, smartyDb);
		return obj;
	}
	
	/**
	 * 填充对象, 关联对象按id查询后递归填充
	 */
	public static void fillEntity(Map<String, Object> entityMap, Object entity, Cursor cursor, BocopDb smartyDb)
	{
		TableInfo tbInfo = Mapping.getTableInfo(entity.getClass());  
		setIdAndCommonFieldValue(entity, cursor);
		// The entity is registered before its relations are walked. A reference back to it, with
		// the same class and id, is then taken from the map instead of being queried again, which
		// stops cyclic references from recursing forever.
		entityMap.put(generateEntityInstanceKey(entity), entity);
		for (int i = 0; i < cursor.getColumnCount(); i++)
		{
			String fkColumnName = cursor.getColumnName(i);
			//判断是否为ManyToOne或者OneToOne
			BaseColumnInfo fkColumn = tbInfo.getOneToOneInfo(fkColumnName);
			if (fkColumn == null)
			{
				fkColumn = tbInfo.getManyToOneInfo(fkColumnName);
			}
			if (fkColumn == null)
			{
				continue;
			}
			TableInfo refTable = Mapping.getTableInfo(fkColumn.getFieldType());  
			// The foreign key column holds the referenced row's id, so it is read with the
			// referenced table's id type. A null or blank value means there is no related object.
			Object value = processColumn(cursor, i, refTable.getIdInfo().getFieldType());//获取id值
			if (value == null)
			{
				continue;
			}
			Object fkEntity = entityMap.get(generateEntityInstanceKey(fkColumn.getFieldType(), value));
			if (fkEntity == null)
			{
				
				Log.d("SmartyDb", "select * from " + refTable.getTableName() + " where " + refTable.getIdInfo().getColumnName() + " = " + value);
				String querySql = "select * from " + refTable.getTableName() + " where " + refTable.getIdInfo().getColumnName() + " = ?";
				String[] bindArgs = new String[]
				{ String.valueOf(value) };
				Cursor cur = null;
				try 
				{
					cur = smartyDb.rawQuery(querySql, bindArgs);
					// Only the first matching row is used. If no row matches, the field stays
					// unset.
					if (cur != null && cur.moveToNext())
					{
						Object newFieldEntity = newInstance(fkColumn.getFieldType());
						// The new object is attached to the parent before it is filled, so the
						// setter receives the same instance that the recursion completes.
						callSetter(entity, fkColumn.getSetMethod(), newFieldEntity);
						fillEntity(entityMap, newFieldEntity, cur, smartyDb);
					}
				}
				finally
				{
					if (cur != null)
					{
						// Closing in finally releases the nested cursor even when the recursive
						// fill throws.
						cur.close();
					}
				}
			}
			else
			{
				callSetter(entity, fkColumn.getSetMethod(), fkEntity);
			}
		}
	}
	
	

	/**
	 * 根据对象id和类类型生成key
	 */
	public static String generateEntityInstanceKey(Class<?> klass, Object idValue)
	{
		// For example, class com.x.User with id 7 gives "com.x.User_7", and a null id gives
		// "com.x.User_null".
		return klass.getName() + "_" + String.valueOf(idValue);
	}
	
	/**
	 * 根据对象的类型和id生成key
	 */
	public static String generateEntityInstanceKey(Object entity)
	{
		TableInfo tbInfo = Mapping.getTableInfo(entity.getClass());
		Object idValue = MappingUtils.invokeGetMethod(entity, tbInfo.getIdInfo().getGetMethod());
		return generateEntityInstanceKey(entity.getClass(), idValue);
	}
	
	/**
	 * 判断class类是否为期望值
	 */
	public static boolean isCompatibleType(Object val, Class<?> expect) 
	{
		// Null is accepted for any type. Primitive fields are given their default before this
		// check is reached.
		if (val == null) 
		{
			return true;
		}
		if (expect.isInstance(val))
		{
			return true;
		}
		else
		{
			// Class.isInstance is false for primitive classes, so boxed values are matched to
			// primitive parameter types one by one. For example, an Integer passes for an int
			// parameter.
			if (expect.equals(int.class) && Integer.class.isInstance(val))
			{
				return true;
			}
			else if (expect.equals(long.class) && Long.class.isInstance(val))
			{
				return true;
			}
			else if (expect.equals(double.class) && Double.class.isInstance(val))
			{
				return true;
			}
			else if (expect.equals(float.class) && Float.class.isInstance(val))
			{
				return true;
			}
			else if (expect.equals(short.class) && Short.class.isInstance(val))
			{
				return true;
			}
			else if (expect.equals(byte.class) && Byte.class.isInstance(val))
			{
				return true;
			}
			else if (expect.equals(char.class) && Character.class.isInstance(val))
			{
				return true;
			}
			else if (expect.equals(boolean.class) && Boolean.class.isInstance(val))
			{
				return true;
			}
			else if(expect.equals(Date.class) && Date.class.isInstance(val))
			{
				return true;
			}
			else if(expect.equals(java.sql.Date.class) && java.sql.Date.class.isInstance(val))
			{
				return true;
			}
			else if(expect.equals(java.sql.Timestamp.class) && java.sql.Timestamp.class.isInstance(val))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 根据class类创建对象并实例化
	 */
	public static <T> T newInstance(Class<T> klass)
	{
		try
		{
			// This needs an accessible no-argument constructor. Both checked exceptions are
			// wrapped in BocopDbException.
			return klass.newInstance();
		}
		catch (InstantiationException e)
		{
			throw new BocopDbException("不能创建 " + klass.getName() + ": " + e.getMessage());
		}
		catch (IllegalAccessException e)
		{
			throw new BocopDbException("不能创建  " + klass.getName() + ": " + e.getMessage());
		}
	}	
	
	/**
	 * 按字段类型读取列值, 空值返回null
	 * 
	 */
	public static Object processColumn(Cursor cursor, int cloumnIndex, Class<?> type)
	{
		String value = cursor.getString(cloumnIndex);
		// For every type, a SQL NULL or text made only of whitespace counts as no value before any
		// conversion happens.
		if(value == null || "".equals(value.trim()))
		{
			return null;
		}
		
		if (type.equals(String.class))
		{
			return cursor.getString(cloumnIndex);
		}
		else if (type.equals(int.class) || type.equals(Integer.class))
		{
			return cursor.getInt(cloumnIndex);
		}
		else if (type.equals(boolean.class) || type.equals(Boolean.class))
		{
			// Only the text "true", ignoring case, yields true. Any other text, such as "1",
			// yields false.
			return Boolean.valueOf(cursor.getString(cloumnIndex));
		}
		else if (type.equals(long.class) || type.equals(Long.class))
		{
			return cursor.getLong(cloumnIndex);
		}
		else if (type.equals(double.class) || type.equals(Double.class))
		{
			return cursor.getDouble(cloumnIndex);
		}
		else if (type.equals(float.class) || type.equals(Float.class))
		{
			return cursor.getFloat(cloumnIndex);
		}
		else if (type.equals(short.class) || type.equals(Short.class))
		{
			return cursor.getShort(cloumnIndex);
		}
		else if (type.equals(byte.class) || type.equals(Byte.class))
		{
			// The text is parsed as a decimal number from -128 to 127. Anything else throws
			// NumberFormatException.
			return Byte.valueOf(cursor.getString(cloumnIndex));
		}
		else if (type.equals(char.class) || type.equals(Character.class))
		{
			String str = cursor.getString(cloumnIndex);
			// Only the first character is kept. The blank check above guarantees the text has at
			// least one character.
			return str == null ? null:Character.valueOf(str.toCharArray()[0]);
		}
		else if (Date.class.equals(type))
		{
			// Date types are read as epoch milliseconds from a long column.
			return new Date(cursor.getLong(cloumnIndex));
		}
		else if (java.sql.Date.class.equals(type))
		{
			return new java.sql.Date(cursor.getLong(cloumnIndex));
		}
		else if (java.sql.Timestamp.class.equals(type))
		{
			return new java.sql.Timestamp(cursor.getLong(cloumnIndex));
		}
		//枚举类型
		else if(type.isEnum()){
			String str = cursor.getString(cloumnIndex);
			if(!TextUtils.isEmpty(str)){
				// The text must match a constant name exactly, or Enum.valueOf throws
				// IllegalArgumentException.
				return Enum.valueOf((Class<Enum>)type, str);
			}
		}
		// Any field type not handled above yields null.
		return null;
	}
	
	public static void setIdAndCommonFieldValue(Object obj, Cursor cursor)
	{
		TableInfo tbInfo = Mapping.getTableInfo(obj.getClass()); 
		Class<?> idFieldType = tbInfo.getIdInfo().getFieldType();
		Object value =processColumn(cursor, cursor.getColumnIndex(tbInfo.getIdInfo().getColumnName()), idFieldType); 
		// A null value cannot be passed to a primitive setter through reflection, so a missing id
		// falls back to that primitive's entry in MappingUtils.primitiveDefaults.
		callSetter(obj, tbInfo.getIdInfo().getSetMethod(), value ==null && idFieldType.isPrimitive() ? MappingUtils.primitiveDefaults.get(idFieldType) : value);
		for (int i = 0; i < cursor.getColumnCount(); i++)
		{
			// Only columns mapped as common columns are set here. Relation columns are handled in
			// fillEntity.
			BaseColumnInfo fkColumn = tbInfo.getCommonColumnInfo(cursor.getColumnName(i));
			if (fkColumn == null){
				continue;
			}
			Class<?> fieldType = fkColumn.getFieldType();
			Method setMehotd = fkColumn.getSetMethod();
			Object fieldVal = processColumn(cursor, i, fkColumn.getFieldType()); 
			callSetter(obj, setMehotd, (fieldVal == null && fieldType.isPrimitive()) ? MappingUtils.primitiveDefaults.get(fieldType) : fieldVal);
		}
	}
	
	
	public static String[] toArray(Cursor cursor){
		String[] values = new String[cursor.getColumnCount()];
		for(int i=0;i<values.length;i++){
			// Values come back as strings in cursor column order, with SQL NULL as null.
			values[i] = cursor.getString(i);
		}
		return values;
	}
	 
	public static Map<String, String>toMap(Cursor cursor){
		Map<String, String> map = new HashMap<String, String>();
		for(int i = 0; i < cursor.getColumnCount(); i++){
			// When column names repeat, as in a join, the last column's value is kept.
			map.put(cursor.getColumnName(i), cursor.getString(i));
		}
		return map;
	}
}
