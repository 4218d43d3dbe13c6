/*
 * Shows a list of country names and reports the one the user taps. onCreateView reads the
 * initially selected country and the name list from the fragment arguments, wraps each name in a
 * CountryModel, and binds the list to a ListView through CountryAdapter. A tap updates
 * selectedCountry and forwards it to the listener set through setOnSelectCountryListener. With no
 * listener set, the tap is only logged.
 */
package com.fenmeza.mango.ui.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.adapters.CountryAdapter;
import com.fenmeza.mango.models.CountryModel;
import com.fenmeza.mango.utils.VVLog;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryFragment extends Fragment {

    private static final String TAG = SelectCountryFragment.class.getSimpleName();
    /**
     * May stay null. switchCountries checks for null before every call to it.
     */
    private OnSelectCountryListener onSelectCountryListener;
    /**
     * Set only from the "country_list" argument in onCreateView.
     */
    private List<String> countryList;
    private String selectedCountry;

    public interface OnSelectCountryListener {

        void onSelectCountry(String countryName);
    }

    public SelectCountryFragment() {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(
                R.layout.fragment_select_region,
                container,
                false
        );

        view.findViewById(R.id.layoutTitle)
                .setVisibility(View.VISIBLE);

        Bundle b = getArguments();

        // A missing bundle or key falls back to the "select your country" prompt string. If the
        // key is present but maps to null, selectedCountry becomes null.
        if (b == null || !b.containsKey("SELECTED_COUNTRY")) {
            selectedCountry = getString(R.string.select_your_country);
        } else {
            selectedCountry = b.getString("SELECTED_COUNTRY");
        }

        if (b != null && b.containsKey("country_list")) {
            countryList = b.getStringArrayList("country_list");
        }

        ListView lv = (ListView) view.findViewById(R.id.lvRegions);

        // Every item is created with false. The current selection reaches the adapter separately
        // as selectedCountry.
        ArrayList<CountryModel> items = getCountryItems(countryList);
        CountryAdapter adapter = new CountryAdapter(
                getContext(),
                items,
                selectedCountry
        );

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(
                (AdapterView.OnItemClickListener) (parent, view1, position, id) -> {
                    // position indexes items, which keeps the order of countryList. So tapping the
                    // third row, for example, picks the third name.
                    CountryModel selectedItem = items.get(position);

                    selectedCountry = selectedItem.getCountryName();
                    switchCountries(selectedCountry);
                }
        );

        return view;
    }

    private ArrayList<CountryModel> getCountryItems(List<String> dataList) {
        ArrayList<CountryModel> list = new ArrayList<>();

        // Builds one CountryModel per name in list order, and duplicate names become separate
        // rows.
        for (String item : dataList) {
            list.add(new CountryModel(item, false));
        }

        return list;
    }

    public void setOnSelectCountryListener(OnSelectCountryListener listener) {
        this.onSelectCountryListener = listener;
    }

    /**
     * Logs the name that was passed in but forwards the selectedCountry field. The click handler
     * sets that field to the same value just before this call.
     */
    private void switchCountries(String countryName) {
        VVLog.INSTANCE.v(
                TAG,
                "Switching countries: " + countryName
        );

        if (onSelectCountryListener != null) {
            onSelectCountryListener.onSelectCountry(selectedCountry);
        } else {
            // Without a listener the tap changes only the local selectedCountry field and writes a
            // debug log.
            VVLog.INSTANCE.d(
                    TAG,
                    "No OnSelectCountryListener defined. selectCountry has no effect."
            );
        }
    }
}
