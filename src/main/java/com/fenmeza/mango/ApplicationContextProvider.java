/*
 * Application subclass that keeps a static reference to itself and, during onCreate, wires up
 * analytics, the in-app messaging listeners, UserVoice, the session lifecycle tracker and the
 * SignalR service. The rest of the app asks it for the context, the current activity and the width
 * of the primary layout. It also serves as an app-wide ViewModelStoreOwner, with a store and
 * AndroidViewModelFactory created on first request, and as Coil's ImageLoaderFactory so that
 * images load with SVG decoding. getCurrentActivity and getPrimaryViewingSectionWidth go through
 * the tracker made in onCreate, so they are meant for use after startup.
 */
package com.fenmeza.mango;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDexApplication;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.decode.SvgDecoder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.uservoice.uservoicesdk.Config;
import com.uservoice.uservoicesdk.UserVoice;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.FirebaseInAppMessagingHandler;
import com.fenmeza.mango.services.signalR.SignalRManager;

public final class ApplicationContextProvider extends MultiDexApplication implements IApplicationContextProvider, ViewModelStoreOwner, HasDefaultViewModelProviderFactory, ImageLoaderFactory {

    private static final String USER_VOICE_SITE = "service.feedback.example";
    private static final int USER_VOICE_FORUM_ID = 566674;

    /**
     * Shared tag object handed to the lifecycle tracker, which passes it on to LoginLogDataService
     * and LogoutProvider.
     */
    private final Object viewTag = new Object();
    /**
     * One handler instance is registered as the click, impression, dismiss and display-error
     * listener.
     */
    private final FirebaseInAppMessagingHandler firebaseInAppMessagingHandler = new FirebaseInAppMessagingHandler();

    /**
     * Set in onCreate; getInstance returns null before then.
     */
    private static ApplicationContextProvider instance;

    /**
     * Stays 0 until setPrimaryFragmentWidth is called; zero or a negative value makes the width
     * query measure the display instead.
     */
    private int tabletFragmentWidth;
    private SessionValidationActivityLifecycleTracker sessionValidationActivityLifecycleTracker;
    private ViewModelStore mViewModelStore;
    private ViewModelProvider.Factory mDefaultFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the calls below, so code they run can already reach the instance through
        // getInstance.
        instance = this;
        // Where FirebaseInitProvider has run (a device), this returns the app it made.
        FirebaseApp.initializeApp(this);
        AnalyticsManager.getInstance().activateApp(this);
        FirebaseInAppMessaging.getInstance().addClickListener(firebaseInAppMessagingHandler);
        FirebaseInAppMessaging.getInstance().addImpressionListener(firebaseInAppMessagingHandler);
        FirebaseInAppMessaging.getInstance().addDismissListener(firebaseInAppMessagingHandler);
        FirebaseInAppMessaging.getInstance().addDisplayErrorListener(firebaseInAppMessagingHandler);
        initializeUserVoice("", "", "");
        // Created before registration so that getCurrentActivity has a target; it returns null
        // until the first activity resumes.
        sessionValidationActivityLifecycleTracker = new SessionValidationActivityLifecycleTracker(viewTag);
        registerActivityLifecycleCallbacks(sessionValidationActivityLifecycleTracker);
        SignalRManager.getInstance().bindService();
        AndroidThreeTen.init(this);
    }

    /**
     * @return Boolean value determining whether device is tablet or phone
     */
    public boolean isTablet() {
        return getResources().getBoolean(R.bool.isTablet);
    }

    public void setPrimaryFragmentWidth(int tabletFragmentWidth) {
        this.tabletFragmentWidth = tabletFragmentWidth;
    }

    /**
     * @return An int representing the width of the window that holds primary fragment containers.
     */
    public int getPrimaryViewingSectionWidth() {
        // Example: on a tablet with a stored width of 600, 600 is returned as is; a phone, or a
        // tablet whose stored width is 0, falls through to the display metrics.
        if (isTablet() && tabletFragmentWidth > 0) {
            return tabletFragmentWidth;
        }

        // With no current activity or window manager the metrics are never filled, so widthPixels
        // keeps its default of 0.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if (getCurrentActivity() != null && getCurrentActivity().getWindowManager() != null) {
            getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        }

        return displaymetrics.widthPixels;
    }

    /**
     * Initializes UserVoice and identifies the given user.
     *
     * @param email      Logged in user email
     * @param name       Logged in user name
     * @param guid       Logged in user identifier
     */
    public void initializeUserVoice(String email, String name, String guid) {
        Config config = new Config(USER_VOICE_SITE);
        // Contact-us and knowledge-base sections are both hidden, and the forum id below selects
        // the forum.
        config.setShowContactUs(false);
        config.setShowKnowledgeBase(false);
        config.setForumId(USER_VOICE_FORUM_ID);
        config.identifyUser(email, name, guid);
        UserVoice.init(config, this);
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    public static ApplicationContextProvider getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return sessionValidationActivityLifecycleTracker.getCurrentActivity();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Created on first request and then kept in this Application object, so ViewModels stored
        // here outlive every activity.
        if (mViewModelStore == null) {
            mViewModelStore = new ViewModelStore();
        }
        return mViewModelStore;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // AndroidViewModelFactory receives this Application, so AndroidViewModel subclasses get it
        // in their constructor.
        if (mDefaultFactory == null) {
            mDefaultFactory = new ViewModelProvider.AndroidViewModelFactory(this);
        }
        return mDefaultFactory;
    }

    @NonNull
    @Override
    public ImageLoader newImageLoader() {
        // Each call builds a new loader with an SvgDecoder added to its components; Coil calls
        // this factory when it needs its default loader.
        return new ImageLoader.Builder(getContext()).componentRegistry(
                new ComponentRegistry.Builder()
                        .add(new SvgDecoder(getContext()))
                        .build()
        ).build();
    }
}
