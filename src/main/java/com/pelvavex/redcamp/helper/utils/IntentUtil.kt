package com.pelvavex.redcamp.helper.utils

/** Extra keys of the intents that open web pages. */
object IntentUtil {
    /**
     * The sender and the web page screen must use these same keys.
     */
    const val INTENT_TITLE = "intent_title"
    const val INTENT_CONTENT = "intent_content"
}
