package com.pelvavex.redcamp.model.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Points earned on one day for one event, kept in the local database. */
@Entity(tableName = "jifen")
data class JiFenEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var dayTime: Long = 0,
    var eventId: Int = 0,
    var toDayJiFenNum: Int = 0
) {
    /**
     * Changes only this object; the row must be saved again to persist it. An id of 0 lets Room
     * assign one on insert.
     */
    fun add(num: Int) {
        toDayJiFenNum += num
    }
}
