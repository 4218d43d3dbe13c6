/*
 * Reports whether the up button is enabled and handles its clicks.
 */
package com.fenmeza.mango.ui.widgets;

public interface IUpButtonHandler {
    boolean isUpButtonEnabled();
    void onUpButtonClicked();
}
