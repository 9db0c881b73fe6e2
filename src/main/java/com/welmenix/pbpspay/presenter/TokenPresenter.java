/*
 * Presenter for token requests that keeps its MessageView in a strong field. fetchToken sends the
 * context and request string to JniLib1630566668.cV, and the inner TokenCallback forwards success
 * and failure the same way.
 */
package com.welmenix.pbpspay.presenter;

import android.content.Context;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.bean.BaseResponseBean;
import com.welmenix.pbpspay.mvp.view.MessageView;

//Presenter层
public class TokenPresenter<T> extends BasePresenter<MessageView>{

    public MessageView view2;

    /**
     * A non-static inner class, so each instance carries a reference to its enclosing
     * TokenPresenter and must be created through one, as in presenter.new TokenCallback().
     */
    public class TokenCallback extends ResponseCallback<BaseResponseBean> {

        @Override
        public void onSuccess(BaseResponseBean responseBean) {
            JniLib1630566668.cV(this, responseBean, 435);
        }

        @Override
        public void onFailure(String msg) {
            JniLib1630566668.cV(this, msg, 434);
        }
    }

    public TokenPresenter(MessageView view) {
        view2 = view;
    }

    public void fetchToken(Context context, String tokenReq) {
        JniLib1630566668.cV(this, context, tokenReq, 436);
    }


    public static MessageView getView(TokenPresenter tokenPresenter) {
        return tokenPresenter.view2;
    }
}
