/*
 * Preference screen for editing the default price rule (direction, location and delta) of a stop
 * or limit order. The starting settings are read from the arguments in a way that depends on the
 * host activity. A copy is edited while the original is kept as a baseline, and the save button is
 * enabled only while hasChanged reports a difference between them. Each change listener writes
 * into the copy, refreshes the affected rows and returns false. Saving hands the copy to
 * TradeNowOrderPreferenceManager and leaves the screen.
 */
package com.fenmeza.mango.ui.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.trading.TradingOrderTicketStopLimitSettings;
import com.fenmeza.mango.models.trading.TradingPriceDirection;
import com.fenmeza.mango.models.trading.TradingPriceLocation;
import com.fenmeza.mango.models.trading.TradingPricingType;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.robotrader.RoboTraderActivity;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.utils.NumberFormatters;
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager;

import java.math.BigDecimal;

public class TradeNowOrderPriceDefaultsPreferenceFragment extends PreferenceFragmentCompat {

    /**
     * Fraction-digit limit passed to NumberFormatters.formatPrice when the delta is shown.
     */
    private static final int PRICE_DELTA_MAX_FRACTION_DIGITS = 4;

    /**
     * Bundle key under which a RoboTraderActivity host passes the settings as a Serializable.
     */
    public static final String STOP_LIMIT_SETTINGS = "STOP_LIMIT_SETTINGS";

    /**
     * Unmodified starting settings, used as the baseline for hasChanged; null when no usable
     * arguments arrived.
     */
    private TradingOrderTicketStopLimitSettings initialSettings;
    /**
     * Working copy that the listeners modify and the save button persists.
     */
    private TradingOrderTicketStopLimitSettings settings;

    private TradeNowSegmentedControlPreference priceDirectionPreference;
    private TradeNowSegmentedControlPreference priceLocationPreference;
    private EditTextPreference priceDeltaPreference;

    private ButtonPreference saveSettingsButtonPreference;

    private String orderSideDisplayString;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.tradenow_order_price_defaults_preferences, rootKey);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to a transparent background when the fragment has no context.
        view.setBackgroundColor(getContext() != null ? ContextCompat.getColor(getContext(), R.color.white) : Color.TRANSPARENT);

        if (getArguments() != null) {
            // A MainActivity host passes a navigation argument and a RoboTraderActivity host a
            // plain bundle entry. Under any other host, or without arguments, initialSettings
            // stays null and the screen is left unconfigured.
            if (getActivity() instanceof MainActivity) {
                TradeNowOrderPriceDefaultsPreferenceFragmentArgs args = TradeNowOrderPriceDefaultsPreferenceFragmentArgs.fromBundle(getArguments());
                initialSettings = args.getStopLimitSettings();
            } else if (getActivity() instanceof RoboTraderActivity) {
                initialSettings = (TradingOrderTicketStopLimitSettings) getArguments().getSerializable(STOP_LIMIT_SETTINGS);
            }
        }

        if (initialSettings != null) {
            // Edits go to a copy so that initialSettings keeps the values to compare against.
            this.settings = new TradingOrderTicketStopLimitSettings(initialSettings);

            // SellStop, for example, gives the side sell and the price type stop; these feed the
            // category title and the three row titles.
            orderSideDisplayString = getOrderSideDisplay(settings.getPricingType());
            String priceTypeDisplayString = getPriceTypeDisplay(settings.getPricingType());

            final PreferenceCategory category = findPreference(getString(R.string.key_tradenow_order_default_price_settings_title));
            if (category != null) {
                category.setTitle(getTitleString());
            }

            priceDirectionPreference = findPreference(getString(R.string.key_tradenow_price_direction));
            if (priceDirectionPreference != null) {
                priceDirectionPreference.setTitle(getString(R.string.order_default_settings_title_price_direction, priceTypeDisplayString));
                priceDirectionPreference.setInitialValue(settings.getDirection());
                priceDirectionPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    // newValue is matched to an enum constant by its name, and valueOf throws for
                    // a name that has no constant.
                    TradingPriceDirection priceDirection = TradingPriceDirection.valueOf(newValue.toString());
                    settings.setDirection(priceDirection);
                    updatePriceDelta();
                    updateSaveButton();

                    // Returns false; the choice is kept only in settings, not through the
                    // preference's own change handling.
                    return false;
                });
            }

            priceLocationPreference = findPreference(getString(R.string.key_tradenow_price_location));
            if (priceLocationPreference != null) {
                priceLocationPreference.setTitle(getString(R.string.order_default_settings_title_price_location, priceTypeDisplayString));
                priceLocationPreference.setInitialValue(settings.getLocation());
                priceLocationPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    TradingPriceLocation priceLocation = TradingPriceLocation.valueOf(newValue.toString());
                    settings.setLocation(priceLocation);
                    updateSaveButton();

                    return false;
                });
            }

            priceDeltaPreference = findPreference(getString(R.string.key_tradenow_price_delta));
            if (priceDeltaPreference != null) {
                final String priceDeltaTitle = getString(R.string.order_default_settings_title_price_delta, priceTypeDisplayString);
                priceDeltaPreference.setTitle(priceDeltaTitle);
                priceDeltaPreference.setDialogTitle(priceDeltaTitle);
                // Fills the delta row from settings at the start, including the disabled state
                // when the direction is At.
                updatePriceDelta();

                priceDeltaPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    try {
                        // Text such as 0.25 parses. Text such as abc throws, which shows the error
                        // dialog and leaves the previous delta in settings.
                        BigDecimal priceDeltaValue = new BigDecimal(String.valueOf(newValue));
                        settings.setValue(priceDeltaValue);
                        updatePriceDelta();
                        updateSaveButton();
                    } catch (Exception e) {
                        VVDialog.Companion.displayOk(getContext(), getString(R.string.error), getString(R.string.price_delta_error_message));
                    }

                    // Because false is returned, EditTextPreference does not store the typed text;
                    // updatePriceDelta has already written the formatted value back.
                    return false;
                });
            }

            saveSettingsButtonPreference = findPreference(getString(R.string.key_tradenow_save_settings));
            if (saveSettingsButtonPreference != null) {
                saveSettingsButtonPreference.setOnClickListener(
                        buttonView -> {
                            // Persists the working copy; initialSettings is not updated because
                            // the screen is left right after.
                            TradeNowOrderPreferenceManager.getInstance().saveStopLimitSettings(settings);

                            // Leaves the screen the way each host navigates: by popping the
                            // navigation back stack under MainActivity, or by a back press under
                            // RoboTraderActivity.
                            if (getActivity() instanceof MainActivity) {
                                NavController controller = NavHostFragment.findNavController(this);
                                controller.popBackStack();
                            } else if (getActivity() instanceof RoboTraderActivity) {
                                requireActivity().onBackPressed();
                            }
                        }
                );
            }

            // Sets the initial enabled state by comparing the untouched copy with the baseline.
            updateSaveButton();
        }
    }

    @Override
    public void onDestroyView() {
        // Preferences stay unset when no initial settings were passed
        if (priceDirectionPreference != null) {
            // Detaches the listeners, which capture this fragment, when its view is destroyed.
            priceDirectionPreference.setOnPreferenceChangeListener(null);
        }
        if (priceLocationPreference != null) {
            priceLocationPreference.setOnPreferenceChangeListener(null);
        }
        if (priceDeltaPreference != null) {
            priceDeltaPreference.setOnPreferenceChangeListener(null);
        }

        super.onDestroyView();
    }

    private String getTitleString() {
        String orderType = settings.getOrderType().getDescription();
        // The title format gets the side and the order type's description, and the result is
        // upper-cased using the default locale.
        return getString(R.string.tradenow_default_title, orderSideDisplayString, orderType).toUpperCase();
    }

    /**
     * BuyLimit and BuyStop map to buy; every other pricing type, including SellLimit and SellStop,
     * maps to sell.
     */
    private String getOrderSideDisplay(TradingPricingType pricingType) {
        String orderSideDisplayString;
        if ((pricingType == TradingPricingType.BuyLimit) || (pricingType == TradingPricingType.BuyStop)) {
            orderSideDisplayString = getString(R.string.buy);
        } else {
            orderSideDisplayString = getString(R.string.sell);
        }
        return orderSideDisplayString;
    }


    /**
     * BuyLimit and SellLimit map to limit; every other pricing type maps to stop.
     */
    private String getPriceTypeDisplay(TradingPricingType pricingType) {
        String priceTypeDisplayString;
        if ((pricingType == TradingPricingType.BuyLimit) || (pricingType == TradingPricingType.SellLimit)) {
            priceTypeDisplayString = getString(R.string.limit);
        } else {
            priceTypeDisplayString = getString(R.string.stop);
        }
        return priceTypeDisplayString;
    }


    private void updatePriceDelta() {
        // With direction At the row is disabled and its summary reads not applicable, yet the
        // stored delta is still formatted into its text.
        priceDeltaPreference.setEnabled(settings.getDirection() != TradingPriceDirection.At);
        String priceDeltaPreferenceString = NumberFormatters.formatPrice(settings.getValue(), PRICE_DELTA_MAX_FRACTION_DIGITS);
        priceDeltaPreference.setText(priceDeltaPreferenceString);

        String priceDeltaSummaryString = settings.getDirection() == TradingPriceDirection.At ? getString(R.string.not_applicable) : priceDeltaPreferenceString;
        priceDeltaPreference.setSummary(priceDeltaSummaryString);
    }

    private void updateSaveButton() {
        // Needs both settings objects, so it is only reached after initialSettings has been set.
        saveSettingsButtonPreference.setEnabled(initialSettings.hasChanged(settings));
    }
}
