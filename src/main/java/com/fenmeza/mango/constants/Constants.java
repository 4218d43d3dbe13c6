/*
 * Gathers shared compile-time constants for the app: integer status, error and request codes, and
 * string keys and values grouped by feature. It holds no state and no methods, and callers read
 * the fields directly. Every field is a static final primitive or String set from a literal, so
 * the Java compiler copies each value into the classes that read it. A changed value therefore
 * takes effect only in classes recompiled afterwards.
 */
package com.fenmeza.mango.constants;

public class Constants {

    /**
     * Failure codes here are negative and success is zero, so the sign separates them, except for
     * ERROR_CODE_ACTION_LIMIT, whose 402 is positive.
     */
    public static final int ERROR_CODE                                      = -1;
    public static final int ERROR_CODE_CANCELED                 = -2;
    public static final int ERROR_CODE_ACTION_LIMIT       = 402;
    public static final int STATUS_CODE_SUCCESS             = 0;
    /**
     * These four keys share the WATCHLIST_ prefix and differ only in their suffix, so an edited
     * value must stay unequal to the other three or lookups by string would collide.
     */
    public static final String WATCHLIST_OBJECT             = "WATCHLIST_OBJECT";
    public static final String WATCHLIST_NAME               = "WATCHLIST_NAME";
    public static final String WATCHLIST_SIZE               = "WATCHLIST_SIZE";
    public static final String WATCHLIST_ERROR              = "WATCHLIST_ERROR";
    public static final String IS_IN_ALL_REGIONS_GROUP      = "isInAllRegionsGroup";
    public static final String IS_ANDROID_TEST_DEVICE       = "isAndroidTestDevice";
    /**
     * ALL_REGIONS holds a different string from REGION_ALL and IS_ALL_REGIONS further down, so
     * none of the three is equal to another.
     */
    public static final String ALL_REGIONS                  = "ALL_REGIONS";
    public static final String UNKNOWN                  	= "UNKNOWN";

    // Test install
    public static final String IS_TEST_INSTALL              = "isTestInstall";

    // Rate App
    public static final String SHOW_RATING_BAR              = "show_rating_bar";
    /**
     * The three RATE_APP_FROM_ values differ only in their last word, so an equals test tells the
     * three sources apart.
     */
    public static final String RATE_APP_FROM_SUBSCRIPTION   = "rate_app_subscription";
    public static final String RATE_APP_FROM_SHARE          = "rate_app_share";
    public static final String RATE_APP_FROM_MENU           = "rate_app_menu";

    // Request Codes
    public static final int REQ_CODE_SELECT_REGION                          = 0;
    /**
     * Request codes are 0 to 4, 6 to 8, 10 to 13, then 25, 26 and 1001. All of them are distinct,
     * so a switch on them compiles with no duplicate case labels.
     */
    public static final int REQ_CODE_ANALYSIS_REPORT                        = 1;
    public static final int REQ_CODE_ADD_STOCK_TO_WATCHLIST                = 2;
    public static final int REQ_CODE_STOCK_DETAIL                           = 3;
    public static final int REQ_CODE_EDIT_WATCHLIST                         = 4;
    public static final int REQ_CODE_CONFIRM_SUBSCRIPTION                   = 6;
    public static final int REQ_CODE_AUTO_CONVERT_TRIAL                     = 7;
    public static final int REQ_CODE_SHARE_APP                              = 8;
    public static final int REQ_CODE_SHOW_AGREEMENTS                        = 10;
    public static final int REQ_CODE_SHOW_DISCLAIMER                        = 11;
    public static final int REQ_CODE_SELECT_COUNTRY                         = 12;
    public static final int REQ_CODE_FULL_SCREEN_CHART                      = 13;
    /**
     * The value 26 is declared before REQ_CODE_ROBOTRADER's 25, so the codes are not in numeric
     * order. A new request code must avoid every value in this class, including 1001 at the end.
     */
    public static final int REQ_CODE_CREATE_WATCHLIST                      = 26;
    
    //Robotrader
    public static final int REQ_CODE_ROBOTRADER= 25;
    public static final String ROBOTRADER_BROKERAGE_ACCOUNT_KEY = "brokerageAccountKey";
    public static final int FENMEZA_BROKERAGE_ID = 1;

    // App Tags
    public static final String TAG_PREMIUM                                  = "Premium";
    /**
     * TAG_USER holds the same string as PORTFOLIO_TAG_USER, so comparing a tag by value cannot
     * show which of the two constants produced it.
     */
    public static final String TAG_USER                                     = "User";
    public static final String TAG_FENMEZA                               = "FenmeZa";
    public static final String TAG_FEATURED                                 = "Featured";
    
    
    public static final String PORTFOLIO_TAG_USER							= "User";
    public static final String PORTFOLIO_TAG_COMPETITION					= "Competition";
    public static final String PORTFOLIO_CALCULATOR							= "PORTFOLIO_CALCULATOR";

    public static final String SELECTED_COUNTRY                             = "SELECTED_COUNTRY";
    public static final String SELECTED_REGION                              = "SELECTED_REGION";
    public static final String REGION_ALL                                   = "ALL";
    public static final String IS_ALL_REGIONS                               = "is_all_regions";
    public static final String UNITED_KINGDOM                               = "United Kingdom";
    public static final String CUSTOM_REGION_LIST                           = "custom_region_list";
    public static final String COUNTRY_LIST                                 = "country_list";
    public static final String ANDROID_TABLET                               = "AndroidTablet";
    public static final String ANDROID_PHONE                                = "AndroidPhone";
    public static final String FINISH_WITH_RESULT                           = "finish_with_result";
    public static final String SETTINGS_TITLE_KEY                           = "settings_title_key";

    // Bundle Keys
    public static final String CHART_BOTTOM_SERIES_TYPE                     = "chart_bottom_series_type";
    /**
     * The Bundle keys use different letter cases: SYMBOLS and SYMBOL_INFOS are upper case, the
     * banner keys are camel case and CHART_BOTTOM_SERIES_TYPE is lower snake case. Bundle keys are
     * case-sensitive, so a key must be written and read with identical spelling.
     */
    public static final String SYMBOLS                                      = "SYMBOLS";
    public static final String SYMBOL_INFOS                                 = "SYMBOL_INFOS";
    public static final String WEB_BANNER                                   = "webBanner";
    public static final String VIDEO_BANNER                                 = "videoBanner";
    public static final String PRODUCT_BANNER                               = "productBanner";
    public static final String COURSE_BANNER                                = "courseBanner";
    public static final String NAV_BANNER                                   = "navBanner";

    // FCM data extra keys
    public static final String GCM_MESSAGE_ID                               = "gcm.message_id";

    // Chart values
    public static final String CHART_TYPE                                   = "chart_type";
    /**
     * The eight CHART_FREQUENCY_TYPE_ values share one prefix and differ only in the span word.
     * Each string in this group is unique, so each one can serve as a separate switch case.
     */
    public static final String CHART_FREQUENCY_TYPE_ONE_DAY                 = "chart_frequency_type_one_day";
    public static final String CHART_FREQUENCY_TYPE_ONE_WEEK                = "chart_frequency_type_one_week";
    public static final String CHART_FREQUENCY_TYPE_ONE_MONTH               = "chart_frequency_type_one_month";
    public static final String CHART_FREQUENCY_TYPE_THREE_MONTH             = "chart_frequency_type_three_month";
    public static final String CHART_FREQUENCY_TYPE_SIX_MONTH               = "chart_frequency_type_six_month";
    public static final String CHART_FREQUENCY_TYPE_ONE_YEAR                = "chart_frequency_type_one_year";
    public static final String CHART_FREQUENCY_TYPE_FIVE_YEAR               = "chart_frequency_type_five_year";
    public static final String CHART_FREQUENCY_TYPE_ALL                     = "chart_frequency_type_all";
    public static final String CHART_RANGE_TYPE_INTRADAY                    = "chart_range_type_intraday";
    public static final String CHART_RANGE_TYPE_EOD                         = "chart_range_type_eod";
    public static final String CURRENCY_SYMBOL                              = "currency_symbol";
    public static final String NON_AUTO_CONVERTING                          = "nonAutoConverting";
    public static final String ALLOW_HIGHER_SPECIAL_OFFER                   = "allowHigherSpecialOffer";

    // Trade Now Extras
    public static final String TRADE_NOW_IS_OPENED_FROM_TRADENOW            = "isOpenedFromTradeNOW";
    /**
     * TRADE_NOW_MISSING holds a plain upper-case word, while the other four Trade Now entries hold
     * camel-case key strings.
     */
    public static final String TRADE_NOW_MISSING                            = "MISSING";
    public static final String TRADE_NOW_CLOSE_POSITION_ORDER_TICKET        = "isClosePosition";
    public static final String TRADE_NOW_IS_EDIT_ORDER_TICKET               = "isEditOrder";
    public static final String TRADE_NOW_IS_RECOMMENDED_ORDER               = "isRecommendedOrder";

    public static final String USER_LEGAL_URL                               = "user_legal_url";
    public static final String USER_PRIVACY_URL                             = "user_privacy_url";

    /**
     * INDEX_UPDATE_ALL has the same value as ERROR_CODE, -1, so an int holding -1 cannot by itself
     * show which of the two was meant.
     */
    public static final int NUM_UNLOCKED_ITEMS                              = 25;
    public static final int INDEX_UPDATE_ALL                                = -1;
    public static final String ASCENDING                                    = "Ascending";

    public static final String BILLING_KEY                                  = "YOUR_BILLING_PUBLIC_KEY";
    
    
    //Custom list delimiter
    public static final String DEFAULT_LIST_DELIMITER = ",";
    /**
     * The default delimiter is a single comma, so splitting a list on it cuts any item that
     * contains a comma into two pieces.
     */
    public static final String LIST_DELIMITER_PARAM_KEY = "delim";
    
    //Purchase Request Reasons.  
    public static final String PROCESS_REASON_PURCHASE = "Purchase";
    public static final String PROCESS_REASON_LOGIN= "Login";	
    public static final String PROCESS_REASON_RESTORE= "Restore";	
    
    
    /**
     * The value 1001 lies far above the other request codes, which range from 0 to 26, so it
     * cannot collide with them.
     */
    public static final int REQ_CODE_PURCHASE= 1001;
    
}
