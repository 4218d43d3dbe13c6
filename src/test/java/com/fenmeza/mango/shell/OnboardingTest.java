package com.fenmeza.mango.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.TutorialTooltipStatus;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

/** Jobs 14-16: welcome after a trial starts, the get-started guide, what's new and the tooltips. */
public class OnboardingTest extends ShellTestBase {

    /** As after an update: the last version whose news was shown is an older one. */
    private static void lastNewsSeenAt(String version) throws Exception {
        java.lang.reflect.Field name = AppPreferences.class.getDeclaredField("PREFERENCES_NAME");
        name.setAccessible(true);
        RuntimeEnvironment.getApplication().getSharedPreferences((String) name.get(null), Context.MODE_PRIVATE).edit()
                .putString("last_upgrade_message", version).commit();
    }

    @Test
    public void welcomeAfterTrialStartsLeadsToTheOverview() {
        signInTrialUser();
        // What the trial offer sets once the trial has started.
        AppPreferences.getInstance().setShouldSeeWelcomeScreen(true);
        MainActivity main = start();
        assertEquals(R.id.nav_welcome, destination(main));
        assertEquals(RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserTitle),
                ((TextView) view(main, R.id.tvIntroTitleText)).getText().toString());
        view(main, R.id.btnGetStarted).performClick();
        idle();
        assertEquals(R.id.nav_market_overview, destination(main));
    }

}
