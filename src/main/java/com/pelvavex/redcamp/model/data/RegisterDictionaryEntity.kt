package com.pelvavex.redcamp.model.data

/** The dictionaries the sign-up form picks from. */
data class RegisterDictionaryEntity(
    var NATION: List<MyNATION>? = null,
    var ADMINISTRATIVE_LEVEL: List<MyNATION>? = null,
    var POLICITAL_STATUS: List<MyNATION>? = null
) {
    data class MyNATION(
        var id: String? = null,
        var code: String? = null,
        var name: String? = null,
        var label: String? = null
    )
}
