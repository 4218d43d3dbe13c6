/*
 * Holds the validation error messages the server returns; the list is null when the
 * ValidationErrors key is absent.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidationResponse {

    @SerializedName("ValidationErrors")
    private List<String> validationErrors;
    public List<String> getValidationErrors() { return validationErrors; }
}
