/*
 * Wraps a single AddOnProductType chosen at construction; nothing changes it afterwards or checks
 * it for null.
 */
package com.fenmeza.mango.models;

public class AddOnProduct {

    private AddOnProductType addOnProductType;

    public AddOnProduct(AddOnProductType addOnProductType) {
        this.addOnProductType = addOnProductType;
    }

    public AddOnProductType getAddOnProductType() {
        return addOnProductType;
    }
}
