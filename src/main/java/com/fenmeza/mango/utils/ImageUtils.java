package com.fenmeza.mango.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.WorkerThread;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    private final static String LOG_TAG = "ImageUtils"; // limit is 23 characters

    /**
     * Decodes a bitmap from resources, sampled down so that as few pixels as possible
     * are held in memory
     *
     * @param res       resources object containing the image data
     * @param resId     resource id of the image data
     * @param reqWidth  required minimum width
     * @param reqHeight required minimum height
     * @return the bitmap
     */
    @WorkerThread
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth,
                                                         int reqHeight) {

        Bitmap bmp = null;
        try {
            // check the size of the resource and scale it based on params
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);

            // Calculate sample size required
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            bmp = BitmapFactory.decodeResource(res, resId, options);

        } catch (Exception | OutOfMemoryError e) {
            VVLog.INSTANCE.d(LOG_TAG, e.getMessage());
        }
        return bmp;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                             int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        // Finds the largest power of two that keeps both sides at or above the request. Example:
        // 2000x1000 with 300x200 requested gives 4, which decodes to 500x250.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >=
                    reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap scaleBitmapToSize(Resources res, int resId, int reqWidth, int reqHeight,
                                           int densityDpi) {

        Bitmap bitmap = null;

        try {
            // First decode with inJustDecodeBounds = true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);

            // original image dimensions
            int srcWidth = options.outWidth;
            int srcHeight = options.outHeight;

            // Calculate inSampleSize
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            // Integer division. A source smaller than the request gives 0, which the decoder
            // treats as 1. A requested size of 0 throws ArithmeticException, which is caught below
            // and yields null.
            sampleOptions.inSampleSize = Math.max(srcWidth / reqWidth, srcHeight / reqHeight);

            if (densityDpi > 0) {
                sampleOptions.inDensity = densityDpi;
            }

            // Decode bitmap with inSampleSize set
            sampleOptions.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeResource(res, resId, sampleOptions);

            if (bitmap == null) {
                VVLog.INSTANCE.e(LOG_TAG, "failed to load, returning null.");
                return null;
            }

            // compute scale factor from original to final size
            float xScale = ((float) reqWidth / bitmap.getWidth());
            float yScale = ((float) reqHeight / bitmap.getHeight());

            // First scale to largest dimension
            float scale = xScale > yScale ? xScale : yScale;
            float scaleXPts = bitmap.getWidth() * scale;
            float scaleYPts = bitmap.getHeight() * scale;

            // Snap to the requested width/height when within 1 rounding error

            float xEpsilon = Math.abs(scaleXPts - reqWidth);
            if (xEpsilon < 1.0f) {
                scaleXPts = reqWidth;
            }

            float yEpsilon = Math.abs(scaleYPts - reqHeight);
            if (yEpsilon < 1.0f) {
                scaleYPts = reqHeight;
            }

            // compute translation in x and y
            float dx = (scaleXPts - reqWidth) * 0.5f;
            float dy = (scaleYPts - reqHeight) * 0.5f;

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                                                            (int) scaleXPts,
                                                            (int) scaleYPts,
                                                            true);

            if (scaledBitmap != bitmap) {
                bitmap.recycle();
            }

            // Crop the scaled bitmap to the exact size
            bitmap =
                    Bitmap.createBitmap(scaledBitmap,
                                        (int) dx,
                                        (int) dy,
                                        reqWidth,
                                        reqHeight);

            if (scaledBitmap != bitmap) {
                scaledBitmap.recycle();
            }

        } catch (Exception ex) {
            VVLog.INSTANCE.e(LOG_TAG, ex.getMessage(), ex);
            bitmap = null;
        }
        return bitmap;
    }

    public static Uri getLocalBitmapUri(Context context, Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // Use the app's private files directory, so no storage permission is needed.
            File file = new File(context.getFilesDir(), "images");

            if (!file.exists()) {
                file.mkdirs();
            }

            // Fixed file name, so each call overwrites the previous image.
            File file2 = new File(file, "image.png");

            FileOutputStream out = new FileOutputStream(file2);
            try {
                // PNG is lossless, so the quality value 90 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            } finally {
                out.close();
            }

            if (Build.VERSION.SDK_INT >= 24) {
                bmpUri = FileProvider.getUriForFile(context,
                                                    "com.fenmeza.mango.fileprovider", file2);
            } else {
                bmpUri = Uri.fromFile(file2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    public static int dpToPx(int dp) {
        // Truncates. Example: at density 2.75, 10 dp becomes 27 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }
}
