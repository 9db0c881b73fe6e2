package com.pelvavex.redcamp.view.room

import com.afollestad.materialdialogs.MaterialDialog
import com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper

/** The "cancel the meeting" button of a room's dialog: the room leaves the list. */
class CancelMeetingAction(private val fragment: RoomListFragment, private val item: ItemRoomWrapper) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.mBinding.vm?.mList?.remove(item)
    }
}
