/*
 * Turns an array of screen tag responses into ScreenTag models, each carrying the tag's value and
 * count.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.ScreenTag;
import com.fenmeza.mango.services.models.response.ScreenTagsResponse;

import java.util.ArrayList;
import java.util.List;

public class ScreenTagConverter {

    public static List<ScreenTag> convertTags(ScreenTagsResponse[] response) {
        List<ScreenTag> screenTags = new ArrayList<>();

        // A null array gives an empty list instead of null.
        if (response != null){
            for (ScreenTagsResponse screenTagsResponse : response) {
                screenTags.add(new ScreenTag(screenTagsResponse.getValue(), screenTagsResponse.getCount()));
            }
        }

        return screenTags;
    }
}
