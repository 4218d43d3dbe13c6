/*
 * Drives a registration form of first name, last name, email, password and country, leaving the
 * page flow and logging to subclasses. init wires the views and listeners, then asks
 * AccountCreationDataService for countries and the user's location. Typing runs quick local checks
 * that only enable the Next button, while losing focus or pressing Next runs checks that show
 * errors and send email and password to the server. The server callbacks and the country callback
 * each call goToNextPage once nextButtonClicked is set. The service is created only in init, so
 * init must run before the first onPause.
 */
package com.fenmeza.mango.ui.landing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.data.impl.AccountCreationDataService;
import com.fenmeza.mango.models.CountryModel;
import com.fenmeza.mango.models.LocationModel;
import com.fenmeza.mango.viewmodels.LegalAndPrivacyViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRegistrationFragment extends Fragment {
    /**
     * Matched in onActivityResult so that only the region picker's result updates the country.
     */
    protected final static int SELECT_REGION_REQUEST_CODE = 12;
    private final static String TAG = BaseRegistrationFragment.class.getSimpleName();

    protected AccountCreationDataService accountCreationDataService;

    protected TextView firstNameError, lastNameError, emailError, passwordError;
    protected ImageView etFirstNameIcon, etLastNameIcon, etEmailIcon, etPasswordIcon;
    protected EditText etFirstName, etLastName, etEmail, etPassword;
    protected Button btnNext;
    /**
     * Null until the countries response or the picker sets it. It drives the country label, the
     * GDPR check and the log data.
     */
    protected String selectedCountry = null;
    protected boolean isGDPRCountry = false;
    protected boolean firstNameIsValid = false;
    protected boolean lastNameIsValid = false;
    protected boolean emailIsValid = false;
    protected boolean passwordIsValid = false;
    protected boolean nextButtonClicked = false;
    protected LocationModel location;
    /**
     * Stays true until a non-null countries response arrives. Until then taps on the country label
     * are ignored, because countryList is still null.
     */
    protected boolean waitingForCountryAndLocationDataFromServerResponse = true;
    /**
     * Set to true by editing the email or pressing Next, and cleared when the email check's reply
     * or error comes back.
     */
    protected boolean waitingForValidateEmailOnServerResponse = false;
    protected boolean waitingForValidatePasswordOnServerResponse = false;
    
    /**
     * Passed to AccountCreationDataService as the tag for this fragment's requests, which onPause
     * cancels together.
     */
    private final Object viewTag = new Object();
    private List<CountryModel> countryList;
    private TextView tvSelectedCountry;
    /**
     * Country names for the picker. They are built once, on the first tap, and reused, so a later
     * change to countryList is not reflected here.
     */
    private String[] countriesList;
    private LegalAndPrivacyViewModel legalAndPrivacyViewModel;
    private IFinishHandler finishHandler;

    @Override
    public void onResume() {
        super.onResume();

        // Shows error messages on resume only if Next was pressed before the fragment was paused.
        validateForm(nextButtonClicked);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Drops pending service requests while the fragment is hidden. This relies on init having
        // created the service.
        accountCreationDataService.cancelAllRequests();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_REGION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the picker's Intent is read directly, so it is expected to carry
                // SELECTED_COUNTRY.
                selectedCountry = data.getStringExtra("SELECTED_COUNTRY");
                Log.d(TAG, "selectedCountry: " + selectedCountry);

                // Updates the label and recomputes isGDPRCountry for the newly chosen country.
                updateCountrySelection();
            }
        }
    }

    protected void init(View view) {
        // A new service is created on each init call, all sharing the same viewTag.
        accountCreationDataService = new AccountCreationDataService(viewTag);

        firstNameError = view.findViewById(R.id.tvFirstNameError);
        lastNameError = view.findViewById(R.id.tvLastNameError);
        emailError = view.findViewById(R.id.tvEmailError);
        passwordError = view.findViewById(R.id.tvPasswordError);
        etFirstNameIcon = view.findViewById(R.id.etFirstNameIcon);
        etLastNameIcon = view.findViewById(R.id.etLastNameIcon);
        etEmailIcon = view.findViewById(R.id.etEmailIcon);
        etPasswordIcon = view.findViewById(R.id.etPasswordIcon);
        // Tapping an icon clears the text only when its field already has focus. Otherwise the
        // first tap just moves focus to the field.
        etFirstNameIcon.setOnClickListener(v -> clearTextAndSetFocus(etFirstName));
        etLastNameIcon.setOnClickListener(v -> clearTextAndSetFocus(etLastName));
        etEmailIcon.setOnClickListener(v -> clearTextAndSetFocus(etEmail));
        etPasswordIcon.setOnClickListener(v -> clearTextAndSetFocus(etPassword));

        tvSelectedCountry = view.findViewById(R.id.tvSelectedCountry);
        tvSelectedCountry.setOnClickListener(v -> {
            if (!waitingForCountryAndLocationDataFromServerResponse) {
                if (countriesList == null) {
                    ArrayList<String> countries = new ArrayList<>();

                    for (CountryModel country : countryList) {
                        countries.add(country.getCountryName());
                    }

                    countriesList = countries.toArray(new String[0]);
                }

                Intent intent = new Intent(getContext(), SelectRegionActivity.class);
                intent.putExtra("SELECTED_COUNTRY", selectedCountry);
                intent.putExtra("country_list", countriesList);

                startActivityForResult(intent, SELECT_REGION_REQUEST_CODE);
            }
        });

        // Tints the right-hand arrow white. SRC_ATOP keeps the arrow's shape and replaces only its
        // color.
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_arrow_right));
        DrawableCompat.setTint(drawable, getResources().getColor(R.color.white));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
        tvSelectedCountry.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);

        if (legalAndPrivacyViewModel == null) {
            legalAndPrivacyViewModel = new ViewModelProvider(requireActivity()).get(LegalAndPrivacyViewModel.class);
        }

        // The Next button is left disabled at the end of setup. It is enabled only through the
        // subclass's enableNextButton as fields become valid.
        getCountriesAndLocationData();
        setupFirstName(view);
        setupLastName(view);
        setupEmail(view);
        setupPassword(view);

        btnNext = view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(v -> onNextButtonClick());
        btnNext.setEnabled(false);
    }

    private void getCountriesAndLocationData() {
        accountCreationDataService.getCountriesAndLocation(countriesAndLocationResponse -> {
            // A null response leaves the waiting flag true, so the country picker stays inert and
            // no default country is chosen.
            if (countriesAndLocationResponse != null) {
                Log.d(TAG, "CountriesAndLocationResponse: " + countriesAndLocationResponse.getLocationData().getCountryName());

                waitingForCountryAndLocationDataFromServerResponse = false;

                // The server-detected country wins. If it is null, the united_states string
                // resource is used.
                selectedCountry = countriesAndLocationResponse.getLocationData().getCountryName();

                if (selectedCountry == null) {
                    selectedCountry = getString(R.string.united_states);
                }

                countryList = countriesAndLocationResponse.getCountriesData();
                location  = countriesAndLocationResponse.getLocationData();

                if (legalAndPrivacyViewModel != null) {
                    legalAndPrivacyViewModel.setCountryList(countryList);
                }

                updateCountrySelection();

                // If Next was pressed while this response was still pending, the form moves on
                // now. Otherwise the subclass decides whether to enable Next.
                onValidCountry();
            }
        });
    }

    private void setupFirstName(View view) {
        etFirstName = view.findViewById(R.id.etFirstName);
        // Losing focus validates with errors shown. Gaining focus re-enables the clear icon and
        // shows it only when there is text to clear.
        etFirstName.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                validateFirstName(etFirstName.getText().toString(), true);
            } else {
                etFirstNameIcon.setEnabled(true);

                if( !etFirstName.getText().toString().isEmpty() ) {
                    etFirstNameIcon.setImageResource(R.drawable.ic_clear_text_white);
                }
            }
        });

        etFirstName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke hides the previous error, then runs the local check, which can
                // only mark the field valid or invalid without showing messages.
                hideValidState(etFirstNameIcon, firstNameError);

                validateFirstName(s.toString(), false);
            }
        });
    }

    private void setupLastName(View view) {
        etLastName = view.findViewById(R.id.etLastName);
        etLastName.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                validateLastName(etLastName.getText().toString(), true);
            } else {
                etLastNameIcon.setEnabled(true);

                if( !etLastName.getText().toString().isEmpty() ) {
                    etLastNameIcon.setImageResource(R.drawable.ic_clear_text_white);
                }
            }
        });

        etLastName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideValidState(etLastNameIcon, lastNameError);

                validateLastName(s.toString(), false);
            }
        });
    }

    private void setupEmail(View view) {
        etEmail = view.findViewById(R.id.etEmail);
        etEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                validateEmail(etEmail.getText().toString(), true);
            } else {
                etEmailIcon.setEnabled(true);

                if( !etEmail.getText().toString().isEmpty() ) {
                    etEmailIcon.setImageResource(R.drawable.ic_clear_text_white);
                }
            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit invalidates the last server verdict on the email. An already valid
                // password is marked pending again, because the server checks the password against
                // the email.
                waitingForValidateEmailOnServerResponse = true;

                if (passwordIsValid && !waitingForValidatePasswordOnServerResponse) {
                    waitingForValidatePasswordOnServerResponse = true;
                }

                hideValidState(etEmailIcon, emailError);

                validateEmail(s.toString(), false);
            }
        });
    }

    private void setupPassword(View view) {
        etPassword = view.findViewById(R.id.etPassword);
        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                validatePassword(etPassword.getText().toString(), etEmail.getText().toString(), true);
            } else {
                etPasswordIcon.setEnabled(true);

                if( !etPassword.getText().toString().isEmpty() ) {
                    etPasswordIcon.setImageResource(R.drawable.ic_clear_text_white);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An edit invalidates the last server verdict on the password until the next check
                // with errors shown.
                waitingForValidatePasswordOnServerResponse = true;

                hideValidState(etPasswordIcon, passwordError);

                validatePassword(s.toString(), etEmail.getText().toString(), false);
            }
        });

        // The keyboard's Done action (event null) and a hardware Enter (IME_NULL) both submit. For
        // Enter only ACTION_DOWN submits, but both down and up are consumed, so one key press
        // submits once.
        etPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onNextButtonClick();

                    return true;
                }
            }
            else if (actionId == EditorInfo.IME_NULL) {
                //enter click (send)
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    onNextButtonClick();
                }

                return true;
            }

            return false;
        });
    }

    private void updateCountrySelection() {
        // Does nothing until both the view and a country exist, so an early picker result or
        // response is not lost: the value is kept in selectedCountry.
        if (tvSelectedCountry != null && selectedCountry != null) {
            tvSelectedCountry.setText(selectedCountry);

            checkCountryGDPRRequirements();
        }
    }

    private boolean checkIsGDPR(String selectedCountry) {
        boolean isGDPR = false;
        
        if (countryList != null && !countryList.isEmpty()) {
            // Binary search assumes countryList is sorted by name, ignoring case. The probe model
            // carries only the name. For example "france" finds "France", while a name that is not
            // in the list gives a negative index and counts as non-GDPR.
            int indexOfCountry = Collections.binarySearch(countryList, 
                    new CountryModel(selectedCountry, false), 
                    (o1, o2) -> o1.getCountryName().compareToIgnoreCase(o2.getCountryName()));

            if (indexOfCountry >= 0) {
                CountryModel country = countryList.get(indexOfCountry);

                isGDPR = country.gdprRequired();
            }
        }

        return isGDPR;
    }

    protected void checkCountryGDPRRequirements() {
        // A null country is treated as non-GDPR without searching.
        isGDPRCountry = selectedCountry != null && checkIsGDPR(selectedCountry);
    }

    private void clearTextAndSetFocus(EditText editText) {
        if(editText.hasFocus()) {
            clearText(editText);
        }

        setFocus(editText);
    }

    /**
     * The input is trimmed, so "  " counts as empty. With showErrors a non-empty name only shows
     * the current flag and never changes it. The flag becomes true only on the typing path, for
     * example after "Ann" is entered.
     */
    protected void validateFirstName(String firstName, boolean showErrors) {
        firstName = firstName.trim();

        if (firstName.isEmpty()) {
            firstNameIsValid = false;

            btnNext.setEnabled(false);

            if (showErrors) {
                setValidState(firstNameError, etFirstNameIcon, firstNameIsValid, getResources().getString(R.string.first_name_empty_error));
            }
        } else {
            if (showErrors) {
                setValidState(firstNameError, etFirstNameIcon, firstNameIsValid, "");
            } else {
                firstNameIsValid = true;

                enableNextButton();
            }
        }
    }

    protected void validateLastName(String lastName, boolean showErrors) {
        lastName = lastName.trim();

        if (lastName.isEmpty()) {
            lastNameIsValid = false;

            btnNext.setEnabled(false);

            if (showErrors) {
                setValidState(lastNameError, etLastNameIcon, lastNameIsValid, getResources().getString(R.string.last_name_empty_error));
            }
        } else {
            if (showErrors) {
                setValidState(lastNameError, etLastNameIcon, lastNameIsValid, "");
            } else {
                lastNameIsValid = true;

                enableNextButton();
            }
        }
    }

    /**
     * With showErrors, a non-empty email goes to the server and emailIsValid waits for the reply.
     * Without it, any non-empty text counts as valid locally.
     */
    protected void validateEmail(String email, boolean showErrors) {
        email = email.trim();


        if (email.isEmpty()) {
            emailIsValid = false;

            btnNext.setEnabled(false);

            if (showErrors) {
                setValidState(emailError, etEmailIcon, emailIsValid, getResources().getString(R.string.email_empty_error));
            }
        } else if(showErrors) {
            validateEmailOnServer(email);
        } else {
            emailIsValid = true;

            enableNextButton();
        }
    }

    private void validateEmailOnServer(String email) {
        // A null response is routed to onValidEmail without changing emailIsValid or clearing the
        // waiting flag.
        accountCreationDataService.validateEmailAddress(email, response -> {
            if (response != null) {
                emailIsValid = response.getValidationErrors().isEmpty();

                waitingForValidateEmailOnServerResponse = false;

                if (emailIsValid) {
                    onValidEmail();
                }
                else {
                    // Resetting nextButtonClicked stops a later successful callback from moving to
                    // the next page after this failure.
                    nextButtonClicked = false;

                    btnNext.setEnabled(false);

                    // Joins all the server's reasons into one multi-line message for the error
                    // label.
                    String errorMessage = getErrorMessage(response.getValidationErrors());

                    setValidState(emailError, etEmailIcon, emailIsValid, errorMessage);

                    Log.e(TAG, "Error: " + errorMessage);
                }
            }
            else {
                onValidEmail();
            }
        }, errorResponse -> {
            // On a request failure the email is treated as invalid. Resources are touched only
            // while the fragment still has a Context.
            emailIsValid = false;

            waitingForValidateEmailOnServerResponse = false;

            nextButtonClicked = false;

            btnNext.setEnabled(false);

            if (getContext() != null) {
                setValidState(emailError, etEmailIcon, emailIsValid, getResources().getString(R.string.validate_email_error));
            }
        });
    }

    /**
     * Shared by the reply and the null-response paths. It moves on if Next is pending, otherwise
     * it enables Next and shows the checkmark.
     */
    private void onValidEmail() {
        if (nextButtonClicked) {
            goToNextPage();
        }
        else {
            enableNextButton();

            setValidState(emailError, etEmailIcon, emailIsValid, "");
        }
    }

    /**
     * The password is checked exactly as typed, without trimming. An empty email blocks it,
     * because the server check needs both values.
     */
    protected void validatePassword(String password, String email, boolean showErrors) {
        if (password.isEmpty() ) {
            passwordIsValid = false;

            btnNext.setEnabled(false);

            if (showErrors) {
                setValidState(passwordError, etPasswordIcon, passwordIsValid, getResources().getString(R.string.password_empty_error));
            }
        }
        else if (email.isEmpty() ) {
            passwordIsValid = false;

            btnNext.setEnabled(false);

            if (showErrors) {
                setValidState(passwordError, etPasswordIcon, passwordIsValid, getResources().getString(R.string.password_username_empty_error));
            }
        }
        else if (showErrors) {
            validatePasswordOnServer(password, email);
        }
        else {
            passwordIsValid = true;

            enableNextButton();
        }
    }

    private void validatePasswordOnServer(String password, String email) {
        // Mirrors validateEmailOnServer, including the null-response path that goes to
        // onValidPassword without changing the flag.
        accountCreationDataService.validatePassword(password, email, response -> {
            if (response != null) {
                passwordIsValid = response.getValidationErrors().isEmpty();

                waitingForValidatePasswordOnServerResponse = false;

                if (passwordIsValid) {
                    onValidPassword();
                }
                else {
                    nextButtonClicked = false;

                    btnNext.setEnabled(false);

                    String errorMessage = getErrorMessage(response.getValidationErrors());

                    setValidState(passwordError, etPasswordIcon, passwordIsValid, errorMessage);

                    Log.e(TAG, "Error: " + errorMessage);
                }
            }
            else {
                onValidPassword();
            }
        }, errorResponse -> {
            // Failure handling matches the email check: the password is marked invalid, the
            // pending Next is cancelled and the button is disabled.
            passwordIsValid = false;

            waitingForValidatePasswordOnServerResponse = false;

            nextButtonClicked = false;

            btnNext.setEnabled(false);

            if (getContext() != null) {
                setValidState(passwordError, etPasswordIcon, passwordIsValid, getResources().getString(R.string.validate_password_error));
            }
        });
    }

    /**
     * Like onValidEmail, it calls goToNextPage on its own whenever Next is pending, regardless of
     * the other fields' callbacks.
     */
    private void onValidPassword() {
        if (nextButtonClicked) {
            goToNextPage();
        }
        else {
            enableNextButton();

            setValidState(passwordError, etPasswordIcon, passwordIsValid, "");
        }
    }

    /**
     * Called only after a non-null countries response.
     */
    private void onValidCountry() {
        if (nextButtonClicked) {
            goToNextPage();
        } else {
            enableNextButton();
        }
    }

    /**
     * Puts a newline between reasons, not after the last one. ["Too short","Needs a digit"]
     * becomes "Too short\nNeeds a digit", and an empty list gives "".
     */
    private String getErrorMessage(List<String> validationErrors) {
        StringBuilder errorMessage = new StringBuilder();
        boolean firstError = true;

        for (String error : validationErrors) {
            if (firstError) {
                firstError = false;
            }
            else {
                errorMessage.append("\n");
            }

            errorMessage.append(error);
        }

        return errorMessage.toString();
    }

    private void clearText(EditText editText) {
        editText.setText("");
    }

    /**
     * Shows the clear icon in place of any checkmark or error icon while the user is editing.
     */
    private void hideValidState(ImageView etIcon, TextView errorText) {
        errorText.setVisibility(TextView.GONE);

        etIcon.setImageResource(R.drawable.ic_clear_text_white);
    }

    /**
     * Valid input shows the checkmark. Invalid input shows the error icon and label. An empty
     * message keeps the label's previous text, which happens when callers pass "" for an invalid
     * field.
     */
    private void setValidState(TextView errorText, ImageView etIcon, boolean isValidInput, String errorMessage) {
        if (isValidInput) {
            errorText.setVisibility(TextView.GONE);

            etIcon.setImageResource(R.drawable.ic_error_checkmark);
        }
        else {
            if(!errorMessage.isEmpty()) {
                errorText.setText(errorMessage);
            }

            errorText.setVisibility(TextView.VISIBLE);

            etIcon.setImageResource(R.drawable.ic_error_edittext);
        }
    }

    /**
     * Posted so it runs after the current event. Clearing email and password focus first fires
     * their focus-loss validation, and the keyboard is forced visible before focus moves.
     */
    private void setFocus(EditText editText) {
        new Handler().post(() -> {
            etEmail.clearFocus();
            etPassword.clearFocus();

            if (getActivity() != null) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

            editText.requestFocus();
        });
    }

    /**
     * Marks both server checks as pending and disables Next before the subclass's
     * validateForm(true), so a second tap cannot start another round. The success callbacks then
     * call goToNextPage.
     */
    private void onNextButtonClick() {
        nextButtonClicked = true;

        btnNext.setEnabled(false);

        waitingForValidateEmailOnServerResponse = true;

        waitingForValidatePasswordOnServerResponse = true;

        validateForm(true);
    }

    /**
     * Package-private setter, used by the host to receive finish() requests.
     */
    void setFinishHandler(IFinishHandler finishHandler) {
        this.finishHandler = finishHandler;
    }

    /**
     * Does nothing if no handler was set.
     */
    protected void finish() {
        if (finishHandler != null) {
            finishHandler.finish();
        }
    }

    protected abstract void goToNextPage();

    protected abstract void validateForm(boolean showErrorMessage);

    protected abstract void enableNextButton();

    /**
     * Country is always added, even when it is null, which HashMap allows. UKResident is added
     * only for a known country: "united kingdom" in any case gives "1", and any other country
     * gives "0".
     */
    protected Map<String, String> getLogData() {
        Map<String, String> logData = new HashMap<>();

        logData.put(EventParameter.Country.name(), selectedCountry);

        if(selectedCountry != null) {
            logData.put(EventParameter.UKResident.name(), selectedCountry.equalsIgnoreCase("United Kingdom") ? "1" : "0");
        }

        return logData;
    }

    protected Map<String, String> getCancelLogData() {
        Map<String, String> logData = new HashMap<>();

        // The email is logged trimmed, but the password itself is never logged, only whether any
        // was entered ("1") or not ("0").
        String email = etEmail.getText().toString().trim();
        String passwordEntered = etPassword.getText().toString().isEmpty() ? "0" : "1";

        logData.put(EventParameter.Email.name(), email);
        logData.put(EventParameter.PasswordEntered.name(), passwordEntered);

        return logData;
    }

    /** Call to log the "Back Pressed" event */
    public abstract void logBackPressed();

    /** Call to log the "Create Account Canceled" event */
    public abstract void logCreateAccountCanceled();

    /**
     * Lets the host close the registration flow without this fragment knowing the host's type.
     */
    public interface IFinishHandler {
        void finish();
    }
}
