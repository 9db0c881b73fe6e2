/*
 * Runs a one-to-one chat screen: setUri reads the peer id, a starting sequence and a session kind
 * from the route URI, resolves both users and, for private sessions, loads history into
 * ChatAdapter through loadMessages. Text, image and file sends do not go out directly; they are
 * posted as event 1803, received by this fragment's own onEventBus and passed to
 * sendMessageByCallBack, where an OIMCallbackImp per message updates its send state. Events 1800
 * and 1805 to 1808 add incoming messages and update download progress on rows matched by URL.
 * mLastSeq is the shared paging cursor, and mHandler is shared by history loads, send-progress
 * refreshes and delayed notifications, so clearing it cancels all of them. setUri depends on the
 * adapter and handler that init creates, and PanelSwitchHelper is built in onActivityCreated to
 * switch between keyboard, emotion and more panels.
 */
package com.pelvavex.live.imkit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.quanoto.base.base.BaseFragment;
import com.quanoto.base.util.CommonUtils;
import com.quanoto.base.util.EventBusCenter;
import com.quanoto.base.util.EventBusUtil;
import com.quanoto.base.util.ValidateUtils;
import com.quanoto.image.activity.PhotoFullActivity;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.bean.MediaInfo;
import com.pelvavex.live.im.bean.MediaTypeEnum;
import com.pelvavex.live.im.bean.MsgDiscInfo;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgBuilder;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMSessionTypeEnum;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.im.dao.ZGLMsgDiscDaoUtil;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLMediaUtils;
import com.pelvavex.live.im.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.im.util.permission.PermissionManager;
import com.pelvavex.live.im.util.permission.RequestPermissionCallback;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.adapter.ChatAdapter;
import com.pelvavex.live.imkit.bean.IMImage;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.util.KitUtils;
import com.pelvavex.live.imkit.util.PhotoUtils;
import com.pelvavex.live.imkit.view.AutoHidePanelRecyclerView;
import com.pelvavex.live.imkit.view.emotion.EmotionPagerView;
import com.pelvavex.live.imkit.view.emotion.Emotions;
import com.rd.PageIndicatorView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ChatFragment extends BaseFragment {
    public static final String TAG = ChatFragment.class.getSimpleName();
    /**
     * Request code passed to KitUtils.chooseFile and matched again in onActivityResult, which
     * sends the picked file through sendFileMessage.
     */
    public static final int REQUEST_CODE_FILE = 1101;
    /**
     * Holds the list every event handler, click handler and image lookup reads; rows are changed
     * in place on its MessageInfo objects and then redrawn.
     */
    public ChatAdapter chatAdapter;
    public SmartRefreshLayout smartRefreshLayout;
    public LinearLayoutManager layoutManager;
    public AutoHidePanelRecyclerView chatList;
    public EditText editText;
    public ImageView btnMore;
    public TextView btnSend;
    public Uri mUri;
    /**
     * Built only once, in onActivityCreated; until then hookOnBackPressed has no helper to ask and
     * returns false.
     */
    public PanelSwitchHelper mHelper;
    public PanelSwitchLayout mPanelSwitchLayout;
    /**
     * Peer id from the "targetId" query parameter; it is the target of every outgoing message, the
     * key of the history request and the payload of event 1801.
     */
    public String userToId;
    public LinearLayout btnCamera,btnAlbum,btnFile;
    public List<MessageInfo> messageInfoList;
    public ImageView btnEmotion;
    /**
     * One handler shared by loadMessages callbacks, OIMCallbackImp progress refreshes and the
     * delayed 1802 post for batch sends, so removeCallbacksAndMessages(null) on it cancels all of
     * them together.
     */
    public Handler mHandler;
    public OnHeaderClickListener mOnHeaderClickListener;
    /**
     * Last path segment of the route URI, compared with the OIMSendTypeEnum descriptions to choose
     * private, batch or group behaviour in setUri, onConnected, event 1800 and
     * OIMCallbackImp.onSuccess.
     */
    public String lastPathSegment;
    /**
     * Holds the System.currentTimeMillis() value taken in initNet, so onConnected can ignore
     * connectivity callbacks in the first five seconds.
     */
    public long mFirstInSeq;
    public ZGLNetworkChangeReceiver mNetworkChangeReceiver;
    /**
     * Paging cursor handed to getSessionHistoryMsg: set from the URI's lastSeq, moved to the
     * sequence of the last message each load adds, and reset to 0 on reconnect.
     */
    public long mLastSeq = 0;
    public OIMUserInfo userTo;
    /**
     * The local user resolved from ZGLIMConstants.USER_ID; event handling and markMessageHasRead
     * read its user id without a null check, so setUri must have resolved it first.
     */
    public OIMUserInfo userFrom;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_chat;
    }

    /**
     * 屏蔽面板的back事件
     */
    public boolean hookOnBackPressed(){
        // With no helper yet there is no panel to close, so false is returned.
        if(mHelper != null){
            return mHelper.hookSystemBackByPanelSwitcher();
        }
        return false;
    }

    @Override
    public void init(View view) {

        smartRefreshLayout = view.findViewById(R.id.refresh_layout);
        chatList = view.findViewById(R.id.recycler_view);

        editText = view.findViewById(R.id.edit_text);
        btnMore = view.findViewById(R.id.btn_more);
        btnEmotion = view.findViewById(R.id.btn_emotion);
        btnSend = view.findViewById(R.id.btn_send);
        btnCamera = view.findViewById(R.id.btn_camera);
        btnFile = view.findViewById(R.id.btn_file);
        btnAlbum = view.findViewById(R.id.btn_album);
        mPanelSwitchLayout = (PanelSwitchLayout) view.findViewById(R.id.panel_switch_layout);
        // initWidget must run after the lookups above, because it attaches listeners to those
        // views and creates the adapter and mHandler that loadMessages uses.
        initWidget();
        initNet();
    }

    private void initNet() {
        // onConnected compares against this time and ignores callbacks that arrive less than 5000
        // ms after it.
        mFirstInSeq = System.currentTimeMillis();
        mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the activity rather than the fragment; onDestroy unregisters it from the
        // same activity.
        getActivity().registerReceiver(mNetworkChangeReceiver, filter);
        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean active) {
                ZGLLogUtils.e(TAG, "onConnected");
                // Example: a callback 3 s after initNet gives 3000 < 5000 and is ignored, while
                // one at 6 s in a private session reloads; batch sessions never reload here.
                if(System.currentTimeMillis() - mFirstInSeq > 5 * 1000 &&
                        OIMSendTypeEnum.PRIVATE.getDesc().equals(lastPathSegment)){
                    // Resetting the cursor and passing false makes loadMessages clear the adapter
                    // and replace its rows with the fetched page instead of appending an older
                    // one.
                    mLastSeq = 0;
                    loadMessages(false);
                }
            }

            @Override
            public void onDisconnected() {

            }
        });
    }

    private void initWidget() {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Send shows only when the text has a non-whitespace character; "   " hides it and
                // shows the more button instead.
                if (s.length() > 0 && !TextUtils.isEmpty(s.toString().trim())) {
                    btnSend.setVisibility(View.VISIBLE);
                    btnMore.setVisibility(View.GONE);
                } else {
                    btnSend.setVisibility(View.GONE);
                    btnMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastDoubleClick drops a rapid second tap, so one tap produces one 1803 event.
                if (!CommonUtils.isFastDoubleClick()) {
                    // The text is sent as typed, without trimming; only the "open log" check below
                    // trims it.
                    String message = editText.getText().toString();
                    btnMore.setVisibility(View.VISIBLE);
                    btnSend.setVisibility(View.GONE);
                    MessageInfo msg = new MessageInfo();
                    msg.setUserId(ZGLIMConstants.USER_ID);
                    msg.setContent(message);
                    msg.setFileType(OIMMsgTypeEnum.TEXT.getDesc());
                    // Posting event 1803 hands the message to this fragment's own onEventBus,
                    // which isRegisterEventBus enables, and from there to sendMessageByCallBack.
                    EventBusUtil.sendEvent(new EventBusCenter<MessageInfo>(1803, msg));
                    editText.setText("");
                    // The event was already posted, so an "open log" message is still sent and, in
                    // addition, turns on ZGLLogUtils logging.
                    if("open log".equals(message.trim())){
                        ZGLLogUtils.setLogEnabled(true);
                    }
                }
            }
        });

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera and album buttons differ only in the mode argument given to
                // PhotoUtils.getPhoto; both send the picked file through sendImageMessage.
                PhotoUtils.getPhoto(getActivity(), 1, new PhotoUtils.OnPhotoCallback() {
                    @Override
                    public void onPhoto(File file) {
                        // A null file means nothing was picked or read, so a toast is shown and
                        // nothing is sent.
                        if(file == null){
                            CommonUtils.showToast(getActivity(), "图片选取失败");
                            return;
                        }
                        sendImageMessage(file.getAbsolutePath());
                    }
                });
            }
        });

        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoUtils.getPhoto(getActivity(), 2, new PhotoUtils.OnPhotoCallback() {
                    @Override
                    public void onPhoto(File file) {
                        if(file == null){
                            CommonUtils.showToast(getActivity(), "图片选取失败");
                            return;
                        }
                        sendImageMessage(file.getAbsolutePath());
                    }
                });
            }
        });

        btnFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The storage permission is requested before the chooser opens; the chosen file
                // returns through onActivityResult under REQUEST_CODE_FILE.
                PermissionManager.with(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .perform(getActivity(), new RequestPermissionCallback() {
                            @Override
                            public void onGranted() {
                                KitUtils.chooseFile(ChatFragment.this, REQUEST_CODE_FILE);
                            }

                            @Override
                            public void onDenied() {
                                CommonUtils.showToast(getActivity(), "无权限");
                            }
                        });
            }
        });

        // Caps typed text at 500 characters, so each text message holds at most 500.
        addInputFilter(editText);

        chatAdapter = new ChatAdapter(messageInfoList);
        // With reverseLayout true, adapter position 0 is drawn at the bottom of the screen, which
        // is why scrollBottom scrolls to position 0.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        chatList.setHasFixedSize(true);
        chatList.setLayoutManager(layoutManager);
        final DefaultItemAnimator itemAnimator = (DefaultItemAnimator) chatList.getItemAnimator();
        // The cast expects the default animator; with change animations off, the frequent
        // notifyItemChanged and notifyDataSetChanged calls from progress and send-state updates
        // redraw rows without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        chatList.setAdapter(chatAdapter);
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                // Both idle and dragging clear whatever is queued on the adapter's own handler,
                // and idle also redraws every row once scrolling stops; settling does nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        chatAdapter.addItemClickListener(itemClickListener);

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setBackground(null);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        // Only the pull-down header is active, and each pull calls loadMessages(true) to fetch the
        // page after the current mLastSeq.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadMessages(true);
            }
        });

        // Handler() binds to the looper of the calling thread, so callbacks posted to it run on
        // that thread.
        mHandler = new Handler();
    }

    /**
     * 拉取会话消息记录
     */
    private void loadMessages(final boolean isMore) {
        // A new list replaces the field on every load and holds only this most recent page; the
        // download-event handlers and onHeaderClick read the adapter's list instead.
        messageInfoList = new ArrayList<>();
        // mLastSeq is read here and then advanced inside onResponse, so each later pull-to-refresh
        // continues from the last message this load added.
        OIMDataManager.getInstance(getActivity()).getSessionHistoryMsg(userToId, mLastSeq, isMore, new OIMCallback.OnHttpCallback<List<OIMMsgBody>>() {
            @Override
            public void onError(int code, String message) {
                // A failed load ends whichever indicator the caller started: the refresh header
                // for isMore, the loading view otherwise.
                Log.d(TAG, "获取聊天记录异常：code：" + code + "message:" + message);
                if (isMore) {
                    smartRefreshLayout.finishRefresh();
                } else  {
                    dismissLoading();
                }

                // Clearing mHandler here also cancels any pending send-progress refreshes and
                // delayed 1802 posts.
                mHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onResponse(List<OIMMsgBody> msgBodies) {
                mHandler.removeCallbacksAndMessages(null);

                // A null list is the only case treated as "no more"; an empty but non-null list
                // goes to the else branch, where a first load clears the adapter and shows
                // nothing.
                if (msgBodies == null) {
                    ZGLLogUtils.e(TAG, "msgbody : null ");
                    if (isMore) {
                        smartRefreshLayout.finishRefresh();
                        CommonUtils.showToast(getActivity(), "没有更多消息了");
                    } else {
                        dismissLoading();
                    }
                } else {
                    ZGLLogUtils.e(TAG, "msgBodies : " + msgBodies.size());

                    for(final OIMMsgBody msgbody : msgBodies){
                        // Null bodies and bodies without content are skipped without touching
                        // mLastSeq.
                        if(msgbody != null && msgbody.getMsg_content() != null){
                            final OIMUserInfo userInfo = KitUtils.getUserInfo(getActivity(), msgbody.getMsg_from());
                            // A message whose sender cannot be resolved is skipped, and the rest
                            // of the batch is still processed.
                            if (userInfo == null) continue;
                            MessageInfo msg = new MessageInfo();
                            msg.setUserId(userInfo.getUser_id());
                            msg.setMsgId(msgbody.getMsg_id());
                            // Own messages get type 2 and the sender's avatar; all other messages
                            // get type 1 with userTo's avatar and its remark, or its name when the
                            // remark is empty.
                            if(TextUtils.equals(userInfo.getUser_id(), ZGLIMConstants.USER_ID)){//我的消息
                                msg.setType(2);
                                msg.setHeader(userInfo.getAvatar());
                            }else{//对方的消息
                                msg.setType(1);
                                // When userTo is null, peer messages carry no header or display
                                // name.
                                if(userTo != null){
                                    msg.setHeader(userTo.getAvatar());
                                    if(!ValidateUtils.isEmpty(userTo.getRemark())){
                                        msg.setToName(userTo.getRemark());
                                    }else{
                                        msg.setToName(userTo.getName());
                                    }
                                }
                            }
                            if(msgbody.getMsg_type() == OIMMsgTypeEnum.TEXT.getType()){//聊天消息
                                // Blank text is dropped, so "   " never becomes a row and does not
                                // advance mLastSeq.
                                if(TextUtils.isEmpty(msgbody.getMsg_content().msg) || TextUtils.isEmpty(msgbody.getMsg_content().msg.trim())) continue;
                                msg.setContent(msgbody.getMsg_content().msg);
                                msg.setFileType("text");
                                msg.setSendState(5);
                            }else if(msgbody.getMsg_type() == OIMMsgTypeEnum.IMAGE.getType() ){
                                String thumbUrl = msgbody.getMsg_content().getThumb_url();
                                String bigImageUrl = msgbody.getMsg_content().url;
                                // With no thumbnail URL, both the thumbnail and the full image
                                // fall back to the local send path, so such images are read from
                                // disk.
                                if(ValidateUtils.isEmpty(thumbUrl)){
                                    thumbUrl = msgbody.getMsg_content().getSendFilePath();
                                    bigImageUrl = msgbody.getMsg_content().getSendFilePath();
                                }
                                msg.setSendState(5);
                                msg.setFileType("image");
                                msg.setThumbUrl(thumbUrl);
                                msg.setBigImageUrl(bigImageUrl);
                                msg.setFilepath(msgbody.getMsg_content().getSendFilePath());
                                msg.setHeight(msgbody.getMsg_content().getH());
                                msg.setWidth(msgbody.getMsg_content().getW());
                            } else if(msgbody.getMsg_type() == OIMMsgTypeEnum.FILE.getType()){
                                String url = msgbody.getMsg_content().getUrl();
                                String filePath = msgbody.getMsg_content().getSendFilePath();
                                // A file with no URL uses its local send path as thumbUrl; a file
                                // with a URL but no local path is looked up in the download table
                                // instead.
                                if(ValidateUtils.isEmpty(url)){
                                    url = msgbody.getMsg_content().getSendFilePath();
                                }else if(ValidateUtils.isEmpty(filePath)){
                                    final OIMFileDownloadDaoUtil dao = OIMFileDownloadDaoUtil.getInstance(getActivity());
                                    OIMFileDownloadBean fileBean = dao.queryByUrl(url);
                                    if(fileBean != null){
                                        ZGLLogUtils.e(TAG, "文件DB存储存在");
                                        File file = new File(fileBean.getFilePath());
                                        // An unfinished record whose file is gone is deleted; if
                                        // the partial file exists, the row gets state 6 and a
                                        // percent, for example 512 of 2048 bytes gives 100.0f *
                                        // 512 / 2048 = 25.
                                        if(!fileBean.isDownloaded()){
                                            if(!file.exists()){
                                                dao.delete(fileBean);
                                            }else{
                                                msg.setFileDownloadState(6);
                                                msg.setFileDownloadPercent((int) (100.0f * fileBean.getDownloadedLength() / fileBean.getTotalLength()));
                                            }
                                        }else{
                                            // A finished record whose file is missing or empty is
                                            // deleted, so openFile later finds no record and
                                            // downloads again; a file that is present only gets
                                            // logged and the row state is left unset.
                                            if(!file.exists() || file.length() <=0){
                                                ZGLLogUtils.e(TAG, "文件本地不存在 ");
                                                dao.delete(fileBean);
                                            }else{
                                                ZGLLogUtils.e(TAG, "文件本地存在 " + fileBean.getFilePath());
                                            }
                                        }
                                    }

                                }
                                msg.setSendState(5);
                                msg.setFileType("file");
                                msg.setThumbUrl(url);
                                msg.setFilepath(filePath);
                                // A local path takes name, size and extension from the file on
                                // disk; otherwise they come from the message content.
                                if(!ValidateUtils.isEmpty(filePath)){
                                    MediaInfo file = ZGLMediaUtils.getMediaInfo(new File(filePath), MediaTypeEnum.FILE);
                                    if(file != null){
                                        msg.setName(file.name);
                                        msg.setSize(file.size);
                                        msg.setMimeType(file.ext);
                                    }
                                }else{
                                    msg.setName(msgbody.getMsg_content().getName());
                                    msg.setSize(msgbody.getMsg_content().getSize());
                                    msg.setMimeType(msgbody.getMsg_content().getExt());
                                }
                            } else{
                                msg.setFileType("UNKNOW");
                                continue;
                            }
                            // History rows keep the message sequence as their time string, while
                            // live and sent rows use the current time in milliseconds.
                            msg.setTime(msgbody.getMsg_seq() + "");
                            // Server send state maps 0 to 5, 1 to 4 and 2 to 3; any other value
                            // keeps the 5 set in the type branch.
                            if(msgbody.getSend_state() == 0){
                                msg.setSendState(5);
                            }else if(msgbody.getSend_state() == 1){
                                msg.setSendState(4);
                            }else if(msgbody.getSend_state() == 2){
                                msg.setSendState(3);
                            }
                            messageInfoList.add(msg);
                            // The cursor takes the sequence of the last message added, in list
                            // order, and skipped messages do not move it. Example: sequences 90,
                            // 80, 70 where 70 is blank text leave mLastSeq at 80.
                            mLastSeq = msgbody.getMsg_seq();
                        }
                    }

                    ZGLLogUtils.e(TAG, "messageInfoList: " + messageInfoList.size());
                    // A refresh appends the page to the adapter; a first load clears the adapter,
                    // fills it and scrolls to the newest row.
                    if (isMore) {
                        chatAdapter.addAll(messageInfoList);
                        smartRefreshLayout.finishRefresh();

                    } else {
                        dismissLoading();
                        chatAdapter.clear();
                        chatAdapter.addAll(messageInfoList);
                        scrollBottom();
                    }

                    // Event 1801 with the peer id is sent after every non-null response, the same
                    // event markMessageHasRead sends.
                    EventBusUtil.sendEvent(new EventBusCenter<String>(1801, userToId));
                }
            }
        });

    }

    /**
     * 去下载文件
     */
    private void toDownload(MessageInfo info) {
        // A download needs at least a file name and a live network; otherwise only a toast is
        // shown.
        if(info == null || ValidateUtils.isEmpty(info.getName())){
            CommonUtils.showToast(getActivity(), "文件信息不全，读取失败");
        }else{
            if (!CommonUtils.isNetConnected(getActivity())) {
                CommonUtils.showToast(getActivity(), R.string.net_off);
                return;
            }
            OIMFileDownloadActivity.open(getActivity(), info);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the shared handler stops self-repeating progress refreshes that would
        // otherwise keep running after the fragment is gone.
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch ignores any exception from this step.
        try{
            if(mNetworkChangeReceiver != null){
                getActivity().unregisterReceiver(mNetworkChangeReceiver);
            }
        }catch (Exception e){

        }
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true is what lets onEventBus receive event 1803, so every send from this
        // screen depends on it.
        return true;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    /**
     * Scrolls to position 0, which is the bottom because of reverseLayout, then scrolls again 200
     * ms later with a zero offset and redraws every row, after any layout pass caused by the new
     * row or a panel change.
     */
    private void scrollBottom() {
        chatList.scrollToPosition(0);
        chatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(0, 0);
                chatAdapter.notifyDataSetChanged();
            }
        }, 200);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The null check keeps a second onActivityCreated from building another helper, while
        // chatList is still given the helper each time below.
        if(mHelper == null){
            mHelper = new PanelSwitchHelper.Builder(this)
                    .addKeyboardStateListener((visible, height) ->
                            Log.d(TAG, "系统键盘是否可见 : " + visible + " 高度为：" + height))
                    .addEditTextFocusChangeListener((view, hasFocus) -> {
                        Log.d(TAG, "输入框是否获得焦点 : " + hasFocus);
                        // Focusing the input scrolls to the newest message, as the clicks on the
                        // input, more and emotion buttons do below.
                        if(hasFocus){
                            scrollBottom();
                        }
                    })
                    .addViewClickListener(view -> {
                        int viewId = view.getId();
                        if (viewId == R.id.edit_text) {//底部输入框
                            scrollBottom();
                        } else if (viewId == R.id.btn_more) {//更多
                            scrollBottom();
                        } else if (viewId == R.id.btn_emotion) {//表情
                            scrollBottom();
                        }

                        Log.d(TAG, "点击了View : " + view);
                    })
                    .addPanelChangeListener(new OnPanelChangeListener() {

                        @Override
                        public void onKeyboard() {
                            Log.d(TAG, "唤起系统输入法");
                            // The emotion button's selected state tracks whether the emotion panel
                            // is open: cleared for the keyboard or no panel, and set only when the
                            // opened panel is panel_emotion.
                            btnEmotion.setSelected(false);
                        }

                        @Override
                        public void onNone() {
                            Log.d(TAG, "隐藏所有面板");
                            btnEmotion.setSelected(false);
                        }

                        @Override
                        public void onPanel(IPanelView view) {
                            Log.d(TAG, "唤起面板 : " + view);
                            if(view instanceof PanelView){
                                btnEmotion.setSelected(((PanelView) view).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                            Log.d(TAG, "面板大小改变 : " + panelView);
                            if(panelView instanceof PanelView){
                                // The emotion pages are rebuilt on every size change of the
                                // emotion panel with its new width and its height minus 30 dp; at
                                // a density of 3, a 900 px panel gives 900 - 90 = 810 px for the
                                // pager.
                                if(((PanelView) panelView).getId() == R.id.panel_emotion){
                                    EmotionPagerView emotionView = (EmotionPagerView) getView().findViewById(R.id.view_pager);
                                    int height_pager = height - CommonUtils.dp2px(getContext(), 30);
                                    emotionView.buildEmotionViews((PageIndicatorView) getView().findViewById(R.id.pageIndicatorView),
                                            editText, Emotions.getEmotions(), width, height_pager);
                                }
                            }
                        }

                    })
                    .contentScrollOutsideEnable(false)
                    .logTrack(true)         //output log
                    .build();
        }

        // AutoHidePanelRecyclerView is given the helper, which must already be built at this
        // point.
        chatList.setPanelSwitchHelper(mHelper);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        // Event codes handled: 1800 for an incoming message, 1803 for an outgoing one, and 1805 to
        // 1808 for download events keyed by URL; any other code is ignored.
        switch (eventBusCenter.getEvenCode()) {
            case 1800:
                // Batch sessions never show incoming messages, and a null message or body, or a
                // sender id of "10000", also ends handling without a change.
                if(OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)){
                    return;
                }
                OIMMsg oimMsg = (OIMMsg) eventBusCenter.getData();
                if(oimMsg == null) return;
                OIMMsgBody body = oimMsg.getBody();
                if(body == null) return;
                if("10000".equals(body.getMsg_from())){
                    return;
                }
                ZGLLogUtils.e(TAG, "KitConstants.EventCode.Code_New_Msg doing");
                // Accepts only this conversation: from the peer to the local user, or from the
                // local user to the peer, since && binds tighter than ||; a message from a third
                // user is ignored.
                if(TextUtils.equals(body.getMsg_from(), userToId) && TextUtils.equals(body.getMsg_to(), userFrom.getUser_id()) ||
                        (TextUtils.equals(body.getMsg_from(), userFrom.getUser_id()) && TextUtils.equals(body.getMsg_to(), userToId))){
                    OIMMsgContent msgContent = body.getMsg_content();
                    if(msgContent == null) return;
                    int msgType = body.getMsg_type();
                    MessageInfo msg = new MessageInfo();
                    msg.setUserId(body.getMsg_from());
                    // Live rows are stamped with the current time rather than the message sequence
                    // that loadMessages uses.
                    msg.setTime(System.currentTimeMillis() + "");
                    if(TextUtils.equals(body.getMsg_from(), userToId)){
                        msg.setType(1);
                    }else if(TextUtils.equals(body.getMsg_from(), userFrom.getUser_id())){
                        msg.setType(2);
                    }
                    // Both directions take userTo's name and avatar here, unlike loadMessages,
                    // which gives own messages the sender's avatar.
                    if(userTo != null){
                        if(!ValidateUtils.isEmpty(userTo.getRemark())){
                            msg.setToName(userTo.getRemark());
                        }else{
                            msg.setToName(userTo.getName());
                        }
                        msg.setHeader(userTo.getAvatar());
                    }
                    msg.setMsgId(msgContent.getMsg_id());
                    if(msgType == OIMMsgTypeEnum.TEXT.getType()){//聊天消息
                        if(TextUtils.isEmpty(msgContent.msg) || TextUtils.isEmpty(msgContent.msg.trim())) return;
                        msg.setFileType("text");
                        msg.setContent(msgContent.msg);
                    }else if(msgType == OIMMsgTypeEnum.IMAGE.getType() ){
                        // An image without a thumbnail URL, or a file without a URL, is dropped
                        // before any row is added.
                        if(TextUtils.isEmpty(msgContent.getThumb_url())) return;
                        msg.setFileType("image");
                        msg.setThumbUrl(msgContent.getThumb_url());
                        msg.setBigImageUrl(msgContent.getUrl());
                        msg.setHeight(msgContent.getH());
                        msg.setWidth(msgContent.getW());
                    } else if(msgType == OIMMsgTypeEnum.FILE.getType()){
                        if(TextUtils.isEmpty(msgContent.url)) return;
                        msg.setName(msgContent.getName());
                        msg.setSize(msgContent.size);
                        msg.setThumbUrl(msgContent.url);
                        // Incoming file messages keep the remote URL in thumbUrl, which the
                        // download events match against, and the extension as the MIME type.
                        msg.setFileType("file");
                        msg.setMimeType(msgContent.ext);
                    } else{
                        return;
                    }
                    msg.setSendState(5);
                    // The row is added, scrolled into view and marked read, and then the stored
                    // sequence for this peer is updated.
                    chatAdapter.add(msg);
                    scrollBottom();
                    markMessageHasRead();
                    final ZGLMsgDiscDaoUtil discDao = ZGLMsgDiscDaoUtil.getInstance(getActivity());
                    List<MsgDiscInfo> infoList = discDao.queryById(userToId);
                    // With no stored row for the peer, one is inserted with both sequence fields
                    // set to this message's sequence; otherwise only msg_seq_from of the first row
                    // is updated.
                    if(infoList == null || infoList.size() == 0){
                        MsgDiscInfo discInfo = new MsgDiscInfo(userToId, body.getMsg_seq(), body.getMsg_seq());
                        discDao.insertMsg(discInfo);
                    } else{
                        MsgDiscInfo discInfo = infoList.get(0);
                        discInfo.setMsg_seq_from(body.getMsg_seq());
                        discDao.updateMsg(discInfo);
                    }

                }
                break;
            case 1803:
                MessageInfo messageInfo = (MessageInfo) eventBusCenter.getData();
                // A message already in state 4, the value OIMCallbackImp.onError sets, is resent
                // in place instead of being added again.
                if(messageInfo.getSendState() == 4){
                    //重新发送消息
                    reTrySendMessage(messageInfo);
                    return;
                }
                OIMCallbackImp imp = new OIMCallbackImp(this, messageInfo);
                // The timestamp id holds only for text; sendMessageByCallBack replaces it with the
                // file path for images and files.
                messageInfo.setMsgId(System.currentTimeMillis() + "");
                messageInfo.setHeader(userFrom.getAvatar());
                messageInfo.setTime(System.currentTimeMillis() + "");
                messageInfo.setSendState(3);
                messageInfo.setType(2);
                sendMessageByCallBack(imp, messageInfo);
                break;
            case 1805:
                if (getActivity() == null || getActivity().isFinishing()) return;
                ZGLLogUtils.e(TAG, "Code_FileD_Suc ");
                // Data holds the URL; the ext value read into str is not used by this case.
                String url = String.valueOf(eventBusCenter.getData());
                String str = String.valueOf(eventBusCenter.getExt());
                if(ValidateUtils.isEmpty(url)){
                    return;
                }
                // Every file row whose thumbUrl equals the URL is updated, so duplicate rows for
                // one URL all change to state 8 at 100 percent.
                for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                    MessageInfo msgInfo = chatAdapter.getMessageInfoList().get(i);
                    if (msgInfo.getFileType() == "file") {
                        if(url.equals(msgInfo.getThumbUrl())){
                            msgInfo.setFileDownloadState(8);
                            msgInfo.setFileDownloadPercent(100);
                            chatAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            case 1806:
                if (getActivity() == null || getActivity().isFinishing()) return;
                ZGLLogUtils.e(TAG, "Code_FileD_Fail ");
                String pathFail = String.valueOf(eventBusCenter.getData());
                if(ValidateUtils.isEmpty(pathFail)){
                    return;
                }
                // Matching rows get state 6, the same value loadMessages gives a partly downloaded
                // file, and their percent is left as it was.
                for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                    MessageInfo msgInfo = chatAdapter.getMessageInfoList().get(i);
                    if (msgInfo.getFileType() == "file") {
                        if(pathFail.equals(msgInfo.getThumbUrl())){
                            msgInfo.setFileDownloadState(6);
                            chatAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            case 1807:
                if (getActivity() == null || getActivity().isFinishing()) return;
                String urlPath = String.valueOf(eventBusCenter.getData());
                String progress = eventBusCenter.getExt();// 进度
                if(ValidateUtils.isEmpty(urlPath)){
                    return;
                }
                ZGLLogUtils.e(TAG, "Code_FileD_Progress " + urlPath + "," + progress);
                for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                    MessageInfo msgInfo = chatAdapter.getMessageInfoList().get(i);
                    if (msgInfo.getFileType() == "file") {
                        if(urlPath.equals(msgInfo.getThumbUrl())){
                            msgInfo.setFileDownloadState(7);
                            // The ext string is the progress as a whole number, for example "42"
                            // becomes 42 percent with state 7.
                            msgInfo.setFileDownloadPercent(Integer.parseInt(progress));
                            chatAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            case 1808:
                if (getActivity() == null || getActivity().isFinishing()) return;
                ZGLLogUtils.e(TAG, "Code_FileD_Start ");
                String urlPathStart = String.valueOf(eventBusCenter.getData());
                if(ValidateUtils.isEmpty(urlPathStart)){
                    return;
                }
                for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                    MessageInfo msgInfo = chatAdapter.getMessageInfoList().get(i);
                    if (msgInfo.getFileType() == "file") {
                        if(urlPathStart.equals(msgInfo.getThumbUrl())){
                            // A started download sets state 9 and resets the percent to 0 on every
                            // matching row.
                            msgInfo.setFileDownloadState(9);
                            msgInfo.setFileDownloadPercent(0);
                            chatAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 重新发送消息
     */
    private void reTrySendMessage(MessageInfo messageInfo) {
        // Retry reuses the same MessageInfo instance, so the row already in the adapter changes to
        // state 3 with a new time instead of a new row being added.
        if(messageInfo == null) return;
        messageInfo.setTime(System.currentTimeMillis() + "");
        messageInfo.setSendState(3);
        chatAdapter.notifyDataSetChanged();
        OIMCallbackImp imp = new OIMCallbackImp(this, messageInfo);
        // Only "text" and "image" have their own branch; every other type is rebuilt as a file
        // message from its stored path, and the true flag here differs from the false used on
        // first sends.
        switch (messageInfo.getFileType()){
            case "text":
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, userToId, messageInfo.getContent(), ""), true, imp);
                break;
            case "image":
                File imgFile = new File(messageInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createImageMsg(OIMSessionTypeEnum.P2P, userToId, imgFile, null), true, imp);
                break;
            default:
                File file = new File(messageInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createFileMsg(OIMSessionTypeEnum.P2P, userToId, file, null), true, imp);
                break;
        }

    }

    /**
     * Each row is added to the adapter and scrolled into view before sendMsg is called, so it
     * shows at once in state 3 and the callback then changes that same object.
     */
    private void sendMessageByCallBack(OIMCallbackImp imp, MessageInfo messageInfo) {
        if(imp == null || messageInfo == null) return;
        switch (messageInfo.getFileType()){
            case "text":
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, userToId, messageInfo.getContent(), ""), false, imp);
                break;
            case "image":
                File imgFile = new File(messageInfo.getFilepath());
                // A sent image uses its local path as thumbnail, full image and message id;
                // getIndex later matches on both the URL and the id, so the two must stay equal.
                messageInfo.setThumbUrl(messageInfo.getFilepath());
                messageInfo.setBigImageUrl(messageInfo.getFilepath());
                messageInfo.setMsgId(messageInfo.getFilepath());
                messageInfo.setSendState(3);
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createImageMsg(OIMSessionTypeEnum.P2P, userToId, imgFile, ""), false, imp);
                break;
            case "file":
                File file = new File(messageInfo.getFilepath());
                messageInfo.setMsgId(messageInfo.getFilepath());
                messageInfo.setSendState(3);
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createFileMsg(OIMSessionTypeEnum.P2P, userToId, file, ""), false, imp);
                break;
            // Types other than text, image and file are neither shown nor sent.
            default:
                break;
        }
    }

    private void markMessageHasRead() {
        // Event 1801 goes out first; the read-mark request's result is ignored in both callbacks.
        EventBusUtil.sendEvent(new EventBusCenter<String>(1801, userToId));
        OIMDataManager.getInstance(getActivity()).markMsgRead(userFrom.getUser_id(), userToId, System.currentTimeMillis(), new OIMCallback.OnHttpCallback<String>() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onResponse(String s) {

            }
        });
    }

    /**
     * One instance is made per outgoing message; each callback stops when the referenced fragment
     * or its activity is gone or finishing, and otherwise changes the same MessageInfo the adapter
     * shows.
     */
    public class OIMCallbackImp implements OIMCallback.OnSendMsgCallback{
        public SoftReference<ChatFragment> mReference;
        public MessageInfo messageInfo;

        public OIMCallbackImp(ChatFragment friendDetailActivity, MessageInfo messageInfo) {
            mReference = new SoftReference<>(friendDetailActivity);
            this.messageInfo = messageInfo;
        }

        @Override
        public void onSuccess(OIMMsg oimMsg) {
            if (mReference.get() == null || mReference.get().getActivity() == null)
                return;
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }
            // Pending progress refreshes are cancelled first; otherwise a queued runnable would
            // set state 3 again after the final 5 or 4 is written.
            mReference.get().recycleHandler();
            mReference.get().refreshSendState(5, messageInfo);
            // Private sessions post 1802 at once, while batch sessions post it after 1000 ms on
            // mHandler, where a later recycleHandler or loadMessages in that second cancels it;
            // other session kinds post nothing.
            if(OIMSendTypeEnum.PRIVATE.getDesc().equals(ChatFragment.this.lastPathSegment)){
                EventBusUtil.sendEvent(new EventBusCenter(1802));
            }else if(OIMSendTypeEnum.BATCH.getDesc().equals(ChatFragment.this.lastPathSegment)){
                ChatFragment.this.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusUtil.sendEvent(new EventBusCenter(1802));
                    }
                }, 1000);
            }
        }

        @Override
        public void onError(int code, String message) {
            if (mReference.get() == null || mReference.get().getActivity() == null)
                return;
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }
            mReference.get().recycleHandler();
            // The error toast appears first, and then the row moves to state 4, which a later 1803
            // event with this message turns into a retry.
            mReference.get().sendMessageError(code, message);
            mReference.get().refreshSendState(4, messageInfo);
        }

        @Override
        public void onProgress(int progress) {

            if (mReference.get() == null || mReference.get().getActivity() == null)
                return;
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }

            // Every progress callback keeps the row in state 3, whatever the progress value.
            mReference.get().refreshSendState(3, messageInfo);

            // Each progress callback schedules another self-repeating 2.2-second refresh on the
            // shared handler. These stop only when recycleHandler, loadMessages or onDestroy
            // clears that handler.
            mReference.get().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mReference.get().refreshSendState(3, messageInfo);
                    mReference.get().mHandler.postDelayed(this, 2000 + 200);
                }
            }, 2000 + 200);
        }

    }

    /**
     * Changes the object in place and redraws all rows, so the change shows only when messageInfo
     * is the instance held by the adapter.
     */
    private void refreshSendState(int sendState, MessageInfo messageInfo) {

        // 刷新界面上的消息发送状态
        messageInfo.setSendState(sendState);
        chatAdapter.notifyDataSetChanged();
    }

    private void sendMessageError(int code, String message) {
        // 消息发送失败的异常处理
        ZGLLogUtils.e(TAG, "发送消息错误处理 onError " + code + ",message:" + message);
        // An empty message is only logged; otherwise the toast reads code and message, for example
        // "500:timeout".
        if(TextUtils.isEmpty(message)) return;
        CommonUtils.showToast(getActivity(), code + ":" + message);
    }

    private void recycleHandler() {
        // Clears everything on the shared handler, including the delayed 1802 post from a batch
        // send.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void openFile(MessageInfo fileInfo){

        if(fileInfo == null){
            CommonUtils.showToast(getActivity(), "文件信息读取异常");
            return;
        }
        // A set local path decides the outcome alone: the file opens if it exists, a toast shows
        // if it does not, and no download is tried.
        if(!ValidateUtils.isEmpty(fileInfo.getFilepath())){//本地有缓存,直接查看
            File file = new File(fileInfo.getFilepath());
            if(file.exists()){
                QbSdk.openFileReader(getActivity(), fileInfo.getFilepath(), null, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        ZGLLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                    }
                });
            }else{
                CommonUtils.showToast(getActivity(), "文件本地不存在");
            }
            return;
        }
        String thumbUrl = fileInfo.getThumbUrl();
        String name = fileInfo.getName();
        ZGLLogUtils.e(TAG, String.format("文件地址：%s 文件名称：%s", thumbUrl, name));
        // Without a local path, thumbUrl acts as the download URL and is the key for the download
        // table.
        if(ValidateUtils.isEmpty(thumbUrl)){//下载地址不存在
            CommonUtils.showToast(getActivity(), "文件地址不存在");
            return;
        }
        //文件缓存
        final OIMFileDownloadDaoUtil dao = OIMFileDownloadDaoUtil.getInstance(getActivity());
        OIMFileDownloadBean fileBean = dao.queryByUrl(thumbUrl);
        if(fileBean != null){
            ZGLLogUtils.e(TAG, "文件DB存储存在");
            File file = new File(fileBean.getFilePath());
            // An unfinished record goes back to downloading; its record is deleted first only when
            // the partial file is gone.
            if(!fileBean.isDownloaded()){//本地未下载完成
                if(!file.exists()){
                    dao.delete(fileBean);
                }
                toDownload(fileInfo);
            }else{
                //判断文件是否存在
                if(!file.exists() || file.length() <=0){
                    ZGLLogUtils.e(TAG, "文件本地不存在 ");
                    dao.delete(fileBean);
                    toDownload(fileInfo);
                }else{
                    ZGLLogUtils.e(TAG, "文件本地存在 " + fileBean.getFilePath());
                    QbSdk.openFileReader(getActivity(), fileBean.getFilePath(), null, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            ZGLLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                        }
                    });
                }
            }
        }else{
            toDownload(fileInfo);
        }

    }

    private void sendImageMessage(String filePath) {
        if(ValidateUtils.isEmpty(filePath)){
            CommonUtils.showToast(getActivity(), "读取图片信息异常");
            return;
        }
        MessageInfo msg = new MessageInfo();
        msg.setUserId(ZGLIMConstants.USER_ID);
        msg.setFilepath(filePath);
        msg.setFileType("image");
        // The file is decoded to read its width and height; a file that does not decode gives
        // null, shows a toast and sends nothing.
        Bitmap bitmap = BitmapFactory.decodeFile(msg.getFilepath());
        if(bitmap == null){
            CommonUtils.showToast(getActivity(), "读取图片信息异常");
            return;
        }
        msg.setWidth(bitmap.getWidth());
        msg.setHeight(bitmap.getHeight());
        EventBusUtil.sendEvent(new EventBusCenter<MessageInfo>(1803, msg));
    }

    private void sendFileMessage(String filePath) {
        if(ValidateUtils.isEmpty(filePath)){
            CommonUtils.showToast(getActivity(), "读取文件信息异常");
            return;
        }
        File file = new File(filePath);
        MessageInfo msg = new MessageInfo();
        msg.setUserId(ZGLIMConstants.USER_ID);
        msg.setFilepath(filePath);
        msg.setFileType("file");
        // Name and size come from the local file, and the MIME type field holds the extension.
        msg.setName(file.getName());
        msg.setSize(file.length());
        try{
            // The text after the last dot is taken, so "report.pdf" gives "pdf"; with no dot,
            // lastIndexOf returns -1 and the whole path is taken.
            msg.setMimeType(filePath.substring(filePath.lastIndexOf(".") + 1));
        } catch(Exception e){}
        EventBusUtil.sendEvent(new EventBusCenter<MessageInfo>(1803, msg));
    }

    /**
     * Shared click handler for the adapter; every position it receives is read from the adapter's
     * list.
     */
    public ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {
        @Override
        public void onFileClick(View v, int position) {
            MessageInfo msgInfo = chatAdapter.getMessageInfoList().get(position);
            openFile(msgInfo);
        }

        @Override
        public void onImageClick(View v, int position) {
            // Builds the gallery from every image row that has a full URL, finds the clicked image
            // in it, and opens PhotoFullActivity only when the image is found and its check()
            // passes.
            IMImage[] images = getImage();
            if(images.length == 0) return;
            MessageInfo msgInfo = chatAdapter.getMessageInfoList().get(position);
            int index = getIndex(msgInfo, images);
            if(index == -1) return;
            if(!images[index].check()){
                return;
            }
            String[] thumbnails = IMImage.getImagePath(images);
            if(thumbnails == null || thumbnails.length <= 0) return;
            ArrayList<String> imagePaths = new ArrayList<>(Arrays.asList(thumbnails));
            // Gallery order follows adapter order, which is bottom to top on screen, so it is
            // reversed and the index mirrored: with 5 images and a click on index 1, the viewer
            // opens at 5 - 1 - 1 = 3.
            Collections.reverse(imagePaths);
            index = imagePaths.size() - 1 - index;
            PhotoFullActivity.open(getActivity(), index, imagePaths, true);
        }

        @Override
        public void onLongClickItem(View v, int position) {
        }

        @Override
        public void onLongClickText(View v, int position) {
        }

        @Override
        public void onLongClickImage(View v, int position) {
        }

        @Override
        public void onHeaderClick(int position) {
            if(mOnHeaderClickListener != null)
            {
                // Position indexes the adapter's list, which holds every shown message.
                MessageInfo messageInfo = chatAdapter.getMessageInfoList().get(position);
                String userId = messageInfo.getUserId();
                ZGLLogUtils.e(TAG, "onHeaderClick userId " + userId);
                mOnHeaderClickListener.onHeaderClick(userId);
            }
        }
    };

    /**
     * 根据当前的MessageInfo获取其在图片列表中的位置
     */
    private int getIndex(MessageInfo messageInfo, IMImage[] images){
        if(messageInfo == null){
            return -1;
        }

        if(images == null || images.length == 0){
            return -1;
        }

        // An image matches only when both its URL and its id equal the message's full URL and
        // message id; the first match wins, and -1 means none.
        for (int i = 0; i < images.length; i++) {
            if(TextUtils.equals(images[i].getUrl(), messageInfo.getBigImageUrl()) &&
                    TextUtils.equals(messageInfo.getMsgId(), images[i].getId())){
                return i;
            }
        }
        return -1;
    }

    private IMImage[] getImage(){
        if(chatAdapter.getMessageInfoList().size() == 0){
            return new IMImage[0];
        }
        // Keeps image rows with a non-empty full URL in adapter order; rows without one cannot be
        // opened in the viewer.
        ArrayList<MessageInfo> list = new ArrayList<>();
        for (MessageInfo messageInfo : chatAdapter.getMessageInfoList()) {
            if(TextUtils.equals(messageInfo.getFileType(), "image")){
                if(!TextUtils.isEmpty(messageInfo.getBigImageUrl()))
                    list.add(messageInfo);
            }
        }

        if(list.size() == 0) return new IMImage[0];

        IMImage[] imageInfo = new IMImage[list.size()];
        for (int i = 0; i < list.size(); i++) {
            MessageInfo messageInfo = list.get(i);
            IMImage image = new IMImage(messageInfo.getBigImageUrl(), messageInfo.getWidth(), messageInfo.getHeight());
            // The id copies the message id, which getIndex compares to find the clicked image.
            image.setId(messageInfo.getMsgId());
            imageInfo[i] = image;
        }
       return imageInfo;
    }

    /**
     * 限制输入文本长度
     */
    private void addInputFilter(EditText editText) {
        // 设置editText的最大输入长度
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
    }

    public void setUri(Uri uri) {
        this.mUri = uri;
        // The route URI must carry targetId and a numeric lastSeq; an empty targetId or empty
        // local user id finishes the activity, and Long.parseLong throws NumberFormatException
        // when lastSeq is missing or not a number.
        userToId = uri.getQueryParameter("targetId");
        if(ValidateUtils.isEmpty(userToId)){
            CommonUtils.showToast(getActivity(), "用户信息获取失败");
            getActivity().finish();
            return;
        }
        if(ValidateUtils.isEmpty(ZGLIMConstants.USER_ID)){
            CommonUtils.showToast(getActivity(), R.string.im_userid_null);
            getActivity().finish();
            return;
        }
        userTo = KitUtils.getUserInfo(getActivity(), userToId);
        mLastSeq = Long.parseLong(uri.getQueryParameter("lastSeq"));
        userFrom = KitUtils.getUserInfo(getActivity(), ZGLIMConstants.USER_ID);
        String path = uri.getPath();
        lastPathSegment = uri.getLastPathSegment();
        ZGLLogUtils.e(TAG, "setUri targetId " + userToId + ", lastSeq " + mLastSeq + ",path " + path + "," + lastPathSegment);
        // Private chats need both users and load history from the URI's sequence; batch needs only
        // the local user and loads nothing; group finishes the activity; any other segment stops
        // here without loading.
        if(OIMSendTypeEnum.PRIVATE.getDesc().equals(lastPathSegment)
                ){//私聊
            if(userTo == null || userFrom == null){
                CommonUtils.showToast(getActivity(), "用户信息获取失败");
                getActivity().finish();
                return;
            }
            loadMessages(false);
        } else if(OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)) {//批量消息发送
            if(userFrom == null){
                CommonUtils.showToast(getActivity(), "用户信息获取失败");
                getActivity().finish();
                return;
            }
        } else if(OIMSendTypeEnum.GROUP.getDesc().equals(lastPathSegment)) {//群聊暂时未开放
            CommonUtils.showToast(getActivity(), "群聊暂未支持");
            getActivity().finish();
            return;
        }
    }

    /**
     * Receives the user id of the message whose avatar was tapped; nothing is called until a
     * listener is set.
     */
    public interface OnHeaderClickListener{
        void onHeaderClick(String userId);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.mOnHeaderClickListener = onHeaderClickListener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data or a result other than RESULT_OK is ignored; a picked file's URI is resolved
        // to a path and sent, and any exception is only logged.
        if(data == null) return;
        if(resultCode == Activity.RESULT_OK){
            try{
                switch (requestCode) {
                    case REQUEST_CODE_FILE:
                        Uri uri = data.getData();
                        String path = KitUtils.getPath(getActivity(), uri);
                        ZGLLogUtils.e(TAG, "file path " + path);
                        sendFileMessage(path);
                        break;
                }
            } catch(Exception e){
                ZGLLogUtils.e(TAG, "文件选取异常");
            }
        }
    }

}
