/*
 * Contract for a factory that supplies an IAppUrlLauncher on request.
 */
package com.fenmeza.mango.ui.widgets;

public interface ILauncherFactory {
    IAppUrlLauncher getAppUrlLauncher();
}
