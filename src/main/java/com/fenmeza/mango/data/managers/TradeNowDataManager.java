/*
 * Holds the details of the order a user is currently placing, together with their brokerage
 * accounts, in one lazily created shared instance that the ordering screens read and write. Some
 * setters cascade: setting a pending order or an order in edit focuses its symbol when none is
 * focused yet, and focusing a symbol that has a stock id also sets the security id. Accounts are
 * kept both as a list and in a map keyed by brokerage id and account id. clearOrderData resets the
 * per-order fields, and clearTradeNowDataManagerData also drops the accounts.
 */
package com.fenmeza.mango.data.managers;

import android.content.Context;
import android.util.Log;

import androidx.navigation.NavController;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.TradingBrokerageSecurity;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.ImageUtils;
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores the order details and account data needed while a user places an order,
 * so that they can be shared across the ordering process.
 */

public class TradeNowDataManager {

	private static final String TAG = TradeNowDataManager.class.getSimpleName();

	private TradeNowDataManager(){}

	private static TradeNowDataManager instance = null;
	public static TradeNowDataManager getInstance() {
		if (instance == null) {
			synchronized (TradeNowDataManager.class) {
				if (instance == null) {
					instance = new TradeNowDataManager();
				}
			}
		}
		return instance;
	}

	public static String getLearnMoreUrl(){
		if(ApplicationContextProvider.getInstance().isTablet()){
			return Endpoints.getUrl(Endpoints.EndpointType.TRADE_NOW_LEARN_MORE_TABLET);
		}
		else {
			return  Endpoints.getUrl(Endpoints.EndpointType.TRADE_NOW_LEARN_MORE_PHONE);
		}
	}

	/**
	 * Appends the height dimension converted to pixels and truncated to an int, so a height of
	 * 48.7 px gives url + "?height=48".
	 */
	public static String getBrokerImageUrl(Context context, String url) {
		return url+
				"?height=" +
				(int) context.getResources().getDimension(R.dimen.tradenow_brokerage_image_height);

	}


	private String securityId;
	private SymbolInfo focusedSymbol;
	private TradingOrderSide orderSide;
	private BigDecimal quantity;
	private String recommendedAccountId;
	private String recommendationKey;
	private int brokerageId;
	private List<TradingAccount> brokerageAccounts;
	private TradingAccount selectedAccount;
	private TradingPendingOrder pendingOrder;
	private TradingOrder orderInEdit;
	/**
	 * Filled by setBrokerageAccounts and emptied only by clearTradeNowDataManagerData.
	 */
	private Map<BrokerageAccountKey, TradingAccount> tradingAccountBrokerageKey = new HashMap <>();
	private NavController parentNavController = null;
	private boolean isInMyStocksFragment = false;
	private TradingBrokerageSecurity selectedBrokerageSecurity;

	/**
	 * Leaves the selected account, brokerage id, selected brokerage security and navigation fields
	 * untouched.
	 */
	public void clearOrderData() {
		securityId = null;
		focusedSymbol = null;
		orderSide = null;
		// Quantity goes back to zero rather than null, so callers reading it after a reset get a
		// usable number.
		quantity = BigDecimal.ZERO;
		recommendedAccountId = null;
		recommendationKey = null;
		pendingOrder = null;
		orderInEdit = null;
		Log.d(TAG, "clearOrderData()");
	}

	public void clearTradeNowDataManagerData(){
		brokerageAccounts = null;
		tradingAccountBrokerageKey.clear();
		recommendedAccountId = null;
		clearOrderData();
	}

	public boolean isTradeNowRegion() {
		Region currentRegion = UserPreferences.getInstance().getCurrentRegion();
		// Returns false when no current region is stored.
		return currentRegion != null && TradeNowOrderPreferenceManager.getInstance().isRegionTradeNowEligible(currentRegion);
	}

	public boolean userHasAccessToTradeNow(){
		return PermissionManager.hasPermission(PermissionType.TRADE_NOW);
	}

	/**
	 * Gets stored brokerage accounts for user
	 * @return List<TradingAccount>
	 */
	public List<TradingAccount> getBrokerageAccounts() {
		return brokerageAccounts;
	}

	public void setBrokerageAccounts(List<TradingAccount> brokerageAccounts) {
		this.brokerageAccounts = brokerageAccounts;
		// The map is not cleared here, so entries from an earlier list remain until
		// clearTradeNowDataManagerData runs; an account with the same brokerage id and account id
		// replaces the earlier entry. The list must be non-null.
		for (TradingAccount tradingAccount : brokerageAccounts) {
			BrokerageAccountKey brokerageAccountKey =  new BrokerageAccountKey(tradingAccount.getBrokerage().getBrokerageId(), tradingAccount.getAccountId());
			tradingAccountBrokerageKey.put(brokerageAccountKey, tradingAccount);
		}
	}

	public TradingAccount getTradingAccountByBrokerageKey(BrokerageAccountKey brokerageAccountKey) {
		return tradingAccountBrokerageKey.get(brokerageAccountKey);
	}


	/**
	 * Gets the id of the selected security, what symbol a user will order for
	 * @return String vector vest security id
	 */
	public String getSecurityId() {
		return securityId;
	}

	/**
	 * Sets the security id in the order process
	 * @param :securityId vector vest security id for the security to be bought/sold
	 */
	public void setSecurityId(String securityId) {
		this.securityId = securityId;
	}


	public String getRecommendedAccountId() {
		return recommendedAccountId;
	}

	public void setRecommendedAccountId(String recommendedAccountId) {
		this.recommendedAccountId = recommendedAccountId;
	}


	public int getBrokerageId() {
		return brokerageId;
	}

	public void setBrokerageId(int brokerageId) {
		this.brokerageId = brokerageId;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}


	public String getRecommendationKey() {
		return recommendationKey;
	}

	public void setRecommendationKey(String recommendationKey) {
		this.recommendationKey = recommendationKey;
	}

	public TradingOrderSide getOrderSide() {
		return orderSide;
	}

	public void setOrderSide(TradingOrderSide orderSide) {
		this.orderSide = orderSide;
	}

	public TradingAccount getSelectedAccount() {
		return selectedAccount;
	}

	public int getSelectedAccountIndex(){
		// Returns 0 when there are no accounts; otherwise the result is the position of the
		// selected account, or -1 when it is null or not in the list.
		if(brokerageAccounts == null || brokerageAccounts.isEmpty())
			return 0;
		else
			return brokerageAccounts.indexOf(selectedAccount);
	}

	public void setSelectedAccount(TradingAccount selectedAccount) {
		this.selectedAccount = selectedAccount;
	}

	public void setSelectedAccountFromBrokerageData(final int brokerageId, String accountId){
		if(brokerageAccounts == null || brokerageAccounts.isEmpty())
			return;

		for(TradingAccount account : brokerageAccounts){
			Log.d(TAG, "Brokerage: "+account.getBrokerage().getBrokerageId());
			// The brokerage id must match exactly and the account id ignoring case; the first
			// match is selected, and when nothing matches, the previous selection stays.
			if(account.getBrokerage().getBrokerageId() == brokerageId && account.getAccountId().equalsIgnoreCase(accountId)) {
				setSelectedAccount(account);
				Log.d(TAG, "Found the Match");
				break;
			}
		}
	}

	public void setFocusedSymbol(SymbolInfo focusedSymbol) {
		this.focusedSymbol = focusedSymbol;
		// A symbol with no stock id leaves the current security id unchanged.
		if(focusedSymbol != null && focusedSymbol.getStockId() != null) {
			setSecurityId(focusedSymbol.getStockId());
		}
	}

	public void setFocusSymbol(TradingBrokerageSecurity focusedSecurity){
		// Copies the brokerage security's trading symbol, company name, security id and exchange
		// into a new SymbolInfo, which also sets the security id.
		setFocusedSymbol(new SymbolInfo(focusedSecurity.getBrokerageTradingSymbol(), focusedSecurity.getCompanyName(), focusedSecurity.getSecurityId(), focusedSecurity.getExchange()));
	}

	public SymbolInfo getFocusedSymbol() {
		return focusedSymbol;
	}

	public TradingBrokerageSecurity getSelectedBrokerageSecurity(){
		return selectedBrokerageSecurity;
	}
	public void setSelectedBrokerageSecurity(TradingBrokerageSecurity security){
		this.selectedBrokerageSecurity = security;
	}


	public TradingPendingOrder getPendingOrder() {
		return pendingOrder;
	}

	public void setPendingOrder(TradingPendingOrder pendingOrder) {
		this.pendingOrder = pendingOrder;
		//Focus the order's symbol if none is focused yet
		if(pendingOrder != null && focusedSymbol == null) {
			// The pending order carries no exchange, so the focused symbol gets null for it.
			setFocusedSymbol(new SymbolInfo(pendingOrder.getBrokerageTradingSymbol(),
					pendingOrder.getBrokerageCompanyName(),
					pendingOrder.getSecurityId(),
					null));
		}
	}

	public TradingOrder getOrderInEdit() {
		return orderInEdit;
	}

	public void setOrderInEdit(TradingOrder order) {
		orderInEdit = order;
		//Focus the order's symbol if none is focused yet
		if(focusedSymbol == null) {
			// Only the trading symbol and security id are copied, so company name and exchange
			// stay null on the focused symbol.
			setFocusedSymbol(new SymbolInfo(orderInEdit.getBrokerageTradingSymbol(),
					null,
					orderInEdit.getSecurityId(),
					null));
		}
	}

	public NavController getParentNavController() {
		return parentNavController;
	}

	public void setParentNavController(NavController parentNavController) {
		this.parentNavController = parentNavController;
	}

	public boolean isInMyStocksFragment() {
		return isInMyStocksFragment;
	}

	public void setInMyStocksFragment(boolean isInMyStocksFragment) {
		this.isInMyStocksFragment = isInMyStocksFragment;
	}
}
