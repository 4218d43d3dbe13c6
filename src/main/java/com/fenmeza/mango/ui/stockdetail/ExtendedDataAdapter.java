/*
 * An ArrayAdapter that renders ExtendedDataItem entries as title and value rows, caching each
 * row's views in a ViewHolder attached as the view tag. A locked item shows a lock icon instead of
 * its value. An item with a description shows that description smaller and in the item's colour,
 * in front of the value. Any other item shows the value alone in the item's colour. setData
 * replaces the whole list.
 */
package com.fenmeza.mango.ui.stockdetail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;

import java.util.List;

class ExtendedDataAdapter extends ArrayAdapter<ExtendedDataItem> {
    private static final String TAG = ExtendedDataAdapter.class.getSimpleName();

    /**
     * Amount subtracted from the value's pixel text size for the description part: 8 on phones, 4
     * on tablets. A 42px value gives a 34px description on a phone.
     */
    private Float valueDescriptionTextOffSet = 8f;


    ExtendedDataAdapter(Context context, List<ExtendedDataItem> data) {
        super(context, R.layout.row_extended_data, data);
        if (ApplicationContextProvider.getInstance().isTablet()) {
            valueDescriptionTextOffSet = 4f;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExtendedDataItem item = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // With no recycled view and no item, the row has nothing to show and null is returned.
            if (item == null) {
                return convertView;
            }
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) {
                throw new UnsupportedOperationException("Couldn't get layout inflater");
            }
            convertView = inflater.inflate(R.layout.row_extended_data, null);
            viewHolder = new ViewHolder();
            viewHolder.tvTitle = convertView.findViewById(R.id.tvExtendedDataTitle);
            viewHolder.tvValue = convertView.findViewById(R.id.tvExtendedDataValue);
            // Keeps the layout's original value colours, so the description branch can restore
            // them on a recycled row whose value colour was changed before.
            viewHolder.defaultValueColors = viewHolder.tvValue.getTextColors();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (item != null) {
            viewHolder.tvTitle.setText(item.getTitle());
            // A locked item blanks the text and adds a trailing lock drawable. The unlocked branch
            // clears drawables because a recycled row may still carry the lock.
            if (item.isLocked()) {
                viewHolder.tvValue.setText("");
                viewHolder.tvValue.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_lock), null);
            } else {
                viewHolder.tvValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (!item.getDescription().isEmpty()) {
                    // Example: description "Q3" and value "1.2" give "Q3 1.2", and both spans
                    // cover only characters 0 to 2, the description.
                    SpannableString span = new SpannableString(item.getDescription() + " " + item.getValue());
                    span.setSpan(new AbsoluteSizeSpan((int)(viewHolder.tvValue.getTextSize() - valueDescriptionTextOffSet)), 0, item.getDescription().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(item.getTextColor()), 0, item.getDescription().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The value part keeps the default colours; only the description is coloured,
                    // through its span.
                    viewHolder.tvValue.setTextColor(viewHolder.defaultValueColors);
                    viewHolder.tvValue.setText(span);
                } else {
                    viewHolder.tvValue.setText(item.getValue());
                    viewHolder.tvValue.setTextColor(item.getTextColor());
                }
            }
        }
        return convertView;
    }

    public void setData(List<ExtendedDataItem> data) {
        clear();
        addAll(data);
    }

    /**
     * One per inflated row, stored with setTag and read back when the row is recycled.
     */
    private class ViewHolder {
        TextView tvTitle;
        TextView tvValue;
        ColorStateList defaultValueColors;
    }
}
