package com.fenmeza.mango.models;

/**
 * A screen tag and the number of screens that carry it.
 */
public class ScreenTag {

    //region Private Members
    private String value;
    private int count;
    //endregion

    //region Constructor
    public ScreenTag(String value, int count) {
        this.value = value;
        this.count = count;
    }
    //endregion

    //region Getters
    public String getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }
    //endregion
}
