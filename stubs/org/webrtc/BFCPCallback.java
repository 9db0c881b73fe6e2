// Stand-in for the vendor WebRTC build's org.webrtc.BFCPCallback (floor-control events of a BFCP client).
package org.webrtc;

public interface BFCPCallback {
    void localFloorTaken();

    void localFloorReleased();

    void localFloorRequested(boolean requested);

    void remoteFloorTaken();

    void remoteFloorReleased(boolean byDisconnect);

    void remoteRefuseFloorRequest();

    void BFCPHelloAck();
}
