/*
 * Holds one pending navigation request, an action name plus a key/value map, on a shared singleton
 * and later turns it into a screen change through a NavController. Callers first call
 * queueNavigation, which stores the map through CaseInsensitiveMapConverter and pulls the region
 * out of it. navigateFromMarketOverviewIfNecessary then switches on the action, reads values
 * through getValue (the one-argument form removes each key it reads), navigates and clears the
 * action. The data map itself is kept, so entries added during navigation, such as
 * KEY_IS_MY_WATCHLISTS or KEY_DESTINATION_ID, stay readable through getAutoNavigationData.
 * navigateToWatchlist and navigateToPortfolio run the same queue-then-navigate steps after a
 * confirmation dialog.
 */
package com.fenmeza.mango.ui.navigation;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.models.FindStockActionDataModel;
import com.fenmeza.mango.models.ProductAccessClaim;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.SubscribeChooseYourProductOfferData;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.ui.findstock.FindStockFragment;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.widgets.ActivityLauncher;
import com.fenmeza.mango.ui.widgets.LauncherFactory;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.utils.CaseInsensitiveMapConverter;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.VVLog;
import com.fenmeza.mango.utils.extensions.ExtensionsKt;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;

import java.util.HashMap;
import java.util.Map;

/**
 * The constructor is private and getInstance hands out one shared object, so a request queued by
 * any caller is the one every other caller reads and consumes.
 */
public class AutoNavigationCoordinator {
    /**
     * Queued action name, or null when nothing is pending; it is matched ignoring case.
     */
    private String action;
    /**
     * Starts as an empty map, is replaced by queueNavigation and set to null by reset, which is
     * why getValue checks for null.
     */
    private Map<String, String> data = new HashMap<>();
    /**
     * Set only when the queued data carried a non-empty region, and handed out at most once by
     * getAutoNavigationRegion.
     */
    private Region region;
    /**
     * Kept so helpers such as launchFindStockFragment and the dialog callbacks can navigate
     * without the controller being passed again.
     */
    private NavController navController;

    /**
     * Keys looked up in the queued map, which queueNavigation stores only after passing it through
     * CaseInsensitiveMapConverter.
     */
    public static final String KEY_URL = "url";
    private static final String KEY_TARGET = "target";
    public static final String KEY_COMPANY_NAME = "name";
    public static final String KEY_ID = "id";
    public static final String KEY_SYMBOL = "symbol";
    public static final String KEY_DESTINATION_ID = "navigateTo";
    public static final String KEY_RECOMMENDATION_KEY = "recommendationkey";
    public static final String KEY_ACTION = "action";
    public static final String KEY_QUANTITY = "quantity";
    public static final String KEY_ACCOUNT_ID = "accountid";
    public static final String KEY_BROKERAGE_ID = "brokerageid";
    public static final String KEY_REQUESTED_PRODUCT_TIERS = "tiers";
    public static final String KEY_REGION = "region";
    public static final String KEY_ORDER_SIDE = "orderside";
    public static final String KEY_SECURITY_ID = "securityid";
    public static final String KEY_IS_MY_WATCHLISTS = "isMyWatchlist";
    public static final String KEY_VIDEO = "video";
    public static final String KEY_GROUP = "group";
    private static final String KEY_OFFER = "offer";
    public static final String KEY_IS_EDITABLE = "isEditable";
    private static final String KEY_PARAMS = "params";
    private static final String KEY_HEADERS = "headers";
    private static final String KEY_INCLUDE_BEARER_TOKEN = "includeBearerToken";

    private static AutoNavigationCoordinator instance;

    private AutoNavigationCoordinator() { }

    /**
     * Creates the instance on the first call and returns the same one afterwards; there is no
     * locking around the null check.
     */
    public static AutoNavigationCoordinator getInstance() {
        if (instance == null) {
            instance = new AutoNavigationCoordinator();
        }

        return instance;
    }

    /**
     *
     * @param action From auto navigation push notification.  The action defines what is displayed.
     * @param data A collection of properties.  The properties depend on the action.
     * @return true if queued, false otherwise.
     */
    public boolean queueNavigation(String action, Map<String, String> data) {
        // A rejected call returns before touching any field, so whatever request was queued before
        // stays in place.
        if (data == null) { return false; }
        if (action == null || action.isEmpty()) { return false; }

        this.action = action;
        // Cleared first so a region from an earlier request cannot carry over when the new data
        // has none.
        region = null;

        Map<String, String> caseInsensitiveData = CaseInsensitiveMapConverter.convert(data);

        String value = caseInsensitiveData.get(KEY_REGION);
        if (value != null && !value.isEmpty()) {
            region = com.fenmeza.mango.utils.extensions.Enum.convert(Region.class, value, true);
        }
        // Removed so the region is no longer an entry of the queued data map.
        caseInsensitiveData.remove(KEY_REGION);

        // Replacing the whole map drops every key left over from the previous request.
        this.data = caseInsensitiveData;

        return true;
    }

    /**
     * True only for OPEN_URL with a URL that is non-empty after trimming; for example " " trims to
     * "" and gives false. The URL is read with data.get, so unlike getValue it is not removed.
     */
    public boolean isExternalLink() {
        if (action == null || !action.equalsIgnoreCase("OPEN_URL")) {
            return false;
        }

        String url = data.get(KEY_URL);
        if (url != null) {
            url = url.trim();
        }

        if (url == null || url.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Depends only on the action name; the queued data is not checked.
     */
    public boolean hasSpecialOffer() {
        if (action == null) {
            return false;
        }

        return action.equalsIgnoreCase("SUBSCRIBE") || action.equalsIgnoreCase("SPECIAL_OFFER");
    }

    public boolean isSpecialOfferQueuedForNewUsers() {
        if (action == null || !action.equalsIgnoreCase("SPECIAL_OFFER")) {
            return false;
        }

        // The target is read without clearing, so navigateFromMarketOverviewIfNecessary can read
        // it again; a missing key passes "" to Enum.convert.
        TargetUser user = com.fenmeza.mango.utils.extensions.Enum.convert(TargetUser.class, getValue(KEY_TARGET, false), true);
        return user == TargetUser.NEW;
    }

    /**
     * Returns the queued region only when the user holds a product access claim for that same
     * region, and clears it then so the next call returns null. With no matching claim the region
     * stays queued and null is returned.
     */
    public Region getAutoNavigationRegion() {
        Region result = null;
        if (action != null && region != null) {
            UserPreferences preferences = UserPreferences.getInstance();
            for (ProductAccessClaim productAccessClaim : preferences.getProductAccessClaims()) {
                if (productAccessClaim.getRegion() == region) {
                    result = region;
                    region = null; // clear queued region
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Sets data to null rather than an empty map; getValue tolerates that.
     */
    public void reset() {
        action = null;
        data = null;
        region = null;
    }

    /**
     * Each navigation point takes the queued action data and looks at its properties and values
     * to determine course of navigation.  After attempt to navigate each time, the action is reset regardless
     * if user is able to navigate.
     *
     * @return true if navigation occurred, false otherwise.
     */
    public boolean navigateFromMarketOverviewIfNecessary(Context context, NavController navController) {
        // Stored before the switch because launchFindStockFragment navigates through this field
        // instead of the parameter.
        this.navController = navController;
        boolean result = false;

        if (action != null) {
            // Upper-casing lets an action such as "open_url" match the "OPEN_URL" case.
            switch (action.toUpperCase()) {
                case "FEATURED_SCREENS":
                    navController.navigate(MainNavigationDirections.actionNavFeaturedScreens());
                    result = true;
                    break;
                case "SPECIAL_OFFER": {
                    // Read without clearing; a request aimed at new users is left unhandled here
                    // and result stays false.
                    TargetUser target = com.fenmeza.mango.utils.extensions.Enum.convert(TargetUser.class, getValue(KEY_TARGET, false), true);
                    if (PermissionManager.hasPermission(PermissionType.SHOW_AUTO_NAV_SPECIAL_OFFER)
                            && target != TargetUser.NEW) {
                        // getValue never returns null, so trim is always safe; the URL is removed
                        // from the map as it is read.
                        String url = getValue(KEY_URL).trim();
                        if (!url.isEmpty()) {
                            String title = RemoteConfigDataManager.getString(RemoteConfigData.autoNavSpecialOfferTitle);
                            // Each getValue call here removes its key. The bearer-token flag is
                            // true only when the stored text equals "true" ignoring case, and the
                            // tiers text is passed to asArray together with the queued "delim"
                            // value.
                            NavDirections navDirections = MainNavigationDirections.actionNavSpecialOffer(
                                    title,
                                    null,
                                    url,
                                    false,
                                    true,
                                    true,
                                    getValue(KEY_PARAMS),
                                    getValue(KEY_HEADERS),
                                    getValue(KEY_INCLUDE_BEARER_TOKEN).equalsIgnoreCase("true"),
                                    ExtensionsKt.asArray(getValue(KEY_REQUESTED_PRODUCT_TIERS), getValue("delim")),
                                    null
                            );

                            navController.navigate(navDirections);
                            result = true;
                        }
                    }
                    break;
                }
                case "SUBSCRIBE": {
                    if (PermissionManager.hasPermission(PermissionType.AUTO_NAV_SUBSCRIPTION)) {
                        // SUBSCRIBE ignores the queued data and builds its offer from a new
                        // SubscribeChooseYourProductOfferData.
                        SubscribeChooseYourProductOfferData data = new SubscribeChooseYourProductOfferData();
                        NavDirections navDirections = MainNavigationDirections.actionNavChooseYourProductOffer(data.getNavTitle(), data);
                        navController.navigate(navDirections);
                        result = true;
                    }
                    break;
                }
                // result stays false for this action.
                case "MARKET_OVERVIEW":
                    // do nothing since we are already here
                    break;
                case "OPEN_URL":
                    // result is computed before launchExternalUrl consumes the URL and calls
                    // reset; swapped, isExternalLink would see a null action and return false.
                    // After this case the data map is null.
                    result = isExternalLink();
                    launchExternalUrl(context);
                    break;
                case "TRADE_NOW":
                    navController.navigate(MainNavigationDirections.navMyStocksTradenow());
                    result = true;
                    break;
                case "MODEL_PORTFOLIOS":
                    navController.navigate(MainNavigationDirections.navModelPortfolios());
                    result = true;
                    break;
                case "RECOMMENDATION":
                    navController.navigate(MainNavigationDirections.navRobotrader());
                    // The event is logged after navigating, with no extra properties.
                    AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.TradeNowRecommendationNotificationSelected, null);
                    result = true;
                    break;
                case "MY_PORTFOLIOS":
                    navController.navigate(MainNavigationDirections.navMyPortfolios());
                    // The bottom menu is synced only when the context is a MainActivity; other
                    // contexts just navigate.
                    if (context instanceof MainActivity) {
                        ((MainActivity)context).setSelectedBottomMenuItem(R.id.nav_my_portfolios);
                    }
                    result = true;
                    break;
                case "MY_WATCHLIST":
                    // The flag is added to the kept data map so it is still present after
                    // navigation for readers of getAutoNavigationData.
                    data.put(KEY_IS_MY_WATCHLISTS, "true");

                    navController.navigate(MainNavigationDirections.navMyWatchlists());
                    if (context instanceof MainActivity) {
                        ((MainActivity)context).setSelectedBottomMenuItem(R.id.nav_my_watchlists);
                    }
                    result = true;
                    break;
                case "CATEGORIZED_WATCHLIST":
                    // There is no fallback here: without the permission nothing happens and result
                    // stays false.
                    if (PermissionManager.hasPermission(PermissionType.CATEGORIZED_WATCHLISTS)) {
                        navController.navigate(MainNavigationDirections.actionNavCategorizedWatchlists());
                        result = true;
                    }
                    break;
                case "PREMIUM_WATCHLIST":
                case "WATCHLIST_GENERATOR":
                    navController.navigate(MainNavigationDirections.actionNavPremiumWatchlists());
                    result = true;
                    break;
                case "ESSENTIAL_WATCHLIST":
                case "BASIC_WATCHLIST":
                    // Same permission check as CATEGORIZED_WATCHLIST, but without it the market
                    // watchlists screen is shown instead, so result is always true.
                    if (PermissionManager.hasPermission(PermissionType.CATEGORIZED_WATCHLISTS)) {
                        navController.navigate(MainNavigationDirections.actionNavCategorizedWatchlists());
                        result = true;
                    } else {
                        navController.navigate(MainNavigationDirections.navMarketWatchlists());
                        result = true;
                    }
                    break;
                // Both names request STOCK_ANALYSIS; launchFindStockFragment may still change the
                // view type depending on the id and symbol.
                case "STOCK_GENERATOR":
                case "STOCK_ANALYSIS":
                    launchFindStockFragment(context, FindStockFragment.ViewType.STOCK_ANALYSIS);
                    result = true;
                    break;
                case "STOCK_LOOKUP":
                    launchFindStockFragment(context, FindStockFragment.ViewType.FIND_STOCK);
                    result = true;
                    break;
                case "GRAPHS":
                    launchFindStockFragment(context, FindStockFragment.ViewType.GRAPH);
                    result = true;
                    break;
                case "FEEDBACK":
                    launchFeedbackUserVoice(context);
                    result = true;
                    break;
                case "CONTACT_US": {
                    // Built from a fixed endpoint and string resource; the queued data is not
                    // read.
                    String url = Endpoints.getUrl(Endpoints.EndpointType.CONTACT_US);
                    NavDirections navDirections = MainNavigationDirections.actionNavWeb(context.getString(R.string.settings_contact_us),
                            null,
                            url,
                            false,
                            false,
                            false,
                            null,
                            null,
                            false);

                    navController.navigate(navDirections);
                    result = true;
                    break;
                }
                case "EDUCATION":
                case "RESOURCE_CENTER":
                    navController.navigate(MainNavigationDirections.actionNavEducation());
                    result = true;
                    break;
                case "NOTICE":
                    // Tablets open recent alerts directly; phones open the More screen and leave
                    // the alerts destination id, as text, in the data map.
                    if (ApplicationContextProvider.getInstance().isTablet()) {
                        navController.navigate(MainNavigationDirections.actionNavRecentAlerts());
                        result = true;
                    } else {
                        data.put(KEY_DESTINATION_ID, String.valueOf(R.id.nav_recent_alerts));
                        navController.navigate(MainNavigationDirections.actionNavMore());
                        result = true;
                    }
                    break;
                // An unknown action navigates nowhere; it is logged and sent as a CustomError
                // event with the data map's text when the map exists, and result stays false.
                default:
                    Map<String, String> properties = new HashMap<>();
                    properties.put(EventParameter.Location.name(), "navigateFromMarketOverviewIfNecessary");
                    properties.put(EventParameter.Error.name(), "Unhandled Action: " + action);

                    if (this.data != null) {
                        VVLog.INSTANCE.e(AutoNavigationCoordinator.class.getName(), "Action: " + action + " data: " + this.data.toString());
                        properties.put(EventParameter.Data.name(), this.data.toString());
                    } else {
                        VVLog.INSTANCE.e(AutoNavigationCoordinator.class.getName(), "Action: " + action + " data: null");
                    }

                    AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.CustomError, properties);
                    break;
            }

            // The action is cleared after every case, handled or not, while the data map is kept.
            action = null;
        }

        return result;
    }

    /**
     * Consuming read: the key is removed once returned.
     */
    public String getValue(String key) {
        return getValue(key, true);
    }

    /**
     * Returns "" when data is null, the key is missing or the stored value is null. A key is
     * removed only when clear is true and the key exists.
     */
    public String getValue(String key, boolean clear) {
        String result = "";
        if (data != null && data.containsKey(key)) {
            result = data.get(key);
            if (clear) {
                data.remove(key);
            }
        }

        if (result == null) {
            result = "";
        }

        return result;
    }

    /**
     * An id turns STOCK_ANALYSIS into FIND_STOCK and keeps other types; with no id, a symbol
     * forces STOCK_ANALYSIS; with neither, the requested type is kept. For example GRAPH with
     * symbol "ABC" and no id becomes STOCK_ANALYSIS, and STOCK_ANALYSIS with id "42" becomes
     * FIND_STOCK.
     */
    private FindStockFragment.ViewType getFindStockFragmentViewType(FindStockFragment.ViewType viewType, String securityId, String symbol) {
        if (securityId != null && !securityId.isEmpty()) {
            if (viewType == FindStockFragment.ViewType.STOCK_ANALYSIS) {
                viewType = FindStockFragment.ViewType.FIND_STOCK;
            }
        } else {
            if (symbol != null && !symbol.isEmpty()) {
                viewType = FindStockFragment.ViewType.STOCK_ANALYSIS;
            }
        }

        return viewType;
    }

    /**
     * Replaces '+' characters in the queued company name with spaces.
     */
    private void fixSpacesInCompanyName() {
        // A missing or empty name leaves the map untouched.
        if (data != null && data.containsKey(KEY_COMPANY_NAME)) {
            String companyName = data.get(KEY_COMPANY_NAME);
            if (companyName == null || companyName.isEmpty()) {
                return;
            }

            // For example "Acme+Corp" becomes "Acme Corp"; the map entry is overwritten in place.
            companyName = companyName.replace('+', ' ');
            data.put(KEY_COMPANY_NAME, companyName);
        }
    }

    private void launchFindStockFragment(Context context, FindStockFragment.ViewType viewType) {
        // Id and symbol are read without clearing, so they remain in the data map after
        // navigation.
        String id = getValue(KEY_ID, false);
        String symbol = getValue(KEY_SYMBOL, false);
        viewType = getFindStockFragmentViewType(viewType, id, symbol);

        // If we are launching analysis page, clean up company name
        if (viewType == FindStockFragment.ViewType.STOCK_ANALYSIS) {
            fixSpacesInCompanyName();
        }

        FindStockActionDataModel actionDataModel = new FindStockActionDataModel(viewType);
        String title = getFindStockFragmentTitle(context, viewType);
        // Relies on the navController field, so it must be set before this runs, as
        // navigateFromMarketOverviewIfNecessary does.
        navController.navigate(MainNavigationDirections.actionNavFindStock(title, actionDataModel));
    }

    /**
     * Any view type other than the three listed gives an empty title.
     */
    private String getFindStockFragmentTitle(Context context, FindStockFragment.ViewType viewType) {
        String result = "";

        if (viewType == FindStockFragment.ViewType.FIND_STOCK) {
            result = context.getString(R.string.navigation_stock_lookup);
        } else if (viewType == FindStockFragment.ViewType.GRAPH) {
            result = context.getString(R.string.navigation_graphs);
        } else if (viewType == FindStockFragment.ViewType.STOCK_ANALYSIS) {
            result = context.getString(R.string.navigation_stock_analysis);
        }

        return result;
    }

    private void launchFeedbackUserVoice(Context context) {
        ActivityLauncher launcher = new ActivityLauncher(context);
        launcher.launchUserVoiceFeedback();
    }

    /**
     * reset runs whether or not a URL was found, clearing the action, the data map and the region.
     */
    public void launchExternalUrl(Context context) {
        String url = getValue(KEY_URL).trim();
        if (!url.isEmpty()) {
            new LauncherFactory(context).getAppUrlLauncher().launchAppUrl(url);
        }

        reset();
    }

    /**
     * Asks the user to confirm, then queues and performs navigation to the given watchlist.
     */
    public void navigateToWatchlist(Context context, NavController navController, String watchlistId) {
        // The callback reads this.navController when the user answers, so a later call that stores
        // another controller before then changes which one is used.
        this.navController = navController;
        VVDialog.Companion.displayOkCancel(context, context.getString(R.string.view_watchlist),
                context.getString(R.string.navigate_to_watchlist), (result) -> {
                    if (result) {
                        // queueNavigation replaces any pending request; the MY_WATCHLIST case then
                        // adds the isMyWatchlist flag beside this id.
                        HashMap<String, String> data = new HashMap<>();
                        data.put(AutoNavigationCoordinator.KEY_ID, watchlistId);
                        AutoNavigationCoordinator navigationCoordinator = AutoNavigationCoordinator.getInstance();
                        if (navigationCoordinator.queueNavigation("MY_WATCHLIST", data)) {
                            navigationCoordinator.navigateFromMarketOverviewIfNecessary(context, this.navController);
                        }
                    }
        });
    }

    public void navigateToPortfolio(Context context, NavController navController, String id, boolean isInvesting) {
        this.navController = navController;
        VVDialog.Companion.displayOkCancel(context, context.getString(R.string.view_portfolio),
                context.getString(R.string.navigate_to_portfolio), (result) -> {
                    if (result) {
                        HashMap<String, String> data = new HashMap<>();
                        data.put(AutoNavigationCoordinator.KEY_ID, id);
                        // Stored as the text "true" or "false" beside the portfolio id.
                        data.put(AutoNavigationCoordinator.KEY_IS_EDITABLE, String.valueOf(isInvesting));
                        AutoNavigationCoordinator navigationCoordinator = AutoNavigationCoordinator.getInstance();
                        if (navigationCoordinator.queueNavigation("MY_PORTFOLIOS", data)) {
                            navigationCoordinator.navigateFromMarketOverviewIfNecessary(context, this.navController);
                        }
                    }
        });
    }

    /**
     * Returns the live map, not a copy, and returns null after reset.
     */
    public Map<String, String> getAutoNavigationData() { return data; }
}
