/*
 * Decides whether the installed app must or may be updated by comparing its version string with
 * the minimum and latest versions from the update service. Version strings are split on dots into
 * four integer components and compared left to right. A version below the minimum gives
 * UPDATE_REQUIRED; otherwise one below the latest gives UPDATE_AVAILABLE; anything else is
 * UP_TO_DATE. Service errors go straight to the caller's error listener.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.AppUpdateDataResponse;
import com.fenmeza.mango.data.models.AppUpdateVersionResult;
import com.fenmeza.mango.services.impl.AppUpdateService;
import com.fenmeza.mango.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Loads data for the app update check.
 */
public class AppUpdateDataService extends BaseDataService {

    private AppUpdateService appUpdateService;

    public AppUpdateDataService(Object tag) {
        this(new AppUpdateService(tag));
    }

    private AppUpdateDataService(
            AppUpdateService appUpdateService
    ) {
        super(Collections.singletonList(appUpdateService));

        this.appUpdateService = appUpdateService;
    }

    public void getAppUpdate(
            ISuccessListener<AppUpdateVersionResult> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        appUpdateService.getAppUpdate((AppUpdateDataResponse response) -> {
            AppUpdateVersionResult.VersionStatus status = AppUpdateVersionResult.VersionStatus.UP_TO_DATE;

            String localVersion = AppUtils.getAppVersion();
            String minimumVersion = response.getMinimumVersion();
            String latestVersion = response.getLatestVersion();

            //if local app version lower than minimum, app update is required
            if (isLocalVersionLower(localVersion, minimumVersion)) {
                status = AppUpdateVersionResult.VersionStatus.UPDATE_REQUIRED;
            }
            //if local app version lower than latest, app update is available
            else if (isLocalVersionLower(localVersion, latestVersion)) {
                status = AppUpdateVersionResult.VersionStatus.UPDATE_AVAILABLE;
            }

            // The version shown in the alert is the one the user must reach: the minimum when an
            // update is required, the latest when one is only available, and null when up to date.
            String alertMessageVersion = null;
            switch (status) {
                case UPDATE_AVAILABLE:
                    alertMessageVersion = latestVersion;
                    break;
                case UPDATE_REQUIRED:
                    alertMessageVersion = minimumVersion;
                    break;
                default:
                    break;
            }
            controllerOnSuccess.onSuccess(new AppUpdateVersionResult(status, alertMessageVersion));
        }, controllerOnError);
    }

    /**
     * Compares only the first four components, and the first that differs decides; equal versions
     * count as not lower. For local 2.1 and remote 2.0.5 the lists are [2,1,0,0] and [2,0,5,0], so
     * index 1 gives 1 > 0 and the result is false.
     */
    private boolean isLocalVersionLower(String localVersion, String remoteVersion) {
        List<Integer> localVersionNumbers = getVersionNumbersFromString(localVersion);
        List<Integer> remoteVersionNumbers = getVersionNumbersFromString(remoteVersion);
        for (int i = 0; i < 4; i++) {
            if (localVersionNumbers.get(i) < remoteVersionNumbers.get(i)) {
                return true;
            } else if (localVersionNumbers.get(i) > remoteVersionNumbers.get(i)) {
                return false;
            }
        }
        return false;
    }

    /**
     * Always returns at least four numbers: a component with no digits becomes 0, so 3.x.2 gives
     * [3,0,2,0], and short lists are padded with zeros. A component whose digits exceed the int
     * range makes parseInt throw.
     */
    private List<Integer> getVersionNumbersFromString(String versionString) {
        StringTokenizer stringToken = new StringTokenizer(versionString, ".");
        List<Integer> versionList = new ArrayList<>();
        while (stringToken.hasMoreTokens()) {
            String digitsOnly = stringToken.nextToken().replaceAll("[^\\d]", ""); // strip any letters such as in 1.8.6-Beta
            if (digitsOnly == null || digitsOnly.isEmpty()) {
                digitsOnly = "0";
            }
            versionList.add(Integer.parseInt(digitsOnly));
        }
        while(versionList.size() < 4) {
            versionList.add(0);
        }
        return versionList;
    }
}
