/*
 * Holds the toolbar's title, title image resource and four flags as data-binding properties. Each
 * setter stores its value and calls notifyPropertyChanged with its own fixed integer, so bound
 * views read the matching @Bindable getter again. Title and image setters are public; the flag
 * setters are package-private, so only classes in this package can change the flags.
 */
package com.fenmeza.mango.ui.widgets;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ToolbarViewModel extends BaseObservable {

    /**
     * Starts with an empty title, the delayed-data message hidden and image resource 0; the other
     * flags start false.
     */
    public ToolbarViewModel() {
        this("", false, 0);
    }

    /**
     * Only the title goes through its setter and raises a change notification; the other two
     * fields are assigned directly.
     */
    private ToolbarViewModel(String toolbarTitle, boolean isDelayedDataMessageShown, int toolbarTitleImageResource) {
        this.isDelayedDataMessageShown = isDelayedDataMessageShown;
        this.toolbarTitleImageResource = toolbarTitleImageResource;
        setToolbarTitle(toolbarTitle);
    }

    private String toolbarTitle;
    private boolean isDelayedDataMessageShown;
    private boolean isToolbarVisible;
    private boolean isHomeAsUpEnabled;
    private boolean isHomeButtonVisible;
    private int toolbarTitleImageResource;

    @Bindable
    public boolean getIsHomeButtonVisible() {
        return isHomeButtonVisible;
    }

    void setIsHomeButtonVisible(boolean isHomeButtonVisible) {
        this.isHomeButtonVisible = isHomeButtonVisible;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        notifyPropertyChanged(7);
    }

    @Bindable
    public int getToolbarTitleImageResource() {
        return toolbarTitleImageResource;
    }

    public void setToolbarTitleImageResource(int toolbarTitleImageResource) {
        this.toolbarTitleImageResource = toolbarTitleImageResource;
        notifyPropertyChanged(8);
    }

    @Bindable
    public boolean getIsDelayedDataMessageShown() {
        return isDelayedDataMessageShown;
    }

    void setIsDelayedDataMessageShown(boolean isDelayedDataMessageShown) {
        this.isDelayedDataMessageShown = isDelayedDataMessageShown;
        notifyPropertyChanged(2);
    }

    @Bindable
    public boolean getIsToolbarVisible() {
        return isToolbarVisible;
    }

    void setIsToolbarVisible(boolean isToolbarVisible) {
        this.isToolbarVisible = isToolbarVisible;
        notifyPropertyChanged(5);
    }

    @Bindable
    public boolean getIsHomeAsUpEnabled() {
        return isHomeAsUpEnabled;
    }

    void setIsHomeAsUpEnabled(boolean isHomeAsUpEnabled) {
        this.isHomeAsUpEnabled = isHomeAsUpEnabled;
        notifyPropertyChanged(3);
    }
}
