/*
 * An empty BaseViewModel subclass; all of its behavior comes from BaseViewModel.
 */
package com.pelvavex.redcamp.view.chatmessage.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class MyChatViewModel extends BaseViewModel {

}
