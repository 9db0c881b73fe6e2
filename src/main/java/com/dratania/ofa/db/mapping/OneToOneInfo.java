/*
 * Builds column metadata for an entity field marked with the OneToOne annotation and turns that
 * field into a stored value. The stored value is the related object's primary key, read by
 * reflection through the target entity's id getter.
 */
package com.dratania.ofa.db.mapping;

import android.text.TextUtils;

import com.dratania.ofa.db.annotation.OneToOne;

import java.lang.reflect.Field;

public class OneToOneInfo extends BaseColumnInfo {

	public static OneToOneInfo build(Class<?> clazz, Field field) {
		OneToOne config = field.getAnnotation(OneToOne.class);
		TableInfo.getTableName(clazz);
		OneToOneInfo oneToOneInfo = new OneToOneInfo();
		BaseColumnInfo.fillInfo(oneToOneInfo, clazz, field);
		// With no mappedBy value, the column name comes from the join-column naming helper;
		// otherwise mappedBy is used verbatim as the column name.
		if(TextUtils.isEmpty(config.mappedBy())){
			oneToOneInfo.setColumnName(getOneToOneJoinColumnName(field));
		}else{
			oneToOneInfo.setColumnName(config.mappedBy());
		}

		return oneToOneInfo;
	}

	@Override
	public String getColumnValue(Object entity) {
		
		TableInfo um = Mapping.getTableInfo(getTargetEntity());
		BaseColumnInfo idInfo = um != null? um.getIdInfo() : null;
		
		// Uses the target's registered id info when there is one, and builds it directly from the
		// target class otherwise.
		idInfo = idInfo == null? IdInfo.build(getTargetEntity()) : idInfo;

		Object field = MappingUtils.invokeGetMethod(entity, getGetMethod());
		
		Object idValue = MappingUtils.invokeGetMethod(field, idInfo.getGetMethod());
		
		// A null related object gives a null idValue, because invokeMethod returns null for a null
		// target. That null, or an id of 0, maps to a null column value, so no key is written.
		if(MappingUtils.isEmptyPrimaryKeyValue(idValue)) return null;
		
		return String.valueOf(idValue);
	}

	public Class<?> getTargetEntity() {
		return getFieldType();
	}
}
