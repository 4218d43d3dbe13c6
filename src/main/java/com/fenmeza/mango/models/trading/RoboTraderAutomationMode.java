/*
 * Three automation modes: off, semi and auto.
 */
package com.fenmeza.mango.models.trading;

public enum RoboTraderAutomationMode {
    Off,
    Semi,
    Auto
}
