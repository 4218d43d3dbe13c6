/*
 * Runs the login screen: a username and password form, plus an optional biometric sign-in that
 * stores and replays credentials. Typed input goes through validateUsername and validatePassword.
 * These set the two validity flags, toggle the error labels and disable the sign-in button, while
 * enableLogin turns the button on only when both flags hold. onLogin either submits the trimmed
 * fields through loginUser or, when the biometric checkbox is ticked, shows a BiometricPrompt. The
 * prompt either decrypts a saved "username:password" string or saves the typed pair before
 * submitting. Prompt callbacks run on a private single-thread executor, so their UI work is posted
 * to the main looper.
 */
package com.fenmeza.mango.ui.entry

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.services.support.Endpoints
import com.fenmeza.mango.ui.widgets.VVProgressDialog
import com.fenmeza.mango.ui.widgets.WebDialog
import com.fenmeza.mango.utils.AppPreferences
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.BiometricUtils
import com.fenmeza.mango.utils.FingerPrintAuthUtils
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.SessionManager

import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Relies on onViewCreated running before onResume and onPause, because both use the lateinit views
 * and progressDialog bound there.
 */
class LoginFragment : Fragment() {
    companion object {
        /**
         * Log tag for the biometric and progress-dialog debug messages below.
         */
        val TAG = LoginFragment::class.java.simpleName
    }

    // Form State Variables
    internal var usernameIsValid = false
    /**
     * The sign-in button is enabled only while both flags are true. They change only in
     * validateUsername and validatePassword, and onViewCreated resets them.
     */
    internal var passwordIsValid = false

    // UI
    internal lateinit var usernameText: EditText
    /**
     * Read directly by the biometric enrolment path, which saves whatever is typed here.
     */
    internal lateinit var passwordText: EditText
    private lateinit var passwordError: TextView
    private lateinit var usernameError: TextView
    private lateinit var forgotPassword: TextView
    private lateinit var closeButton: ImageButton
    private lateinit var needHelpButton: Button
    private lateinit var showPassword: CheckBox
    internal lateinit var btnLogin: Button
    /**
     * Stays null unless displayBiometricLogin passes both of its gates, so every use checks it for
     * null first.
     */
    private var biometricLogin: CheckBox? = null
    private lateinit var clearUsername: ImageView
    private lateinit var clearPassword: ImageView
    private lateinit var progressDialog: VVProgressDialog
    /**
     * Hidden again by startFingerPrintAuthUtils when the fingerprint helper fails to initialise.
     */
    private var groupBiometricLogin: Group? = null
    /**
     * Replaced on every presentBiometricPrompt call. The cast to ExecutorService holds because
     * only Executors.newSingleThreadExecutor ever assigns it.
     */
    private var executor: Executor? = null
    /**
     * One helper per fragment instance, shared by the checkbox listener, the prompt callbacks and
     * handleError.
     */
    internal val fingerPrintAuthUtils = FingerPrintAuthUtils()
    /**
     * Joins username and password in the stored string. For example, "ann:pa:ss" is split with a
     * limit of 2 into "ann" and "pa:ss".
     */
    internal val SPLIT_STRING = ":"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment instance can outlive its view on the back stack, so the flags are cleared
        // to make a recreated form start invalid.
        super.onViewCreated(view, savedInstanceState)
        // Reset Login Form State
        usernameIsValid = false
        passwordIsValid = false

        // Initialize Progress Dialog
        progressDialog = AppUtils.createProgressDialog(context)

        // Bind UI Elements
        clearUsername = view.findViewById(R.id.ivClearUsername)
        clearPassword = view.findViewById(R.id.ivClearPassword)
        forgotPassword = view.findViewById(R.id.tvForgotPassword)
        closeButton = view.findViewById(R.id.ibClose)
        usernameText = view.findViewById(R.id.etUsername)
        passwordText = view.findViewById(R.id.etPassword)
        showPassword = view.findViewById(R.id.cbPassword)
        usernameError = view.findViewById(R.id.tvUserNameError)
        passwordError = view.findViewById(R.id.tvPasswordError)
        needHelpButton = view.findViewById(R.id.btnNeedHelp)

        // Register Listeners
        forgotPassword.setOnClickListener { view: View? ->
            val webActivityAction: NavDirections =
                    LoginFragmentDirections.actionLoginFragmentToWebActivity(
                            getString(R.string.forgot_password_title),
                            Endpoints.getUrl(Endpoints.EndpointType.FORGOT_PASSWORD), true
                    )
            // Opens the forgot-password page in the web activity with a title, the endpoint URL
            // and a boolean flag.
            findNavController().navigate(webActivityAction)
        }

        closeButton.setOnClickListener { view1: View? -> goBack() }
        // The clear icon is usable only while the field has focus. Losing focus hides it and
        // validates, so tabbing out of an empty field shows the error.
        usernameText.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                clearUsername.isEnabled = true
                if (usernameText.text.toString().isNotEmpty()) {
                    clearUsername.visibility = View.VISIBLE
                }
            } else {
                clearUsername.isEnabled = false
                clearUsername.visibility = View.GONE
                // The trim drops leading and trailing characters at or below a space, so "  ann\t"
                // becomes "ann" and "   " becomes empty.
                validateUsername(usernameText.text.toString().trim { it <= ' ' })
            }
        }

        usernameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (usernameText.text.toString().isNotEmpty()) {
                    // This only ever shows the icon; hiding it is left to focus loss and the clear
                    // button.
                    clearUsername.visibility = View.VISIBLE
                }
                // Rechecks on each keystroke only while the field is invalid, so the error
                // disappears with the first non-blank character. A valid field is rechecked on
                // focus loss or on submit.
                if (!usernameIsValid) {
                    validateUsername(s.toString().trim { it <= ' ' })
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        passwordText.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                clearPassword.isEnabled = false
                clearPassword.visibility = View.GONE
                validatePassword(passwordText.text.toString().trim { it <= ' ' })
            } else {
                clearPassword.isEnabled = true
                if (passwordText.text.toString().isNotEmpty()) {
                    clearPassword.visibility = View.VISIBLE
                }
            }
        }

        passwordText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (passwordText.text.toString().isNotEmpty()) {
                    clearPassword.visibility = View.VISIBLE
                }
                if (!passwordIsValid) {
                    validatePassword(s.toString().trim { it <= ' ' })
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // A soft keyboard sends IME_ACTION_DONE with no KeyEvent. A hardware Enter sends IME_NULL
        // with an event, and only ACTION_DOWN submits, so the matching key-up does not log in
        // twice. Returning true consumes both.
        passwordText.setOnEditorActionListener(OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (event == null) {
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return@OnEditorActionListener false
                }
                onLogin()
            } else {
                if (actionId != EditorInfo.IME_NULL) {
                    return@OnEditorActionListener false
                }
                if (event.action == KeyEvent.ACTION_DOWN) {
                    onLogin()
                }
            }
            true
        })

        btnLogin = view.findViewById(R.id.buttonSignIn)
        btnLogin.setOnClickListener { btnLoginView: View? -> onLogin() }
        // Starts disabled; the enableLogin call at the end of onViewCreated turns it on only if
        // both flags are already valid.
        btnLogin.isEnabled = false

        // Auto Populate Username from Last Session
        val username = AppPreferences.getInstance().lastAuthenticatedUserName
        // setText fires the text watcher, which shows the clear icon, so it is hidden again
        // explicitly. Focus then moves to the password field.
        if (username.isNotEmpty()) {
            usernameText.setText(username)
            // Validates the prefilled name directly, because the focus listener only validates
            // when focus leaves the field.
            validateUsername(username)
            clearUsername.isEnabled = false
            clearUsername.visibility = View.GONE
            passwordText.requestFocus()
        } else {
            usernameText.requestFocus()
        }

        clearUsername.setOnClickListener { v: View? ->
            usernameText.setText("")
            clearUsername.visibility = View.GONE
        }

        clearPassword.setOnClickListener { v: View? ->
            passwordText.setText("")
            clearPassword.visibility = View.GONE
        }

        // Unchecked reapplies dot masking; checked removes the transformation so the password
        // shows as plain text.
        showPassword.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (!isChecked) {
                passwordText.transformationMethod = PasswordTransformationMethod()
            } else {
                passwordText.transformationMethod = null
            }
        }

        // Binds the biometric checkbox only when both the device check and the remote flag allow
        // it.
        displayBiometricLogin()

        needHelpButton.setOnClickListener {
            val webDialog = WebDialog()
            webDialog.setDialogData(getString(R.string.settings_contact_us), Endpoints.getUrl(Endpoints.EndpointType.CONTACT_US))
            // The dialog is added to the host activity's fragment manager under the need_help
            // string as its tag.
            webDialog.show(getActivity()!!.supportFragmentManager, context?.getString(R.string.need_help))
            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.NeedHelpRequest, null)
        }

        // Restore purchases when the login screen is shown
        SessionManager.getInstance().restorePurchases("Login")

        enableLogin()
    }

    override fun onResume() {
        super.onResume()
        // Shown before the auto-login check. It is left up when EntryController reports an
        // auto-login and dismissed otherwise.
        progressDialog.show()

        val username = usernameText.text.toString().trim { it <= ' ' }
        val password = passwordText.text.toString().trim { it <= ' ' }

        val lifecycleActivity = getActivity()
        if (lifecycleActivity != null) {
            // Gets the trimmed field contents; a true result means the controller is taking over
            // the login.
            val shouldAutoLogin = EntryController.onResumeLoginChecks(
                    lifecycleActivity, findNavController(), username, password
            )
            if (!shouldAutoLogin) {
                progressDialog.dismiss()
                // Only when no auto-login happens may the biometric checkbox be re-ticked, which
                // can open the prompt.
                shouldPresentBiometricPrompt()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Unticking here fires the checkbox listener, which ignores unchecked states, so no prompt
        // opens. It also lets shouldPresentBiometricPrompt tick it again on the next resume, which
        // fires the listener afresh.
        if (biometricLogin != null && biometricLogin!!.isChecked) {
            biometricLogin!!.isChecked = false
        }

        progressDialog.dismiss()
        AppUtils.hideKeyboard(this)
    }

    private fun displayBiometricLogin() {
        // Both gates must pass for the checkbox to appear. When only the remote flag is off, the
        // saved preference is cleared so later resumes do not try to auto-tick.
        if (BiometricUtils.isBiometricPromptEnabledLogged(context)) {
            if (RemoteConfigDataManager.getBoolean(RemoteConfigData.isFingerprintIdLogin)) {
                AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.Biometric, null)
                val v = view
                groupBiometricLogin = v?.findViewById(R.id.groupBiometricLogin)
                groupBiometricLogin?.visibility = View.VISIBLE
                biometricLogin = v?.findViewById(R.id.cbBiometricLogin)
                // Ticking initialises the fingerprint helper. The prompt opens right away only
                // when a password is already saved; otherwise it waits until onLogin is pressed
                // with the box ticked.
                biometricLogin?.setOnCheckedChangeListener(OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                    if (biometricLogin != null && isChecked) {
                        startFingerPrintAuthUtils()
                        if (fingerPrintAuthUtils.hasSavedPassword()) {
                            presentBiometricPrompt()
                        }
                    }
                })
            } else {
                // reset data
                AppPreferences.getInstance().fingerPrintLoginUsage = false
            }
        }
    }

    /**
     * Re-ticks the checkbox on resume when both gates hold and the last login used a fingerprint.
     * If the checkbox was never bound, it only binds it without ticking.
     */
    private fun shouldPresentBiometricPrompt() {
        if (RemoteConfigDataManager.getBoolean(RemoteConfigData.isFingerprintIdLogin) && BiometricUtils.isBiometricPromptEnabledLogged(context)) {
            if (AppPreferences.getInstance().fingerPrintLoginUsage) {
                if (biometricLogin == null) {
                    displayBiometricLogin()
                } else {
                    // CompoundButton notifies only on a real change, so this reaches the listener
                    // only if the box was unticked, for example by onPause.
                    biometricLogin!!.isChecked = true
                }
            }
        }
    }

    /**
     * Opens a BiometricPrompt: with a saved password it decrypts and logs in, otherwise it saves
     * the typed credentials under the prompt's crypto object and logs in.
     */
    private fun presentBiometricPrompt() {
        Log.d(TAG, "BiometricPrompt Called")
        val analyticsParams: MutableMap<String, String> = HashMap()
        analyticsParams[EventParameter.User.name] = "BiometricPrompt Presented"
        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.Biometric, analyticsParams)
        // Shuts down any earlier executor so each prompt gets a fresh thread. Callbacks run on
        // that thread, which is why UI changes below go through the main looper.
        if (executor != null && !(executor as ExecutorService).isShutdown) {
            (executor as ExecutorService).shutdown()
        }
        executor = Executors.newSingleThreadExecutor()
        // Pressing the negative button ends the prompt through onAuthenticationError, which
        // unticks the box.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_prompt_title))
                .setSubtitle(getString(R.string.biometric_prompt_sub_title))
                .setDescription(getString(R.string.biometric_prompt_description))
                .setNegativeButtonText(getString(R.string.cancel)).build()
        val lifecycleActivity = getActivity()
        if (lifecycleActivity != null) {
            val biometricPrompt = BiometricPrompt(lifecycleActivity, executor!!,
                    object : BiometricPrompt.AuthenticationCallback() {
                        // Any error, including user cancel, unticks the checkbox and dismisses the
                        // progress dialog.
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            Log.e(TAG, "Error: $errString")
                            callSetBiometricLoginCheckState(false)
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            // Shows the progress dialog while the stored data is decrypted and the
                            // login runs.
                            callSetBiometricLoginCheckState(true)
                            if (fingerPrintAuthUtils.hasSavedPassword()) {
                                if (result.cryptoObject != null) {
                                    // Unwrap the key's cipher for cryptographic operation.
                                    val cipher = result.cryptoObject!!.cipher
                                    // The cipher unlocked by the prompt decrypts the stored
                                    // string; the !! throws if the helper returns null.
                                    val sharedPreferencesData = fingerPrintAuthUtils.getStoredData(cipher!!)
                                    if (sharedPreferencesData!!.contains(SPLIT_STRING)) {
                                        // Split only at the first separator so the password may contain it
                                        val loginInfo = arrayListOf(*sharedPreferencesData.split(SPLIT_STRING.toRegex(), 2)
                                                .dropLastWhile { it.isEmpty() }.toTypedArray())
                                        if (loginInfo.size == 2) {
                                            val appPreferences = AppPreferences.getInstance()
                                            // Remembers that the fingerprint path was used, so
                                            // later resumes re-tick the checkbox.
                                            if (!appPreferences.fingerPrintLoginUsage) {
                                                appPreferences.fingerPrintLoginUsage = true
                                            }
                                            // loginUser touches views and navigation, so it is
                                            // posted from the executor thread to the main thread.
                                            Handler(Looper.getMainLooper()).post {
                                                AnalyticsManager.getInstance()
                                                        .logCustomEvent(context, CustomEventType.FingerPrintLogin, analyticsParams)
                                                loginUser(loginInfo[0], loginInfo[1])
                                            }
                                        } else {
                                            // Stored data without two parts is discarded by
                                            // resetting the keystore, and the box is unticked.
                                            fingerPrintAuthUtils.resetKeyStore()
                                            callSetBiometricLoginCheckState(false)
                                        }
                                    } else {
                                        callSetBiometricLoginCheckState(false)
                                    }
                                } else {
                                    callSetBiometricLoginCheckState(false)
                                }
                            } else {
                                // No saved password yet: this is the enrolment path. The form
                                // fields are read and validated on the main thread.
                                Handler(Looper.getMainLooper()).post {
                                    val username = usernameText.text.toString().trim { it <= ' ' }
                                    val password = passwordText.text.toString().trim { it <= ' ' }
                                    this@LoginFragment.validateUsername(username)
                                    validatePassword(password)
                                    if (usernameIsValid && passwordIsValid) {
                                        btnLogin.isEnabled = false
                                        // Saves the pair only after both fields validate, using
                                        // the crypto object the prompt just authenticated.
                                        fingerPrintAuthUtils.saveData(username + SPLIT_STRING + password, result.cryptoObject!!)
                                        val appPreferences = AppPreferences.getInstance()
                                        appPreferences.fingerPrintLoginUsage = true
                                        AnalyticsManager.getInstance()
                                                .logCustomEvent(context, CustomEventType.FingerPrintLogin, analyticsParams)
                                        loginUser(username, password)
                                    } else {
                                        // An invalid form cancels enrolment; nothing is saved and
                                        // the checkbox is unticked.
                                        callSetBiometricLoginCheckState(false)
                                    }
                                }
                            }
                        }

                        // Called when a biometric is presented but not recognised; this path
                        // unticks the box and dismisses the dialog.
                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            callSetBiometricLoginCheckState(false)
                        }
                    })
            // When a password is saved, the decrypting crypto object is fetched. If that returns
            // null, the keystore is reset and the fetch retried once; the !! throws if it is still
            // null.
            if (fingerPrintAuthUtils.hasSavedPassword()) {
                // Retrieve any previously saved data!
                var cryptoObject = fingerPrintAuthUtils.biometricAuthenticate
                if (cryptoObject == null) {
                    fingerPrintAuthUtils.resetKeyStore()
                    cryptoObject = fingerPrintAuthUtils.biometricAuthenticate
                }
                biometricPrompt.authenticate(promptInfo, cryptoObject!!)
            } else if (fingerPrintAuthUtils.storeBiometricData() != null) {
                biometricPrompt.authenticate(promptInfo, fingerPrintAuthUtils.storeBiometricData()!!)
            }
        }
    }

    // Refer To / Invoke When...
    // - App Button Sign On Click
    // - Android Keyboard Sign On Button Enter Click
    private fun onLogin() {
        // Disabled at once to block repeat submits; it comes back only through validation or
        // handleError.
        btnLogin.isEnabled = false
        AppUtils.hideKeyboard(this)

        // With the checkbox ticked, the prompt supplies or records the credentials instead of
        // submitting the form directly.
        if (biometricLogin != null && biometricLogin!!.isChecked) {
            presentBiometricPrompt()
        } else {
            val username = usernameText.text.toString().trim { it <= ' ' }
            val password = passwordText.text.toString().trim { it <= ' ' }
            validateUsername(username)
            validatePassword(password)
            btnLogin.isEnabled = false
            val appPreferences = AppPreferences.getInstance()
            // A plain form login clears the fingerprint preference, so later resumes do not
            // auto-tick the checkbox.
            if (appPreferences.fingerPrintLoginUsage) {
                appPreferences.fingerPrintLoginUsage = false
            }
            // If either field is empty, nothing is sent and the button stays disabled until a
            // validator enables it.
            if (usernameIsValid && passwordIsValid) {
                loginUser(username, password)
            }
        }
    }

    /**
     * Both the form and the biometric paths end here. The success listener does nothing in this
     * class; only errors come back through handleError.
     */
    internal fun loginUser(username: String, password: String) {
        progressDialog.show()

        EntryController.loginFromForm(this, findNavController(), username, password,
                object : ISuccessListener<Void?> {
                    override fun onSuccess(data: Void?) {

                    }
                }, object : IErrorListener {
            override fun onError(errorResponse: ErrorResponse?) {
                handleError()
            }
        })
    }

    /**
     * After a failed login that used the biometric box, the keystore is reset so the stored
     * credentials are not replayed, and the box is unticked. The dialog is then closed and the
     * button re-enabled if both fields are valid.
     */
    private fun handleError() {
        if (biometricLogin != null && biometricLogin!!.isChecked) {
            fingerPrintAuthUtils.resetKeyStore()
            callSetBiometricLoginCheckState(false)
        }
        progressDialog.dismiss()
        enableLogin()
    }

    // Refer To / Invoke When...
    // - Any Updates to State of Login Form
    private fun enableLogin() {
        // Only ever enables the button; disabling is done by the validators and onLogin.
        if (usernameIsValid && passwordIsValid) {
            btnLogin.isEnabled = true
        }
    }

    internal fun validateUsername(username: String) {
        // Empty after trimming is the only invalid value, so any visible character passes.
        usernameIsValid = username.isNotEmpty()
        if (usernameIsValid) {
            usernameError.visibility = View.GONE
            enableLogin()
        } else {
            usernameError.visibility = View.VISIBLE
            btnLogin.isEnabled = false
        }
    }

    /**
     * Same rule as validateUsername: only an empty string, after the trimming callers apply, is
     * invalid.
     */
    internal fun validatePassword(password: String) {
        passwordIsValid = password.isNotEmpty()
        if (passwordIsValid) {
            passwordError.visibility = View.GONE
            enableLogin()
        } else {
            passwordError.visibility = View.VISIBLE
            btnLogin.isEnabled = false
        }
    }

    // This is ONLY to be called by the biometric prompt/errors!
    // AKA DO NOT CALL THIS FROM ANYWHERE ELSE!!!
    private fun setBiometricLoginCheckState(isChecked: Boolean) {
        // Runs only while either the fragment's activity or the dialog's owner activity exists,
        // and returns early if the activity is finishing.
        val isAttached = progressDialog.ownerActivity != null
        val lifecycleActivity = getActivity()
        if (lifecycleActivity != null || isAttached) {
            if (lifecycleActivity != null) {
                if (requireActivity().isFinishing) {
                    return
                }
            }
            if (isChecked && !progressDialog.isShowing) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
            Log.d(TAG, "progressDialog: $isChecked")
            if (biometricLogin != null) {
                // If this changes the box from unticked to ticked, the checkbox listener runs
                // again.
                biometricLogin!!.isChecked = isChecked
            }
        }
    }

    // Runs setBiometricLoginCheckState on the main thread
    internal fun callSetBiometricLoginCheckState(isChecked: Boolean) {
        // Prompt callbacks arrive on the executor thread, so the update is posted; calls already
        // on the main thread run at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { setBiometricLoginCheckState(isChecked) }
        } else {
            setBiometricLoginCheckState(isChecked)
        }
    }

    private fun startFingerPrintAuthUtils() {
        // A failed init hides the biometric group, posting the change when called off the main
        // thread.
        if (!fingerPrintAuthUtils.init()) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler(Looper.getMainLooper()).post { groupBiometricLogin?.visibility = View.GONE }
            } else {
                groupBiometricLogin?.visibility = View.GONE
            }
        }
    }

    private fun goBack() {
        // Leaves the screen by popping this destination off the navigation back stack.
        findNavController().popBackStack()
    }
}
