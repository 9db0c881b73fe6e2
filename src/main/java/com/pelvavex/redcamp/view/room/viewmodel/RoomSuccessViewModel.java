/*
 * Holds one room row as a bindable ItemRoomWrapper field for a layout to show; nothing here fills
 * it, so it stays empty until set through getContent.
 */
package com.pelvavex.redcamp.view.room.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class RoomSuccessViewModel extends BaseViewModel {
    private final ObservableField<com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper> content = new ObservableField<>();

    public ObservableField<com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper> getContent() {
        return content;
    }
}
