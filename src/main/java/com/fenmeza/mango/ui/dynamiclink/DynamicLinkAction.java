package com.fenmeza.mango.ui.dynamiclink;

/**
 * Action names carried by dynamic links and push notifications, used to decide
 *  where the application navigates on launch.
 */
public class DynamicLinkAction {
    /**
     * Opens a URL supplied with the link or notification.
     */
    public final static String OPEN_URL = "OPEN_URL";

    /**
     * Used when a user clicks to subscribe.
     */
    public static final String SUBSCRIBE = "SUBSCRIBE";

    /**
     * Used when a user clicks to initiate a stock trade via an underlying
     *  broker service.
     */
    public static final String TRADE_NOW = "TRADE_NOW";

    /**
     * The Education section within our application.
     */
    public static final String EDUCATION = "EDUCATION";

    /**
     * A special offer for the user's subscription.
     */
    public static final String SPECIAL_OFFER = "SPECIAL_OFFER";

    /**
     * The Featured Screens section.
     */
    public static final String FEATURED_SCREENS = "FEATURED_SCREENS";

    /**
     * A notice message.
     */
    public static final String NOTICE = "NOTICE";

    /**
     * Buy and sell recommendations.
     */
    public static final String RECOMMENDATION = "RECOMMENDATION";

    /**
     * The resource center.
     */
    public static final String RESOURCE_CENTER = "RESOURCE_CENTER";

    /**
     * Each value is the exact text expected as the action in a link or notification. Changing a
     * string means links already sent no longer match it.
     */
    public static final String MARKET_OVERVIEW = "MARKET_OVERVIEW";

    /**
     * Like the other actions, each of these values equals its constant's name.
     */
    public static final String BASIC_WATCHLIST = "BASIC_WATCHLIST";
    public static final String ESSENTIAL_WATCHLIST = "ESSENTIAL_WATCHLIST";
    public static final String MY_PORTFOLIOS = "MY_PORTFOLIOS";
    public static final String MODEL_PORTFOLIOS = "MODEL_PORTFOLIOS";
    public static final String GRAPHS = "GRAPHS";
    public static final String STOCK_GENERATOR = "STOCK_GENERATOR";

    /**
     * The Premium Watchlist.
     */
    public static final String PREMIUM_WATCHLIST = "PREMIUM_WATCHLIST";

    /**
     * The Categorized Watchlist.
     */
    public static final String CATEGORIZED_WATCHLIST = "CATEGORIZED_WATCHLIST";

    /**
     * The watchlist generator, used for creating a custom watchlist.
     */
    public static final String WATCHLIST_GENERATOR = "WATCHLIST_GENERATOR";

    /**
     * Opens the stock analysis module.
     */
    public static final String STOCK_ANALYSIS = "STOCK_ANALYSIS";

    /**
     * Contacting customer service.
     */
    public static final String CONTACT_US = "CONTACT_US";

    /**
     * Sending feedback.
     */
    public static final String FEEDBACK = "FEEDBACK";

    /**
     * Looking up a single stock.
     */
    public static final String STOCK_LOOKUP = "STOCK_LOOKUP";
}
