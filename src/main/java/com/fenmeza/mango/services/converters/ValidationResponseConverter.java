/*
 * Wraps the validation errors of a service response in a ValidateResponse; the response must be
 * non-null.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.data.models.ValidateResponse;
import com.fenmeza.mango.services.models.response.ValidationResponse;

public class ValidationResponseConverter {
    public static ValidateResponse convertResponse(ValidationResponse validationResponse) {
        return new ValidateResponse(validationResponse.getValidationErrors());
    }
}
