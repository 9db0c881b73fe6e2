package com.pelvavex.redcamp.view.audit.viewmodel;

import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class PartyMemberToAuditViewModel extends BaseViewModel {

}
