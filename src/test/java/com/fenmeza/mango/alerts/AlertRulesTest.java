/*
 * Checks the rules the alert screens rest on, without driving the UI. AlertConverter is fed notice
 * and trigger responses that Gson parses from built JSON. After a trial sign-in, two crossed
 * triggers provide notices for the unread count in AlertsViewModel and the text filter in
 * RecentAlertsViewModel. notice and trigger fix every other field, so each case differs only in
 * type, context or direction.
 */
package com.fenmeza.mango.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;

import com.fenmeza.mango.models.AlertNotice;
import com.fenmeza.mango.models.AlertNoticePortfolioAutomationContext;
import com.fenmeza.mango.models.AlertNoticeRoboTraderRecommendationContext;
import com.fenmeza.mango.models.AlertNoticeStockCrossContext;
import com.fenmeza.mango.models.AlertStockCrossTriggerDirection;
import com.fenmeza.mango.models.AlertTrigger;
import com.fenmeza.mango.models.AlertTriggerStockCrossSettings;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.repositories.AlertsRepository;
import com.fenmeza.mango.services.converters.AlertConverter;
import com.fenmeza.mango.services.models.response.AlertNoticeResponse;
import com.fenmeza.mango.services.models.response.AlertTriggerResponse;
import com.fenmeza.mango.ui.alerts.RecentAlertsViewModel;
import com.fenmeza.mango.viewmodels.AlertsViewModel;
import com.google.gson.Gson;

import org.junit.Test;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the alert jobs rest on: the converter's notice contexts and trigger directions, the unread count, the recent alerts filter. */
public class AlertRulesTest extends AlertsTestBase {
    /**
     * A plain Gson with no adapters registered.
     */
    private static final Gson GSON = new Gson();

    private static String notice(String id, String type, String context) {
        // Every field but id, type and context is fixed, so whether a notice is kept depends only
        // on those.
        return "{\"NoticeId\":\"" + id + "\",\"NoticeType\":\"" + type + "\",\"Region\":\"US\",\"Title\":\"t\",\"IsRead\":false,"
                + "\"CreatedDate\":\"2024-01-05T15:31:00\",\"MarketTime\":{\"MarketTime\":\"2024-01-05T10:31:00\",\"IsMarketClose\":false},"
                + "\"NoticeContext\":" + context + "}";
    }

    private static String trigger(String id, String type, String direction) {
        // Each trigger is for stock 100 at price 190.5 and differs only in id, type and direction.
        return "{\"TriggerId\":\"" + id + "\",\"TriggerType\":\"" + type + "\",\"Title\":\"t\",\"TriggerSettings\":{\"StockCrossDirection\":\""
                + direction + "\",\"StockId\":\"100\",\"Symbol\":\"ACMX\",\"StockPrice\":190.5,\"UseExtendedHours\":false}}";
    }

    private static List<String> ids(List<AlertNotice> notices) {
        List<String> out = new ArrayList<>();
        for (AlertNotice n : notices) out.add(n.getNoticeId());
        return out;
    }

    @Test
    public void noticeContextsFollowTheNoticeType() {
        // %s takes the order side, so N2 and N3 differ only in that value.
        String recommendation = "{\"BrokerageId\":\"3\",\"AccountId\":\"A9\",\"SecurityId\":\"100\",\"Symbol\":\"ACMX\",\"OrderSide\":\"%s\",\"Quantity\":\"5\",\"RecommendationKey\":\"R1\"}";
        List<AlertNotice> notices = AlertConverter.INSTANCE.convertAlertNotices(GSON.fromJson("["
                + notice("N1", "CustomStock", "{\"StockId\":\"100\",\"Symbol\":\"ACMX\"}") + ","
                + notice("N2", "RoboTraderRecommendation", String.format(recommendation, "BuyLong")) + ","
                + notice("N3", "RoboTraderRecommendation", String.format(recommendation, "Sideways")) + ","
                + notice("N4", "PortfolioAutomation", "{\"PortfolioId\":\"P7\"}") + ","
                + notice("N5", "System", "{\"StockId\":\"100\"}") + ","
                + notice("N6", "Gossip", "null") + ","
                + "{\"NoticeId\":\"N7\",\"NoticeType\":\"CustomStock\"}]", AlertNoticeResponse[].class));

        // An unknown type or a missing region drops the notice; an unreadable context drops only the context.
        assertEquals(Arrays.asList("N1", "N2", "N3", "N4", "N5"), ids(notices));
        // The stock-cross context is compared by value with one built from the same stock id and
        // symbol.
        assertEquals(new AlertNoticeStockCrossContext("100", "ACMX"), notices.get(0).getNoticeContext());
        AlertNoticeRoboTraderRecommendationContext r = (AlertNoticeRoboTraderRecommendationContext) notices.get(1).getNoticeContext();
        assertEquals(TradingOrderSide.BuyLong, r.getOrderSide());
        // The quantity arrives as the string "5" and is read as the BigDecimal 5.
        assertEquals(new BigDecimal("5"), r.getQuantity());
        assertEquals("R1", r.getRecommendationKey());
        // N3's unknown order side leaves it without a context, though the notice itself is kept.
        assertNull(notices.get(2).getNoticeContext());
        assertEquals("P7", ((AlertNoticePortfolioAutomationContext) notices.get(3).getNoticeContext()).getPortfolioId());
        // A System notice gets no context even though its JSON carried a stock id.
        assertNull(notices.get(4).getNoticeContext());
    }

    @Test
    public void triggerDirectionsAndTypes() {
        List<AlertTrigger> triggers = AlertConverter.INSTANCE.convertAlertTriggers(GSON.fromJson("["
                + trigger("T1", "StockCross", "Above") + "," + trigger("T2", "StockCross", "Below") + ","
                + trigger("T3", "StockCross", "Sideways") + "," + trigger("T4", "ProfitLockerPro", "Above") + ","
                + trigger("T5", "Mystery", "Above") + "]", AlertTriggerResponse[].class));

        // Five responses give four triggers; only T5, whose type is unknown, is dropped.
        assertEquals(4, triggers.size());
        AlertTriggerStockCrossSettings above = (AlertTriggerStockCrossSettings) triggers.get(0).getTriggerSettings();
        assertEquals(AlertStockCrossTriggerDirection.Above, above.getStockCrossDirection());
        // compareTo is used because the parsed price's scale need not match that of "190.5".
        assertEquals(0, new BigDecimal("190.5").compareTo(above.getStockPrice()));
        assertEquals(AlertStockCrossTriggerDirection.Below, ((AlertTriggerStockCrossSettings) triggers.get(1).getTriggerSettings()).getStockCrossDirection());
        // An unknown direction keeps the trigger without settings; only StockCross triggers carry settings.
        assertNull(triggers.get(2).getTriggerSettings());
        // T4 is kept as the fourth trigger even though its type is not StockCross.
        assertEquals("T4", triggers.get(3).getTriggerId());
        assertNull(triggers.get(3).getTriggerSettings());
    }

    @Test
    public void unreadCountAndTextFilterFollowTheServersNotices() {
        signInTrialUser();
        AlertsRepository repo = AlertsRepository.INSTANCE;
        repo.refreshData();
        awaitAlertsLoaded();
        LiveData<List<AlertTrigger>> triggers = repo.getAllTriggers();
        // Both prices sit one from the current price, so the moves of 2.5 below cross both, one
        // upward and one downward.
        repo.createStockCrossTrigger(AlertStockCrossTriggerDirection.Above, "100", BigDecimal.valueOf(price("100") + 1).setScale(2, RoundingMode.HALF_UP), false);
        repo.createStockCrossTrigger(AlertStockCrossTriggerDirection.Below, "101", BigDecimal.valueOf(price("101") - 1).setScale(2, RoundingMode.HALF_UP), false);
        // Both triggers must be listed before any price moves.
        waitFor(() -> triggers.getValue().size() == 2);
        moveAndTick("100", 2.5);
        moveAndTick("101", -2.5);
        repo.cancelAllRequests();
        repo.refreshData();
        // Each crossed trigger yields one notice, and both start unread.
        waitFor(() -> value(repo.getAllNotices()).size() == 2);

        AlertsViewModel alerts = new AlertsViewModel();
        assertEquals(2, (int) value(alerts.getAllUnreadNoticesCount()));
        // Marking one notice read lowers the unread count to 1.
        repo.markNoticeAsRead(repo.getAllNotices().getValue().get(0));
        waitFor(() -> value(alerts.getAllUnreadNoticesCount()) == 1);

        RecentAlertsViewModel recent = new RecentAlertsViewModel();
        value(recent.getRecentNotices());
        // The filter ignores case, so "acmx" matches only the ACMX notice.
        recent.setCurrentFilterText("acmx");
        assertEquals(1, value(recent.getRecentNotices()).size());
        // A phrase found in both notices' text keeps both.
        recent.setCurrentFilterText("last price");
        assertEquals(2, value(recent.getRecentNotices()).size());
        recent.setCurrentFilterText("zzz");
        assertEquals(0, value(recent.getRecentNotices()).size());
        // An empty filter shows every notice again.
        recent.setCurrentFilterText("");
        assertEquals(2, value(recent.getRecentNotices()).size());
    }
}
