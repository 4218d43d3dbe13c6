/*
 * Constant names are exact-case strings for name() and valueOf(); renaming a constant changes
 * them.
 */
package com.fenmeza.mango.models;

public enum ViewItemType {
    Newsletter, Video
}
