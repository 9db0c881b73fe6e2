/*
 * Shows a paged list of rooms with pull-to-refresh and load-more, and lets the user join or cancel
 * a room. initView binds the adapter to the view model's mList, and pullData refills that same
 * list from lazyLoad, refresh, load-more and EventRoomRefresh. Clicking an enterable room stores
 * mRoomId, then checkUrl asks for overlay permission, sets the server address and runs
 * loadInfoAndCall. Every check result is posted to mainHandler as a Message. goToConference later
 * builds a Call from mRoomId and starts ZJConferenceActivity, so mRoomId must be set before
 * checkUrl runs.
 */
package com.pelvavex.redcamp.view.room

import android.annotation.TargetApi
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RoomListFragmentBinding
import com.pelvavex.redcamp.event.EventRoomRefresh
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.asyncIO
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.room.ui.ZJConferenceActivity
import com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper
import com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel
import com.selbemex.SELBEMEXPreferences
import com.selbemex.SELBEMEXPreferences.ServicerAddressCallback
import com.selbemex.entities.Call
import com.selbemex.utils.CheckUtils
import com.selbemex.utils.SystemUtil
import com.selbemex.utils.VCUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomListFragment : BaseFragment<RoomListFragmentBinding>(), LoadingInterface, ItemClickPresenter<ItemRoomWrapper>{

    companion object {
        /**
         * These are the Message.what codes posted to mainHandler; on success, the reply string is
         * attached under the Bundle key "rep".
         */
        private const val REQUEST_SUCCESS = 0
        private const val REQUEST_FAILED = 1
    }

    private val REQUEST_PERMISSION = 1000
    /**
     * onActivityResult matches this code to re-run checkUrl after the user returns from the
     * overlay settings screen.
     */
    private val OVERLAY_PERMISSION_REQ_CODE = 1001
    /**
     * The instance is created lazily because it needs activity, which only exists while the
     * fragment is attached; the !! throws otherwise.
     */
    private val vcPrefs: SELBEMEXPreferences by lazy { SELBEMEXPreferences(activity!!.applicationContext) }
    /**
     * This value is read once with "0" as its default, then passed both to getList and to every
     * ItemRoomWrapper.
     */
    private val mId: String by lazy { autoWired("intent_extra_from", "0") }

    /**
     * This holds the room from the latest enterable click; checkUrl, loadInfoAndCall and
     * goToConference all read it.
     */
    private var mRoomId = ""

    private val mViewModel: RoomListViewModel by viewModel()
    /**
     * The adapter is built on the view model's mList itself, so changes pullData makes to that
     * list are what the RecyclerView shows.
     */
    private val mAdapter: SingleTypeAdapter<ItemRoomWrapper> by lazy {
        SingleTypeAdapter<ItemRoomWrapper>(mContext, R.layout.item_room, mViewModel.mList).apply {
            itemPresenter = this@RoomListFragment
        }
    }

    @TargetApi(23)
    private fun checkPermission(): Boolean {
        // Below API 23, or when overlay permission is already granted, this returns true at once;
        // otherwise it shows a dialog and returns false, which stops checkUrl.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(mContext)) {
            val builder = AlertDialog.Builder(mContext)
            builder.setTitle(R.string.main_tips)
            builder.setMessage(getString(R.string.main_request_system_alert_window))
            builder.setPositiveButton(R.string.main_go_setting,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${activity!!.packageName}")
                        )
                        startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE)
                        dialog!!.dismiss()
                    }
                })
            // The dialog cannot be dismissed and has only the settings button, so the join flow
            // continues only through onActivityResult.
            builder.setCancelable(false)
            builder.create()
            builder.show()
            return false
        }
        return true
    }

    private var mainHandler = MainHandler(this)

    private fun checkUrl(){
        if(!checkPermission())
            return

        DialogUtils.showLoadingDialog(mContext, tips = "正在加入会议～")
        // The server address must be set before checking the conference. When the callback reports
        // failure, it is passed to mainHandler in the same way as a failed conference check.
        vcPrefs.setServerAddress("api.51vmr.cn", "443",
            object : ServicerAddressCallback {
                override fun onResponse(isSuccess: Boolean) {
                    if (isSuccess) {
                        loadInfoAndCall()
                    } else {
                        val message = Message()
                        message.what = REQUEST_FAILED
                        mainHandler.sendMessage(message)
                    }
                }
            })
    }

    /**
     * Only the positive button acts, and it runs CancelMeetingAction with this fragment and the
     * item; the negative button just closes the dialog.
     */
    private fun deleteItem(item: ItemRoomWrapper){
        val dialog = MaterialDialog(mContext)
        dialog.title(text = "确定取消该会议？")
        dialog.positiveButton(text = "确定取消", click = CancelMeetingAction(this@RoomListFragment, item))
        dialog.negativeButton(text = "不取消了")
        dialog.show()
    }

    fun displayMessage(message: String) {
        // The toast is posted to the UI thread so this method can be called from callback threads;
        // activity!! throws if the fragment is detached.
        activity!!.runOnUiThread {
            activity!!.toast(message)
        }
    }

    /*
    加入会议逻辑
     */
    fun goToConference() {
        // The join request runs in the background and its result and errors are ignored; the
        // activity below starts without waiting for it.
        mViewModel.joinRoom(mRoomId)
            .asyncIO()
            .subscribe({ }, { })
        val call = Call()
        // This throws if there is no current user info.
        call.setNickname(AccountUtils.getCurrentUserInfoVo()!!.nickName)
        call.setChannel(mRoomId)
        call.setPassword("")
        // The check-dup value is the MD5 of the device MAC followed by the nickname, so the same
        // user on the same device always gives the same value.
        call.setCheckDup(VCUtil.MD5(SystemUtil.getMac(mContext) + call.getNickname()))
        call.setHideMe(false)
        var intent = Intent(mContext, ZJConferenceActivity::class.java)
        intent.putExtra("call", call)
        mContext.startActivity(intent)
    }

    /*
    检查会议室，结果交给 mainHandler
     */
    fun loadInfoAndCall() {
        // Both callbacks only post a Message and do no UI work here.
        CheckUtils.checkConference(mRoomId, "api.51vmr.cn",
            object : CheckUtils.CheckConferenceListener {
                override fun onFail(exception: Exception?) {
                    val message = Message()
                    message.what = REQUEST_FAILED
                    mainHandler.sendMessage(message)
                }

                override fun onSuccess(rep: String?) {
                    val message = Message()
                    message.what = REQUEST_SUCCESS
                    val b = Bundle()
                    b.putString("rep", rep)
                    message.data = b
                    mainHandler.sendMessage(message)
                }
            })
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        // Load-more passes false so new items are appended; refresh passes true so the list is
        // replaced.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun lazyLoad() {
        // The first fetch happens once, and only when the view is prepared and the fragment is
        // visible; hasLoadOnce blocks later lazyLoad calls.
        if (isPrepared && visible && !hasLoadOnce) {
            hasLoadOnce = true
            pullData(true)
        }
    }

    override fun loadData(isRefresh: Boolean) = pullData(isRefresh)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This re-runs checkUrl whatever resultCode is, so if permission is still missing the
        // dialog simply appears again.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            checkUrl()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(event: EventRoomRefresh) {
        // Events that arrive before the first load are ignored, so a fragment that was never shown
        // stays unloaded.
        if(hasLoadOnce)
            loadData(true)
    }

    override fun getLayoutId() = R.layout.room_list_fragment

    override fun onRefresh() {
        pullData(true)
    }

    fun pullData(isRefresh: Boolean) {
        // The method returns silently when the view is not prepared, so early calls are dropped
        // rather than queued.
        if (!isPrepared) return
        mViewModel.getList(isRefresh, mId)
            .requestBaseJson(this@RoomListFragment)
            .subscribe({
                mViewModel.stopLoad()
                // For example, a refresh that returns 3 items clears mList, adds 3 wrappers and
                // calls setRefreshStatus(true, 3). Null or empty data adds nothing, but its size
                // (null or 0) is still passed on.
                if (isRefresh) mViewModel.mList.clear()
                val list = it.data
                if (list != null && list.isNotEmpty())
                    mViewModel.mList.addAll(list.map { model -> ItemRoomWrapper(model, mId) }.toList())
                mViewModel.setRefreshStatus(isRefresh, it.data?.size)
            }, {
                // On an error, the message is shown only if it is non-null, and the status is
                // always set to -1.
                it.message?.let { msg -> this@RoomListFragment.toast(msg) }
                mViewModel.setStatus(-1)
            })
    }

    override fun onItemClick(view: View?, item: ItemRoomWrapper) {
        when (view?.id) {
            R.id.contentRL ->{
                // Clicks on rooms in any other state are ignored, so mRoomId keeps its previous
                // value.
                if (item.state == 2){ // 会议可进入
                    mRoomId = item.entity.roomId
                    checkUrl()
                }
            }
            R.id.cancel_tv -> deleteItem(item)
        }
    }

}
