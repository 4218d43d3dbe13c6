/*
 * Runs sign-in and every check that must follow it before the main screen opens. Each step is
 * asynchronous: a service callback calls the next private check, in the order continueAfterLogin,
 * checkAgreements, checkDisclaimer, checkOffers, checkTrialOffer, startMain. The agreements,
 * disclaimer and special-offer screens break the chain, and the public continueAfter methods
 * resume it. All state lives in this singleton: the services share one viewTag, and formLogin and
 * interruptedLogin carry a form sign-in across cancelAllRequests. Agreement failures end in an
 * error dialog and logout, while failures of region authorization, the disclaimer and the trial
 * check skip ahead.
 */
package com.fenmeza.mango.ui.entry

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.fenmeza.mango.NavGraphDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.data.impl.AgreementsDataService
import com.fenmeza.mango.data.impl.DisclaimerDataService
import com.fenmeza.mango.data.impl.LoginDataService
import com.fenmeza.mango.data.impl.UserDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.models.ProductTier
import com.fenmeza.mango.models.ReturningChooseYourProductOfferData
import com.fenmeza.mango.services.impl.EnterpriseService
import com.fenmeza.mango.ui.main.MainActivity
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.web.SpecialOfferFlow
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.AppPreferences
import com.fenmeza.mango.utils.LogoutProvider
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.viewmodels.ProductOfferViewModel

/**
 * The entry flow: signs in (form or stored session), then routes through agreements, disclaimer
 * and offers to MainActivity, or back to pre-login.
 */
object EntryController {

    /**
     * Lets the calling screen show a status line while autoLogin runs; only the signing-in text is
     * sent through it.
     */
    interface ProgressUpdater {
        fun updateProgress(statusText: String)
    }

    /**
     * One tag object handed to every service here and to LogoutProvider.
     */
    private val viewTag = Any()
    /**
     * Each service is built on first use; cancelAllRequests touches all five, so it creates any
     * that were not built yet.
     */
    private val loginDataService by lazy { LoginDataService(viewTag) }
    private val agreementsDataService by lazy { AgreementsDataService(viewTag) }
    private val disclaimerDataService by lazy { DisclaimerDataService(viewTag) }
    private val userDataService by lazy { UserDataService(viewTag) }
    private val enterpriseService by lazy { EnterpriseService(viewTag) }

    /** A form sign-in that cancelAllRequests cut off; onResumeLoginChecks runs it again. */
    private class FormLogin(val username: String, val success: ISuccessListener<Void?>, val error: IErrorListener)

    /**
     * formLogin is set while a form sign-in is in flight and cleared by either callback.
     * interruptedLogin holds it after cancelAllRequests cut it off, until onResumeLoginChecks or
     * reset takes it.
     */
    private var formLogin: FormLogin? = null
    private var interruptedLogin: FormLogin? = null

    /** A stored session is renewed (claims, authorization); without one the user gets pre-login. */
    fun autoLogin(activity: Activity, navController: NavController, progressUpdater: ProgressUpdater) {
        // With no stored session, the service is never called.
        if (!UserPreferences.getInstance().isUserLoggedIn) {
            navigateToPreLogin(navController)
            return
        }
        progressUpdater.updateProgress(activity.getString(R.string.entry_progress_signing_in))
        // If the session can't be resumed, the user goes to pre-login instead of seeing an error.
        loginDataService.resumeSession(UserPreferences.getInstance().currentRegion, false,
            { continueAfterLogin(activity, navController) },
            { navigateToPreLogin(navController) })
    }

    /** Errors are shown here, then reported to [error]; success moves on without calling [success]. */
    fun loginFromForm(fragment: Fragment, navController: NavController, username: String, password: String,
                      success: ISuccessListener<Void?>, error: IErrorListener) {
        val activity = fragment.requireActivity()
        // Recorded before the request, so a cancelAllRequests that arrives first can save it for a
        // retry; both callbacks clear it, so a finished login is never retried.
        formLogin = FormLogin(username, success, error)
        loginDataService.login(username, password, true, null, {
            formLogin = null
            AnalyticsManager.getInstance().logLogin(activity, true, null, "Form")
            continueAfterLogin(activity, navController)
        }, { errorResponse ->
            formLogin = null
            AnalyticsManager.getInstance().logLogin(activity, false, errorResponse.errorMessage, "Form")
            VVDialog.displayOk(fragment.context, activity.getString(R.string.signin_error_title), errorResponse.errorMessage)
            // The caller's error listener runs after the dialog; its success listener is kept only
            // for a retry and is never called here.
            error.onError(errorResponse)
        })
    }

    /** True when a sign-in cut off by a pause is taken up again with the same username. */
    fun onResumeLoginChecks(activity: Activity, navController: NavController, username: String, password: String): Boolean {
        // The saved login is taken only once: it is cleared before the checks below, so a failed
        // check drops it too.
        val login = interruptedLogin ?: return false
        interruptedLogin = null
        // The form is looked up as the primary navigation fragment of the nav host. A
        // non-FragmentActivity or an empty host gives null, and then nothing is retried.
        val fragment = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment
        // The retry only goes ahead for the same username and a non-empty password. For example, a
        // login saved for "ann" and resumed with "bob" returns false and sends nothing.
        if (fragment == null || login.username != username || password.isEmpty()) return false
        // loginFromForm records formLogin again, so another pause can save it once more.
        loginFromForm(fragment, navController, username, password, login.success, login.error)
        return true
    }

    /** A special offer queued for new users shows its welcome page first. */
    fun navigateToPreLogin(navController: NavController) {
        if (AutoNavigationCoordinator.getInstance().isSpecialOfferQueuedForNewUsers) {
            navigate(navController, NavGraphDirections.actionNavIntroSpecialOfferWeb(SpecialOfferFlow.Welcome))
        } else {
            navigate(navController, NavGraphDirections.actionNavToPreLoginFragment())
        }
    }

    fun continueAfterAgreementsCompleted(activity: Activity, navController: NavController) {
        // The disclaimer check runs only after the server accepts the completion; a failure logs
        // the user out.
        agreementsDataService.completeFenmeZaAgreement(
            { checkDisclaimer(activity, navController) },
            { errorResponse -> showErrorAndLogout(activity, errorResponse.errorMessage) })
    }

    fun continueAfterDisclaimerAgreed(activity: Activity) {
        // findNavController throws when the activity has no nav host with this id. That case goes
        // straight to MainActivity and skips the offer checks.
        val navController = try {
            Navigation.findNavController(activity, R.id.nav_host_fragment)
        } catch (e: RuntimeException) {
            null
        }
        if (navController == null) startMain(activity) else checkOffers(activity, navController)
    }

    /** After the welcome page the new user picks sign-in or sign-up; after the ineligible page the sign-in goes on. */
    fun continueAfterSpecialOffer(activity: Activity, navController: NavController, specialOfferFlow: SpecialOfferFlow) {
        if (specialOfferFlow == SpecialOfferFlow.Welcome) {
            navigate(navController, NavGraphDirections.actionNavToPreLoginFragment())
        } else {
            checkTrialOffer(activity, navController)
        }
    }

    /** The controller starts no activity for a result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    fun cancelAllRequests() {
        // Only a login still in flight is saved; when formLogin is null, an earlier
        // interruptedLogin stays as it is.
        if (formLogin != null) interruptedLogin = formLogin
        formLogin = null
        loginDataService.cancelAllRequests()
        agreementsDataService.cancelAllRequests()
        disclaimerDataService.cancelAllRequests()
        userDataService.cancelAllRequests()
        enterpriseService.cancelAllRequests()
    }

    fun logout(activity: Activity) {
        LogoutProvider(viewTag, activity).logout()
    }

    fun reset() {
        cancelAllRequests()
        // This comes after cancelAllRequests, because that call may move an in-flight login into
        // interruptedLogin, and this line must drop that too.
        interruptedLogin = null
    }

    private fun continueAfterLogin(activity: Activity, navController: NavController) {
        AppPreferences.getInstance().setShouldCheckReviewCriteria(true)
        // User info is fetched without waiting: both callbacks are empty, so the flow goes on at
        // once.
        userDataService.getUserInfo({ }, { })
        val region = AutoNavigationCoordinator.getInstance().autoNavigationRegion
        // A pending auto-navigation region that differs from the current one is authorized first.
        // For example, pending X with current Y calls authorizeRegion(X), and agreements are
        // checked whether that succeeds or fails.
        if (region != null && region != UserPreferences.getInstance().currentRegion) {
            loginDataService.authorizeRegion(region, { checkAgreements(activity, navController) }, { checkAgreements(activity, navController) })
        } else {
            checkAgreements(activity, navController)
        }
    }

    private fun checkAgreements(activity: Activity, navController: NavController) {
        agreementsDataService.getAgreements({ agreements ->
            if (agreements.showAgreements) {
                // The chain stops here and continues only when continueAfterAgreementsCompleted is
                // called.
                navigate(navController, NavGraphDirections.actionNavToAgreementsFragment(agreements.uriString))
            } else {
                checkDisclaimer(activity, navController)
            }
        }, { errorResponse -> showErrorAndLogout(activity, errorResponse.errorMessage) })
    }

    private fun checkDisclaimer(activity: Activity, navController: NavController) {
        disclaimerDataService.getDisclaimerData({ disclaimer ->
            if (disclaimer.isShowOnLogin) {
                // The chain stops here and continues only through continueAfterDisclaimerAgreed.
                navigate(navController, NavGraphDirections.actionNavToDisclaimerFragment(disclaimer.disclaimerText))
            } else {
                checkOffers(activity, navController)
            }
        }, { checkOffers(activity, navController) })
    }

    /** A special offer for new users can't apply to a signed-in user: its ineligible page comes first. */
    private fun checkOffers(activity: Activity, navController: NavController) {
        if (AutoNavigationCoordinator.getInstance().isSpecialOfferQueuedForNewUsers) {
            navigate(navController, NavGraphDirections.actionNavIntroSpecialOfferWeb(SpecialOfferFlow.Ineligible))
        } else {
            checkTrialOffer(activity, navController)
        }
    }

    /** A returning user (trial or subscription before) with only free access gets the product offer; "No thanks" goes on. */
    private fun checkTrialOffer(activity: Activity, navController: NavController) {
        // A null claim gives null != Free, which is true, so the user goes to main; only an
        // explicit Free tier reaches the eligibility call.
        if (UserPreferences.getInstance().currentProductAccessClaim?.productTier != ProductTier.Free) {
            startMain(activity)
            return
        }
        enterpriseService.getTrialEligibility(AppPreferences.getInstance().deviceId, { trial ->
            UserPreferences.getInstance().setIsAutoTrialEligible(trial.isAutoTrialEligible)
            // Without a FragmentActivity no view model can be scoped, so the user goes to main.
            if (trial.isExistingUser && activity is FragmentActivity) {
                val viewModel = ViewModelProvider(activity).get(ProductOfferViewModel::class.java)
                // Reset before the observer is attached, so the observer starts from Off rather
                // than from a state left by an earlier offer.
                viewModel.setFlowState(ProductOfferViewModel.FlowState.Off)
                // The observer is bound to the activity's lifecycle; only NoThanks acts, and any
                // other state leaves the user on the offer screen.
                viewModel.offerFlowState.observe(activity) { state ->
                    if (state == ProductOfferViewModel.FlowState.NoThanks) startMain(activity)
                }
                val offerData = ReturningChooseYourProductOfferData()
                navigate(navController, NavGraphDirections.actionNavChooseYourProductOffer(offerData.navTitle, offerData))
            } else {
                startMain(activity)
            }
        }, { startMain(activity) })
    }

    private fun startMain(activity: Activity) {
        // A late callback after the activity began finishing starts no second MainActivity.
        if (activity.isFinishing) return
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    private fun showErrorAndLogout(activity: Activity, message: String) {
        // Logout waits for the dialog's OK callback, so the message is read first; the Boolean
        // passed in is ignored.
        VVDialog.displayOk(activity, activity.getString(R.string.signin_error_title), message, object : ISuccessListener<Boolean> {
            override fun onSuccess(data: Boolean) {
                logout(activity)
            }
        })
    }

    /** A destination that is already gone (the activity moved on) is skipped. */
    private fun navigate(navController: NavController, directions: NavDirections) {
        try {
            navController.navigate(directions)
        } catch (e: IllegalArgumentException) {
            // the graph no longer shows the screen this answer was for
        }
    }
}
