/*
 * Holds one screen parameter as four strings, time, field, operator and value, stored as given
 * with no parsing or validation. It implements Serializable with a fixed version id, so it can be
 * written inside a serialized ScreenPackage.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;

public class ScreenParameters implements Serializable {

    private static final long serialVersionUID = 1L;

    //region Private Members
    private String time;
    private String field;
    private String operator;
    private String value;
    //endregion

    //region Constructor
    public ScreenParameters(String time, String field, String operator, String value) {
        this.time = time;
        this.field = field;
        this.operator = operator;
        this.value = value;
    }
    //endregion

    //region Public Methods
    public String getTime() {
        return time;
    }

    public String getField() {
        return field;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }
    //endregion
}
