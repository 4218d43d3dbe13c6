/*
 * Downloads images for display: bitmaps come through ImageRequest, and SVG files come as text
 * through StringRequest, which ImageLoaderConverter turns into a Drawable at a requested size.
 * Both methods report a null response as an error carrying Constants.ERROR_CODE and the localized
 * unknown-error message. Other failures go through ResponseErrorListener.
 */
package com.fenmeza.mango.services.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.widget.ImageView;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.constants.Constants;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.network.ImageRequest;
import com.fenmeza.mango.network.StringRequest;
import com.fenmeza.mango.services.converters.ImageLoaderConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;

import java.util.Arrays;

/**
 * Get Images from specified url
 */

public class ImageLoaderService extends BaseService {

    private static final String TAG_LOAD_IMAGE = "ImageLoaderService:loadImage";
    private static final String TAG_LOAD_SVG = "ImageLoaderService:loadSvg";

    public ImageLoaderService(Object lifecycleOwner) {
        super(lifecycleOwner, Arrays.asList(TAG_LOAD_IMAGE, TAG_LOAD_SVG));
    }

    /**
     * Queues the bitmap request under TAG_LOAD_IMAGE. The listener checks for a null bitmap first,
     * so onSuccess never receives null.
     */
    public void loadImage(String imageUrl, ISuccessListener<Bitmap> onSuccess, IErrorListener errorListener) {
        addToRequestQueue(new ImageRequest(
            imageUrl,
            response -> {
                if (response != null) {
                    onSuccess.onSuccess(response);
                } else {
                    errorListener.onError(new ErrorResponse(Constants.ERROR_CODE,
                        ApplicationContextProvider.getInstance().getContext().getResources().getString(R.string.unknown_error_occurred)));
                }
            },
            0,
            0,
            ImageView.ScaleType.CENTER_CROP,
            null,
            new ResponseErrorListener(errorListener)),
            TAG_LOAD_IMAGE,
            true);
    }

    /**
     * Fetches the SVG markup as a string and converts it at requestedSize only when the string is
     * non-null. Unlike loadImage, this request passes false as the last queue argument.
     */
    public void loadSvg(String svgUrl, Size requestedSize, ISuccessListener<Drawable> onSuccess, IErrorListener errorListener) {
        addToRequestQueue(new StringRequest(
            svgUrl,
            response -> {
                if (response != null) {
                    onSuccess.onSuccess(ImageLoaderConverter.Companion.convertSVG(response, requestedSize));
                } else {
                    errorListener.onError(new ErrorResponse(Constants.ERROR_CODE,
                        ApplicationContextProvider.getInstance().getContext().getResources().getString(R.string.unknown_error_occurred)));
                }
            },
            new ResponseErrorListener(errorListener)
        ),
        TAG_LOAD_SVG,
        false
        );
    }
}
