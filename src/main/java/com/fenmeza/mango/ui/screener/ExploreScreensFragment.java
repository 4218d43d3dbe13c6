/*
 * Builds a screen-explorer list that shows every screen tag when the search field is empty and two
 * sections of tag and screen matches while it holds text. onCreateView binds the views,
 * onViewCreated wires the text, keyboard and cancel listeners, and onResume makes a fresh
 * UniSearchDataService, then loads the tags. Text changes choose between initList and
 * updateSearchResults. Search results reach populateListFromSearch only if the query still matches
 * the field. The cached tags, the isLocked flag and the service instance are shared by all of
 * these paths, and onPause cancels any requests still pending.
 */
package com.fenmeza.mango.ui.screener;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.UniSearchDataService;
import com.fenmeza.mango.models.ScreenTag;
import com.fenmeza.mango.models.StockScreen;
import com.fenmeza.mango.ui.upsell.UpsellManager;
import com.fenmeza.mango.ui.widgets.EditTextWithClear;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;

import java.util.List;

/**
 * Every row is inflated into the single llSearchResults container, which each rebuild clears
 * first.
 */
public class ExploreScreensFragment extends Fragment {

    private EditTextWithClear searchField;
    private TextView cancelButton;
    private LinearLayout llSearchResults;
    /**
     * The same object is passed to each UniSearchDataService created in onResume, so its identity
     * stays fixed for the fragment's lifetime.
     */
    private final Object viewTag = new Object();
    /**
     * Recomputed on every resume and read only when screen rows are built, so a permission change
     * shows up at the next resume and search.
     */
    private boolean isLocked;
    private UniSearchDataService searchService;
    /**
     * Null until the first getTags callback arrives; initList and populateListFromSearch both
     * check for null.
     */
    private List<ScreenTag> tags;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_explore_screens, container, false);

        searchField = view.findViewById(R.id.etSearchStocks);
        llSearchResults = view.findViewById(R.id.llSearchResults);
        cancelButton = view.findViewById(R.id.tvCancel);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {
                // This space intentionally left blank
            }


            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {

                // Trimming makes a whitespace-only entry count as empty, so typing "   " shows the
                // full tag list again.
                String change = s.toString().trim();

                if (change.isEmpty()) {
                    initList(tags);
                    enableCancelButton(false);
                } else {
                    updateSearchResults(change);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchField.setOnEditorActionListener((v, actionId, event) -> {
            // Masking strips the IME flag bits from actionId so that it compares equal to the
            // plain action constants.
            switch(actionId & EditorInfo.IME_MASK_ACTION) {
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                    hideKeyboard();
                    // Returning false leaves the editor's default handling of the action in place
                    // after the keyboard is hidden.
                    return false;
                default:
                    return false;
            }
        });

        cancelButton.setOnClickListener(v -> {
            // Clearing the text fires onTextChanged synchronously with an empty string, which
            // rebuilds the full tag list before the pending requests are cancelled.
            searchField.setText("");
            searchService.cancelAllRequests();
            enableCancelButton(false);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        isLocked = !PermissionManager.hasPermission(PermissionType.EXPLORE_SCREENS);
        // A new service is made on each resume; the previous one had its requests cancelled in
        // onPause.
        searchService = new UniSearchDataService(viewTag);
        searchService.getTags(
            null,
            tags -> {
                // Ensure the fragment is still attached to an activity.
                if(getContext() == null) {
                    return;
                }

                // The cached tags are kept, and the list is rebuilt according to the field's
                // current text. A query typed before the tags arrived is run again, so its tag
                // matches section can now be filled.
                this.tags = tags;
                String query = searchField.getText().toString().trim();
                if (query.isEmpty()) {
                    initList(tags);
                } else {
                    updateSearchResults(query);
                }
            },
            error -> {
                // intentionally unhandled
            }
        );

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops result callbacks from touching the views while the fragment is not
        // in the foreground.
        searchService.cancelAllRequests();
    }

    /**
     * Replaces the container's contents with one row per tag, or leaves it empty when tags is
     * null. Tapping a row navigates to the screen list for that tag's value.
     */
    private void initList(List<ScreenTag> tags) {
        llSearchResults.removeAllViews();

        if(tags != null) {
            for(ScreenTag tag : tags) {
                View view = LayoutInflater.from(getActivity())
                        .inflate(R.layout.row_explore_screen, llSearchResults, false);

                TextView tvTitle = view.findViewById(R.id.tvTitle);
                TextView tvScreensCount = view.findViewById(R.id.tvScreensCount);

                tvTitle.setText(tag.getValue());
                // The count is formatted into the x_screens string resource, so a tag with count
                // 12 shows that string filled with 12.
                tvScreensCount.setText(getString(R.string.x_screens, tag.getCount()));

                view.setOnClickListener(
                    v -> NavHostFragment.findNavController(this).navigate(
                        ExploreScreensFragmentDirections.actionNavScreenList(tag.getValue())
                    )
                );

                llSearchResults.addView(view);
            }
        }
    }

    /**
     * Rebuilds the list as a tag matches header, the matching tag rows or a no-matches row, a
     * screen matches header, and then the screen rows or a no-matches row.
     */
    private void populateListFromSearch(List<StockScreen> screens, String searchTerm) {
        // If there's no context, it means the fragment is not attached to an activity.
        if (getContext() == null) {
            return;
        }

        llSearchResults.removeAllViews();
        boolean hasNoMatches = true;

        addSection(getString(R.string.tag_matches));

        // Tags may not have loaded yet when a search completes.
        if (tags != null) {
            for (ScreenTag tag : tags) {
                // Both sides are lowercased, so the match is a case-insensitive substring test.
                // For example, the term "OW" matches a tag "Growth" but not "Value".
                if (tag.getValue().toLowerCase().contains(searchTerm.toLowerCase())) {
                    View view = LayoutInflater.from(getActivity())
                            .inflate(R.layout.row_explore_screen, llSearchResults, false);

                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    TextView tvScreensCount = view.findViewById(R.id.tvScreensCount);

                    tvTitle.setText(tag.getValue());
                    tvScreensCount.setText(getString(R.string.x_screens, tag.getCount()));

                    view.setOnClickListener(
                            v -> NavHostFragment.findNavController(this).navigate(
                                    ExploreScreensFragmentDirections.actionNavScreenList(tag.getValue())
                            )
                    );

                    llSearchResults.addView(view);
                    hasNoMatches = false;
                }
            }
        }

        // hasNoMatches stays true when tags is null or nothing contains the term, so the tag
        // section still gets a row.
        if(hasNoMatches) {
            addNoMatchesRow();
        }

        addSection(getString(R.string.screen_matches));

        if (!screens.isEmpty()) {
            for (StockScreen screen : screens) {
                View view = LayoutInflater.from(getActivity())
                        .inflate(R.layout.row_stock_screen, llSearchResults, false);

                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvDescription = view.findViewById(R.id.tvDescription);

                tvName.setText(screen.getName());
                tvDescription.setText(screen.getDescriptionForDisplay());

                // Locked rows show a lock icon, and tapping them opens the upsell offers for
                // EXPLORE_SCREENS instead of the screen detail.
                if(isLocked) {
                    ImageView ivLock = view.findViewById(R.id.ivLock);
                    ivLock.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock));
                    view.setOnClickListener(v -> {
                        if(getContext() != null) {
                            UpsellManager.showUpsellOffers(NavHostFragment.findNavController(this), PermissionType.EXPLORE_SCREENS);
                        }
                    });
                } else {
                    ImageView ivImage = view.findViewById(R.id.ivImage);
                    // The user icon is swapped in only when the screen's pub tags contain "User";
                    // otherwise the row keeps its layout's image.
                    if (screen.getTagsByType().getPub().contains("User")) {
                        ivImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_user_screen));
                    }

                    // The screen's name goes in as the title and its id goes into
                    // actionNavScreenDetail's parameter named tag.
                    view.setOnClickListener(
                            v -> NavHostFragment.findNavController(this).navigate(
                                    ExploreScreensFragmentDirections.actionNavScreenDetail(
                                            screen.getName(),
                                            screen.getId()
                                    )
                            )
                    );
                }
                llSearchResults.addView(view);
            }
        } else {
            addNoMatchesRow();
        }
    }

    /**
     * The enabled state is always set. The text colour (white when enabled, edittext_gray when
     * not) is applied only while a context is available.
     */
    private void enableCancelButton(boolean enable) {
        cancelButton.setEnabled(enable);
        if (getContext() != null) {
            if (enable) {
                cancelButton.setTextColor(ContextCompat.getColor(
                        getContext(),
                        R.color.white
                ));
            } else {
                cancelButton.setTextColor(ContextCompat.getColor(
                        getContext(),
                        R.color.edittext_gray
                ));
            }
        }
    }

    /**
     * Uses the window token of the activity's currently focused view; nothing happens when there
     * is no activity or no focused view.
     */
    private void hideKeyboard() {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Activity.INPUT_METHOD_SERVICE
                );

                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    private void updateSearchResults(String query) {
        // The container is cleared at once, so the old results disappear while the new search is
        // pending.
        llSearchResults.removeAllViews();

        if (!query.isEmpty()) {
            enableCancelButton(true);

            // The query is captured per call. If "gr" is sent and the field reads "gro" when its
            // results arrive, those results are dropped, and only the "gro" response can fill the
            // list.
            searchService.search(
                    query,
                    results -> {
                        // Ignore results for a query that is no longer in the field.
                        if (query.equals(searchField.getText().toString().trim())) {
                            populateListFromSearch(results, query);
                        }
                    },
                    error -> {
                        // intentionally unhandled
                    }
            );
        }
    }

    private void addSection(String title) {
        // The row is inflated with a null parent, so the LinearLayout gives it default layout
        // params when it is added.
        View view = View.inflate(getActivity(), R.layout.row_search_section, null);
        TextView textView = view.findViewById(R.id.tvSectionTitle);
        textView.setText(title);

        llSearchResults.addView(view);
    }

    private void addNoMatchesRow() {
        // This is inflated the same way as addSection, and it supplies the no_matches text for an
        // empty tag or screen section.
        View view = View.inflate(getActivity(), R.layout.row_no_results_item, null);
        TextView errorView = view.findViewById(R.id.tvEmptyResults);
        errorView.setText(getString(R.string.no_matches));

        llSearchResults.addView(view);
    }
}
