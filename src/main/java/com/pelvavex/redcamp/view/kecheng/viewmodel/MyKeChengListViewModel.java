package com.pelvavex.redcamp.view.kecheng.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class MyKeChengListViewModel extends BaseViewModel {

}
