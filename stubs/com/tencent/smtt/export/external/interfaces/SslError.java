// Stand-in for Tencent X5's SslError (not served): the certificate error a page load met; the app reads nothing of it.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
