/*
 * Shows a newly created room from the intent and copies its invitation. The room from the extra is
 * wrapped and set into the view model's content, which the layout binds into the text views. The
 * copy button then reads those views back to build the text.
 */
package com.pelvavex.redcamp.view.room

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RoomSuccessActivityBinding
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.RoomEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper
import com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The room just started (extra `intent_extra_normal`): who invites to what, its name, time, number
 * and join address; 复制邀请 puts that invitation on the clipboard.
 */
class RoomSuccessActivity : BaseActivity<RoomSuccessActivityBinding>() {
    private val mViewModel: RoomSuccessViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.room_success_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // The extra must be a RoomEntity; CreateRoomActivity puts one there.
        mViewModel.content.set(ItemRoomWrapper(intent.getSerializableExtra("intent_extra_normal") as RoomEntity, "1"))
        mBinding.copyBtn.setOnClickListener {
            // Runs pending binding updates first, so the views hold the room's values when their
            // text is read.
            mBinding.executePendingBindings()
            val b = mBinding
            // textTv and roomIdTv share one line, as do urlDesTv and urlTv; the other views each
            // take a line of their own.
            val invitation = "${b.manTv.text}\n${b.nameTv.text}\n${b.dateTv.text}\n${b.textTv.text}${b.roomIdTv.text}\n${b.urlDesTv.text}${b.urlTv.text}"
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("invitation", invitation))
            toast("邀请已复制")
        }
    }

    override fun loadData(refresh: Boolean) {
    }
}
