/*
 * Backs the about layout through data binding by exposing the version text and handling the
 * social-link clicks. Each click passes an app URI and a web URL to one IAppUrlLauncher, which is
 * taken from the factory at construction. If launching the app URI throws, the web URL is launched
 * instead.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.databinding.BaseObservable;

import com.fenmeza.mango.models.AboutModel;
import com.fenmeza.mango.ui.widgets.IAppUrlLauncher;
import com.fenmeza.mango.ui.widgets.ILauncherFactory;

public class AboutViewModel extends BaseObservable {
    private final AboutModel aboutModel;
    private final IAppUrlLauncher appUrlLauncher;
    /**
     * Installed-app version code threshold: at or above it the page-style app link is used, below
     * it the profile-style link.
     */
    private final int faceBookVersion = 3002850;

    private AboutViewModel(AboutModel aboutModel, IAppUrlLauncher appUrlLauncher) {
        this.aboutModel = aboutModel;
        this.appUrlLauncher = appUrlLauncher;
    }

    AboutViewModel(AboutModel aboutModel, ILauncherFactory launcherFactory){
        // The launcher is fetched once here and reused for every click.
        this(aboutModel, launcherFactory.getAppUrlLauncher());
    }

    public String getVersion() {
        // The leading space is part of the result, so a version string "1.0" is returned as "
        // 1.0".
        return " " + aboutModel.getVersionString();
    }

    public void onTwitterClicked() {
        startActionViewIntent("twitter://user?screen_name=ExampleCompany", "https://twitter.com/ExampleCompany");
    }

    public void onFacebookClicked(Context context) {
        startActionViewIntent(getFacebookAppUrl(context), "https://www.facebook.com/ExampleCompany");
    }

    private void startActionViewIntent(String appUri, String url) {
        try {
            // Any exception from the app launch triggers the web fallback. An exception thrown by
            // the fallback call itself is not caught here.
            appUrlLauncher.launchAppUrl(appUri);
        } catch (Exception e) {
            appUrlLauncher.launchAppUrl(url);
        }
    }

    public String getFacebookAppUrl(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws when the app is not installed, and the catch below turns that
            // into the plain web URL. The click handler then launches that URL, and on failure
            // launches the same URL again.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0);
            if (packageInfo.versionCode >= faceBookVersion) { //newer versions of fb app
                return "fb://page/FACEBOOK_PAGE_ID";
            } else { //older versions of fb app
                return "fb://profile/FACEBOOK_PAGE_ID";
            }
        } catch (Exception e) {
            return "https://www.facebook.com/ExampleCompany"; //normal web url
        }
    }
}
