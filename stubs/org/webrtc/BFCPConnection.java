// Stand-in for the vendor WebRTC build's org.webrtc.BFCPConnection (a native BFCP floor-control
// link to a SIP peer). No network here: the peer grants every floor request and acknowledges every
// release at once, through the callbacks the vendor build calls for a grant and a release.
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
        created = remoteIp != null && remotePort > 0;
        return created;
    }

    public boolean requestFloor() {
        if (!created) return false;
        if (server) {
            serverCallback.remoteFloorTakenServer();
        } else {
            callback.remoteFloorTaken();
        }
        return true;
    }

    public boolean releaseFloor() {
        if (!created) return false;
        if (server) {
            serverCallback.remoteFloorReleasedServer(false);
        } else {
            callback.remoteFloorReleased(false);
        }
        return true;
    }

    public boolean grantFloor() { return created; }

    public void Release() { created = false; }
}
