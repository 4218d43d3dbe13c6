/*
 * Groups three tag lists by kind. The constructor keeps each list reference as passed and the
 * getters return those same lists, so a change made through any holder is visible to all.
 */
package com.fenmeza.mango.models;

import java.util.List;

public class TagsByType {
    private List<String> searchInternal;
    private List<String> classifiedByFenmeZa;
    private List<String> pub;

    public TagsByType(List<String> searchInternal, List<String> classifiedByFenmeZa, List<String> pub) {
        this.searchInternal = searchInternal;
        this.classifiedByFenmeZa = classifiedByFenmeZa;
        this.pub = pub;
    }

    public List<String> getSearchInternal() {
        return searchInternal;
    }

    public List<String> getClassifiedByFenmeZa() {
        return classifiedByFenmeZa;
    }

    public List<String> getPub() {
        return pub;
    }


}
