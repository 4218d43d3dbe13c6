/*
 * Converts recommendation responses into trading Recommendation models, one per array entry in
 * order. Both timestamps are parsed with DateParser, and the order side and status strings are
 * turned into enum values through Enum.convert before the constructor call.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.trading.Recommendation;
import com.fenmeza.mango.models.trading.RecommendationStatus;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.services.models.response.RecommendationResponse;
import com.fenmeza.mango.services.support.DateParser;
import com.fenmeza.mango.utils.extensions.Enum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecommendationConverter {

    /**
     * The response array must be non-null; an empty array yields an empty list.
     */
    public static List<Recommendation> convertRecommendations(RecommendationResponse[] response) {

        List<Recommendation> recommendations = new ArrayList<>();

        for (RecommendationResponse rec : response) {
            Date recommendationDate = DateParser.parseDate(rec.getRecommendationDate());
            // The same third argument, false, is passed for both enum conversions, so order side
            // and status are resolved under identical rules.
            TradingOrderSide orderSide = Enum.convert(TradingOrderSide.class, rec.getOrderSide(), false);
            Date lastUpdateTime = DateParser.parseDate(rec.getLastUpdateTime());
            RecommendationStatus status = Enum.convert(RecommendationStatus.class,
                    rec.getRecommendationStatus(), false);

            // Account, brokerage, security, quantity, price and the remaining text and flag fields
            // are passed through unchanged; only the two dates and the two enums are derived
            // above.
            Recommendation recommendation = new Recommendation(
                    rec.getTradingSystemAccountId(),
                    rec.getTradingSystemBrokerageId(),
                    rec.getTradingSystemBrokerageName(),
                    rec.getRecommendationId(),
                    rec.getRecommendationKey(),
                    recommendationDate,
                    rec.getSecurityId(),
                    rec.getSymbol(),
                    rec.getQuantity(),
                    rec.getPrice(),
                    orderSide,
                    rec.getDetails(),
                    status,
                    lastUpdateTime,
                    rec.getStopCriteriaCaption(),
                    rec.getPreconditionCancel(),
                    rec.isUseExtendedHours()
            );
            recommendations.add(recommendation);
        }

        return recommendations;
    }
}
