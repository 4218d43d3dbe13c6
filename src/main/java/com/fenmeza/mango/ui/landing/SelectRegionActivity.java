/*
 * Shows one of two pickers inside flSelectRegion and returns the user's choice to the caller. When
 * launched with a "SELECTED_COUNTRY" extra it hosts SelectCountryFragment and returns the tapped
 * country code. Otherwise it hosts SelectRegionFragment and waits for that fragment to publish a
 * region through the activity-scoped SelectRegionViewModel. Either path ends with RESULT_OK and
 * finish().
 */
package com.fenmeza.mango.ui.landing;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.viewmodels.SelectRegionViewModel;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectRegionActivity extends AppCompatActivity {

    private static final String TAG = SelectRegionActivity.class.getSimpleName();
    private boolean isRegionSelection = true;
    private String selectedCountry;
    private ArrayList<String> countriesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the inflated views use it; tablets keep
        // the manifest theme.
        if (!ApplicationContextProvider.getInstance().isTablet()) {
            setTheme(R.style.AppTheme_NoActionBar);
        }

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The SELECTED_COUNTRY extra alone selects country mode. A "country_list" string array
        // must come with it, because Arrays.asList throws on a null array.
        if (intent != null && intent.hasExtra("SELECTED_COUNTRY")) {
            isRegionSelection = false;
            selectedCountry = intent.getStringExtra("SELECTED_COUNTRY");
            String[] array = intent.getStringArrayExtra("country_list");
            countriesList = new ArrayList<>(Arrays.asList(array));
        }
        setContentView(R.layout.activity_select_region);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The Up arrow is hidden, but onOptionsItemSelected still maps the home item to back.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        Bundle bundle = new Bundle();
        if (!isRegionSelection) {
            SelectCountryFragment fragment = new SelectCountryFragment();
            // The tapped country code goes straight to finishWithCountryUpdate, which closes this
            // screen.
            fragment.setOnSelectCountryListener(countryCode -> finishWithCountryUpdate(countryCode));
            toolbar.setTitle(getString(R.string.select_your_country));
            bundle.putString("SELECTED_COUNTRY", selectedCountry);
            bundle.putStringArrayList("country_list", countriesList);
            fragment.setArguments(bundle);
            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.flSelectRegion, fragment)
                .commit();
        } else {
            toolbar.setTitle(getString(R.string.select_market_region));
            SelectRegionFragment fragment = new SelectRegionFragment();
            // All launch extras are forwarded, and SelectRegionFragment parses them with
            // SelectRegionFragmentArgs. If extras exist they must hold
            // "selectRegionActionDataModel", or fromBundle throws. If there are no extras, the
            // fragment shows no list.
            Bundle args = getIntent().getExtras();
            fragment.setArguments(args);

            // ViewModelProvider(this) scopes the model to this activity, so the fragment's
            // requireActivity() lookup gets the same instance.
            SelectRegionViewModel selectRegionViewModel = new ViewModelProvider(this).get(SelectRegionViewModel.class);
            selectRegionViewModel.getSelectedRegion().observe(this, region -> {
                if (region != null) {
                    // The observer is removed and the value is cleared before finishing, so the
                    // region is acted on once and no stale value stays in the shared model.
                    selectRegionViewModel.getSelectedRegion().removeObservers(this);
                    selectRegionViewModel.setSelectedRegion(null);
                    finishWithRegionUpdate(region);
                }
            });

            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.flSelectRegion, fragment)
                .commit();
        }

    }

    private void finishWithCountryUpdate(String countryCode) {
        Intent intent = new Intent();
        intent.putExtra("SELECTED_COUNTRY", countryCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void finishWithRegionUpdate(Region region) {
        Intent intent = new Intent();
        // The region is returned as its enum name(), which a receiver can turn back into a value
        // with Region.valueOf.
        intent.putExtra("SELECTED_REGION", region.name());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item behaves like the system back button.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
