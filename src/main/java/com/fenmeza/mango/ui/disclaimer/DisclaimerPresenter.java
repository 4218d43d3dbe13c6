/*
 * Fetches disclaimer data through DisclaimerDataService and drives an IDisclaimerView from the
 * result, while tracking whether a request is in flight. checkDisclaimer sets the flag and hides
 * the disclaimer before the request; the success listener either shows the text or goes straight
 * to the main screen, and the error listener shows an error. Every outcome, including a thrown
 * exception and cancellation, clears the flag, which the view reads to decide whether to start
 * another check.
 */
package com.fenmeza.mango.ui.disclaimer;

import com.fenmeza.mango.data.impl.DisclaimerDataService;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.DisclaimerData;

public class DisclaimerPresenter implements IDisclaimerPresenter {
    private boolean isRequestActive;

    private final IDisclaimerView disclaimerView;
    private final DisclaimerDataService disclaimerService;

    /**
     * Package-private entry point that builds its own data service from the tag; the private
     * constructor takes the service directly.
     */
    DisclaimerPresenter(Object tag, IDisclaimerView disclaimerView) {
        this(disclaimerView, new DisclaimerDataService(tag));
    }

    private DisclaimerPresenter(IDisclaimerView disclaimerView, DisclaimerDataService disclaimerService) {
        this.disclaimerView = disclaimerView;
        this.disclaimerService = disclaimerService;
    }

    @Override
    public void checkDisclaimer() {
        // If the call below throws, the exception is printed, progress is hidden, an error is shown
        // and the flag is cleared.
        isRequestActive = true;
        try {
            disclaimerView.hideDisclaimer();
            disclaimerService.getDisclaimerData(new DisclaimerResponseListener(), new DisclaimerErrorListener());
        } catch (Exception e) {
            e.printStackTrace();
            disclaimerView.hideProgress();
            disclaimerView.showError();
            isRequestActive = false;
        }
    }

    @Override
    public void userAgreedToDisclaimer(boolean userAgreed) {
        // Agreeing goes to the main screen; declining shows the warning, and what follows is up to
        // the view.
        if (userAgreed) {
            disclaimerView.goToMain();
        } else {
            disclaimerView.showMustAgreeOrExitWarning();
        }
    }

    @Override
    public void cancelAllRequests() {
        disclaimerService.cancelAllRequests();
        isRequestActive = false;
    }

    public boolean isRequestActive() {
        return isRequestActive;
    }

    private class DisclaimerResponseListener implements ISuccessListener<DisclaimerData> {
        public void onSuccess(DisclaimerData response) {
            disclaimerView.hideProgress();
            // hideProgress runs first so the progress shown by hideDisclaimer is gone in either
            // branch; when isShowOnLogin is false the user moves on without seeing any text.
            if (response.isShowOnLogin()) {
                String disclaimerText = response.getDisclaimerText();
                disclaimerView.showDisclaimer(disclaimerText);
            } else {
                disclaimerView.goToMain();
            }
            isRequestActive = false;
        }
    }

    private class DisclaimerErrorListener implements IErrorListener {
        public void onError(ErrorResponse error) {
            disclaimerView.hideProgress();
            disclaimerView.showError();
            isRequestActive = false;
        }
    }
}
