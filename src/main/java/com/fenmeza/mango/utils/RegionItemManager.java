/*
 * Builds RegionItem entries, each holding a region's localized name and two flag drawables, for
 * the Region enum. getAllRegionItems walks every Region value in declaration order through
 * getRegionItem.
 */
package com.fenmeza.mango.utils;

import android.content.Context;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.RegionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegionItemManager {
    /**
     * Returns null for a region not covered here, and the region itself must be non-null for the
     * switch.
     */
    public static RegionItem getRegionItem(Context context, Region region) {
        switch (region) {
            case US:
                return new RegionItem(region, context.getString(R.string.united_states), R.drawable.flag_us, R.drawable.ic_flag_us);
            case CA:
                return new RegionItem(region, context.getString(R.string.canada), R.drawable.flag_ca, R.drawable.ic_flag_ca);
            case EU:
                return new RegionItem(region, context.getString(R.string.europe), R.drawable.flag_eu, R.drawable.ic_flag_eu);
            case UK:
                return new RegionItem(region, context.getString(R.string.united_kingdom), R.drawable.flag_uk, R.drawable.ic_flag_uk);
            case AU:
                return new RegionItem(region, context.getString(R.string.australia), R.drawable.flag_au, R.drawable.ic_flag_au);
            default:
                return null;
        }
    }

    /**
     * Keeps the input order and adds one entry per region, including null entries for regions
     * getRegionItem does not cover.
     */
    private static List<RegionItem> getRegionItems(Context context, List<Region> regions) {
        List<RegionItem> returnList = new ArrayList<>();

        for (Region r : regions) {
            returnList.add(getRegionItem(context, r));
        }

        return returnList;
    }

    public static List<RegionItem> getAllRegionItems(Context context) {
        List<Region> regions = Arrays.asList(Region.values());
        return getRegionItems(context, regions);
    }
}
