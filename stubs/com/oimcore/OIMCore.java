// Stand-in for the IM connection core (native library com.oimcore, not served). It keeps one TCP
// connection to the gateway that the IM server's settings name (the replacement server in
// OIMServer speaks the same line protocol): it sends the connect parameters as one JSON line, reads
// "OK" or "FAIL <code>", then hands every further line to the observer as a message. Events carry
// the codes that OIMSDK handles.
package com.oimcore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class OIMCore {

    public enum OImEventCode {
        Z_CONN_IM_SRV_OK(1),
        Z_CONN_IM_SRV_FAILED(2),
        Z_CONN_IM_SRV_BROKEN(3),
        Z_DISCONN_IM_SRV_OK(4),
        Z_CONN_IM_SRV_RECONNECT_START(5),
        Z_CONN_IM_SRV_RECONNECT_SUCCESS(6),
        Z_CONN_IM_SRV_RECONNECT_FAILED(7);

        public final int value;

        OImEventCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface OImCoreObserver {
        void OnOImCoreEvent(int code, int subCode, String desc);

        void OnOImCoreMessage(byte[] content, int msgLength);
    }

    public OImCoreObserver mObserver;
    public volatile Socket mSocket;
    public boolean mConnectedOnce;

    public void Initialize(OImCoreObserver observer) {
        mObserver = observer;
    }

    public void UnInitialize() {
        mObserver = null;
    }

    public synchronized void ConnectImServer(String param) {
        boolean reconnect = mConnectedOnce;
        if (reconnect) {
            event(OImEventCode.Z_CONN_IM_SRV_RECONNECT_START, 0, "reconnect");
        }
        try {
            JsonObject p = JsonParser.parseString(param).getAsJsonObject();
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(p.get("server_ip").getAsString(), p.get("server_port_kcp").getAsInt()), 5000);
            OutputStream out = socket.getOutputStream();
            out.write((param.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String answer = in.readLine();
            if (answer == null || !answer.startsWith("OK")) {
                socket.close();
                int sub = answer != null && answer.startsWith("FAIL ") ? Integer.parseInt(answer.substring(5).trim()) : 0;
                event(reconnect ? OImEventCode.Z_CONN_IM_SRV_RECONNECT_FAILED : OImEventCode.Z_CONN_IM_SRV_FAILED, sub, answer);
                return;
            }
            mSocket = socket;
            mConnectedOnce = true;
            event(reconnect ? OImEventCode.Z_CONN_IM_SRV_RECONNECT_SUCCESS : OImEventCode.Z_CONN_IM_SRV_OK, 0, "ok");
            Thread reader = new Thread(() -> read(socket, in), "oimcore-reader");
            reader.setDaemon(true);
            reader.start();
        } catch (Exception e) {
            event(reconnect ? OImEventCode.Z_CONN_IM_SRV_RECONNECT_FAILED : OImEventCode.Z_CONN_IM_SRV_FAILED, 0, String.valueOf(e));
        }
    }

    private void read(Socket socket, BufferedReader in) {
        int kicked = 0;
        try {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("KICK ")) {
                    kicked = Integer.parseInt(line.substring(5).trim());
                    break;
                }
                byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
                OImCoreObserver observer = mObserver;
                if (observer != null) {
                    observer.OnOImCoreMessage(bytes, bytes.length);
                }
            }
        } catch (Exception ignored) {
        }
        // A connection closed by DisConnectImServer is not reported as broken.
        if (mSocket == socket) {
            mSocket = null;
            event(OImEventCode.Z_CONN_IM_SRV_BROKEN, kicked, "broken");
        }
    }

    public synchronized void DisConnectImServer() {
        Socket socket = mSocket;
        mSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
            event(OImEventCode.Z_DISCONN_IM_SRV_OK, 0, "disconnected");
        }
    }

    private void event(OImEventCode code, int subCode, String desc) {
        OImCoreObserver observer = mObserver;
        if (observer != null) {
            observer.OnOImCoreEvent(code.getValue(), subCode, desc);
        }
    }
}
