/*
 * Shows a full-screen dialog offering three starting paths, with every label and the video address
 * read from remote config. Button clicks either navigate within the main navigation graph, start
 * VideoActivity, or pop this dialog off the back stack, and four of the five log the
 * ReadyForInAppMessages event. Two preference flags carry state between showings:
 * isGetStartedViewed decides whether the close and don't-show-again buttons are revealed, and
 * isGetStartedHidden is set when the user opts out.
 */
package com.fenmeza.mango.ui.landing

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.ui.main.MainActivity
import com.fenmeza.mango.ui.video.VideoActivity
import com.fenmeza.mango.utils.AppPreferences
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager

class GetStartedFragment : DialogFragment() {
    private lateinit var btnAnalyzeMyStocks: Button
    private lateinit var btnGetStockPickIdeas: Button
    private lateinit var btnLearnAboutVV: Button
    private lateinit var btnDontShowAgain: Button
    private lateinit var btnClose: ImageButton
    private lateinit var tvLetsGetStartedText: TextView

    companion object {
        private val TAG = GetStartedFragment::class.java.simpleName
    }

    /**
     * setStyle has to run here, before the dialog is created, for the full-screen style to take
     * effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_get_started, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound here, so none of the lateinit fields can be read before this method
        // runs.
        tvLetsGetStartedText = view.findViewById(R.id.tvLetsGetStartedText)
        tvLetsGetStartedText.text =
            RemoteConfigDataManager.getString(RemoteConfigData.getStartedTitle)

        btnAnalyzeMyStocks = view.findViewById(R.id.btnAnalyzeMyStocks)
        // Builds a three-line label: a bold title, then two smaller subtitles separated by HTML
        // line breaks.
        btnAnalyzeMyStocks.text = Html.fromHtml(
            String.format(
                "<strong>%s</strong><br><small>%s</small><br><small>%s</small>",
                RemoteConfigDataManager.getString(RemoteConfigData.getStartedButtonAnalyzeTitle),
                RemoteConfigDataManager.getString(RemoteConfigData.getStartedButtonAnalyzeSubtitle1),
                RemoteConfigDataManager.getString(RemoteConfigData.getStartedButtonAnalyzeSubtitle2)
            )
        )
        // Navigates to the watchlists destination, then marks the matching bottom menu item as
        // selected. This assumes the host activity is MainActivity; any other host makes the cast
        // throw ClassCastException.
        btnAnalyzeMyStocks.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                MainNavigationDirections.navMyWatchlists()
            )

            (activity as MainActivity).setSelectedBottomMenuItem(R.id.nav_my_watchlists)

            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.ReadyForInAppMessages, null)
        }

        btnGetStockPickIdeas = view.findViewById(R.id.btnGetStockPickIdeas)
        // Same bold-title, two-subtitle layout as the analyze button, filled with the stock-pick
        // strings.
        btnGetStockPickIdeas.text = Html.fromHtml(
            String.format(
                "<strong>%s</strong><br><small>%s</small><br><small>%s</small>",
                RemoteConfigDataManager.getString(RemoteConfigData.getStartedButtonStockPickTitle),
                RemoteConfigDataManager.getString(RemoteConfigData.getStartedButtonStockPickSubtitle1),
                RemoteConfigDataManager.getString(RemoteConfigData.getStartedButtonStockPickSubtitle2)
            )
        )
        // Unlike the analyze button, this leaves the bottom menu selection unchanged.
        btnGetStockPickIdeas.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                MainNavigationDirections.actionNavStockPickIdeas()
            )

            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.ReadyForInAppMessages, null)
        }

        btnLearnAboutVV = view.findViewById(R.id.btnLearnAboutVV)
        btnLearnAboutVV.text =
            RemoteConfigDataManager.getString(RemoteConfigData.getStartedButtonLearnAboutTitle)
        btnLearnAboutVV.setOnClickListener {
            // Does nothing if the fragment has no context. Tablets get the tablet video URL and
            // all other devices get the phone URL, passed under the "URL" extra. This path logs no
            // analytics event.
            context?.let {
                val intent = Intent(it, VideoActivity::class.java)
                intent.putExtra(
                    "URL", RemoteConfigDataManager.getString(
                        if (ApplicationContextProvider.getInstance()
                                .isTablet()
                        ) RemoteConfigData.getStartedVideoUrlTablet else RemoteConfigData.getStartedVideoUrlPhone
                    )
                )
                it.startActivity(intent)
            }
        }

        btnDontShowAgain = view.findViewById(R.id.btnDontShowAgain)
        btnDontShowAgain.text =
            RemoteConfigDataManager.getString(RemoteConfigData.getStartedButtonDontShowAgainTitle)
        btnDontShowAgain.setOnClickListener {
            // Remember that the user chose to hide this page
            AppPreferences.getInstance().isGetStartedHidden = true

            NavHostFragment.findNavController(this).popBackStack()

            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.ReadyForInAppMessages, null)
        }

        btnClose = view.findViewById(R.id.btnClose)
        btnClose.setOnClickListener {
            // Close only dismisses the dialog and leaves isGetStartedHidden untouched, unlike
            // don't-show-again.
            NavHostFragment.findNavController(this).popBackStack()

            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.ReadyForInAppMessages, null)
        }

        // This has to run after btnClose and btnDontShowAgain are bound, because it sets their
        // visibility.
        checkButtonDisplayLogic()
    }

    /**
     * Reads isGetStartedViewed before setting it, so on the first showing both buttons keep their
     * layout visibility and later showings reveal them. Swapping the two steps would reveal them
     * on the first showing too.
     */
    private fun checkButtonDisplayLogic() {
        // Show the close button and the don't show again button only after the first time this fragment loads:
        if (AppPreferences.getInstance().isGetStartedViewed) {
            // This is not the first time the user sees this page
            btnClose.visibility = View.VISIBLE
            btnDontShowAgain.visibility = View.VISIBLE
        }

        AppPreferences.getInstance().isGetStartedViewed = true
    }

    /**
     * The action bar is hidden while this dialog is resumed and shown again in onPause, so these
     * two calls must stay paired.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onPause() {
        super.onPause()
        (activity as AppCompatActivity).supportActionBar?.show()
    }
}
