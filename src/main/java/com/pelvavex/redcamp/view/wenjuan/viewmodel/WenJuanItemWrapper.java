package com.pelvavex.redcamp.view.wenjuan.viewmodel;


public class WenJuanItemWrapper {
    private final String questionnaireName;

    public WenJuanItemWrapper(String questionnaireName) {
        this.questionnaireName = questionnaireName;
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }
}
