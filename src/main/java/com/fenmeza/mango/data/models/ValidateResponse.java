/*
 * Holds a list of validation error strings set by the constructor; the field isn't final, but
 * nothing here changes it.
 */
package com.fenmeza.mango.data.models;

import java.util.List;

public class ValidateResponse {
    private List<String> validationErrors;

    public ValidateResponse(List<String> validationErrors) {
        this.validationErrors = validationErrors;
    }

    public List<String> getValidationErrors() {
        return validationErrors;
    }
}
