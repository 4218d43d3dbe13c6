/*
 * Lists regions and carries a tapped region through whatever checks it needs before handing it
 * back to the host. When allRegions is true, a tap publishes the region at once through
 * changeRegion. When it is false, a tap re-authorizes the user for that region, then fetches
 * agreements and then the disclaimer. Either of those may open an activity for result, and only
 * when both pass is the region published. A failed agreement or disclaimer fetch, or a declined
 * screen, restores oldRegion by authorizing it again. This fragment is both the success and the
 * error listener for those two fetches, and the progress dialog is shown at each network step and
 * dismissed on the result.
 */
package com.fenmeza.mango.ui.landing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.adapters.RegionAdapter;
import com.fenmeza.mango.data.impl.AgreementsDataService;
import com.fenmeza.mango.data.impl.DisclaimerDataService;
import com.fenmeza.mango.data.impl.LoginDataService;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.AgreementsData;
import com.fenmeza.mango.models.DisclaimerData;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.RegionItem;
import com.fenmeza.mango.models.SelectRegionActionDataModel;
import com.fenmeza.mango.ui.agreements.AgreementsActivity;
import com.fenmeza.mango.ui.disclaimer.DisclaimerActivity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.RegionItemManager;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.VVLog;
import com.fenmeza.mango.viewmodels.SelectRegionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SelectRegionFragment extends Fragment implements ISuccessListener, IErrorListener {

    private static final String TAG = SelectRegionFragment.class.getSimpleName();
    /**
     * Every data service created here gets this same token.
     */
    private final Object viewTag = new Object();

    private LoginDataService loginDataService;
    private Region selectedRegion;
    private Region oldRegion;
    private VVProgressDialog progressDialog;
    private List<String> customRegionList;
    /**
     * When null, changeRegion pops one destination instead of popping up to a given destination.
     */
    private Integer popUpTo = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This makes the framework call onPrepareOptionsMenu, which hides the search item.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_region, container, false);
        Bundle args = getArguments();
        // Without arguments, the list gets no adapter and no click listener, so nothing can be
        // chosen.
        boolean allRegions = true;
        if (args != null) {
            SelectRegionActionDataModel selectRegionActionDataModel = SelectRegionFragmentArgs.fromBundle(args).getSelectRegionActionDataModel();
            allRegions = selectRegionActionDataModel.getAllRegions();
            // If no region is passed, the region stored in UserPreferences is preselected.
            selectedRegion = selectRegionActionDataModel.getSelectedRegion() != null ? selectRegionActionDataModel.getSelectedRegion() : UserPreferences.getInstance().getCurrentRegion();
            if (selectRegionActionDataModel.getCustomRegionList() != null) {
                customRegionList = selectRegionActionDataModel.getCustomRegionList();
            }
            ListView lvRegions = view.findViewById(R.id.lvRegions);
            ArrayList<RegionItem> regionItems = getRegionItems(allRegions);
            RegionAdapter adapter = new RegionAdapter(getContext(), regionItems, selectedRegion);
            // The starting region is kept as the rollback target for onError and for declined
            // screens.
            oldRegion = selectedRegion;
            lvRegions.setAdapter(adapter);
            // The lambda needs an effectively final copy of allRegions.
            final boolean finalAllRegions = allRegions;
            lvRegions.setOnItemClickListener((parent, view1, position, id) -> {
                // selectedRegion is updated before any network call, so onError can tell whether
                // it differs from oldRegion.
                selectedRegion = regionItems.get(position).getRegion();
                if (!finalAllRegions) {
                    switchRegions(selectedRegion);
                } else {
                    changeRegion();
                }
            });
            popUpTo = selectRegionActionDataModel.getPopUpTo();
        }
        // The service and dialog are created even without arguments, because onPause dereferences
        // both.
        loginDataService = new LoginDataService(viewTag);
        progressDialog = AppUtils.createProgressDialog(getContext());
        return view;
    }

    private void switchRegions(Region region) {
        // Authorization comes first, and only on success does the agreements check run.
        progressDialog.show();
        VVLog.INSTANCE.v(TAG, "Switching regions");
        loginDataService.authorizeRegion(region,
            loginResponse -> {
                VVLog.INSTANCE.v(TAG, "Successfully switched regions");
                progressDialog.dismiss();
                checkAgreements();
            },
            errorResponse -> {
                VVLog.INSTANCE.v(TAG, "Error switching regions");
                progressDialog.dismiss();
                // This failure only shows the message, and selectedRegion keeps the tapped value.
                VVDialog.Companion.displayOk(getContext(), getString(R.string.signin_error_title), errorResponse.getErrorMessage());
            }
        );
    }

    private void checkAgreements() {
        progressDialog.show();
        AgreementsDataService agreementsDataService = new AgreementsDataService(viewTag);
        // Passing this twice routes the result to onSuccess or onError below. checkDisclaimer
        // works the same way.
        agreementsDataService.getAgreements(this, this);
    }

    private void checkDisclaimer() {
        progressDialog.show();
        DisclaimerDataService disclaimerDataService = new DisclaimerDataService(viewTag);
        disclaimerDataService.getDisclaimerData(this, this);
    }

    /**
     * A non-empty custom list has precedence, then allRegions, then the user's available regions.
     * The custom and available branches walk Region.values(), so items follow enum declaration
     * order and not list order. A duplicate entry adds only one item, and regions for which
     * RegionItemManager returns null are skipped. Custom entries are matched against
     * String.valueOf(region), which is the region's toString text.
     */
    private ArrayList<RegionItem> getRegionItems(boolean allRegions) {
        ArrayList<RegionItem> regions;
        if (customRegionList != null && !customRegionList.isEmpty()) {
            // Custom region list passed in the arguments
            regions = new ArrayList<>();
            for (Region region : Region.values()) {
                if (customRegionList.contains(String.valueOf(region))) {
                    RegionItem item = RegionItemManager.getRegionItem(getContext(), region);
                    if (item != null) {
                        regions.add(item);
                    }
                }
            }
        } else if (allRegions) {
            // All supported regions
            regions = new ArrayList<>(RegionItemManager.getAllRegionItems(getContext()));
        } else {
            // Regions available to the user
            Set<Region> availableRegions = UserPreferences.getInstance().getAvailableRegions();
            regions = new ArrayList<>();
            for (Region region : Region.values()) {
                if (availableRegions.contains(region)) {
                    RegionItem item = RegionItemManager.getRegionItem(getContext(), region);
                    if (item != null) {
                        regions.add(item);
                    }
                }
            }
        }
        return regions;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending login requests are cancelled and the dialog is hidden when the fragment leaves
        // the foreground.
        this.loginDataService.cancelAllRequests();
        this.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        // The result type tells which step finished: agreements are checked first, the disclaimer
        // second.
        if (data instanceof AgreementsData) {
            /*
             * Successfully retrieved agreements requirements for this user
             * */

            if (((AgreementsData) data).getShowAgreements()) {
                Intent intent = new Intent(getActivity(), AgreementsActivity.class);
                intent.putExtra("finish_with_result", true);
                // Request code 10 is answered in onActivityResult, which moves on to the
                // disclaimer or reverts.
                startActivityForResult(intent, 10);
            } else {
                // Check for disclaimer requirement
                checkDisclaimer();
            }
        } else if (data instanceof DisclaimerData) {
            /*
             * Successfully retrieved disclaimer requirements for this user
             * */

            if (((DisclaimerData) data).isShowOnLogin()) {
                // Disclaimer acceptance required
                Intent intent = new Intent(getActivity(), DisclaimerActivity.class);
                intent.putExtra("finish_with_result", true);
                // Request code 11 is answered in onActivityResult, which publishes the region or
                // reverts.
                startActivityForResult(intent, 11);
            } else {
                // No disclaimer is needed, so the region is accepted.
                changeRegion();
            }
        }
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        progressDialog.dismiss();
        VVDialog.Companion.displayOk(getContext(), getString(R.string.signin_error_title), errorResponse.getErrorMessage());
        // The revert runs only while the selection differs. For example, with A current and B
        // tapped, an error sets selectedRegion to A and authorizes A again. A second error then
        // finds A equal to A and stops, so the revert cannot loop.
        if (selectedRegion != oldRegion) {
            changeRegionBack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The flow is agreements (10), then disclaimer (11), then changeRegion. Any result other
        // than RESULT_OK reverts.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                checkDisclaimer();
            } else {
                changeRegionBack();
            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                changeRegion();
            } else {
                changeRegionBack();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void changeRegion() {
        // The activity-scoped model is the one SelectRegionActivity observes, and it finishes that
        // activity when a non-null region arrives.
        SelectRegionViewModel selectRegionViewModel = new ViewModelProvider(requireActivity()).get(SelectRegionViewModel.class);
        selectRegionViewModel.setSelectedRegion(selectedRegion);
        if (getActivity() instanceof MainActivity) {
            if (popUpTo != null) {
                // Passing false keeps the popUpTo destination on the stack and removes everything
                // above it.
                NavHostFragment.findNavController(this).popBackStack(popUpTo, false);
            } else {
                NavHostFragment.findNavController(this).popBackStack();
            }
        } else {
            // Outside MainActivity there is no nav graph to pop, so the host's back handling
            // closes the screen.
            requireActivity().onBackPressed();
        }

        // Dismiss progress dialog
        progressDialog.dismiss();
    }

    private void changeRegionBack() {
        // Reset before re-authorizing so that a later onError sees no difference and does not
        // revert again.
        selectedRegion = oldRegion;
        switchRegions(oldRegion);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            // Search makes no sense on this screen. The null check covers hosts whose menu lacks
            // the item.
            searchItem.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }
}
