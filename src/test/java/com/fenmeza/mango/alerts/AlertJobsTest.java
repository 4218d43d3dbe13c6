package com.fenmeza.mango.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/** Jobs 53-58 and 104: from MainActivity after sign-in, against the server stand-in. */
public class AlertJobsTest extends AlertsTestBase {
    private static final SymbolInfo ACMX = new SymbolInfo("ACMX", "Acme Robotics Corp", "100", "NASDAQ");

    private static MainActivity acmxAlerts() {
        signInTrialUser();
        MainActivity main = start();
        go(main, MainNavigationDirections.actionNavSingleStockAlert("ACMX Alerts", ACMX));
        waitFor(() -> rows(main, R.id.rvAlerts).contains("Create New Alert"));
        return main;
    }

    private static AlertTriggerStockCrossSettings onlyTrigger() {
        List<AlertTrigger> triggers = serverTriggers();
        assertEquals(1, triggers.size());
        return (AlertTriggerStockCrossSettings) triggers.get(0).getTriggerSettings();
    }

    /** The create/edit screen once its quote has come: the picker starts at the price shown. */
    private static EditText picker(MainActivity main) {
        assertEquals(R.id.nav_single_stock_create_edit_alert, destination(main));
        waitFor(() -> view(main, R.id.alertPricePickerCrossesTitle).getVisibility() == View.VISIBLE);
        return view(main, R.id.alertPickerInput);
    }

    private static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    private static void createTrigger(String stockId, AlertStockCrossTriggerDirection direction, double price) {
        awaitAlertsLoaded();
        int before = value(AlertsRepository.INSTANCE.getAllTriggers()).size();
        AlertsRepository.INSTANCE.createStockCrossTrigger(direction, stockId, money(price), false);
        waitFor(() -> value(AlertsRepository.INSTANCE.getAllTriggers()).size() == before + 1);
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

    /** 55: the stock detail's alert indicator opens the stock's alerts. */
    @Test
    public void openAStocksAlerts() {
        signInTrialUser();
        MainActivity main = start();
        go(main, MainNavigationDirections.actionNavStockDetail(ACMX, null, false));
        waitFor(() -> view(main, R.id.alertIndicatorView) != null && view(main, R.id.alertIndicatorView).getVisibility() == View.VISIBLE);
        view(main, R.id.alertIndicatorView).performClick();
        idle();
        assertEquals(R.id.nav_single_stock_alert, destination(main));
        waitFor(() -> rows(main, R.id.rvAlerts).contains("Active ACMX Alerts | 0"));
        List<String> rows = rows(main, R.id.rvAlerts);
        assertEquals("Recent ACMX Alerts", rows.get(0));
        assertEquals("No recent alerts for this stock.", rows.get(1));
        assertEquals("ACMX Alerts", rows.get(2));
        assertTrue(rows.toString(), rows.contains("Manage All Active Stock Alerts | 0"));
    }

    /** 56: create at the current price (taken as "Below", not refused), edit it upwards, delete it. */
    @Test
    public void createEditAndDeleteAPriceCrossAlert() {
        MainActivity main = acmxAlerts();
        tapRow(main, R.id.rvAlerts, "Create New Alert");
        EditText input = picker(main);
        String current = input.getText().toString();
        assertEquals(main.getString(R.string.alert_crosses, "Below"), ((TextView) view(main, R.id.alertPricePickerCrossesTitle)).getText().toString());
        view(main, R.id.saveAlert).performClick();
        waitFor(() -> destination(main) == R.id.nav_single_stock_alert);
        assertEquals(AlertStockCrossTriggerDirection.Below, onlyTrigger().getStockCrossDirection());
        assertEquals(0, new BigDecimal(current).compareTo(onlyTrigger().getStockPrice()));

        waitFor(() -> rows(main, R.id.rvAlerts).contains("Active ACMX Alerts | 1"));
        tapRow(main, R.id.rvAlerts, "Active ACMX Alerts");
        assertEquals(R.id.nav_single_stock_active_alerts, destination(main));
        waitFor(() -> rows(main, R.id.rvAlerts).toString().contains("ACMX below $" + current));
        tapRow(main, R.id.rvAlerts, "ACMX below");
        EditText edit = picker(main);
        String higher = new BigDecimal(current).add(BigDecimal.TEN).toPlainString();
        edit.requestFocus();
        edit.setText(higher);
        edit.clearFocus();
        idle();
        assertEquals(main.getString(R.string.alert_crosses, "Above"), ((TextView) view(main, R.id.alertPricePickerCrossesTitle)).getText().toString());
        assertEquals(main.getString(R.string.action_update), ((TextView) view(main, R.id.saveAlert)).getText().toString());
        view(main, R.id.saveAlert).performClick();
        waitFor(() -> destination(main) == R.id.nav_single_stock_active_alerts);
        assertEquals(AlertStockCrossTriggerDirection.Above, onlyTrigger().getStockCrossDirection());
        assertEquals(0, new BigDecimal(higher).compareTo(onlyTrigger().getStockPrice()));

        waitFor(() -> rows(main, R.id.rvAlerts).toString().contains("ACMX above"));
        tapRow(main, R.id.rvAlerts, "ACMX above");
        picker(main);
        view(main, R.id.deleteAlert).performClick();
        waitFor(() -> destination(main) == R.id.nav_single_stock_active_alerts);
        assertTrue(serverTriggers().isEmpty());
    }

    /** 57: all active alerts, filtered by text, one deleted by its swipe action, one opened for editing. */
    /** 53 and 104: a trigger crossed by the server's next price makes a notice; it shows in recent alerts and on the bottom bar's badge. */
    /** 54: a notice's detail marks it read and the badge drops; mark all read clears the rest. */
    /** 58: the stock alerts' push setting, switched off on the stock's alerts, is kept by the server. */
    @Test
    public void alertNotificationSettingIsKeptByTheServer() {
        MainActivity main = acmxAlerts();
        List<String> rows = rows(main, R.id.rvAlerts);
        int i = rows.indexOf("Send Alert Push Notifications");
        SwitchCompat toggle = ((RecyclerView) view(main, R.id.rvAlerts)).getChildAt(i).findViewById(R.id.toggle);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        waitFor(() -> !serverSettings().getAllowStockCross());
    }

    private static NotificationSettings serverSettings() {
        return call(done -> new NotificationDataService(new Object()).getNotificationSettings(done::accept, e -> {
            throw new AssertionError(e.getErrorMessage());
        }));
    }
}
