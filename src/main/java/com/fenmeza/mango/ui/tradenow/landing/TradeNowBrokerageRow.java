/*
 * Shows one unlinked brokerage as a row with its logo, loaded over the network through an
 * authenticated image loader. Passing a click listener makes the row clickable and shows its
 * chevron. The row's layout must already be inflated into this view, because setData looks up its
 * children by id.
 */
package com.fenmeza.mango.ui.tradenow.landing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.models.trading.TradingUnlinkedBrokerageGroup;
import com.fenmeza.mango.network.RequestQueueSingleton;
import com.fenmeza.mango.utils.UserPreferences;

public class TradeNowBrokerageRow extends ConstraintLayout
{
	// --------------------------------------------------------------
	// Constructors
	// --------------------------------------------------------------

	public TradeNowBrokerageRow(Context context)
	{
		super(context);
	}

	public TradeNowBrokerageRow(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public TradeNowBrokerageRow(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	// --------------------------------------------------------------
	// Public methods
	// --------------------------------------------------------------

	public void setData(TradingUnlinkedBrokerageGroup unlinkedBrokerageGroup, View.OnClickListener onClickListener)
	{
		// The child lookup happens on every call, so setData works only after the row layout
		// containing ivBrokerage has been inflated into this view.
		NetworkImageView networkImageView = findViewById(R.id.ivBrokerage);
		RequestQueueSingleton requestQueueSingleton = RequestQueueSingleton.getInstance();
		// The current user's bearer token is set on the shared request queue before the load
		// starts, so the authenticated image loader used below sends it with the image request.
		requestQueueSingleton.setBearerToken(UserPreferences.getInstance().getBearerToken());

		String url = unlinkedBrokerageGroup.getImageUrl();

		// The group's raw image URL is first passed through TradeNowDataManager.getBrokerImageUrl
		// with the context, and the result is what NetworkImageView fetches.
		networkImageView.setImageUrl(TradeNowDataManager.getBrokerImageUrl(getContext(), url), requestQueueSingleton.getAuthenticatedImageLoader());

		// With a null listener the row stays non-clickable and the chevron keeps the visibility
		// set in the layout. TradeNowNoAccessFragment passes null, so its rows are display-only.
		if (onClickListener != null)
		{
			setOnClickListener(onClickListener);

			ImageView chevron = findViewById(R.id.chevronImage);
			// The chevron is looked up defensively, so a row layout without chevronImage still
			// works with a listener.
			if (chevron != null)
			{
				chevron.setVisibility(VISIBLE);
			}
		}
	}
}
