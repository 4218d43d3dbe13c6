/*
 * Names three display states: unshown, locked and shown.
 */
package com.fenmeza.mango.models;

public enum DisplayState {
    UNSHOWN,
    LOCKED,
    SHOWN
}
