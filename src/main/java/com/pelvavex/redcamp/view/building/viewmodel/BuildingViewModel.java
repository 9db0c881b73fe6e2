/*
 * A BaseViewModel subclass with no members of its own.
 */
package com.pelvavex.redcamp.view.building.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class BuildingViewModel extends BaseViewModel {

}
