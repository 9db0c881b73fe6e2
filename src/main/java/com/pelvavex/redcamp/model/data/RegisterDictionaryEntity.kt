package com.pelvavex.redcamp.model.data

/** The dictionaries the sign-up form picks from; each entry is sent by its code and shown by its name. */
data class RegisterDictionaryEntity(
    var NATION: List<MyNATION>? = null,
    var ADMINISTRATIVE_LEVEL: List<ADMINISTRATIVELEVEL>? = null,
    var POLICITAL_STATUS: List<POLICITALSTATUS>? = null
) {
    /**
     * Shown by name, or by code when the name is missing; the code is what gets sent. The two
     * classes below follow the same rule.
     */
    data class MyNATION(var code: String = "", var name: String? = null) {
        override fun toString() = name ?: code
    }

    data class ADMINISTRATIVELEVEL(var code: String = "", var name: String? = null) {
        override fun toString() = name ?: code
    }

    data class POLICITALSTATUS(var code: String = "", var name: String? = null) {
        override fun toString() = name ?: code
    }
}
