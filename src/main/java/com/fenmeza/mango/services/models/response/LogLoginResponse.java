/*
 * Adds no fields of its own; a login log reply is read into the BaseMobileResponse envelope fields
 * alone.
 */
package com.fenmeza.mango.services.models.response;

public class LogLoginResponse extends BaseMobileResponse
{
    private static final long serialVersionUID = 1L;
}
