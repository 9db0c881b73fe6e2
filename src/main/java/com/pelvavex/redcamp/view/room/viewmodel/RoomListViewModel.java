package com.pelvavex.redcamp.view.room.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.RoomEntity;
import com.pelvavex.redcamp.model.repo.RoomRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The room list of one tab (type 1: rooms the user started, 2: rooms the user joined), by pages. */
public class RoomListViewModel extends BaseViewModel {
    /**
     * Rows asked per request; each request passes it together with the page that page() works out
     * from mList.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * These are the rows shown, and page() reads the same list to decide which page comes next.
     */
    public final ObservableArrayList<ItemRoomWrapper> mList = new ObservableArrayList<>();
    private final RoomRepo repo;

    public RoomListViewModel(RoomRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<RoomEntity>>> getList(boolean isRefresh, String type) {
        // type must be a decimal integer string ("1" or "2"); parseInt throws
        // NumberFormatException otherwise, before any request is made.
        return repo.getRoomList(Integer.parseInt(type), page(isRefresh, mList), PAGE_SIZE);
    }

    public Single<BaseJson<Object>> joinRoom(String roomId) {
        return repo.joinRoom(roomId);
    }

    public Single<BaseJson<Object>> cancelRoom(String roomId) {
        return repo.cancelRoom(roomId);
    }
}
