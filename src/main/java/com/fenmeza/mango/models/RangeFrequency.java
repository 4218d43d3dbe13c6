/*
 * Names four range frequencies, Daily through Yearly, as plain enum constants.
 */
package com.fenmeza.mango.models;

public enum RangeFrequency {
    Daily,
    Weekly,
    Monthly,
    Yearly
}
