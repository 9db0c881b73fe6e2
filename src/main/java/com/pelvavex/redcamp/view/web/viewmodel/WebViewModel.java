package com.pelvavex.redcamp.view.web.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class WebViewModel extends BaseViewModel {

}
