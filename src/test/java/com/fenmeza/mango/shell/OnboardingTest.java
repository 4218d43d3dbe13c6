/*
 * Checks what MainActivity shows as it starts: the welcome screen after a trial, the get-started
 * guide, the what's-new dialog and the tutorial tooltips. Each test sets preferences after sign-in
 * and before start, since the activity reads them as it starts. lastNewsSeenAt writes the
 * last-shown news version straight into AppPreferences' own SharedPreferences file, as after an
 * update. gotItOnWhatsNew joins a trial user, that older version and accepting the dialog, for the
 * two tooltip tests.
 */
package com.fenmeza.mango.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.TutorialTooltipStatus;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Welcome after a trial starts, the get-started guide, what's new and the tooltips. */
public class OnboardingTest extends ShellTestBase {

    /** As after an update: the last version whose news was shown is an older one. */
    private static void lastNewsSeenAt(String version) throws Exception {
        // The file name is a private static constant of AppPreferences, read by reflection so the
        // test writes the same file.
        java.lang.reflect.Field name = AppPreferences.class.getDeclaredField("PREFERENCES_NAME");
        name.setAccessible(true);
        // commit writes synchronously, so the value is stored before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences((String) name.get(null), Context.MODE_PRIVATE).edit()
                .putString("last_upgrade_message", version).commit();
    }

    @Test
    public void welcomeAfterTrialStartsLeadsToTheOverview() {
        String email = newUser(0);
        Intent intent = signInToMain(email);
        startTrial(email);
        // What the trial offer sets once the trial has started.
        AppPreferences.getInstance().setShouldSeeWelcomeScreen(true);
        MainActivity main = start(intent);
        // With the welcome flag set, the activity opens on the welcome screen, not the overview.
        assertEquals(R.id.nav_welcome, destination(main));
        // A trial user sees the non-auto-converting welcome title from remote config.
        assertEquals(RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserTitle),
                ((TextView) view(main, R.id.tvIntroTitleText)).getText().toString());
        view(main, R.id.btnGetStarted).performClick();
        idle();
        assertEquals(R.id.nav_market_overview, destination(main));
    }

    @Test
    public void getStartedGuideLeadsToStockPicksAndCanBeClosedNextTime() {
        Intent intent = signInToMain(EMAIL);
        // Turns the guide on for this start.
        AppPreferences.getInstance().setIsGetStartedHidden(false);
        MainActivity main = start(intent);
        assertEquals(R.id.nav_get_started, destination(main));
        // On the first start the guide has no visible close button.
        assertEquals(View.GONE, view(main, R.id.btnClose).getVisibility());
        // The stock picks screen is left unopened: the navigation is checked, then undone.
        view(main, R.id.btnGetStockPickIdeas).performClick();
        assertEquals(R.id.nav_stock_pick_ideas, destination(main));
        nav(main).popBackStack();
        idle();

        // A second start of the same intent shows the guide again, and this time its close button
        // leads to the overview.
        MainActivity again = start(intent);
        assertEquals(R.id.nav_get_started, destination(again));
        view(again, R.id.btnClose).performClick();
        idle();
        assertEquals(R.id.nav_market_overview, destination(again));
    }

    @Test
    public void whatsNewAfterAnUpdateOffersTheUpgrade() throws Exception {
        Intent intent = signInToMain(EMAIL);
        // An older version in the stored JSON form, with first and second fields, makes the
        // what's-new dialog show on start.
        lastNewsSeenAt("{\"first\":1,\"second\":0}");
        MainActivity main = start(intent);
        AlertDialog dialog = alert();
        assertTrue(dialog.isShowing());
        // For a user without a trial, the positive button leads to the product offer screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.nav_choose_your_product_offer, destination(main));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void whatsNewForSubscribersStartsTheTooltips() throws Exception {
        MainActivity main = gotItOnWhatsNew();
        assertEquals(R.id.nav_market_overview, destination(main));
        // While the tooltips run, the stored tooltip status reads Disabled.
        assertEquals(TutorialTooltipStatus.Disabled, AppPreferences.getInstance().getShowTutorialTooltips());
        // The overlay shows and the latest popup balloon is handed to assertBalloonReads.
        assertEquals(View.VISIBLE, view(main, R.id.tooltipBackground).getVisibility());
        assertBalloonReads(shadowOf(main.getApplication()).getLatestPopupWindow());
    }

    /** On a tablet the side menu hands its items to the balloons; a balloon's close clears the overlay. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
    public void whatsNewOnATabletShowsTheTooltipsUntilClosed() throws Exception {
        MainActivity main = gotItOnWhatsNew();
        assertEquals(View.VISIBLE, view(main, R.id.tooltipBackground).getVisibility());
        PopupWindow balloon = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(balloon != null && balloon.isShowing());
        assertBalloonReads(balloon);
        // Closing the balloon hides the overlay and leaves the overview in place.
        balloon.getContentView().findViewById(R.id.tooltipClose).performClick();
        idle();
        assertEquals(R.id.nav_market_overview, destination(main));
        assertEquals(View.GONE, view(main, R.id.tooltipBackground).getVisibility());
    }

    private MainActivity gotItOnWhatsNew() throws Exception {
        String email = newUser(0);
        Intent intent = signInToMain(email);
        startTrial(email);
        // Stored before start so the dialog shows on this start; the positive button then starts
        // the tooltips for a trial user.
        lastNewsSeenAt("{\"first\":1,\"second\":0}");
        MainActivity main = start(intent);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return main;
    }
}
