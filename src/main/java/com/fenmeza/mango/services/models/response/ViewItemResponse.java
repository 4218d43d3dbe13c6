/*
 * One view entry read by Gson from short keys: an id, a name, a link, a video id and two integer
 * codes.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class ViewItemResponse {

    @SerializedName("ID")
    private int id;
    public int getId() {
        return id;
    }

    @SerializedName("NM")
    private String name;
    public String getName() {
        return name;
    }

    @SerializedName("URL")
    private String url;
    public String getUrl() {
        return url;
    }

    @SerializedName("VI")
    private String videoId;
    public String getVideoId() {
        return videoId;
    }

    /**
     * TY and VT are primitive ints, so a missing key reads as 0, and the codes pass through
     * unmapped.
     */
    @SerializedName("TY")
    private int type;
    public int getType() {
        return type;
    }

    @SerializedName("VT")
    private int videoType;
    public int getVideoType() {
        return videoType;
    }
}
