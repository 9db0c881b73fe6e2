/*
 * Builds an Android ContentValues from an entity by pairing each mapped column's name with the
 * value its mapping info reads from the entity. produceContentValues first checks the entity's
 * class, then adds the id, the common columns, the one-to-one columns and the many-to-one columns,
 * in that order.
 */
package com.dratania.ofa.db.engine;

import android.content.ContentValues;

import com.dratania.ofa.db.exception.BocopDbException;
import com.dratania.ofa.db.mapping.CommonColumnInfo;
import com.dratania.ofa.db.mapping.IdInfo;
import com.dratania.ofa.db.mapping.ManyToOneInfo;
import com.dratania.ofa.db.mapping.OneToOneInfo;
import com.dratania.ofa.db.mapping.TableInfo;

public class BindArgsFactory {
	public static ContentValues produceCommonColumnContentValues(TableInfo tInfo,Object obj){
		ContentValues values = new ContentValues();
		for(CommonColumnInfo commonColumnInfo:tInfo.getCommonColumnInfos()){
			commonColumnInfo.getColumnValue(obj);
			
			values.put(commonColumnInfo.getColumnName(), commonColumnInfo.getColumnValue(obj));
		}
		return values;
	}
	public static ContentValues produceContentValues(TableInfo tInfo,Object obj){
		// A null obj passes this check. A non-null obj must be exactly the mapped class, so a
		// subclass instance is rejected too.
		if (obj != null && !tInfo.getEntityClass().equals(obj.getClass())) {
			throw new BocopDbException("期待的实体类型" + tInfo.getEntityClass().getName() + " 给的实体类型:" + obj.getClass());
		}
		ContentValues values=new ContentValues();
		IdInfo idInfo = tInfo.getIdInfo();
		//不为空时添加主键id
		if (idInfo.getColumnValue(obj) != null) {
			values.put(idInfo.getColumnName(), idInfo.getColumnValue(obj));
		}
		// putAll and the later puts replace by key, so a relation column with the same name as a
		// common column overwrites its value.
		values.putAll(produceCommonColumnContentValues(tInfo, obj));
		for(OneToOneInfo oneToOneInfo:tInfo.getOneToOneInfos()){
			oneToOneInfo.getColumnValue(obj);
			values.put(oneToOneInfo.getColumnName(), oneToOneInfo.getColumnValue(obj));
		}
		for(ManyToOneInfo manyToOneInfo:tInfo.getManyToOneInfos()){
			
			manyToOneInfo.getColumnValue(obj);
			values.put(manyToOneInfo.getColumnName(),manyToOneInfo.getColumnValue(obj));
		}
		return values;
	}

}
