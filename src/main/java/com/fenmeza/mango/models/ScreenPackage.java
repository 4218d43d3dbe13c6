/*
 * Carries one saved screen as an id, an owning user id, a name, comments and a list of
 * ScreenParameters. All of these are set once in the constructor and read through getters. It is
 * Serializable, and writing it also needs the list implementation to be serializable;
 * ScreenParameters itself implements Serializable.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;
import java.util.List;

public class ScreenPackage implements Serializable {

    private static final long serialVersionUID = 1L;

    //region Private Members
    private String id;
    private int userId;
    private String name;
    private String comments;
    private List<ScreenParameters> parameters;
    //endregion

    //region Constructor
    public ScreenPackage(String id, int userId, String name, String comments, List<ScreenParameters> parameters) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.comments = comments;
        // Stores the caller's list itself without copying it, so later changes to that list show
        // through getParameters.
        this.parameters = parameters;
    }
    //endregion

    //region Public Methods
    public String getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getComments() {
        return comments;
    }

    public List<ScreenParameters> getParameters() {
        return parameters;
    }
    //endregion
}
