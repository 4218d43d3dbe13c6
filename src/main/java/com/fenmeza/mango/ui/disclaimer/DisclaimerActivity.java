/*
 * Screen that shows a disclaimer fetched by DisclaimerPresenter and lets the user agree or cancel.
 * The activity creates the presenter with a private tag object and starts a check, and the
 * presenter then calls back into the IDisclaimerView methods here to show the text, show an error
 * or move on. When finishWithResult is set, both outcomes finish with a result code instead of
 * opening MainActivity or showing the exit warning.
 */
package com.fenmeza.mango.ui.disclaimer;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.ui.agreements.DisclaimerAndAgreementBase;
import com.fenmeza.mango.ui.main.MainActivity;

public class DisclaimerActivity extends DisclaimerAndAgreementBase implements IDisclaimerView {
    private TextView disclaimerTextView;
    private LinearLayout disclaimerControls;
    private LinearLayout disclaimerGrid;
    /**
     * Identity object handed to the presenter, which passes it on to DisclaimerDataService as the
     * request tag.
     */
    private final Object viewTag = new Object();
    private DisclaimerPresenter disclaimerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disclaimerPresenter = new DisclaimerPresenter(viewTag, this);
        // The check starts before setContentView, so hideDisclaimer can run while disclaimerGrid
        // is still null; hideDisclaimer guards against that case.
        disclaimerPresenter.checkDisclaimer();
        setContentView(R.layout.activity_disclaimer);
        disclaimerTextView = findViewById(R.id.disclaimerTextView);
        disclaimerTextView.setMovementMethod(new ScrollingMovementMethod());
        disclaimerControls = findViewById(R.id.disclaimerControls);
        disclaimerGrid = findViewById(R.id.disclaimerGrid);

        TextView disclaimerCancel = findViewById(R.id.disclaimerCancel);
        TextView disclaimerIAgree = findViewById(R.id.disclaimerIAgree);
        disclaimerCancel.setOnClickListener((View view) -> {
            disclaimerPresenter.userAgreedToDisclaimer(false);
        });
        disclaimerIAgree.setOnClickListener((View v) -> {
            disclaimerPresenter.userAgreedToDisclaimer(true);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also follows onCreate, so this skips a second request while the first is
        // pending, and restarts the check after onPause cancelled it.
        if (!disclaimerPresenter.isRequestActive()) {
            disclaimerPresenter.checkDisclaimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling clears the presenter's active flag, which lets the next onStart fetch again.
        disclaimerPresenter.cancelAllRequests();
    }

    @Override
    public void showDisclaimer(String disclaimerText) {
        disclaimerControls.setVisibility(View.VISIBLE);
        disclaimerGrid.setVisibility(View.VISIBLE);
        disclaimerTextView.setText(disclaimerText);
    }

    @Override
    public void hideDisclaimer() {
        if (disclaimerGrid != null) {
            disclaimerGrid.setVisibility(View.GONE);
            showProgress();
        }
    }

    @Override
    public void showMustAgreeOrExitWarning() {
        // In the normal flow the base class shows the warning and DisclaimerCancelled is logged
        // when the callback's flag is false; when finishing with a result, a cancel just ends the
        // activity with RESULT_CANCELED.
        if (!finishWithResult) {
            showMustAgreeOrExitWarning(getString(R.string.disclaimer_cancel_title),
                    String.format(getString(R.string.disclaimer_cancel_message_format), getApplicationInfo().loadLabel(getPackageManager()).toString()),
                    (clickCancel) -> {
                        if (!clickCancel) {
                            AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.DisclaimerCancelled, null);
                        }
                    });
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void showError() {
        showError(getString(R.string.disclaimer_error_title), getString(R.string.disclaimer_error_message));
    }

    @Override
    public void goToMain() {
        // The normal flow starts MainActivity and finishes this activity together with those below
        // it in the task that share its affinity; the result flow returns RESULT_OK to the caller.
        if (!finishWithResult) {
            startNextActivity(MainActivity.class);
            finishAffinity();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }
}
