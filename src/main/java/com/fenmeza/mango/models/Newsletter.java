/*
 * Holds a newsletter's id, name and sections, each set once in the constructor; the sections list
 * is stored and returned as given.
 */
package com.fenmeza.mango.models;

import java.util.List;

public class Newsletter {
    private final String id;
    private final String name;
    private final List<NewsletterSection> sections;

    public Newsletter(String id, String name, List<NewsletterSection> sections) {
        this.id = id;
        this.name = name;
        this.sections = sections;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<NewsletterSection> getSections() {
        return sections;
    }
}
