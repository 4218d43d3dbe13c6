/*
 * Robolectric tests of TradeNow reached from My Stocks and from the stock options menu, run
 * against the server's simulated brokerages. Most tests first prepare the server: they sign in
 * with or without TradeNow access, link the DEMO or SAMPLE brokerage, accept agreements or place
 * orders. They then start MainActivity from the intent that signIn returns. Each test waits on the
 * screen that the TradeNow landing picks for that account state, or on the screen a click leads
 * to. Server-side order, holding and cash values are then compared with what the screens show.
 */
package com.fenmeza.mango.tradenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.stockdetail.StockDetailFragment;
import com.fenmeza.mango.ui.tradenow.accountdetail.TradeNowAccountDetailFragment;
import com.fenmeza.mango.ui.tradenow.landing.TradeNowAcceptAgreementFragment;
import com.fenmeza.mango.ui.tradenow.landing.TradeNowFragment;
import com.fenmeza.mango.ui.tradenow.landing.TradeNowNoAccessFragment;
import com.fenmeza.mango.ui.tradenow.landing.TradeNowRegisterBrokerageFragment;
import com.fenmeza.mango.ui.tradenow.landing.TradeNowSelectAccountFragment;
import com.fenmeza.mango.ui.tradenow.landing.TradeNowUnlinkedBrokerageFragment;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderBrowserFragment;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderFilterType;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderFragment;
import com.fenmeza.mango.ui.video.VideoActivity;
import com.fenmeza.mango.ui.widgets.FlexieDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.ui.widgets.filterview.FilterView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.math.BigDecimal;
import java.util.List;

/** TradeNow from My Stocks and the stock options menu, against the server's simulated brokerages. */
public class TradeNowJobsTest extends TradeNowTestBase {

    @Test
    public void landingFollowsTheAccountsState() {
        // The landing is shown while nothing is linked, and DEMO is linked only afterwards, so the
        // later return must reload the account summary to show the order browser.
        Intent main = signIn(true);
        MainActivity a = start(main);
        TradeNowFragment t = tradeNowTab(a);
        shown(t, TradeNowUnlinkedBrokerageFragment.class);
        link(DEMO);
        // Another tab, then TradeNow again: the landing reloads the summary.
        ((com.google.android.material.tabs.TabLayout) current(a).requireView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Waiting until the TradeNow fragment is paused makes the next selection of its tab a real
        // return, not a no-op.
        waitFor("TradeNow paused", () -> !t.isResumed());
        TradeNowOrderBrowserFragment browser = shown(tradeNowTab(a), TradeNowOrderBrowserFragment.class);
        assertEquals("Individual", text(row(browser.requireView().findViewById(R.id.accountHeader), 1, 0), R.id.tvAccountName));
    }

    @Test
    public void withoutAccessTheBrokeragesAndTheLearnMoreVideo() {
        MainActivity a = start(signIn(false));
        TradeNowNoAccessFragment f = shown(tradeNowTab(a), TradeNowNoAccessFragment.class);
        View rows = f.requireView().findViewById(R.id.llBrokerages);
        // Without access, the no-access screen lists two brokerages.
        assertEquals(2, children(rows));
        // Each brokerage's logo loads, in a colour of its own.
        waitFor("the logos", () -> logo(rows, 0) != 0 && logo(rows, 1) != 0 && logo(rows, 0) != logo(rows, 1));
        f.requireView().findViewById(R.id.btnLearnMore).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(TradeNowDataManager.getLearnMoreUrl(), video.getStringExtra("URL"));
    }

    @Test
    public void linkABrokerageOnItsRegistrationPage() {
        MainActivity a = start(signIn(true));
        // The registration address is read from the summary before the UI opens, so the web view's
        // loaded address can be compared with it.
        String registration = summary().getUnlinkedBrokerages().get(0).getRegistrationUrl();
        TradeNowUnlinkedBrokerageFragment f = shown(tradeNowTab(a), TradeNowUnlinkedBrokerageFragment.class);
        View list = f.requireView().findViewById(R.id.brokerageListLayout);
        assertEquals(2, children(list));
        ((android.view.ViewGroup) list).getChildAt(0).performClick();
        TradeNowRegisterBrokerageFragment page = screen(a, TradeNowRegisterBrokerageFragment.class);
        WebView web = page.requireView().findViewById(R.id.wvWeb);
        assertEquals(registration, ((ShadowWebView) shadowOf(web)).getLastLoadedUrl());

        // A post to the registration address completes the link on the server before the user
        // backs out of the page.
        post(registration);
        a.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Backing out raises a note dialog, and its positive button is pressed before the landing
        // re-decides its screen.
        awaitAlert("the note").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TradeNowOrderBrowserFragment browser = shown(tradeNowTab(a), TradeNowOrderBrowserFragment.class);
        assertEquals("Individual", text(row(browser.requireView().findViewById(R.id.accountHeader), 1, 0), R.id.tvAccountName));
    }

    @Test
    public void acceptTheBrokerageAgreement() {
        Intent main = signIn(true);
        link(SAMPLE);
        String agreement = account(SAMPLE).getAgreementUrl().toString();
        MainActivity a = start(main);
        TradeNowAcceptAgreementFragment f = shown(tradeNowTab(a), TradeNowAcceptAgreementFragment.class);
        WebView web = f.requireView().findViewById(R.id.wvWeb);
        ShadowWebView shadow = (ShadowWebView) shadowOf(web);
        assertEquals(agreement, shadow.getLastLoadedUrl());

        // The page's Accept button: the brokerage records it and its answer page loads.
        String accepted = agreement.replace("/agreement?", "/UpdateAgreement?");
        post(accepted);
        // The shadow WebView loads no pages, so the fragment's client is told by hand that the
        // answer page finished, which is what moves the flow on.
        shadow.getWebViewClient().onPageFinished(web, accepted);
        idle();
        assertTrue(!account(SAMPLE).isAgreementNeedsToBeSigned());
        shown(tradeNowTab(a), TradeNowOrderBrowserFragment.class);
    }

    @Test
    public void fromAStocksTradeNowItemTheAcceptedAgreementGoesOnToTheTicket() {
        Intent main = signIn(true);
        link(SAMPLE);
        MainActivity a = start(main);
        // The detail is opened with a hand-built symbol, and the menu click goes through the
        // activity shadow, as a toolbar tap would.
        nav(a).navigate(MainNavigationDirections.actionNavStockDetail(new SymbolInfo("ACMX", "Acme Robotics Corp", "100", "NASDAQ"), null, false));
        screen(a, StockDetailFragment.class);
        shadowOf(a).clickMenuItem(R.id.option_tradenow);
        // SAMPLE still needs its agreement, so Trade Now first shows the agreement screen, and
        // accepting it continues to the ticket for the Joint account.
        WebView web = screen(a, TradeNowAcceptAgreementFragment.class).requireView().findViewById(R.id.wvWeb);
        String accepted = account(SAMPLE).getAgreementUrl().toString().replace("/agreement?", "/UpdateAgreement?");
        post(accepted);
        ((ShadowWebView) shadowOf(web)).getWebViewClient().onPageFinished(web, accepted);
        TradeNowOrderFragment ticket = screen(a, TradeNowOrderFragment.class);
        assertEquals("Joint", text(ticket.requireView().findViewById(R.id.accountHeader), R.id.tvAccountName));
    }

    @Test
    public void selectTheActiveAccount() {
        Intent main = signIn(true);
        link(DEMO);
        link(SAMPLE);
        acceptAgreement(SAMPLE);
        MainActivity a = start(main);
        openTicketFromStock(a);
        // With two brokerages linked, the ticket flow first asks for an account, and the last row
        // is SAMPLE's Joint account.
        TradeNowSelectAccountFragment select = screen(a, TradeNowSelectAccountFragment.class);
        View accounts = select.requireView().findViewById(R.id.accountDisplayLayout);
        View joint = ((android.view.ViewGroup) accounts).getChildAt(children(accounts) - 1);
        assertEquals("Joint", text(joint, R.id.tvAccountName));
        joint.performClick();
        TradeNowOrderFragment ticket = screen(a, TradeNowOrderFragment.class);
        assertEquals(SAMPLE, TradeNowDataManager.getInstance().getSelectedAccount().getBrokerage().getName());
        assertEquals("Joint", text(ticket.requireView().findViewById(R.id.accountHeader), R.id.tvAccountName));
    }

    @Test
    public void browseEditAndCancelTheOpenOrder() {
        Intent main = signIn(true);
        link(DEMO);
        TradingAccount account = account(DEMO);
        // The limit order is placed before the activity starts, so the browser's first listing
        // already holds it.
        place(account, limitBuy(10, "100.00"));
        MainActivity a = start(main);
        TradeNowOrderBrowserFragment browser = shown(tradeNowTab(a), TradeNowOrderBrowserFragment.class);
        RecyclerView orders = browser.requireView().findViewById(R.id.rcvOrderBrowser);
        View row = row(orders, 1, 0);
        assertEquals("Pending", text(row, R.id.tvOrderStatusDisplay));
        assertEquals("100.00", text(row, R.id.tvPriceDisplay));

        row.findViewById(R.id.optionEditOrder).performClick();
        TradeNowOrderFragment ticket = screen(a, TradeNowOrderFragment.class);
        ((EditText) ticket.requireView().findViewById(R.id.inputLimitPrice).findViewById(R.id.etNumberInput)).setText("101.50");
        ticket.requireView().findViewById(R.id.orderBtn).performClick();
        screen(a, com.fenmeza.mango.ui.mystocks.MyStocksFragment.class);
        // compareTo ignores scale, so a stored 101.5 equals the typed 101.50.
        assertEquals(0, orders(account).get(0).getLimitPrice().compareTo(new BigDecimal("101.50")));

        // The order browser is fetched again after the edit, and the test waits until its first
        // row shows the new price.
        RecyclerView list = shown(tradeNowTab(a), TradeNowOrderBrowserFragment.class).requireView().findViewById(R.id.rcvOrderBrowser);
        waitFor("the new price", () -> text(row(list, 1, 0), R.id.tvPriceDisplay).equals("101.50"));
        row(list, 1, 0).findViewById(R.id.optionCancelOrder).performClick();
        idle();
        // The cancel confirmation is a FlexieDialog found by its tag, and its positive button
        // sends the cancellation.
        FlexieDialog dialog = (FlexieDialog) a.getSupportFragmentManager().findFragmentByTag("Cancel Dialog");
        dialog.getDialog().findViewById(R.id.btnFlexiePositive).performClick();
        // The row reads "Canceled" while the status enum is Cancelled; each spelling is checked
        // where it appears.
        waitFor("the row cancelled", () -> text(row(list, 1, 0), R.id.tvOrderStatusDisplay).equals("Canceled"));
        assertEquals(TradingOrderStatus.Cancelled, orders(account).get(0).getStatus());
    }

    @Test
    public void aFailedOrderListingEndsTheSpinner() {
        Intent main = signIn(true);
        link(DEMO);
        TradingAccount account = account(DEMO);
        MainActivity a = start(main);
        TradeNowOrderBrowserFragment browser = shown(tradeNowTab(a), TradeNowOrderBrowserFragment.class);
        // The account unlinked elsewhere: the next listing is refused.
        call(done -> new TradingManager(new Object()).unlinkBrokerageAccount(account, e -> done.onSuccess(null)));
        ((FilterView) browser.requireView().findViewById(R.id.fvOrderBrowser)).setFilter(TradeNowOrderFilterType.PENDING, true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VVProgressDialog);
        // The progress dialog must appear for the listing and must be dismissed once the listing
        // fails.
        waitFor("the spinner gone", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyTenAtMarketPreviewThenConfirm() {
        Intent main = signIn(true);
        link(DEMO);
        MainActivity a = start(main);
        TradeNowOrderFragment ticket = openTicketFromStock(a);
        View v = ticket.requireView();
        ((RadioButton) v.findViewById(R.id.rbActionOptionBuy)).performClick();
        ((RadioButton) v.findViewById(R.id.rbOrderTypeOptionMarket)).performClick();
        ((EditText) v.findViewById(R.id.inputQuantity).findViewById(R.id.etNumberInput)).setText("1000");
        // The test waits for a quote before the first preview, so the order is priced.
        waitFor("a quote", () -> !text(v, R.id.tvLastPrice).equals("-"));
        v.findViewById(R.id.orderBtn).performClick();
        // A refused preview, then a good one on the same ticket.
        waitFor("the refusal", () -> v.findViewById(R.id.messageView).getVisibility() == View.VISIBLE && v.findViewById(R.id.orderBtn).isEnabled());
        assertEquals("Insufficient buying power for this order.", text(v.findViewById(R.id.messageView), R.id.tvMessageText));
        ((EditText) v.findViewById(R.id.inputQuantity).findViewById(R.id.etNumberInput)).setText("10");
        v.findViewById(R.id.orderBtn).performClick();
        // A good preview turns the order button into Place Order and shows the commission.
        waitFor("the preview", () -> text(v, R.id.orderBtn).equals(a.getString(R.string.place_order)));
        assertEquals("$4.95", text(v, R.id.tvEstCommission));

        v.findViewById(R.id.orderBtn).performClick();
        screen(a, StockDetailFragment.class);
        TradingAccount account = account(DEMO);
        TradingOrder filled = orders(account).get(0);
        assertEquals(TradingOrderStatus.Filled, filled.getStatus());
        List<TradingHolding> held = holdings(account);
        assertEquals("ACMX", held.get(0).getBrokerageTradingSymbol());
        assertEquals(0, held.get(0).getQuantity().compareTo(BigDecimal.TEN));
        // Cash must drop by the execution price times ten plus the 4.95 commission; at 120.00 a
        // share, the spend is 1204.95 and the cash 98795.05.
        BigDecimal spent = filled.getExecutionPrice().multiply(BigDecimal.TEN).add(new BigDecimal("4.95"));
        assertEquals(0, account.getCash().compareTo(new BigDecimal("100000").subtract(spent)));

        // A limit order below the market stays open.
        place(account, limitBuy(5, "50.00"));
        assertEquals(TradingOrderStatus.New, orders(account).get(0).getStatus());
    }

    @Test
    public void theAccountsHoldings() {
        Intent main = signIn(true);
        link(DEMO);
        TradingAccount account = account(DEMO);
        // The market buy of ten is placed on the server before the activity starts, so the account
        // detail lists a holding of ten.
        place(account, new TradingPendingOrder(TradingOrderSide.BuyLong, "ACMX", "100", BigDecimal.TEN, null, null, null));
        MainActivity a = start(main);
        TradeNowOrderBrowserFragment browser = shown(tradeNowTab(a), TradeNowOrderBrowserFragment.class);
        row(browser.requireView().findViewById(R.id.accountHeader), 1, 0).performClick();
        TradeNowAccountDetailFragment detail = screen(a, TradeNowAccountDetailFragment.class);
        View holding = row(detail.requireView().findViewById(R.id.rcvHoldings), 1, 0);
        assertEquals("ACMX", text(holding, R.id.tvStockSymbol));
        assertEquals("10", text(holding, R.id.tvQuantityDisplay));
        assertEquals("Acme Robotics Corp", text(holding, R.id.tvCompanyName));
    }

    @Test
    public void aRecommendationForALinkedAccountOpensItsTicket() {
        Intent main = signIn(true);
        link(DEMO);
        TradingAccount account = account(DEMO);
        MainActivity a = start(main);
        // A recommendation is preset on the data manager: security id, brokerage, account,
        // quantity and side. Navigating to TradeNow then skips the landing and opens a ticket that
        // takes the quantity and resolves the symbol from the id.
        TradeNowDataManager m = TradeNowDataManager.getInstance();
        m.setSecurityId("100");
        m.setBrokerageId(account.getBrokerage().getBrokerageId());
        m.setRecommendedAccountId(account.getAccountId());
        m.setQuantity(BigDecimal.valueOf(7));
        m.setOrderSide(TradingOrderSide.BuyLong);
        nav(a).navigate(MainNavigationDirections.actionNavTradenow());
        TradeNowOrderFragment ticket = screen(a, TradeNowOrderFragment.class);
        View v = ticket.requireView();
        assertEquals("7", ((EditText) v.findViewById(R.id.inputQuantity).findViewById(R.id.etNumberInput)).getText().toString());
        assertEquals("ACMX", TradeNowDataManager.getInstance().getFocusedSymbol().getSymbol());
    }

    /** The colour at the middle of row i's logo, 0 while it has none. */
    static int logo(View rows, int i) {
        // Reads the drawable of row i's brokerage logo.
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) ((android.view.ViewGroup) rows).getChildAt(i).findViewById(R.id.ivBrokerage)).getDrawable();
        // Anything that is not a bitmap counts as no logo yet and reads as 0.
        if (!(d instanceof android.graphics.drawable.BitmapDrawable)) return 0;
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
        // The centre pixel comes back as an ARGB int, so a loaded logo whose centre is transparent
        // black would also read as 0.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
