/*
 * Adds a currency symbol, read from the CS key, to the shared envelope fields inherited from
 * BaseMobileResponse.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class CultureResponse extends BaseMobileResponse
{
    private static final long serialVersionUID = 1L;
    @SerializedName(value = "CS")
    private String currencySymbol;

    public String getCurrencySymbol()
    {
        return currencySymbol;
    }
}
