/*
 * Implements SELBEMEXListener with bodies that return at once, so an instance used as it is
 * ignores every event, including errors and disconnects.
 */
package com.selbemex.listeners;

import android.graphics.Bitmap;

import com.selbemex.SELBEMEXView;
import com.selbemex.entities.ConferenceStatus;
import com.selbemex.entities.ErrorCode;
import com.selbemex.entities.Participant;
import com.selbemex.entities.Stage;
import com.selbemex.entities.WhiteboardPayload;

import java.util.List;

/**
 * Empty default for every SELBEMEXListener callback, so an app can subclass it and override only the
 * events it handles. Parameter names differ from the interface in a few places, which Java allows
 * and which changes nothing for callers.
 */
public class SELBEMEXListenerImpl implements SELBEMEXListener {
    
    @Override
    public void onAuthorizationStatus(boolean success) {
    
    }
    
    @Override
    public void onConnected(String conferenceId) {
    
    }
    
    /**
     * onDisconnect and onCallDisconnect each discard their own reason string, so seeing both
     * reasons takes overriding both.
     */
    @Override
    public void onDisconnect(String reason) {
    
    }
    
    @Override
    public void onMediaDisconnect() {
    
    }
    
    @Override
    public void onCallConnected() {
    
    }
    
    /**
     * onCallConnected and onCallReconnected are separate callbacks, so overriding one does not
     * catch the other.
     */
    @Override
    public void onCallReconnected() {
    
    }
    
    @Override
    public void onCallDisconnect(String reason) {
    
    }
    
    /**
     * Errors reach the app only if this is overridden; the default drops both the ErrorCode and
     * the info string.
     */
    @Override
    public void onError(ErrorCode error, String info) {
    
    }
    
    @Override
    public void onLocalStream(String stream_id, String type, String label) {
    
    }
    
    @Override
    public void onRemoteStream(String stream_id, String type, String provider) {
    
    }
    
    @Override
    public void onLocalVideo(String stream_id, SELBEMEXView v) {
    
    }
    
    @Override
    public void onRemoteVideo(String stream_id, SELBEMEXView v) {
    
    }
    
    @Override
    public void onAddView(String display, SELBEMEXView v, String mode) {
    
    }
    
    @Override
    public void onRemoveView(String display, SELBEMEXView v) {
    
    }
    
    @Override
    public void onRecordState(boolean enabled) {
    
    }
    
    @Override
    public void onLiveState(boolean enabled) {
    
    }
    
    @Override
    public void onPresentation(boolean enabled, String role) {
    
    }
    
    @Override
    public void onPresentationShareState(boolean enabled, String url) {
    
    }
    
    @Override
    public void onScreenShareState(boolean enabled) {
    
    }
    
    @Override
    public void onDecline(String reason) {
    
    }
    
    @Override
    public void onLayoutUpdate(String mode, String main_speaker, String layout_discription) {
    
    }
    
    @Override
    public void onLayoutUpdateParticipants(List<String> layout_discription) {
    
    }
    
    @Override
    public void onRoleUpdate(String role_id_map_roleName) {
    
    }
    
    @Override
    public void onEnableOverlay(boolean enabled) {
    
    }
    
    @Override
    public void onChatMessage(String msg) {
    
    }
    
    @Override
    public void onConferenceUpdate(ConferenceStatus data) {
    
    }
    
    @Override
    public void onSubtitle(String status) {
    
    }
    
    @Override
    public void onStageVoice(List<Stage> status) {
    
    }
    
    /**
     * A subclass that keeps participants should override this together with onAddParticipant,
     * onUpdateParticipant and onRemoveParticipant, since overriding only some leaves its copy out
     * of step, with the other updates ignored.
     */
    @Override
    public void onParticipantList(List<Participant> data) {
    
    }
    
    @Override
    public void onAddParticipant(Participant item) {
    
    }
    
    @Override
    public void onUpdateParticipant(Participant item) {
    
    }
    
    @Override
    public void onRemoveParticipant(String id) {
    
    }
    
    @Override
    public void onPresentationReload(String url) {
    
    }
    
    /**
     * A subclass handling whiteboards needs onWhiteboardStop and the payload callbacks as well;
     * each default ignores its arguments on its own.
     */
    @Override
    public void onWhiteboardStart(String url, boolean admin) {
    
    }
    
    @Override
    public void onWhiteboardStop() {
    
    }
    
    @Override
    public void onWhiteboardAddPayload(int id, WhiteboardPayload payload) {
    
    }
    
    @Override
    public void onWhiteboardDeletePayload(int id) {
    
    }
    
    @Override
    public void onWhiteboardClearPayload() {
    
    }
    
    /**
     * The default neither keeps nor shows the Bitmap passed in, so an override decides what
     * happens to it.
     */
    @Override
    public void onWhiteboardImageUpdate(Bitmap v) {
    
    }
    
    /**
     * Both request values come as strings, not booleans; the default neither parses nor answers
     * them.
     */
    @Override
    public void onUnmutePls(String audio, String video) {
    
    }
    
    /**
     * Last of the defaults; a new abstract method added to the interface needs an empty body here
     * too, or this class no longer compiles.
     */
    @Override
    public void onCameraStream(String stream_id) {
    
    }
}
