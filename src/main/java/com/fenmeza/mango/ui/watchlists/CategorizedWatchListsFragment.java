/*
 * Shows watchlist groups in a vertical RecyclerView. The groups are fetched again on every resume,
 * and pending requests are cancelled on pause. The adapter lists only groups that hold FenmeZa
 * watchlists, and tapping a row navigates to the watchlists screen with that group's name and id.
 * When the user has the CATEGORIZED_WATCHLISTS permission, the "group" and "id" values are
 * captured when the view is created. After the next successful fetch, a group matching that id is
 * opened automatically with the watchlist id. Both values are then cleared so later resumes do not
 * navigate again.
 */
package com.fenmeza.mango.ui.watchlists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.adapters.CategorizedWatchlistsAdapter;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.data.impl.WatchlistGroupDataService;
import com.fenmeza.mango.models.WatchlistGroup;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists watchlist groups that hold FenmeZa watchlists. It can open one group directly from the
 * "group" and "id" values given by AutoNavigationCoordinator.
 */
public class CategorizedWatchListsFragment extends Fragment {

   private WatchlistGroupDataService watchlistService;
   private RecyclerView rvWatchlists;
   private VVProgressDialog progressDialog;
   /**
    * An empty string means no automatic navigation is pending. Both values are set only in
    * onCreateView and reset after the first successful fetch.
    */
   private String initWatchlistGroupId = "";
   private String initWatchlistId = "";
   /**
    * A single object kept for the fragment's lifetime and given to every WatchlistGroupDataService
    * this fragment creates.
    */
   private final Object viewTag = new Object();

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      View view = inflater.inflate(R.layout.fragment_categorized_watchlists, container, false);

      // The service and progress dialog are recreated each time the view is created, before
      // onResume uses them.
      this.watchlistService = new WatchlistGroupDataService(viewTag);
      this.progressDialog = AppUtils.createProgressDialog(getContext());

      this.rvWatchlists = view.findViewById(R.id.rvCategorizedWatchlists);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      rvWatchlists.setLayoutManager(layoutManager);

      // Without the permission both ids stay empty, so the groups are only listed and none is
      // opened automatically.
      if(PermissionManager.hasPermission(PermissionType.CATEGORIZED_WATCHLISTS)) {
         this.initWatchlistGroupId = AutoNavigationCoordinator.getInstance().getValue("group");
         this.initWatchlistId = AutoNavigationCoordinator.getInstance().getValue("id");
      }

      AnalyticsManager.getInstance().logContentView(getContext(), ContentViewType.CategorizedWatchLists,  null);

      return view;
   }

   /**
    * Called from onResume, so the list reloads each time the fragment becomes visible again.
    */
   private void getWatchlistGroups() {
      progressDialog.show();
      this.watchlistService.getWatchlistGroups(response -> {
         List<WatchlistGroup> watchlistGroups = response.getWatchlistGroups();

         // An empty response does not call updateUI, so any adapter from an earlier fetch stays in
         // place.
         if (!watchlistGroups.isEmpty()) {
            updateUI(watchlistGroups);
         }

         progressDialog.dismiss();

         // The match runs over the unfiltered response, so a group with no FenmeZa watchlists can
         // still be opened. Matching ignores case, so "abc" matches "ABC". The ids are cleared
         // even when nothing matches, so they are used at most once.
         if(!this.initWatchlistGroupId.isEmpty()) {
            for(WatchlistGroup watchlistGroup : watchlistGroups) {
               if(watchlistGroup.getId().equalsIgnoreCase(this.initWatchlistGroupId)) {
                  this.selectWatchlistGroup(watchlistGroup);
                  break;
               }
            }
            this.initWatchlistGroupId = "";
            this.initWatchlistId = "";
         }
      }, response -> {
         // The error path leaves the pending ids in place, so the next resume tries the automatic
         // navigation again.
         progressDialog.dismiss();
         VVDialog.Companion.displayOk(getContext(), getResources().getString(R.string.watchlists_title), response.getErrorMessage());
      });
   }

   private void updateUI(List<WatchlistGroup> watchlistGroups) {
      // A new adapter is built on each successful fetch, and row taps go to selectWatchlistGroup.
      CategorizedWatchlistsAdapter categorizedWatchlistsAdapter = new CategorizedWatchlistsAdapter(getActivity(), filterWatchlistGroups(watchlistGroups), watchlistGroup ->
              selectWatchlistGroup(watchlistGroup));
      this.rvWatchlists.setAdapter(categorizedWatchlistsAdapter);
   }

   private void selectWatchlistGroup(WatchlistGroup watchlistGroup) {
      CategorizedWatchListsFragmentDirections.ActionNavCategorizedWatchlistsToNavWatchlists action = CategorizedWatchListsFragmentDirections.actionNavCategorizedWatchlistsToNavWatchlists(
              watchlistGroup.getName(),
              watchlistGroup.getId());

      // The watchlist id is attached only during automatic navigation. That works because
      // selectWatchlistGroup runs before getWatchlistGroups resets both fields, so a later tap by
      // the user sends no watchlist id.
      if(!initWatchlistGroupId.isEmpty()) {
         action.setWatchlistId(this.initWatchlistId);
      }
      NavHostFragment.findNavController(this).navigate(action);
   }

   /**
    * Keeps only groups with at least one FenmeZa watchlist, in their original order.
    */
   private List<WatchlistGroup> filterWatchlistGroups(List<WatchlistGroup> watchlistGroups) {
      List<WatchlistGroup> groupsWithFenmeZaWatchlists = new ArrayList<>();
      for(WatchlistGroup watchlistGroup : watchlistGroups) {
         if (watchlistGroup.getNumFenmeZaWatchLists() > 0) {
            groupsWithFenmeZaWatchlists.add(watchlistGroup);
         }
      }
      return groupsWithFenmeZaWatchlists;
   }

   @Override
   public void onPause() {
      super.onPause();
      // Cancels in-flight fetches and hides the dialog while the fragment is not visible. onResume
      // then fetches again.
      watchlistService.cancelAllRequests();
      progressDialog.dismiss();
   }

   @Override
   public void onResume() {
      super.onResume();
      getWatchlistGroups();
   }
}
