/*
 * Hosts the syndicate-creation screen as a single root fragment backed by a
 * SocialSyndicatesViewModel from the injected factory. On a fresh start the view model is seeded
 * from intent extras: a group to copy and an optional lottery and price template. After recreation
 * the view model is restored from the bundle written in onSaveInstanceState, so extras never
 * overwrite restored choices. The activity then observes the view model's result data and closes
 * itself with a toast when the draws list comes back empty.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.SocialSyndicatesViewModel;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.SyndicateCreationFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.model.LotteryPrice;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;

import java.util.List;

public class CreateSyndicateActivity extends SingleFragmentActivity implements ViewModelHost {

    /**
     * Extra keys are prefixed with the simple class name, so this one is
     * "CreateSyndicateActivity.EXTRA_GROUP".
     */
    private static final String EXTRA_GROUP_KEY = CreateSyndicateActivity.class.getSimpleName() + ".EXTRA_GROUP";

    /**
     * Holds a LotteryPrice rather than the whole session: only the first draw's lottery key and
     * the per-share price travel through the intent.
     */
    private static final String EXTRA_TEMPLATE_SESSION_KEY = CreateSyndicateActivity.class.getSimpleName() + ".EXTRA_TEMPLATE_SESSION";

    SocialSyndicatesViewModel viewModel;

    BrandingManager brandingManager;

    /**
     * Lists view model classes this activity reports through hasViewModel; it is filled in the
     * constructor, before any lifecycle call.
     */
    ViewModelRegistry viewModelRegistry;

    public CreateSyndicateActivity() {
        viewModelRegistry = new ViewModelRegistry();
        viewModelRegistry.register(SocialSyndicatesViewModel.class);
    }

    public static Intent createIntent(Context context) {
        return new Intent().setClass(context, CreateSyndicateActivity.class);
    }

    /**
     * The template is read from the session's first draw and its per-share amount as a double, so
     * a passed session needs at least one draw and a price.
     */
    public static Intent createIntentWithGroup(Context context, GroupDTO group, @Nullable SessionDetailsDTO sessionDetailsCopyFrom) {
        Intent intent = new Intent().setClass(context, CreateSyndicateActivity.class);
        intent.putExtra(EXTRA_GROUP_KEY, group);
        if (sessionDetailsCopyFrom != null) {
            intent.putExtra(EXTRA_TEMPLATE_SESSION_KEY, new LotteryPrice(sessionDetailsCopyFrom.getDraws().get(0).getLotteryKey(), sessionDetailsCopyFrom.getPricePerShare().getAmount().doubleValue()));
        }
        return intent;
    }

    /**
     * Key under which the view model's own state bundle is nested inside the activity's saved
     * state.
     */
    private static final String KEY_STATE = "STATE_VIEW_MODEL";

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return ComponentHolder.getComponent().getViewModelFactory();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ComponentHolder.componentFor(this).inject(this);

        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this, getViewModelFactory()).get(SocialSyndicatesViewModel.class);
        // A null savedInstanceState, or one without KEY_STATE, counts as a first launch and falls
        // through to the intent extras.
        Bundle viewModelSavedState = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY_STATE);
        if (viewModelSavedState == null) {
            Bundle intentArguments = getIntent() != null ? getIntent().getExtras() : null;
            if (intentArguments != null) {
                if (intentArguments.containsKey(EXTRA_GROUP_KEY)) {
                    GroupDTO groupToCopyFrom = intentArguments.getParcelable(EXTRA_GROUP_KEY);
                    if (groupToCopyFrom != null) {
                        // Copies the group into the selection, keeps its name, marks existing
                        // members for invitation, and then turns auto-share on.
                        viewModel.editSelection(selection -> {
                            selection.setGroup(groupToCopyFrom);
                            selection.setGroupName(groupToCopyFrom.getName());
                            selection.setInviteExistingMembers(true);
                        });
                        viewModel.setAutoShare(true);

                        // The template extra is optional; when absent getParcelable yields null
                        // and setTemplate receives null.
                        LotteryPrice copySession = intentArguments.getParcelable(EXTRA_TEMPLATE_SESSION_KEY);
                        viewModel.setTemplate(copySession);
                    }
                }
            }
        } else {
            viewModel.restoreState(viewModelSavedState);
        }

        // Fetches only when no result is held yet, so a view model that already has data does not
        // reload.
        if (viewModel.getResultData().getValue() == null) {
            viewModel.refresh();
        }
        // Each value emitted while the activity's lifecycle allows is checked for an empty draws
        // list.
        viewModel.getResultData().observe(this, this::finishIfNoProductOffers);
    }

    /**
     * Expects the result to be a Pair whose first element is the draws list. It finishes only when
     * the value is a result rather than an error, the list is present, and it has zero entries. A
     * null value, an error, a null list or a non-empty list all leave the screen open.
     */
    private void finishIfNoProductOffers(ResultOrError drawsResultOrError) {
        final androidx.core.util.Pair result = drawsResultOrError == null ? null : (androidx.core.util.Pair) drawsResultOrError.getResult();
        final List rawDraws = result != null ? (List) result.first : null;
        if (rawDraws != null && drawsResultOrError.isResultType() && rawDraws.size() == 0) {
            Toast.makeText(this, R.string.social_syndicates_creation_toast_no_product_offers, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written under KEY_STATE so onCreate can read it back and skip the intent extras on
        // recreation.
        Bundle stateBundle = viewModel.saveState();
        outState.putBundle(KEY_STATE, stateBundle);
    }

    @Override
    protected Fragment createRootFragment() {
        return SyndicateCreationFragment.newInstance();
    }

    @Override
    public boolean hasViewModel(Class<? extends ViewModel> clazz, String key) {
        // A view model counts as hosted when this activity registered it or the base class reports
        // it.
        return viewModelRegistry.contains(clazz, key) || super.hasViewModel(clazz, key);
    }
}
