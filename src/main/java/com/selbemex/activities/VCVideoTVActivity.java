/*
 * Runs a video conference call on a TV screen. It checks the Call extra, builds the views,
 * connects through SELBEMEX, and then reacts to SELBEMEXListener callbacks. Those callbacks keep
 * the peoples map of remote tiles. sortPeopels then orders them into showPeoples, and refreshUI
 * places them into either a single full-screen frame (LAYOUT1) or a split layout of one medium
 * frame beside a column of thumbnails (LAYOUT2). Several java.util.Timer instances run the timed
 * behaviour: 5 s toolbar auto-hide, the per-second call clock, the P2P 45 s wait and the 40 s
 * no-network countdown. Their tasks reach the main thread through mHandler or runOnUiThread before
 * touching views. Remote-control keys and toolbar clicks map onto the same actions: mute, layout
 * switch, stats popup and hang-up confirmation.
 */
package com.selbemex.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selbemex.R;
import com.selbemex.SELBEMEX;
import com.selbemex.SELBEMEXPreferences;
import com.selbemex.SELBEMEXView;
import com.selbemex.adapters.StatsAdapter;
import com.selbemex.callbacks.CallBack;
import com.selbemex.entities.Call;
import com.selbemex.entities.ErrorCode;
import com.selbemex.entities.MediaStats;
import com.selbemex.entities.Participant;
import com.selbemex.entities.People;
import com.selbemex.entities.StatsItemBean;
import com.selbemex.listeners.SELBEMEXListener;
import com.selbemex.listeners.SELBEMEXListenerImpl;
import com.selbemex.utils.OkHttpUtil;
import com.selbemex.utils.VCNetworkListener;
import com.selbemex.utils.VCUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TV视频界面，继承Activity
 */
public class VCVideoTVActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Root of the screen; it anchors both popups and toggles the toolbars when clicked.
     */
    public RelativeLayout rlRootView;
    public RelativeLayout rlBigLayout;
    public RelativeLayout rlMediumLayout;
    /**
     * Full-screen video frame used in LAYOUT1 and in the single-view case of refreshUI; remote
     * video and camera views are also added here directly.
     */
    public FrameLayout flBigVideo;
    public FrameLayout flMediumVideo;
    /**
     * Container for LAYOUT2, resized in initView to the full screen width and width × 9/20 high;
     * it holds the medium frame and the thumbnail column side by side.
     */
    public LinearLayout llSplitLayout;
    public LinearLayout llSmallLayout;
    /**
     * Loading overlay with a spinning circle, shown from onCreate until onCallConnected calls
     * stopLoading.
     */
    public RelativeLayout rlLoading;
    public ImageView ivCircle;
    public RelativeLayout rlTopBar;
    public RelativeLayout rlToolBar;

    //共享图片
    public ImageView ivBigPicture;
    /**
     * Shared-content image for the split layout; showPresentation writes the same bitmap into both
     * picture views, and refreshUI decides which one is visible.
     */
    public ImageView ivMediumPicture;

    //工具栏
    public ImageView ivMuteAudio;
    public ImageView ivMuteVideo;
    public ImageView ivSwitchLayout;
    public ImageView ivHangup;

    //头部栏
    public ImageView ivSignal;
    public TextView tvTime;
    public TextView tvChanel;
    public TextView tvEndTime;

    //终端
    public People me;
    /**
     * Local camera view handed over by onLocalVideo and placed inside the own tile held by me.
     */
    public SELBEMEXView localView;
    public SELBEMEXView remoteView;
    public SELBEMEXView presentationView;
    /**
     * Participant order last received from onLayoutUpdateParticipants; null until the first
     * update, in which case sortPeopels shows only me.
     */
    public List<String> participantsSort;//参会人排序
    /**
     * Remote participants keyed by uuid, in insertion order; me is never stored here, so its size
     * counts remote people only.
     */
    public Map<String, People> peoples;
    /**
     * Match-parent parameters reused for every view put into a FrameLayout.
     */
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Thumbnail size for the right-hand column, set in initView.
     */
    public LinearLayout.LayoutParams smallLayoutParams;
    /**
     * Rebuilt on every sortPeopels call: the shown subset of peoples in participantsSort order,
     * with me appended last.
     */
    public Map<String, People> showPeoples;

    //SDK需要的信息
    public Call call;//呼叫的参数
    public SELBEMEXPreferences prefs; //设置信息
    /**
     * True while the microphone is muted; toggleMuteAudio flips it after telling the SDK.
     */
    public boolean isMuteAudio;
    public boolean isMuteVideo;
    /**
     * Set by onAuthorizationStatus; when false, refreshTime counts endTime down and ends the call
     * at zero.
     */
    public boolean isAuthorized;
    /**
     * Set by onPresentation; decides whether refreshUI shows shared content (video or picture) in
     * the main frame.
     */
    public boolean isPresentation;
    public String presentationUUID;
    /**
     * Seconds since startTheTime, advanced once per REFRESH_TIME message.
     */
    public int time;//会议时长
    /**
     * Remaining seconds for an unauthorized call, reset to 30 × 60 by startTheTime.
     */
    public int endTime;//结束时间

    /**
     * Placeholder image decoded in initData and handed to the SDK by toggleMuteVideo.
     */
    public Bitmap closeVideoBitmap;
    /**
     * Overlay inside the own tile, assigned only in onLocalVideo, so it stays null until local
     * video exists.
     */
    public ImageView ivCloseVideo;
    public LinearLayout llEndMeeting;
    /**
     * Status strip of the own tile, also assigned in onLocalVideo; refreshUI shows it in
     * multi-view layouts and hides it in the single view.
     */
    public LinearLayout llStatus;
    /**
     * Drives refreshTime once per second; cancelled in disconnect through releaseDurationTimer.
     */
    public Timer durationTimer;
    /**
     * Timer and task for the P2P 45 s wait; both are nulled on stop so the next start builds new
     * ones.
     */
    public Timer disconnectTimer;
    public TimerTask disconnectTask;
    /**
     * Auto-hide timer for the toolbars; recreated on every showBar because a cancelled Timer or
     * TimerTask cannot be scheduled again.
     */
    public Timer hideBarTimer;
    public TimerTask hideBarTimerTask;
    /**
     * Countdown started when the network drops and cancelled when it returns.
     */
    public Timer noNetworkTimer;
    public TimerTask noNetworkToFinishTask;
    public VCNetworkListener networkListener;

    public SELBEMEX selbemex;
    /**
     * Message codes for mHandler; timer threads send these so that hideBar and refreshTime run on
     * the main thread.
     */
    public final int HIDE_BAR = 1;
    public final int REFRESH_TIME = 2;

    //布局
    public enum LAYOUT {LAYOUT1, LAYOUT2}

    /**
     * Current layout, starting in the split LAYOUT2; switchLayout flips it and refreshUI reads it.
     */
    public LAYOUT layout_2 = LAYOUT.LAYOUT2;
    /**
     * Tracks toolbar visibility; BACK and root clicks use it to decide between hiding the bars and
     * other actions.
     */
    public boolean isShowBar;

    //统计相关
    public PopupWindow popupWindowStats;
    /**
     * The adapter and getStats share one itemBeanList instance, so refilling that list and
     * notifying the adapter updates the popup.
     */
    public StatsAdapter adapter;
    public List<StatsItemBean> itemBeanList;

    /**
     * Last toast shown; showToast cancels it before showing the next, so quick repeated actions
     * replace the message instead of queueing it.
     */
    public Toast toast;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Before any view lookup, the call parameters must have a non-empty nickname and channel.
        // Each failed check shows a toast, finishes and returns, so the rest of setup never runs
        // on a half-filled Call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcvideo_tv);
        call = (Call) getIntent().getSerializableExtra("call");
        if (call == null) {
            Toast.makeText(getApplicationContext(), "请设置呼叫参数call不能为null", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // An empty string is rejected the same as null for both nickname and channel.
        if (call.getNickname() == null || "".equals(call.getNickname())) {
            Toast.makeText(getApplicationContext(), "请设置显示名称", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (call.getChannel() == null || "".equals(call.getChannel())) {
            Toast.makeText(getApplicationContext(), "请设置呼叫地址", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Views must exist before initData writes the channel text, and data before makeCall uses
        // selbemex. initMediaStatsWindow runs last because it needs itemBeanList from initData.
        initView();
        initData();
        makeCall();//呼叫流程
        showBar();//默认显示工具栏
        showLoading();//显示Loading的动画
        initMediaStatsWindow();//添加媒体统计界面
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The sleep and mute keys act as a microphone toggle and are consumed on key-down. The
        // toast reads isMuteAudio after the toggle, so it reports the new state.
        if (keyCode == KeyEvent.KEYCODE_SOFT_SLEEP || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            toggleMuteAudio();
            showToast(getString(isMuteAudio ? R.string.close_mic : R.string.open_mic));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The remaining remote-control keys act on release; every handled case ends at the final
        // return true, so the system never sees them.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // MENU opens the stats popup and starts polling only when the popup is not already
                // visible; otherwise the key goes to default handling.
                if (popupWindowStats == null || !popupWindowStats.isShowing()) {
                    startGetStats();
                    showMediaStatsWindow();
                    return true;
                }
                return super.onKeyUp(keyCode, event);
            case KeyEvent.KEYCODE_BACK:
                // BACK first closes an open stats popup. Otherwise it hides the bars if they are
                // shown, or asks to hang up if they are hidden. It never finishes the activity
                // directly.
                if (popupWindowStats != null && popupWindowStats.isShowing()) {
                    stopGetStats();
                    popupWindowStats.dismiss();
                    break;
                }
                if (!isShowBar) {
                    showDisconnectDialog();
                } else {
                    hideBar();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                showBar();
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                showBar();
                break;
            // The end-call key and F10 both ask for hang-up confirmation instead of dropping the
            // call at once.
            case KeyEvent.KEYCODE_ENDCALL:
            case KeyEvent.KEYCODE_F10:
                showDisconnectDialog();
                break;
            // The paste key is used as the layout switch.
            case KeyEvent.KEYCODE_PASTE:
                switchLayout();
                break;
            default:
                return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    /**
     * 初始化统计信息的PopupWindow
     */
    private void initMediaStatsWindow() {
        // The popup is built once, full screen and not focusable, so key events stay with the
        // activity, and the MENU and BACK handling in onKeyUp can still close it.
        View popupContentView = getLayoutInflater().inflate(R.layout.popup_stats_tv, null);
        popupWindowStats = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindowStats.setOutsideTouchable(false);
        ImageView ivClose = popupContentView.findViewById(R.id.iv_close);
        ListView lvStats = popupContentView.findViewById(R.id.lv_stats);
        // The close icon is handled in onClick under R.id.iv_close, which stops polling and
        // dismisses the popup.
        ivClose.setOnClickListener(this);
        // itemBeanList must already exist, which is why this runs after initData.
        adapter = new StatsAdapter(this, itemBeanList, true);
        lvStats.setAdapter(adapter);
    }

    /**
     * 刷新网络信号Icon
     */
    private void refreshStats(double fractionLost) {
        // fractionLost is the sum over all streams. The icon buckets are: exactly 0 → signal1, up
        // to 1 → signal2, up to 2 → signal3, up to 5 → signal4, up to 10 → signal5, and anything
        // else, including values above 10, → signal6. For example, streams losing 0.5 and 1.0 sum
        // to 1.5 and show signal3.
        if (fractionLost == 0)
            ivSignal.setImageResource(R.mipmap.icon_signal1);
        else if (fractionLost > 0 && fractionLost <= 1)
            ivSignal.setImageResource(R.mipmap.icon_signal2);
        else if (fractionLost > 1 && fractionLost <= 2)
            ivSignal.setImageResource(R.mipmap.icon_signal3);
        else if (fractionLost > 2 && fractionLost <= 5)
            ivSignal.setImageResource(R.mipmap.icon_signal4);
        else if (fractionLost > 5 && fractionLost <= 10)
            ivSignal.setImageResource(R.mipmap.icon_signal5);
        else
            ivSignal.setImageResource(R.mipmap.icon_signal6);
        // getStats has just cleared and refilled the list the adapter reads, so the adapter is
        // told to redraw.
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示统计窗口
     */
    private void showMediaStatsWindow() {
        // Shown over the root view; the popup may be shown again while already visible when opened
        // from the signal icon.
        popupWindowStats.showAtLocation(rlRootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 开始获取统计信息
     */
    private void startGetStats() {
        // The first poll runs 2 s later; getStats then reposts itself every 2 s until
        // stopGetStats.
        mHandler.postDelayed(getStats, 2000);
    }

    /**
     * 停止获取统计信息
     */
    private void stopGetStats() {
        // removeCallbacks drops every queued instance of getStats, so a single stop ends polling
        // even if it was started more than once.
        mHandler.removeCallbacks(getStats);
    }

    /**
     * 获取统计信息
     */
    public Runnable getStats = new Runnable() {

        @Override
        public void run() {
            try {
                // Cleared first so each poll replaces the rows. Rows are added in a fixed order:
                // one local audio-send row, one remote audio-receive row, then every outgoing
                // video stream, then every incoming video stream.
                itemBeanList.clear();
                double fraction_lost_total = 0;
                List<MediaStats> list = selbemex.getMediaStatistics();
                for (MediaStats mediaStats : list) {
                    // Only the first outgoing audio stream is used because of the break below;
                    // audio rows show "--" for resolution and frame rate.
                    if (mediaStats.getMediaType().equals("audio") && mediaStats.getDirection().equals("out")) {
                        StatsItemBean statsItemBean = new StatsItemBean();
                        statsItemBean.setTerminal(getString(R.string.stats_local));
                        statsItemBean.setChanel(getString(R.string.stats_audio_send));
                        statsItemBean.setCodec(mediaStats.getCodec());
                        statsItemBean.setResolution("--");
                        statsItemBean.setFrameRate("--");
                        statsItemBean.setBitRate(mediaStats.getBitrate() + "");
                        statsItemBean.setJitter(mediaStats.getJitter() + "ms");
                        statsItemBean.setPacketsLost(mediaStats.getPacketsLost() + "");
                        statsItemBean.setFractionLost(mediaStats.getFractionLost());
                        itemBeanList.add(statsItemBean);
                        break;
                    }
                }
                for (MediaStats mediaStats : list) {
                    // Likewise only the first incoming audio stream becomes a row, labelled with
                    // the remote terminal string.
                    if (mediaStats.getMediaType().equals("audio") && mediaStats.getDirection().equals("in")) {
                        StatsItemBean statsItemBean = new StatsItemBean();
                        statsItemBean.setTerminal(getString(R.string.stats_remote));
                        statsItemBean.setChanel(getString(R.string.stats_audio_recv));
                        statsItemBean.setCodec(mediaStats.getCodec());
                        statsItemBean.setResolution("--");
                        statsItemBean.setFrameRate("--");
                        statsItemBean.setBitRate(mediaStats.getBitrate() + "");
                        statsItemBean.setJitter(mediaStats.getJitter() + "ms");
                        statsItemBean.setPacketsLost(mediaStats.getPacketsLost() + "");
                        statsItemBean.setFractionLost(mediaStats.getFractionLost());
                        itemBeanList.add(statsItemBean);
                        break;
                    }
                }

                // No break here: every outgoing video stream adds its own row with real resolution
                // and frame rate.
                for (MediaStats mediaStats : list) {
                    if (mediaStats.getMediaType().equals("video") && mediaStats.getDirection().equals("out")) {
                        StatsItemBean statsItemBean = new StatsItemBean();
                        statsItemBean.setTerminal(getString(R.string.stats_local));
                        statsItemBean.setChanel(getString(R.string.stats_video_send));
                        statsItemBean.setCodec(mediaStats.getCodec());
                        statsItemBean.setResolution(mediaStats.getResolution());
                        statsItemBean.setFrameRate(mediaStats.getFrameRate() + "");
                        statsItemBean.setBitRate(mediaStats.getBitrate() + "");
                        statsItemBean.setJitter(mediaStats.getJitter() + "ms");
                        statsItemBean.setPacketsLost(mediaStats.getPacketsLost() + "");
                        statsItemBean.setFractionLost(mediaStats.getFractionLost());
                        itemBeanList.add(statsItemBean);
                    }
                }
                for (MediaStats mediaStats : list) {
                    if (mediaStats.getMediaType().equals("video") && mediaStats.getDirection().equals("in")) {
                        StatsItemBean statsItemBean = new StatsItemBean();
                        // The terminal name comes from the matching entry in peoples; a stream
                        // whose uuid is not in peoples leaves the terminal unset.
                        for (String uuid : peoples.keySet()) {
                            if (mediaStats.getUuid().equals(uuid)) {
                                statsItemBean.setTerminal(peoples.get(uuid).getName());
                            }
                        }
                        statsItemBean.setChanel(getString(R.string.stats_video_recv));
                        statsItemBean.setCodec(mediaStats.getCodec());
                        statsItemBean.setResolution(mediaStats.getResolution());
                        statsItemBean.setFrameRate(mediaStats.getFrameRate() + "");
                        statsItemBean.setBitRate(mediaStats.getBitrate() + "");
                        statsItemBean.setJitter(mediaStats.getJitter() + "ms");
                        statsItemBean.setPacketsLost(mediaStats.getPacketsLost() + "");
                        statsItemBean.setFractionLost(mediaStats.getFractionLost());
                        itemBeanList.add(statsItemBean);
                    }
                }
                //刷新信号的图标
                for (MediaStats mediaStats : list) {
                    fraction_lost_total += mediaStats.getFractionLost();
                }
                refreshStats(fraction_lost_total);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler.postDelayed(getStats, 2000);
        }
    };

    /**
     * 初始化数据
     */
    private void initData() {
        // The header takes the channel from the intent before makeCall may rewrite it from
        // msgJson, so the displayed channel is the one passed in.
        tvChanel.setText(call.getChannel());
        // Every later SDK call goes through this instance; makeCall needs it, which is why
        // initData runs first.
        selbemex = new SELBEMEX(this);
        // Created up front so onRemoteStream can give it a presentation URL before refreshUI ever
        // attaches it.
        presentationView = new SELBEMEXView(this);
        prefs = new SELBEMEXPreferences(this);
        isMuteAudio = false;
        isMuteVideo = false;
        peoples = new LinkedHashMap<>();
        showPeoples = new LinkedHashMap<>();
        itemBeanList = new ArrayList<>();
        //网络变化监听器
        networkListener = new VCNetworkListener(getApplicationContext());
        // A network change cancels the no-network countdown and reconnects only the media. A
        // disconnect starts the 40 s countdown that ends the call.
        networkListener.setmNetworkListener(new VCNetworkListener.NetworkListener() {
            @Override
            public void onNetworkChange(int networkType) {
                stopNoNetworkTimer();
                selbemex.reconnectOnlyMediaCall();
            }

            @Override
            public void onNetworkDisconnect() {
                startNoNetworkTimer();
            }
        });
        networkListener.startListen();
        // The muted-camera placeholder is decoded as ARGB_8888 once and reused on every video
        // toggle.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        closeVideoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_close_video, options);
    }

    /**
     * 无网络开启定时器，超时执行退出操作
     */
    private void startNoNetworkTimer() {
        // The same task instance is reused, and TimerTask cannot be scheduled twice, so it is
        // scheduled only when created. A second disconnect event before stopNoNetworkTimer runs
        // keeps the pending countdown.
        if (noNetworkTimer == null)
            noNetworkTimer = new Timer();
        if (noNetworkToFinishTask == null) {
            noNetworkToFinishTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer thread, and disconnect removes views, so it hops
                    // to the UI thread.
                    runOnUiThread(() -> disconnect());
                }
            };
            //40秒无网络，会议关闭
            noNetworkTimer.schedule(noNetworkToFinishTask, 40 * 1000);
        }
    }

    /**
     * 有网络停止定时器
     */
    private void stopNoNetworkTimer() {
        // Both the task and the timer are cancelled and nulled, so the next startNoNetworkTimer
        // builds a fresh pair; a cancelled Timer cannot schedule again.
        if (noNetworkToFinishTask != null) {
            noNetworkToFinishTask.cancel();
            noNetworkToFinishTask = null;
        }
        if (noNetworkTimer != null) {
            noNetworkTimer.cancel();
            noNetworkTimer = null;
        }
    }

    /**
     * 初始化视图（工具栏）
     */
    private void initView() {
        rlRootView = findViewById(R.id.rl_vc_video_tv_root_view);
        rlBigLayout = findViewById(R.id.rl_big_layout);
        rlMediumLayout = findViewById(R.id.rl_medium_layout);
        rlLoading = findViewById(R.id.layout_loading);
        rlTopBar = findViewById(R.id.rl_top_bar);
        rlToolBar = findViewById(R.id.rl_tool_bar);
        llSplitLayout = findViewById(R.id.ll_split_layout);
        llSmallLayout = findViewById(R.id.ll_small_layout);
        llEndMeeting = findViewById(R.id.ll_end_meeting);
        flBigVideo = findViewById(R.id.fl_big_video);
        flMediumVideo = findViewById(R.id.fl_medium_video);
        ivCircle = findViewById(R.id.iv_circle);
        ivBigPicture = findViewById(R.id.iv_big_picture);
        ivMediumPicture = findViewById(R.id.iv_medium_picture);
        ivMuteAudio = findViewById(R.id.iv_mute_audio);
        ivMuteVideo = findViewById(R.id.iv_mute_video);
        ivSwitchLayout = findViewById(R.id.iv_switch_layout);
        ivHangup = findViewById(R.id.iv_hangup);
        ivSignal = findViewById(R.id.iv_signal);
        tvTime = findViewById(R.id.tv_time);
        tvChanel = findViewById(R.id.tv_room_num);
        tvEndTime = findViewById(R.id.tv_end_time);
        //点击事件
        ivSignal.setOnClickListener(this);
        ivMuteAudio.setOnClickListener(this);
        ivMuteVideo.setOnClickListener(this);
        ivSwitchLayout.setOnClickListener(this);
        ivHangup.setOnClickListener(this);
        // All split-layout sizes derive from screen width. With width 1920, the split area is 1920
        // × 864, the medium frame is 1536 × 864 and the thumbnail column is 384 × 864.
        int width = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams splitLayoutParams = (RelativeLayout.LayoutParams) llSplitLayout.getLayoutParams();
        splitLayoutParams.width = width;
        splitLayoutParams.height = width * 9 / 20;

        LinearLayout.LayoutParams mediumLayoutLayoutParams = (LinearLayout.LayoutParams) rlMediumLayout.getLayoutParams();
        mediumLayoutLayoutParams.width = width * 16 / 20;
        mediumLayoutLayoutParams.height = width * 9 / 20;

        // This local variable shadows the field of the same name; it sizes the whole thumbnail
        // column, while the field set just below sizes each thumbnail.
        LinearLayout.LayoutParams smallLayoutParams = (LinearLayout.LayoutParams) llSmallLayout.getLayoutParams();
        smallLayoutParams.width = width *4/ 20;
        smallLayoutParams.height = width * 9 / 20;
        // Each thumbnail is a quarter of the column height. With width 1920 it is 384 × 216, and
        // four of them fill the 864 px column.
        this.smallLayoutParams = new LinearLayout.LayoutParams(width * 4 / 20, width * 9 / 80);
        this.layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Clicking the root toggles both bars; showBar also re-arms the 5 s auto-hide.
        rlRootView.setOnClickListener(v -> {
            if (isShowBar) {
                hideBar();
            } else {
                showBar();
            }
        });
    }

    /**
     * 显示Loading
     */
    private void showLoading() {
        // A linear interpolator keeps the circle rotating at constant speed.
        Animation operatingAnim = AnimationUtils.loadAnimation(VCVideoTVActivity.this, R.anim.anim_loading_circle_tv);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        rlLoading.setVisibility(View.VISIBLE);
        ivCircle.startAnimation(operatingAnim);
    }

    /**
     * 停止Loading
     */
    private void stopLoading() {
        // The animation is cleared before the overlay is hidden, so it does not keep running on a
        // gone view.
        ivCircle.clearAnimation();
        rlLoading.setVisibility(View.GONE);
    }

    /**
     * 显示工具栏
     */
    private void showBar() {
        // Every call restarts the 5 s countdown from zero. releaseBarTimer cancels any pending
        // hide, then a new Timer and task are created because cancelled ones cannot be
        // rescheduled. Each key press or toolbar click therefore keeps the bars up for another 5
        // s.
        isShowBar = true;
        rlTopBar.setVisibility(View.VISIBLE);
        rlToolBar.setVisibility(View.VISIBLE);
        releaseBarTimer();
        if (hideBarTimer == null) {
            hideBarTimer = new Timer();
        }
        if (hideBarTimerTask == null) {
            hideBarTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread, so it only posts HIDE_BAR; mHandler calls hideBar
                    // on the main thread.
                    mHandler.sendEmptyMessage(HIDE_BAR);
                }
            };
        }
        if (hideBarTimer != null && hideBarTimerTask != null) {
            hideBarTimer.schedule(hideBarTimerTask, 5000);
        }
    }

    /**
     * 隐藏工具栏
     */
    private void hideBar() {
        // Focus is moved to the microphone button before the bars become invisible.
        ivMuteAudio.requestFocus();
        isShowBar = false;
        //隐藏Bar
        rlTopBar.setVisibility(View.INVISIBLE);
        rlToolBar.setVisibility(View.INVISIBLE);
        // Cancels the pending auto-hide, since the bars are already hidden.
        releaseBarTimer();
    }

    /**
     * 释放Bar定时器
     */
    private void releaseBarTimer() {
        if (hideBarTimer != null) {
            hideBarTimer.cancel();
            hideBarTimer = null;
        }
        if (hideBarTimerTask != null) {
            hideBarTimerTask.cancel();
            hideBarTimerTask = null;
        }
    }

    /**
     * 刷新时间
     */
    private void refreshTime() {
        // Called once per second. For example, time 3725 gives 1 h, 2 min, 5 s and shows 01:02:05.
        time++;
        int hour = time / 3600;
        int minute = (time % 3600) / 60;
        int second = time % 60;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        tvTime.setText(timeString);
        // For an unauthorized call, the end banner is shown and endTime counts down from 1800.
        // Only minutes and seconds are shown, so 1800 displays as 30:00. When it reaches 0 the
        // call is disconnected.
        if (!isAuthorized) {
            llEndMeeting.setVisibility(View.VISIBLE);
            endTime--;
            int minuteEnd = (endTime % 3600) / 60;
            int secondEnd = endTime % 60;
            String timeStringEnd = String.format(Locale.CHINA, "%02d:%02d", minuteEnd, secondEnd);
            tvEndTime.setText(timeStringEnd);
            if (endTime == 0) {
                disconnect();
            }
        }
    }

    /**
     * 创建People
     *
     * @param participant 参会人
     * @return 返回People
     */
    private People createPeople(Participant participant) {
        // Each participant gets its own inflated tile, whose loading animation runs until
        // onAddView puts a video view into its fl_video frame.
        View peopleView = getLayoutInflater().inflate(R.layout.layout_video_item_tv, null);
        //视频等待动画
        ImageView ivVideoLoading = peopleView.findViewById(R.id.iv_video_loading);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivVideoLoading.getDrawable();
        animationDrawable.start();
        LinearLayout llStatus = peopleView.findViewById(R.id.ll_status);
        ImageView ivMute = peopleView.findViewById(R.id.iv_mute);
        TextView tvName = peopleView.findViewById(R.id.tv_name);
        // In P2P calls the name and mute strip is hidden. Otherwise the mute icon follows is_muted
        // equal to "YES" and the name is formatted by VCUtil.
        if (call.isP2P()) {
            llStatus.setVisibility(View.INVISIBLE);
        } else {
            ivMute.setVisibility(participant.getIs_muted().equals("YES") ? View.VISIBLE : View.GONE);
            String name = VCUtil.formatName(participant.getOverlay_text());
            tvName.setText(name);
        }
        // The People keeps the raw overlay text as its name, no stream URL yet, this tile, and is
        // not big until sortPeopels says so.
        People people = new People(participant.getUuid(), participant.getOverlay_text(), null, peopleView, false);
        people.setMute(participant.getIs_muted().equals("YES"));
        return people;
    }

    /**
     * 根据uuid创建People
     *
     * @param uuid UUID
     * @return 返回People
     */
    private People createPeople(String uuid) {
        // Builds a placeholder tile for a uuid with no participant data: empty name, not muted,
        // not big.
        View peopleView = getLayoutInflater().inflate(R.layout.layout_video_item_tv, null);
        //视频等待动画
        ImageView ivVideoLoading = peopleView.findViewById(R.id.iv_video_loading);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivVideoLoading.getDrawable();
        animationDrawable.start();
        LinearLayout llStatus = peopleView.findViewById(R.id.ll_status);
        TextView tvName = peopleView.findViewById(R.id.tv_name);
        if (call.isP2P()) {
            llStatus.setVisibility(View.INVISIBLE);
        } else {
            tvName.setText("");
        }
        People people = new People(uuid, "", null, peopleView, false);
        people.setMute(false);
        return people;
    }

    /**
     * 呼叫流程
     */
    private void makeCall() {
        // The voice-call stream is set to 4/5 of its maximum using integer division; for example,
        // a maximum of 7 gives 28 / 5 = 5.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //默认设置为最大声的4/5
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                4 * audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL) / 5,
                AudioManager.FLAG_PLAY_SOUND);
        audioManager.setSpeakerphoneOn(true);//使用扬声器播放
        // The listener and call options are given to the SDK before connect starts the call.
        selbemex.setSELBEMEXListener(listener);
        selbemex.setCheckdup(call.getCheckDup());
        selbemex.setHideMe(call.isHideMe());
        selbemex.setClayout(call.getClayout());
        selbemex.setAccount(call.getAccount());
        selbemex.setP2p(call.isP2P());
        //从msgJson中读取呼叫参数
        if (call.getMsgJson() != null) {
            try {
                JSONObject jsonObject = new JSONObject(call.getMsgJson());
                String conference_alias = jsonObject.optString("conference_alias");
                // An alias ending in ".webrtc" loses its last dot-suffix. If the rest contains
                // "sip", the part after the first colon is kept. For example, "sip:1234.webrtc"
                // becomes "1234". Without a colon, the alias is kept as it is.
                if (conference_alias.contains(".webrtc")) {
                    conference_alias = conference_alias.substring(0, conference_alias.lastIndexOf("."));
                    if (conference_alias.contains("sip")) {
                        String[] temp = conference_alias.split(":");
                        if (temp.length > 1)
                            conference_alias = temp[1];
                    }
                }
                String time = jsonObject.optString("time");
                String bsskey = jsonObject.optString("bsskey");
                String one_time_token = jsonObject.optString("token");
                String owner = jsonObject.optString("owner");
                // The rewritten alias replaces the channel that connect uses just below; the
                // header text set in initData is not changed.
                call.setChannel(conference_alias);
                selbemex.setTime(time);
                selbemex.setBsskey(bsskey);
                selbemex.setOneTimeToken(one_time_token);
                selbemex.setOwner(owner);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The success callback does nothing; progress arrives through the listener, for example
        // onCallConnected. Failure shows a tip and then disconnects after 2 s.
        selbemex.connect(call.getChannel(), call.getPassword(), call.getNickname(), new CallBack() {
            @Override
            public void success(String message) {
            }

            @Override
            public void failure(String message) {
                runOnUiThread(() -> showTipsDisconnect(getString(R.string.can_not_connect_server)));
            }
        });
    }

    /**
     * 断开连接的操作
     */
    private void disconnect() {
        // Teardown order: stop stats polling, end the SDK call, cancel the bar and clock timers,
        // detach all video views, stop network listening, then finish and end the process with
        // System.exit.
        stopGetStats();
        selbemex.disconnect();
        releaseBarTimer();
        releaseDurationTimer();
        flBigVideo.removeAllViews();
        flMediumVideo.removeAllViews();
        llSmallLayout.removeAllViews();
        if (networkListener != null)
            networkListener.stopListen();
        finish();
        System.exit(0);
    }

    /**
     * 显示断开连接的弹框
     */
    private void showDisconnectDialog() {
        View disconnectView = getLayoutInflater().inflate(R.layout.popup_tips, null);
        // The confirmation popup is 822 × 450 px and focusable, so D-pad keys move between its
        // buttons. Cancel gets focus first, so a quick confirm press keeps the call.
        PopupWindow popupWindow = new PopupWindow(disconnectView, 822, 450, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rlRootView, Gravity.CENTER, 0, 0);
        TextView tv_cancel = disconnectView.findViewById(R.id.tv_cancel);
        TextView tv_sure = disconnectView.findViewById(R.id.tv_sure);
        tv_cancel.requestFocus();
        tv_cancel.setOnClickListener(v -> popupWindow.dismiss());

        // Confirming dismisses the popup before disconnect finishes the activity.
        tv_sure.setOnClickListener(v -> {
            popupWindow.dismiss();
            disconnect();
        });
    }

    /**
     * 显示Toast
     *
     * @param message Toast消息
     */
    private void showToast(String message) {
        // Uses a custom layout shown centred for a long duration.
        View toastView = getLayoutInflater().inflate(R.layout.layout_toast_tv, null);

        TextView tvToastMessage = toastView.findViewById(R.id.tv_toast_message);
        tvToastMessage.setText(message);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * 显示挂断原因
     *
     * @param message 挂断的原因
     */
    private void showTipsDisconnect(String message) {
        Map<String, String> tips = VCUtil.getTipsMessageMap();
        // Any reason containing "new_session" gets a fixed busy message. Otherwise an exact key in
        // VCUtil's tips map is replaced by its mapped text, and any other reason is shown
        // unchanged.
        if (message.contains("new_session")) {
            message = "系统忙（连接超时），请稍后再拨";
        } else if (tips.containsKey(message)) {
            message = tips.get(message);
        }
        showToast(message);
        // The 2 s delay lets the toast be seen before disconnect ends the process; callers reach
        // here through runOnUiThread, so this Handler posts to the main thread.
        new Handler().postDelayed(() -> disconnect(), 2000);
    }

    /**
     * 静音/取消静音麦克风
     */
    private void toggleMuteAudio() {
        // The SDK gets the old state. When isMuteAudio is false, setAudioEnable(false) mutes the
        // mic, the button turns selected, and the flag becomes true. The next call reverses each
        // step.
        selbemex.setAudioEnable(isMuteAudio);
        ivMuteAudio.setSelected(!isMuteAudio);
        isMuteAudio = !isMuteAudio;
    }

    /**
     * 隐藏显示正在视频摄像头显示的图片
     */
    private void toggleMuteVideo() {
        // The placeholder bitmap is handed to the SDK on every toggle, before video is enabled or
        // disabled with the old mute state.
        selbemex.updateVideoImage(closeVideoBitmap);
        selbemex.setVideoEnable(isMuteVideo, true);
        ivMuteVideo.setSelected(!isMuteVideo);
        isMuteVideo = !isMuteVideo;
        // ivCloseVideo exists only after onLocalVideo; before that, only the SDK state and the
        // button change.
        if (ivCloseVideo != null)
            ivCloseVideo.setVisibility(isMuteVideo ? View.VISIBLE : View.GONE);
    }

    /**
     * 切换布局
     */
    private void switchLayout() {
        // LAYOUT2 always switches to LAYOUT1. Switching back is refused when simulcast is on, at
        // most one person is shown and nothing is being presented; for example, a simulcast call
        // with only me stays in LAYOUT1.
        switch (layout_2) {
            case LAYOUT1:
                if (prefs.isSimulcast() && showPeoples.size() <= 1 && !isPresentation) {//单流单方不切换
                    return;
                }
                layout_2 = LAYOUT.LAYOUT2;
                refreshUI();
                break;
            case LAYOUT2:
                layout_2 = LAYOUT.LAYOUT1;
                refreshUI();
                break;
        }
    }

    /**
     * 刷新UI
     */
    private void refreshUI() {
        // The layout switch applies only with more than one shown person or without simulcast;
        // otherwise the else branch shows the single full-screen view whatever layout_2 says.
        if (showPeoples.size() > 1 || !prefs.isSimulcast()) {//多方或非单流
            if (llStatus != null)
                llStatus.setVisibility(View.VISIBLE);
            switch (layout_2) {
                case LAYOUT1:
                    // LAYOUT1 empties the split containers, removes own and non-big tiles from the
                    // big frame and keeps the current big tile in place.
                    llSmallLayout.removeAllViews();
                    flMediumVideo.removeAllViews();
                    rlBigLayout.setVisibility(View.VISIBLE);
                    llSplitLayout.setVisibility(View.INVISIBLE);
                    if (me != null) {
                        flBigVideo.removeView(me.getPeopleView()); //自己的小窗
                    }
                    for (String uuid : peoples.keySet()) {
                        if (!peoples.get(uuid).isBig()) {
                            flBigVideo.removeView(peoples.get(uuid).getPeopleView());
                        }
                    }
                    // On the ShiTong platform, shared content arrives as a video view and fills
                    // the big frame. Without it, the big people are shown. The break skips the
                    // simulcast and mixed-stream branches below.
                    if (prefs.isShiTongPlatform()) {
                        ivBigPicture.setVisibility(View.GONE);
                        if (isPresentation) {
                            if (presentationView != null && presentationView.getParent() == null) {
                                flBigVideo.addView(presentationView, layoutParams);
                            }
                            break;
                        } else {
                            flBigVideo.removeView(presentationView);
                            for (String uuid : showPeoples.keySet()) {
                                if (showPeoples.get(uuid).isBig()) {
                                    if (showPeoples.get(uuid).getPeopleView() != null && showPeoples.get(uuid).getPeopleView().getParent() == null) {
                                        flBigVideo.addView(showPeoples.get(uuid).getPeopleView(), layoutParams);
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // With simulcast, shared content is shown as the downloaded picture over the
                    // big frame; otherwise the person marked big by sortPeopels is added.
                    if (prefs.isSimulcast()) {
                        if (isPresentation) {
                            ivBigPicture.setVisibility(View.VISIBLE);
                        } else {
                            ivBigPicture.setVisibility(View.GONE);
                            for (String uuid : showPeoples.keySet()) {
                                if (showPeoples.get(uuid).isBig()) {
                                    if (showPeoples.get(uuid).getPeopleView() != null && showPeoples.get(uuid).getPeopleView().getParent() == null) {
                                        flBigVideo.addView(showPeoples.get(uuid).getPeopleView(), layoutParams);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // Without simulcast there is one mixed remoteView, shown full screen unless
                    // the presentation picture covers it.
                    if (isPresentation) { //有共享内容
                        ivBigPicture.setVisibility(View.VISIBLE);
                    } else {
                        ivBigPicture.setVisibility(View.GONE);
                        // The getParent null checks throughout refreshUI matter: adding a view
                        // that already has a parent makes addView throw IllegalStateException.
                        if (remoteView != null && remoteView.getParent() == null) {
                            flBigVideo.addView(remoteView, layoutParams);
                        }
                    }
                    break;
                case LAYOUT2:
                    // LAYOUT2 empties the big frame, shows the split area and takes me out of the
                    // medium frame before tiles are redistributed.
                    flBigVideo.removeAllViews();
                    rlBigLayout.setVisibility(View.INVISIBLE);
                    llSplitLayout.setVisibility(View.VISIBLE);
                    if (me != null) {
                        flMediumVideo.removeView(me.getPeopleView()); //自己的小窗
                    }
                    if (prefs.isShiTongPlatform()) {
                        ivMediumPicture.setVisibility(View.GONE);
                        // isBig may have changed since the last pass, so big tiles are pulled out
                        // of the thumbnail column and other tiles out of the medium frame before
                        // being re-added.
                        for (String uuid : peoples.keySet()) {
                            if (showPeoples.containsKey(uuid)) {
                                if (showPeoples.get(uuid).isBig()) {
                                    llSmallLayout.removeView(showPeoples.get(uuid).getPeopleView());
                                } else {
                                    flMediumVideo.removeView(showPeoples.get(uuid).getPeopleView());
                                }
                            }
                        }
                        // With ShiTong shared content, the presentation view takes the medium
                        // frame, and every shown tile, even a big one, becomes a thumbnail.
                        if (isPresentation) {
                            if (presentationView != null && presentationView.getParent() == null) {
                                flMediumVideo.addView(presentationView, layoutParams);
                            }
                            for (String uuid : showPeoples.keySet()) {
                                if (showPeoples.get(uuid).getPeopleView() != null && showPeoples.get(uuid).getPeopleView().getParent() == null) {
                                    // Me goes to index 0 and others to index 1 when the column is
                                    // not empty. For example, adding A, then me, then B gives me,
                                    // B, A.
                                    if (uuid != null && me != null && uuid.equals(me.getUuid())) {
                                        llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 0, smallLayoutParams);
                                    } else {
                                        if (llSmallLayout.getChildAt(0) != null) {
                                            llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 1, smallLayoutParams);
                                        } else {
                                            llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 0, smallLayoutParams);
                                        }
                                    }
                                }
                            }
                            break;
                        } else {
                            flMediumVideo.removeView(presentationView);
                            for (String uuid : showPeoples.keySet()) {
                                if (showPeoples.get(uuid).isBig()) {
                                    if (showPeoples.get(uuid).getPeopleView() != null && showPeoples.get(uuid).getPeopleView().getParent() == null) {
                                        flMediumVideo.addView(showPeoples.get(uuid).getPeopleView(), layoutParams);
                                    }
                                } else {
                                    if (showPeoples.get(uuid).getPeopleView() != null && showPeoples.get(uuid).getPeopleView().getParent() == null) {
                                        if (uuid != null && me != null && uuid.equals(me.getUuid())) {
                                            llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 0, smallLayoutParams);
                                        } else {
                                            if (llSmallLayout.getChildAt(0) != null) {
                                                llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 1, smallLayoutParams);
                                            } else {
                                                llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 0, smallLayoutParams);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // Simulcast follows the same redistribution, but shared content is a picture
                    // over an emptied medium frame instead of a video view.
                    if (prefs.isSimulcast()) {
                        for (String uuid : peoples.keySet()) {
                            if (showPeoples.containsKey(uuid)) {
                                if (showPeoples.get(uuid).isBig()) {
                                    llSmallLayout.removeView(showPeoples.get(uuid).getPeopleView());
                                } else {
                                    flMediumVideo.removeView(showPeoples.get(uuid).getPeopleView());
                                }
                            }
                        }
                        if (isPresentation) {
                            ivMediumPicture.setVisibility(View.VISIBLE);
                            flMediumVideo.removeAllViews();
                            for (String uuid : showPeoples.keySet()) {
                                if (showPeoples.get(uuid).getPeopleView() != null && showPeoples.get(uuid).getPeopleView().getParent() == null) {
                                    if (uuid != null && me != null && uuid.equals(me.getUuid())) {
                                        llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 0, smallLayoutParams);
                                    } else {
                                        if (llSmallLayout.getChildAt(0) != null) {
                                            llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 1, smallLayoutParams);
                                        } else {
                                            llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 0, smallLayoutParams);
                                        }
                                    }
                                }
                            }
                            break;
                        } else {
                            ivMediumPicture.setVisibility(View.GONE);
                            for (String uuid : showPeoples.keySet()) {
                                if (showPeoples.get(uuid).isBig()) {
                                    if (showPeoples.get(uuid).getPeopleView() != null && showPeoples.get(uuid).getPeopleView().getParent() == null) {
                                        flMediumVideo.addView(showPeoples.get(uuid).getPeopleView(), layoutParams);
                                    }
                                } else {
                                    if (showPeoples.get(uuid).getPeopleView() != null && showPeoples.get(uuid).getPeopleView().getParent() == null) {
                                        if (uuid != null && me != null && uuid.equals(me.getUuid())) {
                                            llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 0, smallLayoutParams);
                                        } else {
                                            if (llSmallLayout.getChildAt(0) != null) {
                                                llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 1, smallLayoutParams);
                                            } else {
                                                llSmallLayout.addView(showPeoples.get(uuid).getPeopleView(), 0, smallLayoutParams);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // Without simulcast, the single remoteView becomes a thumbnail while content
                    // is shared and otherwise fills the medium frame; in both cases me is appended
                    // to the column.
                    if (isPresentation) {
                        ivMediumPicture.setVisibility(View.VISIBLE);
                        flMediumVideo.removeAllViews();
                        if (remoteView != null && remoteView.getParent() == null) {
                            if (llSmallLayout.getChildAt(0) != null) {
                                llSmallLayout.addView(remoteView, 1, smallLayoutParams);
                            } else {
                                llSmallLayout.addView(remoteView, 0, smallLayoutParams);
                            }
                        }
                    } else {
                        ivMediumPicture.setVisibility(View.GONE);
                        llSmallLayout.removeView(remoteView);
                        if (remoteView != null && remoteView.getParent() == null) {
                            flMediumVideo.addView(remoteView, layoutParams);
                        }
                    }
                    if (me != null && me.getPeopleView() != null && me.getPeopleView().getParent() == null) {
                        llSmallLayout.addView(me.getPeopleView(), smallLayoutParams);
                    }
                    break;
            }
        } else {
            // Single view: the status strip is hidden, the split containers are emptied and me
            // fills the big frame if its tile is not attached yet.
            if (llStatus != null)
                llStatus.setVisibility(View.INVISIBLE);
            llSmallLayout.removeAllViews();
            flMediumVideo.removeAllViews();
            rlBigLayout.setVisibility(View.VISIBLE);
            llSplitLayout.setVisibility(View.INVISIBLE);
            //判断此时是否添加过视频窗口并做相应处理
            ivBigPicture.setVisibility(View.GONE);
            if (me != null && me.getPeopleView() != null && me.getPeopleView().getParent() == null) {
                rlBigLayout.setVisibility(View.VISIBLE);
                llSplitLayout.setVisibility(View.INVISIBLE);
                flBigVideo.addView(me.getPeopleView(), layoutParams);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_BAR:
                    hideBar();
                    break;
                case REFRESH_TIME:
                    refreshTime();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    /**
     * 监听类
     */
    public SELBEMEXListener listener = new SELBEMEXListenerImpl() {

        @Override
        public void onDisconnect(String reason) {
            runOnUiThread(() -> showTipsDisconnect(reason));
        }

        @Override
        public void onLocalVideo(String url, SELBEMEXView localView) {
            // Builds the own tile around the local view. me uses the given url as its uuid, so
            // that url is what participant updates are compared against. The tile is placed later,
            // when sortPeopels and refreshUI run.
            localView.setZOrder(0);
            localView.setObjectFit("cover");
            VCVideoTVActivity.this.localView = localView;
            View peopleView = getLayoutInflater().inflate(R.layout.layout_video_item_tv, null);
            //视频等待动画
            ImageView ivVideoLoading = peopleView.findViewById(R.id.iv_video_loading);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivVideoLoading.getDrawable();
            animationDrawable.start();
            FrameLayout fl_video = peopleView.findViewById(R.id.fl_video);
            ivCloseVideo = peopleView.findViewById(R.id.iv_close_video);
            llStatus = peopleView.findViewById(R.id.ll_status);
            TextView tvName = peopleView.findViewById(R.id.tv_name);
            tvName.setText(R.string.me);
            fl_video.addView(VCVideoTVActivity.this.localView, layoutParams);
            me = new People(url, getString(R.string.me), null, peopleView, false);
        }

        @Override
        public void onCameraStream(String url) {
            // Each camera stream gets a new view added straight to the big frame, outside the
            // People bookkeeping.
            SELBEMEXView cameraView = new SELBEMEXView(VCVideoTVActivity.this);
            cameraView.setZOrder(0);
            cameraView.setObjectFit("cover");
            cameraView.setStreamURL(url);
            flBigVideo.addView(cameraView, layoutParams);
        }

        @Override
        public void onRemoteVideo(String uuid, SELBEMEXView remoteView) {
            remoteView.setObjectFit("cover");
            VCVideoTVActivity.this.remoteView = remoteView;
            // Replaces everything in the big frame with the mixed remote view; refreshUI later
            // moves it between frames.
            flBigVideo.removeAllViews();
            flBigVideo.addView(VCVideoTVActivity.this.remoteView, layoutParams);
        }

        @Override
        public void onAddView(String uuid, SELBEMEXView view, String viewType) {
            // Only video views for a uuid already in peoples are taken. The SDK view replaces
            // whatever was in that tile's video frame, then the order and layout are rebuilt.
            if (viewType.equals("video") && peoples.containsKey(uuid)) {
                if (!peoples.containsKey(uuid)) {
                    peoples.put(uuid, createPeople(uuid));
                }
                view.setObjectFit("cover");
                view.setZOrder(1);
                FrameLayout fl_video = peoples.get(uuid).getPeopleView().findViewById(R.id.fl_video);
                fl_video.removeAllViews();
                fl_video.addView(view, layoutParams);
                sortPeopels();
            }
        }

        @Override
        public void onRemoveView(String uuid, SELBEMEXView view) {
            // Detaches the tile from all three containers but keeps the entry in peoples, so a
            // later onAddView can reuse it.
            if (peoples.containsKey(uuid)) {
                flBigVideo.removeView(peoples.get(uuid).getPeopleView());
                flMediumVideo.removeView(peoples.get(uuid).getPeopleView());
                llSmallLayout.removeView(peoples.get(uuid).getPeopleView());
            }
        }

        @Override
        public void onRemoteStream(String uuid, String url, String streamType) {
            // Video URLs go to the matching People and presentation URLs to presentationView. The
            // layout is rebuilt only in LAYOUT2 with at least one remote participant.
            if (streamType.equals("video") && peoples.containsKey(uuid)) {
                peoples.get(uuid).setStreamURL(url);
            } else if (streamType.equals("presentation")) {
                presentationView.setStreamURL(url);
            }
            if (peoples.size() > 0) {
                if (layout_2 == LAYOUT.LAYOUT2) {
                    refreshUI();
                }
            }
        }

        @Override
        public void onPresentation(boolean enabled, String uuid) {
            // Presentation changes which tiles are big and shown, so the order is rebuilt.
            isPresentation = enabled;
            presentationUUID = uuid;
            sortPeopels();
        }

        @Override
        public void onLayoutUpdateParticipants(List<String> participants) {
            // Stores the SDK's order and rebuilds showPeoples and the layout from it.
            participantsSort = participants;
            sortPeopels();
        }

        @Override
        public void onAddParticipant(Participant participant) {
            // Duplicates are ignored, as is the local participant once me exists.
            if (!peoples.containsKey(participant.getUuid())) {
                if (me == null || !participant.getUuid().equals(me.getUuid())) {
                    People people = createPeople(participant);
                    peoples.put(participant.getUuid(), people);
                }
            }
        }

        @Override
        public void onUpdateParticipant(Participant participant) {
            // A known participant has its raw overlay text set as the name and its mute icon
            // refreshed. An unknown one other than me is created, so updates also act as joins.
            if (peoples.containsKey(participant.getUuid())) {
                peoples.get(participant.getUuid()).setName(participant.getOverlay_text());
                if (peoples.get(participant.getUuid()).getPeopleView() != null) {
                    ImageView ivMute = peoples.get(participant.getUuid()).getPeopleView().findViewById(R.id.iv_mute);
                    ivMute.setVisibility(participant.getIs_muted().equals("YES") ? View.VISIBLE : View.GONE);
                    TextView tvName = peoples.get(participant.getUuid()).getPeopleView().findViewById(R.id.tv_name);
                    tvName.setText(participant.getOverlay_text());
                }
            } else {
                if (me == null || !participant.getUuid().equals(me.getUuid())) {
                    People people = createPeople(participant);
                    peoples.put(participant.getUuid(), people);
                }
            }
            // Mute changes for the local participant go to the own tile, since me is kept outside
            // peoples.
            if (me != null && participant.getUuid().equals(me.getUuid())) {
                me.setMute(participant.getIs_muted().equals("YES"));
                ImageView ivMute = me.getPeopleView().findViewById(R.id.iv_mute);
                ivMute.setVisibility(participant.getIs_muted().equals("YES") ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onRemoveParticipant(String uuid) {
            // Detaches the tile from whichever container holds it, drops it from peoples and
            // rebuilds the layout.
            if (peoples.containsKey(uuid)) {
                if (peoples.get(uuid).getPeopleView() != null) {
                    if (peoples.get(uuid).getPeopleView().getParent() != null) {
                        flBigVideo.removeView(peoples.get(uuid).getPeopleView());
                        flMediumVideo.removeView(peoples.get(uuid).getPeopleView());
                        llSmallLayout.removeView(peoples.get(uuid).getPeopleView());
                    }
                }
                peoples.remove(uuid);
                sortPeopels();
            }
        }

        @Override
        public void onAuthorizationStatus(boolean isAuthorized) {
            // The call clock starts when authorization status arrives, whether or not the call is
            // authorized.
            VCVideoTVActivity.this.isAuthorized = isAuthorized;
            startTheTime();
        }

        @Override
        public void onError(ErrorCode errorCode, String description) {
            // Only these three error codes end the call with a tip; any other error is ignored
            // here.
            if (errorCode.equals(ErrorCode.noCameraFound)) {
                runOnUiThread(() -> showTipsDisconnect(getString(R.string.check_camera)));
            } else if (errorCode.equals(ErrorCode.joinConferenceFailed)) {
                runOnUiThread(() -> showTipsDisconnect(description));
            } else if (errorCode.equals(ErrorCode.networkRequestTimeout)) {
                runOnUiThread(() -> showTipsDisconnect(description + errorCode.getDescription()));
            }
        }

        @Override
        public void onCallConnected() {
            // In a P2P call, the 45 s wait for a remote participant starts once connected.
            runOnUiThread(() -> stopLoading());
            if (call.isP2P()) {
                startDisconnectTimer();
            }
        }

        @Override
        public void onPresentationReload(String image_url) {
            // The image is fetched through OkHttpUtil and set on the UI thread into both
            // presentation picture views.
            OkHttpUtil.loadImage(image_url, objects -> {
                Bitmap bitmap = (Bitmap) objects[0];
                runOnUiThread(() -> showPresentation(bitmap));
            });
        }

    };

    /**
     * 按participantsSort的顺序生成showPeoples，并设置大画面
     */
    private void sortPeopels() {
        // showPeoples is rebuilt from scratch each time. Ids in participantsSort that are not in
        // peoples are skipped, and a null participantsSort leaves only me.
        showPeoples.clear();
        if (isPresentation) {
            // During a ShiTong presentation, every listed participant is shown and none is big.
            if (prefs.isShiTongPlatform()) {
                if (participantsSort != null && peoples.size() > 0) {
                    for (int i = 0; i < participantsSort.size(); i++) {
                        for (String uuid : peoples.keySet()) {
                            if (uuid.equals(participantsSort.get(i))) {
                                peoples.get(uuid).setBig(false);
                                showPeoples.put(uuid, peoples.get(uuid));
                            }
                        }
                    }
                }
            } else {
                if (participantsSort != null && peoples.size() > 0) {
                    for (int i = 0; i < participantsSort.size(); i++) {
                        for (String uuid : peoples.keySet()) {
                            if (uuid.equals(participantsSort.get(i))) {
                                // For other presentations, only positions 0 to 2 of
                                // participantsSort can be shown. For [a, b, c, d], d is left out;
                                // if a is not in peoples, only b and c appear.
                                if (i < 3) {
                                    peoples.get(uuid).setBig(false);
                                    showPeoples.put(uuid, peoples.get(uuid));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (participantsSort != null && peoples.size() > 0) {
                for (int i = 0; i < participantsSort.size(); i++) {
                    for (String uuid : peoples.keySet()) {
                        if (uuid.equals(participantsSort.get(i))) {
                            // Without presentation, position 0 is big and the rest are small; if
                            // the first id is not in peoples, no remote tile is big.
                            if (i == 0) {
                                peoples.get(uuid).setBig(true);
                            } else {
                                peoples.get(uuid).setBig(false);
                            }
                            showPeoples.put(uuid, peoples.get(uuid));
                        }
                    }
                }
            }
        }
        // Me is always appended last and is big only when there are no remote participants, which
        // gives the single self view.
        if (me != null) {
            if (peoples.size() == 0) {
                me.setBig(true);
            } else {
                me.setBig(false);
            }
            showPeoples.put(me.getUuid(), me);
        }
        refreshUI();
    }

    private void showPresentation(Bitmap bitmap) {
        // The same bitmap goes to both layouts' picture views, so switching layout needs no
        // reload.
        ivBigPicture.setImageBitmap(bitmap);
        ivMediumPicture.setImageBitmap(bitmap);
    }

    /**
     * P2P呼叫45秒后仍没有参会人则断开
     */
    private void startDisconnectTimer() {
        // Reuses an existing timer and task if present.
        if (disconnectTimer == null) {
            disconnectTimer = new Timer();
        }
        if (disconnectTask == null) {
            disconnectTask = new TimerTask() {
                @Override
                public void run() {
                    // After 45 s with no remote participant, a timeout tip is shown and the call
                    // ends. Either way the task stops and clears its own timer.
                    if (peoples.size() == 0) {
                        runOnUiThread(() -> showTipsDisconnect(getString(R.string.disconnect_timeout)));
                    }
                    stopDisconnectTimer();
                }
            };
        }
        // The delay is 45 × 1000 ms, counted from onCallConnected.
        disconnectTimer.schedule(disconnectTask, 45 * 1000);
    }

    /**
     * 停止计时
     */
    private void stopDisconnectTimer() {
        // Both are nulled so startDisconnectTimer can build a fresh pair.
        if (disconnectTimer != null) {
            disconnectTimer.cancel();
            disconnectTimer = null;
        }
        if (disconnectTask != null) {
            disconnectTask.cancel();
            disconnectTask = null;
        }
    }

    /**
     * 开始计时
     */
    private void startTheTime() {
        // Resets the clock and the 1800 s allowance; the repeating task starts at once and posts
        // REFRESH_TIME every 1000 ms.
        time = 0;
        endTime = 30 * 60;
        if (durationTimer == null) {
            durationTimer = new Timer();
        }
        durationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(REFRESH_TIME);
            }
        }, 0, 1000);
    }

    /**
     * 停止计时
     */
    private void releaseDurationTimer() {
        // Cancelling the Timer also drops its repeating task; nulling lets startTheTime create a
        // new one.
        if (durationTimer != null) {
            durationTimer.cancel();
            durationTimer = null;
        }
    }

    /**
     * 点击事件
     *
     * @param view 相应的View
     */
    @Override
    public void onClick(View view) {
        // The toolbar actions call showBar afterwards to restart the 5 s auto-hide. Hang-up hides
        // the bars while the confirmation is open.
        int id = view.getId();
        if (id == R.id.iv_signal) {
            startGetStats();
            showMediaStatsWindow();
        } else if (id == R.id.iv_close) {
            stopGetStats();
            popupWindowStats.dismiss();
        } else if (id == R.id.iv_mute_audio) {
            toggleMuteAudio();
            showBar();
        } else if (id == R.id.iv_mute_video) {
            toggleMuteVideo();
            showBar();
        } else if (id == R.id.iv_switch_layout) {
            switchLayout();
            showBar();
        } else if (id == R.id.iv_hangup) {
            showDisconnectDialog();
            hideBar();
        }
    }
}
