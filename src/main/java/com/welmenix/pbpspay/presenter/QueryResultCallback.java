/*
 * Holds the QueryPresenter given at construction. It passes successful QueryPayResultResBean
 * results and base responses, together with itself, to JniLib1630566668.cV under indices 438 and
 * 437.
 */
package com.welmenix.pbpspay.presenter;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.bean.BaseResponseBean;
import com.welmenix.pbpspay.bean.QueryPayResultResBean;

public class QueryResultCallback extends ResponseCallback<QueryPayResultResBean> {

    public final QueryPresenter presenter;

    public QueryResultCallback(QueryPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(QueryPayResultResBean _queryResultResBean) {
        JniLib1630566668.cV(this, _queryResultResBean, 438);
    }

    @Override
    public void onResponse(BaseResponseBean baseResponseBean) {
        JniLib1630566668.cV(this, baseResponseBean, 437);
    }
}
