package com.solrenix.jumbolotto.components.common.recycler;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

/**
 * View holder that displays the version information end user facing copy.
 */
public class VersionInformationViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_version_information;

    @BindView(R.id.txtVersionInformation)
    TextView txtVersionInformation;

    @BindView(R.id.txtDebugVersionInformation)
    TextView txtDebugVersionInformation;

    public VersionInformationViewHolder(View v) {
        super(v);
    }

    /**
     * Call this function to show the actual version information text to the user
     */
    public void showVersionInformation() {
        // Resources come from the text view's own context, so the field must already be bound when
        // this runs.
        Resources resources = txtVersionInformation.getContext().getResources();
        // The version text passed into about_text_version is fixed, and the debug line is always
        // hidden.
        txtVersionInformation.setText(resources.getString(R.string.about_text_version, "210224.0-play"));
        txtDebugVersionInformation.setVisibility(View.GONE);
    }
}
