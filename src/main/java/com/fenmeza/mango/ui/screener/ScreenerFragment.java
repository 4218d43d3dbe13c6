/*
 * Builds the screener landing page by inflating a layout and appending three ScreenerLandingRow
 * views, each with an icon, a title and a description, to the llScreener container. The first two
 * rows navigate through the fragment's NavController to the featured and explore screen lists. The
 * third starts VideoActivity with the screener intro video address.
 */
package com.fenmeza.mango.ui.screener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.ui.video.VideoActivity;

public class ScreenerFragment extends Fragment
{
	private static final String TAG = ScreenerFragment.class.getSimpleName();


	/**
	 * Resolved once when the fragment object is constructed, so the address stays fixed for the
	 * life of this instance instead of being looked up on each tap.
	 */
	private final String videoURL = Endpoints.getUrl(Endpoints.EndpointType.SCREENER_INTRO);


	@Nullable
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		View view = inflater.inflate( R.layout.fragment_screener, container, false );
		LinearLayout llScreener = view.findViewById( R.id.llScreener );
		// Looked up once per view creation and captured by the two navigation lambdas below.
		NavController navController = NavHostFragment.findNavController( this );

		ScreenerLandingRow screenerLandingRow1 = new ScreenerLandingRow( getContext() );
		screenerLandingRow1.setIcon( getResources().getDrawable( R.drawable.ic_screener_featured ) );
		screenerLandingRow1.setTitle( getString( R.string.featured_screens_title ) );
		screenerLandingRow1.setDescription( getString( R.string.featured_screens_description ) );
		screenerLandingRow1.setOnClickListener( v -> navController.navigate( MainNavigationDirections.actionNavFeaturedScreens() ) );

		ScreenerLandingRow screenerLandingRow2 = new ScreenerLandingRow( getContext() );
		screenerLandingRow2.setIcon( getResources().getDrawable( R.drawable.ic_screener_explore ) );
		screenerLandingRow2.setTitle( getString( R.string.explore_screens_title ) );
		screenerLandingRow2.setDescription( getString( R.string.explore_screens_description ) );
		screenerLandingRow2.setOnClickListener( v -> navController.navigate( MainNavigationDirections.actionNavExploreScreens() ) );

		ScreenerLandingRow screenerLandingRow3 = new ScreenerLandingRow( getContext() );
		screenerLandingRow3.setIcon( getResources().getDrawable( R.drawable.ic_screener_learn ) );
		screenerLandingRow3.setTitle( getString( R.string.learn_screens_title ) );
		screenerLandingRow3.setDescription( getString( R.string.learn_screens_description ) );
		// This row does not use the NavController; it leaves the navigation graph and starts a
		// separate activity.
		screenerLandingRow3.setOnClickListener( v -> launchScreenerIntroVideo() );

		// Rows appear in the order they are added, so swapping these calls reorders the landing
		// page.
		llScreener.addView( screenerLandingRow1 );
		llScreener.addView( screenerLandingRow2 );
		llScreener.addView( screenerLandingRow3 );

		return view;
	}


	private void launchScreenerIntroVideo()
	{
		Intent intent = new Intent( getActivity(), VideoActivity.class );
		// The address goes under the key "URL", and VideoActivity has to read that same key to
		// receive it.
		intent.putExtra( "URL", videoURL );
		getActivity().startActivity( intent );
	}

}
