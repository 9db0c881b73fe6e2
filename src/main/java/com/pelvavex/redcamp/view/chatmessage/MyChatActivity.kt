/*
 * Opens one chat from the address in its intent: the address's title query parameter fills the
 * title bar, and the address is handed to a ChatFragment placed in the layout. Back presses go to
 * that fragment first.
 */
package com.pelvavex.redcamp.view.chatmessage

import com.pelvavex.live.imkit.ui.ChatFragment
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyChatActivityBinding
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One chat: the session's title and the kit's ChatFragment, handed the address the IM SDK opens a
 * chat with (OIMSDK.startChat: pelvavex://<package>/chat/<type>?title=&targetId=&lastSeq=).
 */
class MyChatActivity : BaseActivity<MyChatActivityBinding>() {
    private val mViewModel: MyChatViewModel by viewModel()
    lateinit var mChatFragment: ChatFragment

    override fun getLayoutId(): Int = R.layout.my_chat_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // Without an address the activity finishes and initView returns before anything else is
        // set up.
        val uri = intent.data ?: return finish()
        mBinding.chatPageTitleBar.setTitleText(uri.getQueryParameter("title"))
        mBinding.chatPageTitleBar.hiddenRightCtv()
        mBinding.chatPageTitleBar.delegate = BackDelegate(this)
        mChatFragment = ChatFragment()
        // commitNow attaches the fragment at once, so it is in place by the time setUri runs.
        supportFragmentManager.beginTransaction().replace(R.id.chatFL, mChatFragment).commitNow()
        mChatFragment.setUri(uri)
    }

    override fun loadData(refresh: Boolean) {}

    override fun onBackPressed() {
        // A true result from the fragment keeps the activity open; only false lets the usual back
        // handling close it.
        if (!mChatFragment.hookOnBackPressed()) super.onBackPressed()
    }
}
