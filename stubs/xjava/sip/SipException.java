// Stand-in for the vendor SIP stack's xjava.sip.SipException (a repackaged JAIN-SIP exception).
package xjava.sip;

public class SipException extends Exception {
    public SipException(String message) {
        super(message);
    }
}
