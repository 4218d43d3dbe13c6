/*
 * Builds ViewsData from a views response by converting each group through ViewGroupConverter and
 * keeping only the non-null results, in order. The response and its group collection must be
 * non-null.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.ViewGroup;
import com.fenmeza.mango.models.ViewsData;
import com.fenmeza.mango.services.models.response.ViewGroupResponse;
import com.fenmeza.mango.services.models.response.ViewsDataResponse;

import java.util.ArrayList;

public class ViewsDataConverter {
    public static ViewsData convertViewsData(ViewsDataResponse responseData) {
        ArrayList<ViewGroup> viewGroups = new ArrayList<>();

        for (ViewGroupResponse viewGroupResponse : responseData.getViewGroupResponses()) {
            ViewGroup convertedViewGroup = ViewGroupConverter.convertViewGroup(viewGroupResponse);

            if(convertedViewGroup != null) {
                viewGroups.add(convertedViewGroup);
            }
        }

        return new ViewsData(viewGroups);
    }
}
