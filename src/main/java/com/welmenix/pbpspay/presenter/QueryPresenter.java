/*
 * Presenter for payment-result queries that keeps its PayResultView in a strong field, apart from
 * the base class's weak reference. It sends each query to JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.presenter;

import android.content.Context;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.bean.QueryPayResultReqBean;
import com.welmenix.pbpspay.mvp.view.PayResultView;

public class QueryPresenter<T> extends BasePresenter<PayResultView>{

    public PayResultView view3;

    public QueryPresenter(PayResultView view) {
        view3 = view;
    }

    public void queryPayResult(Context context, QueryPayResultReqBean queryPayResultReqBean) {
        JniLib1630566668.cV(this, context, queryPayResultReqBean, 439);
    }


    /**
     * Static accessor for view3; passing a null presenter throws NullPointerException.
     */
    public static PayResultView getView(QueryPresenter queryPresenter) {
        return queryPresenter.view3;
    }
}
