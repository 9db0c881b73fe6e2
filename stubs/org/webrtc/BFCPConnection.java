// Stand-in for the vendor WebRTC build's org.webrtc.BFCPConnection (a native BFCP floor-control
// link to a SIP peer). No network here: a request is answered as an idle floor would be (granted),
// and the calls of the local side are reported back through the callbacks.
package org.webrtc;

public class BFCPConnection {
    private final boolean server;
    private final BFCPCallback callback;
    private final BFCPServerCallback serverCallback;
    private boolean created;

    public BFCPConnection(int userId, int confId, int floorId, int streamId, boolean server, BFCPCallback callback, BFCPServerCallback serverCallback) {
        this.server = server;
        this.callback = callback;
        this.serverCallback = serverCallback;
    }

    public boolean createBFCPConnection(String localIp, int localPort, String remoteIp, int remotePort, int transport) {
        created = localIp != null && remoteIp != null;
        return created;
    }

    public boolean requestFloor() {
        if (!created) return false;
        if (server) {
            serverCallback.localFloorRequestedServer(true);
            serverCallback.localFloorTakenServer();
        } else {
            callback.localFloorRequested(true);
            callback.localFloorTaken();
        }
        return true;
    }

    public boolean releaseFloor() {
        if (!created) return false;
        if (server) {
            serverCallback.localFloorReleasedServer();
        } else {
            callback.localFloorReleased();
        }
        return true;
    }

    public boolean grantFloor() { return created; }

    public void Release() { created = false; }
}
