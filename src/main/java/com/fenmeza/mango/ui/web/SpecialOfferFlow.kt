/*
 * Enumerates two flow values, Welcome and Ineligible, with no data or behavior attached.
 */
package com.fenmeza.mango.ui.web

enum class SpecialOfferFlow {
    Welcome,
    Ineligible
}
