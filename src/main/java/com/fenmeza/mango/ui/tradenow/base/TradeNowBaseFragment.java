/*
 * Rebuilds the fragment's UI in place on each configuration change by emptying its root view and
 * adding a fresh view from onCreateView.
 */
package com.fenmeza.mango.ui.tradenow.base;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class TradeNowBaseFragment extends Fragment {
	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		resetLayout();
	}

	private void resetLayout() {
		// Assumes getView() returns a ViewGroup; the cast fails otherwise.
		ViewGroup viewGroup = (ViewGroup) getView();
		if (viewGroup != null) {
			viewGroup.removeAllViewsInLayout();
			if (getActivity() != null) {
				View view = onCreateView(getActivity().getLayoutInflater(), viewGroup, null);
				viewGroup.addView(view);
			}
		}
	}
}
