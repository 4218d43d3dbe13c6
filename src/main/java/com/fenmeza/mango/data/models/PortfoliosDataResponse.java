/*
 * Wraps a list of portfolios in one final field; the getter returns that list as stored, and it
 * may be null.
 */
package com.fenmeza.mango.data.models;

import com.fenmeza.mango.models.Portfolio;

import java.util.List;

public class PortfoliosDataResponse {
    private final List<Portfolio> portfolios;

    public PortfoliosDataResponse(List<Portfolio> portfolios) {
        this.portfolios = portfolios;
    }

    public List<Portfolio> getPortfolios() { return portfolios; }
}
