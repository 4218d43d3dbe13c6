/*
 * Converts a view group response and its items into ViewGroup and ViewItem models. The class is
 * package-private and is used by ViewsDataConverter. A null group converts to null, and null items
 * are dropped from the group.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.MarketReportKind;
import com.fenmeza.mango.models.ViewGroup;
import com.fenmeza.mango.models.ViewItem;
import com.fenmeza.mango.models.ViewItemType;
import com.fenmeza.mango.services.models.response.ViewGroupResponse;
import com.fenmeza.mango.services.models.response.ViewItemResponse;

import java.util.ArrayList;
import java.util.List;

class ViewGroupConverter {
    public static ViewGroup convertViewGroup(ViewGroupResponse responseItem) {
        if(responseItem == null) {
            return null;
        }

        List<ViewItem> responseItems = new ArrayList<>();

        // The group's item collection must be non-null. Null items are skipped by the check below,
        // and the remaining items keep their order.
        for (com.fenmeza.mango.services.models.response.ViewItemResponse item : responseItem.getItems()) {
            ViewItem convertedItem = convertViewItem(item);

            if(convertedItem != null) {
                responseItems.add(convertedItem);
            }
        }

        return new ViewGroup(responseItem.getName(), responseItems);
    }

    private static ViewItem convertViewItem(ViewItemResponse responseItem) {
        if(responseItem == null) {
            return null;
        }

        return new ViewItem(
                responseItem.getId(),
                responseItem.getVideoId(),
                ViewItemType.values()[responseItem.getType()],
                MarketReportKind.values()[responseItem.getVideoType()],
                responseItem.getName(),
                responseItem.getUrl());
    }
}
