/*
 * Hosts the RoboTrader screens in a fragment container, with a side NavigationView on tablets or a
 * BottomNavigationView with an unread-alerts badge on phones. onCreate sets up the toolbar, clears
 * the container, wires navigation and places a first fragment chosen by a string intent extra.
 * Back presses, the Up button and navigation picks all lead to handleBackOperation or exit. exit
 * returns the chosen menu id and the side menu's scroll offset as the activity result, then
 * finishes. Fragments come in through replaceFragment, whose tag naming lets back handling find
 * the fragment on top.
 */
package com.fenmeza.mango.ui.robotrader;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.ui.badge.FlexBadge;
import com.fenmeza.mango.ui.main.MenuFragment;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderFragment;
import com.fenmeza.mango.ui.widgets.OrientationActivity;
import com.fenmeza.mango.viewmodels.AlertsViewModel;

public class RoboTraderActivity extends OrientationActivity implements BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {

    public static final String LAUNCH_DESTINATION = "LAUNCH_DESTINATION";

    private static final String TAG = RoboTraderActivity.class.getSimpleName();

    /**
     * Passed as the key to RoboTraderDataServiceManager.getInstance in both onResume and onPause.
     */
    private final Object viewTag = new Object();

    private NavigationView navigationView;
    private BottomNavigationView bottomNavigationView;
    private FlexBadge notificationBadge;
    /**
     * Scroll distance of the tablet side menu, added up in onScrolled and sent back by exit.
     */
    private int scrollYDelta = 0;
    private FragmentManager fragmentManager;
    private AlertsViewModel alertsViewModel;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar();

        fragmentManager = getSupportFragmentManager();

        // Hands the toolbar and fragment manager to the shared RoboTraderUIControl instance;
        // setupToolbar must run first so the toolbar field is already set here.
        RoboTraderUIControl.getInstance().setUIControls(toolbar, fragmentManager);

        FrameLayout frameLayout = findViewById(R.id.fragmentContainer);
        View navHostFragment = findViewById(R.id.nav_host_fragment);

        // Removes the nav host view so the fragments put in by replaceFragment are the container's
        // only content.
        frameLayout.removeView(navHostFragment);

        frameLayout.setBackgroundResource(R.color.colorAccent);

        if (ApplicationContextProvider.getInstance().isTablet()) {
            // Starts from zero because the restore scroll below adds the stored offset, so the
            // value returned by exit is the net position. For example, 120 stored plus 30
            // scrolled down here returns 150.
            scrollYDelta = 0;
            navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
            ((NavigationMenuView) navigationView.getChildAt(0)).smoothScrollBy(0, Math.abs(MenuFragment.getNavigationViewScrollY()), new LinearInterpolator(), 1);
            ((NavigationMenuView) navigationView.getChildAt(0)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollYDelta = scrollYDelta + dy;
                }
            });
        } else {
            // On phones the same nav_view id resolves to a BottomNavigationView, so the layout in
            // use differs between tablet and phone configurations.
            bottomNavigationView = findViewById(R.id.nav_view);
            // nav_more is selected before the listener is attached, so this initial selection does
            // not call exit.
            bottomNavigationView.setSelectedItemId(R.id.nav_more);
            bottomNavigationView.setOnNavigationItemSelectedListener(this);

            setupNotificationBadge();

            alertsViewModel = new ViewModelProvider(this).get(AlertsViewModel.class);

            // Each change in the unread count refreshes the badge; setupNotificationBadge must run
            // first because updateNotificationBadge uses notificationBadge.
            alertsViewModel.getAllUnreadNoticesCount().observe(this, (count) -> updateNotificationBadge((int) count));
        }

        LaunchDestination destination = com.fenmeza.mango.utils.extensions.Enum.convert(LaunchDestination.class, getIntent().getStringExtra(LAUNCH_DESTINATION), false);

        // Any other result leaves the container without a fragment, so only the accent background
        // set above shows.
        if (destination == LaunchDestination.ACCOUNTS_AND_TRADING_SYSTEMS) {
            replaceFragment(new AccountsAndTradingSystemsFragment(), false);
        } else if (destination == LaunchDestination.ACTION_ITEM_CENTER) {
            replaceFragment(new ActionItemCenterFragment(), false);
        }
        allowRotation();

        // handleBackOperation returns true only after exit, so the callback removes itself once
        // the activity is finishing.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (handleBackOperation()) {
                    this.remove();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Inflates the badge layout into the bottom navigation and places it at the guideline with a
     * top margin; the cast requires the badge's parent in that layout to be a ConstraintLayout.
     */
    private void setupNotificationBadge() {
        View notificationItem = LayoutInflater.from(this).inflate(R.layout.view_menu_item_notification_badge, null, true);
        bottomNavigationView.addView(notificationItem);
        notificationBadge = bottomNavigationView.findViewById(R.id.flexbadge);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) notificationBadge.getLayoutParams();
        params.topMargin = (int) getResources().getDimension(R.dimen.alert_notification_bottom_nav_badge_top);
        params.startToStart = R.id.guideline;
        notificationBadge.setScaleX(.9f);
        notificationBadge.setScaleY(.9f);
        notificationBadge.setBadgeBackgroundColor(R.color.edge_red);
        notificationBadge.setLayoutParams(params);
        notificationBadge.requestLayout();
    }

    private void updateNotificationBadge(int count) {
        // Negative counts show as "0"; for example -2 gives "0" and 7 gives "7".
        count = Math.max(0, count);
        notificationBadge.setBadgeTitle(String.valueOf(count));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Get app intents and register for future intents
        RoboTraderDataServiceManager.getInstance(viewTag).startListeningForIntents();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancels requests on the manager keyed by viewTag, the counterpart of the listening
        // started in onResume.
        RoboTraderDataServiceManager.getInstance(viewTag).cancelAllRequests(true);
    }


    @Override
    public void finish() {
        // Runs on every finish, including those from exit and popFragment, so TradeNow data is
        // cleared however the screen closes.
        TradeNowDataManager.getInstance().clearTradeNowDataManagerData();
        super.finish();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        item.setChecked(true);
        // Any item other than the RoboTrader one leaves through exit with its id; picking the
        // RoboTrader item does nothing more and returns false.
        if (item.getItemId() != R.id.nav_robotrader) {
            exit(item.getItemId());
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button takes the same path as a back press, but its return value is ignored
            // here.
            handleBackOperation();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the chosen menu id and scrollYDelta into the launching intent and returns it with
     * RESULT_OK; handleBackOperation passes -1 when the back stack is empty.
     */
    public void exit(int actionId) {
        Intent intent = getIntent();
        intent.putExtra("MenuId", actionId);
        intent.putExtra("ScrollYDelta", scrollYDelta);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The tag and the back stack name are both the fragment's simple class name;
     * handleBackOperation looks up the top fragment by tag using the entry name, so the two must
     * match.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackstack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment, fragment.getClass().getSimpleName());
        if (addToBackstack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    public void popFragment() {
        // With nothing on the back stack the activity finishes instead of popping.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        } else {
            finish();
        }
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if(toolbar != null) {
            // A toolbar with a title keeps it when the window title is applied after onCreate, so
            // the first fragment's title stays.
            toolbar.setTitle(getTitle());
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Returns true only when the back stack was empty and exit ran. When the top entry is a
     * TradeNowOrderFragment, a valid back press steps it back one stage; otherwise that entry is
     * popped. Any other fragment is popped through popFragment, which cannot finish here because
     * the count is above zero.
     */
    private boolean handleBackOperation() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
            Fragment currFragment = fragmentManager.findFragmentByTag(entry.getName());
            if (currFragment instanceof TradeNowOrderFragment) {
                  TradeNowOrderFragment orderFragment = (TradeNowOrderFragment) currFragment;
                if (orderFragment.isBackPressValid()) {
                    Log.d(TAG, "StepBack");
                    orderFragment.stepBack();
                } else {
                    Log.d(TAG, "Not on Preview");
                    fragmentManager.popBackStackImmediate();
                }
            } else {
                popFragment();
            }
        } else {
            Log.d(TAG, "BackStackEntryCount 0");
            exit(-1);
            return true;
        }
        return false;
    }


    /**
     * Values that the LAUNCH_DESTINATION extra is converted to; each one selects the first
     * fragment shown.
     */
    public enum LaunchDestination {
        ACCOUNTS_AND_TRADING_SYSTEMS,
        ACTION_ITEM_CENTER;
    }
}
