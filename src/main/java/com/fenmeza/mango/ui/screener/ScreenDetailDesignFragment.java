/*
 * Shows a screen's design as three rows (return type, primary and secondary sort, and a list of
 * criteria) built from the CriteriaResponse that ScreenDetailFragment keeps in its static
 * screenCriteria field. The rows are inflated once in onCreateView but stay detached until
 * populateSearchCriteria runs from onResume. If screenCriteria is still null at that point,
 * nothing is added and the container keeps whatever it held before. Tapping any criteria item
 * opens the criteria detail destination with the screen name and the full criteria object.
 */
package com.fenmeza.mango.ui.screener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.models.CriteriaResponse;
import com.fenmeza.mango.models.ScreenPackage;
import com.fenmeza.mango.models.ScreenParameters;

import java.util.ArrayList;
import java.util.List;

public class ScreenDetailDesignFragment extends Fragment {
    private ListView lvCriteria;
    private TextView tvReturnType, tvPrimarySort, tvSecondarySort;
    private LinearLayout llScreenerDesign;
    private View returnTypeRow, sortRow, screenCriteriaRow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_screen_detail_design, container, false);
        llScreenerDesign = view.findViewById(R.id.llScreenerDesign);
        // Rows are inflated against llScreenerDesign only for its layout params and are not
        // attached, so populateSearchCriteria can add them later on every resume.
        returnTypeRow = LayoutInflater.from(getActivity()).inflate(R.layout.row_design_return_type, llScreenerDesign, false);
        tvReturnType = returnTypeRow.findViewById(R.id.tvReturnType);
        sortRow = LayoutInflater.from(getActivity()).inflate(R.layout.row_design_sort, llScreenerDesign, false);
        tvPrimarySort = sortRow.findViewById(R.id.tvPrimary);
        tvSecondarySort = sortRow.findViewById(R.id.tvSecondary);
        screenCriteriaRow = LayoutInflater.from(getActivity()).inflate(R.layout.row_design_screen_criteria, llScreenerDesign, false);
        lvCriteria = screenCriteriaRow.findViewById(R.id.lvSearchCriteria);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads the shared static, so the rows reflect whatever the parent fetched
        // last; when it is null the rows are left as they were.
        populateSearchCriteria(ScreenDetailFragment.screenCriteria);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void populateSearchCriteria(CriteriaResponse screenCriteria) {
        if (ScreenDetailFragment.screenCriteria != null) {
            tvReturnType.setText(screenCriteria.getTableType());
            tvPrimarySort.setText(getString(R.string.primary, screenCriteria.getPrimarySortField(), screenCriteria.getPrimarySortDirection()));
            tvSecondarySort.setText(getString(R.string.secondary, screenCriteria.getSecondarySortField(), screenCriteria.getSecondarySortDirection()));
            // Package names come first, then each parameter as "field operator value"; for example
            // field Price, operator > and value 10 give "Price > 10".
            List<String> parametersList = new ArrayList<>();
            for (ScreenPackage screenPackage : screenCriteria.getPackages()) {
                parametersList.add(screenPackage.getName());
            }
            for (ScreenParameters parameters : screenCriteria.getParameters()) {
                parametersList.add(parameters.getField() + " " + parameters.getOperator() + " " + parameters.getValue());
            }
            if (getActivity() != null) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, parametersList);
                lvCriteria.setAdapter(adapter);
                // Every item leads to the same destination, since the position is ignored and the
                // whole criteria object is passed along.
                lvCriteria.setOnItemClickListener((parent, view, position, id) -> {
                    NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavCriteriaDetail(ScreenDetailFragment.screenName, screenCriteria));
                });
            }
            // The same row views are reused across resumes, so they must be removed before being
            // added again; addView throws IllegalStateException for a view that already has a
            // parent.
            llScreenerDesign.removeAllViews();
            llScreenerDesign.addView(returnTypeRow);
            llScreenerDesign.addView(sortRow);
            llScreenerDesign.addView(screenCriteriaRow);
        }
    }
}
