/*
 * Hosts the account-registration flow: it shows the fragments one at a time in a single container
 * and records cancellation and help requests to analytics. onCreate sets the theme, inflates the
 * layout, keeps the support FragmentManager, wires the close and need-help buttons, and then shows
 * the first step. launchFragment uses each fragment's class simple name as both its tag and its
 * back stack name. getCurrentBaseRegistrationFragment depends on that match to find the visible
 * step, and both the back and close paths go through it for logging before the activity finishes.
 */
package com.fenmeza.mango.ui.landing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.ui.widgets.WebDialog;

public class RegistrationActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before either button listener or launchRegistrationFragment can use it.
     * Any use before onCreate would find it null.
     */
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate and setContentView to affect the inflated
        // views. Tablets keep the activity's default theme.
        if (!ApplicationContextProvider.getInstance().isTablet()) {
            setTheme(R.style.AppTheme_NoActionBar);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registration);
        fragmentManager = getSupportFragmentManager();

        findViewById(R.id.ibClose)
                .setOnClickListener(
                        view -> {
                            // Logging happens before finish(), while the current step is still
                            // attached and can be looked up from the back stack.
                            logCreateAccountCanceled();

                            finish();
                        });
        findViewById(R.id.btnNeedHelp)
                .setOnClickListener(
                        view -> {
                            // A new dialog is created on every tap. Its title is the contact-us
                            // string and its address comes from the CONTACT_US endpoint.
                            WebDialog needHelpDialog = new WebDialog();
                            needHelpDialog.setDialogData(
                                    getString(R.string.settings_contact_us),
                                    Endpoints.getUrl(
                                            Endpoints.EndpointType.CONTACT_US
                                    )
                            );
                            needHelpDialog.show(
                                    fragmentManager,
                                    getString(R.string.need_help)
                            );

                            AnalyticsManager.getInstance()
                                    .logCustomEvent(
                                            this,
                                            CustomEventType.NeedHelpRequest,
                                            null
                                    );
                        });
        launchRegistrationFragment();
    }

    @Override
    public void onBackPressed() {
        // Back never steps to the previous registration page. It logs on the visible step, if one
        // is found, and then closes the whole activity, whatever the back stack depth.
        BaseRegistrationFragment baseRegistrationFragment = getCurrentBaseRegistrationFragment();
        if (baseRegistrationFragment != null) {
            baseRegistrationFragment.logBackPressed();
        }
        finish();
    }

    /**
     * Getter for the currently visible BaseRegistrationFragment Object
     *
     * @return BaseRegistrationFragment
     */
    public BaseRegistrationFragment getCurrentBaseRegistrationFragment() {
        BaseRegistrationFragment baseRegistrationFragment = null;

        // Finds the visible step only through the newest back stack entry. This works because
        // launchFragment names that entry with the same simple class name it uses as the tag. For
        // example, a top entry named CreateUserStepOneAllRegionsFragment is looked up by that tag.
        // The method returns null if the back stack is empty, the entry name is null or empty, no
        // fragment has that tag, or the fragment is not a BaseRegistrationFragment.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            String fragmentName = fragmentManager
                    .getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1)
                    .getName();

            if (fragmentName != null && !fragmentName.isEmpty()) {
                Fragment fragment = fragmentManager.findFragmentByTag(fragmentName);

                if (fragment instanceof BaseRegistrationFragment) {
                    baseRegistrationFragment = (BaseRegistrationFragment) fragment;
                }
            }
        }

        return baseRegistrationFragment;
    }

    // Launch registration page 1
    private void launchRegistrationFragment() {
        CreateUserStepOneAllRegionsFragment stepOneFragment = new CreateUserStepOneAllRegionsFragment();
        // The first step is given finish() as its handler, so it can close the activity itself.
        stepOneFragment.setFinishHandler(this::finish);

        // It is added to the back stack so that getCurrentBaseRegistrationFragment can find it by
        // name.
        launchFragment(stepOneFragment, true);
    }

    /**
     * Launches the specified Fragment
     *
     * @param fragment the fragment to display
     */
    public void launchFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is currently in fragmentContainer. Two fragments of
        // the same class would share a tag.
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            // A fragment shown with addToBackStack false gets no entry, so the lookup by the
            // newest entry's name would not point to it.
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    private void logCreateAccountCanceled() {
        BaseRegistrationFragment baseRegistrationFragment = getCurrentBaseRegistrationFragment();
        if (baseRegistrationFragment != null) {
            baseRegistrationFragment.logCreateAccountCanceled();
        }

        // This event is logged even when no current step is found, so closing always records a
        // cancellation.
        AnalyticsManager.getInstance()
                .logCustomEvent(
                        this,
                        CustomEventType.CreateAccountCancelled,
                        null
                );
    }
}
