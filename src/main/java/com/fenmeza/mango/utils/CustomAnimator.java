package com.fenmeza.mango.utils;

import android.view.View;

/**
 * Small view animations shared by screens.
 */
public class CustomAnimator {

    /**
     * Fades the view out and back in, each half taking duration milliseconds; a fade still running
     * is replaced.
     */
    public static void fadeoutin(View view, long duration) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration)
                .withEndAction(() -> view.animate().alpha(1f).setDuration(duration));
    }
}
