/*
 * A presenter for BaseCallback views whose constructor ignores the view it is given.
 */
package com.welmenix.pbpspay.presenter;

import com.welmenix.pbpspay.mvp.view.BaseCallback;

//Presenter层
public class EmptyPresenter<T> extends BasePresenter<BaseCallback> {

    public EmptyPresenter(BaseCallback view){

    }

}
