package com.pelvavex.redcamp.model.data

/** A post (station) of an organisation. */
data class RegisterGangWeiEntity(
    var id: String? = null,
    var code: String? = null,
    var name: String? = null,
    var label: String? = null
)
