/*
 * Checks that a user whose state the server seeds with many past sign-ins gets the rate-the-app
 * dialog once the main screen has started.
 */
package com.fenmeza.mango.shell;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.fenmeza.mango.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rate-the-app prompt once the server's review criteria say so. */
public class RateAppTest extends ShellTestBase {

    @Test
    public void rateAppPromptAfterManySignIns() {
        startSignedIn(newUser(20));
        // The dialog appears after a server check, so the latest dialog is polled until it holds
        // the rating bar.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rbRate) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.tvNotNow));
    }
}
