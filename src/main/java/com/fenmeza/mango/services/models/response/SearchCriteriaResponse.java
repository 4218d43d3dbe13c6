/*
 * Describes a saved stock search that Gson decodes from JSON, or that Java code builds through the
 * constructors. It holds an id, an owner id, search and table types, and primary and secondary
 * sort field and direction pairs. The top-level SearchParameterSummaries list holds individual
 * conditions, each as four strings: time, field, operator and value. Each SearchPackageSummaries
 * entry groups its own list of such conditions under an id, a name and comments, so conditions can
 * appear at both levels. The constructors store the lists they are given, and the getters return
 * those same lists, so callers share them.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchCriteriaResponse {

    /**
     * One condition, kept entirely as text, including the operator and the value, so comparing or
     * applying it is left to the caller. As a non-static inner class it needs an enclosing
     * SearchCriteriaResponse to be constructed in Java.
     */
    public class SearchParameterSummaries {

        public SearchParameterSummaries(String time, String field, String operator, String value) {
            this.time = time;
            this.field = field;
            this.operator = operator;
            this.value = value;
        }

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

        @SerializedName("Time")
        private String time;
        @SerializedName("Field")
        private String field;
        @SerializedName("Operator")
        private String operator;
        @SerializedName("Value")
        private String value;

    }

    /**
     * Has no constructor, so only the deserializer fills it. Its userId is a primitive int and
     * reads as 0 when absent, while the string and list fields stay null.
     */
    public class SearchPackageSummaries {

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

        public List<SearchParameterSummaries> getSearchParameterSummaries() {
            return searchParameterSummaries;
        }

        @SerializedName("Id")
        private String id;
        @SerializedName("UserId")
        private int userId;
        @SerializedName("Name")
        private String name;
        @SerializedName("Comments")
        private String comments;
        @SerializedName("SearchParameterSummaries")
        private List<SearchParameterSummaries> searchParameterSummaries;
    }

    /**
     * Seven of the ten parameters are Strings, so swapping two of them, such as a sort field and
     * its direction, still compiles but silently stores the wrong values. The secondary sort pair
     * follows the primary pair, and the two lists come last.
     */
    public SearchCriteriaResponse(String id, int userId, String searchType, String tableType, String primarySortField, String primarySortDirection, String secondarySortField, String secondarySortDirection, List<SearchPackageSummaries> searchPackageSummaries, List<SearchParameterSummaries> searchParameterSummaries) {
        this.id = id;
        this.userId = userId;
        this.searchType = searchType;
        this.tableType = tableType;
        this.primarySortField = primarySortField;
        this.primarySortDirection = primarySortDirection;
        this.secondarySortField = secondarySortField;
        this.secondarySortDirection = secondarySortDirection;
        this.searchPackageSummaries = searchPackageSummaries;
        this.searchParameterSummaries = searchParameterSummaries;
    }

    public String getId() {
        return id;
    }

    /**
     * A primitive int, so it is 0 when UserId is missing from the JSON.
     */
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

    public List<SearchPackageSummaries> getSearchPackageSummaries() {
        return searchPackageSummaries;
    }

    /**
     * Returns the top-level conditions, which are separate from the lists held inside each package
     * summary.
     */
    public List<SearchParameterSummaries> getSearchParameterSummaries() {
        return searchParameterSummaries;
    }

    @SerializedName("Id")
    private String id;
    @SerializedName("UserId")
    private int userId;
    @SerializedName("SearchType")
    private String searchType;
    @SerializedName("TableType")
    private String tableType;
    @SerializedName("PrimarySortField")
    private String primarySortField;
    @SerializedName("PrimarySortDirection")
    private String primarySortDirection;
    @SerializedName("SecondarySortField")
    private String secondarySortField;
    @SerializedName("SecondarySortDirection")
    private String secondarySortDirection;
    /**
     * Gson binds fields of any access level, so these package-private lists are mapped the same
     * way as the private fields.
     */
    @SerializedName("SearchPackageSummaries")
    List<SearchPackageSummaries> searchPackageSummaries;
    @SerializedName("SearchParameterSummaries")
    List<SearchParameterSummaries> searchParameterSummaries;
}
