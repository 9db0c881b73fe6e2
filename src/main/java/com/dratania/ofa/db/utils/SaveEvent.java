/*
 * Gives a new entity, and the unsaved entities it references, ids before anything is written. The
 * constructor collects them into a newest-first set. It then creates any missing table or seeds
 * that table's sequence from the stored maximum, and stores the table's next sequence value in
 * each entity's id field. An entity that already has an id is left untouched.
 */
package com.dratania.ofa.db.utils;

import com.dratania.ofa.db.BocopDb;
import com.dratania.ofa.db.engine.SqlFactory;
import com.dratania.ofa.db.engine.handlers.ScalarHandler;
import com.dratania.ofa.db.mapping.ManyToOneInfo;
import com.dratania.ofa.db.mapping.Mapping;
import com.dratania.ofa.db.mapping.MappingUtils;
import com.dratania.ofa.db.mapping.OneToOneInfo;
import com.dratania.ofa.db.mapping.TableInfo;

import java.util.Iterator;
import java.util.Set;

public class SaveEvent {
	/**
	 * Iterates newest first, so the referenced entities found while scanning are handled before
	 * the root, which is added first.
	 */
	public Set serializableEntitySet = new ReverseHashSet();
	
	public Set getSerializableEntitySet() {
		return this.serializableEntitySet;
	}

	public SaveEvent(BocopDb db, Object entity) {
		if (entity == null) {
			throw new IllegalArgumentException("不能使用一个空的实体来创建保存时间");
		}
		Object id = MappingUtils.invokeGetMethod(entity,
				Mapping.getTableInfo(entity.getClass()).getIdInfo()
						.getGetMethod());
		if (MappingUtils.isEmptyPrimaryKeyValue(id)) {
			serializableEntitySet.add(entity);
			scanRelationEntity(entity);

			for (Iterator it = this.serializableEntitySet.iterator(); it
					.hasNext();) {
				Object o = it.next();
				TableInfo tableInfo = Mapping.getTableInfo(o.getClass());
				if (db.tableExists(o.getClass())) {
					// A zero sequence is treated as not yet loaded, so it is seeded from the
					// largest stored value; an empty table leaves it at zero.
					if (tableInfo.getSequence() == 0L) {
						// max is null while the table has no rows
						String max = db.query(SqlFactory.produceQueryMaxSequeceSql(tableInfo), new ScalarHandler());
						long sequenceMax = max == null ? 0L : Long.valueOf(max);
						if (sequenceMax > 0L) {
							tableInfo.setSequence(sequenceMax);
						}
					}
				} else {
					db.createTable(o.getClass());
				}
				long nextSequence = tableInfo.nextSequence();
				tableInfo.getIdInfo().setFieldValue(o, nextSequence);
			}
		}
	}

	/**
	 * Recurses depth-first through one-to-one then many-to-one references, following only non-null
	 * ones that have no id and are not yet collected, and adds each entity after its references.
	 */
	private void scanRelationEntity(Object entity) {
		TableInfo tableInfo = Mapping.getTableInfo(entity.getClass());
		for (OneToOneInfo relationInfo : tableInfo.getOneToOneInfos()) {
			Object relationEntity = MappingUtils.invokeGetMethod(entity,
					relationInfo.getGetMethod());
			if (relationEntity != null
					&& MappingUtils.isEmptyPrimaryKeyValueByEntity(relationEntity)
					&& !this.serializableEntitySet.contains(relationEntity)) {
				scanRelationEntity(relationEntity);
			}
		}
		for (ManyToOneInfo relationInfo : tableInfo.getManyToOneInfos()) {
			Object relationEntity = MappingUtils.invokeGetMethod(entity,
					relationInfo.getGetMethod());
			if (relationEntity != null
					&& MappingUtils.isEmptyPrimaryKeyValueByEntity(relationEntity)
					&& !this.serializableEntitySet.contains(relationEntity)) {
				scanRelationEntity(relationEntity);
			}
		}
		this.serializableEntitySet.add(entity);
	}
}
