/*
 * Feeds real answers from the stub server through the app's converters and date helpers and checks
 * what comes out. Each test gets a bearer token for a new user from token, fetches a JSON body
 * with body, parses it with Gson into the response model and converts it. The criteria test checks
 * that packages and their parameters keep the server's order and nesting; the performance test
 * checks range labels, chart start values, date order, the date parser and the gain string format.
 */
package com.fenmeza.mango.screener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenmeza.mango.data.models.CriteriaResponse;
import com.fenmeza.mango.launch.TestServer;
import com.fenmeza.mango.models.PerformanceData;
import com.fenmeza.mango.models.ScreenPerformance;
import com.fenmeza.mango.services.converters.ScreenPerformanceConverter;
import com.fenmeza.mango.services.converters.SearchCriteriaConverter;
import com.fenmeza.mango.services.models.response.ScreenPerformanceResponse;
import com.fenmeza.mango.services.models.response.SearchCriteriaResponse;
import com.fenmeza.mango.utils.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import stubserver.Json;
import stubserver.State;
import stubserver.StubServer;

/** The rules the screener jobs rest on: the app's converters over the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class ScreenerRulesTest {
    /**
     * One HTTP client serves every request in the class.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private final StubServer server = TestServer.get();

    private String token(boolean trial) throws Exception {
        String email = "scr-" + UUID.randomUUID() + "@example.com";
        synchronized (server.lock) {
            State.User u = server.state().addUser(email, "Password1!", new JsonObject());
            // With trial set, the user gets a trial Tier2 US product that expires five days after
            // the server's current Eastern time.
            if (trial) u.products.add(Json.obj("RegionId", "US", "ProductTier", "Tier2", "IsTrial", true,
                    "Expiration", server.state().now(State.EASTERN).plusDays(5).format(State.DATE_TIME)));
        }
        // The issue endpoint takes the email and password as HTTP Basic credentials, UTF-8
        // encoded, and answers JSON whose access_token is then sent as a bearer token.
        String basic = Base64.getEncoder().encodeToString((email + ":Password1!").getBytes(StandardCharsets.UTF_8));
        HttpResponse<String> r = HTTP.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "/identity2/issue/simple"))
                .header("Authorization", "Basic " + basic).build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject().get("access_token").getAsString();
    }

    private HttpResponse<String> get(String token, String path) throws Exception {
        return HTTP.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).header("Authorization", "Bearer " + token).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private String body(String token, String path) throws Exception {
        HttpResponse<String> r = get(token, path);
        // The response body is the failure message, so a non-200 answer shows what the server
        // said.
        assertEquals(r.body(), 200, r.statusCode());
        return r.body();
    }

    @Test
    public void criteriaAndPackageConvertersKeepTheServersOrderAndNesting() throws Exception {
        SearchCriteriaResponse response = new Gson().fromJson(body(token(true), "/search/v1/searchSummary/S2/criteriaSummary"), SearchCriteriaResponse.class);
        CriteriaResponse criteria = SearchCriteriaConverter.convertSearchSummaryData(response);
        assertEquals("RV", criteria.getPrimarySortField());
        assertEquals("Descending", criteria.getPrimarySortDirection());
        // No parameters sit at the top level; the two packages come in server order, and each
        // keeps its own parameters.
        assertEquals(0, criteria.getParameters().size());
        assertEquals(Arrays.asList("Undervalued", "Safe"), Arrays.asList(criteria.getPackages().get(0).getName(), criteria.getPackages().get(1).getName()));
        assertEquals("RS", criteria.getPackages().get(1).getParameters().get(0).getField());
        assertEquals(">", criteria.getPackages().get(1).getParameters().get(0).getOperator());
        // Values stay strings formatted as the server sent them, such as 1.00.
        assertEquals("1.00", criteria.getPackages().get(1).getParameters().get(0).getValue());
    }

    @Test
    public void performanceDatesParseAndRangesRead() throws Exception {
        ScreenPerformanceResponse[] response = new Gson().fromJson(body(token(true), "/search/v1/performance/S1/default?useExtended=false"),
                ScreenPerformanceResponse[].class);
        List<ScreenPerformance> charts = ScreenPerformanceConverter.convertScreenPerformance(response);
        // Charts keep server order, so indexes 1 and 3 read as 3 Months and 1 Year.
        assertEquals("3 Months", charts.get(1).getRangeString());
        assertEquals("1 Year", charts.get(3).getRangeString());
        for (ScreenPerformance chart : charts) {
            List<PerformanceData> data = chart.getPerformanceData();
            // Every chart starts at a value of exactly 0.0.
            assertEquals(0.0, data.get(0).getValue(), 0);
            Date previous = null;
            for (PerformanceData d : data) {
                Date date = DateUtils.getPerformanceChartDate(d.getTradingDate());
                // Trading dates must be strictly increasing; two equal dates fail, as after is
                // false for equal times.
                assertTrue(previous == null || date.after(previous));
                previous = date;
            }
        }
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtils.getPerformanceChartDate("2024-01-05T00:00:00"));
        // A timestamp with a zero time of day parses to that year, month and day when read back
        // through a default Calendar.
        assertEquals(Arrays.asList(2024, Calendar.JANUARY, 5), Arrays.asList(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        // A string that does not fit the pattern gives null instead of throwing.
        assertNull(DateUtils.getPerformanceChartDate("Jan 5"));
        // The gain is a fraction shown as a percent with two decimals: 0.1234 becomes 12.34%.
        assertEquals("12.34%", new ScreenPerformance("Monthly", 1, Arrays.asList(new PerformanceData("", 0.1234))).getGainString());
    }
}
