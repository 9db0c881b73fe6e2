// Plain stand-in for the Tencent IM SDK (com.tencent.imsdk, not served; an IM and sign-in service),
// called members only; see TIMManager.
package com.tencent.imsdk;

/** One element of a message. */
public class TIMElem {
}
