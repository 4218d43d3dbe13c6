/*
 * Read-only row model for ExtendedDataAdapter, holding a title, a value, a colour int, a
 * description and a locked flag. The first constructor can lock a row but leaves the description
 * empty. The second sets a description and is never locked.
 */
package com.fenmeza.mango.ui.stockdetail;

class ExtendedDataItem {
    private final String title;
    private final String value;
    private final int textColor;
    private final String description;
    private final boolean locked;


    public ExtendedDataItem(String title, String value, int textColor, boolean locked) {
        this.title = title;
        this.value = value;
        this.textColor = textColor;
        this.locked = locked;
        // An empty description makes the adapter show the value alone.
        this.description = "";
    }

    public ExtendedDataItem(String title, String value, String description, int textColor) {
        this.title = title;
        this.value = value;
        this.description = description;
        this.textColor = textColor;
        this.locked = false;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isLocked() {
        return locked;
    }
}
