/*
 * Builds one EnterpriseProduct per products response entry, copying the title, store id, both
 * regions and the marketing name, in array order.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.EnterpriseProduct;
import com.fenmeza.mango.services.models.response.ProductsResponse;

import java.util.ArrayList;
import java.util.List;

public class ProductsConverter {

    /**
     * The array must be non-null because it is iterated directly; an empty array gives an empty
     * list.
     */
    public static List<EnterpriseProduct> convertProducts(ProductsResponse[] response) {
        List<EnterpriseProduct> products = new ArrayList<>();

        for (ProductsResponse product : response) {
            products.add(new EnterpriseProduct(
                    product.getTitle(),
                    product.getAppStoreId(),
                    product.getPrimaryRegion(),
                    product.getSecondaryRegion(),
                    product.getMarketingName()
            ));
        }

        return products;
    }
}
