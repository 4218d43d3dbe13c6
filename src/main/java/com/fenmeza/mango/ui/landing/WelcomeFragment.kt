/*
 * Shows a full-screen welcome dialog whose title, subtitle, bullet description and two button
 * labels all come from remote config, with every key chosen by whether the navigation argument
 * marks the user as on a non-auto-converting trial. onCreate reads that flag and sets the dialog
 * style. onViewCreated then resolves the first button's destination URL, fills the views and wires
 * both clicks. The first button's action is decided from a configured type string when it is
 * tapped: it either starts VideoActivity, opens the web destination or opens the education
 * destination. The second button always navigates to the market overview.
 */
package com.fenmeza.mango.ui.landing

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.ui.video.VideoActivity
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager

class WelcomeFragment : DialogFragment() {
    /**
     * Stays false, which selects the auto-converting keys, until onCreate copies the navigation
     * argument; every remote config lookup below branches on it.
     */
    private var userNonAutoConverting = false
    /**
     * Assigned in onViewCreated before the click listeners are attached, so the web branch and
     * launchVideo, which run only from a click, read it after it is set; reading it any earlier
     * would throw.
     */
    private lateinit var destinationURL: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navArgs delegate reads this fragment's arguments bundle when args is first used, on
        // the next line.
        val args: WelcomeFragmentArgs by navArgs()
        userNonAutoConverting = args.isNonAutoConvertingTrial
        // Called in onCreate so the full-screen style is already in place when the dialog and its
        // view are built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This label is used only in the debug log below.
        val userType = if (userNonAutoConverting) NON_AUTO_CONVERTING else AUTO_CONVERTING
        Log.d(TAG, "UserType: $userType")

        val instance = ApplicationContextProvider.getInstance()

        // Four keys are possible, one for each mix of device form and user type; for example, a
        // tablet with a non-auto-converting user reads
        // welcomeNonAutoConvertingUserButton1DestinationUrlTablet. The URL is read once here,
        // while the destination type is read again on every tap.
        destinationURL = if (instance.isTablet) {
            if (userNonAutoConverting)
                RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserButton1DestinationUrlTablet)
            else
                RemoteConfigDataManager.getString(RemoteConfigData.welcomeAutoConvertingUserButton1DestinationUrlTablet)
        } else {
            if (userNonAutoConverting)
                RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserButton1DestinationUrlPhone)
            else
                RemoteConfigDataManager.getString(RemoteConfigData.welcomeAutoConvertingUserButton1DestinationUrlPhone)
        }

        val tvIntroTitleText: TextView = view.findViewById(R.id.tvIntroTitleText)
        val tvIntroText: TextView = view.findViewById(R.id.tvIntroText)
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)
        val btnRemoteConfig1: Button = view.findViewById(R.id.btnRemoteConfig1)
        val btnGetStarted: Button = view.findViewById(R.id.btnGetStarted)

        val description = generateDescriptionText()

        tvIntroTitleText.text = if (userNonAutoConverting)
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserTitle)
        else
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeAutoConvertingUserTitle)

        tvIntroText.text = if (userNonAutoConverting)
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserSubtitle)
        else
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeAutoConvertingUserSubtitle)

        tvDescription.text = description

        btnRemoteConfig1.text = if (userNonAutoConverting)
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserButton1Title)
        else
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeAutoConvertingUserButton1Title)

        // The icon stays only when the matching show-icon flag is true; passing 0 for all four
        // sides removes every compound drawable the layout put on the button.
        if (!(if (userNonAutoConverting)
                RemoteConfigDataManager.getBoolean(RemoteConfigData.welcomeNonAutoConvertingUserButton1ShowIcon)
            else
                RemoteConfigDataManager.getBoolean(RemoteConfigData.welcomeAutoConvertingUserButton1ShowIcon))
        ) {
            btnRemoteConfig1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        btnGetStarted.text = if (userNonAutoConverting)
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserButton2Title)
        else
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeAutoConvertingUserButton2Title)


        btnRemoteConfig1.setOnClickListener {
            // This value is read at tap time, not when the view is built.
            val destinationType = if (userNonAutoConverting) {
                RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserButton1DestinationUrlType)
            } else {
                RemoteConfigDataManager.getString(RemoteConfigData.welcomeAutoConvertingUserButton1DestinationUrlType)
            }

            // The match against the companion constants is exact and case-sensitive; with no else
            // branch, any other value makes the tap do nothing.
            when (destinationType) {
                VIDEO -> {
                    launchVideo()
                }
                WEB -> {
                    val title = if (userNonAutoConverting)
                        RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserButton1DestinationUrlTitle)
                    else
                        RemoteConfigDataManager.getString(RemoteConfigData.welcomeAutoConvertingUserButton1DestinationUrlTitle)
                    // The configured title and the URL resolved in onViewCreated are the only
                    // values here that come from config; the other arguments are fixed for this
                    // screen.
                    NavHostFragment.findNavController(this).navigate(
                        MainNavigationDirections.actionNavWeb(
                            title,
                            null,
                            destinationURL,
                            false,
                            false,
                            true,
                            null,
                            null,
                            false
                        )
                    )
                }
                RESOURCE_CENTER -> {
                    NavHostFragment.findNavController(this).navigate(
                        MainNavigationDirections.actionNavEducation()
                    )
                }
            }
        }

        // Unlike the first button, this one's action does not depend on the user type or on
        // config.
        btnGetStarted.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                MainNavigationDirections.actionNavMarketOverview()
            )
        }
    }

    /**
     * Builds the header followed by one bullet line per comma-separated item. For example, header
     * "Why" with bullets "A,B" gives "Why", then a line of bullet, tab and "A", then the same for
     * "B". With "A, B" the second item keeps its leading space. With no bullets, the header is
     * returned alone.
     */
    private fun generateDescriptionText(): String {
        var descriptionText = if (userNonAutoConverting)
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserBulletHeaderText)
        else
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeAutoConvertingUserBulletHeaderText)
        val bullets = if (userNonAutoConverting)
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeNonAutoConvertingUserBullets)
        else
            RemoteConfigDataManager.getString(RemoteConfigData.welcomeAutoConvertingUserBullets)
        if (bullets.isNotEmpty()) {
            // Every comma starts a new bullet line, so an item cannot itself contain a comma; the
            // first item gets its bullet from the format string on the next line.
            val formattedBullets = bullets.replace(",".toRegex(), "\n\u2022\t")
            descriptionText = String.format("%s\n\u2022\t%s", descriptionText, formattedBullets)
        }
        return descriptionText
    }

    private fun launchVideo() {
        // If the fragment is no longer attached, context is null and neither the analytics event
        // nor the video launch happens.
        context?.let { context ->
            AnalyticsManager.getInstance().logContentView(
                context,
                ContentViewType.OnboardingActioned,
                "GetStartedVideo"
            )
            val intent = Intent(context, VideoActivity::class.java)
            // The same destination URL the web branch uses is passed here under the "URL" extra
            // key.
            intent.putExtra("URL", destinationURL)
            context.startActivity(intent)
        }
    }

    companion object {
        private val TAG = WelcomeFragment::class.java.simpleName
        /**
         * These two only label the user type in the debug log.
         */
        private const val NON_AUTO_CONVERTING = "welcomeNonAutoConvertingUser"
        private const val AUTO_CONVERTING = "welcomeAutoConvertingUser"
        /**
         * These three must equal the configured destination type strings for the first button to
         * act.
         */
        private const val VIDEO = "video"
        private const val WEB = "web"
        private const val RESOURCE_CENTER = "resourceCenter"
    }
}
