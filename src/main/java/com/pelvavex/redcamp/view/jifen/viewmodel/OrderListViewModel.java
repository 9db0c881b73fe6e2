package com.pelvavex.redcamp.view.jifen.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class OrderListViewModel extends BaseViewModel {

}
