/*
 * Actions the disclaimer screen asks of its presenter.
 */
package com.fenmeza.mango.ui.disclaimer;

interface IDisclaimerPresenter {
    void checkDisclaimer();

    void userAgreedToDisclaimer(boolean agreed);

    void cancelAllRequests();
}
