/*
 * Enumerates the five regions that claims and region items refer to.
 */
package com.fenmeza.mango.models;

public enum Region {
    US,
    CA,
    EU,
    UK,
    AU
}
