/*
 * Wraps a single contents string with a getter and setter, and nothing is checked.
 */
package com.welmenix.pbpspay.bean;

public class NoManageRequestCriteria extends BaseBean {

    public String contents;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
