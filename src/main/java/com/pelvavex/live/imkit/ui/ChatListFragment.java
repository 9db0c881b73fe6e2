package com.pelvavex.live.imkit.ui;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.base.base.BaseFragment;
import com.quanoto.base.util.CommonUtils;
import com.quanoto.base.util.EventBusCenter;
import com.quanoto.base.util.ValidateUtils;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.bean.OIMTypeEnum;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.adapter.ChatListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天列表
 */
public class ChatListFragment extends BaseFragment {
    public static final String TAG = ChatListFragment.class.getSimpleName();

    public ZGLNetworkChangeReceiver mNetworkChangeReceiver;
    public ChatListAdapter mChatListAdapter;
    public RecyclerView mRecyclerView;
    public ImageView mIvEmpty;

    /**
     * The adapter is built from this list, so every change here must be followed by
     * notifyDataSetChanged; order comes from the natural ordering used by Collections.sort after
     * each change.
     */
    public List<OIMSessionRecentInfo> dataList = new ArrayList<>();
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last id given to setSessionTop; it is reapplied after every reload and new message so that
     * session stays pinned. Empty means none.
     */
    public String mTopId = "";
    /**
     * Time in milliseconds when the network receiver was registered; connectivity broadcasts
     * within 5000 ms of it do not reload the list.
     */
    public long mFirstInSeq;
    /**
     * Id of the session last opened from this list, cleared in onResume. While it equals a
     * session's getMsgFrom value, incoming messages do not raise that session's unread count.
     */
    public String mCurSessionToId;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public void init(View view) {
        mIvEmpty = view.findViewById(R.id.iv_chat_no_msg);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mChatListAdapter = new ChatListAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(mChatListAdapter);

        mChatListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OIMSessionRecentInfo sessionBean = mChatListAdapter.getItem(position);
                if (sessionBean != null) {
                    OIMUserInfo userInfo = OIMSDK.getInstance().getUserInfo(sessionBean.getTo());
                    if (userInfo == null) {
                        CommonUtils.showToast(getActivity(), "该用户信息获取失败");
                    } else {
                        // The remark wins over the name whenever it is non-empty.
                        String sessionName = !ValidateUtils.isEmpty(userInfo.getRemark()) ? userInfo.getRemark() : userInfo.getName();
                        String sessionId = sessionBean.getTo();
                        // A session with no last message opens from sequence 0.
                        long firstMsgSeq = sessionBean.getLast_msg() != null ? sessionBean.getLast_msg().getMsg_seq() : 0;
                        OIMSDK.getInstance().startChat(getActivity(), OIMSendTypeEnum.PRIVATE, sessionId, sessionName, firstMsgSeq);
                        mCurSessionToId = sessionId;
                    }
                } else {
                    CommonUtils.showToast(getActivity(), "该用户信息获取失败");
                }
            }
        });

        mChatListAdapter.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final OIMSessionRecentInfo sessionRecentBean = dataList.get(position);
                if (sessionRecentBean != null) {
                    OIMUserInfo userInfo = OIMSDK.getInstance().getUserInfo(sessionRecentBean.getTo());
                    if (userInfo == null) {
                        CommonUtils.showToast(getActivity(), "该用户信息获取失败");
                        return true;
                    } else {
                        //判断是否置顶
                        if (sessionRecentBean.isIs_top()) {
                            // The menu offers only the opposite of the session's current pin
                            // state.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(null).setMessage(null)
                                    .setItems(new String[]{"取消置顶"}, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            OIMDataManager.getInstance(getActivity()).cancelSessionTop(sessionRecentBean.getTo(), new OIMCallback.OnHttpCallback() {
                                                @Override
                                                public void onResponse(Object o) {
                                                    ZGLLogUtils.e(TAG, "取消置顶成功");
                                                    // The local flag changes only after the server
                                                    // confirms, then the list is re-sorted so the row
                                                    // moves.
                                                    sessionRecentBean.setIs_top(false);
                                                    Collections.sort(dataList);
                                                    mChatListAdapter.notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onError(int code, String msg) {
                                                    ZGLLogUtils.e(TAG, "取消置顶失败：" + msg);
                                                    CommonUtils.showToast(getActivity(), "取消置顶失败");
                                                }
                                            });
                                        }
                                    });
                            builder.create().show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(null).setMessage(null)
                                    .setItems(new String[]{"会话置顶"}, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            OIMDataManager.getInstance(getActivity()).setSessionTop(sessionRecentBean.getTo(), new OIMCallback.OnHttpCallback() {
                                                @Override
                                                public void onResponse(Object o) {
                                                    ZGLLogUtils.e(TAG, "会话置顶成功");
                                                    sessionRecentBean.setIs_top(true);
                                                    Collections.sort(dataList);
                                                    mChatListAdapter.notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onError(int code, String msg) {
                                                    ZGLLogUtils.e(TAG, "会话置顶失败：" + msg);
                                                    CommonUtils.showToast(getActivity(), "会话置顶失败");
                                                }
                                            });
                                        }
                                    });
                            builder.create().show();
                        }
                    }
                } else {
                    CommonUtils.showToast(getActivity(), "该用户信息获取失败");
                    return true;
                }
                return true;
            }
        });

        // Loads from the server first, then starts watching connectivity.
        refreshRecentSessions();

        initNet();

        // Registered on the SDK singleton; user data changes only redraw rows, while DB changes
        // below reload the whole list.
        OIMSDK.getInstance().innerSetRefreshUserDataListener(new OIMCallback.OnRefreshUserDataListener() {
            @Override
            public void onRefreshUserData() {
                //刷新当前页面
                ZGLLogUtils.e(TAG, "innerSetRefreshUserDataListener onRefreshUserData");
                mChatListAdapter.notifyDataSetChanged();
            }
        });
        OIMSDK.getInstance().innerSetDBDataChangedListener(new OIMCallback.OnRefreshUserDataListener() {
            @Override
            public void onRefreshUserData() {
                ZGLLogUtils.e(TAG, "innerSetDBDataChangedListener onRefreshUserData");
                updateDB();
            }
        });

    }

    public void refreshRecentSessions() {
        OIMDataManager.getInstance(getActivity()).getRecentSessions(new OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>>() {
            @Override
            public void onResponse(List<OIMSessionRecentInfo> result) {
                // The loading indicator is dismissed on both outcomes; on error the current list
                // is kept.
                dismissLoading();
                doGetAllUserOIMSessionRecentInfo(result);
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
            }
        });

    }

    private void doGetAllUserOIMSessionRecentInfo(final List<OIMSessionRecentInfo> sessionBeans) {
        // Posted to the main looper so the list and views are only touched on the UI thread,
        // whichever thread delivers the result.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty result clears the list and shows the empty image instead of the
                // recycler view.
                if (sessionBeans != null && sessionBeans.size() > 0) {
                    dataList.clear();
                    dataList.addAll(sessionBeans);
                } else {
                    dataList.clear();
                }
                if (dataList.isEmpty()) {
                    mIvEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mIvEmpty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    Collections.sort(dataList);
                    mChatListAdapter.notifyDataSetChanged();
                    // Reapplies the remembered pin, since freshly loaded sessions may not carry
                    // it.
                    setSessionTop(mTopId);
                }
            }
        });
    }

    /**
     * Sums unread counts and reports them to the SDK listener, e.g. sessions with 2, 0 and 5
     * unread report 7. With an empty list nothing is reported.
     */
    private void calcUnreadTotalCount() {
        if (!ValidateUtils.isEmpty(dataList)) {
            int unreadTotalCount = 0;
            for (OIMSessionRecentInfo recentInfo : dataList) {
                unreadTotalCount += recentInfo.getUnread_number();
            }
            //回调给调用端刷新
            if (OIMSDK.getInstance().getOnUnreadMsgCountChangedListener() != null) {
                OIMSDK.getInstance().getOnUnreadMsgCountChangedListener().onCountChanged(unreadTotalCount);
            }
        }
    }

    /**
     * 将指定会话置顶
     */
    public void setSessionTop(String toId) {
        // An empty id is ignored and leaves mTopId unchanged.
        if (ValidateUtils.isEmpty(toId)) {
            return;
        }
        // Stored before searching, so a session not yet in the list is pinned once a later load or
        // message brings it in.
        mTopId = toId;
        if (!ValidateUtils.isEmpty(dataList)) {
            for (OIMSessionRecentInfo recentInfo : dataList) {
                // Only the first matching session that is not yet pinned is changed. The local pin
                // is set before the server call and is not undone if that call fails.
                if (toId.equals(recentInfo.getTo()) && !recentInfo.isIs_top()) {
                    recentInfo.setIs_top(true);
                    Collections.sort(dataList);
                    mChatListAdapter.notifyDataSetChanged();

                    OIMDataManager.getInstance(getActivity()).setSessionTop(mTopId, new OIMCallback.OnHttpCallback() {
                        @Override
                        public void onResponse(Object result) {
                            ZGLLogUtils.e(TAG, "会话置顶成功");
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ZGLLogUtils.e(TAG, "会话置顶失败：" + msg);
                        }
                    });
                    break;
                }
            }
        }
    }

    private void initNet() {
        mFirstInSeq = System.currentTimeMillis();
        mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on the host activity and unregistered in onDestroy.
        getActivity().registerReceiver(mNetworkChangeReceiver, filter);
        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean isMobile) {
                ZGLLogUtils.e(TAG, "onConnected");

                //进入页面5秒内的网络变化不刷新数据
                if (System.currentTimeMillis() - mFirstInSeq > 5000) {
                    refreshRecentSessions();
                }
            }

            @Override
            public void onDisconnected() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        // 1800 carries a new message, 1801 the id of a session that was read, 1802 a database
        // change.
        switch (eventBusCenter.getEvenCode()) {
            case 1800:
                // The payload for 1800 must be an OIMMsg; any other type fails the cast.
                OIMMsg newMsg = (OIMMsg) eventBusCenter.getData();
                refreshRecentSession(newMsg.getBody());
                break;
            case 1801:
                refreshChatHasRead(String.valueOf(eventBusCenter.getData()));
                break;
            case 1802:
                //更新DB后刷新最新会话
                updateDB();
                break;
        }
    }

    /**
     * 刷新具体的会话
     */
    private void refreshRecentSession(OIMMsgBody msgBody) {
        if (msgBody == null) {
            return;
        }
        // Messages whose sender is "10000" never touch the session list.
        if ("10000".equals(msgBody.getMsg_from())) {
            return;
        }
        ZGLLogUtils.e(TAG, "refreshRecentSession doing");

        if (ValidateUtils.isEmpty(dataList)) {
            //会话列表中还没有任何会话，需要重新拉取最新会话列表
            refreshRecentSessions();
        } else {
            boolean have = false;
            for (OIMSessionRecentInfo recentInfo : dataList) {
                // A session matches when the current user sent the message to its peer or its peer
                // sent it to the current user; each match takes the message as its last message.
                if ((msgBody.getMsg_from().equals(ZGLIMConstants.USER_ID) && recentInfo.getTo().equals(msgBody.getMsg_to())) || (msgBody.getMsg_to().equals(ZGLIMConstants.USER_ID) && recentInfo.getTo().equals(msgBody.getMsg_from()))) {
                    have = true;
                    recentInfo.setLast_msg(msgBody);
                    //最新消息来源方是自己的时候，未读信息数不变
                    if (msgBody.getMsg_to().equals(ZGLIMConstants.USER_ID) && recentInfo.getTo().equals(msgBody.getMsg_from())) {
                        // An incoming message counts as unread unless mCurSessionToId is set and
                        // equals the session's getMsgFrom value.
                        if (ValidateUtils.isEmpty(mCurSessionToId) || !mCurSessionToId.equals(recentInfo.getMsgFrom())) {
                            recentInfo.setUnread_number(recentInfo.getUnread_number() + 1);
                        }
                    }
                }

            }
            // No session matched, so one is created locally with the other party as its peer. A
            // message from peer A to the current user gives to = A with 1 unread; the current
            // user's own message gives 0 unread.
            if (!have) {
                OIMSessionRecentInfo newRecentInfo = new OIMSessionRecentInfo();
                newRecentInfo.setType(OIMTypeEnum.CHAT.getType());
                String msgFrom = msgBody.getMsg_from();
                String msgTo = msgBody.getMsg_to();
                String toId;
                boolean isSelf = msgFrom.equals(ZGLIMConstants.USER_ID);
                if (isSelf) {
                    toId = msgTo;
                } else {
                    toId = msgFrom;
                }
                newRecentInfo.setUnread_number(isSelf ? 0 : 1);
                newRecentInfo.setTo(toId);
                newRecentInfo.setSession_id(msgBody.getSession_id());
                newRecentInfo.setLast_msg(msgBody);
                dataList.add(newRecentInfo);
            }

            // Re-sort after the last message changes, then reapply the remembered pin.
            Collections.sort(dataList);

            mChatListAdapter.notifyDataSetChanged();
            setSessionTop(mTopId);
        }
    }


    /**
     * The id comes from String.valueOf on the event data, so a null payload arrives as "null" and
     * matches no session. The unread total is recomputed afterwards.
     */
    private void refreshChatHasRead(String toId) {
        if (ValidateUtils.isEmpty(dataList)) {
            return;
        }
        for (OIMSessionRecentInfo recentInfo : dataList) {
            if (TextUtils.equals(recentInfo.getTo(), toId))
                recentInfo.setUnread_number(0);
        }
        mChatListAdapter.notifyDataSetChanged();
        //同时计算一下消息未读数
        calcUnreadTotalCount();
    }

    /**
     * 从数据库重新读取最近会话
     */
    private void updateDB() {
        // Reads only the local database; on error the current list is kept and nothing is shown to
        // the user.
        OIMDataManager.getInstance(getActivity()).getRecentSessionsFromDB(new OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>>() {
            @Override
            public void onResponse(List<OIMSessionRecentInfo> result) {
                doGetAllUserOIMSessionRecentInfo(result);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions are swallowed, e.g. the IllegalArgumentException unregisterReceiver throws
        // for a receiver that is not registered.
        try {
            if (mNetworkChangeReceiver != null) {
                getActivity().unregisterReceiver(mNetworkChangeReceiver);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on return from a chat so every session counts incoming messages as unread again.
        mCurSessionToId = "";
    }
}
