/*
 * Shows the orders of the selected brokerage account in a filterable list, with a horizontal
 * account carousel above it and swipe-reveal rows for editing or cancelling an order. The selected
 * account lives in the TradeNowDataManager singleton and is mirrored in activeAccount; scrolling
 * the carousel changes it and triggers a reload. Each load goes through loadOrders, which either
 * shows an offline message or asks TradingManager for the orders; the callback stores them in
 * accountOrders and filterOrders copies the matching ones into filterAccountOrders for the
 * adapter. Orders are reloaded on filter changes, on every resume after the first, and on order
 * update intents received while resumed.
 */
package com.fenmeza.mango.ui.tradenow.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.IntentManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.models.IntentType;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.TradingBrokerage;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.ui.widgets.ReadyFAB;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.ui.widgets.filterview.FilterView;
import com.fenmeza.mango.ui.widgets.recyclercarousel.CarouselAdapter;
import com.fenmeza.mango.ui.widgets.recyclercarousel.SmartSnapHelper;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment for viewing/editing/canceling orders.
 */
public class TradeNowOrderBrowserFragment extends Fragment {

    private static final String TAG = TradeNowOrderBrowserFragment.class.getSimpleName();

    private FilterView filterView;
    /**
     * Last order list delivered by listOrders; it is null until the first load completes, so the
     * adapter may be created with a null list and only receives real rows through setItems.
     */
    private List<TradingOrder> accountOrders;
    /**
     * One list instance, cleared and refilled by filterOrders on every load and handed to the
     * adapter each time.
     */
    private List<TradingOrder> filterAccountOrders;
    /**
     * onCreateView already calls loadOrders, so the first onResume skips the reload to avoid
     * fetching the same orders twice.
     */
    private boolean isFirstResume = true;
    private RecyclerView rcvOrderBrowser;
    private ReadyFAB readyFAB;
    private SwipeRevealAdapter<TradingOrder, TradeNowOrderBrowserRow> swipeRevealAdapter;
    private TradingAccount activeAccount;
    private TradingOrderStatus activeOrderStatus;
    private TradingManager tradingManager;
    private TextView tvBrokerageUnavailable;
    private VVProgressDialog progressDialog;
    /**
     * Identity key shared by the TradingManager and the IntentManager registration, so the
     * handlers registered in onResume can all be removed in onPause with this one key.
     */
    private final Object viewTag = new Object();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Removing the callback first means it no longer intercepts back presses once this
                // fragment starts navigating away.
                remove();
                goBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Only negative message codes are acted on, and only while the dialog is still showing:
        // the dialog is dismissed and the screen popped; any other code is ignored.
        Handler progressHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what < 0) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        getNavController().popBackStack();
                    }
                }
            }
        };

        progressDialog = AppUtils.createProgressDialog(getContext(), progressHandler);
        // A new TradingManager is created for each view creation, tagged with viewTag.
        tradingManager = new TradingManager(viewTag);
        View root = inflater.inflate(R.layout.fragment_tradenow_order_browser, container, false);
        RecyclerView accountHeader = root.findViewById(R.id.accountHeader);
        filterView = root.findViewById(R.id.fvOrderBrowser);
        rcvOrderBrowser = root.findViewById(R.id.rcvOrderBrowser);
        tvBrokerageUnavailable = root.findViewById(R.id.tvBrokerageUnavailable);
        readyFAB = root.findViewById(R.id.fabTradeNow);
        readyFAB.setShouldLog(false);

        readyFAB.setOnClickListener(v -> {
            getNavController().navigate(MainNavigationDirections.actionNavTradenowOrder(getString(R.string.create_order), true));
        });

        List<TradingAccount> brokerageAccounts = TradeNowDataManager.getInstance().getBrokerageAccounts();
        activeAccount = TradeNowDataManager.getInstance().getSelectedAccount();
        // Without a stored selection the first brokerage account becomes the selected one; if
        // there are no accounts either, activeAccount stays null and every loadOrders call returns
        // at once.
        if (activeAccount == null) {
            if (brokerageAccounts != null && !brokerageAccounts.isEmpty()) {
                TradeNowDataManager.getInstance().setSelectedAccount(brokerageAccounts.get(0));
                activeAccount = TradeNowDataManager.getInstance().getSelectedAccount();
            }
        }

        // Every filter type starts inactive and ALL is then switched on. A filter change reloads
        // from TradingManager rather than just refiltering the cached orders.
        List<Pair<TradeNowOrderFilterType, Boolean>> filterItems = new ArrayList<>();
        for (TradeNowOrderFilterType filterType : TradeNowOrderFilterType.values()) {
            filterItems.add(new Pair<>(filterType, false));
        }
        filterView.setAvailableFilterTypes(filterItems);
        filterView.setFilter(TradeNowOrderFilterType.ALL, true);
        filterView.setFilterChangedListener((filterType, isActive) -> {
            loadOrders(activeAccount, activeOrderStatus);
        });

        filterView.setOnClickListener(clickedView -> {
            filterView.toggleExpandedState();
        });

        filterAccountOrders = new ArrayList<>();

        // The carousel and the order list are only set up when accounts exist; otherwise
        // swipeRevealAdapter stays null until filterOrders creates it.
        if (brokerageAccounts != null && !brokerageAccounts.isEmpty()) {
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

            accountHeader.setLayoutManager(horizontalLayoutManager);

            accountHeader.setAdapter(new CarouselAdapter<>(getContext(),
                    R.layout.row_tradenow_account_header, brokerageAccounts,
                    ApplicationContextProvider.getInstance().getPrimaryViewingSectionWidth(),
                    (position, actionType) -> {
                        if (actionType == SwipeRevealAdapter.RecyclerViewListenerActionTypes.AccountSelected) {
                            getNavController().navigate(MainNavigationDirections.actionNavTradenowAccountDetail());
                        }
                    }));

            SmartSnapHelper snapHelper = new SmartSnapHelper();
            snapHelper.attachToRecyclerView(accountHeader);

            // Scrolls the carousel to the stored selected index so the header shows the same
            // account as activeAccount.
            accountHeader.getLayoutManager().scrollToPosition(TradeNowDataManager.getInstance().getSelectedAccountIndex());

            accountHeader.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // The first completely visible item is taken as the centred one after
                    // snapping; for example, settling on position 2 of three accounts selects that
                    // account and reloads its orders, while NO_POSITION or an index past the list
                    // is ignored.
                    int centeredItemPosition = horizontalLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (centeredItemPosition != RecyclerView.NO_POSITION &&
                            TradeNowDataManager.getInstance().getBrokerageAccounts().size() > centeredItemPosition) {
                        // Switch to the fully visible account if it differs from the active one
                        Log.d(TAG, "Position: " + centeredItemPosition);
                        if (!activeAccount.equals(TradeNowDataManager.getInstance().getBrokerageAccounts().get(centeredItemPosition))) {
                            TradeNowDataManager.getInstance().setSelectedAccount(TradeNowDataManager.getInstance().getBrokerageAccounts().get(centeredItemPosition));
                            activeAccount = TradeNowDataManager.getInstance().getSelectedAccount();
                            loadOrders(activeAccount, activeOrderStatus);
                        }
                    }
                }
            });

            setupBrowserRecycleView();
        }
        loadOrders(activeAccount, activeOrderStatus);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        }
        else {
            // On later resumes the list is reloaded because orders may have changed while another
            // screen was shown.
            loadOrders(activeAccount, activeOrderStatus);
        }
        //register to be notified about order updates and cancellation failures
        IntentManager.registerIntentHandler(viewTag, Arrays.asList(IntentType.OrderUpdate, IntentType.OrderCancellationFailed),
                (type, data) -> {
                    // The handler is registered on every resume and removed in onPause, so order
                    // intents are only handled while this fragment is resumed.
                    handleIntentUpdate(type);
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        IntentManager.unregisterIntentHandlers(viewTag);
    }

    public void onDestroy() {
        super.onDestroy();
        // Clears the order data held in TradeNowDataManager when the fragment is destroyed.
        TradeNowDataManager.getInstance().clearOrderData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (AppUtils.isUpButtonPressed(this, item)) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void goBack() {
        // When opened from My Stocks only this entry is popped; otherwise the back stack is popped
        // up to and including nav_tradenow.
        if (TradeNowDataManager.getInstance().isInMyStocksFragment()) {
            getNavController().popBackStack();
        } else {
            getNavController().popBackStack(R.id.nav_tradenow, true);
        }
    }

    private void loadOrders(TradingAccount account, TradingOrderStatus orderStatus) {
        loadOrders(account, orderStatus, false);
    }

    /**
     * refreshOnly is true for intent-driven reloads: the current rows stay visible and no progress
     * dialog is shown. The null check uses activeAccount, not the account argument, and the
     * offline branch leaves activeOrderStatus unchanged.
     */
    private void loadOrders(TradingAccount account, TradingOrderStatus orderStatus, boolean refreshOnly) {
        if (activeAccount == null) {
            return;
        }
        //determine whether to display orders or message
        if (!activeAccount.getBrokerage().isOnline()) {
            displayOffline(activeAccount.getBrokerage());
        }
        else {
            hideOffline();
            if (!refreshOnly) {
                progressDialog.show();
                clearOrders();
            }
            // Storing the status before the request lets later reloads from filters, resume or
            // intents reuse it.
            activeOrderStatus = orderStatus;
            //load the filtered orders
            tradingManager.listOrders(account, orderStatus, orders -> {
                // The callback sets activeAccount to the requested account, then refreshes the
                // filtered list and dismisses the dialog.
                activeAccount = account;
                accountOrders = orders;
                filterOrders();
                progressDialog.dismiss();
            });
        }
    }

    private void displayOffline(TradingBrokerage brokerage) {
        // The FAB is only hidden when shown here, and hideOffline only shows it when it is GONE,
        // so repeated calls do not repeat the animation.
        if (readyFAB.isShown()) {
            readyFAB.hide();
        }
        String unavailableMessage = String.format(getString(R.string.brokerage_not_available_format), brokerage.getName());
        tvBrokerageUnavailable.setText(unavailableMessage);
        filterView.setVisibility(View.GONE);
        rcvOrderBrowser.setVisibility(View.GONE);
        tvBrokerageUnavailable.setVisibility(View.VISIBLE);
    }

    private void hideOffline() {
        if (readyFAB.getVisibility() == View.GONE) {
            readyFAB.show();
        }
        filterView.setVisibility(View.VISIBLE);
        rcvOrderBrowser.setVisibility(View.VISIBLE);
        tvBrokerageUnavailable.setVisibility(View.GONE);
    }

    private void setupBrowserRecycleView() {
        rcvOrderBrowser.setLayoutManager(new LinearLayoutManager(getContext()));

        SwipeRevealAdapter.RecyclerViewClickListener clicklistener = (position, type) -> {
            // Guards against stale positions reported after the adapter's items have changed.
            if (position >= 0 && position < swipeRevealAdapter.getItemCount()) {
                if (type == SwipeRevealAdapter.RecyclerViewListenerActionTypes.EditOrder) {
                    TradingOrder orderInEdit = swipeRevealAdapter.getItem(position);
                    // The tapped order is stored as the order in edit before navigating to the
                    // edit ticket.
                    TradeNowDataManager.getInstance().setOrderInEdit(orderInEdit);
                    createTradeNowEditOrderTicket();
                }
                else if (type == SwipeRevealAdapter.RecyclerViewListenerActionTypes.CancelOrder) {
                    // Cancelling marks the data manager's order in edit as Cancelled, not the
                    // row's own item, replaces the row at position with it, and then clears the
                    // stored order data.
                    TradingOrder canceledOrder = TradeNowDataManager.getInstance().getOrderInEdit();
                    if (canceledOrder != null) {
                        canceledOrder.setOrderStatus(TradingOrderStatus.Cancelled);
                        swipeRevealAdapter.updateItem(position, canceledOrder);
                    }
                    TradeNowDataManager.getInstance().clearOrderData();
                }
            }
        };
        // The adapter is built with whatever accountOrders holds now, possibly null; filterOrders
        // supplies the real rows later.
        swipeRevealAdapter = new SwipeRevealAdapter<>(
                getContext(),
                R.layout.row_tradenow_order_browser,
                TradeNowOrderBrowserRow.class, accountOrders, false, false,
                clicklistener);
        //need this for the SWIPE
        if (getActivity() != null) {
            swipeRevealAdapter.setFragmentManager(getActivity().getSupportFragmentManager());
        }
        rcvOrderBrowser.setAdapter(swipeRevealAdapter);
    }

    public void createTradeNowEditOrderTicket() {
        MainNavigationDirections.ActionNavTradenowOrder editOrderNavigation = 
                MainNavigationDirections.actionNavTradenowOrder(getString(R.string.edit_order), true);
        editOrderNavigation.setIsEditOrder(true);
        getNavController().navigate(editOrderNavigation);
    }

    private void filterOrders() {
        // Creating the adapter here covers loads that finish when onCreateView skipped
        // setupBrowserRecycleView.
        if (swipeRevealAdapter == null) {
            //the adapter may not have been set up yet
            setupBrowserRecycleView();
        }
        // For ALL, the copy is rebuilt from the orders just loaded (a refresh can change statuses, not the count).
        if (filterView.getFilterType() == TradeNowOrderFilterType.ALL) {
            filterAccountOrders.clear();
            filterAccountOrders.addAll(accountOrders);
            swipeRevealAdapter.setItems(filterAccountOrders, -1);
        }
        else {
            //Filter the orders based on filter type, then pass the list to the adapter for the list
            // refresh
            filterAccountOrders.clear();
            // Keeps orders whose status display value matches the filter description ignoring
            // case; for example, a filter described as "Open" keeps an order whose status shows
            // "OPEN" and drops all others.
            for (TradingOrder order : accountOrders) {
                String value = order.getStatus().getDisplayValue();
                if (value.equalsIgnoreCase(filterView.getFilterType().getDescription())) {
                    filterAccountOrders.add(order);
                }
            }
            swipeRevealAdapter.setItems(filterAccountOrders, -1);
        }
    }

    /**
     * Empties the visible list while a full reload is in progress.
     */
    private void clearOrders() {
        swipeRevealAdapter.setItems(new ArrayList<>(), -1);
    }

    private void handleIntentUpdate(IntentType type) {
        if (type == IntentType.OrderUpdate || type == IntentType.OrderCancellationFailed) {
            // Both intent types lead to a refresh-only reload with the current account and status.
            loadOrders(activeAccount, activeOrderStatus, true);
        }
    }

    private NavController getNavController() {
        // The parent NavController held by TradeNowDataManager is preferred; this fragment's own
        // controller is used when none is set.
        NavController navController = TradeNowDataManager.getInstance().getParentNavController();
        if (navController == null) {
            navController = NavHostFragment.findNavController(this);
        }
        return navController;
    }
}
