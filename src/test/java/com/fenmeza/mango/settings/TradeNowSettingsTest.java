/*
 * Drives the TradeNow part of settings against the stub server, using SettingsTestBase to create a
 * user, sign in and open preference screens. One test changes the order defaults through their
 * segmented rows, checks the change reaches the server by reloading through the app's own load,
 * then resets from the toolbar menu. Another starts a trial so the accounts row shows its link
 * button. A third checks that a user without that tier gets no TradeNow preference. Server round
 * trips are polled with await, not taken as finished after idle.
 */
package com.fenmeza.mango.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.models.trading.TradingPricingType;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.settings.TradeNowPriceDefaultPreference;
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The TradeNow section (accounts, order defaults kept by the server; reset restores the server's defaults). */
public class TradeNowSettingsTest extends SettingsTestBase {

    @Test
    public void orderDefaultsAreSavedAndResetRestoresThem() {
        MainActivity activity = signInAndStart();
        TradeNowOrderPreferenceManager manager = TradeNowOrderPreferenceManager.getInstance();
        // Opens nav_settings straight at the order-defaults screen by its root key, with 0 passed
        // as the preferences-file argument.
        PreferenceFragmentCompat defaults = open(activity, activity.getString(R.string.key_tradenow_order_defaults_settings), 0);
        // The defaults load from the server after the screen opens; a non-empty stop-limit map is
        // taken as the sign the load is done, so the Market check below does not race it.
        await("order defaults from the server", () -> !manager.getAllStopLimitSettings().isEmpty());
        assertEquals(TradingOrderType.Market, manager.getOrderType(activity));

        // Each tap goes through the row's RadioButtonBar, which finds the segment whose tag is the
        // enum value; tapSegment idles after the click so the listener has run.
        tapSegment(defaults, find(defaults, R.string.key_tradenow_order_type), TradingOrderType.Limit);
        tapSegment(defaults, find(defaults, R.string.key_tradenow_time_in_force), TradingOrderTimeInForce.GoodTilCancel);
        // The local value changes at once; the server copy is checked apart, because the save is
        // asynchronous.
        assertEquals(TradingOrderType.Limit, manager.getOrderType(activity));
        awaitServerOrderType(activity, manager, TradingOrderType.Limit);

        // The price-default row's key is built by the manager from order type and pricing type, so
        // it is looked up through the same method.
        TradeNowPriceDefaultPreference buyLimit = defaults.findPreference(
                manager.getKeyForPriceDefaultsPreference(activity, TradingOrderType.Limit, TradingPricingType.BuyLimit));
        // row binds the row's view even when the list does not show it, so its text can be read
        // without scrolling.
        TextView info = row(defaults, buyLimit).findViewById(R.id.tvPropertyInfo);
        // Expects the buy-limit default as a price 0.25 below the last price, built from the app's
        // own string resources so the test follows their wording.
        assertEquals(activity.getString(R.string.tradenow_default_price_property, activity.getString(R.string.limit), "0.25",
                activity.getString(R.string.below), activity.getString(R.string.last_price)), info.getText().toString());

        // Reset is an options-menu item of the activity; the Robolectric shadow clicks it as a
        // user would.
        shadowOf(activity).clickMenuItem(R.id.action_tradenow_order_settings_reset);
        // Reset restores the server's defaults asynchronously, so the Market order type is waited
        // for; Day time in force is then checked from the same reset.
        await("reset", () -> manager.getOrderType(activity) == TradingOrderType.Market);
        assertEquals(TradingOrderTimeInForce.Day, manager.getTimeInForce(activity));
        awaitServerOrderType(activity, manager, TradingOrderType.Market);
    }

    @Test
    public void tradeNowUsersSeeTheirAccountsAndCanLinkOne() {
        // A trial user is needed because the accounts row only shows with the tier the trial
        // grants.
        MainActivity activity = signInTrialAndStart();
        PreferenceFragmentCompat root = openFromMore(activity);
        Preference accounts = find(root, R.string.key_tradenow_accounts);
        assertNotNull(accounts);
        LinearLayout list = row(root, accounts).findViewById(R.id.brokerageListLayout);
        // The brokerage list fills after a load, so its children are polled.
        await("link button", () -> list.getChildCount() > 0);
        // The link button is taken as the list's last child, after any account rows.
        Button link = (Button) list.getChildAt(list.getChildCount() - 1);
        assertEquals(activity.getString(R.string.link_brokerage_account), link.getText().toString());
        link.performClick();
        idle();
        assertEquals(R.id.nav_tradenow_unlinked_brokerages, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void freeUsersSeeNoTradeNowSection() {
        MainActivity activity = signInAndStart();
        // find returns null when no preference has the key, so a null here means the settings root
        // holds no TradeNow section.
        assertNull(find(openFromMore(activity), R.string.key_tradenow));
    }

    /** Reads the order type back from the server through the app's own load until it is the expected one. */
    private static void awaitServerOrderType(MainActivity activity, TradeNowOrderPreferenceManager manager, TradingOrderType expected) {
        AtomicReference<TradingOrderType> read = new AtomicReference<>();
        // The outer await repeats the whole load until the server returns the expected type, since
        // the save from the tap may land after an earlier read.
        await("order type " + expected + " on the server", () -> {
            // One load at a time: a new load cancels the one still running.
            AtomicBoolean done = new AtomicBoolean();
            // The manager's own server load writes the server values into local preferences before
            // its success callback reads the order type back.
            manager.setLocalTradeNowOrderTicketPreferencesFromServer(activity, ok -> {
                read.set(manager.getOrderType(activity));
                done.set(true);
            }, error -> done.set(true));
            await("order defaults", done::get);
            return read.get() == expected;
        });
    }
}
