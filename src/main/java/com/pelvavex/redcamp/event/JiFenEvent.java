package com.pelvavex.redcamp.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Points to report: count times the event eventId; count is 1 unless given. */
public final class JiFenEvent {
    private final String event;
    private final int eventId;
    private final int count;

    public JiFenEvent(String event, int eventId, int count) {
        this.event = event;
        this.eventId = eventId;
        this.count = count;
    }

    public JiFenEvent(String event, int eventId) {
        // count defaults to 1.
        this(event, eventId, 1);
    }

    /** The default-argument form: bit 4 of mask leaves count at its default. */
    public JiFenEvent(String event, int eventId, int count, int mask, DefaultConstructorMarker marker) {
        // The value 4 in mask marks count as left out; for example mask 4 with count 0 gives count
        // 1.
        this(event, eventId, (mask & 4) != 0 ? 1 : count);
    }

    public String getEvent() {
        return event;
    }

    public int getEventId() {
        return eventId;
    }

    public int getCount() {
        return count;
    }
}
