/*
 * Pairs each offer layout constant with an integer id and resolves ids back to constants.
 */
package com.fenmeza.mango.ui.landing

import java.util.NoSuchElementException

enum class AccountCreateTrialOfferLayout(val layoutId: Int) {
    AccountSubscriptionOfferChooseYourProductOfferController(6),

    AccountSubscriptionOfferProductWebOfferController(7),
    ;

    companion object {
        /**
         * Linear scan over all constants; an id of 7 returns the second constant, and any
         * unmatched id throws.
         */
        fun getValueFromLayoutId(layoutId: Int) : AccountCreateTrialOfferLayout {
            for (layout in values()) {
                if (layout.layoutId == layoutId) {
                    return layout
                }
            }
            throw NoSuchElementException()
        }
    }
}
