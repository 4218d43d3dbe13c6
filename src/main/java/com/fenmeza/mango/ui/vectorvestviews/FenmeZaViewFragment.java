/*
 * Shows a fenmeza view screen by inflating a data-bound layout and handing it a view model that
 * does the loading. The view model is created in onCreateView, which also starts the first load.
 * onPause cancels pending requests and raises a flag, and the next onResume reloads once and
 * clears that flag.
 */
package com.fenmeza.mango.ui.vectorvestviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.FenmeZaViewsServiceFactory;
import com.fenmeza.mango.databinding.FragmentFenmezaViewBinding;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.utils.AppUtils;

/**
 * Displays a fenmeza view content.
 * <p>
 * Data is loaded using the FenmeZaViewViewModel
 */
public class FenmeZaViewFragment extends Fragment {
    private static final String TAG = FenmeZaViewFragment.class.getSimpleName();

    private FenmeZaViewViewModel fenmeZaViewViewModel;
    /**
     * Set only by onPause and cleared by onResume or onCreateView, so at most one reload follows
     * each pause.
     */
    private boolean reloadOnResume;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        FragmentFenmezaViewBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_fenmeza_view, container, false);

        // Falls back to an empty title when the fragment has no context to read the string
        // resource from.
        String title = getContext() != null ? getContext().getResources().getString(R.string.navigation_fenmeza_views) : "";
        // A new view model is built on each onCreateView, with a progress dialog, a VVDialog and
        // the shared service factory.
        fenmeZaViewViewModel = new FenmeZaViewViewModel(AppUtils.createProgressDialog(getContext()),
                new VVDialog(getContext()), FenmeZaViewsServiceFactory.getInstance(), title);
        binding.setFenmezaViewViewModel(fenmeZaViewViewModel);

        // Cleared because loadData runs right below, so the onResume that follows creation does
        // not load a second time.
        reloadOnResume = false;
        fenmeZaViewViewModel.loadData();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume && fenmeZaViewViewModel != null) {
            reloadOnResume = false;
            fenmeZaViewViewModel.loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (fenmeZaViewViewModel != null) {
            fenmeZaViewViewModel.cancelAllRequests();
            // The requests were just cancelled, so this flag makes the next onResume fetch the
            // data again.
            reloadOnResume = true;
        }
    }
}
