/*
 * Callbacks the presenter uses to update the disclaimer screen and leave it.
 */
package com.fenmeza.mango.ui.disclaimer;

interface IDisclaimerView {
    void showDisclaimer(String disclaimer);

    void showMustAgreeOrExitWarning();

    void showError();

    void showProgress();

    void hideDisclaimer();

    void hideProgress();

    void goToMain();
}
