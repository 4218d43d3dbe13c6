/*
 * Enumerates the product tiers a ProductAccessClaim can carry, from Free to Desktop.
 */
package com.fenmeza.mango.models;

public enum ProductTier {
    Free,
    Tier0,
    Tier1,
    Tier2,
    Desktop
}
