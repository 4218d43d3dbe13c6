/*
 * Fetches one newsletter by POSTing its id under the ID key to the newsletter endpoint of the
 * user's current region. NewsletterConverter turns the reply into a Newsletter for the success
 * listener, and errors go through ResponseErrorListener.
 */
package com.fenmeza.mango.services.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.Newsletter;
import com.fenmeza.mango.services.converters.NewsletterConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.request.BaseMobileRequest;
import com.fenmeza.mango.services.models.response.NewsletterResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsletterService extends BaseService {
    /**
     * The only queue tag; the constructor registers it with BaseService.
     */
    private static final String TAG_GET_NEWSLETTER = "NewsLetterService:getNewsletter";

    // POST parameters
    private static final String NEWSLETTER_ID_NAME = "ID";

    public NewsletterService(Object tag) {
        super(tag, Collections.singletonList(TAG_GET_NEWSLETTER));
    }

    /**
     * The region is read from UserPreferences at call time, so the URL uses whichever region is
     * current when the call is made.
     */
    public void getNewsletter(String newsletterId, ISuccessListener<Newsletter> successListener,
                              IErrorListener errorListener) {
        Response.Listener<NewsletterResponse> listener = response -> {
            successListener.onSuccess(NewsletterConverter.convertNewsLetter(response));
        };

        BaseMobileRequest request = new BaseMobileRequest(Request.Method.POST,
                Endpoints.getUrl(Endpoints.EndpointType.NEWSLETTER, UserPreferences.getInstance().getCurrentRegion()),
                NewsletterResponse.class, IdentityManager.getAuthorizationHeaders(),
                listener, new ResponseErrorListener(errorListener),
                getParameters(newsletterId));

        addToRequestQueue(request, TAG_GET_NEWSLETTER, true);
    }

    /**
     * The body holds only the ID key. On a JSONException the trace is printed and an empty object
     * is returned, since the put is the only step.
     */
    private JSONObject getParameters(String id) {
        JSONObject params = new JSONObject();

        try {
            params.put(NEWSLETTER_ID_NAME, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }
}
