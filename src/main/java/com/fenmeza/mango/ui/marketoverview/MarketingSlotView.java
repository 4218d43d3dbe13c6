/*
 * Shows one remote-configured marketing banner chosen by a key string, and turns a tap on it into
 * navigation plus an analytics event. At construction the key selects a phone or tablet image
 * entry from remote config, and that URL is loaded through RequestQueueSingleton's authenticated
 * image loader. On a tap the same key selects the remote-config values that build the destination:
 * a web page, a product-select page, a resource-center page, or, for navBanner, a dynamic link
 * queued with AutoNavigationCoordinator. Constructors that take no key use webBanner.
 */
package com.fenmeza.mango.ui.marketoverview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.android.volley.toolbox.NetworkImageView;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.network.RequestQueueSingleton;
import com.fenmeza.mango.ui.dynamiclink.DynamicLinkConverter;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.utils.CaseInsensitiveMapConverter;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingSlotView extends ConstraintLayout {

    private static final String TAG = MarketingSlotView.class.getSimpleName();

    public MarketingSlotView(Context context) {
        super(context);
        init(context, "webBanner");
    }

    /**
     * The only constructor that takes a key; the switches below match productBanner, webBanner,
     * navBanner and courseBanner exactly, with case significant.
     */
    public MarketingSlotView(@NonNull Context context, @NonNull String key) {
        super(context);
        init(context, key);
    }

    public MarketingSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, "webBanner");
    }

    public MarketingSlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, "webBanner");
    }

    private void init(Context context, @NonNull String key) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_network_banner, this);

        RemoteConfigData imageUrlExtraTitle = getImageUrlName(key);

        NetworkImageView networkImageView = view.findViewById(R.id.ivMarketingBanner);

        String url = RemoteConfigDataManager.getString(imageUrlExtraTitle);

        networkImageView.setImageUrl(url, RequestQueueSingleton.getInstance().getAuthenticatedImageLoader());

        // The lambda captures key, so the image and the tap behaviour always come from the same
        // key.
        setOnClickListener(v -> {
            // Looked up from the tapped view at click time, so the banner must be inside a
            // navigation host's view hierarchy when tapped, or Navigation.findNavController
            // throws.
            NavController navController = Navigation.findNavController(v);
            String urlExtraTitle = null;
            CustomEventType eventType = null;

            switch(key) {
                case "productBanner":
                    urlExtraTitle = RemoteConfigDataManager.getString(RemoteConfigData.productBannerUrl);
                    eventType = CustomEventType.ProductBannerSelected;
                    List<String> productList = RemoteConfigDataManager.getList(RemoteConfigData.productBannerOffers);
                    // Sized to the list so toArray fills this array in place; an empty offer list
                    // gives a zero-length tiers array, not null.
                    String[] offers = new String[productList.size()];
                    NavDirections navProductKey = MainNavigationDirections.actionNavProductSelectLogoutWeb(
                            RemoteConfigDataManager.getString(RemoteConfigData.productBannerTitle),
                            null,
                            urlExtraTitle,
                            false,
                            true,
                            true,
                            RemoteConfigDataManager.getString(RemoteConfigData.productBannerUrlParams),
                            RemoteConfigDataManager.getString(RemoteConfigData.productBannerUrlHeaders),
                            RemoteConfigDataManager.getBoolean(RemoteConfigData.productBannerIncludeBearerToken),
                            productList.toArray(offers),
                            null);
                    navController.navigate(navProductKey);
                    break;
                case "webBanner":
                    urlExtraTitle = RemoteConfigDataManager.getString(RemoteConfigData.webBannerUrl);
                    eventType = CustomEventType.WebBannerSelected;
                    // Same flag pattern as the product banner except that useCloseButton is false
                    // here.
                    NavDirections navWebKey = MainNavigationDirections.actionNavWeb(
                            RemoteConfigDataManager.getString(RemoteConfigData.webBannerTitle),
                            null,
                            urlExtraTitle,
                            false,
                            false,
                            true,
                            RemoteConfigDataManager.getString(RemoteConfigData.webBannerUrlParams),
                            RemoteConfigDataManager.getString(RemoteConfigData.webBannerUrlHeaders),
                            RemoteConfigDataManager.getBoolean(RemoteConfigData.webBannerIncludeBearerToken));
                    navController.navigate(navWebKey);
                    break;
                case "navBanner":
                    urlExtraTitle = RemoteConfigDataManager.getString(RemoteConfigData.navBannerUrl);
                    eventType = CustomEventType.NavBannerSelected;
                    // The && short-circuits: the coordinator is asked to navigate only after
                    // handleDynamicLink queued something, and reset runs only when that navigate
                    // call returns true.
                    if (handleDynamicLink(Uri.parse(urlExtraTitle))
                            && AutoNavigationCoordinator.getInstance().navigateFromMarketOverviewIfNecessary(context, navController)) {
                        AutoNavigationCoordinator.getInstance().reset();
                    }
                    break;

                case "courseBanner":
                    urlExtraTitle = RemoteConfigDataManager.getString(RemoteConfigData.courseBannerUrl);
                    eventType = CustomEventType.CourseBannerSelected;
                    // The title comes from the shared resourceCenterTitle entry, not from a
                    // course-specific one.
                    NavDirections navCourseKey = MainNavigationDirections.actionNavResourceCenter(
                            RemoteConfigDataManager.getString(RemoteConfigData.resourceCenterTitle),
                            urlExtraTitle,
                            false,
                            true,
                            RemoteConfigDataManager.getString(RemoteConfigData.courseBannerUrlParams),
                            RemoteConfigDataManager.getString(RemoteConfigData.courseBannerUrlHeaders),
                            RemoteConfigDataManager.getBoolean(RemoteConfigData.courseBannerIncludeBearerToken));

                    navController.navigate(navCourseKey);
                    break;
                // An unrecognised key navigates nowhere and leaves urlExtraTitle and eventType
                // null, and the log call below still runs with those nulls.
                default:
                    break;
            }
            // Runs after every branch, including a navBanner tap that queued nothing, so each tap
            // is logged with the URL read for its key.
            logBannerSelected(context, urlExtraTitle, eventType);
        });
    }

    private void logBannerSelected(Context context, String url, CustomEventType event) {
        Map<String, String> params = new HashMap<>();
        // The single entry is keyed by the Url enum name; a null url goes in as a null value,
        // which HashMap accepts.
        params.put(EventParameter.Url.name(), url);
        AnalyticsManager.getInstance().logCustomEvent(context, event, params);
    }

    /**
     * Picks the tablet or phone entry for each key from ApplicationContextProvider's tablet check;
     * any other key returns null, which init still passes to RemoteConfigDataManager.getString.
     */
    private RemoteConfigData getImageUrlName(@NonNull String key) {
        switch(key) {
            case "productBanner":
                return ApplicationContextProvider.getInstance().isTablet() ?
                        RemoteConfigData.productBannerImageTablet :
                        RemoteConfigData.productBannerImagePhone;
            case "webBanner":
                return ApplicationContextProvider.getInstance().isTablet() ?
                        RemoteConfigData.webBannerImageTablet :
                        RemoteConfigData.webBannerImagePhone;
            case "navBanner":
                return ApplicationContextProvider.getInstance().isTablet() ?
                        RemoteConfigData.navBannerImageTablet :
                        RemoteConfigData.navBannerImagePhone;
            case "courseBanner":
                return ApplicationContextProvider.getInstance().isTablet() ?
                        RemoteConfigData.courseBannerImageTablet :
                        RemoteConfigData.courseBannerImagePhone;
            default:
                return null;
        }
    }

    /**
     * Returns true only when the link yields an action entry and the coordinator accepts it for
     * queueing; that result gates the navigate call in the click handler.
     */
    private boolean handleDynamicLink(Uri dynamicLink) {
        if (dynamicLink == null) {
            return false;
        }

        boolean couldHandle = false;

        Map<String, String> map = CaseInsensitiveMapConverter.convert(DynamicLinkConverter.convert(dynamicLink));
        String action = map.get("action");
        // Removing action first means only the remaining entries are queued; for example, a map
        // holding action plus two other entries queues that action with just those two.
        map.remove("action");

        if (action != null) {
            if(AutoNavigationCoordinator.getInstance().queueNavigation(action, map)) {
                couldHandle = true;
            }
        }

        return couldHandle;
    }
}
