/*
 * Checks the app's date parser and its JSON field parser under Robolectric with a plain
 * Application. One test moves the JVM default time zone to Paris to show which server formats are
 * read in the default zone, which in US Eastern and which in UTC. The After method puts back the
 * zone captured when the instance was built, so the change cannot leak into other tests. The other
 * test builds a JSONObject from a map that mixes numbers and numeric text, checks each typed read,
 * then checks that missing, null or unreadable values return the caller's default.
 */
package com.fenmeza.mango.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.fenmeza.mango.services.support.DateParser;
import com.fenmeza.mango.services.support.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** Server date formats and zones, and the streamed field parsing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParsersTest {
    /**
     * Read at construction, before any test changes the default; JUnit builds a new instance for
     * each test method, so each test restores the zone it started with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Runs after every test, including a failing one, so the Paris default cannot shift date
     * assertions elsewhere in the same JVM.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Turns an ISO instant ending in Z into epoch milliseconds, the unit Date.getTime returns, so
     * each expected value is fixed in UTC whatever the default zone is.
     */
    private static long utc(String iso) {
        return java.time.Instant.parse(iso).toEpochMilli();
    }

    @Test
    public void datesReadInTheirZones() {
        // Paris is UTC+1 in early March, before its summer time starts, so each zone-less time
        // below reads one hour ahead of UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        // parseDate reads text without a zone in the default zone: 09:30 in Paris is 08:30Z.
        assertEquals(utc("2025-03-07T08:30:00Z"), DateParser.parseDate("2025-03-07T09:30:00").getTime());
        // The .250 fraction is accepted, and the result still equals exactly 08:30:00.000Z, so the
        // milliseconds are not kept.
        assertEquals(utc("2025-03-07T08:30:00Z"), DateParser.parseDate("2025-03-07T09:30:00.250").getTime());
        // The Z suffix overrides the Paris default: 14:30Z stays 14:30Z.
        assertEquals(utc("2025-03-07T14:30:00Z"), DateParser.parseUTCDate("2025-03-07T14:30:00Z").getTime());
        // US/Eastern wall clock, summer and winter.
        assertEquals(utc("2025-07-01T13:30:00Z"), DateParser.parseEasternDateStringAndReturnLocalDate("2025-07-01T09:30:00").getTime());
        // Eastern is UTC-5 in January, so 09:30 is 14:30Z, while the July case above is UTC-4 and
        // gives 13:30Z.
        Date winter = DateParser.parseEasternDateStringAndReturnLocalDate("2025-01-02T09:30:00");
        assertEquals(utc("2025-01-02T14:30:00Z"), winter.getTime());
        // A streamed update without MarketTime passes the old Date's toString() back in.
        assertEquals(winter, DateParser.parseEasternDateStringAndReturnLocalDate(winter.toString()));
        // Formatting gives back the input text with no zone and no fraction.
        assertEquals("2025-03-07T09:30:00", DateParser.parseDateToString(DateParser.parseDate("2025-03-07T09:30:00")));
        // A null input, a date with no time part and free text each give null rather than an
        // exception.
        assertNull(DateParser.parseDate(null));
        assertNull(DateParser.parseDate("2025-03-07"));
        assertNull(DateParser.parseUTCDate("not a date at all"));
    }

    @Test
    public void streamedFieldsReadLikeTheServerMeantThem() throws Exception {
        // Values mix Double and numeric String to copy the shapes a streamed update can carry for
        // the same field.
        Map<String, Object> map = new HashMap<>();
        map.put("StockId", 123.0);
        map.put("Position", 3.0);
        map.put("TotalVolume", "1500.0");
        map.put("Price", 12.5);
        map.put("Change", "-0.75");
        map.put("PriceColor", "G");
        map.put("OptionsAvailable", "true");
        map.put("TradingDate", "2025-03-07T16:00:00");
        map.put("Bad", "n/a");
        map.put("Nothing", null);
        JSONObject json = new JSONObject(map);
        // The double 123.0 reads back as "123", with no trailing ".0".
        assertEquals("123", JsonParser.parseString("StockId", json, null));
        // The same 3.0 reads as Integer 3 here and as Short 3 two lines down.
        assertEquals(Integer.valueOf(3), JsonParser.parseInteger("Position", json, null));
        // Numeric text with a fraction, "1500.0", still reads as Long 1500.
        assertEquals(Long.valueOf(1500), JsonParser.parseLong("TotalVolume", json, null));
        assertEquals(Short.valueOf((short) 3), JsonParser.parseShort("Position", json, null));
        // BigDecimal.equals compares scale too, so 12.5 must come back with scale 1, not as 12.50.
        assertEquals(new BigDecimal("12.5"), JsonParser.parseBigDecimal("Price", json, null));
        assertEquals(new BigDecimal("-0.75"), JsonParser.parseBigDecimal("Change", json, null));
        // A one-letter string reads as that Character.
        assertEquals(Character.valueOf('G'), JsonParser.parseCharacter("PriceColor", json, null));
        assertEquals(Boolean.TRUE, JsonParser.parseBoolean("OptionsAvailable", json, false));
        // A date field is read the same way parseDate reads the bare text.
        assertEquals(DateParser.parseDate("2025-03-07T16:00:00"), JsonParser.parseDate("TradingDate", json, null));
        // Missing, null and unreadable values keep the default.
        assertEquals(BigDecimal.ONE, JsonParser.parseBigDecimal("Missing", json, BigDecimal.ONE));
        // "n/a" cannot be parsed as a number, so the default 7 comes back.
        assertEquals(Integer.valueOf(7), JsonParser.parseInteger("Bad", json, 7));
        // A key stored with a null value keeps the default, like a missing key.
        assertEquals("old", JsonParser.parseString("Nothing", json, "old"));
        assertEquals(Character.valueOf('R'), JsonParser.parseCharacter("Missing", json, 'R'));
        Date old = new Date(0);
        assertEquals(old, JsonParser.parseDate("Bad", json, old));
        // A null JSONObject gives the default instead of throwing.
        assertEquals("x", JsonParser.parseString("StockId", null, "x"));
    }
}
