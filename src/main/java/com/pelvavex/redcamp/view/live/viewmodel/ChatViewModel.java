/*
 * A view model that adds no members of its own to BaseViewModel.
 */
package com.pelvavex.redcamp.view.live.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class ChatViewModel extends BaseViewModel {

}
