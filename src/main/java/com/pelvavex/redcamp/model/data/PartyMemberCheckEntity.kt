/*
 * The partyMember/list answer: a total and one page of records. Each record is a user's profile,
 * where ids such as orgId and stationId come with their names for display.
 */
package com.pelvavex.redcamp.model.data

import java.io.Serializable

/** A page of party-member sign-ups to audit. */
data class PartyMemberCheckEntity(
    var total: Int = 0,
    var records: List<Record>? = null
) {
    /**
     * Serializable, so a record fits in an Intent or Bundle; its state is what partyMember/check
     * sets (2 passed, 3 not).
     */
    data class Record(
        var userId: Long = 0,
        var orgId: Long = 0,
        var stationId: Long = 0,
        var state: Int = 0,
        var administrativeLevel: Int = 0,
        var politicalStatus: Int = 0,
        var account: String? = null,
        var password: String? = null,
        var name: String? = null,
        var mobile: String? = null,
        var avatar: String? = null,
        var sex: String? = null,
        var birthday: String? = null,
        var partyTime: String? = null,
        var createTime: String? = null,
        var nation: String? = null,
        var nationName: String? = null,
        var orgName: String? = null,
        var stationName: String? = null,
        var administrativeLevelName: String? = null,
        var politicalStatusName: String? = null
    ) : Serializable
}
