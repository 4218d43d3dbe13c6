/*
 * Fetches user info from one user service and, before handing it on, copies parts of it into local
 * preferences: the stock news URL, the legal and privacy URLs, and course completions for the
 * current user. getStockNewsUrl reads the stored news URL first and calls getUserInfo only when
 * none is stored. That call also fills in the preference, so later calls take the stored path.
 */
package com.fenmeza.mango.data.impl;

import android.util.Log;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.UserInfo;
import com.fenmeza.mango.services.impl.UserService;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Collections;

public class UserDataService extends BaseDataService {

    private static final String TAG = UserDataService.class.getSimpleName();

    private UserService userService;

    public UserDataService(Object obj) {
        this(new UserService(obj));
    }

    private UserDataService(UserService userService) {
        super(Collections.singletonList(userService));
        this.userService = userService;
    }

    public void getUserInfo(ISuccessListener<UserInfo> successListener, IErrorListener errorListener) {
        userService.getUserInfo(userInfo -> {

            // Preferences are written before the success listener runs, so the listener sees them
            // already updated. A null userInfo skips all writes but is still passed to the success
            // listener.
            if (userInfo != null) {
                if (userInfo.getStockNewsUrl() != null) {
                    UserPreferences.getInstance().setStockNewsUrl(userInfo.getStockNewsUrl());
                }

                if (userInfo.getCourseInfos() != null && !userInfo.getCourseInfos().isEmpty()) {
                    for (UserInfo.CourseInfo courseInfo : userInfo.getCourseInfos()) {
                        if (courseInfo.isComplete()) {
                            // Only completed courses are recorded, keyed by the current user id
                            // from preferences rather than by anything in the response.
                            AppPreferences.getInstance().addCourseCompletionForUser(UserPreferences.getInstance().getCurrentUserId(), courseInfo.getCourseId());
                        }
                    }
                }

                if (userInfo.getLegalInfo() != null) {
                    UserInfo.LegalInfo legalInfo = userInfo.getLegalInfo();
                    UserPreferences.getInstance().setLegalUrl(legalInfo.getLegalUrl());
                    UserPreferences.getInstance().setPrivacyUrl(legalInfo.getPrivacyUrl());
                }
            }

            successListener.onSuccess(userInfo);
        }, errorListener);
    }

    public void getStockNewsUrl(String symbol, ISuccessListener<String> successListener, IErrorListener errorListener) {
        // The placeholder is matched after the whole URL is lowercased, so '{Symbol}' also
        // matches, while the inserted symbol keeps its case. For example, a stored 'News/{Symbol}'
        // with symbol 'AAPL' gives 'news/AAPL'.
        if (!UserPreferences.getInstance().getStockNewsUrl().isEmpty()) {
            successListener.onSuccess(UserPreferences.getInstance().getStockNewsUrl().toLowerCase().replace("{symbol}", symbol));
        } else {
            getUserInfo(
                    userInfo -> {
                        if (userInfo != null && userInfo.getStockNewsUrl() != null) {
                            successListener.onSuccess(userInfo.getStockNewsUrl().toLowerCase().replace("{symbol}", symbol));
                        } else {
                            // A missing user info or URL is reported as success with null, not as
                            // an error.
                            successListener.onSuccess(null);
                        }
                    },
                    response -> {
                        // The caller's error listener runs first and the log line is written after
                        // it.
                        errorListener.onError(response);
                        Log.e(TAG, "News URL Fetch Error");
                    }
            );
        }
    }
}
