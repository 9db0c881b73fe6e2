package com.pelvavex.redcamp.event

/** A room was created or joined: room lists reload. */
class EventRoomRefresh
