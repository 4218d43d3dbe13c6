/*
 * Opens the analysis report for one symbol, checks what its WebView loaded, then exercises the
 * share and detail menu items and the image URI helper. page() decodes from Base64 the last
 * loadData call that Robolectric's WebView shadow recorded. Before anything has loaded it returns
 * an empty string, so the await can keep polling it.
 */
package com.fenmeza.mango.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.stockanalysis.StockAnalysisFragment;
import com.fenmeza.mango.utils.ImageUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

/** The analysis report from the server, and sharing it. */
public class StockAnalysisTest extends StockTestBase {

    private static String page(StockAnalysisFragment f) {
        ShadowWebView.LoadData data = shadowOf((WebView) f.requireView().findViewById(R.id.wvWeb)).getLastLoadData();
        return data == null ? "" : new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    @Test
    public void reportAndShare() {
        MainActivity a = signInAndStart();
        StockAnalysisFragment f = open(a, MainNavigationDirections.actionNavStockAnalysis("ELMS Analysis Report", info("ELMS")));
        await(() -> page(f).contains("Elmstone Software Inc (ELMS)"));
        assertTrue(page(f).contains("Relative timing"));

        // Share sends the report's address to another app.
        f.onOptionsItemSelected(menu(f).findItem(R.id.option_share));
        // The intent read here is whatever the share item started; only its action and text are
        // checked.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, chooser.getAction());
        String text = chooser.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("/web/analysis/ELMS"));

        // The detail item leads back to the stock.
        f.onOptionsItemSelected(menu(f).findItem(R.id.option_stock_detail));
        // idle lets the navigation finish before the destination is read.
        idle();
        assertEquals(R.id.nav_stock_detail, nav(a).getCurrentDestination().getId());

        // Images are shared through the app's FileProvider (files/images/).
        Uri uri = ImageUtils.getLocalBitmapUri(a, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The expected URI pins the provider authority, the images path and the file name
        // image.png.
        assertEquals("content://com.fenmeza.mango.fileprovider/images/image.png", String.valueOf(uri));
    }
}
