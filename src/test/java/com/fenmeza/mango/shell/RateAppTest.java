package com.fenmeza.mango.shell;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.fenmeza.mango.R;
import com.fenmeza.mango.utils.AppPreferences;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

/** Job 103: the rate-the-app prompt once the server's review criteria say so. */
public class RateAppTest extends ShellTestBase {

    @Test
    public void rateAppPromptAfterManySignIns() {
        String email = "rater-" + UUID.randomUUID() + "@example.com";
        synchronized (server.lock) {
            stubserver.State.User u = server.state().addUser(email, PASS, new JsonObject());
            u.agreed.add("US");
            u.logins = 20;
        }
        signIn(email);
        // EntryController asks for the check at every sign-in.
        AppPreferences.getInstance().setShouldCheckReviewCriteria(true);
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rbRate) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.tvNotNow));
    }
}
