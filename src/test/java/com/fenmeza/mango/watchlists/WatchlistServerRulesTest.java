package com.fenmeza.mango.watchlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmeza.mango.entry.EntryTestBase;
import com.fenmeza.mango.launch.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * The list rules the watchlist jobs rest on, as the server stand-in keeps them (LIST, LIST_SYMBOLS, QUOTE sourceId).
 * On the app's test base: its sandbox's server, and the app's singletons reset after it.
 */
public class WatchlistServerRulesTest extends EntryTestBase {
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private String token(boolean trial) throws Exception {
        String email = "wl-" + UUID.randomUUID() + "@example.com";
        synchronized (server.lock) {
            server.state().addUser(email, "Password1!", new JsonObject());
            if (trial) server.state().userByEmail(email).products.add(stubserver.Json.obj("RegionId", "US", "ProductTier", "Tier2",
                    "IsTrial", true, "Expiration", server.state().now(stubserver.State.EASTERN).plusDays(5).format(stubserver.State.DATE_TIME)));
        }
        String basic = Base64.getEncoder().encodeToString((email + ":Password1!").getBytes(StandardCharsets.UTF_8));
        HttpResponse<String> r = HTTP.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "/identity2/issue/simple?realm=x&tokenType=jwt"))
                .header("Authorization", "Basic " + basic).build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject().get("access_token").getAsString();
    }

    private static HttpResponse<String> call(String token, String method, String path, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(TestServer.get().baseUrl() + path)).header("Authorization", "Bearer " + token)
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonElement json(String token, String method, String path, String body) throws Exception {
        HttpResponse<String> r = call(token, method, path, body);
        assertEquals(r.body(), 200, r.statusCode());
        return JsonParser.parseString(r.body());
    }

    private static List<String> field(JsonArray a, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject().get(key).getAsString());
        return out;
    }

    /** A user's lists are their own: created, filled, renamed, emptied and deleted; others don't see them. */
    @Test
    public void userListsPerUser() throws Exception {
        String me = token(false), other = token(false);
        String id = json(me, "POST", "/marketdata/v3/list/", "{\"Region\":\"US\",\"Name\":\"Tech\",\"Description\":\"\",\"Tags\":[\"Mobile\"]}").getAsJsonObject().get("Id").getAsString();
        json(me, "POST", "/marketdata/v3/list/" + id + "/symbols", "{\"Symbols\":[\"ACMX\",\"BLRC\"]}");
        json(me, "PUT", "/marketdata/v3/list/" + id + "/", "{\"Region\":\"US\",\"Name\":\"Tech two\",\"Description\":\"\",\"GroupId\":null,\"Tags\":[\"User\"]}");
        JsonArray mine = json(me, "GET", "/marketdata/v3/list/?region=US&tags=User", null).getAsJsonArray();
        assertEquals(List.of("Tech two"), field(mine, "Name"));
        assertEquals(2, mine.get(0).getAsJsonObject().get("NumSymbols").getAsInt());
        assertEquals(0, json(other, "GET", "/marketdata/v3/list/?region=US&tags=User", null).getAsJsonArray().size());
        assertEquals(404, call(other, "DELETE", "/marketdata/v3/list/" + id + "/", null).statusCode());
        json(me, "DELETE", "/marketdata/v3/list/" + id + "/symbols?symbols=ACMX", null);
        assertEquals(List.of("BLRC"), field(json(me, "GET", "/marketdata/v3/quote/?sourceId=" + id + "&useNaturalSort=true", null).getAsJsonArray(), "Symbol"));
        json(me, "DELETE", "/marketdata/v3/list/" + id + "/", null);
        assertEquals(0, json(me, "GET", "/marketdata/v3/list/?region=US&tags=User", null).getAsJsonArray().size());
        assertEquals(400, call(me, "POST", "/marketdata/v3/list/", "{\"Region\":\"US\",\"Name\":\" \"}").statusCode());
    }

    /** Premium lists come back to everyone, but their stocks only to a tier that covers them; house lists are open. */
    @Test
    public void lockedVersusOpenLists() throws Exception {
        String free = token(false), trial = token(true);
        JsonArray premium = json(free, "GET", "/marketdata/v3/list/?region=US&deviceType=AndroidPhone&version=1&tags=Premium", null).getAsJsonArray();
        assertTrue(field(premium, "Name").contains("Momentum leaders"));
        assertEquals(403, call(free, "GET", "/marketdata/v3/quote/?sourceId=P1&useNaturalSort=true", null).statusCode());
        assertEquals(3, json(trial, "GET", "/marketdata/v3/quote/?sourceId=P1&useNaturalSort=true", null).getAsJsonArray().size());
        assertEquals(List.of("Dividend payers", "Large caps"), field(json(free, "GET", "/marketdata/v3/list/?region=US&tags=Basic", null).getAsJsonArray(), "Name").stream().sorted().toList());
        assertEquals(5, json(free, "GET", "/marketdata/v3/quote/?sourceId=B1&useNaturalSort=true", null).getAsJsonArray().size());
        JsonArray groups = json(free, "GET", "/marketdata/v3/watchlistgroup?region=US", null).getAsJsonArray();
        assertEquals(2, groups.get(0).getAsJsonObject().get("NumWatchlists").getAsInt());
        assertEquals(List.of("Technology", "Industrials"), field(json(trial, "GET", "/marketdata/v3/list/?region=US&groupId=G1", null).getAsJsonArray(), "Name"));
        assertEquals(403, call(free, "GET", "/marketdata/v3/quote/?sourceId=C1&useNaturalSort=true", null).statusCode());
    }

    /** A list's quotes sorted by two different fields come back in different orders. */
    @Test
    public void listSortedByField() throws Exception {
        String me = token(false);
        String base = "/marketdata/v3/quote/?sourceId=B1&useNaturalSort=false&primarySortDirection=Ascending&primarySort=";
        List<String> bySymbol = field(json(me, "GET", base + "Symbol", null).getAsJsonArray(), "Symbol");
        assertEquals(List.of("ACMX", "BLRC", "CDRH", "DWNF", "ELMS"), bySymbol);
        JsonArray byPrice = json(me, "GET", base + "LastPrice", null).getAsJsonArray();
        for (int i = 1; i < byPrice.size(); i++) {
            assertTrue(byPrice.get(i - 1).getAsJsonObject().get("LastPrice").getAsDouble() <= byPrice.get(i).getAsJsonObject().get("LastPrice").getAsDouble());
        }
    }
}
