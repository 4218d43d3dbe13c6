/*
 * Three display directions: up, down or neutral.
 */
package com.fenmeza.mango.models.trading;

public enum MarketTimingDirectionDisplayType {
    Up,
    Down,
    Neutral
}
