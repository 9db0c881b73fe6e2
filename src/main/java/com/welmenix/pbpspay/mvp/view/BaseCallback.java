/*
 * Empty marker interface with no methods, so implementing it requires nothing.
 */
package com.welmenix.pbpspay.mvp.view;

public interface BaseCallback {
}
