/*
 * Has no fields, so parsing a body into it keeps nothing.
 */
package com.fenmeza.mango.services.models.response;

public class VoidResponse {
}
