/*
 * Supplies the pages of the screen detail pager. Each fixed position maps to a page fragment and a
 * title, and getCount drops the third page when the permission flag is false. The flag is set at
 * construction, so a permission change needs a new adapter.
 */
package com.fenmeza.mango.ui.screener;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenmeza.mango.R;

/**
 * The design, run and performance pages of a screen. The performance page exists only with the
 * screen performance permission. The pages read the loaded screen from ScreenDetailFragment.
 */
public class ScreenDetailPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private final boolean hasScreenPerformancePermission;

    public ScreenDetailPagerAdapter(@NonNull FragmentManager fm, Context context, boolean hasScreenPerformancePermission) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pages next to the visible one are started
        // but not resumed, so only the page on screen gets onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.hasScreenPerformancePermission = hasScreenPerformancePermission;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ScreenDetailDesignFragment();
            case 2:
                return new ScreenDetailPerformanceFragment();
        }
        // Position 1, and any index not matched above, gives the run page.
        return new ScreenDetailRunFragment();
    }

    @Override
    public int getCount() {
        return hasScreenPerformancePermission ? 3 : 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.design);
            case 1:
                return context.getString(R.string.run);
            case 2:
                return context.getString(R.string.performance);
        }
        // Positions outside 0 to 2 get an empty title.
        return "";
    }
}
