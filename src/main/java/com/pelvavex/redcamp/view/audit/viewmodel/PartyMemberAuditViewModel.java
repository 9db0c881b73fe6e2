package com.pelvavex.redcamp.view.audit.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

/** The checked sign-ups of the tenant (已审核), by pages. */
public class PartyMemberAuditViewModel extends BaseViewModel {
    /**
     * Both tabs ask for ten sign-ups per request.
     */
    private static final int PAGE_SIZE = 10;

    public final ObservableArrayList<PartyMemberCheckedWrapper> mList = new ObservableArrayList<>();
    /**
     * Protected so the waiting-list subclass can send its check through the same repo.
     */
    protected final GrowRepo repo;

    public PartyMemberAuditViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The backend's list type: 1 checked. */
    protected int type() {
        return 1;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<PartyMemberCheckEntity>> getList(boolean isRefresh) {
        // type() is called on each request, so an override picks which list this asks for.
        return repo.getPartyMemberList(type(), page(isRefresh, mList), PAGE_SIZE);
    }
}
