/*
 * A settings row shows, for one pair of order type and pricing type read from XML attributes, an
 * upper-cased header and a one-line summary of the stored stop or limit default price. Both
 * constructors call init, which sets the layout, reads and checks the attributes, derives a key
 * when none is set and builds the title. onBindViewHolder then finds the views, shows or hides the
 * header and calls updateValue. updateValue fetches the current settings from the
 * TradeNowOrderPreferenceManager singleton and formats them through the private string helpers, so
 * it can be called again to refresh an already bound row.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.trading.TradingOrderTicketPriceType;
import com.fenmeza.mango.models.trading.TradingOrderTicketStopLimitSettings;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.models.trading.TradingPriceDirection;
import com.fenmeza.mango.models.trading.TradingPriceLocation;
import com.fenmeza.mango.models.trading.TradingPricingType;
import com.fenmeza.mango.utils.NumberFormatters;
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager;

import java.math.BigDecimal;

public class TradeNowPriceDefaultPreference extends Preference {
    private static final String TAG = TradeNowAccountsPreference.class.getSimpleName();

    /**
     * Cap on fraction digits passed to NumberFormatters.formatPrice when showing the price delta.
     */
    private static final int PRICE_DELTA_MAX_FRACTION_DIGITS = 4;

    /**
     * Set once in init from XML. The order type and pricing type together drive the derived key,
     * the title and the settings lookup.
     */
    private TradingOrderType tradingOrderType;
    private TradingPricingType tradingPricingType;
    /**
     * Read with true as its default, so the header shows unless the XML turns it off.
     */
    private boolean displayHeader;
    private String title;

    /**
     * Stays null until onBindViewHolder runs. updateValue checks for this, so a call made before
     * binding does nothing.
     */
    private TextView tvPropertyInfo;

    public TradeNowPriceDefaultPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TradeNowPriceDefaultPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setLayoutResource(R.layout.row_tradenow_price_default);

        // Without attributes the two types cannot be learned, so construction fails at once
        // instead of leaving them null.
        if (attrs == null) {
            throw new IllegalArgumentException("TradeNowPriceDefaultPreference: error - orderType and pricingType are not specified");
        }

        // indices into R.styleable.TradeNowPriceDefaultPreference
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TradeNowPriceDefaultPreference, 0, 0);
        // Index 1 is read as the order type and index 5 as the pricing type. Both must be
        // non-empty, or the constructor throws.
        String orderTypeString = a.getString(1);
        if (orderTypeString == null || orderTypeString.isEmpty()) {
            throw new IllegalArgumentException("TradeNowPriceDefaultPreference: error - orderType is not specified");
        }

        // valueOf needs the exact enum constant name; any other text throws
        // IllegalArgumentException out of the constructor.
        tradingOrderType = TradingOrderType.valueOf(orderTypeString);

        String pricingTypeString = a.getString(5);
        if (pricingTypeString == null || pricingTypeString.isEmpty()) {
            throw new IllegalArgumentException("TradeNowPriceDefaultPreference: error - pricingType is not specified");
        }

        tradingPricingType = TradingPricingType.valueOf(pricingTypeString);

        // derive a key from the order and pricing types when none is given
        if (getKey() == null || getKey().isEmpty()) {
            // The key comes from the manager for this type pair. setPersistent(false) then stops
            // the base Preference from storing its own value under that key, because the row reads
            // its value through the manager.
            setKey(TradeNowOrderPreferenceManager.getInstance().getKeyForPriceDefaultsPreference(getContext(), tradingOrderType, tradingPricingType));
            setPersistent(false);
        }

        // Read before recycle, because the TypedArray must not be used after it is returned.
        displayHeader = a.getBoolean(0, true);
        a.recycle();

        // Built last because getTitleString needs both types set. The upper-cased text is computed
        // once and reused on every bind.
        title = getTitleString(getContext());
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        Log.d(TAG, "View Init");

        // Set the view title
        TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
        tvPropertyInfo = (TextView) holder.findViewById(R.id.tvPropertyInfo);
        if (displayHeader) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // Fills the summary as soon as tvPropertyInfo is known.
        updateValue();
    }

    public void updateValue() {
        // Populate property value
        if (tvPropertyInfo != null) {
            // Fetched on every call rather than cached, so the summary reflects settings changed
            // elsewhere.
            TradingOrderTicketStopLimitSettings orderTicketStopLimitSettings = TradeNowOrderPreferenceManager.getInstance().findStopLimitSettings(tradingOrderType, tradingPricingType);
            tvPropertyInfo.setText(getPropertyInfo(orderTicketStopLimitSettings));
        }
    }

    private String getTitleString(Context context) {
        // pre-condition: tradingOrderType/tradingPricingType are already set

        return context.getString(R.string.tradenow_default_title, getOrderSideDisplay(tradingPricingType), tradingOrderType.getDescription()).toUpperCase();
    }

    private String getPropertyInfo(TradingOrderTicketStopLimitSettings orderTicketStopLimitSettings) {
        // With no stored settings, the summary is empty rather than a partly filled string.
        if (orderTicketStopLimitSettings != null) {
            String priceType = getPriceTypeString(orderTicketStopLimitSettings.getPriceType());
            String priceValue = getPriceDeltaString(orderTicketStopLimitSettings.getDirection(), orderTicketStopLimitSettings.getValue());
            String direction = getPriceDirectionString(orderTicketStopLimitSettings.getDirection());
            String location = getPriceLocationString(orderTicketStopLimitSettings.getLocation());

            return getContext().getString(R.string.tradenow_default_price_property, priceType, priceValue, direction, location);
        }

        return "";
    }

    private String getPriceTypeString(TradingOrderTicketPriceType priceType) {
        // Any value other than limit, including null, is shown as stop.
        return priceType == TradingOrderTicketPriceType.limit ? getContext().getString(R.string.limit) : getContext().getString(R.string.stop);
    }

    private String getPriceDeltaString(TradingPriceDirection priceDirection, BigDecimal priceDelta) {
        // An At direction shows no number. For example, At with delta 0.5 gives an empty string,
        // while Above with 0.5 sends 0.5 with the cap of four to formatPrice.
        if (priceDelta == null || priceDirection == TradingPriceDirection.At) {
            return "";
        }

        return NumberFormatters.formatPrice(priceDelta, PRICE_DELTA_MAX_FRACTION_DIGITS);
    }

    private String getPriceDirectionString(TradingPriceDirection priceDirection) {
        switch (priceDirection) {
            case Above:
                return getContext().getString(R.string.above);

            case Below:
                return getContext().getString(R.string.below);

            case At:
                return getContext().getString(R.string.at);

            // Any direction without a case here gives an empty label.
            default:
                return "";
        }
    }

    private String getPriceLocationString(TradingPriceLocation priceLocation) {
        switch (priceLocation) {
            case AskPrice:
                return getContext().getString(R.string.ask_price);

            case BidPrice:
                return getContext().getString(R.string.bid_price);

            case LastPrice:
                return getContext().getString(R.string.last_price);

            case Midpoint:
                return getContext().getString(R.string.midpoint);

            // Any location without a case here gives an empty label.
            default:
                return "";
        }
    }

    private String getOrderSideDisplay(TradingPricingType pricingType) {
        // BuyLimit and BuyStop show the buy label; every other pricing type shows sell.
        return (pricingType == TradingPricingType.BuyLimit || pricingType == TradingPricingType.BuyStop) ? getContext().getString(R.string.buy) : getContext().getString(R.string.sell);
    }
}
