package com.pelvavex.redcamp.model.data

/** A party organisation, as the sign-up form picks it. */
data class RegisterOrgsEntity(var id: Long = 0, var label: String? = null) {
    /**
     * Picker text is the label; empty when the backend sends none.
     */
    override fun toString() = label ?: ""
}
