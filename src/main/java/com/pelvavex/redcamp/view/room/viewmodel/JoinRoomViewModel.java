/*
 * Holds the room number typed on the join screen in a bindable field and sends it to the room
 * repository's join request, returned as an RxJava Single for the caller to subscribe to.
 */
package com.pelvavex.redcamp.view.room.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.repo.RoomRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

public class JoinRoomViewModel extends BaseViewModel {
    private final RoomRepo repo;
    private final ObservableField<String> content = new ObservableField<>();

    public JoinRoomViewModel(RoomRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    /** Joins the room whose number was typed. */
    public Single<BaseJson<Object>> joinRoom() {
        // A field that was never set is sent as an empty string instead of failing, and
        // surrounding spaces are trimmed, so " 123 " is sent as "123".
        return repo.joinRoom(content.get() == null ? "" : content.get().trim());
    }
}
