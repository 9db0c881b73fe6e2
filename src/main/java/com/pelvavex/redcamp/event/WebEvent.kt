package com.pelvavex.redcamp.event

/** Tells the web screens what happened; [event] names it. */
class WebEvent(val event: String)
