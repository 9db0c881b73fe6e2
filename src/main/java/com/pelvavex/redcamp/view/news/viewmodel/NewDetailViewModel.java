/*
 * Declares a view model with no members beyond those of BaseViewModel.
 */
package com.pelvavex.redcamp.view.news.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class NewDetailViewModel extends BaseViewModel {

}
