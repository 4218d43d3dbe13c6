/*
 * Persists app-wide and per-user settings in a private SharedPreferences file, as primitive values
 * or as JSON written with Gson. A lazily created singleton holds one SharedPreferences instance
 * and one Editor that every setter reuses, so each write is a put followed by a commit (or apply).
 * Per-user settings are stored together as one JSON map keyed by user id: each change reads the
 * whole map, replaces one user's record and writes the map back. The recent reports, symbols and
 * graphs lists are stored per Region and always use the current region from UserPreferences.
 * Review-prompt checks compare stored prompt dates against intervals taken from remote config.
 */
package com.fenmeza.mango.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Pair;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.ProductAccessClaim;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.TutorialTooltipStatus;
import com.fenmeza.mango.ui.mystocks.MyStocksTabType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;

public class AppPreferences {

    /**
     * Name of the private SharedPreferences file that every getter and setter here reads and
     * writes, apart from useExtendedHours.
     */
    private static final String PREFERENCES_NAME = "com.fenmeza.mango.preferences.app";

    /**
     * Stored values are found only by these key strings, so renaming one leaves the data saved
     * under the old key unread.
     */
    private static final String ONBOARDING_SHOW_DATE = "onboarding_show_date";
    private static final String LAST_AUTHENTICATED_USER_ID = "last_authenticated_user_id";
    private static final String LAST_AUTHENTICATED_USER_NAME = "last_authenticated_user_name";
    private static final String RECENT_REPORTS_PER_REGION = "recent_reports_per_region";
    private static final String RECENT_SYMBOLS_PER_REGION = "recent_symbols_per_region";
    private static final String RECENT_GRAPHS_PER_REGION = "recent_graphs_per_region";
    private static final String WELCOME_SCREEN_COMPLETED = "welcome_screen_completed";
    private static final String WELCOME_NO_THANKS = "welcome_no_thanks";
    private static final String SHOULD_SEE_WELCOME_SCREEN = "should_see_welcome_screen";
    private static final String IS_GET_STARTED_VIEWED = "isGetStartedViewed";
    private static final String IS_GET_STARTED_HIDDEN = "isGetStartedHidden";
    private static final String SHOW_GET_STARTED_AT_LOGIN = "showGetStartedAtLogin";
    private static final String SHOW_TUTORIAL_TOOLTIPS = "showTutorialTooltips";
    private static final String SHOW_STOCK_ALERTS_WALKTHROUGH = "showStockAlertsWalkthrough";
    private static final String LAST_UPGRADE_MESSAGE_VERSION = "last_upgrade_message";
    private static final String SHOULD_SHOW_FULLSCREEN_GRAPH_HINT = "show_fullscreen_graph_hint";
    private static final String SHOULD_CHECK_REVIEW_CRITERIA = "should_check_review_criteria";
    private static final String REVIEW_PROMPT_DATES = "review_prompt_dates";
    private static final String REVIEW_PROMPT_HISTORY = "review_prompt_history";
    private static final String APP_UPDATE_LAST_CHECKED_VERSION = "app_update_last_version_checked";
    private static final String APP_UPDATE_NEVER_REMIND_ME = "app_update_never_remind_me";
    private static final String APP_UPDATE_REMIND_ME_LATER = "app_update_remind_me_later";
    private static final String DEFAULT_ACCOUNT_DESCRIPTOR = "default_account_descriptor";
    private static final String SHOW_HIGHER_SPECIAL_PRODUCT_OFFER_TIL_DATE = "show_higher_special_product_offer_til_date";
    private static final String APP_PREFERENCES_USER_KEY = "appPreferencesUserKey";
    private static final String FINGER_PRINT_LOGIN = "FINGER_PRINT_LOGIN";
    private static final String USER_ID_FOR_PUSH_TOKEN = "user_id_for_push_token";
    private static final String APP_NOTIFICATION_STATUSES = "app_notification_statuses";

    /**
     * Caps on list length: adding a new entry beyond the cap drops the oldest entries from the
     * end.
     */
    private static final int RECENT_REPORTS_MAX_SIZE = 5;
    private static final int RECENT_SYMBOLS_MAX_SIZE = 5;
    private static final int RECENT_GRAPHS_MAX_SIZE = 5;
    private static final int WATCHED_VIDEOS_MAX_SIZE = 10;
    /**
     * 24 * 60 * 60 * 1000 milliseconds, used to push the special-offer date one day ahead.
     */
    private static final long ONE_DAY_MILLIS = 86400000L;

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AppPreferences instance;
    private final SharedPreferences preferences;
    /**
     * One Editor created in the constructor and shared by all setters, so values put by one method
     * are written by that method's own commit or apply.
     */
    private final SharedPreferences.Editor editor;
    /**
     * Read once in the constructor from Settings.Secure.ANDROID_ID and returned unchanged by
     * getDeviceId.
     */
    private static String deviceId;

    /**
     * Lazy creation: the constructor needs ApplicationContextProvider to already hold a context,
     * so that must be set up before the first call.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }

        return instance;
    }

    /**
     * Reads the device id and opens the preferences file in private mode, then keeps one editor
     * for all later writes.
     */
    private AppPreferences() {
        Context context = ApplicationContextProvider.getInstance().getContext();
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    // User id support
    public int getLastAuthenticatedUserId() {
        // Returns 0 when no user id has been stored yet.
        return preferences.getInt(LAST_AUTHENTICATED_USER_ID, 0);
    }

    /**
     * commit writes synchronously on the calling thread, so the value is on disk when this
     * returns.
     */
    public void setLastAuthenticatedUserId(int id) {
        editor.putInt(LAST_AUTHENTICATED_USER_ID, id);
        editor.commit();
    }

    public boolean getFingerPrintLoginUsage() {
        return preferences.getBoolean(FINGER_PRINT_LOGIN, false);
    }

    public void setFingerPrintLoginUsage(boolean value) {
        editor.putBoolean(FINGER_PRINT_LOGIN, value);
        editor.commit();
    }

    public String getLastAuthenticatedUserName() {
        return preferences.getString(LAST_AUTHENTICATED_USER_NAME, "");
    }

    public void setLastAuthenticatedUserName(String name) {
        editor.putString(LAST_AUTHENTICATED_USER_NAME, name);
        editor.commit();
    }

    // Device ID management
    public String getDeviceId() {
        return deviceId;
    }

    public Region getDefaultRegionPerUser(int userId) {
        return getAppPreferencesUser(userId).getDefaultRegion();
    }

    public void setDefaultRegionPerUser(int userId, Region region) {
        AppPreferencesUser appPreferencesUser = getAppPreferencesUser(userId);
        appPreferencesUser.setDefaultRegion(region);
        saveOrUpdateAppPreferencesUser(appPreferencesUser);
    }

    public boolean isCourseComplete(int userId, String courseId) {
        AppPreferencesUser appPreferencesUser = getAppPreferencesUser(userId);
        if (appPreferencesUser.getCourseCompletions() == null || appPreferencesUser.getCourseCompletions().isEmpty()) {
            return false;
        }
        for (String completion : appPreferencesUser.getCourseCompletions()) {
            if (completion.equals(courseId)) {
                return true;
            }
        }
        return false;
    }

    public void addCourseCompletionForUser(int userId, String completion) {

        AppPreferencesUser appPreferencesUser = getAppPreferencesUser(userId);
        List<String> completedCourses = appPreferencesUser.getCourseCompletions();

        if (completedCourses == null) {
            completedCourses = new ArrayList<>();
            completedCourses.add(completion);
            appPreferencesUser.setCourseCompletions(completedCourses);
        } else if (!completedCourses.contains(completion)) {
            completedCourses.add(completion);
            appPreferencesUser.setCourseCompletions(completedCourses);
        }

        saveOrUpdateAppPreferencesUser(appPreferencesUser);
    }

    /**
     * Joins the id and token with an underscore, for example user 42 and token "abc" give
     * "42_abc".
     */
    private String getUserIdAndPushToken(int userId, String pushToken) {
        return userId + "_" + pushToken;
    }

    /**
     * True only when the stored string equals the joined pair exactly; with nothing stored the
     * comparison with null gives false.
     */
    public boolean isUserIdForPushToken(int userId, String pushToken) {
        String currentPreference = preferences.getString(USER_ID_FOR_PUSH_TOKEN, null);
        return getUserIdAndPushToken(userId, pushToken).equals(currentPreference);
    }

    public void setUserIdForPushToken(int userId, String pushToken) {
        String userIdAndPushToken = getUserIdAndPushToken(userId, pushToken);
        editor.putString(USER_ID_FOR_PUSH_TOKEN, userIdAndPushToken);
        editor.commit();
    }

    // Recent Reports support
    private int getSymbolInfoIndex(SymbolInfo target, List<SymbolInfo> symbolInfoList) {

        // Matches by symbol ignoring case and returns the first matching index, or -1 when no
        // entry matches; callers use that index to replace or move the entry.
        for (int i = 0; i < symbolInfoList.size(); i++) {
            if (target.getSymbol().equalsIgnoreCase(symbolInfoList.get(i).getSymbol())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks up the list for the current region; when there is none a new empty list is returned,
     * and changes to it are not saved.
     */
    public List<SymbolInfo> getRecentReports() {

        Map<Region, List<SymbolInfo>> recentReportsPerRegionMap = getRecentReportsPerRegionMap();
        List<SymbolInfo> symbolInfoList = recentReportsPerRegionMap.get(UserPreferences.getInstance().getCurrentRegion());

        if (symbolInfoList == null) {
            symbolInfoList = new ArrayList<>();
        }
        return symbolInfoList;
    }

    /**
     * Keeps a most-recent-first list for the current region, capped at RECENT_REPORTS_MAX_SIZE,
     * then rewrites the whole region map as JSON.
     */
    public void addRecentReport(SymbolInfo report) {
        Map<Region, List<SymbolInfo>> recentReportsPerRegionMap = getRecentReportsPerRegionMap();
        Region currentRegion = UserPreferences.getInstance().getCurrentRegion();
        List<SymbolInfo> symbolInfoList = recentReportsPerRegionMap.get(currentRegion);

        // First report for this region: the list starts with just this entry.
        if (symbolInfoList == null) {
            symbolInfoList = new ArrayList<>();
            symbolInfoList.add(report);
        } else {
            // A repeat is moved to the front and replaces the old object, so the size does not
            // change; for example adding "c" to [F,A,B,C,D] gives [c,F,A,B,D].
            int repeatedEntry = getSymbolInfoIndex(report, symbolInfoList);

            if (repeatedEntry >= 0) {
                symbolInfoList.remove(repeatedEntry);
                symbolInfoList.add(0, report);
            } else {
                // A new symbol goes in front and the tail is trimmed: [A,B,C,D,E] plus F becomes
                // [F,A,B,C,D,E], then E at index 5 is removed.
                symbolInfoList.add(0, report);
                int currentSize = symbolInfoList.size();
                while (currentSize > RECENT_REPORTS_MAX_SIZE) {
                    symbolInfoList.remove(currentSize - 1);
                    currentSize--;
                }
            }
        }

        // The map holds every region, so writing it back keeps the other regions' lists unchanged.
        recentReportsPerRegionMap.put(currentRegion, symbolInfoList);
        String json = new Gson().toJson(recentReportsPerRegionMap);
        editor.putString(RECENT_REPORTS_PER_REGION, json);
        editor.commit();
    }

    /**
     * Swaps in the new object at the same index so the order stays as it was; nothing is written
     * when the region has no list or the symbol is not in it.
     */
    public void updateRecentReport(SymbolInfo report) {
        Map<Region, List<SymbolInfo>> recentReportsPerRegionMap = getRecentReportsPerRegionMap();
        Region currentRegion = UserPreferences.getInstance().getCurrentRegion();
        List<SymbolInfo> symbolInfoList = recentReportsPerRegionMap.get(currentRegion);

        if (symbolInfoList != null) {
            int oldEntry = getSymbolInfoIndex(report, symbolInfoList);

            if (oldEntry >= 0) {
                symbolInfoList.remove(oldEntry);
                symbolInfoList.add(oldEntry, report);
                recentReportsPerRegionMap.put(currentRegion, symbolInfoList);
                String json = new Gson().toJson(recentReportsPerRegionMap);
                editor.putString(RECENT_REPORTS_PER_REGION, json);
                editor.commit();
            }
        }
    }

    /**
     * Returns an empty map when nothing is stored; otherwise the JSON is read with
     * RegionMapDeserializer registered for this exact map type, while writers use a plain Gson.
     */
    private Map<Region, List<SymbolInfo>> getRecentReportsPerRegionMap() {
        Map<Region, List<SymbolInfo>> recentReportsPerRegion = new HashMap<>();
        String json = preferences.getString(RECENT_REPORTS_PER_REGION, "");

        if (json != null && !json.isEmpty()) {
            Type recentReportsType = new TypeToken<Map<Region, List<SymbolInfo>>>() { }.getType();
            Gson gson = new GsonBuilder().registerTypeAdapter(recentReportsType, new RegionMapDeserializer<List<SymbolInfo>>()).create();
            recentReportsPerRegion = gson.fromJson(json, recentReportsType);
        }

        return recentReportsPerRegion;
    }

    // Recent Symbols support
    public List<SymbolInfo> getRecentSymbols() {

        // Same lookup as getRecentReports but on the recent-symbols key; a missing list gives a
        // new empty list that is not saved.
        Map<Region, List<SymbolInfo>> recentReportsPerRegionMap = getRecentSymbolsPerRegionMap();
        List<SymbolInfo> symbolInfoList = recentReportsPerRegionMap.get(UserPreferences.getInstance().getCurrentRegion());

        if (symbolInfoList == null) {
            symbolInfoList = new ArrayList<>();
        }
        return symbolInfoList;
    }

    /**
     * Same move-to-front and trimming rules as addRecentReport, capped at RECENT_SYMBOLS_MAX_SIZE
     * and saved under the recent-symbols key.
     */
    public void addRecentSymbol(SymbolInfo report) {
        Map<Region, List<SymbolInfo>> recentReportsPerRegionMap = getRecentSymbolsPerRegionMap();
        Region currentRegion = UserPreferences.getInstance().getCurrentRegion();
        List<SymbolInfo> symbolInfoList = recentReportsPerRegionMap.get(currentRegion);

        if (symbolInfoList == null) {
            symbolInfoList = new ArrayList<>();
            symbolInfoList.add(report);
        } else {
            int repeatedEntry = getSymbolInfoIndex(report, symbolInfoList);

            if (repeatedEntry >= 0) {
                symbolInfoList.remove(repeatedEntry);
                symbolInfoList.add(0, report);
            } else {
                symbolInfoList.add(0, report);
                int currentSize = symbolInfoList.size();
                while (currentSize > RECENT_SYMBOLS_MAX_SIZE) {
                    symbolInfoList.remove(currentSize - 1);
                    currentSize--;
                }
            }
        }

        recentReportsPerRegionMap.put(currentRegion, symbolInfoList);
        String json = new Gson().toJson(recentReportsPerRegionMap);
        editor.putString(RECENT_SYMBOLS_PER_REGION, json);
        editor.commit();
    }

    /**
     * Replaces a symbol in place without reordering; a region with no list or a symbol not present
     * leaves storage untouched.
     */
    public void updateRecentSymbol(SymbolInfo report) {

        Map<Region, List<SymbolInfo>> recentReportsPerRegionMap = getRecentSymbolsPerRegionMap();
        Region currentRegion = UserPreferences.getInstance().getCurrentRegion();
        List<SymbolInfo> symbolInfoList = recentReportsPerRegionMap.get(currentRegion);

        if (symbolInfoList != null) {
            int oldEntry = getSymbolInfoIndex(report, symbolInfoList);

            if (oldEntry >= 0) {
                symbolInfoList.remove(oldEntry);
                symbolInfoList.add(oldEntry, report);
                recentReportsPerRegionMap.put(currentRegion, symbolInfoList);
                String json = new Gson().toJson(recentReportsPerRegionMap);
                editor.putString(RECENT_SYMBOLS_PER_REGION, json);
                editor.commit();
            }
        }
    }

    /**
     * Decodes the recent-symbols JSON the same way as the reports map, or returns an empty map
     * when nothing is stored.
     */
    private Map<Region, List<SymbolInfo>> getRecentSymbolsPerRegionMap() {
        Map<Region, List<SymbolInfo>> recentReportsPerRegion = new HashMap<>();
        String json = preferences.getString(RECENT_SYMBOLS_PER_REGION, "");

        if (json != null && !json.isEmpty()) {
            Type recentReportsType = new TypeToken<Map<Region, List<SymbolInfo>>>() { }.getType();
            Gson gson = new GsonBuilder().registerTypeAdapter(recentReportsType, new RegionMapDeserializer<List<SymbolInfo>>()).create();
            recentReportsPerRegion = gson.fromJson(json, recentReportsType);
        }

        return recentReportsPerRegion;
    }

    // Recent Graphs support
    public List<SymbolInfo> getRecentGraphs() {
        // Reads the recent-graphs map for the current region, falling back to a new empty list
        // that is not saved.
        Map<Region, List<SymbolInfo>> recentReportsPerRegionMap = getRecentGraphsPerRegionMap();
        List<SymbolInfo> symbolInfoList = recentReportsPerRegionMap.get(UserPreferences.getInstance().getCurrentRegion());

        if (symbolInfoList == null) {
            symbolInfoList = new ArrayList<>();
        }
        return symbolInfoList;
    }

    /**
     * Same rules as addRecentReport: a repeat moves to the front, a new graph goes in front, and
     * the list is trimmed to RECENT_GRAPHS_MAX_SIZE.
     */
    public void addRecentGraph(SymbolInfo graph) {
        Map<Region, List<SymbolInfo>> recentReportsPerRegionMap = getRecentGraphsPerRegionMap();
        Region currentRegion = UserPreferences.getInstance().getCurrentRegion();
        List<SymbolInfo> symbolInfoList = recentReportsPerRegionMap.get(currentRegion);

        if (symbolInfoList == null) {
            symbolInfoList = new ArrayList<>();
            symbolInfoList.add(graph);
        } else {
            int repeatedEntry = getSymbolInfoIndex(graph, symbolInfoList);

            if (repeatedEntry >= 0) {
                symbolInfoList.remove(repeatedEntry);
                symbolInfoList.add(0, graph);
            } else {
                symbolInfoList.add(0, graph);
                int currentSize = symbolInfoList.size();
                while (currentSize > RECENT_GRAPHS_MAX_SIZE) {
                    symbolInfoList.remove(currentSize - 1);
                    currentSize--;
                }
            }
        }

        recentReportsPerRegionMap.put(currentRegion, symbolInfoList);
        String json = new Gson().toJson(recentReportsPerRegionMap);
        editor.putString(RECENT_GRAPHS_PER_REGION, json);
        editor.commit();
    }

    /**
     * Replaces an existing graph entry at its current index and saves; it does nothing if the
     * graph is not already listed.
     */
    public void updateRecentGraph(SymbolInfo graph) {

        Map<Region, List<SymbolInfo>> recentReportsPerRegionMap = getRecentGraphsPerRegionMap();
        Region currentRegion = UserPreferences.getInstance().getCurrentRegion();
        List<SymbolInfo> symbolInfoList = recentReportsPerRegionMap.get(currentRegion);

        if (symbolInfoList != null) {
            int oldEntry = getSymbolInfoIndex(graph, symbolInfoList);

            if (oldEntry >= 0) {
                symbolInfoList.remove(oldEntry);
                symbolInfoList.add(oldEntry, graph);
                recentReportsPerRegionMap.put(currentRegion, symbolInfoList);
                String json = new Gson().toJson(recentReportsPerRegionMap);
                editor.putString(RECENT_GRAPHS_PER_REGION, json);
                editor.commit();
            }
        }
    }

    /**
     * Decodes the recent-graphs JSON with RegionMapDeserializer, or returns an empty map when
     * nothing is stored.
     */
    private Map<Region, List<SymbolInfo>> getRecentGraphsPerRegionMap() {

        Map<Region, List<SymbolInfo>> recentGraphsPerRegion = new HashMap<>();
        String json = preferences.getString(RECENT_GRAPHS_PER_REGION, "");

        if (json != null && !json.isEmpty()) {
            Type recentReportsType = new TypeToken<Map<Region, List<SymbolInfo>>>() { }.getType();
            Gson gson = new GsonBuilder().registerTypeAdapter(recentReportsType, new RegionMapDeserializer<List<SymbolInfo>>()).create();
            recentGraphsPerRegion = gson.fromJson(json, recentReportsType);
        }

        return recentGraphsPerRegion;
    }

    // Watched videos
    public List<String> getWatchedVideos(int userId) {

        // Falls back to a new empty list when the user record has none; that list is not saved.
        AppPreferencesUser appPreferencesUser = getAppPreferencesUser(userId);

        if (appPreferencesUser.getWatchedVideos() != null) {
            return appPreferencesUser.getWatchedVideos();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Stores a per-user most-recent-first list of video ids, capped at WATCHED_VIDEOS_MAX_SIZE;
     * the record is saved even when nothing changed.
     */
    public void addWatchedVideoForUser(int userId, String videoId) {

        AppPreferencesUser appPreferencesUser = getAppPreferencesUser(userId);
        List<String> watchedVideos = appPreferencesUser.getWatchedVideos();

        if (watchedVideos == null) {
            watchedVideos = new ArrayList<>();
            watchedVideos.add(videoId);
            appPreferencesUser.setWatchedVideos(watchedVideos);
        } else if (!watchedVideos.contains(videoId)) {
            // Unlike the recent lists, an id already present is not moved; a new one goes in front
            // and, with 10 already stored, the 11th entry at the end is dropped.
            watchedVideos.add(0, videoId);
            int currentSize = watchedVideos.size();
            while (currentSize > WATCHED_VIDEOS_MAX_SIZE) {
                watchedVideos.remove(currentSize - 1);
                currentSize--;
            }
            appPreferencesUser.setWatchedVideos(watchedVideos);
        }

        saveOrUpdateAppPreferencesUser(appPreferencesUser);
    }

    /**
     * Replaces the stored claims list as a whole for this user; the getter returns whatever list
     * was last saved, or the record's value when none was.
     */
    public void setLastKnownProductClaims(int userId, List<ProductAccessClaim> claims) {
        AppPreferencesUser appPreferencesUser = getAppPreferencesUser(userId);
        appPreferencesUser.setLastKnownProductAccessClaims(claims);

        saveOrUpdateAppPreferencesUser(appPreferencesUser);
    }

    public List<ProductAccessClaim> getLastKnownProductAccessClaims(int userId) {
        return getAppPreferencesUser(userId).getLastKnownProductAccessClaims();
    }

    /**
     * Returns the stored record for the user, or a new record carrying only the user id; the new
     * record is kept only once saveOrUpdateAppPreferencesUser is called with it.
     */
    private AppPreferencesUser getAppPreferencesUser(int userId) {
        Map<Integer, AppPreferencesUser> mapOfPreferences = getAppPreferencesUserMap();

        if (mapOfPreferences != null && mapOfPreferences.containsKey(userId)) {
            return mapOfPreferences.get(userId);
        } else {
            AppPreferencesUser appPreferencesUser = new AppPreferencesUser();
            appPreferencesUser.setUserId(userId);
            return appPreferencesUser;
        }
    }

    /**
     * All users' records live in one JSON object under APP_PREFERENCES_USER_KEY, with the integer
     * ids as its keys.
     */
    private Map<Integer, AppPreferencesUser> getAppPreferencesUserMap() {
        Map<Integer, AppPreferencesUser> mapOfPreferences = new HashMap<>();

        String json = preferences.getString(APP_PREFERENCES_USER_KEY,"");

        // Nothing stored gives an empty map rather than null.
        if (!json.isEmpty()) {
            Type mapType = new TypeToken<Map<Integer, AppPreferencesUser>>(){}.getType();
            mapOfPreferences = new Gson().fromJson(json, mapType);
        }

        return mapOfPreferences;
    }

    /**
     * Read-modify-write: loads the full map again, replaces the entry for this record's user id
     * and writes the whole map back, so records for other users are kept.
     */
    private void saveOrUpdateAppPreferencesUser(AppPreferencesUser appPreferencesUser) {

        Map<Integer, AppPreferencesUser> mapOfPreferences = getAppPreferencesUserMap();

        if (mapOfPreferences == null) {
            mapOfPreferences = new HashMap<>();
        }

        mapOfPreferences.put(appPreferencesUser.getUserId(), appPreferencesUser);

        String json = new Gson().toJson(mapOfPreferences);
        editor.putString(APP_PREFERENCES_USER_KEY, json);
        editor.commit();
    }

    // Review prompt criteria
    public void setShouldCheckReviewCriteria(boolean shouldCheckReviewCriteria) {
        // Plain flag stored as given; its default when unset is false.
        editor.putBoolean(SHOULD_CHECK_REVIEW_CRITERIA, shouldCheckReviewCriteria);
        editor.commit();
    }

    public boolean getShouldCheckReviewCriteria() {
        return preferences.getBoolean(SHOULD_CHECK_REVIEW_CRITERIA, false);
    }

    /**
     * Legacy per-key flag whose preference key is the prompt key itself; it is read only by the
     * legacy branch of getHasSeenRateAppForKeyRecently.
     */
    private boolean getHasSeenRateAppForKey(String key) {
        return preferences.getBoolean(key, false);
    }

    /*
     * Returns true if the prompt for the key has been seen within the
     * rateAppMinTimeBetweenPromptsSameKey interval.
     */
    public boolean getHasSeenRateAppForKeyRecently(String key) {
        // Determine the oldest entry that will count.
        String intervalString = RemoteConfigDataManager.getString(RemoteConfigData.rateAppMinTimeBetweenPromptsSameKey);
        // The remote value is an ISO-8601 period such as "P30D"; compareDate is then today minus
        // 30 days, and only prompts after that date count as recent.
        Period interval = Period.parse(intervalString);
        LocalDate compareDate = LocalDate.now().minus(interval);

        List<Pair<String, String>> history = getReviewPromptHistory();

        if (history != null && !history.isEmpty()) {
            // History is appended in call order, so scanning from the end visits the newest
            // entries first and can stop at the first entry that is too old.
            for (int i = history.size() - 1; i >= 0; i--) {
                Pair<String, String> entry = history.get(i);
                LocalDate promptDate = LocalDate.parse(entry.second);

                // isAfter is strict, so with "P30D" a prompt exactly 30 days ago is not recent,
                // while one 10 days ago is.
                if (!promptDate.isAfter(compareDate)) {
                    // We're in the older entries, stop checking.
                    return false;
                }
                if (entry.first.equals(key)) {
                    return true;
                }
            }
        }

        // Fall back to the legacy prompt dates.
        if (getHasSeenRateAppForKey(key)) {
            // Used only when the history has no recent entry for the key: it needs the legacy
            // per-key flag and then checks the newest legacy date.
            String[] reviewDates = getReviewPromptDates();
            if (reviewDates != null && reviewDates.length > 0) {
                String lastDate = reviewDates[reviewDates.length - 1];
                // Legacy dates are epoch-millisecond strings; the last one is turned into a local
                // date in the device's zone before the comparison.
                LocalDate promptDate = Instant.ofEpochMilli(Long.parseLong(lastDate)).atZone(ZoneId.systemDefault()).toLocalDate();
                return promptDate.isAfter(compareDate);
            }
        }

        return false;
    }

    /**
     * Gson returns null when no value is stored, which callers check before use.
     */
    private String[] getReviewPromptDates() {
        Gson gson = new Gson();
        return  gson.fromJson(preferences.getString(REVIEW_PROMPT_DATES, null), String[].class);
    }

    /**
     * Each entry pairs a prompt key with the ISO date string of when it was shown; null when
     * nothing is stored.
     */
    private List<Pair<String, String>> getReviewPromptHistory() {
        Gson gson = new Gson();
        return gson.fromJson(preferences.getString(REVIEW_PROMPT_HISTORY, null),
                new TypeToken<List<Pair<String, String>>>(){}.getType());
    }

    /**
     * Records that the prompt for this key was shown today, leaving at most one entry per key.
     */
    public void setHasSeenReviewAppForKey(String key) {
        List<Pair<String, String>> history = getReviewPromptHistory();

        if (history == null) {
            history = new ArrayList<>();
        }

        // Walking backwards lets entries be removed by index without skipping the ones after them.
        if (!history.isEmpty()) {
            // Hopefully we don't get so many entries in here that we need to optimize, so just remove
            // any instances of the key from the list.
            for (int i = history.size() - 1; i >= 0; i--) {
                if (history.get(i).first.equals(key)) {
                    history.remove(i);
                }
            }
        }

        // Appended last, so the newest prompt is always at the end, which both recent checks rely
        // on.
        history.add(new Pair<>(key, LocalDate.now().toString()));
        Gson gson = new Gson();
        editor.putString(REVIEW_PROMPT_HISTORY, gson.toJson(history));
        editor.commit();
    }

    public boolean getHasSeenAnyRateAppRecently() {
        // Determine the oldest entry that will count.
        String intervalString = RemoteConfigDataManager.getString(RemoteConfigData.rateAppMinTimeBetweenPromptsAnyKey);
        // Same interval handling as the per-key check, but using the any-key interval from remote
        // config.
        Period interval = Period.parse(intervalString);
        LocalDate compareDate = LocalDate.now().minus(interval);

        // Backwards compatibility. If the new history does not exist, fall back to the legacy prompt dates.
        List<Pair<String, String>> history = getReviewPromptHistory();

        // Without any history entries, the newest legacy epoch-millisecond date decides.
        if (history == null || history.isEmpty()) {
            String[] reviewDates = getReviewPromptDates();
            if (reviewDates != null && reviewDates.length > 0) {
                String lastDate = reviewDates[reviewDates.length - 1];
                LocalDate promptDate = Instant.ofEpochMilli(Long.parseLong(lastDate)).atZone(ZoneId.systemDefault()).toLocalDate();
                return promptDate.isAfter(compareDate);
            }
        } else {
            // The last entry is the newest prompt for any key, so only it needs comparing.
            Pair<String, String> entry = history.get(history.size() - 1);
            LocalDate promptDate = LocalDate.parse(entry.second);

            return promptDate.isAfter(compareDate);
        }

        return false;
    }

    // Welcome screen
    public Long getLastWelcomeScreenDate() {
        // Returns 0 when no date has been stored.
        return preferences.getLong(ONBOARDING_SHOW_DATE, 0L);
    }

    /**
     * putLong takes a primitive, so the value is unboxed and must not be null.
     */
    public void setLastWelcomeScreenDate(Long value) {
        editor.putLong(ONBOARDING_SHOW_DATE, value);
        editor.commit();
    }

    public void setWelcomeScreenCompleted() {
        editor.putBoolean(WELCOME_SCREEN_COMPLETED, true);
        editor.commit();
    }

    public Boolean getIsWelcomeScreenCompleted() {
        return preferences.getBoolean(WELCOME_SCREEN_COMPLETED, false);
    }

    public void setWelcomeNoThanks() {
        editor.putBoolean(WELCOME_NO_THANKS, true);
        editor.commit();
    }

    public Boolean getWelcomeNoThanks() {
        return preferences.getBoolean(WELCOME_NO_THANKS, false);
    }

    public void setShouldSeeWelcomeScreen(boolean shouldSeeWelcomeScreen) {
        editor.putBoolean(SHOULD_SEE_WELCOME_SCREEN, shouldSeeWelcomeScreen);
        editor.commit();
    }

    public Boolean getShouldSeeWelcomeScreen() {
        return preferences.getBoolean(SHOULD_SEE_WELCOME_SCREEN, false);
    }

    public void setIsGetStartedHidden(boolean isGetStartedCompleted) {
        editor.putBoolean(IS_GET_STARTED_HIDDEN, isGetStartedCompleted);
        editor.commit();
    }

    public Boolean getIsGetStartedHidden() {
        return preferences.getBoolean(IS_GET_STARTED_HIDDEN, false);
    }

    public void setIsGetStartedViewed(boolean isGetStartedViewed) {
        editor.putBoolean(IS_GET_STARTED_VIEWED, isGetStartedViewed);
        editor.commit();
    }

    public Boolean getIsGetStartedViewed() {
        return preferences.getBoolean(IS_GET_STARTED_VIEWED, false);
    }

    public void setShowGetStartedAtLogin(boolean showGetStartedAtLogin) {
        editor.putBoolean(SHOW_GET_STARTED_AT_LOGIN, showGetStartedAtLogin);
        editor.commit();
    }

    public Boolean getShowGetStartedAtLogin() {
        return preferences.getBoolean(SHOW_GET_STARTED_AT_LOGIN, false);
    }

    // Tutorial tooltips
    public void setShowTutorialTooltips(TutorialTooltipStatus showTutorialTooltips) {
        // Stored by ordinal, so reordering or inserting TutorialTooltipStatus constants changes
        // which status an already stored number maps to.
        editor.putInt(SHOW_TUTORIAL_TOOLTIPS, showTutorialTooltips.ordinal());
        editor.commit();
    }

    public TutorialTooltipStatus getShowTutorialTooltips() {
        // Falls back to Disabled when unset; a stored ordinal outside the current values array
        // throws.
        return TutorialTooltipStatus.values()[preferences.getInt(SHOW_TUTORIAL_TOOLTIPS, TutorialTooltipStatus.Disabled.ordinal())];
    }

    // Stock Alerts Walkthrough
    public void setShouldShowStockAlertsWalkthrough(Boolean shouldShowStockAlertsWalkthrough) {
        // Unboxed for putBoolean, so the argument must not be null.
        editor.putBoolean(SHOW_STOCK_ALERTS_WALKTHROUGH, shouldShowStockAlertsWalkthrough);
        editor.commit();
    }

    public Boolean getShouldShowStockAlertsWalkthrough() {
        // Defaults to true, so the walkthrough shows until false is stored.
        return preferences.getBoolean(SHOW_STOCK_ALERTS_WALKTHROUGH, true);
    }

    public void setLastUpgradeMessageVersion() {
        Gson gson = new Gson();
        // Stores the current version pair as JSON so getLastUpgradeVersionSeen can compare it
        // later.
        Pair<Integer, Integer> versionNumber = AppUtils.getVersionNumber();
        editor.putString(LAST_UPGRADE_MESSAGE_VERSION, gson.toJson(versionNumber));
        editor.commit();
    }

    public Pair<Integer, Integer> getLastUpgradeVersionSeen() {
        Gson gson = new Gson();
        String json = preferences.getString(LAST_UPGRADE_MESSAGE_VERSION, null);
        if (json != null) {
            return gson.fromJson(json, new TypeToken<Pair<Integer, Integer>>(){}.getType());
        } else {
            // Never saved gives (0, 0).
            return new Pair<>(0, 0);
        }
    }

    /**
     * Reads the default shared preferences rather than this class's file, under a key taken from
     * string resources.
     */
    public boolean useExtendedHours() {
        Context context = ApplicationContextProvider.getInstance().getContext();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String extendedHoursKey = context.getString(R.string.key_use_extended_hours);

        // True only when the current region is US and the key is stored with the value true; a
        // missing key or any other region gives false.
        return UserPreferences.getInstance().getCurrentRegion() == Region.US && sp.contains(extendedHoursKey) && sp.getBoolean(extendedHoursKey, false);
    }

    public void setShouldShowFullScreenGraphHint() {
        // Calling this stores false, so after the first call the getter stops returning its
        // default of true.
        editor.putBoolean(SHOULD_SHOW_FULLSCREEN_GRAPH_HINT, false);
        editor.commit();
    }

    public Boolean getShouldShowFullScreenGraphHint() {
        // Defaults to true until the setter above has been called.
        return preferences.getBoolean(SHOULD_SHOW_FULLSCREEN_GRAPH_HINT, true);
    }

    public void setLastVersionTested(String version) {
        editor.putString(APP_UPDATE_LAST_CHECKED_VERSION, version);
        editor.commit();
    }

    /**
     * Returns null when never set, but an empty string after clearAppUpdateReminders.
     */
    public String getLastVersionTested() {
        return preferences.getString(APP_UPDATE_LAST_CHECKED_VERSION, null);
    }

    public void setAppUpdateNeverRemindMe() {
        editor.putBoolean(APP_UPDATE_NEVER_REMIND_ME, true);
        editor.commit();
    }

    public Boolean getAppUpdateNeverRemindMe() {
        return preferences.getBoolean(APP_UPDATE_NEVER_REMIND_ME, false);
    }

    public void setLastAppNotificationStatuses(Map<String, String> statuses) {
        Gson gson = new Gson();
        String json = gson.toJson(statuses);
        editor.putString(APP_NOTIFICATION_STATUSES, json);
        // apply writes asynchronously, unlike the commit used by the other setters.
        editor.apply();
    }

    public Map<String, String> getLastAppNotificationStatuses() {
        Map<String, String> statuses = new HashMap<>();
        String json = preferences.getString(APP_NOTIFICATION_STATUSES, "");

        // Nothing stored gives an empty map.
        if (!json.isEmpty()) {
            Type mapType = new TypeToken<Map<String, String>>(){}.getType();
            statuses = new Gson().fromJson(json, mapType);
        }

        return statuses;
    }

    /**
     * Resets the three update-reminder keys in one commit; the last checked version is set to an
     * empty string rather than removed.
     */
    public void clearAppUpdateReminders() {
        editor.putBoolean(APP_UPDATE_NEVER_REMIND_ME, false);
        editor.putString(APP_UPDATE_LAST_CHECKED_VERSION, "");
        editor.putBoolean(APP_UPDATE_REMIND_ME_LATER, false);
        editor.commit();
    }

    public String getDefaultAccountDescriptor() {
        return preferences.getString(DEFAULT_ACCOUNT_DESCRIPTOR, "");
    }

    public void setDefaultAccountDescriptor(String accountStatementDate) {
        editor.putString(DEFAULT_ACCOUNT_DESCRIPTOR, accountStatementDate);
        editor.commit();
    }

    public Date getShowHigherSpecialProductOfferTilDate() {
        // Unset gives a Date at the epoch instant, which lies before any current time.
        return new Date(preferences.getLong(SHOW_HIGHER_SPECIAL_PRODUCT_OFFER_TIL_DATE, 0L));
    }

    public void setShowHigherSpecialProductOfferTilDate() {
        // Stores the current time plus ONE_DAY_MILLIS, so the date returned is 24 hours after the
        // call.
        editor.putLong(SHOW_HIGHER_SPECIAL_PRODUCT_OFFER_TIL_DATE,
                new Date().getTime() + ONE_DAY_MILLIS);
        editor.commit();
    }

    public MyStocksTabType getLastSelectedMyStocksTabPerUser() {
        // Uses the current user id from UserPreferences, so the tab is remembered per signed-in
        // user.
        return getAppPreferencesUser(UserPreferences.getInstance().getCurrentUserId()).getMyStocksSelectedTab();
    }

    public void setLastSelectedMyStocksTabPerUser(MyStocksTabType lastSelectedTab) {
        // Loads or creates the current user's record, sets the tab and saves the full user map.
        AppPreferencesUser appPreferencesUser = getAppPreferencesUser(UserPreferences.getInstance().getCurrentUserId());
        appPreferencesUser.setMyStocksSelectedTab(lastSelectedTab);
        saveOrUpdateAppPreferencesUser(appPreferencesUser);
    }
}
