/*
 * Static checks for fingerprint readiness using FingerprintManagerCompat, the keyguard service and
 * the USE_FINGERPRINT permission. The public entry returns true only when fingerprint hardware is
 * detected and at least one fingerprint is enrolled. The keyguard and permission checks are
 * separate, and that entry never calls them.
 */
package com.fenmeza.mango.utils;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class BiometricUtils {

    private static final String TAG = BiometricUtils.class.getSimpleName();

    public static boolean isBiometricPromptEnabledLogged(Context context) {

        // Enrollment is checked only after hardware has been found. When hardware is found but no
        // fingerprint is enrolled, the method returns false without logging.
        if (isHardwareSupported(context)) {
            Log.d(TAG, "Valid Hardware");
            if (isFingerprintAvailable(context)) {
                Log.d(TAG, "Valid Fingerprint");
                return true;
            }
        } else {
            Log.d(TAG, "Hardware NOT Valid");
        }

        return false;
    }


    static boolean isKeyguardSecure(Context context) {
        KeyguardManager keyguardManager =
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        // A missing keyguard service counts as not secure.
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    private static boolean isHardwareSupported(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        return fingerprintManager.isHardwareDetected();
    }

    static boolean isFingerprintAvailable(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        return fingerprintManager.hasEnrolledFingerprints();
    }

    static boolean isPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) ==
                PackageManager.PERMISSION_GRANTED;
    }
}
