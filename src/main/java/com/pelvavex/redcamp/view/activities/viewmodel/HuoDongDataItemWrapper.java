package com.pelvavex.redcamp.view.activities.viewmodel;

/** A row of the activity tabs: the activity's id, name, picture ("" for none) and time. */
public class HuoDongDataItemWrapper {
    private final String id;
    private final String name;
    private final String pic;
    private final String time;

    /**
     * All four values are fixed here; nothing checks them for null.
     */
    public HuoDongDataItemWrapper(String id, String name, String pic, String time) {
        this.id = id;
        this.name = name;
        this.pic = pic;
        this.time = time;
    }

    public String getId() {
        return id;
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
