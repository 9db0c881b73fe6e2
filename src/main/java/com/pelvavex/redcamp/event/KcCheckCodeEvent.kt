package com.pelvavex.redcamp.event

/** The answer of the course check dialog: pass or replace the code. */
class KcCheckCodeEvent(val event: String)
