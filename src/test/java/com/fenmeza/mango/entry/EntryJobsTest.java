/*
 * Runs the start and sign-in flow of the app against the stub server held by EntryTestBase, each
 * test starting from a fresh launch. The tests drive views and navigation through the base class's
 * helpers, and they wait for asynchronous results with polling waits. Stub state such as the App
 * section is a shared, mutable JsonObject, so updatePrompt changes it and then restores it in a
 * finally block. The sign-out-elsewhere test plays a second device itself, with plain
 * HttpURLConnection calls to the stub's base URL using the same credentials.
 */
package com.fenmeza.mango.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenmeza.mango.R;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.landing.RegistrationActivity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.web.WebActivity;
import com.fenmeza.mango.ui.widgets.WebDialog;
import com.fenmeza.mango.utils.LogoutProvider;
import com.fenmeza.mango.utils.SessionManager;
import com.fenmeza.mango.utils.UserPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import stubserver.Streaming;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The start and sign-in flow, each case from the app's start. */
public class EntryJobsTest extends EntryTestBase {

    /** No session → pre-login; a user signed in before goes straight to the main screen. */
    @Test
    public void openApp() {
        // A first launch with no stored session lands on pre-login, and signing in there ends in
        // MainActivity.
        openEntry(R.id.preLoginFragment);
        signIn(EMAIL, PASSWORD);
        nextStarted(MainActivity.class);

        // A second launch reuses the stored session: EntryActivity hands off to MainActivity
        // without showing the form.
        launchApp();
        follow(EntryActivity.class);
        nextStarted(MainActivity.class);
        assertTrue(UserPreferences.getInstance().isUserLoggedIn());
    }

    /** A minimum version above the app's blocks with "Update now" (Play Store); a newer one can be put off. */
    @Test
    public void updatePrompt() {
        // This object is what later launches read, so changes take effect at the next launch and
        // must be undone.
        JsonObject app = server.state().section("App");
        String min = app.get("MinimumVersion").getAsString();
        app.addProperty("MinimumVersion", "9.0.0");
        try {
            launchApp();
            Dialog prompt = awaitAlert("update prompt");
            // A forced update hides "remind me later", so the prompt cannot be put off.
            assertEquals(View.GONE, prompt.findViewById(R.id.btRemindMeLater).getVisibility());
            prompt.findViewById(R.id.btUpdateNow).performClick();
            // The store is opened with a market: URI carrying the app's package id.
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("market://details?id=com.fenmeza.mango", store.getDataString());

            // The minimum goes back to its old value and only the latest version is raised, which
            // makes the update optional.
            app.addProperty("MinimumVersion", min);
            app.addProperty("LatestVersion", "9.0.0");
            // Clears the earlier prompt so that awaitAlert finds the new dialog, not the old one.
            ShadowDialog.reset();
            launchApp();
            // Putting off the update lets the launch go on to EntryActivity.
            awaitAlert("update offer").findViewById(R.id.btRemindMeLater).performClick();
            nextStarted(EntryActivity.class);
        } finally {
            // Runs even if an assert fails, so later tests do not start blocked by the raised
            // versions.
            app.addProperty("MinimumVersion", min);
            app.addProperty("LatestVersion", "1.25.45327");
        }
    }

    /** Pre-login offers sign-in (the form) and account creation (registration). */
    @Test
    public void preLoginChoice() {
        EntryActivity entry = openEntry(R.id.preLoginFragment);
        // Create-account starts a separate RegistrationActivity, while sign-in navigates inside
        // the same entry host.
        view(entry, R.id.button_create_account).performClick();
        nextStarted(RegistrationActivity.class);
        view(entry, R.id.button_sign_in).performClick();
        awaitDestination(entry, R.id.loginFragment);
    }

    /** A wrong password shows the server's message and keeps the form; an empty one is refused on the spot. */
    @Test
    public void signInWithPassword() {
        // signIn fills and submits the form and returns the EntryActivity, which the following
        // checks inspect.
        EntryActivity entry = signIn(EMAIL, "wrong-password");
        // The dialog text is the server's own message, not a local string.
        assertEquals("Invalid username or password", ((TextView) awaitAlert("sign-in error").findViewById(android.R.id.message)).getText().toString());
        // The form stays the current destination and its button stays enabled for another try.
        assertEquals(R.id.loginFragment, host(entry).getNavController().getCurrentDestination().getId());
        assertTrue(view(entry, R.id.buttonSignIn).isEnabled());

        // The error dialog is closed first, before the empty-password check.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((TextView) view(entry, R.id.etPassword)).setText("");
        view(entry, R.id.buttonSignIn).performClick();
        // An empty password shows the inline error view and disables the button.
        assertEquals(View.VISIBLE, view(entry, R.id.tvPasswordError).getVisibility());
        assertFalse(view(entry, R.id.buttonSignIn).isEnabled());

        ((TextView) view(entry, R.id.etPassword)).setText(PASSWORD);
        view(entry, R.id.buttonSignIn).performClick();
        // Entering the right password and submitting again ends in MainActivity with the email
        // stored.
        nextStarted(MainActivity.class);
        assertEquals(EMAIL, UserPreferences.getInstance().getEmailAddress());
    }

    /** With enrolled fingerprints the biometric option shows; without a usable key store it steps aside for the form. */
    @Test
    public void biometricSignIn() {
        Context app = RuntimeEnvironment.getApplication();
        // The checkbox needs three things: the fingerprint feature, detected hardware and at least
        // one enrolled print; these lines set up all three.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        EntryActivity entry = openEntry(R.id.preLoginFragment);
        view(entry, R.id.button_sign_in).performClick();
        awaitDestination(entry, R.id.loginFragment);
        assertEquals(View.VISIBLE, view(entry, R.id.cbBiometricLogin).getVisibility());

        view(entry, R.id.cbBiometricLogin).performClick();
        // Polls instead of asserting at once, because the option is withdrawn asynchronously after
        // the tap.
        await("option withdrawn", () -> view(entry, R.id.cbBiometricLogin).getVisibility() == View.GONE);
    }

    /** "Forgot password" opens the reset page in WebActivity. */
    @Test
    public void forgotPassword() {
        EntryActivity entry = openEntry(R.id.preLoginFragment);
        view(entry, R.id.button_sign_in).performClick();
        awaitDestination(entry, R.id.loginFragment);
        view(entry, R.id.tvForgotPassword).performClick();
        WebActivity web = follow(WebActivity.class);
        assertEquals("Forgot Password", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // The page loaded in the WebView must be the forgot-password endpoint URL, and the toolbar
        // shows its title.
        assertEquals(Endpoints.getUrl(Endpoints.EndpointType.FORGOT_PASSWORD), shadowOf((WebView) web.findViewById(R.id.wvWeb)).getLastLoadedUrl());
    }

    /** "Need help?" opens the contact page in a web dialog. */
    @Test
    public void needHelp() {
        EntryActivity entry = openEntry(R.id.preLoginFragment);
        view(entry, R.id.button_sign_in).performClick();
        awaitDestination(entry, R.id.loginFragment);
        view(entry, R.id.btnNeedHelp).performClick();
        // The dialog is found by the need_help string used as its fragment tag and must be a
        // WebDialog.
        await("help dialog", () -> entry.getSupportFragmentManager().findFragmentByTag(entry.getString(R.string.need_help)) instanceof WebDialog);
    }

    /** Logging out clears the session and returns to pre-login (its LOGIN_LOG races the code's cancel-all). */
    @Test
    public void logOut() {
        EntryActivity signedIn = signIn(EMAIL, PASSWORD);
        nextStarted(MainActivity.class);
        // The session is cleared by the time logout returns, which the next line relies on.
        new LogoutProvider(new Object(), signedIn).logout();
        assertFalse(UserPreferences.getInstance().isUserLoggedIn());
        EntryActivity entry = follow(EntryActivity.class);
        // After logout, EntryActivity opens on pre-login, not on the form.
        awaitDestination(entry, R.id.preLoginFragment);
    }

    /** A sign-in on another device (UserConnected over the intent stream) signs this one out. */
    @Test
    public void secondSignInElsewhere() throws Exception {
        signIn(EMAIL, PASSWORD);
        MainActivity main = follow(MainActivity.class);
        // This device signed in more than 10 s before the other one.
        await("connected time", () -> user.connectedTime > 0);
        // Moving the time back 11000 ms leaves a one-second margin over the 10-second gap.
        SessionManager.getInstance().setConnectedTime(user.connectedTime - 11000);
        // The UserConnected notice goes out over the intent stream, so this device must have
        // subscribed first or it would miss it.
        await("intent subscription", () -> !server.streaming().subs(Streaming.IntentSub.class).isEmpty());
        signInElsewhere();
        // Confirming the session dialog sends the app back to EntryActivity, signed out.
        awaitAlert("session dialog").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        follow(EntryActivity.class);
        assertFalse(UserPreferences.getInstance().isUserLoggedIn());
    }

    /** IDENTITY, AUTHORIZATION and CULTURE (with the session token AUTHORIZATION gave) as another device makes them. */
    private void signInElsewhere() throws Exception {
        // HTTP Basic credentials: the Base64 of email:password.
        String basic = Base64.getEncoder().encodeToString((EMAIL + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8));
        // The identity call returns an access token, which each later call sends as a Bearer
        // token.
        String token = JsonParser.parseString(call("GET", "/identity2/issue/simple", "Basic " + basic, null)).getAsJsonObject().get("access_token").getAsString();
        // AUTH returns the session token TK, which CUQ needs in its body.
        String tk = JsonParser.parseString(call("POST", "/mobile/v4/US/AUTH", "Bearer " + token, "{}")).getAsJsonObject().get("TK").getAsString();
        // The CUQ reply is not read; only the call's success matters.
        call("POST", "/mobile/v4/US/CUQ", "Bearer " + token, "{\"TK\":\"" + tk + "\"}");
    }

    /**
     * Sends one request with the given Authorization header and returns the response body as UTF-8
     * text. It sets no Content-Type.
     */
    private String call(String method, String path, String auth, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", auth);
        if (body != null) {
            // setDoOutput must be called before getOutputStream, or writing the body fails.
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so a failed step fails the test at
        // once.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
