/*
 * Signs the seeded tester in through the app's forms and checks where the server's answers lead.
 * Each test first changes the server's state for the user or the region, then follows the app to
 * the expected screen or activity.
 */
package com.fenmeza.mango.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.utils.UserPreferences;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Where a sign-in leads: agreements, disclaimer, main screen; a stored session the server refuses. */
public class SignInRoutingTest extends EntryTestBase {

    @Test
    public void unsignedAgreementsComeFirst() {
        // Takes back the US agreement that setUpUser added, so sign-in stops at the agreements
        // page.
        user.agreed.remove("US");
        EntryActivity entry = signIn(EMAIL, PASSWORD);
        awaitDestination(entry, R.id.agreementsFragment);
        WebView page = view(entry, R.id.agreements_webview);
        assertEquals(server.baseUrl() + "/web/agreement", shadowOf(page).getLastLoadedUrl());

        // Reports the page as finished at the complete URL, as the web view would after the form's
        // last step; the app then starts MainActivity and the user's agreement is recorded.
        shadowOf(page).getWebViewClient().onPageFinished(page, server.baseUrl() + "/web/agreement/complete");
        nextStarted(MainActivity.class);
        assertTrue(user.agreed.contains("US"));
    }

    @Test
    public void loginDisclaimerMustBeAgreed() {
        JsonObject us = server.state().region("US");
        // The region object is server state that later tests share, so the finally block puts the
        // flag back even when an assertion fails.
        us.addProperty("DisclaimerOnLogin", true);
        try {
            EntryActivity entry = signIn(EMAIL, PASSWORD);
            awaitDestination(entry, R.id.disclaimerFragment);
            assertTrue(((TextView) view(entry, R.id.disclaimerTextView)).getText().toString().startsWith("Ratings and data"));
            view(entry, R.id.disclaimerIAgree).performClick();
            nextStarted(MainActivity.class);
        } finally {
            us.addProperty("DisclaimerOnLogin", false);
        }
    }

    @Test
    public void refusedSessionGoesToPreLogin() {
        signIn(EMAIL, PASSWORD);
        nextStarted(MainActivity.class);
        // The session stored by the sign-in above.
        String token = UserPreferences.getInstance().getBearerToken();
        // Signed by someone else: the server answers 401.
        UserPreferences.getInstance().setBearerToken(token.substring(0, token.lastIndexOf('.') + 1) + "AAAA");

        // With the altered token stored, a fresh start must settle on pre-login, or openEntry
        // fails on timeout.
        openEntry(R.id.preLoginFragment);
    }
}
