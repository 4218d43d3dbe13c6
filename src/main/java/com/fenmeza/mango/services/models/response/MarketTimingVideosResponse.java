/*
 * Holds two ViewGroupResponse objects, read from the WSP and CGV keys, each null when its key is
 * missing; the getters return them as stored.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class MarketTimingVideosResponse
{
    @SerializedName(value = "WSP")
    private ViewGroupResponse weeklySpecialPresentations;

    @SerializedName(value = "CGV")
    private ViewGroupResponse colorGuardVideos;

    public ViewGroupResponse getColorGuardVideos()
    {
        return colorGuardVideos;
    }

    public ViewGroupResponse getWeeklySpecialPresentations()
    {
        return weeklySpecialPresentations;
    }
}
