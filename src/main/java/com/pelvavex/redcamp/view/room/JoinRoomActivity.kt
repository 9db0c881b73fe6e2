/*
 * One button sends the view model's join request. On success it confirms, posts EventRoomRefresh
 * and closes; a failure shows the error message and keeps the screen open. There is nothing to
 * load.
 */
package com.pelvavex.redcamp.view.room

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.JoinRoomActivityBinding
import com.pelvavex.redcamp.event.EventRoomRefresh
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 加入会议: joins the room whose number is typed; it then shows under 我参与的. */
class JoinRoomActivity : BaseActivity<JoinRoomActivityBinding>() {
    private val mViewModel: JoinRoomViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.join_room_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.joinBtn.setOnClickListener {
            mViewModel.joinRoom().requestBaseJson(this).subscribe({
                toast("已加入会议")
                EventBus.getDefault().post(EventRoomRefresh())
                finish()
            }, { it.message?.let { msg -> toast(msg) } })
        }
    }

    override fun loadData(refresh: Boolean) {
    }
}
