/*
 * Builds the column binding for a many-to-one field, naming its column by the join rule or the
 * annotation's mappedBy.
 */
package com.dratania.ofa.db.mapping;

import android.text.TextUtils;

import com.dratania.ofa.db.annotation.ManyToOne;

import java.lang.reflect.Field;

/**
 * 多对一
 */
public class ManyToOneInfo extends OneToOneInfo {

	public static OneToOneInfo build(Class clazz, Field field) {
		return build_2(clazz, field);
	}

	public static ManyToOneInfo build_2(Class<?> clazz, Field field) {
		ManyToOne manyToOne = field.getAnnotation(ManyToOne.class);
		ManyToOneInfo mto = new ManyToOneInfo();
		BaseColumnInfo.fillInfo(mto, clazz, field);
		// The name set by fillInfo is replaced; an empty mappedBy gives the field's join column
		// name.
		if (TextUtils.isEmpty(manyToOne.mappedBy())) {
			mto.setColumnName(BaseColumnInfo.getManyToOneJoinColumnName(field));
		} else {
			mto.setColumnName(manyToOne.mappedBy());
		}
		return mto;
	}

}
