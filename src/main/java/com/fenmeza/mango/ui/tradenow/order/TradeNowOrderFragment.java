/*
 * Drives an order ticket through create, preview, place and edit stages. It swaps one of three
 * input views into a single container and reuses one order button for every stage. Order state
 * lives in the TradeNowDataManager singleton: the selected account, focused symbol, pending order
 * and order in edit are read from it, and it is cleared when the fragment is destroyed or an order
 * completes. A button press captures the inputs into a TradingPendingOrder and asks TradingManager
 * for a preview; a good preview attaches the preview view and relabels the button, so the next
 * press places the order. Quote updates from the child quote fragment and side or type changes
 * from the create view both run updateFromPreferences, which prefills stop and limit prices; back,
 * up and cancel either return from preview to create or leave the ticket.
 */
package com.fenmeza.mango.ui.tradenow.order;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceFragmentCompat;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.trading.RecommendationStatus;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.TradingBrokerMessageLevel;
import com.fenmeza.mango.models.trading.TradingBrokerOrderMessage;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderTicketStopLimitSettings;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.models.trading.TradingQuote;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.robotrader.RoboTraderActivity;
import com.fenmeza.mango.ui.robotrader.RoboTraderUIControl;
import com.fenmeza.mango.ui.settings.SettingsPreferenceFragment;
import com.fenmeza.mango.ui.tradenow.accountheader.TradeNowAccountHeader;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TradeNowOrderFragment extends Fragment {
    private static final String TAG = TradeNowOrderFragment.class.getSimpleName();

    private ProgressBar pendingOrderProgressBar;
    private ImageView checkMark;
    private ErrorWarningMessageView messageView;
    private FrameLayout orderInputContainer;
    private Button orderBtn;
    /**
     * Set by checkSymbolUpdate from whether a focused symbol exists. While it is false, every
     * onResume checks the symbol again and reapplies the preference defaults.
     */
    private boolean isSymbolSet;

    /**
     * Only one of these three views is attached to orderInputContainer at a time. Each is created
     * on first use and then kept, so returning to a stage reuses the same view with the values
     * already entered.
     */
    private TradeNowOrderCreateView orderCreateView;
    /**
     * A non-null value marks the preview stage: isBackPressValid, getTitle and onCreateView all
     * test it. It is set back to null whenever the ticket returns to the create view.
     */
    private TradeNowOrderPreviewView orderPreviewView;
    private TradeNowOrderEditView orderEditView;

    private TradeNowOrderQuoteFragment quoteFragment;

    /**
     * Side and type for which preference defaults were last applied. updateFromPreferences
     * compares them with the create view's current choice to detect that the user changed either
     * one.
     */
    private TradingOrderSide orderSide = TradingOrderSide.BuyLong; //Default order side
    private TradingOrderType orderType = TradingOrderType.Undefined;
    /**
     * Read once in onCreateView. Preview, place and modify all take the brokerage id and account
     * id from it.
     */
    private TradingAccount account;

    /**
     * Built by captureOrderInputs and sent by both getOrderPreview and placeOrder; it keeps its
     * last value if a capture builds nothing.
     */
    private TradingPendingOrder pendingOrder;
    /**
     * Latest quote from the quote fragment. getDefaultPriceValue dereferences it, so
     * updateFromPreferences prefills only when it is non-null.
     */
    private TradingQuote quoteValues;

    /**
     * A fresh Object passed to this fragment's TradingManager when it is constructed, so the tag
     * is distinct for each fragment instance.
     */
    private final Object viewTag = new Object();
    private TradingManager tradingManager = new TradingManager(viewTag);
    private boolean isTablet;
    private boolean isEditOrder;
    private boolean isClosePositionOrder;
    private boolean isRecommendedOrder;
    private boolean isOpenedFromTradeNOW = false;
    /**
     * When present, its brokerage id and account id are copied into each captured pending order;
     * otherwise both are passed as null.
     */
    private BrokerageAccountKey tradingSystemBrokerageAccountKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // In the preview stage, back returns to the create view. Otherwise the callback removes
        // itself so it stops intercepting back presses, then leaves the ticket.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (TradeNowOrderFragment.this.isBackPressValid()) {
                    stepBack();
                } else {
                    remove();
                    exitOrderTicket();
                }
            }
        };
        // Registered with this fragment as lifecycle owner, so the dispatcher uses the callback
        // only while the fragment is started and drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (ApplicationContextProvider.getInstance().isTablet()) {
            isTablet = true;
        }

        // Must run before the isEditOrder branch below, because it sets the mode flags that choose
        // which input view is attached.
        readBundle(getArguments());

        if (getActivity() instanceof RoboTraderActivity) {
            // RoboTrader hosts set their title through RoboTraderUIControl instead of an action
            // bar.
            RoboTraderUIControl.getInstance().setToolbarTitle(getTitle());
        }

        account = TradeNowDataManager.getInstance().getSelectedAccount();

        View view = inflater.inflate(R.layout.fragment_tradenow_order, container, false);
        TradeNowAccountHeader tradeNowAccountHeader = view.findViewById(R.id.accountHeader);
        tradeNowAccountHeader.setData(TradeNowDataManager.getInstance().getSelectedAccount(), null);

        quoteFragment = (TradeNowOrderQuoteFragment) getChildFragmentManager().findFragmentById(R.id.fragmentQuote);

        // Each quote goes to updateQuoteValueData, which either disables ordering for the sentinel
        // symbol or stores the quote and prefills prices.
        quoteFragment.setOnQuoteValuesUpdatedListener(quote -> updateQuoteValueData(quote));

        messageView = view.findViewById(R.id.messageView);

        orderInputContainer = view.findViewById(R.id.orderInputContainer);
        orderBtn = view.findViewById(R.id.orderBtn);


        // In edit mode the button is labelled as a modify action, and a press calls modifyOrder
        // only when the edit view reports a difference, so pressing with nothing changed does
        // nothing.
        if (isEditOrder) {
            addTradeNowOrderEditView();

            orderBtn.setBackground(getResources().getDrawable(R.drawable.button_green_all_states));
            orderBtn.setText(R.string.modify_order);

            orderBtn.setOnClickListener(v -> {
                if (isOrderModified()) {
                    modifyOrder();
                }
            });
        } else {

            // Fields outlive a destroyed view while the fragment instance lives. If the view is
            // rebuilt during the preview stage, the preview view and its place-order label are
            // restored instead of the create view.
            if (orderPreviewView != null) {
                addTradeNowOrderPreviewView();
                toggleOrderButtonAction(false);
            } else {
                addTradeNowOrderCreateView();
            }
            // The button's current label decides the action. The place-order label means a preview
            // already succeeded, so the pending order is placed; any other label requests a
            // preview. Create view inputs must pass validation before either action runs.
            orderBtn.setOnClickListener(view1 -> {
                AppUtils.hideKeyboard(this);
                boolean isPlaceOrder = orderBtn.getText().equals(getString(R.string.place_order)) ? true : false;
                boolean isPreviewValid;
                if (isEditOrder) {
                    isPreviewValid = orderEditView.inputsValid();
                } else {
                    isPreviewValid = orderCreateView.inputsValid(true);
                }
                if (isPreviewValid) {
                    if (isPlaceOrder) {
                        placeOrder();
                    } else {
                        Log.d(TAG, "Order will be Preview");
                        getOrderPreview();
                    }
                } else {
                    Log.d(TAG, "Order will NOT be Preview");
                }
            });
        }

        //Set Action type - Buy, Sell, Sell Short, etc - if selecting from Recommendations/Positions
        if (orderCreateView != null && (isClosePositionOrder || isRecommendedOrder)) {
            // Close-position and recommended tickets are seeded by the caller's pending order,
            // which supplies side, quantity and type. An Undefined type falls back to the saved
            // preference. This step is skipped in edit mode, where no create view exists.
            orderSide = TradeNowDataManager.getInstance().getPendingOrder().getSide();
            orderCreateView.setSelectedActionType(orderSide);
            orderCreateView.setInputQuantity(TradeNowDataManager.getInstance().getPendingOrder().getQuantity());

            orderType = TradeNowDataManager.getInstance().getPendingOrder().getOrderType();
            if (orderType == TradingOrderType.Undefined) {
                orderType = TradeNowOrderPreferenceManager.getInstance().getOrderType(getContext());
            }

            orderCreateView.setSelectedOrderType(orderType);

        }

        //Disables orderBtn if no symbol is loaded
        if (TradeNowDataManager.getInstance().getFocusedSymbol() == null) {
            // With no focused symbol the button starts disabled; checkSymbolUpdate in onResume
            // enables it once a symbol exists.
            orderBtn.setEnabled(false);
        }

        pendingOrderProgressBar = view.findViewById(R.id.pendingOrderProgressBar);
        checkMark = view.findViewById(R.id.checkMark);


        return view;
    }

    /**
     * Under MainActivity the arguments are read through the generated TradeNowOrderFragmentArgs.
     * Other hosts use plain bundle keys, where a missing boolean reads false and a missing account
     * key reads null. A null bundle leaves every flag at its field default.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            if (getActivity() instanceof MainActivity) {
                TradeNowOrderFragmentArgs args = TradeNowOrderFragmentArgs.fromBundle(bundle);
                isEditOrder = args.getIsEditOrder();
                isClosePositionOrder = args.getIsClosePosition();
                isRecommendedOrder = args.getIsRecommendedOrder();
                tradingSystemBrokerageAccountKey = args.getBrokerageAccountKey();
                isOpenedFromTradeNOW = args.getIsOpenedFromTradeNOW();
            } else {
                isEditOrder = bundle.getBoolean("isEditOrder", false);
                isClosePositionOrder = bundle.getBoolean("isClosePosition", false);
                isRecommendedOrder = bundle.getBoolean("isRecommendedOrder", false);
                tradingSystemBrokerageAccountKey = (BrokerageAccountKey) bundle.getSerializable("brokerageAccountKey");
                isOpenedFromTradeNOW = bundle.getBoolean("isOpenedFromTradeNOW", false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checks brokerage trading status on every resume; the boolean result is not read. On
        // success, if no symbol is set yet but a security id exists, the sentinel quote "MISSING"
        // disables ordering and shows an information message; otherwise any active message is
        // hidden. On error, a warning naming the selected account's brokerage is shown.
        tradingManager.getBrokerageTradingStatus(TradeNowDataManager.getInstance().getSelectedAccount(), aBoolean -> {
            if (messageView != null) {
                if (!isSymbolSet && TradeNowDataManager.getInstance().getSecurityId() != null) {
                    updateQuoteValueData(new TradingQuote("MISSING"));
                } else if (!isSymbolSet && messageView.isMessageActive()) {
                    messageView.setVisibility(View.GONE); //Clears Error Message
                }
            }
        }, errorResponse -> {
            if (messageView != null) {
                messageView.updateMessage(TradingBrokerMessageLevel.Warning, getString(R.string.brokerage_not_available_format, TradeNowDataManager.getInstance().getSelectedAccount().getBrokerage().getName()));
                messageView.setVisibility(View.VISIBLE);
            }
        });

        // Once a symbol is set, later resumes skip both calls, so returning to the ticket does not
        // overwrite prices the user entered.
        if (!isSymbolSet) {
            checkSymbolUpdate();
            updateFromPreferences();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the kept input views so they can be added to the container of a recreated view,
        // because a View can have only one parent at a time.
        orderInputContainer.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears shared order data, so the next ticket does not start from this ticket's pending
        // order or symbol.
        TradeNowDataManager.getInstance().clearOrderData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tradenow_order, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the search item on this screen if any inflated menu supplies one.
        MenuItem menuItem = menu.findItem(R.id.action_search);

        if (menuItem != null) {
            menuItem.setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button mirrors system back: from preview it steps back, otherwise it
        // leaves the ticket.
        if (AppUtils.isUpButtonPressed(this, item)) {
            if (isBackPressValid()) {
                stepBack();
            } else {
                exitOrderTicket();
            }
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_settings:
                launchSettings();
                return true;
            case R.id.action_cancel:
                exitOrderTicket();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the order-defaults settings screen. Under MainActivity it navigates with a title, a
     * preference root key and 0. Other hosts get a SettingsPreferenceFragment with the same root
     * key and title passed as bundle arguments.
     */
    public void launchSettings() {
        AppUtils.hideKeyboard(this);

        if (getActivity() instanceof MainActivity) {
            NavController navController = NavHostFragment.findNavController(TradeNowOrderFragment.this);
            NavDirections action = MainNavigationDirections.actionNavSettings(getString(R.string.settings_tradenow_order_defaults),
                    getString(R.string.key_tradenow_order_defaults_settings),
                    0);
            navController.navigate(action);
        } else if (getActivity() != null) {
            SettingsPreferenceFragment frag = new SettingsPreferenceFragment();
            Bundle bundle = new Bundle();
            bundle.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, getString(R.string.key_tradenow_order_defaults_settings));
            bundle.putString("settings_title_key", getString(R.string.settings_tradenow_order_defaults));
            frag.setArguments(bundle);
            RoboTraderUIControl.getInstance().launchFragment(frag, true);
        }
    }

    /**
     * Under MainActivity, a ticket opened from TradeNOW pops only itself; otherwise the back stack
     * is popped up to and including nav_tradenow. A RoboTrader host pops its fragment. The cancel
     * event is logged whatever the host.
     */
    public void exitOrderTicket() {
        AppUtils.hideKeyboard(this);

        if (getActivity() instanceof MainActivity) {
            if (isOpenedFromTradeNOW) {
                NavHostFragment.findNavController(TradeNowOrderFragment.this).popBackStack();
            } else {
                NavHostFragment.findNavController(TradeNowOrderFragment.this).popBackStack(R.id.nav_tradenow, true);
            }
        } else if (getActivity() instanceof RoboTraderActivity) {
            ((RoboTraderActivity) getActivity()).popFragment();
        }

        AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderTicketCanceled, null);
    }

    /**
     * The title follows the stage through getTitle. Hosts other than RoboTrader are cast to
     * AppCompatActivity, and the title is set only when an action bar exists.
     */
    private void updateToolbar() {
        if (getActivity() != null) {
            if (getActivity() instanceof RoboTraderActivity) {
                RoboTraderUIControl.getInstance().setToolbarTitle(getTitle());
            } else if (getActivity() != null &&
                    ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setTitle(getTitle());
            }
        }
    }

    /**
     * Does nothing in edit mode (no create view) or for market orders. Otherwise it needs a quote,
     * plus either empty stop and limit inputs or a side or type that differs from the last one
     * applied. It then records the new side and type and fills prices derived from the saved
     * settings.
     */
    private void updateFromPreferences() {
        //Check to make sure updating values is necessary
        if (orderCreateView == null ||
                orderCreateView != null && orderCreateView.getOrderType() == TradingOrderType.Market) {
            //Market order types should not need any of the updating being done below
            return;
        }

        //Make sure we have quote values before trying to update stop limit fields with data
        //Or if Limit, or Stop orders, make sure the quote values exist but the limit or stop input is empty.
        if ((quoteValues != null && orderCreateView.getQuantityStopLimitValues(false) == null) ||
                //If user changed the type of order or action (buy, sell, etc) update the defaults from preferences
                (quoteValues != null &&
                (!orderSide.equals(orderCreateView.getOrderSide()) || !orderType.equals(orderCreateView.getOrderType())))) {
            orderSide = orderCreateView.getOrderSide();
            orderType = orderCreateView.getOrderType();

            // For Limit and Stop, index 0 holds the only price rule; for StopLimit, index 0 is the
            // stop rule and index 1 the limit rule. With no settings nothing is filled, but the
            // new side and type are already recorded.
            TradingOrderTicketStopLimitSettings[] settings = TradeNowOrderPreferenceManager.getInstance().findStopLimitSettings(orderType, orderSide);
            if (settings == null || settings.length <= 0) {
                return;
            }

            //Get price values and update fields in the order ticket
            BigDecimal stopPrice, limitPrice;
            switch (orderCreateView.getOrderType()) {
                case Limit:
                    if (settings[0] != null) {
                        limitPrice = getDefaultPriceValue(settings[0]);
                        // A valid limit price clears the stop field to NOT_VALID and fills the
                        // limit field. An invalid derived price leaves both fields as they were.
                        if (limitPrice.compareTo(TradeNowOrderInputView.NOT_VALID) != 0) {
                            orderCreateView.setStopOrderInput(TradeNowOrderInputView.NOT_VALID);
                            orderCreateView.setLimitOrderInput(limitPrice);
                        }
                    }
                    break;
                case Stop:
                    if (settings[0] != null) {
                        stopPrice = getDefaultPriceValue(settings[0]);
                        // Mirror of the limit case: a valid stop price fills the stop field and
                        // clears the limit field.
                        if (stopPrice.compareTo(TradeNowOrderInputView.NOT_VALID) != 0) {
                            orderCreateView.setStopOrderInput(stopPrice);
                            orderCreateView.setLimitOrderInput(TradeNowOrderInputView.NOT_VALID);
                        }
                    }
                    break;
                case StopLimit:
                    // Both rules are required, but each price is applied on its own, so a valid
                    // stop can be set even when the derived limit is invalid.
                    if (settings[0] != null && settings[1] != null) {
                        stopPrice = getDefaultPriceValue(settings[0]);
                        limitPrice = getDefaultPriceValue(settings[1]);
                        if (stopPrice.compareTo(TradeNowOrderInputView.NOT_VALID) != 0) {
                            orderCreateView.setStopOrderInput(stopPrice);
                        }
                        if (limitPrice.compareTo(TradeNowOrderInputView.NOT_VALID) != 0) {
                            orderCreateView.setLimitOrderInput(limitPrice);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Revalidates after prefilling, passing false where the button press passes true.
            orderCreateView.inputsValid(false);
        }
    }

    private void checkSymbolUpdate() {
        // Enables the button exactly when a focused symbol exists, and records that in
        // isSymbolSet.
        isSymbolSet = TradeNowDataManager.getInstance().getFocusedSymbol() != null;

        orderBtn.setEnabled(isSymbolSet);
    }

    /**
     * The first call creates the view, wires side and type changes to updateOrderData and
     * preselects the saved order type and time in force. Later calls reattach the same view,
     * keeping its inputs.
     */
    private void addTradeNowOrderCreateView() {
        if (orderCreateView == null) {
            orderCreateView = new TradeNowOrderCreateView(getContext());

            orderCreateView.setOnOrderElementChangeListener((tradingOrderSide, tradingOrderType) -> updateOrderData(tradingOrderSide, tradingOrderType));

            orderCreateView.setSelectedOrderType(TradeNowOrderPreferenceManager.getInstance().getOrderType(getContext()));
            orderCreateView.setSelectedTimeInForce(TradeNowOrderPreferenceManager.getInstance().getTimeInForce(getContext()));
        }

        if (orderInputContainer.getChildCount() > 0) {
            orderInputContainer.removeAllViews();
        }

        orderInputContainer.addView(orderCreateView);
        updateToolbar();
    }

    private void addTradeNowOrderPreviewView() {
        // Reused like the create view; callers fill in its commission and cost after attaching it.
        if (orderPreviewView == null) {
            orderPreviewView = new TradeNowOrderPreviewView(getContext());
        }

        if (orderInputContainer.getChildCount() > 0) {
            orderInputContainer.removeAllViews();
        }

        orderInputContainer.addView(orderPreviewView);
        updateToolbar();
    }

    private void addTradeNowOrderEditView() {
        if (orderEditView == null) {
            orderEditView = new TradeNowOrderEditView(getContext());
        }

        if (orderInputContainer.getChildCount() > 0) {
            orderInputContainer.removeAllViews();
        }
        orderInputContainer.addView(orderEditView);
        updateToolbar();
    }

    /**
     * Returns an empty string while detached, because getString needs a context. The preview stage
     * takes precedence over edit mode.
     */
    private String getTitle() {
        if (getContext() == null) {
            return "";
        }

        return (orderPreviewView != null) ? getString(R.string.preview_order) :
                isEditOrder ? getString(R.string.edit_order) : getString(R.string.create_order);
    }

    private void captureOrderInputs() {
        if (messageView != null && messageView.getVisibility() == View.VISIBLE) {
            messageView.setVisibility(View.GONE);  //Clears Previous Message
        }

        // Passing true reads the inputs for submission: index 0 is quantity, 1 is stop price and 2
        // is limit price.
        BigDecimal[] orderInputValues = orderCreateView.getQuantityStopLimitValues(true);

        SymbolInfo symbolInfo = TradeNowDataManager.getInstance().getFocusedSymbol();

        // The recommendation key is sent only for recommended tickets; otherwise it is null.
        String recommendationKey = isRecommendedOrder ? TradeNowDataManager.getInstance().getPendingOrder().getRecommendationKey() : null;
        Integer brokerageId = tradingSystemBrokerageAccountKey == null ? null : tradingSystemBrokerageAccountKey.getBrokerageId();
        String accountKey = tradingSystemBrokerageAccountKey != null ? tradingSystemBrokerageAccountKey.getAccountId() : null;

        // Market orders use the shorter constructor, which takes no prices and no time in force.
        // Types other than these four leave pendingOrder unchanged. symbolInfo is dereferenced,
        // which relies on the button being disabled while no symbol is focused.
        switch (orderCreateView.getOrderType()) {
            case Market:
                pendingOrder = new TradingPendingOrder(orderCreateView.getOrderSide(),
                        symbolInfo.getSymbol(),
                        symbolInfo.getStockId(),
                        orderInputValues[0],
                        recommendationKey, brokerageId, accountKey);
                break;
            case Limit:
            case Stop:
            case StopLimit:
                pendingOrder = new TradingPendingOrder(orderCreateView.getOrderType(),
                        orderCreateView.getOrderSide(),
                        symbolInfo.getSymbol(),
                        symbolInfo.getStockId(),
                        orderInputValues[0],    // Quantity
                        orderInputValues[1],    // Stop Price
                        orderInputValues[2],    // Limit Price
                        orderCreateView.getTimeInForce(),
                        recommendationKey, brokerageId, accountKey);
                break;
        }
    }

    /**
     * The button is disabled and the container emptied before the request, so the order cannot be
     * submitted twice and the progress bar shows alone. A missing account or pending order
     * restores the create view and the button without calling the broker.
     */
    private void getOrderPreview() {
        orderBtn.setEnabled(false);
        captureOrderInputs();
        orderInputContainer.removeAllViews();
        pendingOrderProgressBar.setVisibility(View.VISIBLE);

        if (account == null || pendingOrder == null) {
            Log.d(TAG, "Pending Order Maybe Null");
            addTradeNowOrderCreateView();
            releaseOrderButton();
            return;
        }

        tradingManager.previewOrder(account.getBrokerage().getBrokerageId(),
                account.getAccountId(),
                pendingOrder,
                false,
                orderPreview -> {

                    AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderTicketPreviewed, null);

                    // A broker message replaces the displayed one only when isGreaterImportance
                    // accepts its level over the current one, so lower-ranked messages that arrive
                    // later do not hide a higher-ranked one.
                    if (!orderPreview.getBrokerMessages().isEmpty()) {

                        for (TradingBrokerOrderMessage message : orderPreview.getBrokerMessages()) {
                            if (messageView.isGreaterImportance(message.getMessageLevel())) {
                                messageView.updateMessage(message.getMessageLevel(), message.getMessage());
                                Log.d(TAG, "Brokerage Message: " + message.getMessage() + " : " + message.getMessageLevel().getImportanceLevel());
                            }
                        }

                        messageView.setVisibility(View.VISIBLE);
                    }

                    // An Error-level message sends the user back to the create view and logs the
                    // error texts. Any other outcome needs an estimated commission: the preview
                    // goes into the data manager, the preview view shows commission and cost, and
                    // the button becomes place-order. A preview without a commission returns
                    // silently to the create view.
                    if (messageView.isMessageActive() && messageView.getMessageType() == TradingBrokerMessageLevel.Error) {
                        AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderPreviewError, getPreviewOrderErrorData(orderPreview.getBrokerMessages()));
                        returnToTradeNowOrderCreateView();
                    } else {
                        if (orderPreview.getEstimatedCommission() != null) {
                            TradeNowDataManager.getInstance().setPendingOrder(orderPreview);

                            addTradeNowOrderPreviewView();
                            orderPreviewView.setData(orderPreview.getEstimatedCommission().toString(), orderPreview.getEstimatedCost().toString());
                            toggleOrderButtonAction(false);

                            releaseOrderButton();
                        } else {
                            returnToTradeNowOrderCreateView();
                        }
                    }
                },
                errorOrder -> {
                    // A failed request returns to the create view and shows the first broker
                    // message in a dialog.
                    AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderPreviewError, null);
                    returnToTradeNowOrderCreateView();
                    displayErrorMessage(errorOrder);
                });
    }

    /**
     * Collects only Error-level messages, numbering keys from 1 in list order. For example,
     * Warning, Error "A", Error "B" gives BrokerMessageLevel1=Error, BrokerMessage1=A,
     * BrokerMessageLevel2=Error, BrokerMessage2=B. An empty list gives an empty map.
     */
    private Map<String, String> getPreviewOrderErrorData(List<TradingBrokerOrderMessage> brokerMessages) {
        Map<String, String> data = new HashMap<>();
        int messageCount = 1;
        for (TradingBrokerOrderMessage messages : brokerMessages) {

            if (messages.getMessageLevel().equals(TradingBrokerMessageLevel.Error)) {
                data.put(EventParameter.BrokerMessageLevel.name() + messageCount, messages.getMessageLevel().name());
                data.put(EventParameter.BrokerMessage.name() + messageCount, messages.getMessage());
                messageCount++;
            }
        }
        return data;
    }

    /**
     * Sends the pendingOrder field built at preview time, using the account read in onCreateView.
     * On failure the same preview view is reattached with its data and the button keeps its
     * place-order label, so the next press tries placing again.
     */
    private void placeOrder() {
        orderBtn.setEnabled(false);
        orderInputContainer.removeAllViews();
        pendingOrderProgressBar.setVisibility(View.VISIBLE);

        tradingManager.placeOrder(account.getBrokerage().getBrokerageId(), account.getAccountId(), pendingOrder,
                success -> {
                    AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderTicketPlaced, getPendingOrderData(pendingOrder));
                    checkMark.setVisibility(View.VISIBLE);
                    pendingOrderProgressBar.setActivated(false);
                    completeFragmentAction();
                },
                errorOrder -> {
                    AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderTicketPlaceFailure, getPendingOrderData(pendingOrder));
                    addTradeNowOrderPreviewView();
                    displayErrorMessage(errorOrder);
                });
    }

    /**
     * Analytics parameters for place events; getEditOrderData below builds the same map without
     * the broker name.
     */
    private Map<String, String> getPendingOrderData(TradingPendingOrder pendingOrder) {
        Map<String, String> placeOrderData = new HashMap<>();
        placeOrderData.put(EventParameter.Broker.name(), pendingOrder.getBrokerageCompanyName());
        placeOrderData.put(EventParameter.OrderSide.name(), pendingOrder.getSide().name());
        placeOrderData.put(EventParameter.OrderType.name(), pendingOrder.getOrderType().name());
        placeOrderData.put(EventParameter.BrokerSymbol.name(), pendingOrder.getBrokerageTradingSymbol());
        return placeOrderData;
    }

    private Map<String, String> getEditOrderData(TradingOrder pendingOrder) {
        Map<String, String> placeOrderData = new HashMap<>();
        placeOrderData.put(EventParameter.OrderSide.name(), pendingOrder.getSide().name());
        placeOrderData.put(EventParameter.OrderType.name(), pendingOrder.getOrderType().name());
        placeOrderData.put(EventParameter.BrokerSymbol.name(), pendingOrder.getBrokerageTradingSymbol());
        return placeOrderData;
    }

    /**
     * Copies the edited prices into the order in edit before sending it: Limit sets only the
     * limit, Stop only the stop, and StopLimit takes index 0 as stop and index 1 as limit. Other
     * types are sent with their prices unchanged. On failure the edit view and button are restored
     * and the broker's error text is shown in a dialog.
     */
    private void modifyOrder() {
        orderBtn.setEnabled(false);
        orderInputContainer.removeAllViews();
        pendingOrderProgressBar.setVisibility(View.VISIBLE);
        TradingOrder orderEdited = TradeNowDataManager.getInstance().getOrderInEdit();
        switch (orderEdited.getOrderType()) {
            case Limit:
                orderEdited.setLimitPrice(orderEditView.getLimitPrice());
                break;
            case Stop:
                orderEdited.setStopPrice(orderEditView.getStopPrice());
                break;
            case StopLimit:
                BigDecimal[] priceValues = orderEditView.getStopLimitPrices();
                orderEdited.setStopPrice(priceValues[0]);
                orderEdited.setLimitPrice(priceValues[1]);
                break;
        }

        tradingManager.modifyOrder(account.getBrokerage().getBrokerageId(), account.getAccountId(), TradeNowDataManager.getInstance().getOrderInEdit(),
                success -> {
                    AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderEdited, getEditOrderData(orderEdited));
                    checkMark.setVisibility(View.VISIBLE);
                    pendingOrderProgressBar.setActivated(false);
                    completeFragmentAction();
                },
                errorResponse -> {
                    AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.OrderEditError, getEditOrderData(orderEdited));
                    addTradeNowOrderEditView();
                    releaseOrderButton();
                    VVDialog.Companion.displayOk(getContext(), getString(R.string.tradenow), errorResponse.getErrorMessage());
                });
    }

    /**
     * Reattaches the create view with its earlier inputs and clears the preview marker, so back
     * presses now leave the ticket instead of stepping back.
     */
    private void returnToTradeNowOrderCreateView() {
        addTradeNowOrderCreateView();
        orderPreviewView = null;
        releaseOrderButton();
    }

    private boolean isOrderModified() {
        return orderEditView != null && orderEditView.isDifferent();
    }

    /**
     * Only hides the progress bar and enables the button; callers attach the right input view
     * themselves.
     */
    private void releaseOrderButton() {
        pendingOrderProgressBar.setVisibility(View.GONE);
        orderBtn.setEnabled(true);
    }

    /**
     * true gives the blue preview label, false the green place-order label; the button's click
     * handler chooses its action by comparing this label text.
     */
    private void toggleOrderButtonAction(boolean preview) {
        if (preview) {
            orderBtn.setBackground(getResources().getDrawable(R.drawable.button_blue_all_states));
            orderBtn.setText(R.string.preview_order);
        } else {
            orderBtn.setBackground(getResources().getDrawable(R.drawable.button_green_all_states));
            orderBtn.setText(R.string.place_order);
        }
    }

    /**
     * Both parameters are ignored: updateFromPreferences reads side and type from the create view
     * itself. Changes are ignored while no symbol is focused.
     */
    private void updateOrderData(TradingOrderSide tradingOrderSide, TradingOrderType tradingOrderType) {
        if (TradeNowDataManager.getInstance().getFocusedSymbol() != null) {
            if (messageView != null && messageView.isMessageActive()) {
                messageView.setVisibility(View.GONE); //Clears Error Message
            }
            updateFromPreferences();
        }
    }

    private void updateQuoteValueData(TradingQuote quote) {
        // The "MISSING" sentinel comes from onResume when a security id exists but no symbol is
        // set. It disables ordering, shows an information message and clears order data. Every
        // other quote is stored; a null quote leaves quoteValues null, so no prices are filled.
        if (quote != null && quote.getSymbol().equals("MISSING")) {
            orderBtn.setEnabled(false);
            messageView.updateMessage(TradingBrokerMessageLevel.Information, getString(R.string.symbol_not_traded_by_brokerage));
            messageView.setVisibility(View.VISIBLE);
            TradeNowDataManager.getInstance().clearOrderData();
        } else {
            quoteValues = quote;
            updateFromPreferences();
        }
    }

    /**
     * Picks a base price from the setting's location, then offsets it by the setting's value in
     * the chosen direction. For Midpoint with bid 10.00 and ask 10.50, the spread 0.50 halved at
     * scale 16 is 0.25, giving 10.25. With Below, last 5.00 and value 0.10, the result is 4.90,
     * but a value of 6 gives -1.00, which returns NOT_VALID.
     */
    private BigDecimal getDefaultPriceValue(TradingOrderTicketStopLimitSettings settings) {
        BigDecimal orderInputValue;
        BigDecimal valueLocation = BigDecimal.ZERO;

        switch (settings.getLocation()) {
            case BidPrice:
                valueLocation = quoteValues.getBidPrice();
                break;
            case AskPrice:
                valueLocation = quoteValues.getAskPrice();
                break;
            case LastPrice:
                valueLocation = quoteValues.getLastPrice();
                break;
            case Midpoint:
                // Midpoint needs both bid and ask non-zero; otherwise the base stays zero and the
                // result is NOT_VALID.
                if (!com.fenmeza.mango.utils.extensions.BigDecimal.isZero(quoteValues.getBidPrice()) && !com.fenmeza.mango.utils.extensions.BigDecimal.isZero(quoteValues.getAskPrice())) {

                    BigDecimal difference = quoteValues.getAskPrice().subtract(quoteValues.getBidPrice());
                    BigDecimal half = BigDecimal.valueOf(2);

                    BigDecimal tempCalc = difference.divide(half, 16, RoundingMode.HALF_UP);

                    valueLocation = quoteValues.getBidPrice().add(tempCalc);
                }
                break;
        }

        // A non-positive base, from a zero price or a location with no case here, returns
        // NOT_VALID before any offset is applied.
        if (valueLocation.compareTo(BigDecimal.ZERO) <= 0) {
            return TradeNowOrderInputView.NOT_VALID;
        }

        switch (settings.getDirection()) {
            case At:
                orderInputValue = valueLocation;
                break;
            case Above:
                orderInputValue = valueLocation.add(settings.getValue());
                break;
            case Below:
                orderInputValue = valueLocation.subtract(settings.getValue());
                break;
            // An unhandled direction yields zero, which the check below turns into NOT_VALID.
            default:
                orderInputValue = BigDecimal.ZERO;
        }

        if (orderInputValue.compareTo(BigDecimal.ZERO) <= 0) {
            return TradeNowOrderInputView.NOT_VALID;
        } else {
            return orderInputValue;
        }
    }

    /**
     * Shows only the first broker message, so errorOrder must carry at least one; get(0) on an
     * empty list throws.
     */
    private void displayErrorMessage(TradingPendingOrder errorOrder) {
        releaseOrderButton();
        VVDialog.Companion.displayOk(getContext(), getString(R.string.tradenow), errorOrder.getBrokerMessages().get(0).getMessage());
    }

    /**
     * Under RoboTrader, marks the data manager's recommendation key as SendingToBroker and pops
     * this fragment; order data is cleared later in onDestroy. Otherwise order data is cleared
     * first. A ticket opened from TradeNOW pops back to nav_my_stocks and keeps it; any other
     * ticket pops through nav_tradenow inclusive.
     */
    private void completeFragmentAction() {
        if (getActivity() instanceof RoboTraderActivity) {
            RoboTraderDataManager.getInstance().updateRecommendationStatuses(new ArrayList<String>() {
                {
                    add(TradeNowDataManager.getInstance().getRecommendationKey());
                }
            }, RecommendationStatus.SendingToBroker);
            ((RoboTraderActivity) getActivity()).popFragment();
        } else {
            TradeNowDataManager.getInstance().clearOrderData();
            if (isOpenedFromTradeNOW) {
                NavHostFragment.findNavController(this).popBackStack(R.id.nav_my_stocks, false);
            } else {
                NavHostFragment.findNavController(this).popBackStack(R.id.nav_tradenow, true);
            }
        }
    }

    /**
     * Runs only in the preview stage. It reattaches the create view, drops the preview, restores
     * the preview label and refreshes the title after the marker is null, so the title switches
     * from the preview title.
     */
    public void stepBack() {
        if (isBackPressValid()) {
            addTradeNowOrderCreateView();
            orderPreviewView = null;
            toggleOrderButtonAction(true);
            updateToolbar();
        }
    }

    /**
     * True only in the preview stage, the one stage that back returns from without leaving the
     * ticket.
     */
    public boolean isBackPressValid() {
        return (orderPreviewView != null);
    }
}
