/*
 * Lets the user create a new watchlist or rename an existing one from a single name field, and
 * hands the outcome back to the caller as the activity result. The launching intent picks the
 * mode: a "WATCHLIST_NAME" extra means edit mode, while a "SYMBOLS" extra supplies symbols to add
 * after creation and may come with a suggested name. On submit the trimmed name is checked, then
 * WatchlistDataService is called behind a progress dialog. Success paths set RESULT_OK and finish,
 * and failures go through onUnsuccessfulUpdate. If creation succeeds but adding symbols fails, the
 * created id is kept so a retry only re-adds the symbols.
 */
package com.fenmeza.mango.ui.watchlists;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.data.impl.WatchlistDataService;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.SessionDataManager;

import java.util.ArrayList;
import java.util.List;

public class CreateWatchlistActivity extends AppCompatActivity {
    private EditText etWatchlistName;
    private TextView tvCreateWatchlistError;
    private WatchlistDataService watchlistDataService;
    private VVProgressDialog progressDialog;
    /**
     * Stays null unless the intent carries "SYMBOLS"; in that case it is never null, because a
     * missing list becomes an empty one.
     */
    private List<String> symbols;
    /**
     * The launching intent, reused as result data: extras put on it here (WATCHLIST_OBJECT,
     * WATCHLIST_NAME) reach the caller together with the extras it was started with.
     */
    private Intent watchlistData;
    private boolean isInEditMode = false;
    /**
     * Set only when creation succeeded and symbols are still to be added; while non-null, the
     * create button skips creation and retries only the symbol add, so a failed add does not
     * produce a second watchlist.
     */
    private String createdWatchlistId;
    /**
     * Per-instance tag handed to WatchlistDataService when it is constructed.
     */
    private final Object viewTag = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the inflated layout uses it; tablets
        // keep the activity's default theme.
        if (!ApplicationContextProvider.getInstance().isTablet()) {
            setTheme(R.style.AppTheme_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_watchlist);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView ibClose = findViewById(R.id.ibClose);
        ibClose.setOnClickListener(v -> finish());
        etWatchlistName = findViewById(R.id.etWatchlistName);
        etWatchlistName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides an earlier validation error. Setting the name programmatically
                // below also triggers this, which is fine because tvCreateWatchlistError is
                // assigned before that happens.
                tvCreateWatchlistError.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        tvCreateWatchlistError = findViewById(R.id.tvCreateWatchlistError);
        Button btnCreateWatchlist = findViewById(R.id.btnCreateWatchlist);
        btnCreateWatchlist.setOnClickListener(v -> {
            if (isInEditMode) {
                validateAndUpdateWatchlist();
            } else {
                validateAndCreateWatchlist();
            }
            // Runs after every press, whether or not the name passed validation.
            hideKeyboard(this);
        });
        watchlistDataService = new WatchlistDataService(viewTag);
        progressDialog = AppUtils.createProgressDialog(this);
        watchlistData = getIntent();
        // Edit mode takes precedence, so an intent with both extras ignores "SYMBOLS".
        if (watchlistData.hasExtra("WATCHLIST_NAME")) {
            // Display Edit Watchlist Text
            String watchlistName = watchlistData.getStringExtra("WATCHLIST_NAME");
            tvTitle.setText(getString(R.string.edit_watchlist));
            btnCreateWatchlist.setText(getString(R.string.update_watchlist));
            etWatchlistName.setText(watchlistName);
            isInEditMode = true;
        } else if (watchlistData.hasExtra("SYMBOLS")) {
            ArrayList<String> symbolsList = watchlistData.getStringArrayListExtra("SYMBOLS");
            symbols = symbolsList == null ? new ArrayList<>() : symbolsList;
            if (watchlistData.hasExtra("WATCHLIST_SIZE")) {
                // Suggests the next number, e.g. WATCHLIST_SIZE 3 puts 4 into the formatted
                // suggested name.
                int watchlistSize = watchlistData.getIntExtra("WATCHLIST_SIZE", 0) + 1;
                etWatchlistName.setText(String.format(getString(R.string.watchlist_name_suggested), watchlistSize));
            }
            // Focus and the shown keyboard apply only to create-with-symbols mode.
            etWatchlistName.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    private void createWatchlist(String watchlistName) {
        progressDialog.show();
        watchlistDataService.createWatchlist(watchlistName, watchlist -> {
            AnalyticsManager.getInstance().logContentView(this, ContentViewType.WatchListCreated, watchlist.getId());
            // With symbols, the new watchlist goes into watchlistData and the result is set only
            // after the symbol add finishes. Without symbols, a fresh intent carrying only the
            // watchlist is returned right away.
            if (symbols != null && !symbols.isEmpty()) {
                watchlistData.putExtra("WATCHLIST_OBJECT", watchlist);
                createdWatchlistId = watchlist.getId();
                addSymbolsToWatchlist(createdWatchlistId);
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("WATCHLIST_OBJECT", watchlist);
                setResult(Activity.RESULT_OK, returnIntent);
                progressDialog.dismiss();
                finish();
            }
        }, this::onUnsuccessfulUpdate);
    }

    /**
     * Shared by the edit and symbol-add success paths; it returns watchlistData with whatever
     * extras were put on it.
     */
    private void onSuccessfulUpdate() {
        progressDialog.dismiss();
        setResult(Activity.RESULT_OK, watchlistData);
        finish();
    }

    private void onUnsuccessfulUpdate(ErrorResponse errorResponse) {
        progressDialog.dismiss();
        // Error code 402 closes the activity with RESULT_CANCELED and passes the message under
        // "WATCHLIST_ERROR". Any other error only shows a dialog and leaves the form open for
        // another try.
        if (errorResponse.getErrorCode() == 402) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("WATCHLIST_ERROR", errorResponse.getErrorMessage());
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        } else {
            VVDialog.Companion.displayOk(this, getResources().getString(R.string.watchlists_title), errorResponse.getErrorMessage());
        }
    }

    private void editWatchlist(String name) {
        progressDialog.show();
        // Renames the watchlist selected in SessionDataManager, not one named by the intent; the
        // returned name is written back under "WATCHLIST_NAME".
        watchlistDataService.updateWatchlist(SessionDataManager.getInstance().getSelectedWatchlist(), name, watchlist -> {
            watchlistData.putExtra("WATCHLIST_NAME", watchlist.getName());
            onSuccessfulUpdate();
        }, this::onUnsuccessfulUpdate);
    }

    private void validateAndCreateWatchlist() {
        // The watchlist already exists, so only the symbols are added again.
        if (createdWatchlistId != null) {
            progressDialog.show();
            addSymbolsToWatchlist(createdWatchlistId);
            return;
        }
        // Trimming makes a name made only of spaces count as empty.
        String watchlistName = etWatchlistName.getText().toString().trim();
        if (!watchlistName.isEmpty()) {
            createWatchlist(watchlistName);
            tvCreateWatchlistError.setVisibility(View.INVISIBLE);
        } else {
            tvCreateWatchlistError.setVisibility(View.VISIBLE);
            tvCreateWatchlistError.setText(getString(R.string.watchlist_name_error));
        }
    }

    private void validateAndUpdateWatchlist() {
        String watchlistName = etWatchlistName.getText().toString().trim();
        if (!watchlistName.isEmpty()) {
            editWatchlist(watchlistName);
            tvCreateWatchlistError.setVisibility(View.INVISIBLE);
        } else {
            tvCreateWatchlistError.setVisibility(View.VISIBLE);
            tvCreateWatchlistError.setText(getString(R.string.watchlist_name_error));
        }
    }

    private void addSymbolsToWatchlist(String id) {
        // On failure, RESULT_OK with watchlistData is set first. If the error shows a dialog and
        // the user then closes the screen, the caller still receives the created watchlist. A 402
        // error replaces this with RESULT_CANCELED.
        watchlistDataService.addSymbolsToWatchlist(id, symbols,
                response -> onSuccessfulUpdate(),
                errorResponse -> {
                    setResult(Activity.RESULT_OK, watchlistData);
                    onUnsuccessfulUpdate(errorResponse);
                });
    }

    /**
     * @param activity The activity from which to hide the keyboard.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager
                = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View currentFocusedView = activity.getCurrentFocus();
        // With no focused view, a new unattached View is used so there is still a non-null view to
        // ask for a window token.
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending requests are cancelled and the dialog dismissed so no spinner is left showing
        // while the activity is paused.
        watchlistDataService.cancelAllRequests();
        progressDialog.dismiss();
    }
}
