package com.pelvavex.redcamp.view.audit.viewmodel;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.repo.GrowRepo;

import io.reactivex.Single;

/** The sign-ups of the tenant waiting for a check (待审核), by pages, and the check. */
public class PartyMemberToAuditViewModel extends PartyMemberAuditViewModel {

    public PartyMemberToAuditViewModel(GrowRepo repo) {
        super(repo);
    }

    /** The backend's list type: 0 waiting for a check. */
    @Override
    protected int type() {
        return 0;
    }

    /** Passes (state 2) or refuses (state 3) the sign-up. */
    public Single<BaseJson<Object>> check(PartyMemberCheckedWrapper item, int state) {
        // Sent by the sign-up's user id; state goes through as given, and the fragment passes only
        // 2 or 3.
        return repo.checkPartyMember(item.getUserId(), state);
    }
}
