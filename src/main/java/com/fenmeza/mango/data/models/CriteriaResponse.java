/*
 * Holds a criteria record: an id, a user id, search and table types, a primary and a secondary
 * sort field with a direction for each, and lists of packages and parameters. The constructor sets
 * all ten fields and the getters only read them.
 */
package com.fenmeza.mango.data.models;

import com.fenmeza.mango.models.ScreenPackage;
import com.fenmeza.mango.models.ScreenParameters;

import java.io.Serializable;
import java.util.List;

public class CriteriaResponse implements Serializable {

    /**
     * A fixed serial version keeps earlier serialized forms readable after compatible field
     * changes, because Java then doesn't derive a new one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private int userId;
    private String searchType;
    private String tableType;
    /**
     * Sort fields and directions are plain strings that nothing here checks.
     */
    private String primarySortField;
    private String primarySortDirection;
    private String secondarySortField;
    private String secondarySortDirection;
    /**
     * Java serialization writes these lists along with the object, so each list and every element
     * must be Serializable or writing throws NotSerializableException.
     */
    private List<ScreenPackage> packages;
    private List<ScreenParameters> parameters;

    public CriteriaResponse(String id, int userId, String searchType, String tableType, String primarySortField, String primarySortDirection, String secondarySortField, String secondarySortDirection, List<ScreenPackage> packages, List<ScreenParameters> parameters) {
        this.id = id;
        this.userId = userId;
        this.searchType = searchType;
        this.tableType = tableType;
        this.primarySortField = primarySortField;
        this.primarySortDirection = primarySortDirection;
        this.secondarySortField = secondarySortField;
        this.secondarySortDirection = secondarySortDirection;
        this.packages = packages;
        this.parameters = parameters;
    }

    public String getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getTableType() {
        return tableType;
    }

    public String getPrimarySortField() {
        return primarySortField;
    }

    public String getPrimarySortDirection() {
        return primarySortDirection;
    }

    public String getSecondarySortField() {
        return secondarySortField;
    }

    public String getSecondarySortDirection() {
        return secondarySortDirection;
    }

    public List<ScreenPackage> getPackages() {
        return packages;
    }

    public List<ScreenParameters> getParameters() {
        return parameters;
    }
}
