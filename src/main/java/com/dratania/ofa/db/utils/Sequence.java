/*
 * A per-table counter guarded by a lock flag: beginDisplay locks it and loads the table's start
 * value from a map shared by all instances, nextSequence counts up, and commit unlocks and resets
 * it.
 */
package com.dratania.ofa.db.utils;

import com.dratania.ofa.db.exception.BocopDbException;
import com.dratania.ofa.db.mapping.TableInfo;

import java.util.HashMap;
import java.util.Map;

public class Sequence {
	public boolean locked;
	public TableInfo tableInfo;
	public long seq;
	public static final Map<String, Long> seqMap = new HashMap<String, Long>();

	public void beginDisplay() {
		if (locked) {
			throw new BocopDbException("sequence already locked");
		}
		locked = true;
		seq = ((Long) seqMap.get(this.tableInfo.getTableName())).longValue();
	}

	public void commit() {
		locked = false;
		seq = 0L;
	}

	public boolean isLocked() {
		return locked;
	}

	public long nextSequence() {
		// Pre-increments, so a loaded value of 5 yields 6 first.
		return ++seq;
	}
}
