/*
 * Runs a one-to-one chat screen for a single target user inside one room, identified by the query
 * parameters of the Uri given to setUri. Typed text, camera shots and album picks are all posted
 * as send events on the event bus; onEventBus receives them back, puts text messages on screen and
 * posts them over HTTP. The same subscriber also takes pushed messages, keeps only those matching
 * this user pair and room, and inserts them at the top of the list. History is paged with a pm_id
 * cursor, and every received batch is marked read both on the server and through an event. An
 * OIMCallbackImp per send moves each message through the sending (3), failed (4) and sent (5)
 * states.
 */
package com.pelvavex.live.imkit.pm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.api.network.OIMProgressSubscriber;
import com.pelvavex.live.im.bean.OIMCode;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.bean.OKPmMqttBean;
import com.pelvavex.live.im.util.ZGLFixedList;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLParseUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.adapter.PmChatAdapter;
import com.pelvavex.live.imkit.bean.IMImage;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.bean.OKPmChatListBean;
import com.pelvavex.live.imkit.bean.OKPmPostBean;
import com.pelvavex.live.imkit.bean.OKPmPostResultBean;
import com.pelvavex.live.imkit.util.KitUtils;
import com.pelvavex.live.imkit.util.PhotoUtils;
import com.pelvavex.live.imkit.view.AutoHidePanelRecyclerView;
import com.pelvavex.live.imkit.view.emotion.EmotionPagerView;
import com.pelvavex.live.imkit.view.emotion.Emotions;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * A fragment with panel switching between keyboard, emotion and more panels. init must run before
 * setUri, because setUri loads messages through the adapter and list created in initWidget.
 */
public class PmChatFragment extends BaseFragment {

    public static final String TAG = PmChatFragment.class.getSimpleName();

    /**
     * Backing data handed to the adapter at construction, with the newest message at index 0. The
     * code changes it in place and then calls notifyDataSetChanged.
     */
    public List<MessageInfo> messageInfoList = new ArrayList<>();

    public SmartRefreshLayout smartRefreshLayout;
    public AutoHidePanelRecyclerView chatList;
    public EditText editText;
    public ImageView btnMore;
    public ImageView btnEmotion;
    public TextView btnSend;
    public LinearLayout btnCamera;
    public LinearLayout btnAlbum;
    public PmChatAdapter chatAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * One handler for the fragment, created at the end of initWidget. Every send's progress
     * refresher posts to it, so recycleHandler clears them all at once.
     */
    public Handler mHandler;

    /**
     * Opens the full-screen viewer for a tapped image message. The other callbacks here are left
     * empty.
     */
    public PmChatAdapter.onItemClickListener itemClickListener = new PmChatAdapter.onItemClickListener() {
        @Override
        public void onHeaderClick(int position) {

        }

        @Override
        public void onImageClick(View view, int position) {
            // getImage keeps only image messages with a big image URL, in list order. If there are
            // none, or the tapped row is not among them, nothing opens.
            IMImage[] imArr = getImage();
            if (imArr.length == 0) {
                return;
            }
            int imageIndex = getIndex(chatAdapter.getMessageInfoList().get(position), imArr);
            if (imageIndex == -1) {
                return;
            }
            if (!imArr[imageIndex].check()) {
                return;
            }
            String[] imagePathArr = IMImage.getImagePath(imArr);
            if (imagePathArr == null || imagePathArr.length <= 0) {
                return;
            }
            // The collected images run newest first, because the list is newest first. They are
            // reversed so the viewer pages from oldest to newest, and the tapped index is mirrored
            // to match. For example, with 3 images and the newest (index 0) tapped, the viewer
            // opens at 3 - 1 - 0 = 2.
            ArrayList<String> imagePathList = new ArrayList<>(Arrays.asList(imagePathArr));
            Collections.reverse(imagePathList);
            int imageIndexFinal = imagePathList.size() - 1 - imageIndex;
            PhotoFullActivity.open(getActivity(), imageIndexFinal, imagePathList, true);
        }

        @Override
        public void onLongClickItem(View view, int position) {

        }

        @Override
        public void onLongClickText(View view, int position) {

        }

        @Override
        public void onLongClickImage(View view, int position) {

        }
    };


    /**
     * Built once in onActivityCreated and then attached to chatList. It stays null until then,
     * which is why hookOnBackPressed checks it.
     */
    public PanelSwitchHelper mHelper;
    public PanelSwitchLayout mPanelSwitchLayout;


    public OIMUserInfo userFrom;
    public OIMUserInfo userTo;
    public String userToId;//目标ID或接收ID
    public String userRoomNum;//房间号

    /**
     * The Uri last given to setUri, from which the target id, room number and last path segment
     * are read.
     */
    public Uri mUri;

    public String lastPathSegment;//路径

    @Override
    public int getContentViewId() {
        return R.layout.fragment_chat_pm;
    }

    /**
     * 是否使页面一直加载
     */
    @Override
    public boolean setLoadAlways() {
        return false;
    }

    /**
     * Returns true when the panel helper consumed the back press. Returns false while the helper
     * has not been built yet.
     */
    public boolean hookOnBackPressed() {
        return mHelper != null && mHelper.hookSystemBackByPanelSwitcher();
    }

    /**
     * 处理界面及相关控件
     */
    @Override
    public void init(View view) {
        // Looks up every view before initWidget wires them. The ids must exist in
        // fragment_chat_pm, or the listeners added below fail on null.
        smartRefreshLayout = view.findViewById(R.id.refresh_layout_pm);
        chatList = view.findViewById(R.id.recycler_view_pm);
        editText = view.findViewById(R.id.edit_text);
        btnMore = view.findViewById(R.id.btn_more);
        btnEmotion = view.findViewById(R.id.btn_emotion);
        btnSend = view.findViewById(R.id.btn_send);
        btnCamera = view.findViewById(R.id.btn_camera);
        btnAlbum = view.findViewById(R.id.btn_album);
        mPanelSwitchLayout = view.findViewById(R.id.panel_switch_layout);
        initWidget();
    }

    private void initWidget() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() <= 0 || TextUtils.isEmpty(s.toString().trim())) {
                    btnSend.setVisibility(View.VISIBLE);
                } else {
                    btnSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is checked on the trimmed text, but the untrimmed text is sent. The
                // message goes out as an event, so text and images share the same onEventBus send
                // path; the box is cleared once the event is posted.
                String content = editText.getText().toString().trim();
                if (ValidateUtils.isEmpty(content)) {
                    CommonUtils.showToast(getActivity(), "请输入发送内容");
                } else {
                    btnSend.setVisibility(View.VISIBLE);
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setContent(editText.getText().toString());
                    messageInfo.setFileType(OIMMsgTypeEnum.TEXT.getDesc());
                    EventBusUtil.sendEvent(new EventBusCenter<>(OKPmConstants.EventCode.Code_Send_Msg, messageInfo));
                    editText.setText("");
                }
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera and album buttons differ only in the mode number passed to
                // PhotoUtils. A null file shows a toast; otherwise the file's absolute path goes
                // to sendImageMessage.
                PhotoUtils.getPhoto(getActivity(), 1, new PhotoUtils.OnPhotoCallback() {
                    @Override
                    public void onPhoto(File file) {
                        if (file == null) {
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
                        if (file == null) {
                            CommonUtils.showToast(getActivity(), "图片选取失败");
                            return;
                        }
                        sendImageMessage(file.getAbsolutePath());
                    }
                });
            }
        });

        // Caps the input at 500 characters.
        addInputFilter(editText);

        chatAdapter = new PmChatAdapter(messageInfoList);
        // reverseLayout is true, so adapter position 0 is drawn at the bottom. This is why new
        // messages go to index 0 and why scrolling to position 0 means scrolling to the latest
        // message.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        // The cast on the next line assumes the default DefaultItemAnimator is still in place.
        // Turning off change animations stops rows from cross-fading on each notifyDataSetChanged.
        chatList.setHasFixedSize(true);
        chatList.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) chatList.getItemAnimator()).setSupportsChangeAnimations(false);
        chatList.setAdapter(chatAdapter);

        // When dragging starts, pending messages on the adapter's handler are dropped. When the
        // list comes to rest they are dropped again and the whole list is rebound. The settling
        // state does nothing.
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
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

        // Pulling down loads the next page of older history via loadMessages(true). Load-more at
        // the other end is turned off.
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setBackground(null);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessages(true);
            }
        });
        // Created last, so any send that reports progress can only post to it after initWidget has
        // run.
        mHandler = new Handler();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard keeps the helper from being rebuilt if the activity is created again.
        // setPanelSwitchHelper still runs every time so chatList keeps the same helper.
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    //可选
                    .addKeyboardStateListener((show, height) ->
                            Log.d(TAG, "系统键盘是否可见 : " + show + " 高度为：" + height))
                    .addEditTextFocusChangeListener((view, hasFocus) -> {
                        Log.d(TAG, "输入框是否获得焦点 : " + hasFocus);
                        // Focusing the input box, or tapping the input box, the more button or the
                        // emotion button, scrolls to the newest message so it stays visible above
                        // the keyboard or panel.
                        if (hasFocus) {
                            scrollBottom();//获取焦点
                        }
                    })
                    .addViewClickListener(view -> {
                        int viewId = view.getId();
                        if (viewId == R.id.edit_text) {
                            scrollBottom();
                        } else if (viewId == R.id.btn_more) {
                            scrollBottom();
                        } else if (viewId == R.id.btn_emotion) {
                            scrollBottom();
                        }
                        Log.d(TAG, "点击了View : " + view);
                    })
                    .addPanelChangeListener(new OnPanelChangeListener() {

                        @Override
                        public void onKeyboard() {
                            Log.d(TAG, "唤起系统输入法");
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
                            if (view instanceof PanelView) {
                                // The emotion button stays selected only while the emotion panel
                                // is the one shown. Both the keyboard and the all-hidden callbacks
                                // clear it.
                                btnEmotion.setSelected(((PanelView) view).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                            Log.d(TAG, "面板大小改变 : " + panelView);
                            if (panelView instanceof PanelView) {
                                if (((PanelView) panelView).getId() == R.id.panel_emotion) {
                                    // The emotion pages are rebuilt whenever the emotion panel
                                    // changes size. They use the new width and twice the reported
                                    // height. The delete key's listener is re-attached each time.
                                    EmotionPagerView emotionPagerView = getView().findViewById(R.id.view_pager);
                                    CommonUtils.dp2px(getContext(), 30.0F);
                                    emotionPagerView.buildEmotionViews(getView().findViewById(R.id.pageIndicatorView), editText, Emotions.getEmotions(), width, height * 2 );
                                    getView().findViewById(R.id.container_del).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            delEditTextContent();
                                        }
                                    });
                                }
                            }
                        }
                    })
                    .contentScrollOutsideEnable(false)
                    .logTrack(true)         //output log
                    .build();

        }
        chatList.setPanelSwitchHelper(mHelper);
    }

    public void delEditTextContent() {
        //TODO 这里根据自己表情内容规则来进行删除
        //删除表情文字最后一个汉字或表情的字符
        int curPosition = editText.getSelectionStart();
        // A cursor at position 0 leaves nothing to delete.
        if (curPosition > 0) {
            String stringRemove = editText.getText().toString();
            if (!TextUtils.isEmpty(stringRemove)) {
                // Only the text before the cursor is searched.
                stringRemove = stringRemove.substring(0, curPosition);
                String strFind = "face_\\d*.png";      //正则表达式
                Pattern p_emotion = Pattern.compile(strFind);
                Matcher m = p_emotion.matcher(stringRemove);
                int textEmotionsStartIndex = 0;
                int textEmotionsEndIndex = -1;
                // After the loop, the start and end hold the last face_N.png match before the
                // cursor. If there is no match they stay 0 and -1.
                while (m.find()) {
                    textEmotionsStartIndex = m.start();
                    textEmotionsEndIndex = m.end();
                }
                // 光标前不是表情时只删除一个字符
                if (textEmotionsEndIndex != curPosition) {
                    // For example, with "hiface_12.png" and the cursor at 13, the last match ends
                    // at 13, so indexes 2 to 13 are removed as one emotion. With "hi" and the
                    // cursor at 2, there is no match, so only index 1 to 2 is removed.
                    textEmotionsStartIndex = curPosition - 1;
                    textEmotionsEndIndex = curPosition;
                }
                editText.getEditableText().delete(textEmotionsStartIndex, textEmotionsEndIndex);
            }
        }
    }

    /** 注册事件总线 */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 注册事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //使用EventBus发布事件,  ThreadMode = ThreadMode.MAIN 为在主线程中执行监听
    public void onEventBus(EventBusCenter event) {
        // Runs on the main thread. Code 1800 carries a pushed OIMMsg. Code_Send_Msg carries a
        // MessageInfo from the send button, sendImageMessage or a retry.
        int evenCode = event.getEvenCode();
        switch (evenCode) {
            case 1800://收到即时消息
                // Pushed messages are ignored when the Uri's last path segment equals the batch
                // send type.
                if (OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)) {//这根群组1V1区分
                    return;
                }
                OIMMsg msg = (OIMMsg) event.getData();
                if (msg == null) return;
                OIMMsgBody oimMsgBody = msg.getBody();
                if (oimMsgBody == null) return;
                // The chat payload is JSON in the body's ext field. When it does not parse, the
                // event is dropped.
                OKPmMqttBean msgChatBean = ZGLParseUtils.parseObjectByGson(oimMsgBody.getExt(), OKPmMqttBean.class);
                if (msgChatBean == null) {
                    break;
                }
                // Only messages whose body msg_from is "10000" go on.
                if (!"10000".equals(oimMsgBody.getMsg_from())) {//非插件消息
                    return;
                }
                // The message is accepted only if all of these match: sender is the target user
                // (its "im-" prefix dropped, as PmUtils does), recipient is the current user, and
                // room number is this room.
                String pmFrom = msgChatBean.msg_from == null ? null : msgChatBean.msg_from.replaceAll("im-", "");
                boolean isPMMsg = TextUtils.equals(pmFrom, userToId) && TextUtils.equals(oimMsgBody.getMsg_to(), userFrom.getUser_id()) && TextUtils.equals(msgChatBean.room_num, userRoomNum);
                if (!isPMMsg) {//非私聊消息
                    return;
                }
                ZGLLogUtils.e(TAG, String.format("KitConstants.EventCode.Code_New_Msg doing msg_from:%s, msg_to:%s, room_num:%s", msgChatBean.msg_from, oimMsgBody.getMsg_to(), msgChatBean.room_num));
                // Every message parsed from the payload gets the push's msg id, sent state 5, type
                // 1, this room, the payload's id as pm_id, and the target's avatar when known.
                // They are inserted at index 0, the bottom of the reversed list. The payload id is
                // then marked read.
                List<MessageInfo> chatList = PmUtils.processChatPmList(msgChatBean);
                if (!ValidateUtils.isEmpty(chatList) && chatList != null && chatList.size() > 0) {
                    for (MessageInfo temp : chatList) {
                        temp.setMsgId(oimMsgBody.getMsg_id());
                        temp.setSendState(5);
                        temp.setType(1);
                        temp.setPm_room_num(msgChatBean.room_num);
                        temp.setPm_id(String.valueOf(msgChatBean.id));
                        if (userTo != null)
                            temp.setHeader(userTo.getAvatar());
                    }
                    messageInfoList.addAll(0, chatList);

                    //刷新列表
                    chatAdapter.notifyDataSetChanged();
                    scrollBottom();

                    //发送已读
                    markMessageHasRead(String.valueOf(msgChatBean.id));
                }
                break;
            case OKPmConstants.EventCode.Code_Send_Msg://发送即时消息
                MessageInfo info = (MessageInfo) event.getData();
                // A message that arrives already in state 4 is one the user asked to resend. It
                // keeps its existing id and row, and goes to reTrySendMessage.
                if (info.getSendState() == 4) {//重试消息
                    reTrySendMessage(info);
                    return;
                }
                // A new message gets the current millisecond time as both its temporary id and its
                // time. It is put in state 3 and type 2 before sendMessageByCallBack places it.
                OIMCallbackImp callbackImp = new OIMCallbackImp(this, info);//复用回调
                info.setMsgId("" + System.currentTimeMillis());//设置临时ID
                info.setHeader(userFrom.getAvatar());
                info.setTime("" + System.currentTimeMillis());
                info.setSendState(3);//发送中
                info.setType(2);
                sendMessageByCallBack(callbackImp, info);//上屏
                break;
        }
    }

    /**
     * 列表滚动底部
     */
    private void scrollBottom() {
        // Jumps to position 0 at once. 200 ms later it jumps again with a zero offset and rebinds,
        // so the newest row sits flush at the bottom after any layout change made in between.
        chatList.scrollToPosition(0);
        chatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(0, 0);
                chatAdapter.notifyDataSetChanged();
            }
        }, 200);
    }

    /**
     * The paging cursor sent to the history call. "0" asks for the first page; later pages use the
     * pm_id of the oldest loaded message.
     */
    public String mLastId = "0";

    /**
     * 加载私聊消息
     *
     * @param loadMore 是否是加载更多
     */
    private void loadMessages(boolean loadMore) {
        // Offline on the first load, an error view with a retry button is shown. Offline on a
        // pull-to-refresh, a toast is shown and the refresh header is closed.
        if (!CommonUtils.isNetConnected(getActivity())) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
            if (!loadMore) {
                showNoNetView();
                setErrorClickListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMessages(false);
                    }
                });
            } else {
                CommonUtils.showToast(getActivity(), R.string.net_off);
            }
            return;
        }
        // A first load resets the cursor and clears the list. A page load takes the cursor from
        // the last item, which is the oldest because the list is newest first.
        if (!loadMore) {
            mLastId = "0";
            messageInfoList.clear();
            chatAdapter.notifyDataSetChanged();
        } else {
            if (messageInfoList != null && messageInfoList.size() != 0) {
                mLastId = String.valueOf(messageInfoList.get(messageInfoList.size() - 1).getPm_id());
            }
        }
        // A cursor that ValidateUtils reports as empty stops the request and just closes the
        // refresh header.
        if (ValidateUtils.isEmpty(mLastId)) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
            return;
        }
        // Fetches one page of history for this target and room. The response is handled on the
        // main thread.
        OKPmRetrofitManager.getInstance(getContext())
                .getChatPmHistory(userToId, mLastId, userRoomNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<List<OKPmMqttBean>>(getActivity()) {

                    @Override
                    public void onResponse(List<OKPmMqttBean> list) {
                        // An empty response shows the empty view only on a first load. On a page
                        // load the list is left as it is.
                        if (list == null || ValidateUtils.isEmpty(list)) {
                            if (!loadMore) {
                                showEmptyView();
                            }
                            return;
                        }
                        showNormalContent();
                        // Each history record may expand into several MessageInfo entries. They
                        // are appended after the current ones, older messages going further up the
                        // screen.
                        for (OKPmMqttBean temp : list) {
                            List<MessageInfo> messages = PmUtils.processChatPmList(temp);
                            messageInfoList.addAll(messages);
                        }
                        // Every entry in the whole list, including earlier and locally sent ones,
                        // is given the target's avatar.
                        if (!ValidateUtils.isEmpty(messageInfoList)) {
                            for (MessageInfo messageInfo : messageInfoList) {
                                messageInfo.setHeader(userTo.getAvatar());
                            }
                        }
                        chatAdapter.notifyDataSetChanged();
                        // The first record of the returned page is used as the read marker. Only a
                        // first load scrolls to the bottom, so paging keeps the user's place.
                        markMessageHasRead(String.valueOf(list.get(0).id));
                        if (!loadMore) {
                            scrollBottom();
                        }
                    }

                    // Returning true after closing the refresh header; what the subscriber does
                    // with that value is not shown here.
                    @Override
                    public boolean onError(int code, String msg) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                        return true;
                    }

                    @Override
                    public void onComplete() {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }


    /**
     * 设置为已读状态
     */
    private void markMessageHasRead(String pmId) {
        //通知上个页面已读
        EventBusUtil.sendEvent(new EventBusCenter<>(OKPmConstants.EventCode.Code_Mark_Read, new OKPmChatListBean(userToId, userRoomNum)));

        // Reports the read position to the server. Both success and error are ignored.
        OKPmRetrofitManager.getInstance(getContext())
                .postChatPmRead(userToId, pmId, userRoomNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber(getActivity()) {
                    @Override
                    public void onResponse(Object bean) {

                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }
                });
    }

    /**
     * 输入框添加过滤器，也可以在这里添加表情过滤器等等
     */
    private void addInputFilter(EditText editText) {
        // setFilters replaces any filters set in the layout, so this length filter is the only
        // one.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(500);
        editText.setFilters(new InputFilter[]{lengthFilter});
    }


    /**
     * 获取私聊的用户信息
     *
     * @param Uri 统一资源标识符
     */
    public void setUri(Uri Uri) {
        // Reads targetId and roomNum from the query string. If either is empty, the host activity
        // is finished.
        this.mUri = Uri;
        userToId = mUri.getQueryParameter("targetId");
        userRoomNum = mUri.getQueryParameter("roomNum");
        if (ValidateUtils.isEmpty(userToId) || ValidateUtils.isEmpty(userRoomNum)) {
            CommonUtils.showToast(getActivity(), "用户信息获取失败");
            getActivity().finish();
            return;
        }
        // The target is looked up by id and room, and the current user by the stored user id. If
        // either lookup fails the activity is finished, so the rest of the fragment can assume
        // both are non-null.
        userTo = OIMSDK.getInstance().getUserInfoPm(userToId, userRoomNum);
        userFrom = KitUtils.getUserInfo(getActivity(), ZGLIMConstants.USER_ID);
        if (userTo == null || userFrom == null) {
            CommonUtils.showToast(getActivity(), "用户信息获取失败");
            getActivity().finish();
            return;
        }

        // Kept for onEventBus, which ignores pushed messages when this segment equals the batch
        // send type.
        lastPathSegment = mUri.getLastPathSegment();
        ZGLLogUtils.e(TAG, "setUri targetId " + userToId + ", roomNum " + userRoomNum + ",path " + mUri.getPath() + "," + lastPathSegment);
        // Starts the first history load once the users are known.
        loadMessages(false);
    }

    /**
     * 发送图片
     *
     * @param filePath 文件路径
     */
    private void sendImageMessage(String filePath) {
        // Decoding the whole bitmap reads the image's width and height. A null result means the
        // file could not be read as an image, and nothing is sent.
        if (ValidateUtils.isEmpty(filePath)) {
            CommonUtils.showToast(getActivity(), "读取图片信息异常");
            return;
        }
        MessageInfo info = new MessageInfo();
        info.setFilepath(filePath);
        info.setFileType("image");
        Bitmap temp = BitmapFactory.decodeFile(info.getFilepath());
        if (temp == null) {//图片不存在
            CommonUtils.showToast(getActivity(), "读取图片信息异常");
            return;
        }
        info.setWidth(temp.getWidth());
        info.setHeight(temp.getHeight());
        // Goes through the same Code_Send_Msg event as text. sendMessageByCallBack places and
        // posts only messages of type "text".
        EventBusUtil.sendEvent(new EventBusCenter<>(OKPmConstants.EventCode.Code_Send_Msg, info));
    }

    /**
     * Holds the ids recorded by hasContains, with a capacity of 20 given to ZGLFixedList.
     */
    public ZGLFixedList<String> mFixedList = new ZGLFixedList<>(20);

    /**
     * 发送消息-界面处理
     */
    public class OIMCallbackImp implements OIMCallback.OnSendMsgCallback {
        /**
         * Holds the fragment softly so a pending network callback does not keep it alive. Each
         * callback returns early once the fragment or its activity is gone or finishing.
         */
        public SoftReference<PmChatFragment> mReference;
        public MessageInfo messageInfo;

        public OIMCallbackImp(PmChatFragment fragment, MessageInfo info) {
            mReference = new SoftReference<>(fragment);
            messageInfo = info;
        }

        /**
         * Sets state 3 and starts a runnable that sets it again every 2200 ms. It repeats until
         * recycleHandler clears the shared handler on error or success.
         */
        @Override
        public void onProgress(int progress) {
            if (mReference.get() == null || mReference.get().getActivity() == null) return;
            if (mReference.get().getActivity().isFinishing()) return;
            mReference.get().refreshSendState(3, messageInfo);
            mReference.get().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mReference.get().refreshSendState(3, messageInfo);
                    mReference.get().mHandler.postDelayed(this, 2200);
                }
            }, 2200);
        }

        /**
         * Stops the progress refreshers first, so a late tick cannot reset the state. Then it
         * shows the error toast and marks the message failed (4) so it can be resent.
         */
        @Override
        public void onError(int code, String msg) {
            if (mReference.get() == null || mReference.get().getActivity() == null) return;
            if (mReference.get().getActivity().isFinishing()) return;
            mReference.get().recycleHandler();
            mReference.get().sendMessageError(code, msg);
            mReference.get().refreshSendState(4, messageInfo);
        }

        /**
         * Marks the message sent (5) and posts Code_Refresh_Chat_List. The msg argument is not
         * read; httpPostPmMsg passes null.
         */
        @Override
        public void onSuccess(OIMMsg msg) {
            if (mReference.get() == null || mReference.get().getActivity() == null) return;
            if (mReference.get().getActivity().isFinishing()) return;
            mReference.get().recycleHandler();
            mReference.get().refreshSendState(5, messageInfo);
            EventBusUtil.sendEvent(new EventBusCenter<>(OKPmConstants.EventCode.Code_Refresh_Chat_List));//通知外部刷新
        }
    }

    /**
     * Clears every pending runnable on mHandler, including those of other messages still sending.
     */
    private void recycleHandler() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 重发消息
     */
    private void reTrySendMessage(MessageInfo info) {
        if (info == null) {
            return;
        }
        // The same MessageInfo object already in the list is reused. Updating its time and setting
        // state 3 changes its existing row instead of adding a new one.
        info.setTime("" + System.currentTimeMillis());//更新时间
        info.setSendState(3);
        chatAdapter.notifyDataSetChanged();

        // A new callback wraps the same message. Only "text" is posted again.
        OIMCallbackImp callbackImp = new OIMCallbackImp(this, info);//复用回调
        switch (info.getFileType()) {
            case "text":
                httpPostPmMsg(info, callbackImp);
                break;
            case "image":
                break;
            default:
                break;
        }
    }

    /**
     * 发送消息后的异常处理
     */
    private void sendMessageError(int code, String msg) {
        // An empty message only gets logged, with no toast.
        ZGLLogUtils.e(TAG, "发送消息错误处理 onError " + code + ",message:" + msg);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A description from OIMCode for the code takes priority over the server message. For
        // example, code 500 with no mapped description shows "500:" followed by the message text.
        String errorMsg = OIMCode.getCodeDesc(getActivity(), code);
        if (!ValidateUtils.isEmpty(errorMsg)) msg = errorMsg;//优先取代码对应的错误消息
        CommonUtils.showToast(getActivity(), code + ":" + msg);
    }

    /**
     * 发送消息（CallBack）-列表上屏
     */
    private void sendMessageByCallBack(OIMCallbackImp callbackImp, MessageInfo info) {
        // A null callback or message is ignored. A text message is added to the adapter, scrolled
        // into view and posted; other types are not acted on here.
        if (callbackImp == null || info == null) {
            return;
        }
        switch (info.getFileType()) {
            case "text":
                chatAdapter.add(info);
                scrollBottom();
                httpPostPmMsg(info, callbackImp);
                break;
            case "image":
                break;
            default:
                break;
        }
    }

    /**
     * 发送成功后UI显示
     */
    private void refreshSendState(int sendState, MessageInfo info) {
        // Changes the object already in the list, then rebinds every row.
        info.setSendState(sendState);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * 获取图片消息
     */
    private IMImage[] getImage() {
        // Returns an empty array, never null, so onImageClick can test the length directly.
        if (chatAdapter.getMessageInfoList().size() == 0) {
            return new IMImage[0];
        }

        ArrayList<MessageInfo> messageInfoListTemp = new ArrayList<MessageInfo>();
        for (MessageInfo temp : chatAdapter.getMessageInfoList()) {
            // Only image messages with a big image URL are collected, so getIndex can match on
            // that URL.
            if (TextUtils.equals(temp.getFileType(), "image") && !TextUtils.isEmpty(temp.getBigImageUrl())) {
                messageInfoListTemp.add(temp);
            }
        }
        if (messageInfoListTemp.size() == 0) {
            return new IMImage[0];
        }

        // Each image keeps the message id, so getIndex can tell apart two messages that share a
        // URL.
        IMImage[] result = new IMImage[messageInfoListTemp.size()];
        for (int i = 0, c = messageInfoListTemp.size(); i < c; i++) {
            MessageInfo temp = messageInfoListTemp.get(i);
            IMImage imageTemp = new IMImage(temp.getBigImageUrl(), temp.getWidth(), temp.getHeight());
            imageTemp.setId(temp.getMsgId());
            result[i] = imageTemp;
        }
        return result;
    }

    /**
     * 获取点击图片所在的下标
     */
    private int getIndex(MessageInfo messageInfo, IMImage[] imageArr) {
        // Returns -1 for a null message, an empty array or no match. A match needs both the big
        // image URL and the message id to be equal.
        if (messageInfo == null) {
            return -1;
        }
        if (imageArr == null || imageArr.length == 0) {
            return -1;
        }
        for (int i = 0; i < imageArr.length; i++) {
            if (TextUtils.equals(imageArr[i].getUrl(), messageInfo.getBigImageUrl()) && TextUtils.equals(messageInfo.getMsgId(), imageArr[i].getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 发送文本消息
     */
    private void httpPostPmMsg(MessageInfo info, OIMCallbackImp callbackImp) {
        // Without a network the message already on screen is marked failed (4) so it can be
        // retried.
        if (!CommonUtils.isNetConnected(getActivity())) {
            CommonUtils.showToast(getActivity(), R.string.net_off);
            recycleHandler();
            refreshSendState(4, info);
            return;
        }
        // The content is passed through PmUtils.getEditContent before posting with the target id
        // and room number.
        final OKPmPostBean okPmPostBean = new OKPmPostBean(userToId, PmUtils.getEditContent(info.getContent()), userRoomNum);
        OKPmRetrofitManager.getInstance(getContext()).postChatPmMsg(okPmPostBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new OIMProgressSubscriber<OKPmPostResultBean>(getContext()) {
                    @Override
                    public void onResponse(OKPmPostResultBean bean) {
                        // A null response body is reported as error 500. The message therefore
                        // ends up failed (4) with a toast, the same as a network error.
                        if (bean == null) {
                            if (callbackImp != null) {
                                callbackImp.onError(500, "接口返回空异常");
                            }
                            return;
                        }
                        if (callbackImp != null) {
                            callbackImp.onSuccess(null);
                        }
                    }

                    // Passes the network error on to the callback, which marks the message failed.
                    @Override
                    public boolean onError(int code, String msg) {
                        if (callbackImp != null) {
                            callbackImp.onError(code, msg);
                        }
                        return true;
                    }
                });
    }

    /**
     * 判断数据是否重复
     */
    private boolean hasContains(String id) {
        // Returns true when the id is already recorded. Otherwise it records the id and returns
        // false. An empty id is always recorded and always returns false. It locks on the class,
        // so every instance shares one lock.
        synchronized (PmChatFragment.class) {
            if (!ValidateUtils.isEmpty(id)) {
                if (mFixedList.contains(id)) {
                    return true;
                } else {
                    mFixedList.add(id);
                }
            } else {
                mFixedList.add(id);
            }
            return false;
        }

    }
}
