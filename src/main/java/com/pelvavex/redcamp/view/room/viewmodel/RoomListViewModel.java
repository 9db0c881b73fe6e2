package com.pelvavex.redcamp.view.room.viewmodel;

import com.pelvavex.redcamp.model.repo.RoomRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class RoomListViewModel extends BaseViewModel {
    private final RoomRepo repo;

    public RoomListViewModel(RoomRepo repo) {
        this.repo = repo;
    }
}
