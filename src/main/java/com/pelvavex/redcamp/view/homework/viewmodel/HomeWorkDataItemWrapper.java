package com.pelvavex.redcamp.view.homework.viewmodel;


public class HomeWorkDataItemWrapper {
    private final String name;
    private final int status;
    private final String tjTypeStr;

    public HomeWorkDataItemWrapper(String name, int status, String tjTypeStr) {
        this.name = name;
        this.status = status;
        this.tjTypeStr = tjTypeStr;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getTjTypeStr() {
        return tjTypeStr;
    }
}
