package com.pelvavex.redcamp.view.web.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

/**
 * The flag is a plain public field, so changing it notifies no binding.
 */
public class WebViewModel extends BaseViewModel {
    /** A document (pdf, doc, docx) is shown: JavaScript off, and back leaves the screen. */
    public boolean mIsCanShare;

}
