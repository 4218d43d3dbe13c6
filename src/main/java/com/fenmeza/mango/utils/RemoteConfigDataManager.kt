/*
 * Reads typed values from Firebase Remote Config by the names of RemoteConfigData keys, and runs
 * the fetch-and-activate cycle that refreshes them. fetchRemoteConfigData applies the settings,
 * then the defaults, then fetches, and activates only after a successful fetch; the getters read
 * only what was last activated. The isAndroidTestDevice flag is shared between runs. On a test
 * device the minimum fetch interval drops to zero, and the Firebase instance token is copied to
 * the clipboard. If the device becomes a test device while a fetch is running, another fetch is
 * scheduled.
 */
package com.fenmeza.mango.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.services.notifications.PushNotificationService
import kotlin.jvm.JvmStatic

object RemoteConfigDataManager {

    private val TAG = RemoteConfigDataManager::class.java.simpleName
    /**
     * Set at the start of each fetch and read again when the fetch completes; comparing the two
     * values decides whether a delayed refetch is scheduled.
     */
    private var isAndroidTestDevice = false

    val remoteConfigFirebase by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    private const val DEFAULT_FETCH_DURATION_SECONDS = 60 * 60 // 1 HOUR

    private const val ALL = "all"
    /**
     * 10 * 10 * 100 = 10,000 ms wait before the refetch that follows a device becoming a test
     * device.
     */
    private const val FETCH_DELAY_MILLIS = 10 * 10 * 100L

    @JvmStatic
    @Throws(NumberFormatException::class)
    fun getInt(key: RemoteConfigData, defaultValue: Int): Int {
        // Goes through getString, so escaped newlines are converted before parsing; "42" gives 42,
        // while an empty or non-numeric value such as "4.5" leaves defaultValue.
        val value = getString(key)
        var intValue = defaultValue
        if (value.isNotEmpty()) {
            VVLog.d(TAG, value)
            try {
                intValue = value.toInt()
            } catch (e: NumberFormatException) {
                // ignored
            }
        }
        return intValue
    }

    @JvmStatic
    fun getList(key: RemoteConfigData): List<String> {
        // Reads the raw string rather than calling getString, so no newline conversion happens; "
        // a, ,b " gives ["a", "b"] because blank items are dropped, and an empty value gives an
        // empty list.
        val text = remoteConfigFirebase.getString(key.name)
        val items = if (text.isEmpty()) {
            ArrayList<String>()
        } else {
            text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        }
        return items
    }

    @JvmStatic
    fun getBoolean(remoteConfigKey: RemoteConfigData): Boolean {
        return remoteConfigFirebase.getBoolean(remoteConfigKey.name)
    }

    @JvmStatic
    fun getString(remoteConfigKey: RemoteConfigData): String {
        // The double-escaped form must be replaced first; otherwise its trailing backslash-n would
        // be converted and leave a stray backslash in front of the newline.
        val text = remoteConfigFirebase.getString(remoteConfigKey.name)

        // Turn escaped newlines into real line breaks
        return text.replace("\\\\n", "\n").replace("\\n", "\n")
    }

    /**
     * Parses the getString result with Gson into the reified type T, which is why the function
     * must be inline; it can therefore be called from Kotlin only.
     */
    inline fun <reified T> getJson(remoteConfigKey: RemoteConfigData): T {
        val jsonString = getString(remoteConfigKey)
        val gson = Gson()
        return gson.fromJson(jsonString, T::class.java)
    }

    /**
     * Applies the fetch settings and defaults, fetches and activates the remote config,
     * then logs the result.
     */
    @JvmStatic
    fun fetchRemoteConfigData(activity: Activity) {
        isAndroidTestDevice = AppUtils.isAndroidTestDevice()
        if (isAndroidTestDevice) {
            FirebaseAnalytics.getInstance(activity).setUserProperty("isAndroidTestDevice", "true")
            FirebaseAnalytics.getInstance(activity).setUserProperty("isTestInstall", "true")

            getInstanceIdAsync(activity)
        }
        // Zero on a test device, so every call goes to the network. Otherwise the value comes from
        // the fetchDuration key, read before this run sets its defaults, and falls back to 3600
        // seconds when the value is empty or not a number.
        val fetchDuration = if (isAndroidTestDevice) 0L else getInt(
            RemoteConfigData.fetchDuration,
            DEFAULT_FETCH_DURATION_SECONDS
        ).toLong()

        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchDuration)
            .build()

        // Each continueWithTask step runs after the previous task finishes, whether or not that
        // task succeeded, so the fetch is attempted even if setting the settings or defaults
        // failed.
        remoteConfigFirebase
            .setConfigSettingsAsync(settings)
            .continueWithTask {
                remoteConfigFirebase.setDefaultsAsync(RemoteConfigData.defaults())
            }
            .continueWithTask {
                remoteConfigFirebase.fetch(fetchDuration)
            }
            .addOnCompleteListener(activity) { fetchTask ->
                val values = HashMap<String, String>()
                // Activation starts only after a successful fetch; its outcome goes to the QA
                // notification and the log, not into values.
                if (fetchTask.isSuccessful) {
                    values["Fetch"] = "Succeeded"
                    remoteConfigFirebase
                        .activate()
                        .addOnCompleteListener(activity) { activateTask ->
                            PushNotificationService.sendQaNotification(
                                "RC Fetched",
                                if (activateTask.isSuccessful) "Activated" else "Not Activated"
                            )
                            VVLog.d(TAG, "Activate Fetch: " + (if (activateTask.isSuccessful) "Activated" else "Not Activated"))
                        }
                } else {
                    values["Fetch"] = "Failed"
                    PushNotificationService.sendQaNotification("RC Fetch Failed!", "")
                    VVLog.d(TAG, "Fetch: Failed")
                }

                // check again if android test device changed, if changed, fetch again
                val last = isAndroidTestDevice
                isAndroidTestDevice = AppUtils.isAndroidTestDevice()
                // A change from false to true means the device became a test device during this
                // fetch, so a new fetch with a zero interval is posted after FETCH_DELAY_MILLIS.
                if (!last && isAndroidTestDevice) {
                    isAndroidTestDevice = true
                    val handler = Handler()
                    handler.postDelayed({ fetchRemoteConfigData(activity) }, FETCH_DELAY_MILLIS)
                }
                // Logged as soon as the fetch completes and before activation has finished, with
                // Fetch set to Succeeded or Failed.
                AnalyticsManager.getInstance().logCustomEvent(
                    activity,
                    CustomEventType.FirebaseRemoteConfig,
                    values
                )
            }
    }

    /**
     * Copies the instance token to the clipboard when it is available, then sends a QA
     * notification in every case, with an empty token on failure; the listener is bound to the
     * activity.
     */
    private fun getInstanceIdAsync(activity: Activity) {
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId
            .instanceId
            .addOnCompleteListener(activity) { task: Task<InstanceIdResult> ->
                var token = ""
                if (task.isSuccessful && task.result != null) {
                    token = task.result!!.token
                    // save in clipboard
                    val clip = ClipData.newPlainText("Firebase Token", token)
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(clip)
                } else {
                    VVLog.d(TAG, "FirebaseInstanceId token is null")
                }
                PushNotificationService.sendQaNotification("Android Test Device", token)
            }
    }
}
