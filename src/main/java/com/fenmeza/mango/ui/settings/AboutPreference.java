/*
 * Shows the about screen inside a settings list as one preference row. Construction only picks the
 * host layout. Each bind inflates the data-bound about layout into the row's FrameLayout, gives it
 * a new AboutViewModel built from a new AboutModel and a LauncherFactory, and replaces whatever
 * the container held.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fenmeza.mango.R;
import com.fenmeza.mango.databinding.FragmentAboutBinding;
import com.fenmeza.mango.models.AboutModel;
import com.fenmeza.mango.ui.widgets.LauncherFactory;

public class AboutPreference extends Preference {

    /**
     * Context from the constructor, kept for the LayoutInflater used on bind.
     */
    private Context context;

    public AboutPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public AboutPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AboutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AboutPreference(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        // preference_content must have a FrameLayout as its root view, because onBindViewHolder
        // casts itemView to FrameLayout.
        setLayoutResource(R.layout.preference_content);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        FrameLayout container = (FrameLayout)holder.itemView;
        // attachToRoot is false, so the inflated view is added only after the old children are
        // cleared below.
        FragmentAboutBinding fragmentAboutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_about, container, false);
        View root = fragmentAboutBinding.getRoot();
        fragmentAboutBinding.setAboutViewModel(new AboutViewModel(new AboutModel(), new LauncherFactory(getContext())));
        // Rows are recycled, so clearing first stops repeated binds from stacking several about
        // views in one container.
        container.removeAllViews();
        container.addView(root);
    }
}
