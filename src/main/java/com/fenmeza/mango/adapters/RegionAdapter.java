/*
 * Builds the rows of a region picker list for an ArrayAdapter, each with a title, an image and a
 * check mark on the row whose region is the selected one. Each row view is inflated once and keeps
 * its child views in a tag holder. Recycled views reuse that holder, and each bind only updates
 * the text, the image and the check mark.
 */
package com.fenmeza.mango.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.RegionItem;

import java.util.List;

public class RegionAdapter extends ArrayAdapter<RegionItem> {
    private final Context context;
    /**
     * The region that gets the check mark; it is fixed for the adapter's lifetime.
     */
    private final Region selectedRegion;

    public RegionAdapter(Context context, List<RegionItem> regionItems, Region region) {
        super(context, R.layout.row_region, regionItems);
        this.context = context;
        selectedRegion = region;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        RegionItem item = getItem(position);

        // With no recycled view to reuse, a new row is inflated and its lookups are cached in the
        // tag. Otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                convertView = inflater.inflate(R.layout.row_region, null);
            } else {
                throw new UnsupportedOperationException("Couldn't get layout inflater");
            }

            holder = new ViewHolder();
            holder.txtTitle = convertView.findViewById(R.id.title);
            holder.imageView = convertView.findViewById(R.id.list_image);
            holder.ivSelected = convertView.findViewById(R.id.ivRegionSelected);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (item != null) {
            holder.txtTitle.setText(item.getTitle());
            // getImageId is used directly as a drawable resource id.
            holder.imageView.setImageResource(item.getImageId());

            // Regions are compared by reference with ==. The else branch hides the mark
            // explicitly, so a recycled view that showed it for another row does not keep it.
            if(selectedRegion == item.getRegion()) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            }else{
                holder.ivSelected.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    private class ViewHolder {
        TextView txtTitle;
        ImageView imageView;
        ImageView ivSelected;
    }
}
