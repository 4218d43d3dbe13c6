package com.fenmeza.mango.ui.fullscreen;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenmeza.mango.ApplicationContextProvider;

/**
 * Fragment class which hides navigation and status bars when orientation is landscape.
 * If the device is tablet the hide action is not handled.
 */
@SuppressWarnings("deprecation")
public class FullScreenFragment extends Fragment {
    private Handler fullScreenHandler;
    private Runnable fullScreenRunnable;
    private int oldSystemUiVisibilityOptions;
    private boolean isTablet;
    private boolean isOldSystemUiVisibilityOptionsSet = false;
    private View decorView;
    private ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fullScreenHandler = new Handler();
        fullScreenRunnable = this::updateNavAndStatusBarsVisibility;

        if (getActivity() != null) {
            decorView = getActivity().getWindow().getDecorView();

            decorView.setOnSystemUiVisibilityChangeListener(
                visibility -> updateNavAndStatusBarsVisibilityDelayed());

            decorView.setOnFocusChangeListener((v, hasFocus) -> updateNavAndStatusBarsVisibilityDelayed());
        }

        View view = decorView;
        if (view != null) {
            windowFocusListener =
                hasFocus -> {
                    if (hasFocus) {
                        updateNavAndStatusBarsVisibilityDelayed();
                    }
                };
            view.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
        }

        // Read once here and kept for the life of the fragment.
        isTablet = ApplicationContextProvider.getInstance().isTablet();
    }

    /**
     * Applies the bar state at once and again 300 ms later, so bars the system shows in between
     * get hidden again. Removing the pending runnable first keeps at most one delayed run queued,
     * however often this is called.
     */
    protected void updateNavAndStatusBarsVisibilityDelayed() {
        fullScreenHandler.removeCallbacks(fullScreenRunnable);
        updateNavAndStatusBarsVisibility();
        fullScreenHandler.postDelayed(fullScreenRunnable, 300);
    }

    /**
     * An unattached fragment has no configuration, so it counts as portrait and the bars stay
     * shown.
     */
    public boolean isPortraitOrTablet() {
        if (!isAdded() || getResources() == null || getResources().getConfiguration() == null) {
            // No configuration to check, treat as portrait.
            return true;
        }

        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) || isTablet;
    }

    /**
     * Shows the navigation and status bars in portrait or on tablets,
     * otherwise hides them and remembers the previous system UI visibility.
     */
    private void updateNavAndStatusBarsVisibility() {
        if (isPortraitOrTablet()) {
            showNavAndStatusBars();
        } else if (!isTablet) {
            // The visibility is saved only on the first hide after the bars were shown. Later
            // hides therefore don't overwrite it with the full-screen flags set below.
            // showNavAndStatusBars clears the mark.
            if (!isOldSystemUiVisibilityOptionsSet) {
                isOldSystemUiVisibilityOptionsSet = true;
                oldSystemUiVisibilityOptions = decorView.getSystemUiVisibility();
            }

            int flags =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | // keeps the layout stable while the bars are shown or hidden
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | // lays out the content behind the navigation bar
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | // lays out the content behind the status bar
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hides the navigation bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN | // hides the status bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | // keeps the bars hidden on user interaction
                    View.SYSTEM_UI_FLAG_LOW_PROFILE; // dims the remaining system UI

            decorView.setSystemUiVisibility(flags);

            if (getActivity() != null && getActivity().getWindow()!= null) {
                getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }

            decorView.requestLayout();
        }
    }

    private void showNavAndStatusBars() {
        // Restores the saved visibility only if one was saved, so showing twice does not apply a
        // stale value.
        if (isOldSystemUiVisibilityOptionsSet) {
            isOldSystemUiVisibilityOptionsSet = false;

            decorView.setSystemUiVisibility(oldSystemUiVisibilityOptions);
        }

        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        decorView.requestLayout();
    }

    public boolean isTablet() {
        return isTablet;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateNavAndStatusBarsVisibilityDelayed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (decorView != null) {
            decorView.setOnSystemUiVisibilityChangeListener(null);
            decorView.setOnFocusChangeListener(null);
            decorView.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
        }

        // The pending run is dropped first so it cannot hide the bars again after they are
        // restored below.
        fullScreenHandler.removeCallbacks(fullScreenRunnable);

        showNavAndStatusBars();
    }
}
