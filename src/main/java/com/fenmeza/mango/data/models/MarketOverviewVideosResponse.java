/*
 * Holds two video groups and reports through hasVideos whether either group has any items.
 */
package com.fenmeza.mango.data.models;

import com.fenmeza.mango.models.ViewGroup;

public class MarketOverviewVideosResponse {
    private final ViewGroup colorGuardVideos;
    private final ViewGroup weeklySpecialPresentations;

    public MarketOverviewVideosResponse(ViewGroup colorGuardVideos, ViewGroup weeklySpecialPresentations) {
        this.colorGuardVideos = colorGuardVideos;
        this.weeklySpecialPresentations = weeklySpecialPresentations;
    }

    public ViewGroup getColorGuardVideos() {
        return colorGuardVideos;
    }

    public ViewGroup getWeeklySpecialPresentations() {
        return weeklySpecialPresentations;
    }

    /**
     * Returns true when at least one group has a non-null, non-empty item list; the null checks
     * short-circuit before getItems runs. For example, a null color guard group plus two weekly
     * items gives true, and two empty groups give false.
     */
    public boolean hasVideos() {
        return !((colorGuardVideos == null || colorGuardVideos.getItems() == null || colorGuardVideos.getItems().isEmpty()) &&
                (weeklySpecialPresentations == null || weeklySpecialPresentations.getItems() == null ||
                        weeklySpecialPresentations.getItems().isEmpty()));
    }
}
