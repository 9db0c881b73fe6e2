package com.pelvavex.redcamp.view.activities.viewmodel;


public class HuoDongDataItemWrapper {
    private final String name;
    private final String pic;
    private final String time;

    public HuoDongDataItemWrapper(String name, String pic, String time) {
        this.name = name;
        this.pic = pic;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getTime() {
        return time;
    }
}
