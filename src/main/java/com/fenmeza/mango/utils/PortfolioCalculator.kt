package com.fenmeza.mango.utils

import com.fenmeza.mango.models.PortfolioCommission
import com.fenmeza.mango.models.PortfolioCommissionType
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Performs common portfolio calculations, like net share amount given a spend and price
 */
class PortfolioCalculator(private val commissionSettings: PortfolioCommission) : Serializable {

    var spend : BigDecimal = BigDecimal.ZERO
    var price : BigDecimal = BigDecimal.ZERO
    var shares : BigDecimal = BigDecimal.ZERO
    var commission : BigDecimal = BigDecimal.ZERO

    /**
     * Given the spend and the price, calculates the number of shares
     */
    fun calculateSpend(spend: BigDecimal, price: BigDecimal, isShorting: Boolean = false, isAddToPortfolioFlow: Boolean = false) {

        // A non-positive price returns before anything is set, so earlier results stay in place
        // and the divide below never sees zero.
        if (price <= BigDecimal.ZERO) return

        var calculatedSpend = spend
        val shares : BigDecimal

        // This is the effective cost per share. PerTrade takes its flat fee off the spend once (and
        // adds it back when shorting), so spend 1000, fee 10 and price 33 gives 990 / 33 = 30 shares.
        val commissionPriceExtra = when (commissionSettings.commissionType) {
            PortfolioCommissionType.PerTrade ->  {
                commission = commissionSettings.commissionValue
                calculatedSpend = if (isShorting) calculatedSpend.add(commission) else calculatedSpend.subtract(commission)
                price
            }
            PortfolioCommissionType.PerShare -> {
                if (isShorting) price.subtract(commissionSettings.commissionValue) else price.add(commissionSettings.commissionValue)
            }
            PortfolioCommissionType.Percent ->  {
                // Percent commissionValue is a fraction: 0.01 at price 50 gives 50.5 per share, so
                // spend 1000 buys 19 whole shares.
                val costToShareRatio = if (isShorting) BigDecimal.ONE - commissionSettings.commissionValue else commissionSettings.commissionValue + BigDecimal.ONE
                price.multiply(costToShareRatio)
            }
            else -> {
                commission = BigDecimal.ZERO
                price
            }
        }

        if (commissionPriceExtra <= BigDecimal.ZERO) return

        // In EOD mode outside of the add-to-portfolio flow shares keep two decimals;
        // otherwise only whole shares are counted
        val scale = if (UserPreferences.getInstance().isEOD && !isAddToPortfolioFlow) 2 else 0

        // This is the net number of shares we will get in our portfolio after the commission has
        // been deducted

        shares = calculatedSpend.divide(commissionPriceExtra, scale, RoundingMode.FLOOR)

        // Spend and commission are worked out again from the floored share count, so the stored
        // spend can be below the requested one.
        calculateShares(shares, price, isShorting)
    }

    /**
     * Given a share amount and price, calculates the spend
     */
    fun calculateShares(shares: BigDecimal, price: BigDecimal, isShorting: Boolean = false) {

        if (price <= BigDecimal.ZERO) return

        this.price = price
        this.shares = shares

        val grossSpend = shares * price

        commission = when (commissionSettings.commissionType) {
            PortfolioCommissionType.PerTrade -> commissionSettings.commissionValue
            PortfolioCommissionType.PerShare -> commissionSettings.commissionValue * shares
            PortfolioCommissionType.Percent -> grossSpend * commissionSettings.commissionValue
            else -> BigDecimal.ZERO
        }

        // The total spend has to take the commission into account.  Note: If the commission data is missing,
        // it will default to ZERO, which will also work
        val multiplier = if (isShorting) "-1" else "1"

        // Shorting subtracts the commission instead of adding it: 10 shares at 20 with a flat fee
        // of 5 gives 205 when buying and 195 when shorting.
        spend = (grossSpend + (commission * BigDecimal(multiplier)))
    }
}
