/*
 * Caches TableInfo per entity class name, building each on first request; the table-name lookup
 * only searches entries already cached.
 */
package com.dratania.ofa.db.mapping;

import com.dratania.ofa.db.exception.BocopDbException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Entity信息管理器
 * 
 */
public class Mapping {

	// 缓存所有自动生成的实体类信息
	public static final Map<String, TableInfo> entityCacheMap = new HashMap<String, TableInfo>();

	public static TableInfo getTableInfo(Class<?> clazz) {
		if (clazz == null) {
			throw new BocopDbException("实体信息获取失败: 不能为null");
		}
		TableInfo entity = entityCacheMap.get(clazz.getName());
		if (entity == null) {
			entity = TableInfo.build(clazz);
			entityCacheMap.put(clazz.getName(), entity);
		}
		return entity;
	}

	/**
	 * A linear scan that returns the first cached match, or null when no class with that table
	 * name has been looked up yet.
	 */
	public static TableInfo getTableInfo(String tableName) {
		TableInfo tableInfo = null;
		Iterator<TableInfo> iterator = entityCacheMap.values().iterator();
		while(iterator.hasNext()){
			TableInfo temp = iterator.next();
			if(temp.getTableName().equals(tableName)){
				tableInfo = temp;
				break;
			}
		}
		return tableInfo;
	}
}
