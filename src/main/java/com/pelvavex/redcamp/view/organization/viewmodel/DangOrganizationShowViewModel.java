/*
 * Passes GrowRepo's organisation request to the show screen as a Single. It holds no state, so the
 * screen writes the result into its own views.
 */
package com.pelvavex.redcamp.view.organization.viewmodel;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.DangOrganizationEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

public class DangOrganizationShowViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public DangOrganizationShowViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The user's party organisation. */
    public Single<BaseJson<DangOrganizationEntity>> getOrganization() {
        return repo.getOrganization();
    }
}
