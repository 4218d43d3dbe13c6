/*
 * One entry of a newsletter's Sections array, filled by Gson from its Name and Content keys.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class NewsletterSectionResponse {
    @SerializedName("Name")
    private String name;
    public String getName() { return name; }

    @SerializedName("Content")
    private String content;
    public String getContent() { return content; }
}
