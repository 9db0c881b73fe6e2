/*
 * Contract for a view that displays a text message and handles dismissal.
 */
package com.welmenix.pbpspay.mvp.view;

public interface MessageView {

    void showMessage(String text);

    void onDismiss();

}
