/*
 * Hosts the views list screen. onCreateView inflates the binding and builds a
 * FenmeZaViewsViewModel from a per-fragment tag, a progress dialog, an alert dialog, the service
 * factory, a title and the nav controller. It then binds the view model and starts a load. onPause
 * cancels requests and sets a flag, and onResume reloads once when that flag is set.
 */
package com.fenmeza.mango.ui.vectorvestviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.FenmeZaViewsServiceFactory;
import com.fenmeza.mango.databinding.FragmentFenmezaViewsBinding;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.utils.AppUtils;

public class FenmeZaViewsFragment extends Fragment {

    /**
     * One tag object per fragment instance, handed to every view model this fragment creates.
     */
    private final Object viewTag = new Object();
    private FenmeZaViewsViewModel fenmeZaViewsViewModel;
    private boolean reloadOnResume;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFenmezaViewsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fenmeza_views, container, false);
        View root = binding.getRoot();
        // With no context the title falls back to an empty string.
        String title = getContext() != null ? getContext().getResources().getString(R.string.navigation_fenmeza_views) : "";
        fenmeZaViewsViewModel = new FenmeZaViewsViewModel(viewTag,
                AppUtils.createProgressDialog(getContext()),
                new VVDialog(getContext()),
                FenmeZaViewsServiceFactory.getInstance(),
                title,
                NavHostFragment.findNavController(this));
        binding.setFenmezaViewsViewModel(fenmeZaViewsViewModel);
        // Cleared because onCreateView loads by itself, so the onResume that follows a recreated
        // view does not start a second load.
        reloadOnResume = false;
        fenmeZaViewsViewModel.loadData(true);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume && fenmeZaViewsViewModel != null) {
            // The flag is cleared before loading, so each pause leads to at most one reload.
            reloadOnResume = false;
            fenmeZaViewsViewModel.loadData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view model exists only after onCreateView. Requests are cancelled on pause and
        // loading starts again on resume.
        if (fenmeZaViewsViewModel != null) {
            fenmeZaViewsViewModel.cancelAllRequests();
            reloadOnResume = true;
        }
    }
}
