/*
 * Turns a newsletter service response into the app's Newsletter model by converting every section
 * response, one by one, into a NewsletterSection and keeping the response order.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.Newsletter;
import com.fenmeza.mango.models.NewsletterSection;
import com.fenmeza.mango.services.models.response.NewsletterResponse;
import com.fenmeza.mango.services.models.response.NewsletterSectionResponse;

import java.util.ArrayList;

public class NewsletterConverter {

    /**
     * Requires a non-null response whose sections list is non-null, since both are dereferenced
     * directly; an empty sections list yields a newsletter with no sections.
     */
    public static Newsletter convertNewsLetter(NewsletterResponse newsletterResponse) {
        ArrayList<NewsletterSection> sections = new ArrayList<>();

        for (NewsletterSectionResponse sectionResponse : newsletterResponse.getSections()) {
            sections.add(convertNewsLetterSection(sectionResponse));
        }

        return new Newsletter(
                newsletterResponse.getId(),
                newsletterResponse.getName(),
                sections
        );
    }

    private static NewsletterSection convertNewsLetterSection(NewsletterSectionResponse newsletterSection) {
        return new NewsletterSection(
                newsletterSection.getName(),
                newsletterSection.getContent()
        );
    }
}
