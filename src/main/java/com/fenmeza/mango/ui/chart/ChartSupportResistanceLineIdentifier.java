/*
 * Wraps a string identifier for a support or resistance line as a value object whose equality and
 * hash code depend only on that string, so instances with the same text match as map keys or set
 * members.
 */
package com.fenmeza.mango.ui.chart;

public class ChartSupportResistanceLineIdentifier {

    private final String identifier;

    public ChartSupportResistanceLineIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof ChartSupportResistanceLineIdentifier) {
            ChartSupportResistanceLineIdentifier other = (ChartSupportResistanceLineIdentifier) o;
            result = other.identifier.equals(this.identifier);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Starts from 19 and adds the string's hash times 31, using 0 for a null identifier.
        int hash = 19;
        hash = 31 * hash + (this.identifier == null ? 0 : this.identifier.hashCode());
        return hash;
    }
}
