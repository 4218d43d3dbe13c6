/*
 * Implements ILauncherFactory by building a new AppUrlLauncher around the stored Context on every
 * call.
 */
package com.fenmeza.mango.ui.widgets;

import android.content.Context;

public class LauncherFactory implements ILauncherFactory {
    private final Context context;

    public LauncherFactory(Context context) {
        this.context = context;
    }

    @Override
    public IAppUrlLauncher getAppUrlLauncher() {
        return new AppUrlLauncher(context);
    }
}
