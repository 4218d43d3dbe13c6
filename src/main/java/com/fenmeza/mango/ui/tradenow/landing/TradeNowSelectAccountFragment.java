/*
 * Lists the brokerage accounts held by TradeNowDataManager as header rows, and reads that list
 * once when the view is created. Tapping a row stores that account as the selected one and pops
 * one back-stack entry. A back press or the Up button instead pops the back stack up to and
 * including nav_tradenow. The search menu item is hidden while this screen is shown.
 */
package com.fenmeza.mango.ui.tradenow.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.ui.tradenow.accountheader.TradeNowAccountHeader;
import com.fenmeza.mango.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Select Account Screen.  Shows the brokerage accounts and allows the user to select the active one
 */
public class TradeNowSelectAccountFragment extends Fragment {

    /**
     * Container that receives one row per account. If the layout lacks this id, it stays null and
     * no rows are added.
     */
    private LinearLayout accountDisplayLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onPrepareOptionsMenu would not be called, and the search item would stay
        // visible.
        setHasOptionsMenu(true);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The callback removes itself first, so it handles only one back press before the
                // pop in goBack runs.
                remove();
                goBack();
            }
        };
        // Registered with this fragment as the lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_tradenow_select_account, container, false);

        // Copies the accounts into a new list, so the rows are built from a snapshot taken at view
        // creation.
        List<TradingAccount> accounts = new ArrayList<>(TradeNowDataManager.getInstance().getBrokerageAccounts());

        accountDisplayLayout = layout.findViewById(R.id.accountDisplayLayout);
        if (accountDisplayLayout != null) {
            displayAccounts(accounts);
        }
        return layout;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null ) { searchItem.setVisible(false);}

        super.onPrepareOptionsMenu(menu);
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
        NavController cont = NavHostFragment.findNavController(this);
        // inclusive is true, so the nav_tradenow entry is popped as well, which leaves the whole
        // TradeNOW flow.
        cont.popBackStack(R.id.nav_tradenow, true);
    }

    /**
     * Adds a header row per account; tapping one makes it the selected account and returns
     */
    private void displayAccounts(List<TradingAccount> accounts) {
        // One params object, full width and wrap-content height, is shared by every row.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (final TradingAccount account : accounts) {
            // The row is inflated without being attached, so it is added to the container
            // explicitly below.
            TradeNowAccountHeader headerView = (TradeNowAccountHeader) LayoutInflater.from(getContext()).inflate(R.layout.row_tradenow_account_header, accountDisplayLayout, false);
            headerView.setData(account, view -> {
                TradeNowDataManager.getInstance().setSelectedAccount(account);
                NavController cont = NavHostFragment.findNavController(this);
                // A plain pop removes only this screen, unlike goBack, which also pops
                // nav_tradenow.
                cont.popBackStack();
            });
            headerView.setLayoutParams(params);
            accountDisplayLayout.addView(headerView);
        }
    }
}
