/*
 * Abstract response callback typed to GetTokenRes, leaving all handling to subclasses.
 */
package com.welmenix.pbpspay.activity;

import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.bean.GetTokenRes;

public abstract class GetTokenActivity extends ResponseCallback<GetTokenRes> {
}
