/*
 * Holds one process-wide Volley request queue, built on the application context, and two image
 * loaders that share it: a plain one, and one that adds a bearer Authorization header to each
 * image fetch. Callers get the instance through getInstance. They enqueue requests with an owner
 * object and a tag, and they can cancel every pending request that matches that same pair. Each
 * request is logged before it is enqueued, and the logging step is where RequestWithId requests
 * receive their sequential id. The token is read when a request builds its headers, so
 * setBearerToken has to be called before authenticated images are sent.
 */
package com.fenmeza.mango.network;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.utils.VVLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueueSingleton {
    /**
     * Created lazily by getInstance under the class lock and kept for the life of the process.
     */
    private static RequestQueueSingleton mInstance;
    private RequestQueue mRequestQueue;

    private final ImageLoader mImageLoader;
    private final AuthenticatedImageLoader authenticatedImageLoader;

    /**
     * Supplies the ids written into log lines. It starts at 1 and is shared across threads, so
     * getAndIncrement gives each RequestWithId a distinct number.
     */
    private final AtomicInteger nextRequestId = new AtomicInteger(1);

    /**
     * An ImageLoader whose network requests carry the current bearer token. As an inner class it
     * can call the outer getLogString.
     */
    class AuthenticatedImageLoader extends ImageLoader {
        /**
         * Used only to build the log line for image requests.
         */
        private static final String requestTag = "AuthenticatedImageLoader:makeImageRequest";
        private final Object viewTag = new Object();

        public AuthenticatedImageLoader(RequestQueue queue, ImageCache imageCache) {
            super(queue, imageCache);
        }

        /**
         * Read each time a request builds its headers rather than copied into the request, so a
         * later setBearerToken also applies to requests that have not been sent yet.
         */
        String bearerToken;
        void setBearerToken(String token) {
            bearerToken = token;
        }

        @Override
        protected Request<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType, final String cacheKey) {
            ImageRequest request = new ImageRequest(requestUrl, response -> onGetImageSuccess(cacheKey, response),
                    maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565, error -> onGetImageError(cacheKey, error)) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "Bearer " + bearerToken);
                    return params;
                }
            };

            VVLog.INSTANCE.i("RQ", getLogString(request, viewTag, requestTag, false));

            return request;
        }
    }

    private RequestQueueSingleton() {
        // The instance is new here, so getRequestQueue takes its create branch and builds the
        // queue exactly once.
        mRequestQueue = getRequestQueue();

        mImageLoader = new ImageLoader(mRequestQueue,
                new ImageLoader.ImageCache() {
                    // LruCache with the default size measure counts entries, so this loader keeps
                    // at most 20 bitmaps and evicts the least recently used one.
                    private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                    @Override
                    public Bitmap getBitmap(String url) {
                        return cache.get(url);
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        cache.put(url, bitmap);
                    }
                });

        // Has its own cache, separate from mImageLoader's, so bitmaps fetched with the token are
        // never served by the plain loader.
        authenticatedImageLoader = new AuthenticatedImageLoader(mRequestQueue,
                new ImageLoader.ImageCache() {
                    private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                    @Override
                    public Bitmap getBitmap(String url) {
                        return cache.get(url);
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        cache.put(url, bitmap);
                    }
                });
    }

    public static synchronized RequestQueueSingleton getInstance() {
        if (mInstance == null) {
            mInstance = new RequestQueueSingleton();
        }

        return mInstance;
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Application's context instead of activity context
            mRequestQueue = Volley.newRequestQueue(ApplicationContextProvider.getInstance().getContext());
        }

        return mRequestQueue;
    }

    private <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * The order matters. The request is logged first, which may assign its id. Earlier matching
     * requests are cancelled next. Only then is the new request tagged and enqueued, so the cancel
     * pass cannot hit it. requestObj must not be null, because the log line calls toString on it.
     */
    public <T> void addToRequestQueue(Request<T> req, Object requestObj, String requestTag, boolean cancelBefore) {
        VVLog.INSTANCE.i("RQ", getLogString(req, requestObj, requestTag, cancelBefore));

        if (cancelBefore) {
            cancelAllRequests(requestObj, requestTag);
        }

        // cancelAllRequests(Object, String) compares this owner/tag pair using equals.
        req.setTag(new RequestObjectTag(requestObj, requestTag));
        addToRequestQueue(req);
    }

    /**
     * Example: a RequestWithId GET to /quotes, with the counter at 7, tag load and cancelBefore
     * false, gives "7 GET: /quotes V:<owner> R:load false". Other requests have no leading id.
     * Each call on a RequestWithId takes a new id, so logging the same request twice renumbers it.
     */
    public <T> String getLogString(Request<T> req, Object requestObj, String requestTag, boolean cancelBefore) {
        String raCountString = "";

        if (req instanceof RequestWithId) {
            RequestWithId riq = (RequestWithId) req;
            riq.setRequestId(nextRequestId.getAndIncrement());
            raCountString = riq.getRequestId() + " ";
        }

        return raCountString + getRequestMethod(req.getMethod()) + ": " + req.getUrl() + " V:" + requestObj.toString() + " R:" + requestTag + " " + cancelBefore;
    }

    public void cancelAllRequests(Object requestObj, String requestTag) {
        // Cancels each queued request whose tag holds an equal owner and an equal tag string; both
        // must match.
        getRequestQueue().cancelAll((Request<?> request) -> {
            RequestObjectTag ort = (RequestObjectTag ) request.getTag();
            return ort != null && ort.getRequestObj().equals(requestObj) && ort.getRequestTag().equals(requestTag);
        });
    }

    public void cancelAllRequests(RequestQueue.RequestFilter filter) {
        getRequestQueue().cancelAll(filter);
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setBearerToken(String token) {
        authenticatedImageLoader.setBearerToken(token);
    }

    public ImageLoader getAuthenticatedImageLoader() {
        return authenticatedImageLoader;
    }


    /**
     * Maps Volley method constants to names for logging. Any other value gives an empty string.
     */
    public static String getRequestMethod(int method) {
        String methodStr;

        switch (method) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                methodStr = "DEPRECATED_GET_OR_POST";
                break;
            case Request.Method.GET:
                methodStr = "GET";
                break;
            case Request.Method.POST:
                methodStr = "POST";
                break;
            case Request.Method.HEAD:
                methodStr = "HEAD";
                break;
            case Request.Method.DELETE:
                methodStr = "DELETE";
                break;
            case Request.Method.OPTIONS:
                methodStr = "OPTIONS";
                break;
            case Request.Method.PUT:
                methodStr = "PUT";
                break;
            case Request.Method.TRACE:
                methodStr = "TRACE";
                break;
            case Request.Method.PATCH:
                methodStr = "PATCH";
                break;
            default:
                methodStr = "";
        }

        return methodStr;
    }

}
