/*
 * Loads images by URL through the image loader service: raster images arrive as a Bitmap, and SVGs
 * as a Drawable, with a Size passed along. The caller's listeners are passed through, so the
 * service reports results and errors itself.
 */
package com.fenmeza.mango.data.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Size;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.services.impl.ImageLoaderService;

import java.util.Collections;

public class ImageLoaderDataService extends BaseDataService {

    private final ImageLoaderService imageLoaderService;

    public ImageLoaderDataService(Object tag) {
        this(new ImageLoaderService(tag));
    }

    private ImageLoaderDataService(ImageLoaderService imageLoaderService) {
        // Registered with the base class, so cancelAllRequests stops pending image loads.
        super(Collections.singletonList(imageLoaderService));

        this.imageLoaderService = imageLoaderService;
    }

    public void loadImage(
            String url,
            ISuccessListener<Bitmap> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        imageLoaderService.loadImage(url, controllerOnSuccess, controllerOnError);
    }

    public void loadSvg(
            String url,
            Size size,
            ISuccessListener<Drawable> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        imageLoaderService.loadSvg(url, size, controllerOnSuccess, controllerOnError);
    }
}
