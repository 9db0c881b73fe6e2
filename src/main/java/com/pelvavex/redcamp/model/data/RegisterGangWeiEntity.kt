package com.pelvavex.redcamp.model.data

/** A post (station) of an organisation, as the sign-up form picks it. */
data class RegisterGangWeiEntity(var id: Long = 0, var name: String? = null) {
    /**
     * Empty text when the name is missing, so the picker shows a blank row.
     */
    override fun toString() = name ?: ""
}
