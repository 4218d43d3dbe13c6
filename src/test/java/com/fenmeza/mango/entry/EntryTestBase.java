/*
 * Shared Robolectric set-up for tests that drive the app from its launcher activity against the
 * stub server. Before each test the seeded tester is looked up in the server's state and marked as
 * agreed for the US region. After each test the app's singletons are stopped and dropped so the
 * next test starts from none. Tests move through the app with launchApp, follow and openEntry,
 * then poll with await, which advances the main looper while network replies arrive on other
 * threads. The view, dialog, contrast and menu helpers read the current screen through the nav
 * host fragment.
 */
package com.fenmeza.mango.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.data.managers.IntentManager;
import com.fenmeza.mango.launch.TestServer;
import com.fenmeza.mango.network.RequestQueueSingleton;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.ui.dynamiclink.DynamicLinkActivity;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.entry.EntryController;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.SessionManager;
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager;
import com.fenmeza.mango.utils.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.State;
import stubserver.StubServer;

/** The app from its launcher activity against the server stand-in; the seed's tester, agreements signed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class EntryTestBase {
    /**
     * The seeded tester's address; setUpUser finds the user by it, and signIn callers type it.
     */
    protected static final String EMAIL = "tester@example.com";
    /**
     * The password the sign-in helpers type for EMAIL.
     */
    protected static final String PASSWORD = "Password1!";

    /**
     * Set before every test; TestServer keeps one instance in a static field, so each test in a
     * sandbox gets the same server.
     */
    protected StubServer server;
    /**
     * Tests edit this user's agreed set to steer where sign-in leads, as
     * unsignedAgreementsComeFirst does.
     */
    protected State.User user;

    /**
     * Starts the server before the class's first test, which also sets the fenmeza.server property
     * before any activity is built.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Runs before every test, so sign-in goes past the agreements step unless a test removes US
     * again.
     */
    @Before
    public void setUpUser() {
        // Calling get again also resets fenmeza.server to this sandbox's server.
        server = TestServer.get();
        user = server.state().userByEmail(EMAIL);
        user.agreed.add("US");
    }

    /** The app's singletons outlive a Robolectric application; the next test starts from none. */
    @After
    public void resetApp() throws Exception {
        // The predicate accepts every request, so all queued requests are cancelled. These calls
        // go through the live instances, so they must run before the static fields below are set
        // to null.
        RequestQueueSingleton.getInstance().cancelAllRequests(request -> true);
        EntryController.INSTANCE.reset();
        AutoNavigationCoordinator.getInstance().reset();
        SignalRManager.getInstance().stop();
        // The handlers IntentManager holds are in a private field, reached by reflection and
        // cleared so handlers registered in this test do not remain for the next.
        Field handlers = IntentManager.class.getDeclaredField("intentHandlers");
        handlers.setAccessible(true);
        ((Collection<?>) handlers.get(IntentManager.INSTANCE)).clear();
        // For each listed class, only a static field whose type is that class itself is set to
        // null; fields of any other type are left as they are.
        for (Class<?> c : new Class<?>[]{UserPreferences.class, AppPreferences.class, SessionManager.class, SignalRManager.class,
                RequestQueueSingleton.class, AutoNavigationCoordinator.class, AnalyticsManager.class, TradeNowOrderPreferenceManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Runs the main looper, 100 ms of its clock at a time, until done (network answers come from other threads). */
    protected static void await(String what, BooleanSupplier done) {
        // A 20 s wall-clock deadline: replies take real time on other threads, so the looper's
        // fake clock alone cannot bound the wait.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Moves the main looper's clock 100 ms ahead, running tasks posted or due in that
            // span.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // A short real sleep lets other threads deliver before the condition is checked
                // again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the condition's final change posted, so callers continue on a
        // settled main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the activity named by the manifest's launch intent as DynamicLinkActivity and runs it
     * through setup (create, start, resume).
     */
    protected static Activity launchApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(DynamicLinkActivity.class, launch).setup().get();
    }

    /** Waits for the next activity the app starts, checks its class and returns its intent. */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        // A one-element array lets the lambda keep the intent it polled; each poll takes an intent
        // off the application's started list, so one is seen only once.
        Intent[] next = new Intent[1];
        await(type.getSimpleName() + " started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails when the first activity started is of another class, e.g. MainActivity where
        // EntryActivity was expected.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Robolectric does not launch started activities by itself, so the activity is built here with
     * the very intent the app used.
     */
    protected static <T extends Activity> T follow(Class<T> type) {
        return Robolectric.buildActivity(type, nextStarted(type)).setup().get();
    }

    /** The app from its start to the screen EntryActivity settles on. */
    protected static EntryActivity openEntry(int destination) {
        // The launcher hands off to EntryActivity, which is built and then waited on.
        launchApp();
        EntryActivity entry = follow(EntryActivity.class);
        awaitDestination(entry, destination);
        return entry;
    }

    /**
     * The cast fails if nav_host_fragment holds another fragment type.
     */
    protected static NavHostFragment host(EntryActivity entry) {
        return (NavHostFragment) entry.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    protected static void awaitDestination(EntryActivity entry, int destination) {
        // The destination's resource entry name, e.g. loginFragment, labels the timeout message.
        await(entry.getResources().getResourceEntryName(destination), () -> {
            NavDestination current = host(entry).getNavController().getCurrentDestination();
            // Done only when the controller is on the requested destination and its fragment
            // already has a view, so callers can look up views right away.
            return current != null && current.getId() == destination && screen(entry) != null && screen(entry).getView() != null;
        });
    }

    protected static Fragment screen(EntryActivity entry) {
        // The current screen is the nav host's primary navigation fragment; this is null before
        // the first navigation.
        return host(entry).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static <V extends View> V view(EntryActivity entry, int id) {
        // Searches the current screen's view only; requireView throws while the screen has no
        // view.
        return screen(entry).requireView().findViewById(id);
    }

    /** Whether the text reads at WCAG AA contrast on the nearest colour behind it. */
    protected static boolean readable(View text) {
        View back = text;
        // Starts at the parent, so the text view's own background is never used; it stops at the
        // first ancestor whose background is a plain ColorDrawable.
        do back = (View) back.getParent(); while (!(back.getBackground() instanceof ColorDrawable));
        // 4.5 is the AA ratio for normal text; calculateContrast throws when the background colour
        // is not opaque.
        return ColorUtils.calculateContrast(((TextView) text).getCurrentTextColor(), ((ColorDrawable) back.getBackground()).getColor()) >= 4.5;
    }

    /** What a segment draws behind its text (needs native graphics), once its text is checked to read on it. */
    protected static int segmentColor(RadioButtonBar bar, Object tag) {
        // The tag selects the segment: the bar maps it to that button's id.
        RadioButton button = bar.findViewById(bar.getButtonIdWithTag(tag));
        Bitmap bitmap = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        // Mid-width, halfway into the top padding: inside the edge and above the word.
        int color = bitmap.getPixel(button.getWidth() / 2, button.getPaddingTop() / 2);
        // The contrast check runs before the colour is returned, so a segment that fails it fails
        // the calling test here.
        assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), color) >= 4.5);
        return color;
    }

    /** The balloon is painted white: its texts must read on it, or on what their own background draws there (needs native graphics). */
    protected static void assertBalloonReads(PopupWindow balloon) {
        // Each of the three balloon texts is checked in turn.
        for (int id : new int[] {R.id.tooltipHeadline, R.id.tooltipDescription, R.id.tooltipActionButton}) {
            TextView text = balloon.getContentView().findViewById(id);
            Bitmap drawn = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
            // Starts from white, the balloon's paint, so a text with no background of its own is
            // measured against white.
            drawn.eraseColor(Color.WHITE);
            Drawable back = text.getBackground();
            if (back != null) {
                // A text's own background is painted over the white at the view's size, so a
                // translucent one blends with white as it would on the balloon.
                back.setBounds(0, 0, text.getWidth(), text.getHeight());
                back.draw(new Canvas(drawn));
            }
            // The centre pixel stands for what lies behind the words.
            int behind = drawn.getPixel(text.getWidth() / 2, text.getHeight() / 2);
            // An empty text fails as well; the message shows the text and the hex colour found
            // behind it.
            assertTrue("\"" + text.getText() + "\" on " + Integer.toHexString(behind), text.length() > 0 && ColorUtils.calculateContrast(text.getCurrentTextColor(), behind) >= 4.5);
        }
    }

    /** Where the view lies in its window. */
    protected static Rect inWindow(View view) {
        // getLocationInWindow fills x then y of the top-left corner; width and height are added,
        // e.g. a 100×40 view at (16, 80) gives (16, 80, 116, 120).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The main toolbar's menu shows no search item. */
    protected static void assertNoSearchOnTheBar(Activity activity) {
        Menu bar = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Every item is checked; only a visible item with id action_search fails, so a hidden
        // search item passes.
        for (int i = 0; i < bar.size(); i++) {
            assertFalse("search item shown", bar.getItem(i).getItemId() == R.id.action_search && bar.getItem(i).isVisible());
        }
    }

    /** The newest alert on screen (progress dialogs are skipped), or null. */
    protected static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back and returns the first AlertDialog still showing;
        // closed dialogs and other dialog types are passed over.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
        }
        return null;
    }

    protected static AlertDialog awaitAlert(String what) {
        // Polls until some alert shows, then returns it.
        await(what, () -> alert() != null);
        return alert();
    }

    /** Pre-login → sign-in form → fill in → Sign In. */
    protected static EntryActivity signIn(String email, String password) {
        // Starts the app and waits for pre-login, so callers need no screen already open.
        EntryActivity entry = openEntry(R.id.preLoginFragment);
        view(entry, R.id.button_sign_in).performClick();
        awaitDestination(entry, R.id.loginFragment);
        ((TextView) view(entry, R.id.etUsername)).setText(email);
        ((TextView) view(entry, R.id.etPassword)).setText(password);
        // Returns right after the click without waiting, so callers then wait for whichever screen
        // or activity sign-in leads to.
        view(entry, R.id.buttonSignIn).performClick();
        return entry;
    }
}
