/*
 * Holds the reflected mapping of one entity class: its table name, id column, plain columns, and
 * one-to-one and many-to-one relation columns. The static build method scans the class's declared
 * fields once and sorts each field into one of three column-name-keyed maps. Getters expose those
 * maps, and the ContentValues helpers pass this object to BindArgsFactory. A synchronized counter
 * supplies increasing sequence numbers.
 */
package com.dratania.ofa.db.mapping;

import android.content.ContentValues;
import android.text.TextUtils;

import com.dratania.ofa.db.annotation.Column;
import com.dratania.ofa.db.annotation.Ignore;
import com.dratania.ofa.db.annotation.ManyToMany;
import com.dratania.ofa.db.annotation.ManyToOne;
import com.dratania.ofa.db.annotation.OneToMany;
import com.dratania.ofa.db.annotation.OneToOne;
import com.dratania.ofa.db.annotation.Table;
import com.dratania.ofa.db.engine.BindArgsFactory;
import com.dratania.ofa.db.exception.MappingException;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.LinkedHashMap;

public class TableInfo {

	public static final String PREFIX = "_";
	public static final Class<?>[] relationAnnotations = new Class<?>[]{OneToOne.class, OneToMany.class, ManyToOne.class, ManyToMany.class};


	public String tableName;
	public IdInfo idInfo;
	public LinkedHashMap<String, CommonColumnInfo> commonColumnMap;
	public LinkedHashMap<String, OneToOneInfo> oneToOneMap;
	public LinkedHashMap<String, ManyToOneInfo> manyToOneMap;
	public boolean isCreate;
	public long sequence;
	public Class<?> entityClass;

	/**
	 * Throws MappingException when the class has no Table annotation. Only fields declared on the
	 * class itself are scanned; inherited fields are not.
	 */
	public static TableInfo build(Class<?> clazz) {
		String tableName = getTableName(clazz);
		if (tableName == null) {
			throw new MappingException("实体信息获取失败: " + clazz.getName()
					+ " 不是一个有效的实体类，请检查实体类上是否配置了Table注解");
		}
		TableInfo table = new TableInfo();
		table.setTableName(tableName);
		table.setEntityClass(clazz);

		IdInfo idInfo = IdInfo.build(clazz);
		
		LinkedHashMap<String, CommonColumnInfo> commonColumnMap = new LinkedHashMap<String, CommonColumnInfo>();
		LinkedHashMap<String, OneToOneInfo> oneToOneMap = new LinkedHashMap<String, OneToOneInfo>();
		LinkedHashMap<String, ManyToOneInfo> manyToOneMap = new LinkedHashMap<String, ManyToOneInfo>();
		
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			// Makes private fields reachable for later reflective reads and writes.
			field.setAccessible(true);
			
			Ignore ignore = field.getAnnotation(Ignore.class);
			
			if(ignore != null) continue;

			// The id field is described by IdInfo alone, so it is kept out of the column maps.
			if(field.equals(idInfo.getField())) continue;
			
			Column config = field.getAnnotation(Column.class);
			// A type counts as supported when it is in RELATION_MAP (primitives, wrappers, String,
			// date types) or is an enum. A field that is neither supported nor marked Column is
			// treated as a possible relation. If it has no relation annotation, it is skipped
			// without error.
			boolean isSupportType = MappingUtils.isSupportType(field.getType());
			
			//关系字段才做处理
			if(!isSupportType && config == null){
				if(field.getAnnotation(OneToOne.class) != null){
					checkRelationField(clazz, field);
					
					OneToOneInfo oneToOneInfo = OneToOneInfo.build(clazz, field);
					// The map is keyed by column name, so a second field resolving to the same
					// name replaces the first field's info.
					oneToOneMap.put(oneToOneInfo.getColumnName(), oneToOneInfo);
				}else if(field.getAnnotation(OneToMany.class) != null){
					// A OneToMany field makes the whole build fail instead of being skipped.
					throw new RuntimeException("暂不支持此标签，敬请期待!");
				}else if(field.getAnnotation(ManyToOne.class) != null){
					checkRelationField(clazz, field);
					ManyToOneInfo manyToOneInfo = ManyToOneInfo.build_2(clazz, field);
					manyToOneMap.put(manyToOneInfo.getColumnName(), manyToOneInfo);
				}else if(field.getAnnotation(ManyToMany.class) != null){
					// The same applies to ManyToMany fields.
					throw new RuntimeException("暂不支持此标签，敬请期待!");
				}
				continue;
			}

			// A Column annotation on a type that is not supported is rejected outright.
			if(config != null && !isSupportType){
				throw new MappingException("实体类 [" + clazz.getName() + "]的字段" + field.getName() + " 非法的注解配置: " + config.getClass().getName());
			}
			
			// A supported field becomes a plain column whether or not it carries Column; config is
			// null when the annotation is absent.
			CommonColumnInfo columnInfo = CommonColumnInfo.build(clazz, field, config);
			commonColumnMap.put(columnInfo.getColumnName(), columnInfo);
		}
		
		table.setIdInfo(idInfo);
		
		table.setColumnMap(commonColumnMap);
		table.setOneToOneMap(oneToOneMap);
		table.setManyToOneMap(manyToOneMap);
		return table;
	}

	/**
	 * Requires the field's type to be a Table-annotated entity. It also rejects a field carrying
	 * more than one of the four relation annotations, because the relation kind would be
	 * ambiguous.
	 */
	public static void checkRelationField(Class<?> clazz, Field field) {
		if (getTableName(field.getType()) == null) {
			throw new MappingException("拥有关联的字段[ " + field.getName() + "]对应的实体信息获取失败: " + clazz.getName());
		}
		int fieldRelationCount = 0;
		for(Class annotationClass : relationAnnotations){
			if(field.getAnnotation(annotationClass) != null){
				fieldRelationCount++;
			}
		}
		if (fieldRelationCount > 1) {
			throw new MappingException("无法确定的关系字段，存在多个关系  " +
					"class : " + clazz.getName() +
					" field: " + field.getName());
		}
	}
	
	@Override
	public String toString() {
		return tableName;
	}

	/**
	 * Returns null when there is no Table annotation. A non-empty name is trimmed and used as is.
	 * Otherwise the simple class name is lowercased and prefixed: for example, pkg.UserInfo
	 * becomes "_userinfo".
	 */
	public static String getTableName(Class<?> clazz) {
		Table config = clazz.getAnnotation(Table.class);
		if (config == null) {
			return null;
		}
		String tableName;
		if (!TextUtils.isEmpty(config.name())) {
			tableName = config.name().trim();
		} else {
			String fullName = clazz.getName();
			int lastIndex = fullName.lastIndexOf(".");
			if (lastIndex != -1) {
				fullName = fullName.substring(lastIndex + 1);
			}
			tableName = PREFIX + fullName.toLowerCase();
		}
		return tableName;
	}
	
	public String getClassName(){
		return entityClass.getName();
	}
	
	public ContentValues getCommonColumnContentValues(Object entity){
		return BindArgsFactory.produceCommonColumnContentValues(this, entity);
	}
	
	/**
	 * Returns null when no plain column has that name; the relation maps are not searched.
	 */
	public CommonColumnInfo getCommonColumnInfo(String columnName){
		return commonColumnMap.get(columnName);
	}
	
	public int getCommonColumnInfoSize(){
		return getCommonColumnInfos().size();
	}
	
	public Collection<CommonColumnInfo> getCommonColumnInfos() {
		return commonColumnMap.values();
	}

	public ContentValues getContentValues(Object entity){
		return BindArgsFactory.produceContentValues(this, entity);
	}

	public Class<?> getEntityClass() {
		return entityClass;
	}
	
	public IdInfo getIdInfo() {
		return idInfo;
	}

	public ManyToOneInfo getManyToOneInfo(String columnName){
		return manyToOneMap.get(columnName);
	}

	public Collection<ManyToOneInfo> getManyToOneInfos() {
		return manyToOneMap.values();
	}
	
	public int getManyToOneSize(){
		return getManyToOneInfos().size();
	}

	public OneToOneInfo getOneToOneInfo(String columnName){
		return oneToOneMap.get(columnName);
	}

	public Collection<OneToOneInfo> getOneToOneInfos() {
		return oneToOneMap.values();
	}
	
	public int getOneToOneSize(){
		return getOneToOneInfos().size();
	}

	public long getSequence() {
		return sequence;
	}

	public String getTableName() {
		return tableName;
	}

	public boolean isCreate() {
		return isCreate;
	}
	
	/**
	 * Pre-increments under the object lock, so concurrent callers never receive the same number.
	 * Starting from 0, the first call returns 1.
	 */
	public synchronized long nextSequence() {
		return ++sequence;
	}

	public void setColumnMap(LinkedHashMap<String, CommonColumnInfo> commonColumnMap) {
		this.commonColumnMap = commonColumnMap;
	}

	public void setCreate(boolean isCreate) {
		this.isCreate = isCreate;
	}

	public void setEntityClass(Class<?> entityClass) {
		this.entityClass = entityClass;
	}

	public void setIdInfo(IdInfo idInfo) {
		this.idInfo = idInfo;
	}

	public void setManyToOneMap(LinkedHashMap<String, ManyToOneInfo> manyToOneMap) {
		this.manyToOneMap = manyToOneMap;
	}
	
	public void setOneToOneMap(LinkedHashMap<String, OneToOneInfo> oneToOneMap) {
		this.oneToOneMap = oneToOneMap;
	}

	/**
	 * Lets a caller restore the counter; the next nextSequence call returns this value plus one.
	 */
	public void setSequence(long sequence) {
		this.sequence = sequence;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

}
