/*
 * The top-level holder for view groups, read by Gson from the VWS key; the list is null when that
 * key is absent.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewsDataResponse {

    @SerializedName("VWS")
    private List<ViewGroupResponse> viewGroupResponses;
    public List<ViewGroupResponse> getViewGroupResponses() { return viewGroupResponses; }
}
