/*
 * Holds the text being edited in an observable field and passes GrowRepo's load and save requests
 * to the activity as Singles. The activity writes the loaded text into content before the user
 * edits it, and save() reads the field when it is called.
 */
package com.pelvavex.redcamp.view.organization.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.DangOrganizationEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

public class DangOrganizationEditViewModel extends BaseViewModel {
    private final GrowRepo repo;
    private final ObservableField<String> content = new ObservableField<>();

    public DangOrganizationEditViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    /** The user's party organisation, whose text is edited. */
    public Single<BaseJson<DangOrganizationEntity>> getOrganization() {
        return repo.getOrganization();
    }

    /** Saves the edited text as the organisation's. */
    public Single<BaseJson<Object>> save() {
        // A null field, as after an empty response, is sent as an empty string.
        return repo.saveOrganization(content.get() == null ? "" : content.get());
    }
}
