/*
 * Turns any Volley request failure into one ErrorResponse for the wrapped IErrorListener. It first
 * picks a localized fallback message by the failure's class and logs a status and body. When the
 * server did answer, it then replaces the message with the response body, or that body's "Message"
 * field, and sets the code to the HTTP status. A failure with no response reaches onError through
 * the early return. Any other failure reaches it through the final call, unless a caught exception
 * was raised.
 */
package com.fenmeza.mango.services.listeners;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.utils.VVLog;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseErrorListener implements Response.ErrorListener {

    private final static String TAG = ResponseErrorListener.class.getSimpleName();

    /**
     * These 90x values are written only into the log line, in place of an HTTP status when the
     * error carries no response. The listener never receives them: it gets -1 in that case.
     */
    private static final int ERROR_STATUS_VOLLEY_ERROR = 900;
    private static final int ERROR_STATUS_TIMEOUT = 901;
    private static final int ERROR_STATUS_NO_CONNECTION = 902;
    private static final int ERROR_STATUS_AUTH_FAILURE = 903;
    private static final int ERROR_STATUS_SERVER_ERROR = 904;
    private static final int ERROR_STATUS_NETWORK_ERROR = 905;
    private static final int ERROR_STATUS_PARSE_ERROR = 906;

    private final IErrorListener errorListener;

    public ResponseErrorListener(IErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        String errorMessage;
        // -1 means "no HTTP status" and is what the listener gets whenever
        // volleyError.networkResponse is null.
        int errorCode = -1;
        Context context = ApplicationContextProvider.getInstance().getContext();
        // This is the fallback text. The final else branch keeps it for any VolleyError type not
        // tested below.
        errorMessage = context.getString(R.string.unknown_error_occurred);

        // The order of the instanceof tests matters. In Volley, NoConnectionError extends
        // NetworkError, so it is tested first to get the connection message instead of the generic
        // network one.
        try {
            if (volleyError instanceof TimeoutError) {
                TimeoutError exception = (TimeoutError) volleyError;
                String responseBody = "TimeoutError: " + volleyError.toString();
                int statusCode = ERROR_STATUS_TIMEOUT;
                if (exception.networkResponse != null) {
                    // Naming the charset as "utf-8" makes String's constructor throw the checked
                    // UnsupportedEncodingException caught below. When a response exists, the log
                    // shows its real status and body instead of the fixed text and 901.
                    responseBody = new String(exception.networkResponse.data, "utf-8");
                    statusCode = exception.networkResponse.statusCode;
                }
                VVLog.INSTANCE.e(TimeoutError.class.getSimpleName(), statusCode + ": " + responseBody);
                errorMessage = context.getString(R.string.timeout_error_occurred);
            } else if (volleyError instanceof NoConnectionError) {
                NoConnectionError exception = (NoConnectionError) volleyError;
                String responseBody = "NoConnectionError: " + volleyError.toString();
                int statusCode = ERROR_STATUS_NO_CONNECTION;
                if (exception.networkResponse != null) {
                    responseBody = new String(exception.networkResponse.data, "utf-8");
                    statusCode = exception.networkResponse.statusCode;
                }
                VVLog.INSTANCE.e(NoConnectionError.class.getSimpleName(), statusCode + ": " + responseBody);
                errorMessage = context.getString(R.string.connection_error_occurred);
            } else if (volleyError instanceof AuthFailureError) {
                AuthFailureError exception = (AuthFailureError) volleyError;
                String responseBody = "AuthFailureError: " + volleyError.toString();
                int statusCode = ERROR_STATUS_AUTH_FAILURE;
                if (exception.networkResponse != null) {
                    responseBody = new String(exception.networkResponse.data, "utf-8");
                    statusCode = exception.networkResponse.statusCode;
                }
                VVLog.INSTANCE.e(AuthFailureError.class.getSimpleName(), statusCode + ": " + responseBody);
                errorMessage = context.getString(R.string.authorization_error_occurred);
            } else if (volleyError instanceof ServerError) {
                ServerError exception = (ServerError) volleyError;
                String responseBody = "ServerError: " + volleyError.toString();
                int statusCode = ERROR_STATUS_SERVER_ERROR;
                if (exception.networkResponse != null) {
                    responseBody = new String(exception.networkResponse.data, "utf-8");
                    statusCode = exception.networkResponse.statusCode;
                }
                VVLog.INSTANCE.e(ServerError.class.getSimpleName(), statusCode + ": " + responseBody);
                errorMessage = context.getString(R.string.server_error_occurred);
            } else if (volleyError instanceof NetworkError) {
                NetworkError exception = (NetworkError) volleyError;
                String responseBody = "NetworkError: " + volleyError.toString();
                int statusCode = ERROR_STATUS_NETWORK_ERROR;
                if (exception.networkResponse != null) {
                    responseBody = new String(exception.networkResponse.data, "utf-8");
                    statusCode = exception.networkResponse.statusCode;
                }
                VVLog.INSTANCE.e(NetworkError.class.getSimpleName(), statusCode + ": " + responseBody);
                errorMessage = context.getString(R.string.network_error_occurred);
            } else if (volleyError instanceof ParseError) {
                ParseError exception = (ParseError) volleyError;
                String responseBody = "ParseError: " + volleyError.toString();
                int statusCode = ERROR_STATUS_PARSE_ERROR;
                if (exception.networkResponse != null) {
                    responseBody = new String(exception.networkResponse.data, "utf-8");
                    statusCode = exception.networkResponse.statusCode;
                }
                VVLog.INSTANCE.e(ParseError.class.getSimpleName(), statusCode + ": " + responseBody);
                errorMessage = context.getString(R.string.parse_error_occurred);
            } else {
                String responseBody = "VolleyError: " + volleyError.toString();
                int statusCode = ERROR_STATUS_VOLLEY_ERROR;
                VVLog.INSTANCE.e(VolleyError.class.getSimpleName(), statusCode + ": " + responseBody);
            }

            // This reads the response again, whichever branch ran above. The branch's localized
            // message survives only when there is no response, since otherwise it is overwritten
            // with the body.
            NetworkResponse response = volleyError.networkResponse;
            if (response == null) {
                errorListener.onError(new ErrorResponse(errorCode, errorMessage));
                return;
            }
            // the raw body stays the message when it carries no usable "Message"
            errorMessage = new String(response.data, "utf-8");
            // The status is taken before JSON parsing, so a body that fails to parse is still
            // reported with its real status.
            errorCode = volleyError.networkResponse.statusCode;
            // For example, status 500 with body {"Message":"Symbol not found"} yields
            // ErrorResponse(500, "Symbol not found"). A plain-text body "Gateway down" throws
            // JSONException here, skips the check below and yields ErrorResponse(500, "Gateway
            // down").
            String message = new JSONObject(errorMessage).getString("Message");

            if (!message.isEmpty()) {
                errorMessage = message;
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            // Both exceptions are swallowed, so control falls through to the final onError with
            // whatever code and message were set before the failure.
            e.printStackTrace();
        }


        errorListener.onError(new ErrorResponse(errorCode, errorMessage));
    }

}
