/*
 * Callback contract for one request: success text, a failure message, and a cancel hook.
 */
package com.welmenix.pbpspay.network;

public interface HttpCallback {
	 void onSuccess(String obj);

	 void onFailure(String msg);

	 void cancel();
}
