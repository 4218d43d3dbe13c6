/*
 * Turns an endpoint kind into the full address string the app's services call. Most kinds map to a
 * relative path template that getUrl appends to one shared API base. A few kinds return fixed
 * absolute web or media addresses, and one builds its address from the current region. Templates
 * may hold MessageFormat placeholders such as {0} and {1}, which the overloads fill from strings
 * or a Region's name; some overloads then append query parameters through the Android Uri builder.
 * Shared state is static and set at class load, except the system property read on every identity
 * lookup and the region read from user preferences.
 */
package com.fenmeza.mango.services.support;

import android.net.Uri;

import androidx.core.util.Pair;

import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.utils.UserPreferences;

import java.text.MessageFormat;
import java.util.List;

/**
 * Holds no instance state; every member is static, so callers use it only through the getUrl
 * overloads.
 */
public class Endpoints {

    /**
     * Each constant selects one case in getUrl(EndpointType), and a constant without a matching
     * case there makes that lookup throw UnsupportedOperationException. Several constants share
     * one address, so the constant alone does not decide which address comes back.
     */
    public enum EndpointType {
        IDENTITY,
        TRIAL,
        CLAIMS,
        AUTHORIZATION,
        USER,
        VALIDATE_USERNAME,
        VALIDATE_EMAIL,
        FORGOT_PASSWORD,
        MORE_INFO,
        SYMBOL,
        STOCK_PICK_IDEAS,
        POPULAR_STOCKS,
        STOCK_ANALYSIS,
        STOCK_ANALYSIS_INFO,
        LIST,
        QUOTE,
        QUOTE_HISTORY,
        LIST_SYMBOLS,
        MARKET_TIMING,
        MARKET_TIMING_VIDEOS,
        CULTURE,
        CATEGORIZED_WATCHLIST,
        PORTFOLIOS,
        PORTFOLIO_CREATE,
        PORTFOLIO_ID,
        PORTFOLIO_GET_CHART,
        PORTFOLIO_SETTINGS,
        PORTFOLIO_DETAIL_SETTINGS,
        VIEWS_DATA,
        DISCLAIMER_DATA,
        AGREEMENTS,
        NEWSLETTER,
        LEARN_MORE,
        PRIVACY_POLICY,
        CONTACT_US,
        PLAY_STORE_PURCHASE,
        COMPLETE_AGREEMENTS,
        TERMS_AND_AGREEMENTS,
        ENTERPRISE_PRODUCTS,
        ENTERPRISE_COUNTRIES_AND_LOCATION,
        ENTERPRISE_EDUCATION_URL,
        SESSION_CHECK,
        LOGIN_LOG,
        MARKET_DATA_STREAMING,
        MARKET_TIMING_UNSUBSCRIBE,
        QUOTE_UNSUBSCRIBE,
        MARKET_TIME,
        MARKET_HOURS,
        MARKET_HOURS_FOR_DATE,
        MARKET_HOURS_MIN_MAX,
        MARKET_TIME_UNSUBSCRIBE,
        MARKET_GUIDANCE,
        WEBCAST_REGISTRATION,
        QUOTE_HISTORY_UNSUBSCRIBE,
        SHARE_APP_IMAGE,
        VALIDATE_PASSWORD,
        USER_INFO,
        PUSH_NOTIFICATIONS,
        GET_NOTIFICATION_SETTINGS,
        SET_NOTIFICATION_SETTINGS,
        SCREENER_INTRO,
        SEARCH,
        TAG_SUMMARY,
        SEARCH_SUMMARY,
        CRITERIA_SUMMARY,
        PERFORMANCE,
        APP_UPDATE,
        INTENT_STREAMING,
        INTENT_SUBSCRIBE,
        INTENT_UNSUBSCRIBE,
        TRADING_ACCOUNT,
        TRADING_ACCOUNT_HOLDINGS,
        TRADING_ACCOUNT_UNLINK,
        TRADING_BROKERAGE_SUMMARY,
        TRADING_BROKERAGE_SECURITY,
        TRADING_BROKERAGE_TRADING_STATUS,
        TRADING_BROKERAGE_SECURITIES,
        TRADING_ORDER,
        TRADING_ORDER_PREVIEW,
        TRADING_ORDERS,
        TRADING_QUOTE,
        TRADING_ORDER_TICKET_SETTINGS,
        TRADING_ORDER_TICKET_DEFAULT_SETTINGS,
        TRADE_NOW_LEARN_MORE_PHONE,
        TRADE_NOW_LEARN_MORE_TABLET,
        AUTOMATED_ACCOUNT_SUMMARY,
        AUTOMATED_ACCOUNT_PERFORMANCE,
        ROBOTRADER_UPSELL,
        ROBOTRADER_SETUP,
        GET_RECOMMENDATIONS,
        GENERATE_RECOMMENDATIONS,
        AUTOMATED_TRADING_SYSTEM_ORDERS,
        BLOCK_SYMBOLS,
        CANCEL_RECOMMENDATIONS,
        ACCEPT_RECOMMENDATIONS,
        CLEAR_RECOMMENDATIONS,
        AUTOMATED_TRADING_SYSTEM_MARKET_TIMING,
        AUTOMATED_TRADING_SYSTEM_HOLDINGS,
        AUTOMATED_TRADING_SYSTEM_PERFORMANCE,
        AUTOMATED_ACCOUNT_HOLDINGS,
        NOTIFICATION_SELECTED,
        ALERT_TRIGGER,
        ALERT_NOTICE,
        ALERT_NOTICE_BY_ID,
        ALERT_NOTICE_READ,
        ALERT_All_NOTICES_READ,
        ALERT_NOTIFICATION_SETTINGS
    }

    // Base address shared by all API endpoints below
    private static final String API_BASE_URL = server("https://api.stockadvisor.example/");

    // The system property fenmeza.server (for example http://127.0.0.1:8089) replaces an address's scheme and host.
    private static String server(String url) {
        // The property is read at every call, but API_BASE_URL stores its result once when the
        // class loads. Setting the property later changes only the identity address, which calls
        // this method on each lookup.
        String server = System.getProperty("fenmeza.server");
        return server == null ? url : server + url.substring(url.indexOf('/', url.indexOf("://") + 3));
    }

    /**
     * Relative templates like this one are appended to API_BASE_URL. Any {0} stays in the returned
     * string until one of the argument-taking getUrl overloads fills it.
     */
    private static final String MARKET_TIME_HOURS_FOR_DATE_URL = "marketdata/v3/markettime/hours/{0}";
    private static final String MARKET_HOURS_MIN_MAX_URL = "marketdata/v3/markettime/hours/minmax";
    private static final String MARKET_TIME_HOURS_URL = "marketdata/v3/markettime/hours";
    private static final String MARKET_TIME_URL = "marketdata/v3/markettime";
    private static final String MARKET_TIME_UNSUBSCRIBE_URL = "marketdata/v3/markettime/stream";
    private static final String MARKET_DATA_URL = "marketdata/v3/";
    private static final String MARKET_DATA_STREAMING_URL = "marketdata/v3/streaming";
    private static final String NOTIFICATION_SELECTED_URL = "mobile/v4/unsec/LNQ/";
    private static final String PUSH_NOTIFICATIONS_URL = "mobile/v4/noAuth/PTQ/";
    /**
     * Absolute addresses such as this are returned as written and never pass through server, so
     * the fenmeza.server property does not redirect them.
     */
    private static final String FORGOT_PASSWORD_URL = "https://members.stockadvisor.example/vvforgotpassword/";
    private static final String MORE_INFO_URL = "http://www.stockadvisor.example/e-reports/mobile/learn-more.html";
    private static final String LEARN_MORE_URL = "https://www.stockadvisor.example/stockadvisorysubscriptions";
    private static final String PRIVACY_POLICY_URL = "http://www.stockadvisor.example/mobile-privacy";
    private static final String CONTACT_US_URL = "http://www.stockadvisor.example/mobile-contact";
    private static final String TERMS_AND_AGREEMENTS_URL = "http://www.stockadvisor.example/legal-mobile/";
    /**
     * These short pieces are joined into the prefixes below. Java requires a static constant to be
     * declared before another constant's initializer uses it by simple name, so keep this order
     * when moving lines.
     */
    private static final String V4 = "v4/";
    private static final String V5 = "v5/";
    private static final String MOBILE = "mobile/";
    private static final String MOBILE_V5_URL = MOBILE + V5;
    private static final String MOBILE_URL = MOBILE + V4;
    /**
     * With the prefixes above this becomes mobile/v4/{0}/AUTH/, so the first argument goes into
     * the third path segment.
     */
    private static final String AUTH_URL = MOBILE_URL + "{0}/AUTH/";
    private static final String MOBILE_URL_NO_AUTH = MOBILE_URL + "noAuth/";
    private static final String CLAIMS_URL = MOBILE_URL + "access/claim/";
    /**
     * Region-scoped mobile paths such as agreements, session check, login log and both
     * notification settings paths build on this prefix, so each needs an argument for {0}.
     */
    private static final String MOBILE_URL_REGION = MOBILE_URL + "{0}/";
    private static final String AGREEMENTS_URL = MOBILE_URL_REGION + "ASQ/";
    private static final String USER_URL = "enterprise/v1/user/";
    private static final String VALIDATE_USERNAME_URL = USER_URL + "validation/username";
    private static final String VALIDATE_EMAIL_URL = USER_URL + "validation/email";
    private static final String VALIDATE_PASSWORD_URL = USER_URL + "validation/password";
    private static final String TRIAL_URL = "enterprise/v1/trial/";
    private static final String PLAY_STORE_PURCHASE_URL = "enterprise/v1/PlayStorePurchase/";
    private static final String APP_UPDATE_URL = MOBILE_URL + "version/";
    private static final String STOCK_PICK_IDEAS_URL = "marketdata/v3/stockpickideas/";
    private static final String POPULAR_STOCKS_URL = "marketdata/v3/popularstocks/{0}/";
    private static final String SYMBOL_URL = "marketdata/v3/symbol/";
    /**
     * This template already carries a query string. Parameters appended later through the Uri
     * builder are added after the existing ones rather than starting a new query.
     */
    private static final String STOCK_ANALYSIS_INFO_URL = "marketdata/v3/analysis/info?source=VVMobileAndroid&region={0}";
    /**
     * Two placeholders: {0} and {1} must both be supplied, for example by getUrl(type, first,
     * second). With only one argument MessageFormat leaves {1} in the output literally.
     */
    private static final String STOCK_ANALYSIS_URL = "marketdata/v3/analysis/{0}/{1}?source=VVMobileAndroid";

    private static final String LIST_URL = "marketdata/v3/list/";
    private static final String WATCHLIST_GROUP_URL = "marketdata/v3/watchlistgroup";
    private static final String QUOTE_URL = "marketdata/v3/quote/";
    private static final String QUOTE_HISTORY_URL = "marketdata/v3/quotehistory/{0}";
    private static final String MARKET_GUIDANCE_URL = "marketdata/v3/guidance/{0}";
    private static final String LIST_SYMBOLS_URL = "marketdata/v3/list/{0}/symbols";
    private static final String MARKET_TIMING_URL = "marketdata/v3/markettiming/{0}";
    private static final String MARKET_TIMING_VIDEOS_URL = "mobile/v4/{0}/MTVQ/";
    private static final String CULTURE_URL = "mobile/v4/{0}/CUQ/";
    private static final String VIEWS_DATA_URL = "mobile/v4/{0}/VWQ/";
    private static final String DISCLAIMER_URL = "mobile/v4/{0}/DIQ/";
    private static final String COMPLETE_AGREEMENTS_URL = MOBILE_URL_REGION + "ASCQ/";
    private static final String NEWSLETTER_URL = "mobile/v4/{0}/NLQ/";
    private static final String ENTERPRISE_URL = "enterprise/v1/";
    /**
     * The trailing question mark opens an empty query for the parameter-appending overloads to
     * extend.
     */
    private static final String ENTERPRISE_PRODUCTS_URL = ENTERPRISE_URL + "products/Android?";
    private static final String COUNTRIES_AND_LOCATION_URL = "enterprise/v1/location/countriesandlocation";
    private static final String EDUCATION_URL = ENTERPRISE_URL + "user/educationUrl";
    private static final String SESSION_CHECK_URL = MOBILE_URL_REGION + "SCQ/";
    private static final String LOGIN_LOG_URL = MOBILE_URL_REGION + "LOG/";
    private static final String QUOTE_UNSUBSCRIBE_URL = "marketdata/v3/quote/stream";
    private static final String QUOTE_HISTORY_UNSUBSCRIBE_URL = "marketdata/v3/quotehistory/stream";
    private static final String MARKET_TIMING_UNSUBSCRIBE_URL = "marketdata/v3/markettiming/stream";

    /**
     * Uses a %s specifier for String.format, not a MessageFormat placeholder. getUrl fills it
     * itself from the current region, not from a caller's arguments.
     */
    private static final String WEBCAST_URL_FORMAT_STRING = "http://www.stockadvisor.example/%s-webcasts-mobile/";

    private static final String SHARE_APP_IMAGE_URL = "http://www.stockadvisor.example/e-reports/mobile-app/images/share-app-image.jpg";
    private static final String USER_INFO_URL = MOBILE_V5_URL + "userinfo";
    private static final String GET_NOTIFICATION_SETTINGS_URL = MOBILE_URL_REGION + "NSQ/";
    private static final String SET_NOTIFICATION_SETTINGS_URL = MOBILE_URL_REGION + "NSOQ/";
    private static final String SCREENER_INTRO_URL = "http://www.stockadvisor.example/e-reports/stockadvisory/android/androidscreener.mp4";
    private static final String SEARCH_URL = "search/v1/";
    private static final String TAG_SUMMARY_URL = SEARCH_URL + "tagSummary";
    private static final String SEARCH_SUMMARY_URL = SEARCH_URL + "searchSummary";
    /**
     * Derived from the search summary path, giving search/v1/searchSummary/{0}/criteriaSummary.
     */
    private static final String CRITERIA_SUMMARY_URL = SEARCH_SUMMARY_URL + "/{0}/criteriaSummary";
    private static final String PERFORMANCE_URL = SEARCH_URL + "performance/{0}/default";
    private static final String PORTFOLIO_URL = "trading/v1/portfolio";
    private static final String PORTFOLIO_ID_URL = "trading/v1/portfolio/{0}";
    private static final String PORTFOLIO_ID_SETTINGS_URL = "trading/v1/settings/portfolio/{0}";
    private static final String PORTFOLIO_SETTINGS_URL = "trading/v1/settings/portfolio";
    private static final String TRADING_PORTFOLIO_CHART_URL = "trading/v1/portfolio/{0}/chart";

    private static final String INTENT_URL = "intent/v1/";
    private static final String INTENT_STREAMING_URL = INTENT_URL + "streaming";
    private static final String INTENT_SUBSCRIBE_URL = INTENT_URL + "intent/subscribe";
    private static final String INTENT_UNSUBSCRIBE_URL = INTENT_URL + "intent/stream";

    private static final String TRADING_URL = "trading/v1/";
    private static final String TRADING_ACCOUNT_URL = TRADING_URL + "account";
    private static final String TRADING_ACCOUNT_HOLDINGS_URL = TRADING_ACCOUNT_URL + "/{0}/{1}/holding";
    private static final String TRADING_ACCOUNT_UNLINK_URL = TRADING_ACCOUNT_URL + "/{0}/{1}";
    private static final String TRADING_BROKERAGE_URL = TRADING_URL + "brokerage/";
    private static final String TRADING_BROKERAGE_SUMMARY_URL = TRADING_BROKERAGE_URL + "summaries";
    private static final String TRADING_BROKERAGE_SECURITIES_URL = TRADING_BROKERAGE_URL + "{0}/securities";
    /**
     * Extends the securities template, keeping its {0} and adding {1}:
     * brokerage/{0}/securities/{1} under the trading prefix, filled by two arguments in that
     * order.
     */
    private static final String TRADING_BROKERAGE_SECURITY_URL = TRADING_BROKERAGE_SECURITIES_URL + "/{1}";
    private static final String TRADING_BROKERAGE_TRADING_STATUS_URL = TRADING_BROKERAGE_URL + "{0}/tradingStatus";
    private static final String TRADING_ORDER_URL = TRADING_URL + "order";
    private static final String TRADING_ORDER_PREVIEW_URL = TRADING_ORDER_URL + "/preview";
    /**
     * Built from TRADING_URL directly rather than from TRADING_ORDER_URL, so it reads
     * order/{0}/{1} under the trading prefix and needs two arguments.
     */
    private static final String TRADING_ORDERS_URL = TRADING_URL + "order/{0}/{1}";
    private static final String TRADING_QUOTE_URL = TRADING_URL + "quote/{0}";
    private static final String TRADING_ORDER_TICKET_SETTINGS_URL = TRADING_URL +"settings/orderticket";
    private static final String TRADING_ORDER_TICKET_DEFAULT_SETTINGS_URL = TRADING_ORDER_TICKET_SETTINGS_URL + "/default";
    private static final String TRADE_NOW_LEARN_MORE_PHONE_URL = "http://www.stockadvisor.example/e-reports/tradenow/android/learnmorephone.mp4";
    private static final String TRADE_NOW_LEARN_MORE_TABLET_URL = "http://www.stockadvisor.example/e-reports/tradenow/android/learnmoretablet.mp4";
    private static final String ROBOTRADER_UPSELL_URL = "https://www.stockadvisor.example/robotrader-mobile";
    private static final String ROBOTRADER_SETUP_URL = "https://www.stockadvisor.example/robotrader-link";

    private static final String AUTOMATED_ACCOUNT_SUMMARY_URL = TRADING_URL + "automatedaccount/summary";
    private static final String AUTOMATED_ACCOUNT_PERFORMANCE_URL = TRADING_URL + "automatedaccount/{0}/{1}/performance";

    private static final String GENERATE_RECOMMENDATIONS_URL = TRADING_URL + "recommendation/generate";
    private static final String RECOMMENDATIONS_URL = TRADING_URL + "recommendation";
    private static final String AUTOMATED_TRADING_SYSTEM_ORDERS_URL = TRADING_URL + "order/automatedtradingsystem";
    private static final String BLOCK_SYMBOLS_URL = TRADING_URL + "recommendation/block";
    private static final String CANCEL_RECOMMENDATIONS_URL = TRADING_URL + "recommendation/cancel";
    private static final String ACCEPT_RECOMMENDATIONS_URL = TRADING_URL + "recommendation/accept";
    private static final String CLEAR_RECOMMENDATIONS_URL = TRADING_URL + "recommendation/clear";
    private static final String AUTOMATED_TRADING_SYSTEM_PERFORMANCE_URL = TRADING_URL + "automatedtradingsystem/{0}/{1}/performance";
    private static final String AUTOMATED_ACCOUNT_HOLDINGS_URL = TRADING_URL + "automatedaccount/{0}/{1}/holding";
    private static final String AUTOMATED_TRADING_SYSTEM_MARKET_TIMING_URL = TRADING_URL + "automatedtradingsystem/{0}/{1}/markettiming";
    private static final String AUTOMATED_TRADING_SYSTEM_HOLDINGS_URL = TRADING_URL + "automatedtradingsystem/{0}/{1}/holding";

    private static final String ALERT_URL = "alert/v1/";
    private static final String ALERT_TRIGGER_URL = ALERT_URL + "trigger";
    private static final String ALERT_NOTICE_URL = ALERT_URL + "notice";
    private static final String ALERT_NOTICE_BY_ID_URL = ALERT_URL + "notice/{0}";
    private static final String ALERT_NOTICE_READ_URL = ALERT_URL + "notice/{0}/read";
    private static final String ALERT_NOTIFICATION_SETTINGS_URL = ALERT_URL + "settings";

    /**
     * Returns the unformatted address for a kind. API paths are prefixed with API_BASE_URL,
     * absolute addresses come back unchanged, and placeholders stay as {0} or {1}. A null
     * endpointType makes the switch throw NullPointerException. A call with no extra arguments
     * picks this overload, since Java prefers a fixed-arity match over the varargs form.
     */
    public static String getUrl(EndpointType endpointType) {
        switch (endpointType) {
            case IDENTITY:
                // The identity address passes through server on every call, so it follows the
                // override property even when it is set after class load, unlike the API base.
                return server("https://www.stockadvisor.example/identity2/issue/simple?realm=https://www.stockadvisor.example&tokenType=jwt");
            case TRIAL:
                return API_BASE_URL + TRIAL_URL;
            case MARKET_TIME:
                return API_BASE_URL + MARKET_TIME_URL;
            case MARKET_TIME_UNSUBSCRIBE:
                return API_BASE_URL + MARKET_TIME_UNSUBSCRIBE_URL;
            case MARKET_HOURS:
                return API_BASE_URL + MARKET_TIME_HOURS_URL;
            case MARKET_HOURS_FOR_DATE:
                return API_BASE_URL + MARKET_TIME_HOURS_FOR_DATE_URL;
            case MARKET_HOURS_MIN_MAX:
                return API_BASE_URL + MARKET_HOURS_MIN_MAX_URL;
            case CLAIMS:
                return API_BASE_URL + CLAIMS_URL;
            case AUTHORIZATION:
                return API_BASE_URL + AUTH_URL;
            case PLAY_STORE_PURCHASE:
                return API_BASE_URL + PLAY_STORE_PURCHASE_URL;
            case AGREEMENTS:
                return API_BASE_URL + AGREEMENTS_URL;
            case COMPLETE_AGREEMENTS:
                return API_BASE_URL + COMPLETE_AGREEMENTS_URL;
            case USER:
                return API_BASE_URL + USER_URL;
            case VALIDATE_USERNAME:
                return API_BASE_URL + VALIDATE_USERNAME_URL;
            case VALIDATE_EMAIL:
                return API_BASE_URL + VALIDATE_EMAIL_URL;
            case VALIDATE_PASSWORD:
                return API_BASE_URL + VALIDATE_PASSWORD_URL;
            case FORGOT_PASSWORD:
                // Absolute web pages and media files like this one skip API_BASE_URL and the
                // server override.
                return FORGOT_PASSWORD_URL;
            case MORE_INFO:
                return MORE_INFO_URL;
            case APP_UPDATE:
                return API_BASE_URL + APP_UPDATE_URL;
            case STOCK_PICK_IDEAS:
                return API_BASE_URL + STOCK_PICK_IDEAS_URL;
            case POPULAR_STOCKS:
                return API_BASE_URL + POPULAR_STOCKS_URL;
            case SYMBOL:
                return API_BASE_URL + SYMBOL_URL;
            case STOCK_ANALYSIS_INFO:
                return API_BASE_URL + STOCK_ANALYSIS_INFO_URL;
            case STOCK_ANALYSIS:
                return API_BASE_URL + STOCK_ANALYSIS_URL;
            case LIST:
                return API_BASE_URL + LIST_URL;
            case QUOTE:
                return API_BASE_URL + QUOTE_URL;
            case QUOTE_UNSUBSCRIBE:
                return API_BASE_URL + QUOTE_UNSUBSCRIBE_URL;
            case QUOTE_HISTORY:
                return API_BASE_URL + QUOTE_HISTORY_URL;
            case LIST_SYMBOLS:
                return API_BASE_URL + LIST_SYMBOLS_URL;
            case MARKET_TIMING:
                return API_BASE_URL + MARKET_TIMING_URL;
            case MARKET_TIMING_UNSUBSCRIBE:
                return API_BASE_URL + MARKET_TIMING_UNSUBSCRIBE_URL;
            case MARKET_TIMING_VIDEOS:
                return API_BASE_URL + MARKET_TIMING_VIDEOS_URL;
            case CULTURE:
                return API_BASE_URL + CULTURE_URL;
            case CATEGORIZED_WATCHLIST:
                return API_BASE_URL + WATCHLIST_GROUP_URL;
            case PORTFOLIOS:
            // Two kinds fall through to one address, so both resolve to the same portfolio path.
            case PORTFOLIO_CREATE:
                return API_BASE_URL + PORTFOLIO_URL;
            case PORTFOLIO_ID:
                return API_BASE_URL + PORTFOLIO_ID_URL;
            case PORTFOLIO_SETTINGS:
                return API_BASE_URL + PORTFOLIO_SETTINGS_URL;
            case PORTFOLIO_GET_CHART:
                return API_BASE_URL + TRADING_PORTFOLIO_CHART_URL;
            case PORTFOLIO_DETAIL_SETTINGS:
                return API_BASE_URL + PORTFOLIO_ID_SETTINGS_URL;
            case VIEWS_DATA:
                return API_BASE_URL + VIEWS_DATA_URL;
            case DISCLAIMER_DATA:
                return API_BASE_URL + DISCLAIMER_URL;
            case NEWSLETTER:
                return API_BASE_URL + NEWSLETTER_URL;
            case LEARN_MORE:
                return LEARN_MORE_URL;
            case PRIVACY_POLICY:
                return PRIVACY_POLICY_URL;
            case CONTACT_US:
                return CONTACT_US_URL;
            case TERMS_AND_AGREEMENTS:
                return TERMS_AND_AGREEMENTS_URL;
            case ENTERPRISE_PRODUCTS:
                return API_BASE_URL + ENTERPRISE_PRODUCTS_URL;
            case ENTERPRISE_COUNTRIES_AND_LOCATION:
                return API_BASE_URL + COUNTRIES_AND_LOCATION_URL;
            case ENTERPRISE_EDUCATION_URL:
                return API_BASE_URL + EDUCATION_URL;
            case SESSION_CHECK:
                return API_BASE_URL + SESSION_CHECK_URL;
            case LOGIN_LOG:
                return API_BASE_URL + LOGIN_LOG_URL;
            case MARKET_DATA_STREAMING:
                return API_BASE_URL + MARKET_DATA_STREAMING_URL;
            case QUOTE_HISTORY_UNSUBSCRIBE:
                return API_BASE_URL + QUOTE_HISTORY_UNSUBSCRIBE_URL;
            case WEBCAST_REGISTRATION:
                // Reads the current region from the UserPreferences singleton on each call, so the
                // result tracks region changes; the region's toString fills the %s segment.
                return String.format(WEBCAST_URL_FORMAT_STRING, UserPreferences.getInstance().getCurrentRegion().toString());
            case MARKET_GUIDANCE:
                return API_BASE_URL + MARKET_GUIDANCE_URL;
            case SHARE_APP_IMAGE:
                return SHARE_APP_IMAGE_URL;
            case USER_INFO:
                return API_BASE_URL + USER_INFO_URL;
            case GET_NOTIFICATION_SETTINGS:
                return API_BASE_URL + GET_NOTIFICATION_SETTINGS_URL;
            case PUSH_NOTIFICATIONS:
                return API_BASE_URL + PUSH_NOTIFICATIONS_URL;
            case SET_NOTIFICATION_SETTINGS:
                return API_BASE_URL + SET_NOTIFICATION_SETTINGS_URL;
            case SCREENER_INTRO:
                return SCREENER_INTRO_URL;
            case SEARCH:
                return API_BASE_URL + SEARCH_URL;
            case TAG_SUMMARY:
                return API_BASE_URL + TAG_SUMMARY_URL;
            case SEARCH_SUMMARY:
                return API_BASE_URL + SEARCH_SUMMARY_URL;
            case CRITERIA_SUMMARY:
                return API_BASE_URL + CRITERIA_SUMMARY_URL;
            case PERFORMANCE:
                return API_BASE_URL + PERFORMANCE_URL;
            case INTENT_STREAMING:
                return API_BASE_URL + INTENT_STREAMING_URL;
            case INTENT_SUBSCRIBE:
                return API_BASE_URL + INTENT_SUBSCRIBE_URL;
            case INTENT_UNSUBSCRIBE:
                return API_BASE_URL + INTENT_UNSUBSCRIBE_URL;
            case TRADING_ACCOUNT:
                return API_BASE_URL + TRADING_ACCOUNT_URL;
            case TRADING_ACCOUNT_HOLDINGS:
                return API_BASE_URL + TRADING_ACCOUNT_HOLDINGS_URL;
            case TRADING_ACCOUNT_UNLINK:
                return API_BASE_URL + TRADING_ACCOUNT_UNLINK_URL;
            case TRADING_BROKERAGE_SUMMARY:
                return API_BASE_URL + TRADING_BROKERAGE_SUMMARY_URL;
            case TRADING_BROKERAGE_SECURITY:
                return API_BASE_URL + TRADING_BROKERAGE_SECURITY_URL;
            case TRADING_BROKERAGE_TRADING_STATUS:
                return API_BASE_URL + TRADING_BROKERAGE_TRADING_STATUS_URL;
            case TRADING_BROKERAGE_SECURITIES:
                return API_BASE_URL + TRADING_BROKERAGE_SECURITIES_URL;
            case TRADING_ORDER:
                return API_BASE_URL + TRADING_ORDER_URL;
            case TRADING_ORDER_PREVIEW:
                return API_BASE_URL + TRADING_ORDER_PREVIEW_URL;
            case TRADING_ORDERS:
                return API_BASE_URL + TRADING_ORDERS_URL;
            case TRADING_QUOTE:
                return API_BASE_URL + TRADING_QUOTE_URL;
            case TRADING_ORDER_TICKET_SETTINGS:
                return API_BASE_URL + TRADING_ORDER_TICKET_SETTINGS_URL;
            case TRADING_ORDER_TICKET_DEFAULT_SETTINGS:
                return API_BASE_URL + TRADING_ORDER_TICKET_DEFAULT_SETTINGS_URL;
            case TRADE_NOW_LEARN_MORE_PHONE:
                return TRADE_NOW_LEARN_MORE_PHONE_URL;
            case TRADE_NOW_LEARN_MORE_TABLET:
                return TRADE_NOW_LEARN_MORE_TABLET_URL;
            case AUTOMATED_ACCOUNT_SUMMARY:
                return API_BASE_URL + AUTOMATED_ACCOUNT_SUMMARY_URL;
            case ROBOTRADER_UPSELL:
                return ROBOTRADER_UPSELL_URL;
            case ROBOTRADER_SETUP:
                return ROBOTRADER_SETUP_URL;
            case GET_RECOMMENDATIONS:
                return API_BASE_URL + RECOMMENDATIONS_URL;
            case GENERATE_RECOMMENDATIONS:
                return API_BASE_URL + GENERATE_RECOMMENDATIONS_URL;
            case AUTOMATED_TRADING_SYSTEM_ORDERS:
                return API_BASE_URL + AUTOMATED_TRADING_SYSTEM_ORDERS_URL;
            case AUTOMATED_ACCOUNT_PERFORMANCE:
                return API_BASE_URL + AUTOMATED_ACCOUNT_PERFORMANCE_URL;
            case BLOCK_SYMBOLS:
                return API_BASE_URL + BLOCK_SYMBOLS_URL;
            case CANCEL_RECOMMENDATIONS:
                return API_BASE_URL + CANCEL_RECOMMENDATIONS_URL;
            case ACCEPT_RECOMMENDATIONS:
                return API_BASE_URL + ACCEPT_RECOMMENDATIONS_URL;
            case CLEAR_RECOMMENDATIONS:
                return API_BASE_URL + CLEAR_RECOMMENDATIONS_URL;
            case AUTOMATED_TRADING_SYSTEM_PERFORMANCE:
                return API_BASE_URL + AUTOMATED_TRADING_SYSTEM_PERFORMANCE_URL;
            case AUTOMATED_TRADING_SYSTEM_HOLDINGS:
                return API_BASE_URL + AUTOMATED_TRADING_SYSTEM_HOLDINGS_URL;
            case AUTOMATED_TRADING_SYSTEM_MARKET_TIMING:
                return API_BASE_URL + AUTOMATED_TRADING_SYSTEM_MARKET_TIMING_URL;
            case AUTOMATED_ACCOUNT_HOLDINGS:
                return API_BASE_URL + AUTOMATED_ACCOUNT_HOLDINGS_URL;
            case NOTIFICATION_SELECTED:
                return API_BASE_URL + NOTIFICATION_SELECTED_URL;
            case ALERT_TRIGGER:
                return API_BASE_URL + ALERT_TRIGGER_URL;
            // Both notice kinds resolve to the same notice path.
            case ALERT_NOTICE:
            case ALERT_All_NOTICES_READ:
                return API_BASE_URL + ALERT_NOTICE_URL;
            case ALERT_NOTICE_BY_ID:
                return API_BASE_URL + ALERT_NOTICE_BY_ID_URL;
            case ALERT_NOTICE_READ:
                return API_BASE_URL + ALERT_NOTICE_READ_URL;
            case ALERT_NOTIFICATION_SETTINGS:
                return API_BASE_URL + ALERT_NOTIFICATION_SETTINGS_URL;
        }

        // Java does not treat a switch statement over an enum as exhaustive, so a statement is
        // required after it. Every constant as declared has a case, so this line runs only for a
        // constant added later without one.
        throw new UnsupportedOperationException();
    }

    /**
     * Fills the template's placeholders in order: the first string replaces {0}, the second {1}.
     * The cast passes the array itself as MessageFormat's argument list rather than as a single
     * element. The arguments are strings, so they go in as-is with no number formatting. Extra
     * arguments are ignored, and a missing one leaves its placeholder in the text. For
     * TRADING_ORDERS with "a" and "b" the path ends in order/a/b.
     */
    public static String getUrl(EndpointType endpointType, String... args) {
        return MessageFormat.format(getUrl(endpointType), (Object[]) args);
    }

    /**
     * Formats one argument through the varargs overload, then appends the parameters as a query.
     * Suits templates whose only placeholder is {0}.
     */
    public static String getUrl(EndpointType endpointType, String arg, List<Pair<String, String>> parameters) {
        return appendQueryParameters(getUrl(endpointType, arg), parameters);
    }

    /**
     * Same as the one-argument form, but fills {0} and {1} before adding the query.
     */
    public static String getUrl(EndpointType endpointType, String arg, String arg1, List<Pair<String, String>> parameters) {
        return appendQueryParameters(getUrl(endpointType, arg, arg1), parameters);
    }

    /**
     * Fills {0} with the enum constant's name(), not its toString. A null region throws
     * NullPointerException here.
     */
    public static String getUrl(EndpointType endpointType, Region region) {
        return getUrl(endpointType, region.name());
    }

    /**
     * Fills no placeholders, so any {0} in the template stays in the address before the query is
     * added.
     */
    public static String getUrl(EndpointType endpointType, List<Pair<String, String>> parameters) {
        return appendQueryParameters(getUrl(endpointType), parameters);
    }

    /**
     * Resolves to the one-argument overload that also appends parameters, with the region's name
     * as {0}.
     */
    public static String getUrl(EndpointType endpointType, Region region, List<Pair<String, String>> parameters) {
        return getUrl(endpointType, region.name(), parameters);
    }

    /**
     * The region name fills {0} and arg fills {1}, matching two-placeholder templates.
     */
    public static String getUrl(EndpointType endpointType, Region region, String arg) {
        return getUrl(endpointType, region.name(), arg);
    }

    /**
     * Rebuilds the address through android.net.Uri so appendQueryParameter encodes each key and
     * value. Each pair is added after any query the address already has, in list order, and
     * duplicate keys stay as separate entries. A null list throws NullPointerException in the
     * loop. An empty list returns the address as rebuilt by the Uri builder, with nothing added.
     */
    private static String appendQueryParameters(String url, List<Pair<String, String>> parameters) {
        Uri.Builder builder = Uri.parse(url).buildUpon();

        for (Pair<String, String> p : parameters) {
            builder.appendQueryParameter(p.first, p.second);
        }

        return builder.build().toString();
    }
}
