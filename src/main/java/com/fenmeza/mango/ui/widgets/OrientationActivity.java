/*
 * Base activity that requests landscape on tablets and portrait otherwise, each following the
 * user's rotation within that orientation, and lets subclasses open full rotation on non-tablets.
 */
package com.fenmeza.mango.ui.widgets;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmeza.mango.ApplicationContextProvider;

public abstract class OrientationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    protected boolean isTablet() {
        return ApplicationContextProvider.getInstance().isTablet();
    }

    /**
     * Does nothing on tablets, which keep landscape; elsewhere it switches to full user-controlled
     * rotation.
     */
    protected void allowRotation() {
        if (!isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }
    }
}
