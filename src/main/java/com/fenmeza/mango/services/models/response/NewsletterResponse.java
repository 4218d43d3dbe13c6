/*
 * Gson fills these fields from the capitalized JSON keys; a missing key leaves its field null, and
 * the class exposes them only through getters.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * NEWSLETTER answer: {"Id":"12","Name":"Weekly","Sections":[{"Name":"Intro","Content":"<html>"}]}.
 */
public class NewsletterResponse {
    @SerializedName("Id")
    private String id;
    public String getId() { return id; }

    @SerializedName("Name")
    private String name;
    public String getName() { return name; }

    @SerializedName("Sections")
    private List<NewsletterSectionResponse> sections;
    public List<NewsletterSectionResponse> getSections() { return sections; }
}
