package com.pelvavex.redcamp.event

/** A player closed: lists reload the progress. */
class EventVodQuit
