/*
 * Renders SVG markup into a bitmap-backed drawable sized by the display density, and returns a
 * blank 1×1 drawable if anything fails.
 */
package com.fenmeza.mango.services.converters

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Size

import com.caverock.androidsvg.SVG
import com.fenmeza.mango.utils.VVLog

import java.io.ByteArrayInputStream
import java.io.InputStream

class ImageLoaderConverter {
    companion object {
        val TAG: String = ImageLoaderConverter::class.java.simpleName
        fun convertSVG(response: String, size: Size): Drawable {
            val inputStream: InputStream = ByteArrayInputStream(response.toByteArray())
            try {
                // The given size is scaled by the system display density and truncated: 24×24 at
                // density 2.625 gives 63×63 pixels, and 10 at 2.625 gives 26. A size that
                // truncates to zero makes createBitmap throw, and the catch below handles that.
                val bitmap = Bitmap.createBitmap((size.width * Resources.getSystem().displayMetrics.density).toInt(),
                    (size.height * Resources.getSystem().displayMetrics.density).toInt(), Bitmap.Config.ARGB_8888)
                val bitmapCanvas = Canvas(bitmap)
                val svg: SVG = SVG.getFromInputStream(inputStream)
                svg.renderToCanvas(bitmapCanvas)
                return BitmapDrawable(Resources.getSystem(), bitmap)
            } catch (ex: Exception) {
                inputStream.close()
                VVLog.d(TAG, "Error: ${ex.message}")
            }
            // This is the fallback after a logged failure, so callers always receive a drawable.
            return BitmapDrawable(Resources.getSystem(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        }
    }
}
