/*
 * Represents one stock quote as an immutable, Serializable value: identifiers, trading date,
 * prices, volumes, fundamentals, an optional spark-line History and proprietary data. A quote
 * comes from the full constructor or from the copy constructor, which takes every value from an
 * existing quote but swaps in a different spark line. Both constructors end by deriving the
 * transient percent fields scaled by 100 from the raw percent changes, and the matching getters
 * derive them again when they are null. getTradePrice picks a price with fallbacks, and isIndex
 * classifies the quote by its exchange code.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class StockQuote implements Serializable {

    /**
     * A fixed version id keeps serialized quotes readable as long as the serializable fields keep
     * their shape.
     */
    private static final long serialVersionUID = 1L;

    //region Private Members
    private final String streamId;
    private final String stockId;
    private final String symbol;
    private final String companyName;
    private final String exchangeCode;
    private final String industry;
    private final String sector;
    private final Integer timeId;
    private final Date tradingDate;
    private final BigDecimal openPrice;
    private final BigDecimal highPrice;
    private final BigDecimal lowPrice;
    private final BigDecimal lastPrice;
    private final BigDecimal bidPrice;
    private final BigDecimal askPrice;
    private final Long totalVolume;
    private final BigDecimal totalChange;
    private final BigDecimal averageVolume;
    private final BigDecimal dividend;
    private final BigDecimal earningsPerShare;
    private final BigDecimal growthRate;
    private final BigDecimal shares;
    private final BigDecimal sales;
    private final Integer salesGrowth;
    private final BigDecimal actualPrice;
    private final BigDecimal splitAdjustmentFactor;
    private final BigDecimal interimFrankingPercent;
    private final BigDecimal finalFrankingPercent;
    private final BigDecimal earningsYield;
    private final BigDecimal dividendYield;
    private final BigDecimal priceToEarnings;
    private final BigDecimal growthToPE;
    private final BigDecimal salesPerShare;
    private final BigDecimal percentChangeVolume;
    private final BigDecimal percentChangePrice;
    private final BigDecimal priceToSalesRatio;
    private final BigDecimal range;
    private final BigDecimal marketCap;
    /**
     * A nullable Boolean, so this can be true, false or null.
     */
    private final Boolean optionsAvailable;
    private final String exchange;
    /**
     * The only value the copy constructor does not take from the source quote.
     */
    private final History sparkLineData;
    /**
     * Java serialization of a quote requires this and the spark line, when non-null, to be
     * Serializable themselves.
     */
    private final StockQuoteProprietaryData proprietaryData;

    // Percent changes scaled by 100, derived from the raw percent fields
    private final transient BigDecimal percentChangeVolume100;
    private final transient BigDecimal percentChangePrice100;
    //endregion

    //region Constructors
    public StockQuote(String streamId,
                      String stockId,
                      String symbol,
                      String companyName,
                      String exchangeCode,
                      String industry,
                      String sector,
                      Integer timeId,
                      Date tradingDate,
                      BigDecimal openPrice,
                      BigDecimal highPrice,
                      BigDecimal lowPrice,
                      BigDecimal lastPrice,
                      BigDecimal bidPrice,
                      BigDecimal askPrice,
                      Long totalVolume,
                      BigDecimal totalChange,
                      BigDecimal averageVolume,
                      BigDecimal dividend,
                      BigDecimal earningsPerShare,
                      BigDecimal growthRate,
                      BigDecimal shares,
                      BigDecimal sales,
                      Integer salesGrowth,
                      BigDecimal actualPrice,
                      BigDecimal splitAdjustmentFactor,
                      BigDecimal interimFrankingPercent,
                      BigDecimal finalFrankingPercent,
                      BigDecimal earningsYield,
                      BigDecimal dividendYield,
                      BigDecimal priceToEarnings,
                      BigDecimal growthToPE,
                      BigDecimal salesPerShare,
                      BigDecimal percentChangeVolume,
                      BigDecimal percentChangePrice,
                      BigDecimal priceToSalesRatio,
                      BigDecimal range,
                      BigDecimal marketCap,
                      Boolean optionsAvailable,
                      String exchange,
                      History sparkLineData,
                      StockQuoteProprietaryData proprietaryData) {
        // Stores every argument as given without checking any of them, so any field may end up
        // null.
        this.streamId = streamId;
        this.stockId = stockId;
        this.symbol = symbol;
        this.companyName = companyName;
        this.exchangeCode = exchangeCode;
        this.industry = industry;
        this.sector = sector;
        this.timeId = timeId;
        this.tradingDate = tradingDate;
        this.openPrice = openPrice;
        this.highPrice = highPrice;
        this.lowPrice = lowPrice;
        this.lastPrice = lastPrice;
        this.bidPrice = bidPrice;
        this.askPrice = askPrice;
        this.totalVolume = totalVolume;
        this.totalChange = totalChange;
        this.averageVolume = averageVolume;
        this.dividend = dividend;
        this.earningsPerShare = earningsPerShare;
        this.growthRate = growthRate;
        this.shares = shares;
        this.sales = sales;
        this.salesGrowth = salesGrowth;
        this.actualPrice = actualPrice;
        this.splitAdjustmentFactor = splitAdjustmentFactor;
        this.interimFrankingPercent = interimFrankingPercent;
        this.finalFrankingPercent = finalFrankingPercent;
        this.earningsYield = earningsYield;
        this.dividendYield = dividendYield;
        this.priceToEarnings = priceToEarnings;
        this.growthToPE = growthToPE;
        this.salesPerShare = salesPerShare;
        this.percentChangeVolume = percentChangeVolume;
        this.percentChangePrice = percentChangePrice;
        this.priceToSalesRatio = priceToSalesRatio;
        this.range = range;
        this.marketCap = marketCap;
        this.optionsAvailable = optionsAvailable;
        this.exchange = exchange;
        this.sparkLineData = sparkLineData;
        this.proprietaryData = proprietaryData;

        // Must run after the raw percents are assigned, because the helpers read them.
        // percentChangeVolume100 is itself still null at this point, so a null raw percent leaves
        // the scaled value null.
        this.percentChangeVolume100 = this.setPercentChangeVolume100();
        this.percentChangePrice100 = this.setPercentChangePrice100();
    }

    public StockQuote(StockQuote quote, History sparkLineData) {
        // Copies every value through the source quote's getters, so quote must be non-null; the
        // source quote is left unchanged.
        this.streamId = quote.getStreamId();
        this.stockId = quote.getStockId();
        this.symbol = quote.getSymbol();
        this.companyName = quote.getCompanyName();
        this.exchangeCode = quote.getExchangeCode();
        this.industry = quote.getIndustry();
        this.sector = quote.getSector();
        this.timeId = quote.getTimeId();
        // The Date object is shared with the source quote, not copied.
        this.tradingDate = quote.getTradingDate();
        this.openPrice = quote.getOpenPrice();
        this.highPrice = quote.getHighPrice();
        this.lowPrice = quote.getLowPrice();
        this.lastPrice = quote.getLastPrice();
        this.bidPrice = quote.getBidPrice();
        this.askPrice = quote.getAskPrice();
        this.totalVolume = quote.getTotalVolume();
        this.totalChange = quote.getTotalChange();
        this.averageVolume = quote.getAverageVolume();
        this.dividend = quote.getDividend();
        this.earningsPerShare = quote.getEarningsPerShare();
        this.growthRate = quote.getGrowthRate();
        this.shares = quote.getShares();
        this.sales = quote.getSales();
        this.salesGrowth = quote.getSalesGrowth();
        this.actualPrice = quote.getActualPrice();
        this.splitAdjustmentFactor = quote.getSplitAdjustmentFactor();
        this.interimFrankingPercent = quote.getInterimFrankingPercent();
        this.finalFrankingPercent = quote.getFinalFrankingPercent();
        this.earningsYield = quote.getEarningsYield();
        this.dividendYield = quote.getDividendYield();
        this.priceToEarnings = quote.getPriceToEarnings();
        this.growthToPE = quote.getGrowthToPE();
        this.salesPerShare = quote.getSalesPerShare();
        this.percentChangeVolume = quote.getPercentChangeVolume();
        this.percentChangePrice = quote.getPercentChangePrice();
        this.priceToSalesRatio = quote.getPriceToSalesRatio();
        this.range = quote.getRange();
        this.marketCap = quote.getMarketCap();
        this.optionsAvailable = quote.getOptionsAvailable();
        this.exchange = quote.getExchange();
        // Uses the passed spark line in place of the source quote's.
        this.sparkLineData = sparkLineData;
        this.proprietaryData = quote.getProprietaryData();

        // Derived again rather than copied; because the raw percents were copied, the results
        // equal the source quote's values.
        this.percentChangeVolume100 = this.setPercentChangeVolume100();
        this.percentChangePrice100 = this.setPercentChangePrice100();
    }
    //endregion

    //region Private Methods
    private BigDecimal setPercentChangeVolume100() {
        if (this.percentChangeVolume != null) {
            return this.percentChangeVolume.multiply(new BigDecimal(100));
        } else if (this.percentChangeVolume100 != null) {
            return this.percentChangeVolume100;
        }
        return null;
    }

    /**
     * Applies the same derivation as the volume helper to the price percent, so -0.015 gives
     * -1.500.
     */
    private BigDecimal setPercentChangePrice100() {
        if (this.percentChangePrice != null) {
            return this.percentChangePrice.multiply(new BigDecimal(100));
        } else if (this.percentChangePrice100 != null) {
            return this.percentChangePrice100;
        }
        return null;
    }
    //endregion

    //region Public Methods
    public String getStreamId() {
        return streamId;
    }

    public String getStockId() {
        return stockId;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getIndustry() {
        return industry;
    }

    public String getSector() {
        return sector;
    }

    public Integer getTimeId() { return timeId; }

    public Date getTradingDate() {
        return tradingDate;
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public BigDecimal getHighPrice() {
        return highPrice;
    }

    public BigDecimal getLowPrice() {
        return lowPrice;
    }

    public BigDecimal getLastPrice() {
        return lastPrice;
    }

    public BigDecimal getBidPrice() {
        return bidPrice;
    }

    public BigDecimal getAskPrice() {
        return askPrice;
    }

    public Long getTotalVolume() {
        return totalVolume;
    }

    public BigDecimal getTotalChange() {
        return totalChange;
    }

    public BigDecimal getAverageVolume() {
        return averageVolume;
    }

    public BigDecimal getDividend() {
        return dividend;
    }

    public BigDecimal getEarningsPerShare() {
        return earningsPerShare;
    }

    public BigDecimal getGrowthRate() {
        return growthRate;
    }

    public BigDecimal getShares() {
        return shares;
    }

    public BigDecimal getSales() {
        return sales;
    }

    public Integer getSalesGrowth() {
        return salesGrowth;
    }

    public BigDecimal getActualPrice() {
        return actualPrice;
    }

    public BigDecimal getSplitAdjustmentFactor() {
        return splitAdjustmentFactor;
    }

    public BigDecimal getInterimFrankingPercent() {
        return interimFrankingPercent;
    }

    public BigDecimal getFinalFrankingPercent() {
        return finalFrankingPercent;
    }

    public BigDecimal getEarningsYield() {
        return earningsYield;
    }

    public BigDecimal getDividendYield() {
        return dividendYield;
    }

    public BigDecimal getPriceToEarnings() {
        return priceToEarnings;
    }

    public BigDecimal getGrowthToPE() {
        return growthToPE;
    }

    public BigDecimal getSalesPerShare() {
        return salesPerShare;
    }

    public BigDecimal getPercentChangeVolume() {
        return percentChangeVolume;
    }

    /**
     * Java deserialization runs no constructor here and skips transient fields. After it, this and
     * the price counterpart are derived again from the raw percents when the fields are null.
     */
    public BigDecimal getPercentChangeVolume100() {
        // The recomputed value is not stored because the field is final, so after deserialization
        // each call multiplies again.
        return percentChangeVolume100 != null ? percentChangeVolume100 : setPercentChangeVolume100();
    }

    public BigDecimal getPercentChangePrice() {
        return percentChangePrice;
    }

    public BigDecimal getPercentChangePrice100() {
        // Follows the same rebuild rule as getPercentChangeVolume100.
        return percentChangePrice100 != null ? percentChangePrice100 : setPercentChangePrice100();
    }

    public BigDecimal getPriceToSalesRatio() {
        return priceToSalesRatio;
    }

    public BigDecimal getRange() {
        return range;
    }

    public BigDecimal getMarketCap() {
        return marketCap;
    }

    public Boolean getOptionsAvailable() {
        return optionsAvailable;
    }

    public String getExchange() {
        return exchange;
    }

    public History getSparkLineData() {
        return sparkLineData;
    }

    public StockQuoteProprietaryData getProprietaryData() {
        return proprietaryData;
    }

    public boolean isIndex() {
        // Matches the codes "xI", "I" and "TE" ignoring case, so "XI" and "te" also count; a null
        // or empty code yields false.
        return this.exchangeCode != null && !this.exchangeCode.isEmpty() && (this.exchangeCode.equalsIgnoreCase("xI") || this.exchangeCode.equalsIgnoreCase("I") || this.exchangeCode.equalsIgnoreCase("TE"));
    }

    /**
     * Picks the ask price when useAskPrice is true and the bid price otherwise. If that price is
     * null or isZero reports it as zero, the last price is used instead, and BigDecimal.ZERO when
     * that is null too, so the result is never null. Example: ask null, last 12.50 and useAskPrice
     * true give 12.50.
     */
    public BigDecimal getTradePrice(boolean useAskPrice) {
        BigDecimal price = useAskPrice ? this.askPrice : this.bidPrice;
        // Fully qualified because the project's BigDecimal helper class shares its simple name
        // with the imported java.math.BigDecimal.
        if (price == null || com.fenmeza.mango.utils.extensions.BigDecimal.isZero(price)) {
            price = this.lastPrice == null ? BigDecimal.ZERO : this.lastPrice;
        }

        return price;
    }
    //endregion
}
