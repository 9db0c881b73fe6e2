// Stand-in for the vendor WebRTC build's org.webrtc.BFCPServerCallback (floor-control events of a BFCP server).
package org.webrtc;

public interface BFCPServerCallback {
    void localFloorTakenServer();

    void localFloorReleasedServer();

    void localFloorRequestedServer(boolean requested);

    void remoteFloorTakenServer();

    void remoteFloorReleasedServer(boolean byDisconnect);

    void remoteRefuseFloorRequestServer();
}
