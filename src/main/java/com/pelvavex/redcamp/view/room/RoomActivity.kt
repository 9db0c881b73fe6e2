package com.pelvavex.redcamp.view.room

import android.content.Intent
import android.os.Bundle
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RoomActivityBinding
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel
import com.pelvavex.redcamp.view.widget.PagerTabs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The rooms: the view model's tabs 我参与的 (the rooms the user joined, `room/list` type 2, which
 * can be entered) and 我发起的 (the rooms the user started, type 1), one [RoomListFragment] each;
 * below them 加入会议 ([JoinRoomActivity]) and 创建会议 ([CreateRoomActivity]).
 */
class RoomActivity : BaseActivity<RoomActivityBinding>() {
    private val mViewModel: RoomViewModel by viewModel()
    /**
     * Backend list types by tab position: position 0 is type 2, position 1 is type 1. This order
     * must match mViewModel.mTabList.
     */
    private val mTypes = listOf("2", "1")

    override fun getLayoutId(): Int = R.layout.room_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // Each fragment reads its list type from intent_extra_from.
        PagerTabs(supportFragmentManager, mBinding.tabIn, mBinding.viewPager, adjustMode = true) { position ->
            RoomListFragment().apply { arguments = Bundle().apply { putString("intent_extra_from", mTypes[position]) } }
        }.show(mViewModel.mTabList)
        mBinding.createTv.setOnClickListener { startActivity(Intent(this, CreateRoomActivity::class.java)) }
        mBinding.addTv.setOnClickListener { startActivity(Intent(this, JoinRoomActivity::class.java)) }
    }

    override fun loadData(refresh: Boolean) {
    }
}
