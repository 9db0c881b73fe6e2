package com.pelvavex.redcamp.view.room.viewmodel;

import com.pelvavex.redcamp.model.data.RoomEntity;

/** A room of the room list, with the list's state (the tab it was loaded for; 2: the joined rooms, which can be entered). */
public class ItemRoomWrapper {
    private final RoomEntity entity;
    private final int state;

    public ItemRoomWrapper(RoomEntity entity, String from) {
        this.entity = entity;
        // from must be a decimal integer string such as "2"; Integer.parseInt throws
        // NumberFormatException on null, empty or other text, so no wrapper gets built.
        this.state = Integer.parseInt(from);
    }

    public RoomEntity getEntity() {
        return entity;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return entity.getTitle();
    }

    public String getCode() {
        return entity.getCode();
    }

    public String getDate() {
        return entity.getDate();
    }

    public String getCategory() {
        return entity.getCategory();
    }
}
