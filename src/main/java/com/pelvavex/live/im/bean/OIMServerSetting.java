/*
 * Wraps the gateway address and port settings and reads them without failing when the gateway
 * block is absent. Each getter returns null for the IP or 0 for a port when gateway is null.
 */
package com.pelvavex.live.im.bean;

public class OIMServerSetting {

    public GateWay gateway;

    public String getGatewayServerIp() {
        if (gateway == null)
            return null;
        return gateway.server_ip;
    }

    /**
     * A 0 result means either no gateway block or a port that was itself 0; callers cannot tell
     * them apart.
     */
    public int getGatewayServerPortKcp() {
        if (gateway == null)
            return 0;
        return gateway.server_port_kcp;
    }

    public int getGatewayServerPortWs() {
        if (gateway == null)
            return 0;
        return gateway.server_port_ws;
    }

    public int getGatewayServerPortWss() {
        if (gateway == null)
            return 0;
        return gateway.server_port_wss;
    }

    @Override
    public String toString() {
        return "OIMServerSetting{" +
                "gateWay=" + gateway +
                '}';
    }

    /**
     * Inner, non-static class: an instance is bound to an enclosing OIMServerSetting.
     */
    public class GateWay {
        public String server_ip;
        public int server_port_kcp;
        public int server_port_ws;
        public int server_port_wss;

        @Override
        public String toString() {
            return "GateWay{" +
                    "serverIp='" + server_ip + '\'' +
                    ", server_port_kcp=" + server_port_kcp +
                    ", server_port_ws=" + server_port_ws +
                    ", server_port_wss=" + server_port_wss +
                    '}';
        }
    }
}
