/*
 * Drives price alerts through MainActivity after a trial sign-in, checking screen rows, toasts and
 * the badge against triggers, notices and settings read back through the data services. acmxAlerts
 * and picker bring a test to the stock's alerts list and to the create/edit screen. setPrice types
 * a price and returns its two-decimal form, which list rows and onlyTrigger are checked against.
 * Tests that need existing triggers create them with createTrigger before start. They then call
 * moveAndTick on a stock and expect the crossed trigger to appear as a notice in recent alerts and
 * on the badge.
 */
package com.fenmeza.mango.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.AlertDataService;
import com.fenmeza.mango.data.impl.NotificationDataService;
import com.fenmeza.mango.models.AlertNotice;
import com.fenmeza.mango.models.AlertStockCrossTriggerDirection;
import com.fenmeza.mango.models.AlertTrigger;
import com.fenmeza.mango.models.AlertTriggerStockCrossSettings;
import com.fenmeza.mango.models.NotificationSettings;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.repositories.AlertsRepository;
import com.fenmeza.mango.ui.badge.FlexBadge;
import com.fenmeza.mango.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/** Price alerts from MainActivity after sign-in, against the server stand-in. */
public class AlertJobsTest extends AlertsTestBase {
    /**
     * Stock id "100" ties ACMX to the triggers and price("100") calls below; stock "101" shows up
     * under the symbol BLRC in the lists.
     */
    private static final SymbolInfo ACMX = new SymbolInfo("ACMX", "Acme Robotics Corp", "100", "NASDAQ");

    private static MainActivity acmxAlerts() {
        signInTrialUser();
        MainActivity main = start();
        go(main, MainNavigationDirections.actionNavSingleStockAlert("ACMX Alerts", ACMX));
        // Once the create row shows, the list has loaded, so callers can tap it straight away.
        waitFor(() -> rows(main, R.id.rvAlerts).contains("Create New Alert"));
        return main;
    }

    private static AlertTriggerStockCrossSettings onlyTrigger() {
        List<AlertTrigger> triggers = serverTriggers();
        // Exactly one trigger is required, so an edit that added a trigger instead of changing the
        // existing one fails here.
        assertEquals(1, triggers.size());
        return (AlertTriggerStockCrossSettings) triggers.get(0).getTriggerSettings();
    }

    /** The create/edit screen once its quote has come: the picker starts at the price shown. */
    private static EditText picker(MainActivity main) {
        assertEquals(R.id.nav_single_stock_create_edit_alert, destination(main));
        waitFor(() -> view(main, R.id.alertPricePickerCrossesTitle).getVisibility() == View.VISIBLE);
        // Callers read this field's text to learn the current price the picker started at.
        return view(main, R.id.alertPickerInput);
    }

    private static BigDecimal money(double v) {
        // For example, 105.005 becomes 105.01 and 95 becomes 95.00, the form in which the created
        // trigger price is sent.
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * A trigger set on the server before the app starts, as in an earlier session; the app's start lists it. (Made
     * through the repository while a screen watches it, a fetch that the screen starts can list it twice.)
     */
    private static void createTrigger(String stockId, AlertStockCrossTriggerDirection direction, double price) {
        // The success callback hands its result back through call; any error fails the test with
        // the service's message.
        call(done -> new AlertDataService(new Object()).createStockCrossTrigger(direction, stockId, money(price), false, done::accept, e -> fail(e.getErrorMessage())));
    }

    private static FlexBadge badge(MainActivity main) {
        return main.findViewById(R.id.flexbadge);
    }

    private static void openRecentAlerts(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_more);
        idle();
        ((NavigationView) view(main, R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_recent_alerts, 0);
        idle();
        assertEquals(R.id.nav_recent_alerts, destination(main));
    }

    /** The stock detail's alert indicator opens the stock's alerts. */
    @Test
    public void openAStocksAlerts() {
        signInTrialUser();
        MainActivity main = start();
        go(main, MainNavigationDirections.actionNavStockDetail(ACMX, null, false));
        // Until the stock detail has loaded, the indicator may be missing or hidden, so both are
        // checked.
        waitFor(() -> view(main, R.id.alertIndicatorView) != null && view(main, R.id.alertIndicatorView).getVisibility() == View.VISIBLE);
        view(main, R.id.alertIndicatorView).performClick();
        idle();
        assertEquals(R.id.nav_single_stock_alert, destination(main));
        // A zero active count means the page has its data; the rows are then checked in order,
        // with recent alerts first.
        waitFor(() -> rows(main, R.id.rvAlerts).contains("Active ACMX Alerts | 0"));
        List<String> rows = rows(main, R.id.rvAlerts);
        assertEquals("Recent ACMX Alerts", rows.get(0));
        assertEquals("No recent alerts for this stock.", rows.get(1));
        assertEquals("ACMX Alerts", rows.get(2));
        // Only the presence of the manage row is checked, not its position.
        assertTrue(rows.toString(), rows.contains("Manage All Active Stock Alerts | 0"));
    }

    /** Create an alert above the price, edit it to below, delete it; a price equal to the current one is taken as "Below", not refused. */
    @Test
    public void createEditAndDeleteAPriceCrossAlert() {
        MainActivity main = acmxAlerts();
        tapRow(main, R.id.rvAlerts, "Create New Alert");
        EditText input = picker(main);
        // Grouping commas are removed so that BigDecimal can parse a value such as "1,234.50".
        String current = input.getText().toString().replace(",", "");
        // A price ten above the current one makes the picker read "Above".
        String higher = setPrice(main, new BigDecimal(current).add(BigDecimal.TEN));
        assertEquals(main.getString(R.string.alert_crosses, "Above"), text(main, R.id.alertPricePickerCrossesTitle));
        view(main, R.id.saveAlert).performClick();
        waitFor(() -> destination(main) == R.id.nav_single_stock_alert);
        assertEquals(main.getString(R.string.alert_successfully_created), ShadowToast.getTextOfLatestToast());
        assertEquals(AlertStockCrossTriggerDirection.Above, onlyTrigger().getStockCrossDirection());
        // compareTo ignores scale, so a stored 115.5 matches the "115.50" returned by setPrice.
        assertEquals(0, new BigDecimal(higher).compareTo(onlyTrigger().getStockPrice()));

        waitFor(() -> rows(main, R.id.rvAlerts).contains("Active ACMX Alerts | 1"));
        tapRow(main, R.id.rvAlerts, "Active ACMX Alerts");
        assertEquals(R.id.nav_single_stock_active_alerts, destination(main));
        waitFor(() -> rows(main, R.id.rvAlerts).toString().contains("ACMX above $" + higher));
        // Opening the existing alert puts the screen in edit mode, shown by the save button
        // reading Update.
        tapRow(main, R.id.rvAlerts, "ACMX above");
        picker(main);
        assertEquals(main.getString(R.string.action_update), text(main, R.id.saveAlert));
        // A price ten below the current one flips the same trigger's direction to Below.
        String lower = setPrice(main, new BigDecimal(current).subtract(BigDecimal.TEN));
        view(main, R.id.saveAlert).performClick();
        waitFor(() -> destination(main) == R.id.nav_single_stock_active_alerts);
        assertEquals(AlertStockCrossTriggerDirection.Below, onlyTrigger().getStockCrossDirection());
        assertEquals(0, new BigDecimal(lower).compareTo(onlyTrigger().getStockPrice()));

        waitFor(() -> rows(main, R.id.rvAlerts).toString().contains("ACMX below $" + lower));
        tapRow(main, R.id.rvAlerts, "ACMX below");
        picker(main);
        view(main, R.id.deleteAlert).performClick();
        waitFor(() -> destination(main) == R.id.nav_single_stock_active_alerts);
        assertEquals(main.getString(R.string.alert_successfully_deleted), ShadowToast.getTextOfLatestToast());
        // The delete removed the only trigger on the server.
        assertTrue(serverTriggers().isEmpty());

        // At the price shown: taken as "Below" and saved (the server's next lower price may cross it at once).
        view(main, R.id.fabTradeNow).performClick();
        idle();
        picker(main);
        // The price shown on screen, trimmed of spaces, is typed back in so that the target equals
        // the current price.
        setPrice(main, new BigDecimal(text(main, R.id.tvPrice).trim()));
        assertEquals(main.getString(R.string.alert_crosses, "Below"), text(main, R.id.alertPricePickerCrossesTitle));
        view(main, R.id.saveAlert).performClick();
        waitFor(() -> destination(main) == R.id.nav_single_stock_active_alerts);
        assertEquals(main.getString(R.string.alert_successfully_created), ShadowToast.getTextOfLatestToast());
        // The new alert counts whether it is still a trigger or has already become a notice;
        // either way there is exactly one.
        assertEquals(1, serverTriggers().size() + serverNotices().size());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /** Types a price into the picker and leaves the field, as the user does (no looper turn, so no quote moves in between). */
    private static String setPrice(MainActivity main, BigDecimal price) {
        EditText input = view(main, R.id.alertPickerInput);
        input.requestFocus();
        input.setText(price.toPlainString());
        input.clearFocus();
        // After losing focus, the field must still hold the typed value, grouping commas aside.
        assertEquals(0, price.compareTo(new BigDecimal(input.getText().toString().replace(",", ""))));
        // The two-decimal string, such as "115.50" for 115.5, is what the alert rows show after
        // "$".
        return price.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** All active alerts, filtered by text, one deleted by its swipe action, one opened for editing. */
    @Test
    public void manageAllActiveAlerts() {
        signInTrialUser();
        // One trigger sits 5 above the price and the other 5 below, so neither is crossed on its
        // own.
        createTrigger("100", AlertStockCrossTriggerDirection.Above, price("100") + 5);
        createTrigger("101", AlertStockCrossTriggerDirection.Below, price("101") - 5);
        MainActivity main = start();
        go(main, MainNavigationDirections.actionNavSingleStockAlert("ACMX Alerts", ACMX));
        // The count of 2 covers both stocks, not only ACMX.
        waitFor(() -> rows(main, R.id.rvAlerts).contains("Manage All Active Stock Alerts | 2"));
        tapRow(main, R.id.rvAlerts, "Manage All Active Stock Alerts");
        assertEquals(R.id.nav_stock_alert_trigger_list, destination(main));
        waitFor(() -> rows(main, R.id.rcvAlerts).size() == 2);

        ((EditText) view(main, R.id.filterText)).setText("blrc");
        // The lower-case filter matches the BLRC row ignoring case.
        waitFor(() -> rows(main, R.id.rcvAlerts).size() == 1 && rows(main, R.id.rcvAlerts).get(0).startsWith("BLRC below"));
        ((RecyclerView) view(main, R.id.rcvAlerts)).getChildAt(0).findViewById(R.id.optionDeleteSymbol).performClick();
        waitFor(() -> rows(main, R.id.rcvAlerts).get(0).equals("You have no active alerts."));
        // Only the filtered trigger was deleted; the ACMX one remains.
        assertEquals(1, serverTriggers().size());

        ((EditText) view(main, R.id.filterText)).setText("");
        // Clearing the filter shows the remaining ACMX trigger again.
        waitFor(() -> rows(main, R.id.rcvAlerts).size() == 1 && rows(main, R.id.rcvAlerts).get(0).startsWith("ACMX above"));
        tapRow(main, R.id.rcvAlerts, "ACMX above");
        assertEquals(R.id.nav_single_stock_create_edit_alert, destination(main));
    }

    /** A trigger crossed by the server's next price makes a notice; it shows in recent alerts and on the bottom bar's badge. */
    @Test
    public void aCrossedTriggerShowsInRecentAlertsWithTheUnreadBadge() {
        signInTrialUser();
        // The trigger sits one above the price, so a move of 2 crosses it.
        createTrigger("100", AlertStockCrossTriggerDirection.Above, price("100") + 1);
        MainActivity main = start();
        awaitAlertsLoaded();
        assertEquals(1, AlertsRepository.INSTANCE.getAllTriggers().getValue().size());
        // With no notice yet, the badge is not shown.
        assertFalse(badge(main).getVisibility() == View.VISIBLE);

        moveAndTick("100", 2);
        waitFor(() -> badge(main).getVisibility() == View.VISIBLE && "1".equals(badge(main).getBadgeText()));
        // The crossed trigger is no longer listed among the active triggers.
        assertTrue(AlertsRepository.INSTANCE.getAllTriggers().getValue().isEmpty());
        openRecentAlerts(main);
        waitFor(() -> rows(main, R.id.rcvAlerts).size() == 1 && rows(main, R.id.rcvAlerts).get(0).startsWith("ACMX crossed above $"));
    }

    /** A notice's detail marks it read and the badge drops; mark all read clears the rest. */
    @Test
    public void noticeDetailMarksItReadThenMarkAllRead() {
        signInTrialUser();
        createTrigger("100", AlertStockCrossTriggerDirection.Above, price("100") + 1);
        // One trigger sits 1 above ACMX and the other 1 below the second stock, so the moves of +2
        // and -2 cross both.
        createTrigger("101", AlertStockCrossTriggerDirection.Below, price("101") - 1);
        MainActivity main = start();
        awaitAlertsLoaded();
        moveAndTick("100", 2);
        moveAndTick("101", -2);
        waitFor(() -> "2".equals(badge(main).getBadgeText()));

        openRecentAlerts(main);
        waitFor(() -> rows(main, R.id.rcvAlerts).size() == 2);
        tapRow(main, R.id.rcvAlerts, "ACMX crossed above");
        assertEquals(R.id.nav_alert_notice_detail, destination(main));
        assertEquals("ACMX price alert", text(main, R.id.title));
        assertTrue(text(main, R.id.detail).contains("crossed above your alert price"));
        // Showing the detail marks the notice read, and the badge drops from 2 to 1.
        waitFor(() -> "1".equals(badge(main).getBadgeText()));
        // Only the opened ACMX notice is read; the other one stays unread.
        for (AlertNotice n : serverNotices()) assertEquals(n.getShortMessage().startsWith("ACMX"), n.isRead());

        nav(main).popBackStack();
        idle();
        // The menu action goes straight to the recent alerts screen, as if chosen from its options
        // menu.
        screen(main).onOptionsItemSelected(new RoboMenuItem(R.id.action_mark_alerts_read));
        // With no unread notices left, the badge hides.
        waitFor(() -> badge(main).getVisibility() != View.VISIBLE);
        for (AlertNotice n : serverNotices()) assertTrue(n.isRead());
    }

    /** The stock alerts' push setting, switched off on the stock's alerts, is kept by the server. */
    @Test
    public void alertNotificationSettingIsKeptByTheServer() {
        MainActivity main = acmxAlerts();
        List<String> rows = rows(main, R.id.rvAlerts);
        int i = rows.indexOf("Send Alert Push Notifications");
        SwitchCompat toggle = ((RecyclerView) view(main, R.id.rvAlerts)).getChildAt(i).findViewById(R.id.toggle);
        // The setting starts on for this user, so one click turns it off.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The change is checked in the settings the server returns, not only on the switch.
        waitFor(() -> !serverSettings().getAllowStockCross());
    }

    private static NotificationSettings serverSettings() {
        return call(done -> new NotificationDataService(new Object()).getNotificationSettings(done::accept, e -> {
            // On failure, the callback throws instead of returning a value.
            throw new AssertionError(e.getErrorMessage());
        }));
    }
}
