// Stand-in for the vendor SIP SDK's com.zijing.sip.SipProfile: a SIP address ("sip:user@domain")
// with display name, transport, proxy, password and port.
package com.zijing.sip;

import java.text.ParseException;
import java.util.Locale;

public class SipProfile {
    private final String userName;
    private final String sipDomain;
    private final String displayName;
    private final String protocol;
    private final String proxyAddress;
    private final String password;
    private final int port;

    private SipProfile(Builder b) {
        userName = b.userName;
        sipDomain = b.sipDomain;
        displayName = b.displayName;
        protocol = b.protocol;
        proxyAddress = b.proxyAddress;
        password = b.password;
        port = b.port;
    }

    public String getUserName() { return userName; }

    public String getSipDomain() { return sipDomain; }

    public String getDisplayName() { return displayName; }

    /** The transport in upper case ("UDP", "TCP", "TLS"). */
    public String getProtocol() { return protocol; }

    public String getProxyAddress() { return proxyAddress; }

    public String getPassword() { return password; }

    public int getPort() { return port; }

    @Override
    public String toString() { return "sip:" + userName + "@" + sipDomain; }

    public static class Builder {
        private final String userName;
        private final String sipDomain;
        private String displayName;
        private String protocol = "UDP";
        private String proxyAddress;
        private String password;
        private int port = 5060;

        public Builder(String uri) throws ParseException {
            String address = uri.replaceFirst("^sips?:", "");
            int at = address.indexOf('@');
            if (at <= 0 || at == address.length() - 1) {
                throw new ParseException("not a SIP address: " + uri, 0);
            }
            userName = address.substring(0, at);
            sipDomain = address.substring(at + 1);
            displayName = userName;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setProtocol(String protocol) {
            this.protocol = protocol.toUpperCase(Locale.US);
            return this;
        }

        public Builder setOutboundProxy(String proxyAddress) {
            this.proxyAddress = proxyAddress;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public SipProfile build() { return new SipProfile(this); }
    }
}
