/*
 * One named newsletter section and its content, both set once in the constructor and read through
 * getters.
 */
package com.fenmeza.mango.models;

public class NewsletterSection {
    private final String name;
    private final String content;

    public NewsletterSection(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
