/*
 * Contract a view implements to receive payment success, failure, cancellation and query results.
 */
package com.welmenix.pbpspay.mvp.view;

import com.welmenix.pbpspay.bean.QueryPayResultResBean;

public interface PayResultView {

    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();

    void onQueryResult(QueryPayResultResBean resBean);
}
