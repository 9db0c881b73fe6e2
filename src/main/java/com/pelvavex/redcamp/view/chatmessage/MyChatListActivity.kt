package com.pelvavex.redcamp.view.chatmessage

import com.pelvavex.live.imkit.ui.ChatListFragment
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyChatListActivityBinding
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatListViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The IM sessions: the kit's ChatListFragment under the title bar. It answers the address the IM SDK
 * opens the chat list with (OIMSDK.startChatList: pelvavex://<package>/chatlist).
 */
class MyChatListActivity : BaseActivity<MyChatListActivityBinding>() {
    private val mViewModel: MyChatListViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.my_chat_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // The title is fixed; the sessions come from the kit's fragment.
        mBinding.chatMessageTitleBar.setTitleText("消息")
        mBinding.chatMessageTitleBar.hiddenRightCtv()
        mBinding.chatMessageTitleBar.delegate = BackDelegate(this)
        // commitNow adds the list at once; replace keeps a single fragment in chatListFL.
        supportFragmentManager.beginTransaction().replace(R.id.chatListFL, ChatListFragment()).commitNow()
    }

    override fun loadData(refresh: Boolean) {}
}
