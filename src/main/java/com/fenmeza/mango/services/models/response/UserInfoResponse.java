/*
 * User-level data from the server, read by Gson: a news link, a course completion list, legal and
 * privacy links, and review-prompt rules. Each nested object is mapped by its own @SerializedName
 * keys.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoResponse {

    /**
     * The JSON key NewsUrl maps to stockNewsUrl, because the annotation, not the field name,
     * decides the match.
     */
    @SerializedName("NewsUrl")
    private String stockNewsUrl;
    public String getStockNewsUrl() { return stockNewsUrl; }

    @SerializedName("CourseInfos")
    private List<CourseInfo> courseInfos;
    public List<CourseInfo> getCourseInfos() { return courseInfos; }

    @SerializedName("LegalInfo")
    private LegalInfo legalInfo;
    public LegalInfo getLegalInfo() { return legalInfo; }

    /**
     * The getter is named getReviewCriteria although the field is reviewCriteriaList; it returns
     * that list, or null if the key is absent.
     */
    @SerializedName("ReviewCriteria")
    private List<ReviewCriteria> reviewCriteriaList;
    public List<ReviewCriteria> getReviewCriteria() { return reviewCriteriaList; }

    public class LegalInfo {
        @SerializedName("LegalUrl")
        private String legalUrl;
        public String getLegalUrl() { return legalUrl; }

        @SerializedName("PrivacyUrl")
        private String privacyUrl;
        public String getPrivacyUrl() { return this.privacyUrl; }
    }

    public class CourseInfo {
        @SerializedName("Id")
        private String courseId;
        public String getCourseId() { return courseId; }

        /**
         * Boxed Boolean, so a course without IsComplete gives null from getCompletionStatus, not
         * false.
         */
        @SerializedName("IsComplete")
        private Boolean isComplete;
        public Boolean getCompletionStatus() { return isComplete; }
    }

    public class ReviewCriteria {
        @SerializedName("ReviewCriteriaType")
        private String reviewCriteriaType;
        public String getReviewCriteriaType() { return reviewCriteriaType; }

        /**
         * Also boxed, so null means the key was absent.
         */
        @SerializedName("ShouldPrompt")
        private Boolean shouldPrompt;
        public Boolean getShouldPrompt() { return shouldPrompt; }
    }
}
