package com.pelvavex.redcamp.view.room

import com.afollestad.materialdialogs.MaterialDialog
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper

/** The "cancel the meeting" button of a room's dialog: the backend cancels the room, which then leaves the list; a refusal is shown. */
class CancelMeetingAction(private val fragment: RoomListFragment, private val item: ItemRoomWrapper) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // Nothing happens when the binding has no view model. The row is removed only after the
        // backend accepts the cancel.
        fragment.mBinding.vm?.cancelRoom(item.entity.roomId)?.requestBaseJson(fragment)?.subscribe({
            fragment.mBinding.vm?.mList?.remove(item)
        }, { it.message?.let { msg -> fragment.toast(msg) } })
    }
}
