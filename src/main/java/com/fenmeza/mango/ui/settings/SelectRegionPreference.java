package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.RegionItem;
import com.fenmeza.mango.utils.RegionItemManager;
import com.fenmeza.mango.utils.UserPreferences;

/**
 * The current-region row: the region's flag and name. SettingsPreferenceFragment sets the new
 * region once the region screen has switched to it.
 */
public class SelectRegionPreference extends Preference {

    public SelectRegionPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlag(UserPreferences.getInstance().getCurrentRegion());
    }

    public void setFlag(Region region) {
        RegionItem item = region == null ? null : RegionItemManager.getRegionItem(getContext(), region);
        if (item == null) return;
        setIcon(item.getSquareIconId());
        setSummary(item.getTitle());
    }
}
