package com.pelvavex.redcamp.view.splash.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class SplashViewModel extends BaseViewModel {

}
