/*
 * Runs the first sign-up step for all regions and passes the entered data to the second step
 * through intent extras. It collects name, email, password and country, plus a marketing opt-in
 * choice when the base class marks the country as a GDPR country. onCreateView wires the opt-in
 * radio group and shows or hides it through checkCountryGDPRRequirements. It also builds the terms
 * text with two tappable spans that open the terms and privacy pages for the selected country. The
 * per-field valid flags and nextButtonClicked live in BaseRegistrationFragment, and this class
 * adds isGDPRValid to both the Next-button check and the hand-off check. Analytics events from
 * this screen carry Region "ALL".
 */
package com.fenmeza.mango.ui.landing;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;

import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.ui.widgets.ActivityLauncher;
import com.fenmeza.mango.ui.widgets.IActivityLauncher;
import com.fenmeza.mango.viewmodels.LegalAndPrivacyViewModel;

import java.util.HashMap;
import java.util.Map;

public class CreateUserStepOneAllRegionsFragment extends BaseRegistrationFragment {

    private static final String TAG = CreateUserStepOneAllRegionsFragment.class.getSimpleName();

    private IActivityLauncher activityLauncher;

    private LegalAndPrivacyViewModel legalAndPrivacyViewModel;

    private Group groupGDPR;
    private RadioGroup GDPRMessageOptions;
    private TextView GDPROptionsError;

    /**
     * Starts false, so Next cannot be enabled until validateGDPR has run at least once. For a
     * country that is not a GDPR country, validateGDPR sets it true without looking at the radio
     * group.
     */
    private boolean isGDPRValid = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_create_user_step_one_all_region, container, false);
        activityLauncher = new ActivityLauncher(getContext());
        init(v);

        legalAndPrivacyViewModel = new ViewModelProvider(requireActivity()).get(LegalAndPrivacyViewModel.class);

        groupGDPR = v.findViewById(R.id.groupGDPRMessage);
        GDPRMessageOptions = v.findViewById(R.id.rgStayConnectedOptions);
        // Any change of selection re-runs the GDPR check with errors shown. Picking an option
        // therefore hides the error text and may enable Next.
        GDPRMessageOptions.setOnCheckedChangeListener((group, checkedId) -> {
            validateGDPR(true);
        });
        GDPROptionsError = v.findViewById(R.id.tvYouMustSelectOption);

        // Must run after groupGDPR is assigned, because the override below dereferences it.
        checkCountryGDPRRequirements();

        String termsString = getString(R.string.terms_and_privacy_text);
        SpannableString spannableTermText = new SpannableString(termsString);

        // selectedCountry is read when the link is tapped, not when the span is built. A country
        // chosen after this point is therefore the one whose terms page opens.
        ClickableSpan terms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                activityLauncher.launchWebActivity(legalAndPrivacyViewModel.getTermsOfUseUrl(selectedCountry), getString(R.string.signup_terms_and_conditions_title));
                AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.CreateAccountSinglePageTermsViewed, null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The underline is removed, so the link is marked only by the blue
                // ForegroundColorSpan added below.
                ds.setUnderlineText(false);
            }
        };
        String termsLinkMatch = getString(R.string.terms_of_use_link_match);
        int index = termsString.indexOf(termsLinkMatch);
        int end = termsLinkMatch.length() + index;
        spannableTermText.setSpan(terms, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour span needs resources and is skipped while detached. The clickable span above
        // is set either way.
        if (getContext() != null) {
            spannableTermText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.button_light_blue)), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                activityLauncher.launchWebActivity(legalAndPrivacyViewModel.getPrivacyPolicyUrl(selectedCountry), getString(R.string.privacy_policy));
                AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.CreateAccountSinglePagePrivacyViewed, null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // The same substring rule applies here: the privacy match text must appear in the same
        // localized terms string.
        String privacyLinkMatch = getString(R.string.privacy_policy_link_match);
        int indexPrivacy = termsString.indexOf(privacyLinkMatch);
        int indexEndPrivacy = privacyLinkMatch.length() + indexPrivacy;

        spannableTermText.setSpan(privacy, indexPrivacy, indexEndPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (getContext() != null) {
            spannableTermText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.button_light_blue)), indexPrivacy, indexEndPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        TextView termsTextView = v.findViewById(R.id.tvFenmeZaTermsAndConditions);
        termsTextView.setText(spannableTermText);
        // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
        // highlight keeps a coloured box from flashing over a pressed link.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsTextView.setHighlightColor(Color.TRANSPARENT);

        AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.CreateAccountPage1View, null);

        return v;
    }

    @Override
    public void logBackPressed() {
        AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.CreateAccountPage1Back, getLogData());
    }

    @Override
    public void logCreateAccountCanceled() {
        AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.CreateAccountPage1Cancelled, getCancelLogData());
    }

    @Override
    protected void enableNextButton() {
        // This can only switch Next on. Within this class, only the no-selection branch of
        // validateGDPR switches it off.
        if (firstNameIsValid && lastNameIsValid && emailIsValid && passwordIsValid && selectedCountry != null && isGDPRValid)
            btnNext.setEnabled(true);
    }

    @Override
    protected void goToNextPage() {
        // Nothing happens unless Next was clicked and no email or password server check is still
        // pending. In that case nextButtonClicked stays set.
        if (!nextButtonClicked || waitingForValidateEmailOnServerResponse || waitingForValidatePasswordOnServerResponse) {
            return;
        }

        if (firstNameIsValid && lastNameIsValid && emailIsValid && passwordIsValid && selectedCountry != null && isGDPRValid) {

            // The flag is cleared before launching, so a repeated call cannot start step two a
            // second time.
            nextButtonClicked = false;

            String email = etEmail.getText().toString().trim();

            Map<String, String> eventData = new HashMap<>();
            eventData.put(EventParameter.Email.name(), email);

            // If the fragment is detached, the click flag is already cleared and neither the event
            // nor the launch happens.
            if (getContext() != null) {
                AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.CreateAccountPage1Complete, eventData);

                launchStepTwo();
            }
        }
    }

    @Override
    protected void validateForm(boolean showErrors) {
        validateFirstName(etFirstName.getText().toString(), showErrors);
        validateLastName(etLastName.getText().toString(), showErrors);
        // validateGDPR ends by calling enableNextButton. That call turns Next on only if the name,
        // email and password flags are already true at that moment.
        validateGDPR(showErrors);
        validateEmail(etEmail.getText().toString(), showErrors);
        validatePassword(etPassword.getText().toString(), etEmail.getText().toString(), showErrors);
    }

    @Override
    protected void checkCountryGDPRRequirements() {
        super.checkCountryGDPRRequirements();

        // The super call sets isGDPRCountry, so it has to run before the visibility is chosen
        // here.
        groupGDPR.setVisibility(isGDPRCountry ? View.VISIBLE : View.GONE);
    }

    private void validateGDPR(boolean showErrors) {

        if (isGDPRCountry) {
            Log.d(TAG, "GDPRMessageOptions Id: " + GDPRMessageOptions.getCheckedRadioButtonId());
            // -1 is the RadioGroup value meaning no button is checked.
            if (GDPRMessageOptions.getCheckedRadioButtonId() == -1) {
                if (showErrors) {
                    GDPROptionsError.setVisibility(View.VISIBLE);
                }
                isGDPRValid = false;
                // Next is disabled explicitly here, because enableNextButton never turns the
                // button off.
                btnNext.setEnabled(false);
                return;
            } else {
                if (showErrors) {
                    // The error text is hidden only when showErrors is true. A silent validation
                    // leaves a visible error in place.
                    if (GDPROptionsError.getVisibility() == View.VISIBLE) {
                        GDPROptionsError.setVisibility(View.GONE);
                    }
                }
            }
        }

        // This point is reached either when a GDPR option is checked or when the country is not a
        // GDPR country at all. Both cases count as valid.
        isGDPRValid = true;
        enableNextButton();
    }

    private void launchStepTwo() {
        Intent intent = new Intent(getContext(), CreateUserStepTwoAllRegionsActivity.class);
        intent.putExtra(CreateUserStepTwoAllRegionsActivity.FIRST_NAME, etFirstName.getText().toString().trim());
        intent.putExtra(CreateUserStepTwoAllRegionsActivity.LAST_NAME, etLastName.getText().toString().trim());
        intent.putExtra(CreateUserStepTwoAllRegionsActivity.EMAIL, etEmail.getText().toString().trim());
        // The password is trimmed like the other fields, so leading or trailing spaces never reach
        // step two.
        intent.putExtra(CreateUserStepTwoAllRegionsActivity.PASSWORD, etPassword.getText().toString().trim());
        intent.putExtra(CreateUserStepTwoAllRegionsActivity.USERCOUNTRY, selectedCountry);

        if (isGDPRCountry) {
            // The extra is added only for GDPR countries, and step two uses hasExtra to tell "not
            // asked" from "no". The value is true only when rbOptionYes is the checked button.
            intent.putExtra(CreateUserStepTwoAllRegionsActivity.GDPR_OPT_IN, GDPRMessageOptions.getCheckedRadioButtonId() == R.id.rbOptionYes);
        }

        intent.putExtra(CreateUserStepTwoAllRegionsActivity.LOCATION, location);
        startActivity(intent);
    }

    @Override
    protected Map<String, String> getLogData() {

        Map<String, String> logData = super.getLogData();
        // Adds the region tag to whatever the base class collected. The cancel data below gets the
        // same tag.
        logData.put(EventParameter.Region.name(), "ALL");

        return logData;
    }

    @Override
    protected Map<String, String> getCancelLogData() {
        Map<String, String> logData = super.getCancelLogData();
        logData.put(EventParameter.Region.name(), "ALL");

        return logData;
    }
}
