/*
 * Configures an HDMI encoder by sending JSON command strings through IHdmiInterface. startControl
 * stores the size, bitrate and frame rate, sends a full configuration with cmdid "0", and then
 * creates the HDMI context. Bitrate and resolution changes send partial configurations with cmdid
 * "1". A key frame request sends cmdid "2", and only after startControl has run. stopControl
 * destroys the context.
 */
package org.webrtc;

import org.json.JSONException;
import org.json.JSONObject;

public class NSTHDMIControl {
    public static final String TAG = "NSTHDMIControl";

    public final String mDeviceName;

    public final IHdmiInterface h_control;

    public int width;
    public int height;
    public int bitrate;
    public int framerate;

    public boolean started;

    public NSTHDMIControl(IHdmiInterface control,String device) {
        mDeviceName=device;
        h_control = control;
    }

    private void changeNSTCodec(String info) {
        h_control.changeCodec(info);
    }

    private void createHdmiContext(String device) {
        h_control.createHdmiContext(device);
    }

    private void initNSTCodecParam(String info) {
        h_control.changeCodecParam(info);
    }

    private String getCodecParams() {
        JSONObject param = new JSONObject();
        try {
            param.put(CMDID, CMDID_DEFAULT_CONFIG_ID);

            JSONObject tmpcfg = new JSONObject();
            tmpcfg.put(CMDTYPE, "set");
            tmpcfg.put(RCMODE, "0");

            // The GOP is ten times the frame rate; for example, 30 fps gives "300".
            tmpcfg.put(GOP, "" + (10 * framerate));

            // The threshold is 1280*720 = 921600. A 1280x720 source gets "16", and 1920x1080
            // (2073600) gets "17".
            if (width * height <= 1280 * 720) {
                tmpcfg.put(RESOLUTION, "16"); //"16" or 0x10
            } else {
                tmpcfg.put(RESOLUTION, "17");//"17" 0x11
            }
            tmpcfg.put(PROFILE, "2");
            tmpcfg.put(FRAMERATE, "" + framerate);

            tmpcfg.put(BITRATE, "" + bitrate);
            param.put("tmpcfg", tmpcfg);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return param.toString();
    }

    public void startControl(int width,int height,int bitrate,int framerate){
        this.width=width;
        this.height=height;
        this.framerate=framerate;
        this.bitrate=bitrate;
        String param=getCodecParams();

        // The codec configuration is sent before the HDMI context is created.
        this.initNSTCodecParam(param);
        this.createHdmiContext(mDeviceName);

        started=true;
    }

    public void stopControl(){
        h_control.destoryHdmiContext();
    }

    public void change_encoder_bitrate(int newKbps) {

        updateCodecParameter(BITRATE,""+newKbps);
        // The stored bitrate is updated only after the command is sent.
        this.bitrate=newKbps;

    }

    public void change_encoder_resolution(int newWidth, int newHeight) {
        // Uses the same area threshold as getCodecParams, so both paths pick the same resolution
        // value.
        if (newWidth * newHeight <= 1280 * 720) {
            updateCodecParameter(RESOLUTION,"16");
        } else {
            updateCodecParameter(RESOLUTION,"17");
        }
        this.width=newWidth;
        this.height=newHeight;
    }

    private void updateCodecParameter(String key, String value) {
        // Built by string concatenation, so key and value must not contain quote characters.
        // Example: key "bitrate" with value "2000" gives
        // {"cmdid":"1","tmpcfg":{"cmdtype":"set","bitrate":"2000"}}.
        String change = "{\"cmdid\":\"1\",\"tmpcfg\":{\"cmdtype\":\"set\",\""+key+"\":\""+value+"\"}}";
        changeNSTCodec(change);
    }



    public void requestKeyFrame() {
        // Ignored until startControl has set started.
        if(!started)
            return;

        Logging.e(TAG, "ask keyframe for h264 hdmi stream!");
        String change = "{\"cmdid\":\"2\",\"tmpcfg\":{\"cmdtype\":\"set\"}}";
        changeNSTCodec(change);
    }

    public static final String CMDID = "cmdid";
    public static final String CMDTYPE = "cmdtype";

    public static final String BITRATE = "bitrate";
    public static final String FRAMERATE = "framerate";
    public static final String RESOLUTION = "resolution";

    public static final String CMDID_DEFAULT_CONFIG_ID = "0";


    public static final String TMPCFG = "tmpcfg";
    public static final String RCMODE = "rcmode";
    public static final String GOP = "gop";
    public static final String PROFILE = "profile";
    public static final String REQUESTIDR = "requestidr";

}
