/*
 * Collects per-user data in one object: review prompt criteria, a stock news URL, course
 * completion flags and legal page links. The nested classes are plain holders, except LegalInfo,
 * which substitutes remote configuration defaults for missing links when it is built. UserInfo
 * itself is not Serializable, while LegalInfo and CourseInfo are, so only those two can be
 * serialized on their own.
 */
package com.fenmeza.mango.models;

import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;

import java.io.Serializable;
import java.util.List;

public class UserInfo {
    private List<ReviewCriteria> reviewCriteriaList;
    private String stockNewsUrl;
    private List<CourseInfo> courseInfos;
    private LegalInfo legalInfo;


    public UserInfo(List<ReviewCriteria> reviewCriteriaList, String stockNewsUrl, List<CourseInfo> courseInfos, LegalInfo legalInfo) {
        this.reviewCriteriaList = reviewCriteriaList;
        this.stockNewsUrl = stockNewsUrl;
        this.courseInfos = courseInfos;
        this.legalInfo = legalInfo;
    }

    public List<ReviewCriteria> getReviewCriteria() {
        return reviewCriteriaList;
    }

    public String getStockNewsUrl() {
        return stockNewsUrl;
    }

    public List<CourseInfo> getCourseInfos() {
        return courseInfos;
    }

    public LegalInfo getLegalInfo() {
        return legalInfo;
    }

    public static class ReviewCriteria {
        private final String reviewCriteriaType;
        /**
         * Boxed, so a criterion may carry no answer; getShouldPrompt can return null, which throws
         * on unboxing into a boolean.
         */
        private final Boolean shouldPrompt;

        public ReviewCriteria(String reviewCriteriaType, Boolean shouldPrompt) {
            this.reviewCriteriaType = reviewCriteriaType;
            this.shouldPrompt = shouldPrompt;
        }

        public String getReviewCriteriaType() {
            return reviewCriteriaType;
        }

        public Boolean getShouldPrompt() {
            return shouldPrompt;
        }
    }


    public static class LegalInfo implements Serializable {
        private String legalUrl;
        private String privacyUrl;

        /**
         * Each link falls back to the default read from RemoteConfigDataManager only when its
         * override is null; an empty string override is kept. The default is read once here, so
         * later configuration changes do not reach an existing instance.
         */
        public LegalInfo(String legalUrlOverride, String privacyUrlOverride) {
            this.legalUrl = legalUrlOverride == null ? RemoteConfigDataManager.getString(RemoteConfigData.termsOfUseUrlDefault) : legalUrlOverride;
            this.privacyUrl = privacyUrlOverride == null ? RemoteConfigDataManager.getString(RemoteConfigData.privacyPolicyUrlDefault) : privacyUrlOverride;
        }

        public String getLegalUrl() {
            return legalUrl;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }
    }


    public static class CourseInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String courseId;
        /**
         * Boxed like shouldPrompt, so isComplete() may return null.
         */
        private Boolean isComplete;

        public CourseInfo(String courseId, Boolean isComplete) {
            this.courseId = courseId;
            this.isComplete = isComplete;
        }

        public String getCourseId() {
            return courseId;
        }

        public Boolean isComplete() {
            return isComplete;
        }
    }

}
