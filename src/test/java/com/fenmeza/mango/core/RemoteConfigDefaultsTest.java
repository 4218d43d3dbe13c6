/*
 * Checks that every remote-config default has the shape its consumer parses, and that stored
 * region-keyed maps read back through the region map deserializer. Each default is taken as the
 * text form the config service would hand back. That text is then fed to the same parser a
 * consumer uses: Integer.parseInt, Period.parse, Gson, enum valueOf or DynamicLinkConverter. A
 * value of the wrong shape throws and fails the test, so many lines need no assert. The second
 * test writes a Region map with plain Gson and reads it back with the deserializer, including keys
 * in the wrong case and regions it does not know.
 */
package com.fenmeza.mango.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.fenmeza.mango.models.IosAndAndroidProduct;
import com.fenmeza.mango.models.ProductTier;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.dynamiclink.DynamicLinkConverter;
import com.fenmeza.mango.ui.landing.AccountCreateTrialOfferLayout;
import com.fenmeza.mango.utils.RegionMapDeserializer;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.skydoves.balloon.ArrowConstraints;
import com.skydoves.balloon.ArrowOrientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;
import java.time.Period;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The remote config defaults in the shapes their readers parse; stored region maps read back by region. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigDefaultsTest {

    // Firebase keeps each default as its String.valueOf, which the readers get back.
    private static String get(Map<String, Object> config, RemoteConfigData key) {
        // A missing key gives the text "null", not an exception, so the parse that follows fails
        // instead.
        return String.valueOf(config.get(key.name()));
    }

    @Test
    public void defaultsHaveTheShapesTheirReadersParse() throws Exception {
        // The map holds the in-app defaults for every key.
        Map<String, Object> config = RemoteConfigData.Companion.defaults();
        // The map size must equal the enum's size, so a key added to the enum without a default
        // changes the count and fails here.
        assertEquals(RemoteConfigData.values().length, config.size());
        // The fetch duration must be plain integer text, here 3600.
        assertEquals(3600, Integer.parseInt(get(config, RemoteConfigData.fetchDuration)));
        assertEquals("true", get(config, RemoteConfigData.isFingerprintIdLogin));
        // The value is a layout id as text; it is parsed to an int and mapped back to a layout,
        // which must be the choose-your-product controller.
        assertEquals(AccountCreateTrialOfferLayout.AccountSubscriptionOfferChooseYourProductOfferController,
                AccountCreateTrialOfferLayout.Companion.getValueFromLayoutId(Integer.parseInt(get(config, RemoteConfigData.accountCreationTrialOfferLayout))));
        // Both rate-app gaps are ISO-8601 periods; the same-key gap is 90 days.
        assertEquals(Period.ofDays(90), Period.parse(get(config, RemoteConfigData.rateAppMinTimeBetweenPromptsSameKey)));
        // Only parsing is checked here: Period.parse throws DateTimeParseException on a bad value.
        Period.parse(get(config, RemoteConfigData.rateAppMinTimeBetweenPromptsAnyKey));
        // The default product list is an empty JSON array.
        assertEquals(0, new Gson().fromJson(get(config, RemoteConfigData.iosAndAndroidProducts), IosAndAndroidProduct[].class).length);
        // The banner URL must convert to an action map whose action is FEATURED_SCREENS.
        assertEquals("FEATURED_SCREENS", DynamicLinkConverter.convert(Uri.parse(get(config, RemoteConfigData.navBannerUrl))).get("action"));

        // Offers: each tier maps through tierPrefixToBaseTiers to the type it is offered as, and
        // baseProductTierOffers keeps every one of them; an empty specific list falls back.
        Map<String, String> prefixes = new Gson().fromJson(get(config, RemoteConfigData.tierPrefixToBaseTiers), new TypeToken<Map<String, String>>() { }.getType());
        // Split on bare commas with no trimming, so a space after a comma would keep that tier
        // from matching.
        List<String> base = Arrays.asList(get(config, RemoteConfigData.baseProductTierOffers).split(","));
        for (RemoteConfigData key : Arrays.asList(RemoteConfigData.trialProducts, RemoteConfigData.directProducts)) {
            JsonElement[] offers = new Gson().fromJson(get(config, key), JsonElement[].class);
            assertEquals(2, offers.length);
            for (JsonElement e : offers) {
                JsonObject offer = e.getAsJsonObject();
                String tier = offer.get("tier").getAsString();
                // The prefix is the tier up to its first dot; a tier with no dot makes indexOf
                // return -1 and substring throw. A prefix missing from the map gives null.
                String type = prefixes.get(tier.substring(0, tier.indexOf('.')));
                // ProductTier.valueOf throws on an unknown name or on null, so the offer's option
                // string must equal a real tier name.
                assertEquals(offer.get("userSubscriptionTypeOptionString").getAsString(), ProductTier.valueOf(type).name());
                assertTrue(base.contains(type) && offer.has("name") && offer.has("description") && offer.has("priceDescription"));
            }
        }
        // The upsell trial list is empty by default, which is the case that falls back to the
        // general list.
        assertEquals("", get(config, RemoteConfigData.upsellTrialProductOffers));
        // Each preselected offer id must appear, quoted, inside its product JSON. A substring test
        // is enough to catch an id that matches no offer.
        assertTrue(get(config, RemoteConfigData.trialProducts).contains("\"" + get(config, RemoteConfigData.upsellChooseYourProductOfferPreSelectedOffer) + "\""));
        assertTrue(get(config, RemoteConfigData.directProducts).contains("\"" + get(config, RemoteConfigData.autoIneligibleChooseYourProductOfferPreSelectedOffer) + "\""));

        // Tooltips: at least two balloons, enum names the balloon library knows, the last one done.
        for (RemoteConfigData key : Arrays.asList(RemoteConfigData.redesignTooltipsPhone, RemoteConfigData.redesignTooltipsTablet,
                RemoteConfigData.redesignTooltipsTabletOffScreen, RemoteConfigData.stockAlertsTooltips, RemoteConfigData.stockAlertsTooltipsTablet)) {
            // Each of the five tooltip lists must hold exactly two balloons.
            JsonElement[] balloons = new Gson().fromJson(get(config, key), JsonElement[].class);
            assertEquals(2, balloons.length);
            for (JsonElement b : balloons) {
                // valueOf throws IllegalArgumentException if the name is not a constant of the
                // balloon library's enum.
                ArrowOrientation.valueOf(b.getAsJsonObject().get("arrowOrientation").getAsString());
                ArrowConstraints.valueOf(b.getAsJsonObject().get("arrowConstraints").getAsString());
            }
            // Only the second, final balloon shows the done button.
            assertFalse(balloons[0].getAsJsonObject().get("showDoneButton").getAsBoolean());
            assertTrue(balloons[1].getAsJsonObject().get("showDoneButton").getAsBoolean());
        }
    }

    /**
     * The deserializer must read back what plain Gson wrote for a Region-keyed map.
     */
    @Test
    public void storedRegionMapsReadBackByRegion() {
        // The registration AppPreferences makes for its recent reports, symbols and graphs.
        Type type = new TypeToken<Map<Region, List<SymbolInfo>>>() { }.getType();
        // Gson applies the adapter only to this exact parameterized type, the same Map of Region
        // to SymbolInfo list.
        Gson gson = new GsonBuilder().registerTypeAdapter(type, new RegionMapDeserializer<List<SymbolInfo>>()).create();
        Map<Region, List<SymbolInfo>> stored = Collections.singletonMap(Region.CA, Collections.singletonList(new SymbolInfo("RY", "Royal Bank", "7", "TSX")));
        // The map is written with a plain Gson and read with the one that has the adapter, so the
        // deserializer must accept the key text plain Gson writes.
        assertEquals(stored, gson.fromJson(new Gson().toJson(stored), type));
        // Keys match ignoring case; unknown regions are skipped.
        Map<Region, List<SymbolInfo>> map = gson.fromJson("{\"us\":[{\"symbol\":\"AAPL\"}],\"XX\":[]}", type);
        // The lowercase key "us" is found under Region.US, and an entry with only a symbol still
        // reads.
        assertEquals("AAPL", map.get(Region.US).get(0).getSymbol());
        // A size of one shows "XX" was dropped rather than kept under a null key.
        assertEquals(1, map.size());
    }
}
