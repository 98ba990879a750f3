/*
 * Shows markdown text read from an app asset, with an options menu that offers an update check.
 * onCreateView inflates a plain text layout, and onViewCreated reads the asset named by a string
 * resource and sets it on txtChangeLog as a markdown DTO. txtChangeLog is assigned by
 * WhatsNewFragment_ViewBinding, which has to run before onViewCreated reads it. Because onCreate
 * enables the options menu, onCreateOptionsMenu and onOptionsItemSelected get called.
 */
package com.solrenix.jumbolotto.components.whatsnew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;
import com.solrenix.services.dto.translate.TranslationTextDTO;
import com.solrenix.util.misc.AssetUtils;

import app.core.api.Labeled;

public class WhatsNewFragment extends BaseFragment implements Labeled {
    @BindView(R.id.txtTextViewBody)
    TranslatableTextView txtChangeLog;

    public static WhatsNewFragment newInstance() {
        return new WhatsNewFragment();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.whatsnew_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's menu, and with it the update-check item, is never offered.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.about_update, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_text_view, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_check_for_update:
                // Returning true marks the item as handled, so it goes no further.
                UpdateChecker.checkForUpdate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The asset is read synchronously here, on the thread that creates the view.
        String changeLogText = loadChangeLogText();
        txtChangeLog.setText(new TranslationTextDTO.TranslationMarkdownTextDTO(changeLogText));
    }

    private String loadChangeLogText() {
        // getContext() is non-null only while the fragment is attached, which holds during
        // onViewCreated.
        return AssetUtils.readAssetText(getResources().getString(R.string.whatsnew_file_name), getContext());
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public String getLabel() {
        // A fixed string, unlike the toolbar title, which comes from resources.
        return "Whats New Screen";
    }
}
