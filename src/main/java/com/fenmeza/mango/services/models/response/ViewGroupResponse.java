/*
 * A named group of view items, read by Gson from the short keys NM and ITS.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewGroupResponse {

    @SerializedName("NM")
    private String name;
    public String getName() {
        return name;
    }

    /**
     * Null when ITS is absent.
     */
    @SerializedName("ITS")
    private List<ViewItemResponse> items;
    public List<ViewItemResponse> getItems() { return items; }
}
