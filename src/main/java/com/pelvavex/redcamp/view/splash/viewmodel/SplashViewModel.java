package com.pelvavex.redcamp.view.splash.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

/**
 * The view model the splash layout binds; the splash screen only decides where the start goes.
 */
public final class SplashViewModel extends BaseViewModel {
}
