package com.pelvavex.redcamp.model.data

/** The envelope of every backend answer: code 200 is success, msg says why otherwise. */
data class BaseJson<T>(
    var code: Int = 0,
    var msg: String? = null,
    val data: T? = null
) {
    /**
     * Any other code, including 0 when the field is missing, is a failure.
     */
    val isSuccess: Boolean get() = code == 200
}
