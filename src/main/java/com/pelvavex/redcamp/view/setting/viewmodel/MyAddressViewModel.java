/*
 * Holds the address text bound on the address screen and exposes the user repository, which that
 * screen calls directly to load and save the address.
 */
package com.pelvavex.redcamp.view.setting.viewmodel;

import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

/** The user's address as the backend keeps it. */
public class MyAddressViewModel extends BaseViewModel {
    public final UserRepo repo;
    private final ObservableField<String> content = new ObservableField<>();

    public MyAddressViewModel(UserRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getContent() {
        return content;
    }
}
