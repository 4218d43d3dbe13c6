/*
 * Copies the minimum version, the latest version and the validity flag from an app update response
 * into an AppUpdateDataResponse.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.data.models.AppUpdateDataResponse;
import com.fenmeza.mango.services.models.response.AppUpdateResponse;

public class AppUpdateConverter {
    public static AppUpdateDataResponse convertData(AppUpdateResponse appUpdateDataResponse) {
        return new AppUpdateDataResponse(appUpdateDataResponse.getMinimumVersion(),
                appUpdateDataResponse.getLatestVersion(),
                appUpdateDataResponse.getIsValid());
    }
}
