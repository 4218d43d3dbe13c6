/*
 * Three portfolio kinds; their declaration order fixes their ordinals and natural ordering.
 */
package com.fenmeza.mango.ui.portfolios

enum class PortfolioType {
    FenmeZa,
    User,
    Competition;
}
