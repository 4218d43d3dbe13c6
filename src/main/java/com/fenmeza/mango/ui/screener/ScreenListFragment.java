/*
 * Lists the stock screens that carry one tag and filters them as the user types. onCreate reads
 * the tag from the navigation arguments, and onCreateView uses it as the title and as the only
 * entry of the tag list. onResume checks the permission and fetches the screens, shows them sorted
 * and caches them. Each text change re-renders from that cache. A locked row opens the upsell
 * offers, and an unlocked row opens the screen's detail. onPause cancels pending search requests.
 */
package com.fenmeza.mango.ui.screener;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.UniSearchDataService;
import com.fenmeza.mango.models.StockScreen;
import com.fenmeza.mango.ui.upsell.UpsellManager;
import com.fenmeza.mango.ui.widgets.EditTextWithClear;
import com.fenmeza.mango.utils.VVLog;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScreenListFragment extends Fragment {
    private static final String TAG = ScreenListFragment.class.getSimpleName();

    public static final String SCREEN_TAGS = "SCREEN_TAGS";

    private TextView cancelButton;
    private EditTextWithClear searchField;
    private LinearLayout llSearchResults;
    private UniSearchDataService searchService;
    private Comparator<StockScreen>  screenComparator;
    private List<StockScreen> screens;
    private List<String> tags;
    private String filterTag;
    private final Object viewTag = new Object();
    /**
     * Recomputed on every resume before fetching, so rows built afterwards reflect the current
     * permission.
     */
    private boolean isLocked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ScreenListFragmentArgs args = ScreenListFragmentArgs.fromBundle(getArguments());
            // filterTag stays null when there are no arguments; fromBundle throws if the tag is
            // missing.
            filterTag = args.getTag();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_screens_list, parent, false);

        TextView tvTitle = layout.findViewById(R.id.tvTagTitle);
        searchField = layout.findViewById(R.id.etSearchStocks);
        llSearchResults = layout.findViewById(R.id.llSearchResults);
        cancelButton = layout.findViewById(R.id.tvCancel);
        // Compares names ignoring case, so "alpha" sorts before "Beta".
        screenComparator = (s1, s2) -> s1.getName().compareToIgnoreCase(s2.getName());

        tvTitle.setText(filterTag);
        tags = new ArrayList<>();
        // The fetch is always asked for exactly this one tag.
        tags.add(filterTag);

        searchService = new UniSearchDataService(viewTag);

        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke trims the text and rebuilds the rows; "  tech " filters as
                // "tech".
                String query = s.toString().trim();
                updateSearchResults(query);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchField.setOnEditorActionListener((TextView v, int action, KeyEvent event) -> {
            // Masking keeps only the action bits of the flags. Next or Done hides the keyboard,
            // and returning false lets the default handling run too.
            if ((action & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_NEXT ||
                    (action & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE ) {
                hideKeyboard();
            }

            return false;
        });

        cancelButton.setOnClickListener((View v) -> {
            // Clearing the text fires onTextChanged with an empty query; every non-null name
            // contains it, so all cached screens show again.
            searchField.setText("");
            searchService.cancelAllRequests();
            enableCancelButton(false);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isLocked = !PermissionManager.hasPermission(PermissionType.EXPLORE_SCREENS);

        searchService.getScreens(tags,
                stockScreens -> {
                    // populateList sorts the list in place, so the cached list is already sorted.
                    // On error the cache is set to null, and typing then shows nothing.
                    populateList(stockScreens);
                    screens = stockScreens;
                },
                error -> {
                    VVLog.INSTANCE.d(TAG, error.getErrorMessage());
                    screens = null;
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        searchService.cancelAllRequests();
    }

    private void populateList(List<StockScreen> list) {
        llSearchResults.removeAllViews();

        // The sort changes the caller's list itself, not a copy.
        Collections.sort(list, screenComparator);

        for (StockScreen s : list) {
            addScreenToView(s);
        }
    }

    private void enableCancelButton(boolean enabled) {
        cancelButton.setEnabled(enabled);
        // Colors are changed only while attached; the enabled state is set either way.
        if(getContext() != null) {
            if (enabled) {
                cancelButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                cancelButton.setTextColor(ContextCompat.getColor(getContext(), R.color.edittext_gray));
            }
        }

    }

    private void hideKeyboard() {
        if (getActivity() != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    }

    private void updateSearchResults(String filter) {
        // Rows are cleared first, so a null or empty cache leaves the list blank.
        llSearchResults.removeAllViews();

        if ((screens != null) && !screens.isEmpty()) {

            Collections.sort(screens, screenComparator);

            // Both sides are lowercased, so matching ignores case: "Div" matches a screen named
            // "High Dividend". A match in either the name or the description is enough.
            filter = filter.toLowerCase();


            for (StockScreen s : screens) {
                if (((s.getName() != null) && s.getName().toLowerCase().contains(filter)) ||
                        (s.getDescriptionForDisplay() != null) && s.getDescriptionForDisplay().toLowerCase().contains(filter)) {

                    addScreenToView(s);
                }
            }
        }
    }

    private SpannableString getHighlightedSearchResult(String result, String query) {
        SpannableString highlightedString = new SpannableString(result);

        // Case-sensitive, and it marks only the first match: "Top Growth" with "Growth" spans
        // characters 4 to 10.
        if (result.contains(query)) {
            int start = result.indexOf(query);
            highlightedString.setSpan(new BackgroundColorSpan(Color.BLUE), start, start + query.length(), 0);
        }
        return highlightedString;
    }

    private void addScreenToView(StockScreen screen) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // The row is inflated without attaching it and is added to the container at the end.
        View layout = inflater.inflate(R.layout.row_stock_screen, llSearchResults, false);
        TextView name = layout.findViewById(R.id.tvName);
        TextView description = layout.findViewById(R.id.tvDescription);

        name.setText(screen.getName());
        description.setText(screen.getDescriptionForDisplay());

        // Locked rows show a lock and open the upsell offers. Unlocked rows get the user icon when
        // their public tags include "User", and they navigate to the screen's detail.
        if (isLocked) {
            ImageView ivLock = layout.findViewById(R.id.ivLock);
            ivLock.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock));
            layout.setOnClickListener((v) -> {
                if (getContext() != null) {
                    UpsellManager.showUpsellOffers(NavHostFragment.findNavController(this), PermissionType.EXPLORE_SCREENS);
                }
            });
        } else {
            ImageView ivScreen = layout.findViewById(R.id.ivImage);
            if (screen.getTagsByType().getPub().contains("User")) {
                ivScreen.setImageDrawable(getResources().getDrawable(R.drawable.ic_user_screen));
            }

            layout.setOnClickListener((v) -> {
                NavController controller = NavHostFragment.findNavController(this);
                // The screen's name and id are passed to the detail destination.
                NavDirections navDirections = MainNavigationDirections.actionNavScreenDetail(screen.getName(), screen.getId());
                controller.navigate(navDirections);
            });
        }

        llSearchResults.addView(layout);
    }
}
