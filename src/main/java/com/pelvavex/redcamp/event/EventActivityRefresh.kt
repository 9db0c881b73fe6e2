package com.pelvavex.redcamp.event

/** An activity was created or edited: activity lists reload. */
class EventActivityRefresh
