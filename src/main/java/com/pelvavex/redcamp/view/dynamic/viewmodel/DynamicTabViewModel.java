package com.pelvavex.redcamp.view.dynamic.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class DynamicTabViewModel extends BaseViewModel {

}
