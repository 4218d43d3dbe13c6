/*
 * Builds Volley requests whose JSON body gets device fields and, when the user has an access
 * token, the token plus a "TS" value. Caller JSON and extra key/value pairs are merged into that
 * same body. Each constructor computes the body with static helpers inside the super call, because
 * Java runs nothing before super, so the helpers cannot use instance state.
 */
package com.fenmeza.mango.services.models.request;

import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.android.volley.Response;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseMobileRequest<T> extends GsonRequest<T> {

    private static final String PARAM_DEVICE_ID = "DI";
    private static final String PARAM_DEVICE_TYPE = "DV";
    private static final String PARAM_OS_VERSION = "OS";
    private static final String PARAM_TIMESTAMP = "TS";
    private static final String PARAM_ACCESS_TOKEN = "TK";

    public BaseMobileRequest(int method, String url, Class<T> classType, @Nullable Map<String, String> headers, Response.Listener<T> responseListener, Response.ErrorListener errorListener) {
        // Passing null makes addBaseParameters start from a new empty JSONObject, so the body
        // holds only the base fields.
        this(method, url, classType, headers, responseListener, errorListener, null);
    }

    public BaseMobileRequest(int method, String url, Class<T> classType, @Nullable Map<String, String> headers, Response.Listener<T> responseListener, Response.ErrorListener errorListener, JSONObject jsonRequest) {
        super(method, url, classType, headers, responseListener, errorListener, addBaseParameters(jsonRequest));
    }

    public BaseMobileRequest(int method, String url, Class<T> classType, @Nullable Map<String, String> headers, Response.Listener<T> responseListener, Response.ErrorListener errorListener, JSONObject jsonRequest, List<Pair<String, String>> additionalParams) {
        // Base fields go in first and the extra pairs second. JSONObject.put replaces an existing
        // key, so a pair keyed "TS" or "DI" overrides the base value.
        super(method, url, classType, headers, responseListener, errorListener, addAdditionalParameters(addBaseParameters(jsonRequest), additionalParams));
    }

    /**
     * Fills and returns the caller's object when one is given, so that caller's JSONObject itself
     * gains the base keys.
     */
    private static JSONObject addBaseParameters(JSONObject jsonRequest) {
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        try {
            //add base params to the json object
            jsonRequest.put(PARAM_DEVICE_ID, AppPreferences.getInstance().getDeviceId());
            jsonRequest.put(PARAM_DEVICE_TYPE, ApplicationContextProvider.getInstance().isTablet() ? "AndroidTablet" : "AndroidPhone");
            jsonRequest.put(PARAM_OS_VERSION, Build.VERSION.RELEASE);
            String accessToken = UserPreferences.getInstance().getAccessToken();
            // An empty token leaves out both "TK" and "TS". "TS" is sent only together with a
            // token, and its value is always the string "0".
            if(!accessToken.isEmpty()) {
                jsonRequest.put(PARAM_ACCESS_TOKEN, accessToken);
                jsonRequest.put(PARAM_TIMESTAMP, "0");
            }
        } catch (Exception ex) {
            // A single try covers all the puts, so a failure skips the remaining base keys but the
            // partly filled object is still returned.
            ex.printStackTrace();
        }
        return jsonRequest;
    }

    private static JSONObject addAdditionalParameters(JSONObject baseJsonRequest, List<Pair<String, String>> additionalParams) {
        for (Pair<String, String> pair : additionalParams) {
            // Each pair has its own try, so one failing put does not stop the later pairs.
            try {
                baseJsonRequest.put(pair.first, pair.second);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return baseJsonRequest;
    }

}
