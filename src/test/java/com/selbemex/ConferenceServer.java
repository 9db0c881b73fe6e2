/*
 * Answers the SDK's HTTP calls and its event WebSocket from a MockWebServer bound to the loopback
 * address, with dispatch routing each request by its path. A checkJoin call checks the conference
 * number and PIN and points the client back at this same server. new_session issues a token that
 * later calls send in a header, mapped to a participant uuid. The participants map and the list of
 * open sockets are shared: a newly opened socket is first told of every current participant,
 * broadcast pushes an event to each open socket, and end_session removes the caller and announces
 * it.
 */
package com.selbemex;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the conference server (REST API and WebSocket events) on 127.0.0.1: one
 * conference with a PIN, sessions by token, participants announced to every event socket, chat
 * messages relayed, calls answered with the offered media, sessions ended on request.
 */
public class ConferenceServer extends Dispatcher {
    public final MockWebServer server = new MockWebServer();
    public final String alias;
    public final String pin;
    /** The platform the checkJoin answer names (platForm), none when null. */
    public String platform;
    public final Map<String, JSONObject> participants = new ConcurrentHashMap<>();
    /**
     * Each request as "METHOD path" in arrival order; its size also numbers the call uuids handed
     * out for calls requests.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Session token to participant uuid, filled by new_session and looked up from the token header
     * of every later services call.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * Event sockets now open: added in onOpen, removed once the client starts closing.
     */
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

    public ConferenceServer(String alias, String pin) throws IOException {
        this.alias = alias;
        this.pin = pin;
        server.setDispatcher(this);
        // Port 0 lets the system pick a free port, which hostPort and the tests read back from
        // server.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    public String hostPort() {
        return "127.0.0.1:" + server.getPort();
    }

    /** A participant who is already in the conference. */
    public void addParticipant(String displayName) throws JSONException {
        String uuid = UUID.randomUUID().toString();
        participants.put(uuid, participant(uuid, displayName));
    }

    private static JSONObject participant(String uuid, String displayName) throws JSONException {
        return new JSONObject().put("uuid", uuid).put("display_name", displayName).put("overlay_text", displayName)
                .put("role", "guest").put("is_muted", "NO");
    }

    private static MockResponse json(int code, JSONObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    public void broadcast(String event, Object data) throws JSONException {
        // The event data travels as a JSON string inside the envelope, not as a nested object, the
        // same shape as the participant_create messages sent when a socket opens.
        String message = new JSONObject().put("_command", "event").put("_eventName", event).put("data", data.toString()).toString();
        for (WebSocket socket : sockets) {
            socket.send(message);
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        requests.add(request.getMethod() + " " + path);
        String services = "/api/services/" + alias + "/";
        try {
            // Both refusals still answer HTTP 200 and carry 404 in the body's code. A missing
            // joinPwd is accepted; only a present but different one is refused, e.g. joinAccount
            // 1000 with joinPwd 9999 gives results "wrong password".
            if (path.equals("/api/v3/meet/checkJoin.shtml")) {
                JSONObject body = new JSONObject(request.getBody().readUtf8());
                boolean known = alias.equals(body.optString("joinAccount"));
                if (!known || (body.has("joinPwd") && !pin.equals(body.optString("joinPwd")))) {
                    return json(200, new JSONObject().put("code", 404).put("results", known ? "wrong password" : "no such conference"));
                }
                // mcuHost is this server's own address, so the client's later calls come back
                // here; results is sent as a JSON string, and a null platform leaves platForm out.
                JSONObject results = new JSONObject().put("mcuHost", hostPort()).put("alias", alias).put("password", pin)
                        .put("isRecord", false).put("isLive", false).put("platForm", platform);
                return json(200, new JSONObject().put("code", 200).put("results", results.toString()));
            }
            if (path.equals("/wapi/services/" + alias + "/wsevents")) {
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        // Registered before the replay below, so every broadcast from here on
                        // reaches this socket too.
                        sockets.add(webSocket);
                        try {
                            for (JSONObject p : participants.values()) {
                                webSocket.send(new JSONObject().put("_command", "event").put("_eventName", "participant_create")
                                        .put("data", p.toString()).toString());
                            }
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        sockets.remove(webSocket);
                        // Answering the client's close completes the close handshake.
                        webSocket.close(code, reason);
                    }
                });
            }
            // Only the checkJoin path, the event path and this conference's services paths are
            // served; anything else gets 404.
            if (!path.startsWith(services)) {
                return json(404, new JSONObject().put("status", "failed"));
            }
            String call = path.substring(services.length());
            // Participant calls need no token. A participants/<uuid>/calls request echoes the
            // offered sdp as its answer; any other participant path just reports success.
            if (call.startsWith("participants/")) {
                String[] parts = call.split("/");
                if (parts.length == 3 && parts[2].equals("calls")) {
                    JSONObject offer = new JSONObject(request.getBody().readUtf8());
                    // E.g. a calls request that is the fifth one recorded gets call_uuid call-5.
                    JSONObject result = new JSONObject().put("call_uuid", "call-" + requests.size()).put("sdp", offer.optString("sdp"));
                    return json(200, new JSONObject().put("status", "success").put("result", result));
                }
                return json(200, new JSONObject().put("status", "success").put("result", true));
            }
            // String.valueOf turns a missing header into "null", which no stored token equals, so
            // self is null for calls without a valid session.
            String self = tokens.get(String.valueOf(request.getHeader("token")));
            switch (call) {
                case "new_session": {
                    JSONObject body = new JSONObject(request.getBody().readUtf8());
                    String uuid = UUID.randomUUID().toString();
                    String token = "token-" + uuid;
                    tokens.put(token, uuid);
                    // The joining client becomes a participant like those added directly; no event
                    // is broadcast for it, so only sockets opened afterwards announce it.
                    participants.put(uuid, participant(uuid, body.optString("display_name")));
                    JSONObject result = new JSONObject().put("token", token).put("participant_uuid", uuid).put("role", "HOST")
                            .put("service_type", "conference").put("chat_enabled", true);
                    return json(200, new JSONObject().put("status", "success").put("result", result));
                }
                case "message": {
                    JSONObject body = new JSONObject(request.getBody().readUtf8());
                    // The sender's display name becomes the origin, or empty for an unknown token,
                    // and the message goes to every open socket, the sender's included.
                    JSONObject sender = self == null ? null : participants.get(self);
                    broadcast("message_received", new JSONObject().put("origin", sender == null ? "" : sender.optString("display_name"))
                            .put("type", body.optString("type")).put("payload", body.optString("payload")));
                    return json(200, new JSONObject().put("status", "success").put("result", true));
                }
                case "service_status": {
                    JSONObject status = new JSONObject().put("locked", false).put("started", true).put("force_mcu_layout", false)
                            .put("whiteboard", false).put("sipkey", alias);
                    // Status needs a valid token: without one the same body comes back with 403.
                    return json(self == null ? 403 : 200, new JSONObject().put("status", "success").put("result", status));
                }
                case "end_session":
                    // Only a known session is removed and announced as participant_delete with its
                    // uuid; the reply succeeds either way.
                    if (self != null) {
                        participants.remove(self);
                        broadcast("participant_delete", new JSONObject().put("uuid", self));
                    }
                    return json(200, new JSONObject().put("status", "success").put("result", true));
                default:
                    // Any other session call succeeds with a valid token and gets 403 with status
                    // failed without one.
                    return json(self == null ? 403 : 200, new JSONObject().put("status", self == null ? "failed" : "success"));
            }
        } catch (JSONException e) {
            // A request body that is not valid JSON gets a 400 carrying the parse error's text.
            return new MockResponse().setResponseCode(400).setBody(e.toString());
        }
    }

    public void stop() throws IOException {
        server.shutdown();
    }
}
