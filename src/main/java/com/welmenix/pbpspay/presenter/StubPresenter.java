/*
 * A presenter for PayEvent views that does nothing: the constructor discards the view and
 * showMessage ignores its message.
 */
package com.welmenix.pbpspay.presenter;

import com.welmenix.pbpspay.mvp.view.PayEvent;

//Presenter层
public class StubPresenter<T> extends BasePresenter<PayEvent> {
    public StubPresenter(PayEvent view) {

    }

    public void showMessage(String message) {

    }
}
