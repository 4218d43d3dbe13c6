/*
 * Drives the TradeNow order ticket and the order browser through their views to check the rules
 * the app enforces. The ticket tests use ticket(), which signs in a new user with a trial, links
 * the DEMO brokerage and opens the ticket for ACMX from its stock page. The browser tests place
 * orders through the app's own trading calls before MainActivity starts, so the browser finds them
 * on its first load. Values are typed into the etNumberInput inside each input widget, and errors
 * are read from that widget's tvInputError. Results that the brokerage returns asynchronously are
 * polled with waitFor until they appear.
 */
package com.fenmeza.mango.tradenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.settings.SettingsPreferenceFragment;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderBrowserFragment;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderFragment;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealLayout;
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

/** The order ticket's checks and preview figures, order states in the browser, and the price defaults. */
public class TradeNowRulesTest extends TradeNowTestBase {

    /**
     * Sets the text of the number field nested inside the input widget with the given id. Every
     * ticket input uses the same etNumberInput child id, so the outer id decides which field is
     * set.
     */
    private static void type(View ticket, int input, String value) {
        ((EditText) ticket.findViewById(input).findViewById(R.id.etNumberInput)).setText(value);
    }

    /**
     * True when the error label of that input widget is visible. Each widget carries its own
     * tvInputError, so errors are checked field by field.
     */
    private static boolean error(View ticket, int input) {
        return ticket.findViewById(input).findViewById(R.id.tvInputError).getVisibility() == View.VISIBLE;
    }

    /**
     * The order of these steps matters: the user must exist and the brokerage must be linked
     * before MainActivity starts. start returns the running activity, and openTicketFromStock then
     * navigates inside it.
     */
    private TradeNowOrderFragment ticket() {
        Intent main = signIn(true);
        link(DEMO);
        return openTicketFromStock(start(main));
    }

    @Test
    public void ticketChecksQuantityAndPricesBeforeAPreview() {
        View v = ticket().requireView();
        ((RadioButton) v.findViewById(R.id.rbOrderTypeOptionLimit)).performClick();
        // Limit is chosen and its price cleared so that, once the quantity is valid, the limit
        // price is the only field still failing. The first click checks an empty quantity, which
        // is rejected.
        type(v, R.id.inputLimitPrice, "");
        v.findViewById(R.id.orderBtn).performClick();
        assertEquals(true, error(v, R.id.inputQuantity));
        // A fractional quantity fails the same check as an empty one.
        type(v, R.id.inputQuantity, "2.5");
        v.findViewById(R.id.orderBtn).performClick();
        assertEquals(true, error(v, R.id.inputQuantity));
        type(v, R.id.inputQuantity, "3");
        // With 3 whole shares only the empty limit price fails, and the button still reads
        // preview, so no preview was requested.
        v.findViewById(R.id.orderBtn).performClick();
        assertEquals(false, error(v, R.id.inputQuantity));
        assertEquals(true, error(v, R.id.inputLimitPrice));
        assertEquals(v.getContext().getString(R.string.preview_order), text(v, R.id.orderBtn));

        // Zero whole shares pass the ticket's own check; the brokerage's preview refuses them.
        ((RadioButton) v.findViewById(R.id.rbOrderTypeOptionMarket)).performClick();
        type(v, R.id.inputQuantity, "0");
        v.findViewById(R.id.orderBtn).performClick();
        // The wait needs both the message and the button enabled again, so the assertions run only
        // after the failed preview request has finished.
        waitFor("the brokerage's message", () -> v.findViewById(R.id.messageView).getVisibility() == View.VISIBLE
                && v.findViewById(R.id.orderBtn).isEnabled());
        assertEquals("Enter a quantity of at least one whole share.", text(v, R.id.tvMessageText));
        assertEquals(v.getContext().getString(R.string.preview_order), text(v, R.id.orderBtn));
    }

    @Test
    public void aLoneDecimalPointIsAnInvalidPrice() {
        View v = ticket().requireView();
        ((RadioButton) v.findViewById(R.id.rbOrderTypeOptionLimit)).performClick();
        type(v, R.id.inputQuantity, "3");
        // A lone point is rejected by the ticket itself: the error shows and the button stays on
        // preview.
        type(v, R.id.inputLimitPrice, ".");
        v.findViewById(R.id.orderBtn).performClick();
        assertEquals(true, error(v, R.id.inputLimitPrice));
        assertEquals(v.getContext().getString(R.string.preview_order), text(v, R.id.orderBtn));
    }

    @Test
    public void previewShowsTheOrderWithCommissionAndCost() {
        View v = ticket().requireView();
        ((RadioButton) v.findViewById(R.id.rbOrderTypeOptionLimit)).performClick();
        type(v, R.id.inputQuantity, "10");
        type(v, R.id.inputLimitPrice, "100");
        v.findViewById(R.id.orderBtn).performClick();
        // The button switching to place order marks the preview as returned.
        waitFor("the preview", () -> text(v, R.id.orderBtn).equals(v.getContext().getString(R.string.place_order)));
        // Worked figures: 10 shares at a limit of 100 cost $1,000.00, and adding the $4.95
        // commission gives the $1,004.95 estimate.
        assertEquals("$4.95", text(v, R.id.tvEstCommission));
        assertEquals("$1,004.95", text(v, R.id.tvEstPrice));
        // The limit is shown with two decimals although 100 was typed. The stop row is hidden for
        // a plain limit order.
        assertEquals("100.00", text(v.findViewById(R.id.pvOrderLimit), R.id.tvPropertyValue));
        assertEquals(View.GONE, v.findViewById(R.id.pvOrderStop).getVisibility());
    }

    @Test
    public void browserShowsEachOrdersStateAndLocksFinishedOnes() {
        Intent main = signIn(true);
        link(DEMO);
        TradingAccount account = account(DEMO);
        // A market buy of one share, which the test expects to fill, followed later by a pending
        // limit buy of two shares at 20.00.
        place(account, new TradingPendingOrder(TradingOrderSide.BuyLong, "ACMX", "100", BigDecimal.ONE, null, null, null));
        place(account, limitBuy(2, "20.00"));
        MainActivity a = start(main);
        TradeNowOrderBrowserFragment browser = shown(tradeNowTab(a), TradeNowOrderBrowserFragment.class);
        RecyclerView list = browser.requireView().findViewById(R.id.rcvOrderBrowser);
        // The test expects the limit order, placed second, at row 0 and the filled market order at
        // row 1. Both reads wait until the list has exactly two rows.
        View open = row(list, 2, 0), filled = row(list, 2, 1);
        assertEquals("Pending", text(open, R.id.tvOrderStatusDisplay));
        assertEquals(a.getString(R.string.limit_price), text(open, R.id.tvPriceType));
        // Open rows hide the filled quantity and can be swiped. Filled rows show the execution
        // price label, the one filled share, a locked swipe and no chevron.
        assertEquals(View.GONE, open.findViewById(R.id.tvQuantityFilled).getVisibility());
        assertEquals(false, ((SwipeRevealLayout) open.findViewById(R.id.swipe_layout)).isDragLocked());
        assertEquals("Filled", text(filled, R.id.tvOrderStatusDisplay));
        assertEquals(a.getString(R.string.exec_price), text(filled, R.id.tvPriceType));
        assertEquals("1", text(filled, R.id.tvQuantityFilledDisplay));
        assertEquals(true, ((SwipeRevealLayout) filled.findViewById(R.id.swipe_layout)).isDragLocked());
        assertEquals(View.GONE, filled.findViewById(R.id.imageChevron).getVisibility());
    }

    @Test
    public void browserFollowsTheBrokeragesOrderUpdates() {
        Intent main = signIn(true);
        link(DEMO);
        TradingAccount account = account(DEMO);
        place(account, limitBuy(2, "20.00"));
        MainActivity a = start(main);
        RecyclerView list = shown(tradeNowTab(a), TradeNowOrderBrowserFragment.class).requireView().findViewById(R.id.rcvOrderBrowser);
        assertEquals("Pending", text(row(list, 1, 0), R.id.tvOrderStatusDisplay));
        // The limit raised above the market elsewhere: the brokerage fills it and tells the app.
        TradingOrder order = orders(account).get(0);
        order.setLimitPrice(new BigDecimal("1000"));
        // The change goes through the app's own modifyOrder call while the browser stays on
        // screen, so the only way the row can change is an update pushed to the app.
        call(done -> new TradingManager(new Object()).modifyOrder(account.getBrokerage().getBrokerageId(),
                account.getAccountId(), order, ok -> done.onSuccess(null), e -> fail(e.getErrorMessage())));
        // The row is looked up again on every poll rather than kept, so the check reads whatever
        // view currently shows position 0.
        waitFor("the fill shown", () -> text(row(list, 1, 0), R.id.tvOrderStatusDisplay).equals("Filled"));
    }

    @Test
    public void holdingsOfAnAccountNotSelectedCarryItsBrokeragesSecurities() {
        signIn(true);
        link(DEMO);
        link(SAMPLE);
        TradingAccount sample = account(SAMPLE);
        place(sample, new TradingPendingOrder(TradingOrderSide.BuyLong, "ACMX", "100", BigDecimal.ONE, null, null, null));
        // DEMO is made the selected account. The holdings call for SAMPLE must therefore take the
        // brokerage from the account it is given, not from the selection.
        TradeNowDataManager.getInstance().setSelectedAccount(account(DEMO));
        List<TradingHolding> held = call(done -> new TradingManager(new Object()).getAccountHoldings(sample, done, e -> fail(e.getErrorMessage())));
        // The first holding's security carries SAMPLE's brokerage id, not DEMO's.
        assertEquals(sample.getBrokerage().getBrokerageId(), held.get(0).getSecurity().getBrokerageId());
    }

    @Test
    public void limitPriceDefaultsToTheSettingFromTheLastPrice() {
        TradeNowOrderFragment ticket = ticket();
        MainActivity a = (MainActivity) ticket.requireActivity();
        shadowOf(a).clickMenuItem(R.id.action_settings);
        screen(a, SettingsPreferenceFragment.class);
        // Opening settings loads the order defaults. The wait ends once the stop/limit settings
        // are non-empty.
        waitFor("the order defaults", () -> !TradeNowOrderPreferenceManager.getInstance().getAllStopLimitSettings().isEmpty());
        // Back returns to the ticket, which is then fetched again as the current screen.
        a.getOnBackPressedDispatcher().onBackPressed();
        View v = screen(a, TradeNowOrderFragment.class).requireView();
        // The last price reads "-" until a quote arrives.
        waitFor("a quote", () -> !text(v, R.id.tvLastPrice).equals("-"));
        ((RadioButton) v.findViewById(R.id.rbActionOptionBuy)).performClick();
        ((RadioButton) v.findViewById(R.id.rbOrderTypeOptionLimit)).performClick();
        // Every character other than digits and the point is stripped, so a shown "$1,234.50"
        // parses as 1234.50.
        BigDecimal last = new BigDecimal(text(v, R.id.tvLastPrice).replaceAll("[^0-9.]", ""));
        BigDecimal limit = new BigDecimal(((EditText) v.findViewById(R.id.inputLimitPrice).findViewById(R.id.etNumberInput)).getText().toString().replaceAll("[^0-9.]", ""));
        // compareTo ignores scale, so 99.75 and 99.750 match. The test expects the buy limit to
        // default to 0.25 below the last price; for example, a last price of 100.00 gives 99.75.
        assertEquals(0, last.subtract(new BigDecimal("0.25")).compareTo(limit));
    }
}
