/*
 * Converts a user info response into the UserInfo model. It copies review criteria and course
 * entries into new lists and wraps the legal and privacy links. Absent lists become empty lists,
 * and an absent legal block becomes a LegalInfo with both links null.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.UserInfo;
import com.fenmeza.mango.services.models.response.UserInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class UserInfoConverter {
    /**
     * The response itself must be non-null, since its getters are called without a check.
     */
    public static UserInfo convertUserInfoResponse(UserInfoResponse userInfoResponse) {
        List<UserInfo.ReviewCriteria> reviewCriteria = new ArrayList<>();
        if(userInfoResponse.getReviewCriteria() != null) {
            for(UserInfoResponse.ReviewCriteria criteria : userInfoResponse.getReviewCriteria()) {
                reviewCriteria.add(new UserInfo.ReviewCriteria(criteria.getReviewCriteriaType(), criteria.getShouldPrompt()));
            }
        }

        List<UserInfo.CourseInfo> courseInfos = new ArrayList<>();
        if(userInfoResponse.getCourseInfos() != null) {
            for(UserInfoResponse.CourseInfo courseInfo : userInfoResponse.getCourseInfos()) {
                courseInfos.add(new UserInfo.CourseInfo(courseInfo.getCourseId(), courseInfo.getCompletionStatus()));
            }
        }

        // Starts from a LegalInfo with null links, so the constructor at the end never receives a
        // null LegalInfo.
        UserInfo.LegalInfo legalInfo = new UserInfo.LegalInfo(null, null);
        if(userInfoResponse.getLegalInfo() != null) {
            legalInfo = new UserInfo.LegalInfo(
                    userInfoResponse.getLegalInfo().getLegalUrl(),
                    userInfoResponse.getLegalInfo().getPrivacyUrl());
        }

        return new UserInfo(reviewCriteria, userInfoResponse.getStockNewsUrl(), courseInfos, legalInfo);
    }
}
