package com.pelvavex.redcamp.helper.network

/** A request the backend answered with a failure: its code and message. */
class NetError(val code: Int, message: String?) : Exception(message) {
    /**
     * Compare code with TOKEN_INVALID to tell a lost login from other failures.
     */
    companion object {
        /** The code the backend gives when the login token is missing or no longer accepted. */
        const val TOKEN_INVALID = 401
    }
}
