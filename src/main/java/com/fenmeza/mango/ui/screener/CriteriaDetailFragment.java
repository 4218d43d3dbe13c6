/*
 * Shows a screener's criteria as rows in one vertical list, built once when the view is created
 * from the Serializable extraData argument. A CriteriaResponse gives one tappable row per package,
 * followed by one row per parameter. Any other value is cast to ScreenPackage, and only its
 * parameters are listed. Tapping a package row navigates with that package as the new extraData,
 * which is the shape the ScreenPackage branch handles.
 */
package com.fenmeza.mango.ui.screener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.models.CriteriaResponse;
import com.fenmeza.mango.models.ScreenPackage;
import com.fenmeza.mango.models.ScreenParameters;

import java.io.Serializable;
import java.util.List;

public class CriteriaDetailFragment extends Fragment {

    View rootView;
    /**
     * Both row fields are reassigned on every loop pass and keep only the last inflated row; the
     * click lambda captures the loop variable sp, so later reassignment does not change which
     * package a row opens.
     */
    View packageDetailRow;
    View criteriaDetailRow;
    LinearLayout llCriteriaDetail;
    public static final String DETAIL_DATA = "detail_data";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_criteria_detail, container, false);
        llCriteriaDetail = rootView.findViewById(R.id.llCriteriaDetail);

        Bundle b = this.getArguments();
        // With no arguments bundle the list stays empty; fromBundle below throws
        // IllegalArgumentException if title or extraData is missing.
        if (b != null) {
            CriteriaDetailFragmentArgs arg = CriteriaDetailFragmentArgs.fromBundle(b);
            if (arg.getExtraData() != null) {
                Serializable extraData = arg.getExtraData();
                // This is an exact class match: a subclass of CriteriaResponse falls to the else
                // branch, where the cast to ScreenPackage throws ClassCastException unless the
                // value really is a ScreenPackage.
                if (extraData.getClass().equals(CriteriaResponse.class)) {
                    createFromSearchCriteria((CriteriaResponse) extraData);
                } else {
                    // true clears the list first, so only this package's parameters are shown.
                    addParameterData(((ScreenPackage) extraData).getParameters(), true);
                }
            }
        }

        return rootView;
    }

    private void createFromSearchCriteria(CriteriaResponse criteria) {
        // Clears rows from any earlier call, so rows are not duplicated.
        llCriteriaDetail.removeAllViews();
        for (ScreenPackage sp : criteria.getPackages()) {
            // Inflating with the list as parent but attachToRoot false gives the row matching
            // layout params; addView below is what attaches it.
            packageDetailRow = LayoutInflater
                    .from(this.getActivity())
                    .inflate(R.layout.row_package, llCriteriaDetail, false);
            packageDetailRow.setOnClickListener((View v) -> {
                NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavCriteriaDetail(sp.getName(), sp));
            });
            ((TextView) packageDetailRow.findViewById(R.id.tvPackageName)).setText(sp.getName());
            llCriteriaDetail.addView(packageDetailRow);
        }
        // false keeps the package rows just added, so the parameter rows appear below them.
        addParameterData(criteria.getParameters(), false);
    }

    private void addParameterData(List<ScreenParameters> parameters, boolean clearPrevious) {
        if (clearPrevious) {
            llCriteriaDetail.removeAllViews();
        }
        // Adds one row per parameter in list order; an empty list adds nothing, and with
        // clearPrevious true it leaves the list empty.
        for (ScreenParameters sp : parameters) {
            criteriaDetailRow = LayoutInflater
                    .from(this.getActivity())
                    .inflate(R.layout.row_criteria_parameter_detail, llCriteriaDetail, false);
            TextView field = criteriaDetailRow.findViewById(R.id.tvField);
            TextView operation = criteriaDetailRow.findViewById(R.id.tvOperation);
            TextView value = criteriaDetailRow.findViewById(R.id.tvValue);
            field.setText(sp.getField());
            operation.setText(sp.getOperator());
            value.setText(sp.getValue());
            llCriteriaDetail.addView(criteriaDetailRow);
        }
    }
}
