/*
 * Test screen that connects text fields, three SELBEMEXView panes and a dial pad to one
 * SIPRTCCall. onCreate finds the views, builds the SIPRTCCall with a listener, asks it for the
 * local IP on a single background thread, and then sets up local DTMF tone playback. Listener
 * callbacks send each stream URL to a pane chosen by stream type, and every view change goes
 * through runOnUiThread. Each keypad button plays a short local tone first and then sends its
 * character through siprtcCall. Other buttons start or stop a presentation, place a call or
 * disconnect.
 */
package com.selbemex.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.selbemex.R;
import com.selbemex.SELBEMEXView;
import com.selbemex.listeners.SELBEMEXListener;
import com.selbemex.listeners.SELBEMEXListenerImpl;
import com.selbemex.sip.SIPRTCCall;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TestSIPActivity extends AppCompatActivity {
    public final String TAG = "TestSIPActivity";

    /**
     * Single worker thread, so getLocalIP and disconnect run one at a time in the order they were
     * submitted, and neither blocks the UI thread.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public EditText etLocalIp;
    public EditText etUserName;
    public EditText etServer;
    public EditText etDomain;
    public EditText etDisplayName;
    public EditText etPassword;

    public SELBEMEXView rtcLocal;
    public SELBEMEXView rtcPresentation;
    public SELBEMEXView rtcRemote;


    public SIPRTCCall siprtcCall;

    /**
     * Runs on executor, so the SIPRTCCall lookup stays off the UI thread. Only setText is posted
     * back, because an EditText must be changed on the UI thread.
     */
    public Runnable getLocalIP = new Runnable() {
        @Override
        public void run() {
            String localIp = siprtcCall.getLocalIp();
            runOnUiThread(() -> etLocalIp.setText(localIp));
        }
    };

    /**
     * Every view update goes through runOnUiThread, which runs at once when already on the UI
     * thread and posts the update otherwise, so these callbacks work from any thread. Stream types
     * other than "video" and "presentation" are ignored.
     */
    public SELBEMEXListener listener = new SELBEMEXListenerImpl() {
        @Override
        public void onLocalStream(String participantID, String streamURL, String streamType) {
            if ("video".equals(streamType)) {
                runOnUiThread(() -> rtcLocal.setStreamURL(streamURL));
            } else if ("presentation".equals(streamType)) {
                runOnUiThread(() -> rtcPresentation.setStreamURL(streamURL));
            }
        }

        @Override
        public void onPresentation(boolean startOrStop, String participantID) {
            Log.d(TAG, "onPresentation: " + startOrStop);
        }

        @Override
        public void onPresentationShareState(boolean shareState, String participantID) {
            Log.d(TAG, "onPresentaionShareState:" + shareState);
        }

        @Override
        public void onRemoteStream(String participantID, String streamURL, String streamType) {
            // Local and remote presentations both go to rtcPresentation, so whichever URL arrives
            // last replaces the other.
            if ("presentation".equals(streamType)) {
                runOnUiThread(() -> rtcPresentation.setStreamURL(streamURL));

            } else if ("video".equals(streamType)) {
                runOnUiThread(() -> rtcRemote.setStreamURL(streamURL));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_s_i_p);

        etLocalIp = findViewById(R.id.et_localip);
        etUserName = findViewById(R.id.et_username);
        etServer = findViewById(R.id.et_server);
        etDomain = findViewById(R.id.et_domain);
        etDisplayName = findViewById(R.id.et_displayname);
        etPassword = findViewById(R.id.et_password);

        rtcLocal = findViewById(R.id.rtcview_local);
        rtcPresentation = findViewById(R.id.rtcview_presentation);
        rtcRemote = findViewById(R.id.rtcview_remote);

        // Must be created before getLocalIP is queued on the next line, because that runnable
        // reads siprtcCall.
        siprtcCall = new SIPRTCCall(this, listener);

        executor.execute(getLocalIP);

        // Runs after setContentView and the field lookups. It sets up the tone generator and
        // audioManager that playTone reads.
        init();
    }

    public void initSIP(View view) {
        String localIp = etLocalIp.getText().toString();
        String userName = etUserName.getText().toString();
        String server = etServer.getText().toString();
        String domain = etDomain.getText().toString();
        String displayName = etDisplayName.getText().toString();
        String password = etPassword.getText().toString();

        HashMap<String, String> param = new HashMap<>();
        param.put("username", userName);
        param.put("displayname", displayName);
    }

    public void disconnect(View view) {
        // Queued on the same single thread as getLocalIP, so the two never overlap.
        executor.execute(() -> siprtcCall.disconnect());
    }


    //---------------------------------------dtmf-----------------------------------------------

    public static final int DTMF_DURATION_MS = 120;
    /**
     * Static, so every instance shares this value, and each call to init sets it again.
     */
    public static boolean mDTMFToneEnabled;

    public ToneGenerator mToneGenerator;
    /**
     * Guards both creation and use of mToneGenerator, so the null check and startTone happen as
     * one step.
     */
    public Object mToneGeneratorLock = new Object();
    public AudioManager audioManager;


    private void init() {
        try {
            // The default of 1 turns tones on when the system setting is missing. Only a stored
            // value of exactly 1 enables them.
            mDTMFToneEnabled = Settings.System.getInt(getContentResolver(),
                    Settings.System.DTMF_TONE_WHEN_DIALING, 1) == 1;
            synchronized ( mToneGeneratorLock ) {
                // Created only once. A later init keeps the existing generator, and nothing is
                // created while tones are disabled.
                if ( mDTMFToneEnabled && mToneGenerator == null ) {
                    // Volume 80 on ToneGenerator's scale of 0 to 100.
                    mToneGenerator = new ToneGenerator( AudioManager.STREAM_DTMF, 80 );
                    // Makes the hardware volume keys adjust the DTMF stream while this screen is
                    // shown.
                    setVolumeControlStream( AudioManager.STREAM_DTMF );
                }
            }

            this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        catch ( Exception ex ) {
            // Any failure turns tones off. playTone then returns at its first check, before it
            // reads audioManager, which may not have been assigned.
            mDTMFToneEnabled = false;
            mToneGenerator = null;
        }
    }

    private void playTone( int tone  ) {
        // if local tone playback is disabled, just return.
        if ( !mDTMFToneEnabled ) {
            return;
        }

        // Also do nothing if the phone is in silent or vibrate mode.
        int ringerMode = audioManager.getRingerMode();
        if ( ( ringerMode == AudioManager.RINGER_MODE_SILENT )
                || ( ringerMode == AudioManager.RINGER_MODE_VIBRATE ) ) {
            return;
        }

        synchronized ( mToneGeneratorLock ) {
            // Null when tones were off at init time or the generator could not be created.
            if ( mToneGenerator == null  ) {
                return;
            }

            // Start the new tone (will stop any playing tone)
            mToneGenerator.startTone( tone , DTMF_DURATION_MS );
        }
    }

    /**
     * Each keypad handler plays the local tone and then sends the matching character. If tones are
     * disabled or the ringer is silent or on vibrate, the tone is skipped but the character is
     * still sent.
     */
    public void Click0(View view) {
        playTone( ToneGenerator.TONE_DTMF_0 );
        siprtcCall.sendDtmf("0", 40, 30);
    }

    public void Click1(View view) {
        playTone( ToneGenerator.TONE_DTMF_1 );
        siprtcCall.sendDtmf("1", 40, 30);
    }

    public void Click2(View view) {
        playTone( ToneGenerator.TONE_DTMF_2 );
        siprtcCall.sendDtmf("2", 40, 30);
    }

    public void Click3(View view) {
        playTone( ToneGenerator.TONE_DTMF_3 );
        siprtcCall.sendDtmf("3", 40, 30);
    }

    public void Click4(View view) {
        playTone( ToneGenerator.TONE_DTMF_4 );
        siprtcCall.sendDtmf("4", 40, 30);
    }

    public void Click5(View view) {
        playTone( ToneGenerator.TONE_DTMF_5 );
        siprtcCall.sendDtmf("5", 40, 30);
    }

    public void Click6(View view) {
        playTone( ToneGenerator.TONE_DTMF_6 );
        siprtcCall.sendDtmf("6", 40, 30);
    }

    public void Click7(View view) {
        playTone( ToneGenerator.TONE_DTMF_7 );
        siprtcCall.sendDtmf("7", 40, 30);
    }

    public void Click8(View view) {
        playTone( ToneGenerator.TONE_DTMF_8 );
        siprtcCall.sendDtmf("8", 40, 30);
    }

    public void Click9(View view) {
        playTone( ToneGenerator.TONE_DTMF_9 );
        siprtcCall.sendDtmf("9", 40, 30);
    }

    /**
     * TONE_DTMF_P is the pound tone, so it pairs with "#". ClickS pairs TONE_DTMF_S, the star
     * tone, with "*".
     */
    public void ClickP(View view) {
        playTone( ToneGenerator.TONE_DTMF_P );
        siprtcCall.sendDtmf("#", 40, 30);
    }

    public void ClickS(View view) {
        playTone( ToneGenerator.TONE_DTMF_S );
        siprtcCall.sendDtmf("*", 40, 30);
    }

    public int i = 1;
    /**
     * Sends the counter as text rather than one key. The first tap sends "1", the ninth "9" and
     * the tenth "10", and no local tone is played.
     */
    public void sendDtmf(View view) {
        siprtcCall.sendDtmf(i + "", 40, 30);

        i++;
    }

    public void sendPresentationScreen(View view) {
        siprtcCall.sendPresentationSrceen();
    }

    public void sendPresentationImage(View view) {
        // If the asset cannot be opened, bitmap stays null, and null is still passed to
        // sendPresentationImage.
        Bitmap bitmap = null;
        try
        {
            // 打开assets下的文件
            InputStream inputStream = getAssets().open("close_video.png");
            bitmap = BitmapFactory.decodeStream(inputStream);
        }
        catch(IOException ex)
        {
            ex.printStackTrace();
        }
        siprtcCall.sendPresentationImage(bitmap);
    }

    public void stopPresentation(View view) {
        siprtcCall.stopPresentation();

    }

    public void makeCall(View view) {
        siprtcCall.makeCall("8006738@172.16.0.221", 1024);
    }
}
