/*
 * Holds the search text, searchTel, in an observable field that a bound layout can set and watch.
 */
package com.pelvavex.redcamp.view.chatmessage.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class FriendSearchViewModel extends BaseViewModel {
    private final ObservableField<String> searchTel = new ObservableField<>();

    public ObservableField<String> getSearchTel() {
        return searchTel;
    }
}
