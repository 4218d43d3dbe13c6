/*
 * Keeps the signed-in user's session data in one private SharedPreferences file, reached through a
 * singleton that is created on first use. Plain values are stored directly, while claim lists,
 * add-on products and disclaimer data are turned into JSON with Gson and parsed again on every
 * read. All writes go through one shared Editor and are committed synchronously. Derived queries
 * combine the stored claims with the stored region and tokens: the current claim, the available
 * regions, end-of-day mode and login state. Listeners registered here are notified of changes to
 * any key in the file.
 */
package com.fenmeza.mango.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.models.AddOnProduct;
import com.fenmeza.mango.models.DataFeedType;
import com.fenmeza.mango.models.DisclaimerData;
import com.fenmeza.mango.models.ProductAccessClaim;
import com.fenmeza.mango.models.Region;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helper class wrapping {@link SharedPreferences} and its {@link SharedPreferences.Editor}
 * to store the signed-in user's tokens, claims and related settings.
 */
public class UserPreferences
{
	private static final String TAG = UserPreferences.class.getSimpleName();

	private static final String PREFERENCES_NAME = "com.fenmeza.mango.preferences.user";

	private static final String BEARER_TOKEN = "bearer_token";
	private static final String BEARER_TOKEN_EXPIRATION = "bearer_token_expiration";
	private static final String IS_AUTO_TRIAL_ELIGIBLE = "is_auto_trial_eligible";
	public static final String PRODUCT_ACCESS_CLAIMS = "product_access_claims";
	private static final String ADD_ON_PRODUCTS = "add_on_products";
	public static final String CURRENT_REGION = "current_region";
	private static final String ACCESS_TOKEN = "access_token";
	private static final String ACCESS_TOKEN_EXPIRATION = "access_token_expiration";
	private static final String DISCLAIMER_DATA = "disclaimer_data";
	private static final String STOCK_NEWS_URL = "stock_news_url";
	private static final String LAST_HEADER_CELL = "last_header_cell";
	private static final String USER_ID = "current_user_id";
	private static final String USER_FULL_NAME = "user_full_name";
	private static final String EMAIL_ADDRESS = "email_address";

	/**
	 * Created by the first getInstance call and returned by every later call.
	 */
	private static UserPreferences instance;
	private final SharedPreferences preferences;
	/**
	 * A single Editor obtained in the constructor and reused by every setter, so any pending puts
	 * are written by the next commit.
	 */
	private final SharedPreferences.Editor editor;

	public static UserPreferences getInstance()
	{
		if (instance == null)
		{
			instance = new UserPreferences();
		}

		return instance;
	}

	/**
	 * The editor is kept open and committed later by each setter, which is why the lint warning
	 * about an uncommitted edit is suppressed.
	 */
	@SuppressLint("CommitPrefEdits")
	private UserPreferences()
	{
		// The application context must be available before the first getInstance call, because the
		// preferences file is opened here.
		preferences = ApplicationContextProvider.getInstance().getContext()
						.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

		editor = preferences.edit();
	}

	public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
	{
		preferences.registerOnSharedPreferenceChangeListener(listener);
	}

	public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
	{
		preferences.unregisterOnSharedPreferenceChangeListener(listener);
	}

	// Bearer Token

	public String getBearerToken()
	{
		return preferences.getString(BEARER_TOKEN, "");
	}

	public void setBearerToken(String bearerToken)
	{
		editor.putString(BEARER_TOKEN, bearerToken);
		editor.commit();

		// The name and email are read from the new token through JWTUtils and stored too. Their
		// setters ignore null, so a token without them leaves the earlier values in place.
		setUserFullName(JWTUtils.getUserFullName(bearerToken));
		setEmailAddress(JWTUtils.getUserEmail(bearerToken));
	}

	// Bearer Token Expiration

	public long getBearerTokenExpiration()
	{
		// Returns 0 when nothing is stored, which isUserLoggedIn treats as already expired.
		return preferences.getLong(BEARER_TOKEN_EXPIRATION, 0);
	}

	public void setBearerTokenExpiration(long expiration)
	{
		editor.putLong(BEARER_TOKEN_EXPIRATION, expiration);
		editor.commit();
	}

	// User Full Name

	public String getUserFullName()
	{
		return preferences.getString(USER_FULL_NAME, "");
	}

	public void setUserFullName(String userFullname)
	{
		if (userFullname != null)
		{
			editor.putString(USER_FULL_NAME, userFullname.trim());
			editor.commit();
		}
	}

	// Email Address

	public String getEmailAddress()
	{
		return preferences.getString(EMAIL_ADDRESS, "");
	}

	public void setEmailAddress(String emailAddress)
	{
		if (emailAddress != null)
		{
			editor.putString(EMAIL_ADDRESS, emailAddress.trim());
			editor.commit();
		}
	}

	// isAutoTrialEligible

	public Boolean getIsAutoTrialEligible()
	{
		// Defaults to true when nothing has been stored yet.
		return preferences.getBoolean(IS_AUTO_TRIAL_ELIGIBLE, true);
	}

	public void setIsAutoTrialEligible(Boolean isAutoTrialEligible)
	{
		editor.putBoolean(IS_AUTO_TRIAL_ELIGIBLE, isAutoTrialEligible);
		editor.commit();
	}

	// Product Access Claims

	public List<ProductAccessClaim> getProductAccessClaims()
	{
		// A missing key yields an empty string, which Gson parses to null, so this method can
		// return null and callers must check for it.
		String rawList = preferences.getString(PRODUCT_ACCESS_CLAIMS, "");
		Gson gson = new Gson();
		Type listType = new TypeToken<List<ProductAccessClaim>>()
		{
		}.getType();
		return gson.fromJson(rawList, listType);
	}

	public void setProductAccessClaims(List<ProductAccessClaim> productAccessClaims)
	{
		Gson gson = new Gson();
		String rawList = gson.toJson(productAccessClaims);
		editor.putString(PRODUCT_ACCESS_CLAIMS, rawList);
		editor.commit();
	}

	public Set<Region> getAvailableRegions()
	{
		Set<Region> regions = new HashSet<>();
		// Two claims for the same region add a single entry to the set, and a missing claims list
		// gives an empty set.
		List<ProductAccessClaim> claims = getInstance().getProductAccessClaims();
		if (claims == null)
			return regions;
		for (ProductAccessClaim claim : claims)
		{
			regions.add(claim.getRegion());
		}
		return regions;
	}

	// Add-On Products

	public List<AddOnProduct> getAddOnProducts()
	{
		String rawList = preferences.getString(ADD_ON_PRODUCTS, "");
		Gson gson = new Gson();
		Type listType = new TypeToken<List<AddOnProduct>>()
		{
		}.getType();
		List<AddOnProduct> addOnProducts = gson.fromJson(rawList, listType);

		// Unlike the claims getter, empty storage is turned into an empty list here, so callers
		// never receive null.
		if (addOnProducts == null)
			addOnProducts = new ArrayList<>();

		return addOnProducts;
	}

	public void setAddOnProducts(List<AddOnProduct> addOnProducts)
	{
		Gson gson = new Gson();
		String rawList = gson.toJson(addOnProducts);
		editor.putString(ADD_ON_PRODUCTS, rawList);
		editor.commit();
	}

	// Current User Preferences

	public ProductAccessClaim getCurrentProductAccessClaim()
	{
		List<ProductAccessClaim> productAccessPermissionClaims = getProductAccessClaims();
		if (productAccessPermissionClaims != null)
		{
			Region currentRegion = getCurrentRegion();
			if (currentRegion != null)
			{
				for (ProductAccessClaim claim : productAccessPermissionClaims)
				{
					// Regions are enum values compared by identity, and the first matching claim
					// wins, so later claims for the same region are ignored.
					if (claim.getRegion() == currentRegion)
					{
						return claim;
					}
				}
			}
		}

		// The same warning is logged whether the claims, the region or a matching claim is
		// missing.
		VVLog.INSTANCE.w(TAG, "Product claims, current region, or claim for current region not found");
		return null;
	}

	public boolean isEOD()
	{
		Region currentRegion = getCurrentRegion();
		// True when there is no current claim, when its feed type is EndOfDay, or when the region
		// is neither US nor CA. For example, a CA region with a claim that is not EndOfDay gives
		// false. Each call to getCurrentProductAccessClaim parses the stored JSON again.
		return getCurrentProductAccessClaim() == null ||
						getCurrentProductAccessClaim().getDataFeedType() == DataFeedType.EndOfDay ||
						(currentRegion != Region.US && currentRegion != Region.CA);
	}

	public int getCurrentUserId()
	{
		// Returns 0 when no user id has been stored.
		return preferences.getInt(USER_ID, 0);
	}

	public void setCurrentUserId(int userId)
	{
		editor.putInt(USER_ID, userId);
		editor.commit();
	}

	public String getAccessToken()
	{
		return preferences.getString(ACCESS_TOKEN, "");
	}

	public void setAccessToken(String accessToken)
	{
		editor.putString(ACCESS_TOKEN, accessToken);
		editor.commit();
	}

	/**
	 * The access-token expiration is kept as a string, unlike the bearer expiration, which is a
	 * long.
	 */
	public String getAccessTokenExpiration()
	{
		return preferences.getString(ACCESS_TOKEN_EXPIRATION, "");
	}

	public void setAccessTokenExpiration(String expiration)
	{
		editor.putString(ACCESS_TOKEN_EXPIRATION, expiration);
		editor.commit();
	}

	public Region getCurrentRegion()
	{
		// The region is stored by its enum name. An empty value, or a name that Region.valueOf
		// rejects, gives null.
		String storedRegion = preferences.getString(CURRENT_REGION, "");
		if (!storedRegion.isEmpty())
		{
			try
			{
				return Region.valueOf(storedRegion);
			}
			catch (Exception e)
			{
				return null;
			}
		}

		return null;
	}

	public void setCurrentRegion(Region region)
	{
		// The region must not be null, because name() is called on it.
		editor.putString(CURRENT_REGION, region.name());
		editor.commit();
	}

	public DisclaimerData getDisclaimerData()
	{
		String disclaimer = preferences.getString(DISCLAIMER_DATA, "");
		Gson gson = new Gson();
		Type disclaimerType = new TypeToken<DisclaimerData>()
		{
		}.getType();
		// Returns null when no disclaimer is stored, since Gson parses the empty default to null.
		return gson.fromJson(disclaimer, disclaimerType);
	}

	public void setDisclaimerData(DisclaimerData disclaimerData)
	{
		Gson gson = new Gson();
		String rawDisclaimer = gson.toJson(disclaimerData);
		editor.putString(DISCLAIMER_DATA, rawDisclaimer);
		editor.commit();
	}

	public String getStockNewsUrl()
	{
		return preferences.getString(STOCK_NEWS_URL, "");
	}

	public void setStockNewsUrl(String stockNewsUrl)
	{
		editor.putString(STOCK_NEWS_URL, stockNewsUrl);
		editor.commit();
	}

	public String getCurrencySymbol()
	{
		// This key is a literal rather than a constant, so renaming it here means changing the
		// getter and the setter together.
		return preferences.getString("currency_symbol", "");
	}

	public void setCurrencySymbol(String currencySymbol)
	{
		editor.putString("currency_symbol", currencySymbol);
		editor.commit();
	}

	public String getLegalUrl()
	{
		return preferences.getString("user_legal_url", "");
	}

	public void setLegalUrl(String legalUrl)
	{
		editor.putString("user_legal_url", legalUrl);
		editor.commit();
	}

	public String getPrivacyUrl()
	{
		return preferences.getString("user_privacy_url", "");
	}

	public void setPrivacyUrl(String privacyUrl)
	{
		editor.putString("user_privacy_url", privacyUrl);
		editor.commit();
	}

	public String getLastHeaderCell()
	{
		return preferences.getString(LAST_HEADER_CELL, "");
	}

	public void setLastHeaderCell(String lastHeaderCell)
	{
		editor.putString(LAST_HEADER_CELL, lastHeaderCell);
		editor.commit();
	}

	public void clear()
	{
		// Removes every key in this file, including the tokens, claims and region, so
		// isUserLoggedIn returns false afterwards.
		editor.clear();
		editor.commit();
	}

	public boolean isCurrentProductAnExpiredTrial()
	{
		// When no claims list is stored, this returns false without asking ClaimsAnalyzer.
		return getProductAccessClaims() != null &&
						ClaimsAnalyzer.isProductAnExpiredTrial(getCurrentProductAccessClaim());
	}

	public boolean isUserLoggedIn()
	{
		// The token getters default to an empty string, so both token checks pass whenever they
		// are reached. Login therefore depends on a claim for the stored region and a bearer
		// expiration, in epoch milliseconds, later than the current time.
		return getCurrentProductAccessClaim() != null &&
						getCurrentRegion() != null &&
						getAccessToken() != null &&
						getBearerToken() != null &&
						getBearerTokenExpiration() > new Date().getTime();
	}
}
