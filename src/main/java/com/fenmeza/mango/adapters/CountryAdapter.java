/*
 * Builds the rows of a country picker list for an ArrayAdapter, and marks the country whose name
 * matches the given selection with a check mark. Each row view is inflated once, and its child
 * views are cached in a tag holder. Recycled views reuse that holder, so each bind only updates
 * the text and the check mark.
 */
package com.fenmeza.mango.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.CountryModel;

import java.util.List;

public class CountryAdapter extends ArrayAdapter<CountryModel> {
    private static final String TAG = CountryAdapter.class.getSimpleName();
    private final Context context;
    /**
     * Compared case-insensitively against each country name; a null value matches no row, because
     * equalsIgnoreCase returns false for null.
     */
    private final String selectedCountry;

    public CountryAdapter(Context context, List<CountryModel> countryModels, String selectedCountry) {
        super(context, R.layout.row_region, countryModels);
        this.context = context;
        this.selectedCountry = selectedCountry;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        CountryModel item = getItem(position);

        // A null convertView means there is no recycled row, so a new view is inflated and its
        // lookups are cached. Otherwise the holder stored in the tag is reused, which skips the
        // findViewById calls.
        if(convertView == null){
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                convertView = inflater.inflate(R.layout.row_country, null);
            }else {
                throw new UnsupportedOperationException("Couldn't get layout inflater");
            }

            holder = new ViewHolder();
            holder.txtTitle = convertView.findViewById(R.id.countryTitle);
            holder.checkMark = convertView.findViewById(R.id.ivCountrySelected);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        if(item != null){
            holder.txtTitle.setText(item.getCountryName());
            Log.d(TAG, "Item: " + item.getCountryName());

            // The check mark has to be cleared as well as set, because a recycled view may still
            // show it from the row it displayed before. For example, a view bound to the selected
            // country and then reused for another one is hidden here.
            if(item.getCountryName().equalsIgnoreCase(selectedCountry)) {
                holder.checkMark.setVisibility(View.VISIBLE);
            }
            else if (!item.getCountryName().equalsIgnoreCase(selectedCountry) && holder.checkMark.getVisibility() == View.VISIBLE) {
                holder.checkMark.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    private class ViewHolder{
        TextView txtTitle;
        ImageView checkMark;
    }
}
