/*
 * Contract for a component that launches a given app URL string.
 */
package com.fenmeza.mango.ui.widgets;

public interface IAppUrlLauncher {
    void launchAppUrl(String url);
}
