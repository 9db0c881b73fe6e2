/*
 * Declares the conference client's callbacks: authorization and connection state, errors, streams
 * and their views, record, live, presentation and sharing states, layout and roles, chat,
 * participants, whiteboard and unmute requests. Every method returns void, so an implementation
 * reports nothing back to its caller; SELBEMEXListenerImpl supplies empty bodies for all of them.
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

public interface SELBEMEXListener {

    void onAuthorizationStatus(boolean success);
    
    void onConnected(String conferenceId);
    
    void onDisconnect(String reason);
    
    void onMediaDisconnect();
    
    void onCallConnected();
    
    void onCallReconnected();
    
    void onCallDisconnect(String reason);

    void onError(ErrorCode error, String info);

    void onLocalStream(String stream_id, String type, String label);
    
    void onRemoteStream(String stream_id, String type, String label);
    
    void onLocalVideo(String stream_id, SELBEMEXView v);
    
    void onRemoteVideo(String stream_id, SELBEMEXView v);

    void onAddView(String display, SELBEMEXView v, String p);
    
    void onRemoveView(String display, SELBEMEXView v);

    void onRecordState(boolean enabled);
    
    void onLiveState(boolean enabled);

    void onPresentation(boolean enabled, String role);
    
    void onPresentationShareState(boolean enabled, String url);
    
    void onScreenShareState(boolean enabled);
    
    void onDecline(String reason);

    void onLayoutUpdate(String mode, String main_speaker, String layout_discription);
    
    void onLayoutUpdateParticipants(List<String> layout_discription);
    
    void onRoleUpdate(String role);

    void onEnableOverlay(boolean enabled);

    void onChatMessage(String msg);
    
    void onConferenceUpdate(ConferenceStatus status);

    void onSubtitle(String status);
    
    void onStageVoice(List<Stage> status);
    
    /**
     * The full list arrives here, while the three callbacks below send changes one at a time;
     * removal passes only the id string, so a receiver keeping its own list must match on that id.
     */
    void onParticipantList(List<Participant> data);
    
    void onAddParticipant(Participant item);
    
    void onUpdateParticipant(Participant item);
    
    void onRemoveParticipant(String id);
    
    void onPresentationReload(String url);
    
    void onWhiteboardStart(String url, boolean admin);
    
    void onWhiteboardStop();
    
    /**
     * Payloads are keyed by an int id that add and delete share; clear takes no id at all.
     */
    void onWhiteboardAddPayload(int id, WhiteboardPayload payload);
    
    void onWhiteboardDeletePayload(int id);
    
    void onWhiteboardClearPayload();
    
    void onWhiteboardImageUpdate(Bitmap v);
    
    void onUnmutePls(String audio, String video);
    
    void onCameraStream(String stream_id);
}
