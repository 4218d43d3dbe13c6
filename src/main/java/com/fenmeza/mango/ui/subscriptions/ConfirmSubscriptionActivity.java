/*
 * Shows the confirmation screen for one subscription: its name, price, market selector and
 * purchase button, plus contact, privacy and legal links on phones. onCreate reads the SKU, name
 * and colour from the intent, builds the rows, and hands the SKU to the base init, which loads
 * prices and calls back into the UI hooks here. Tapping purchase disables the controls and runs
 * the base purchase flow. A processed purchase sets RESULT_OK and finishes the screen, sometimes
 * after a rate-app prompt.
 */
package com.fenmeza.mango.ui.subscriptions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.DisclaimerData;
import com.fenmeza.mango.models.EnterpriseProduct;
import com.fenmeza.mango.models.GoogleProduct;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.RegionItem;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.ui.web.WebActivity;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.WebDialog;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.RegionItemManager;
import com.fenmeza.mango.utils.UserPreferences;

public class ConfirmSubscriptionActivity extends BaseSubscribeActivity {

    /**
     * Intent extra keys read in onCreate.
     */
    public static final String SUBSCRIPTION_SKU = "SUBSCRIPTION_SKU";
    public static final String SUBSCRIPTION_NAME = "SUBSCRIPTION_NAME";
    public static final String SUBSCRIPTION_COLOR = "SUBSCRIPTION_COLOR";

    private static final String TAG = ConfirmSubscriptionActivity.class.getSimpleName();

    private RelativeLayout selectMarket;
    private ImageView regionFlag;
    private TextView regionName;
    private Button purchase;
    private TextView subscriptionPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On phones the theme is set before super.onCreate and before the layout is inflated, so
        // it applies to this screen.
        if (!ApplicationContextProvider.getInstance()
                                       .isTablet()) {
            setTheme(R.style.AppTheme_NoActionBar);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_subscription);

        String sku;
        String subName;
        int nameColor = R.color.edge_green;
        Intent intent = getIntent();

        // With no intent, the premium SKU and name are used. With an intent, missing extras stay
        // null and the colour falls back to edge_green.
        if (intent == null) {
            sku = getString(R.string.premium_sku);
            subName = getString(R.string.premium_product);
        } else {
            sku = intent.getStringExtra(SUBSCRIPTION_SKU);
            subName = intent.getStringExtra(SUBSCRIPTION_NAME);
            nameColor = intent.getIntExtra(SUBSCRIPTION_COLOR, R.color.edge_green);
        }

        LinearLayout llConfirmSubscription = (LinearLayout) findViewById(R.id.llConfirmSubscribe);
        View productRow = LayoutInflater.from(this)
                                        .inflate(R.layout.row_confirm_subscription, llConfirmSubscription, false);

        TextView subscriptionType = productRow.findViewById(R.id.tvSubscriptionType);
        subscriptionType.setText(subName);
        subscriptionType.setTextColor(ContextCompat.getColor(ConfirmSubscriptionActivity.this,
                                                             nameColor));

        subscriptionPrice = productRow.findViewById(R.id.tvSubscriptionPrice);

        purchase = productRow.findViewById(R.id.btnPurchaseSubscription);
        purchase.setText(getString(R.string.purchase_item_subscription, subName));
        purchase.setOnClickListener(view -> {
            // Controls stay disabled for the whole purchase; only a -2 error turns them back on.
            disableUI();

            // true marks this as a subscription purchase for the billing helper.
            launchPurchaseFlow(ConfirmSubscriptionActivity.this,
                               TAG,
                               true,
                               region -> VVDialog.Companion.displayOk(ConfirmSubscriptionActivity.this,
                                                                      getString(R.string.process_play_store_success_title),
                                                                      getString(R.string.process_play_store_success_message),
                                                                      alert -> {
                                                                          // Reports success to the caller. The screen then
                                                                          // finishes at once if any rate prompt, or this
                                                                          // screen's rate key, was seen recently; otherwise it
                                                                          // finishes when the rate dialog closes.
                                                                          setResult(Activity.RESULT_OK);
                                                                          AppPreferences pref = AppPreferences.getInstance();
                                                                          if (pref.getHasSeenAnyRateAppRecently() || pref.getHasSeenRateAppForKeyRecently("rate_app_subscription")) {
                                                                              finish();
                                                                          } else {
                                                                              AppUtils.showRateAppDialog(
                                                                                      ConfirmSubscriptionActivity.this,
                                                                                      "rate_app_subscription",
                                                                                      c -> finish());
                                                                          }
                                                                      }),
                               error -> {
                                   // The base sends -2 for a cancelled or failed store flow and
                                   // for a launch exception, so the user can simply try again.
                                   // Other codes come from the backend, and the screen closes
                                   // after showing their message.
                                   if (error.getErrorCode() == -2) {
                                       enableUI();
                                   } else {
                                       VVDialog.Companion.displayOk(ConfirmSubscriptionActivity.this,
                                                                    getString(R.string.process_play_store_failure_title),
                                                                    error.getErrorMessage(),
                                                                    alert -> finish());
                                   }
                               });
        });

        selectMarket = productRow.findViewById(R.id.rlSelectMarket);
        selectMarket.setOnClickListener(view -> launchSelectRegion());

        // These views, along with the purchase button, must be assigned before the init call
        // below, because init calls disableUI and updateRegionUI.
        regionFlag = selectMarket.findViewById(R.id.ivRegionFlag);
        regionName = selectMarket.findViewById(R.id.tvSelectedMarket);

        // Set initial data in UI
        init(this, true, null, sku);

        // The contact section is built after init; on tablets its three links are hidden and get
        // no listeners.
        View contactUsSection = LayoutInflater.from(this)
                                              .inflate(R.layout.row_confirm_subscription_contact, llConfirmSubscription, false);
        TextView contactUs = contactUsSection.findViewById(R.id.tvContact);
        TextView privacyPolicy = contactUsSection.findViewById(R.id.tvPrivacyPolicy);
        TextView legal = contactUsSection.findViewById(R.id.tvLegal);

        if (ApplicationContextProvider.getInstance()
                                      .isTablet()) {
            contactUs.setVisibility(View.GONE);
            privacyPolicy.setVisibility(View.GONE);
            legal.setVisibility(View.GONE);
        } else {
            contactUs.setVisibility(View.VISIBLE);
            privacyPolicy.setVisibility(View.VISIBLE);
            legal.setVisibility(View.VISIBLE);

            contactUs.setOnClickListener(view -> launchWebActivity(getString(R.string.settings_contact_us),
                                                                   Endpoints.getUrl(Endpoints.EndpointType.CONTACT_US)));

            privacyPolicy.setOnClickListener(view -> launchWebActivity(getString(R.string.settings_privacy_policy),
                                                                       UserPreferences.getInstance()
                                                                                      .getPrivacyUrl()));

            // Opens the web screen with an empty URL and the stored disclaimer as HTML; nothing
            // happens when no disclaimer data is stored.
            legal.setOnClickListener(v -> {
                DisclaimerData disclaimerData = UserPreferences.getInstance()
                                                               .getDisclaimerData();
                if (disclaimerData != null) {
                    final String disclaimerText = disclaimerData.getDisclaimerText();
                    final Intent disclaimerOpen = new Intent(ConfirmSubscriptionActivity.this,
                                                             WebActivity.class);
                    disclaimerOpen.putExtra("URL", "");
                    disclaimerOpen.putExtra("TITLE", getString(R.string.settings_legal_disclaimer));
                    disclaimerOpen.putExtra("HTML", disclaimerText);
                    startActivity(disclaimerOpen);
                }
            });
        }

        View footerSection = LayoutInflater.from(this)
                                           .inflate(R.layout.footer_fenmeza_logo, llConfirmSubscription, false);

        // Rows appear in this order: product, contact links, footer.
        llConfirmSubscription.addView(productRow);
        llConfirmSubscription.addView(contactUsSection);
        llConfirmSubscription.addView(footerSection);
    }

    @Override
    public void updateRegionUI(final Region region) {
        // Without a RegionItem for the region, the flag and name keep their previous content.
        RegionItem regionItem = RegionItemManager.getRegionItem(this, region);
        if (regionItem != null) {
            regionFlag.setImageDrawable(ContextCompat.getDrawable(ConfirmSubscriptionActivity.this,
                                                                  regionItem.getImageId()));
            regionName.setText(regionItem.getTitle());
        }
    }

    /**
     * Tablets open the page in WebDialog and phones in WebActivity; both get the title and URL as
     * extras.
     */
    private void launchWebActivity(final String webTitle, final String url) {
        Intent webview;
        if (ApplicationContextProvider.getInstance()
                                      .isTablet()) {
            webview = new Intent(ConfirmSubscriptionActivity.this, WebDialog.class);
        } else {
            webview = new Intent(ConfirmSubscriptionActivity.this, WebActivity.class);
        }

        webview.putExtra("TITLE", webTitle);
        webview.putExtra("URL", url);

        startActivity(webview);
    }

    @Override
    protected void updateProductInformationUI(GoogleProduct selectedProduct, EnterpriseProduct enterpriseProduct) {
        if (selectedProduct != null) {
            // The price text is the store's formatted price plus a suffix string; a null product
            // leaves the previous price on screen.
            String subscribePrice = selectedProduct.getFormattedPrice() + getString(R.string.subscribe_dynamic_price_suffix);
            subscriptionPrice.setText(subscribePrice);
        }
    }

    @Override
    protected void disableUI() {
        // Turns off both the market selector and the purchase button, unlike enablePurchase, which
        // touches only the button.
        selectMarket.setEnabled(false);
        selectMarket.setClickable(false);

        purchase.setEnabled(false);
        purchase.setClickable(false);
    }

    @Override
    protected void enableUI() {
        selectMarket.setEnabled(true);
        selectMarket.setClickable(true);

        purchase.setEnabled(true);
        purchase.setClickable(true);
    }

    @Override
    protected void enablePurchase(final boolean fullyEnabled) {
        // The base passes whether a store product exists for the chosen region.
        purchase.setEnabled(fullyEnabled);
        purchase.setClickable(fullyEnabled);
    }
}
