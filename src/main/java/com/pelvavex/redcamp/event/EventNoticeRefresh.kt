package com.pelvavex.redcamp.event

/** A notice was published: notice lists reload. */
class EventNoticeRefresh
