/*
 * Screen shown when the user lacks TradeNow access. It offers upgrade options through the upsell
 * flow, a learn-more video, and a read-only list of brokerages taken from the
 * NoAccessActionDataModel in its navigation arguments. The system back button and the toolbar up
 * button both run logAndGoBack. That method logs a cancel event and pops the back stack
 * differently depending on whether TradeNowDataManager reports the My Stocks screen. All
 * navigation uses the manager's parent NavController when one is set and falls back to this
 * fragment's own.
 */
package com.fenmeza.mango.ui.tradenow.landing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.models.trading.NoAccessActionDataModel;
import com.fenmeza.mango.models.trading.TradingUnlinkedBrokerageGroup;
import com.fenmeza.mango.ui.tradenow.base.TradeNowBaseFragment;
import com.fenmeza.mango.ui.upsell.UpsellManager;
import com.fenmeza.mango.ui.video.VideoActivity;
import com.fenmeza.mango.ui.widgets.FontFitTextView;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.managers.PermissionType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeNowNoAccessFragment extends TradeNowBaseFragment
{
	// --------------------------------------------------------------
	// Lifecycle methods
	// --------------------------------------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registering for the options menu is what makes onPrepareOptionsMenu run, which hides the
		// search item.
		setHasOptionsMenu(true);
		// The callback is enabled from the start and tied to this fragment's lifecycle. It
		// intercepts back only while the fragment is active and is dropped when the fragment is
		// destroyed.
		OnBackPressedCallback callback = new OnBackPressedCallback(true)
		{
			@Override
			public void handleOnBackPressed()
			{
				// Removing the callback before navigating means a second back press during the pop
				// is not intercepted, so the cancel event cannot be logged twice.
				remove();
				logAndGoBack();
			}
		};

		requireActivity().getOnBackPressedDispatcher()
				.addCallback(this, callback);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_tradenow_no_access, container, false);

		FontFitTextView btnUpgradeOptions = view.findViewById(R.id.btnUpgradeOptions);
		// The font-fitting label shrinks to fit but never below a 14.0 text size.
		btnUpgradeOptions.setMinTextSize(14.0f);
		// getNavController runs at click time, so the upsell offers use whichever controller is
		// available then.
		btnUpgradeOptions.setOnClickListener(v -> UpsellManager.showUpsellOffers(getNavController(), PermissionType.TRADE_NOW));


		FontFitTextView btnLearnMore = view.findViewById(R.id.btnLearnMore);
		btnLearnMore.setMinTextSize(14.0f);
		btnLearnMore.setOnClickListener(view1 ->
		{
			Intent intent = new Intent(getContext(), VideoActivity.class);
			intent.putExtra("URL", TradeNowDataManager.getLearnMoreUrl());
			startActivity(intent);
			// The learn-more event is logged after the video activity is started and carries no
			// extra parameters.
			AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.TradeNowLearnMore, null);
		});

		// With no arguments, no brokerage rows are added and llBrokerages keeps only what its
		// layout defines.
		if (getArguments() != null)
		{
			TradeNowNoAccessFragmentArgs args = TradeNowNoAccessFragmentArgs.fromBundle(getArguments());
			NoAccessActionDataModel noAccessActionDataModel = args.getNoAccessActionDataModel();
			// Rows are built only when the model lists at least one unlinked brokerage.
			if (!noAccessActionDataModel.getUnlinkedBrokerages().isEmpty())
			{
				LinearLayout layout = view.findViewById(R.id.llBrokerages);
				if (layout != null)
				{
					displayUnlinkedBrokerages(noAccessActionDataModel.getUnlinkedBrokerages(), layout);
				}
			}
		}
		return view;
	}

	@Override
	public void onPrepareOptionsMenu(@NonNull Menu menu)
	{
		MenuItem searchMenuItem = menu.findItem(R.id.action_search);
		if (searchMenuItem != null)
		{
			// The search item is hidden only if the menu contains it, so menus without
			// action_search are left untouched.
			searchMenuItem.setVisible(false);
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item)
	{
		// The up button takes the same path as back and consumes the event, so the superclass
		// never handles it.
		if (AppUtils.isUpButtonPressed(this, item))
		{
			logAndGoBack();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// --------------------------------------------------------------
	// Private methods
	// --------------------------------------------------------------

	private void logAndGoBack()
	{
		Map<String, String> params = new HashMap<>();
		// The Data parameter names this fragment's class, identifying which screen the cancel came
		// from.
		params.put(EventParameter.Data.name(), TradeNowNoAccessFragment.class.getSimpleName());

		AnalyticsManager.getInstance().logCustomEvent(
				getContext(),
				CustomEventType.TradeNowBrokerWindowCancelClicked,
				params);

		// From My Stocks, only this screen is popped. Otherwise the stack is popped inclusively to
		// nav_tradenow, which removes this screen and the TradeNow destination together.
		if (TradeNowDataManager.getInstance().isInMyStocksFragment())
		{
			getNavController().popBackStack();
		}
		else
		{
			getNavController().popBackStack(R.id.nav_tradenow, true);
		}
	}

	private void displayUnlinkedBrokerages(List<TradingUnlinkedBrokerageGroup> unlinkedBrokerages, LinearLayout layout)
	{
		for (TradingUnlinkedBrokerageGroup unlinkedBrokerage : unlinkedBrokerages)
		{
			// Inflating with the container as parent but without attaching gives the row correct
			// layout context, and addView then attaches it exactly once. The cast requires the
			// layout's root to be TradeNowBrokerageRow.
			TradeNowBrokerageRow row = (TradeNowBrokerageRow) LayoutInflater.from(getContext()).inflate(R.layout.row_tradenow_brokerage, layout, false);
			// A null listener keeps each row non-clickable, without its chevron.
			row.setData(unlinkedBrokerage, null);
			// The layout params are replaced so each row fills the container's width and wraps its
			// height.
			row.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			layout.addView(row);
		}
	}

	@NonNull
	private NavController getNavController()
	{
		// The parent controller stored in TradeNowDataManager takes priority. When it is null, the
		// controller is found from this fragment's own host, so the method never returns null.
		NavController navController = TradeNowDataManager.getInstance().getParentNavController();
		if (navController == null)
		{
			navController = NavHostFragment.findNavController(this);
		}
		return navController;
	}
}
