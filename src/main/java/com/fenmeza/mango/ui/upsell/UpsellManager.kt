package com.fenmeza.mango.ui.upsell

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.models.ChooseYourProductOfferData
import com.fenmeza.mango.models.UpsellChooseYourProductOfferData
import com.fenmeza.mango.ui.widgets.ToasterView
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.utils.managers.PermissionType
import kotlin.jvm.JvmStatic

/**
 * Upsell and "What's New" dialogs. Stateless, so the helpers can be called from anywhere with a
 * Context.
 */
object UpsellManager {

    /**
     * Use this if you're in a place where you can directly navigate to Choose Your Product.
     *
     * @param navController The navigation controller that would navigate
     * @param permissionType The permission type that you are trying to check if this person has access to
     */
    @JvmStatic
    fun showUpsellOffers(navController: NavController, permissionType: PermissionType) {
        val offerData = UpsellChooseYourProductOfferData(permissionType)
        navController.navigate(MainNavigationDirections.actionNavChooseYourProductOffer(offerData.navTitle, offerData))
    }

    /**
     * Use this if you're going to show an error method and an upsell on confirm of that error message...
     * Upsell at that location.
     *
     * @param navController Can be null if you're not able to navigate directly.
     * @param permissionType The permission type that you are trying to check if this person has access to
     * @param context Need a context here to properly build the Upgrade dialog.
     */
    @JvmStatic
    fun showUpsellOffersFromError(navController: NavController?, permissionType: PermissionType, context: Context, title: String = "", message: String = "", buttonText: String = "Upgrade") {
        ToasterView.displayUpgradeSubscribe(context, title, message, buttonText,
            object : ISuccessListener<Boolean> {
                override fun onSuccess(data: Boolean) {
                    // The Boolean from the dialog is ignored. Only UPGRADABLE users are sent to
                    // the product offer; everyone else goes to Contact Us.
                    if (PermissionManager.hasPermission(PermissionType.UPGRADABLE)) {
                        val offerData = UpsellChooseYourProductOfferData(permissionType)
                        // With a null navController, confirming the dialog closes it without
                        // navigating anywhere.
                        navController?.navigate(MainNavigationDirections.actionNavChooseYourProductOffer(offerData.navTitle, offerData))
                    } else {
                        navController?.navigate(MainNavigationDirections.navContactUs())
                    }
                }
            })
    }

    fun showWhatsNewToaster(context: Context, successListener: ISuccessListener<Boolean>) {
        val titleText = context.getString(R.string.whats_new)
        val buttonText = context.resources.getString(R.string.got_it)
        launchWhatsNewToaster(context, titleText, buttonText, successListener)
    }

    /**
     * Same dialog as showWhatsNewToaster, but the caller supplies the button label instead of the
     * got_it string.
     */
    fun showWhatsNewToasterWithUpsell(context: Context, buttonText: String, successListener: ISuccessListener<Boolean>) {
        val titleText = context.getString(R.string.whats_new)
        launchWhatsNewToaster(context, titleText, buttonText, successListener)
    }

    private fun launchWhatsNewToaster(context: Context, titleText: String, buttonText: String, successListener: ISuccessListener<Boolean>?) {
        val whatsNewMessage = getWhatsNewBulletMessage(context)
        ToasterView.displayUpgradeSubscribe(context, titleText, whatsNewMessage, buttonText, successListener)
    }

    /**
     * Builds "H1\n\n•\tF1\n•\tF2\n•\tF3\n•\tF4\n•\tF5\n\nH2". The first headline is followed by a
     * blank line, and the message has no trailing newline.
     */
    private fun getWhatsNewBulletMessage(context: Context): String {
        val messageToDisplay = StringBuilder()
        appendHeadlineMessageToExistingBuilder(messageToDisplay, context.getString(R.string.new_feature_headline_1))
        appendBulletLineMessageToExistingBuilder(messageToDisplay, context.getString(R.string.new_feature_1))
        appendBulletLineMessageToExistingBuilder(messageToDisplay, context.getString(R.string.new_feature_2))
        appendBulletLineMessageToExistingBuilder(messageToDisplay, context.getString(R.string.new_feature_3))
        appendBulletLineMessageToExistingBuilder(messageToDisplay, context.getString(R.string.new_feature_4))
        appendBulletLineMessageToExistingBuilder(messageToDisplay, context.getString(R.string.new_feature_5))
        // The last bullet already ends in "\n", so the prepended "\n" makes a blank line before
        // this headline. No newline is appended because this is the final line.
        appendHeadlineMessageToExistingBuilder(messageToDisplay, context.getString(R.string.new_feature_headline_2), true, false)
        return messageToDisplay.toString()
    }

    /**
     * With the defaults, the headline is followed by a blank line ("\n\n") that separates it from
     * the bullets below.
     */
    private fun appendHeadlineMessageToExistingBuilder(existingBuilder: StringBuilder,
                                                       headline: String,
                                                       prependNewLine: Boolean = false,
                                                       appendNewLine: Boolean = true) {
        if (prependNewLine) {
            existingBuilder.append("\n")
        }
        existingBuilder.append(headline)
        if (appendNewLine) {
            existingBuilder.append("\n\n")
        }
    }

    /**
     * Each bullet is "•", a tab, then the text. It ends with a single "\n", so consecutive bullets
     * have no blank line between them.
     */
    private fun appendBulletLineMessageToExistingBuilder(existingBuilder: StringBuilder, bulletPoint: String, appendNewLine: Boolean = true) {
        existingBuilder.append("\u2022\t")
        existingBuilder.append(bulletPoint)
        if (appendNewLine) {
            existingBuilder.append("\n")
        }
    }

    /**
     * The two leading tabs indent the "∘" marker under a regular bullet. appendNewLine has no
     * default here, so callers must choose.
     */
    private fun appendSubBulletLineMessageToExistingBuilder(existingBuilder: StringBuilder, bulletPoint: String, appendNewLine: Boolean) {
        existingBuilder.append("\t\t\u2218\t")
        existingBuilder.append(bulletPoint)
        if (appendNewLine) {
            existingBuilder.append("\n")
        }
    }
}
