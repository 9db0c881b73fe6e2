/*
 * Shows the public chat of a live class: it sends typed text as a group message and keeps the
 * local list of chat lines that the list view shows. The host must call setChatView before any
 * send, and can pass the teacher and assistant IDs and the mute flag through the setters. A send
 * goes through sendImMessage, which calls realSend for delivery and then onChatWithPublic to show
 * the line locally; lines that arrive from others are meant to go through onChatWithPublic too.
 * The emoji panel and the soft keyboard share the space below the input, so chatExpression and
 * keyboardHeightChange pass a flag between them to open the panel only after the keyboard has
 * closed.
 */
package com.pelvavex.redcamp.view.live

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ChatFragmentBinding
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.utils.tic.core.TICManager
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.live.viewmodel.ChatViewModel
import com.pelvavex.redcamp.view.widget.HeightProvider
import com.pelvavex.redcamp.view.widget.chat.AbsChatMessage
import com.pelvavex.redcamp.view.widget.chat.PublicChatMessage
import com.pelvavex.redcamp.view.widget.chat.adapter.GridViewAvatarAdapter
import com.pelvavex.redcamp.view.widget.chat.adapter.OnChatAdapter
import com.pelvavex.redcamp.view.widget.chat.gif.SpanResource
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class ChatFragment : BaseFragment<ChatFragmentBinding>(), GridViewAvatarAdapter.SelectAvatarInterface {

    companion object {
        fun newInstance() = ChatFragment()
    }
    private val mViewModel: ChatViewModel by viewModel()

    private lateinit var mImm: InputMethodManager
    private var mOnChatAdapter: OnChatAdapter? = null //聊天适配器
    private var mGridViewAvatarAdapter: GridViewAvatarAdapter? = null
    /**
     * Holds the lines shown on screen; it is handed to OnChatAdapter in initView, and each add is
     * followed by notifyDataSetChanged.
     */
    private val dataListMsg = ArrayList<AbsChatMessage>()

    private var mTicManager: TICManager? = null
    private var mUserID = ""
    /**
     * Together with mTeacherID and mUserID, decides the label that onChatWithPublic gives each
     * sender; a null ID matches no sender.
     */
    private var mZhujiaoID: String? = null
    private var mTeacherID: String? = null
    private var isDisableSendMsg: Boolean = false//是否禁言了

    /**
     * When the keyboard is still up, the panel is not toggled now: the flag is set and the next
     * keyboardHeightChange callback toggles it, so the keyboard and the panel are never on screen
     * together.
     */
    private fun chatExpression() {
        mImm.hideSoftInputFromWindow(mBinding.chatEdittext.windowToken, 0)
        if (heightProvider!!.isKeyboardShowing) {
            setShowExpression = true
            return
        }
        switchGridViewShow()
        if (mGridViewAvatarAdapter == null) {
            mGridViewAvatarAdapter = GridViewAvatarAdapter(mContext, this)
            mBinding.chatGridView.adapter = mGridViewAvatarAdapter
        } else {
            mGridViewAvatarAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Created once, on the first listenerKeyboardChange call; init() runs on every call.
     */
    private var heightProvider: HeightProvider? = null

    /**
     * Set only by chatExpression while the keyboard is showing, and cleared by switchGridViewShow.
     */
    private var setShowExpression = false

    /**
     * 监听键盘变化
     */
    private fun listenerKeyboardChange() {
        if (heightProvider == null) {
            heightProvider = HeightProvider(activity)
            heightProvider?.setHeightListener { keyboardHeightChange(it) }
        }
        heightProvider?.init()
    }

    /**
     * 调用云平台提供的发送群组消息接口发送文本消息
     *
     * @param msg 要发的消息内容
     */
    private fun realSend(msg: String) {
        // Only the plain chatText is sent; the rich text is used only for the local echo.
        val timMessage = TIMMessage()
        val elem = TIMTextElem()
        elem.text = msg
        timMessage.addElement(elem)
        // Throws if setChatView has not been called first; a failed send shows a notice, and the
        // message is echoed locally whether or not delivery succeeds.
        mTicManager!!.sendGroupMessage(timMessage, object : TICManager.TICCallback<Any?> {
            override fun onSuccess(data: Any?) {
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                activity?.runOnUiThread {
                    // The callback's thread is not assumed to be the main thread, so the notice is
                    // posted to the UI thread.
                    activity?.toast("消息发送失败：$errCode")
                }
            }
        })
    }

    /**
     * 切换讲表情界面展示
     */
    private fun switchGridViewShow() {
        // The flag is cleared first, so a pending open runs only once. A panel that is INVISIBLE
        // matches neither branch and stays as it is.
        setShowExpression = false
        if (mBinding.chatGridView!!.visibility == View.GONE) {
            mBinding.chatGridView!!.visibility = View.VISIBLE
            mBinding.chatExpression!!.setBackgroundResource(R.drawable.chat_avatar_select)
        } else if (mBinding.chatGridView!!.visibility == View.VISIBLE) {
            mBinding.chatGridView!!.visibility = View.GONE
            mBinding.chatExpression!!.setBackgroundResource(R.drawable.chat_avatar_default)
        }
    }

    override fun getLayoutId() = R.layout.chat_fragment

    /**
     * mImm is lateinit and set here, so anything that hides the keyboard must not run before
     * initView.
     */
    override fun initView() {
        mBinding.vm = mViewModel

        mImm = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager//软键盘管理类
        mOnChatAdapter = OnChatAdapter(activity, dataListMsg) //新建聊天对象适配器
        mGridViewAvatarAdapter = GridViewAvatarAdapter(mContext, this)
        mBinding.chatGridView.adapter = mGridViewAvatarAdapter// 给表情对象GridView绑定适配器
        mBinding.chatContextListview.adapter = mOnChatAdapter
        listenerKeyboardChange()

        //发送消息监听器
        mBinding.chatSendmsg.setOnClickListener {
            sendImMessage()
        }
        //显示表情的按钮
        mBinding.chatExpression.setOnClickListener {
            chatExpression()
        }

        //列表点击监听器
        mBinding.chatContextListview.setOnItemClickListener { _, _, _, _ ->
            mImm.hideSoftInputFromWindow(mBinding.chatEdittext.windowToken, 0)
        }

        //点击输入框时收起表情界面
        mBinding.chatEdittext.setOnClickListener {
            // Tapping the input only closes the panel; the panel is never opened from here.
            if (mBinding.chatGridView.visibility == View.VISIBLE) {
                mBinding.chatGridView.visibility = View.GONE
                mBinding.chatExpression.setBackgroundResource(R.drawable.chat_avatar_default)
            }
        }

        //监听键盘点击动作
        mBinding.chatEdittext.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the Done action, so the editor does not also handle it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {// 按下完成键时发送消息
                    sendImMessage()
                    return true
                }
                return false
            }
        })
    }

    /**
     * 键盘高度监听接口回调
     */
    fun keyboardHeightChange(height: Int) {
        // The callback can fire after the view is destroyed, so a null view is ignored. The cast
        // needs the root's layout params to be margin params.
        val view = view?:return
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // The root is lifted by the keyboard height, for example 600 px while the keyboard is open
        // and 0 once it closes.
        layoutParams.bottomMargin = height
        view.layoutParams = layoutParams
        if (setShowExpression) {
            switchGridViewShow()
        }
    }

    /**
     * 用于更新聊天窗口，发送消息时也调用这个方法
     *
     * @param userInfo 发送者的ID
     * @param nickName 聊天对象的姓名
     * @param msg      聊天的内容
     * @param rich     富文本内容
     */
    fun onChatWithPublic(userInfo: String, nickName: String?, msg: String?, rich: String?) {
        val msgFilter = SpanResource.converSendTextToem(msg)
        val richMsg = SpanResource.convertToSendRichText(msgFilter)
        val chatMessage = PublicChatMessage()
        chatMessage.rich= richMsg
        // The branches are checked in order, so an ID that equals both the teacher and the
        // assistant is labelled as teacher. The local echo passes "我" as the sender and lands in
        // the third branch, where sendRole is not set.
        when {
            //如果是老师的ID
            userInfo.equals(mTeacherID, ignoreCase = true) -> {
                chatMessage.nickName= "老师"
                chatMessage.sendRole = "teacher"
            }
            userInfo.equals(mZhujiaoID, ignoreCase = true) -> {
                chatMessage.nickName ="【助教】"
            }
            userInfo == mUserID || userInfo == "我" -> {
                chatMessage.nickName= "我"
            }
            else -> {
                chatMessage.nickName= nickName
                chatMessage.sendRole = "student"
            }
        }
        chatMessage.sendUserName = userInfo
        val curTime = Calendar.getInstance().timeInMillis

        chatMessage.time = curTime

        //连发 同样msg    如果是满屏回复的判断呢？   因为回复的休息是一样状态的回复， 我发“hehe”, 对方回复“hehe”
        //                                                           所以休息发送者和消息内容都需要同时一样就代表重复
        var isExist = false
        val dataListSize = dataListMsg.size
        for (i in 0 until dataListSize) {

            // A line is dropped only when both the rich text and the sender match. With the same
            // sender and text at 1000 ms and 3500 ms, the gap is 2500 < 3000 and the second line
            // is skipped; at 4200 ms the gap is 3200 and it is added.
            if (dataListMsg[i].getRich().equals(richMsg, ignoreCase = true)
                    && dataListMsg[i].sendUserName.equals(userInfo, ignoreCase = true)) {//  判断两个消息是否连发，时间间隔为3秒钟
                if (curTime - dataListMsg[i].getTime() < 3 * 1000) {
                    isExist = true
                    break
                }
            }
        }
        if (!isExist) {
            dataListMsg.add(chatMessage)
            mOnChatAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The root view is removed from its parent, because a View may have only one parent at a
        // time.
        if (view != null) {
            if (view!!.parent != null) {
                val parent = view!!.parent as ViewGroup
                parent.removeView(view)
            }
        }
    }

    /**
     * Called by GridViewAvatarAdapter when an emoji is picked; only the token string is passed to
     * the input.
     */
    override fun selectAvatar(sAvatar: String?, resId: Drawable?) {
        mBinding.chatEdittext.insertAvatar(sAvatar, 0)

    }

    override fun loadData(isRefresh: Boolean) {
    }

    /**
     * 执行发送聊天信息方法
     */
    fun sendImMessage() {
        // The mute check comes first, so a muted user gets the mute notice even when the input is
        // empty.
        if (isDisableSendMsg) {
            activity!!.toast("课堂已禁言，您暂时不能发送消息！")
            return
        }
        if (TextUtils.isEmpty(mBinding.chatEdittext.text)) {
            Toast.makeText(activity, "消息内容不能为空！", Toast.LENGTH_SHORT).show()
        } else {


            val chatText = mBinding.chatEdittext.chatText!!
            val richText = mBinding.chatEdittext.richText!!
            Log.d("send", "origin =" + mBinding.chatEdittext.text.toString())
            Log.d("send", "chatText =$chatText")
            Log.d("send", "richText =$richText")
            // Delivery and echo do not depend on each other: a second identical send within 3
            // seconds still reaches the group, but the local dedup in onChatWithPublic hides its
            // echo.
            realSend(chatText)
            onChatWithPublic("我", AccountUtils.getCurrentUserInfoVo()!!.nickName, chatText, richText)
            // The input is cleared only after chatText and richText have been read and used.
            mBinding.chatEdittext.setText("")
            mImm.hideSoftInputFromWindow(mBinding.chatEdittext.windowToken, 0)
        }

    }

    /**
     * 用于接收主频道传递进来 聊天管理类，管理公屏消息聊聊天。以及个人信息的获取
     */
    fun  setChatView(tm: TICManager) {
        mTicManager = tm
        // A null account ID becomes "", and lines arriving with the user's own ID are also
        // labelled "我".
        mUserID = AccountUtils.getCurrentUserInfoVo()!!.id ?: ""
    }

    /**
     * 获取禁言状态
     */
    fun setDisableSendMsgStatus(bstat: Boolean) {
        // Checked only when sending; lines already on screen are not affected.
        isDisableSendMsg = bstat
    }

    /**
     * 获取老师的ID
     */
    fun setTeacherID(tid: String?) {
        mTeacherID = tid
    }

    /**
     * 获取助教的ID
     */
    fun setZhujiaoID(zid: String) {
        // An assistant ID that equals the teacher ID is shadowed, because the teacher branch is
        // checked first.
        mZhujiaoID = zid
    }

}
