/*
 * Shows a trial subscription offer, optionally tied to a region passed in the launch intent, and
 * starts the purchase through the BaseSubscribeActivity purchase flow. onCreate resolves the SKU
 * and starting region from the intent, wires the buttons, picks either the promo layout or the
 * region picker layout, and then calls init with the SKU and region. The overridden methods supply
 * the base class with the region row, the price text and the enabled state of the controls.
 * Starting the trial disables the controls. A successful purchase returns the purchase region to
 * the caller with RESULT_OK; a failed one re-enables the controls.
 */
package com.fenmeza.mango.ui.subscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.models.EnterpriseProduct;
import com.fenmeza.mango.models.GoogleProduct;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.RegionItem;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.RegionItemManager;

import java.util.HashMap;
import java.util.Map;

public class FreeTrialActivity extends BaseSubscribeActivity {
    private static final String TAG = FreeTrialActivity.class.getSimpleName();
    /**
     * Appended to the trial SKU resource for an all-regions upgrade, so a SKU string S becomes S
     * followed by "all".
     */
    private static final String ALL = "all";

    private TextView tvTrialPeriod;
    private TextView tvTrialDescription;
    private ImageView ivPromoImage;
    private LinearLayout llRegionContainer;
    private RelativeLayout selectMarket;
    private ImageView regionFlag;
    private TextView regionName;
    private Button btnStartTrial;
    private Button btnNoThanks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so it applies to the inflated
        // layout. Tablets keep the default theme.
        if(!ApplicationContextProvider.getInstance().isTablet()) {
            setTheme(R.style.AppTheme_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_trial);

        String googleSku = getString(R.string.premium_withtrial_sku);
        Intent intent = getIntent();
        // A missing intent counts as not being an all-regions upgrade.
        boolean isAllRegionUpgrade = intent != null && intent.getBooleanExtra("is_all_regions", false);
        if(isAllRegionUpgrade) {
            googleSku += ALL;
        }

        Region initialRegion = null;
        if(intent != null && intent.hasExtra("SELECTED_REGION")) {
            // Region.valueOf throws unless the extra exactly matches a Region constant name. The
            // same key carries purchaseRegion.name() back in the result, so the two round-trip.
            initialRegion = Region.valueOf(intent.getStringExtra("SELECTED_REGION"));
        }

        tvTrialPeriod = findViewById(R.id.tvTrialPeriod);
        tvTrialDescription = findViewById(R.id.tvTrialDescription);
        ivPromoImage = findViewById(R.id.ivPromoImage);
        llRegionContainer = findViewById(R.id.llRegionContainer);
        selectMarket = findViewById(R.id.rlSelectMarket);
        selectMarket.setOnClickListener(v -> launchSelectRegion());
        regionFlag = selectMarket.findViewById(R.id.ivRegionFlag);
        regionName = selectMarket.findViewById(R.id.tvSelectedMarket);
        btnStartTrial = findViewById(R.id.btnStartTrial);
        btnNoThanks = findViewById(R.id.btnNoThanks);
        ImageButton ibClose = findViewById(R.id.ibClose);
        btnStartTrial.setOnClickListener(v -> {
            // Controls are disabled first so a second tap cannot start another purchase flow while
            // one is in progress.
            disableUI();

            AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.AutoConvertOfferStartPurchase, null);

            launchPurchaseFlow(this, TAG, true, purchaseRegion -> {

                AnalyticsManager.getInstance().logPurchaseAutoConvertTrial(this, getSelectedGoogleProduct().getTitle(), getSelectedGoogleProduct().getSku());

                AppPreferences.getInstance().setShouldSeeWelcomeScreen(true);
                Intent resultIntent = new Intent();
                // When the callback gives no region, the result intent carries no SELECTED_REGION
                // extra.
                if(purchaseRegion != null) {
                    resultIntent.putExtra("SELECTED_REGION", purchaseRegion.name());
                }
                setResult(RESULT_OK, resultIntent);
                finish();
            }, response -> {
                // On failure the controls come back. Error code -2 skips both the analytics event
                // and the dialog. Any other code is logged, and a dialog appears only when its
                // message is non-empty.
                enableUI();
                if (response.getErrorCode() != -2) {
                    Map<String, String> params = new HashMap<>();
                    params.put(EventParameter.Error.name(), response.getErrorMessage());
                    AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.AutoConvertOfferPurchaseCancelled, params);

                    if(!response.getErrorMessage().isEmpty()) {
                        VVDialog.Companion.displayOk(this, getString(R.string.process_play_store_failure_title), response.getErrorMessage());
                    }
                }
            });
        });

        btnNoThanks.setOnClickListener(v -> {
            AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.AutoConvertOfferNoThanks, null);
            finish();
        });

        ibClose.setOnClickListener(v -> finish());

        // Passing a region or asking for all regions counts as the new-user case: the promo image
        // shows and the region picker is hidden.
        setLayoutForNewUser(initialRegion != null || isAllRegionUpgrade);
        init(this, false, initialRegion, googleSku);
        AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.AutoConvertOfferShown, null);
    }

    private void setLayoutForNewUser(boolean newUser) {
        if(newUser) {
            ivPromoImage.setVisibility(View.VISIBLE);
            llRegionContainer.setVisibility(View.GONE);
        } else {
            ivPromoImage.setVisibility(View.GONE);
            // These fresh params replace any set in XML: the description is placed below the trial
            // period text, centred, with a top margin of 60 pixels.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tvTrialPeriod);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.setMargins(0, 60, 0, 0);
            tvTrialDescription.setLayoutParams(layoutParams);
            llRegionContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateRegionUI(Region region) {
        // If the region has no RegionItem, the flag and name keep their previous contents.
        RegionItem regionItem = RegionItemManager.getRegionItem(this, region);
        if(regionItem != null) {
            regionFlag.setImageDrawable(ContextCompat.getDrawable(this, regionItem.getImageId()));
            regionName.setText(regionItem.getTitle());
        }
    }

    @Override
    protected void updateProductInformationUI(GoogleProduct googleProduct, EnterpriseProduct enterpriseProduct) {
        // The marketing name is shown as the trial period. Without an enterprise product, a dialog
        // appears and the old text stays.
        if (enterpriseProduct != null) {
            String pricePeriod = enterpriseProduct.getMarketingName();
            tvTrialPeriod.setText(pricePeriod);
        } else {
            VVDialog.Companion.displayOk(this, getString(R.string.process_play_store_failure_title), getString(R.string.product_unavailable));
        }
    }

    @Override
    protected void disableUI() {
        selectMarket.setEnabled(false);
        selectMarket.setClickable(false);
        btnStartTrial.setEnabled(false);
        btnStartTrial.setClickable(false);
        btnNoThanks.setEnabled(false);
        btnNoThanks.setClickable(false);
    }

    @Override
    protected void enableUI() {
        selectMarket.setEnabled(true);
        selectMarket.setClickable(true);
        btnStartTrial.setEnabled(true);
        btnStartTrial.setClickable(true);
        btnNoThanks.setEnabled(true);
        btnNoThanks.setClickable(true);
    }

    @Override
    protected void enablePurchase(boolean isEnabled) {
        btnStartTrial.setEnabled(isEnabled);
        btnStartTrial.setClickable(isEnabled);
    }
}
