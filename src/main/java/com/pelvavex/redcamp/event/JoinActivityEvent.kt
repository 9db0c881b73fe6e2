package com.pelvavex.redcamp.event

/** The user joined an activity on a web page. */
class JoinActivityEvent
