/*
 * Hosts the four-step syndicate creation flow in a non-swipeable pager, and acts as the
 * CreationStepsComponent that the steps call to advance, go back, cancel or finish. In onCreate it
 * combines the view model's selection, selected offer, result, loading flag, errors and creation
 * events into the toolbar title and colour, a loading cover state, error feedback, navigation, and
 * an automatic create. Creating needs a logged-in session. An anonymous user is sent to login with
 * request code 307 while proceedOnDataLoad is set and saved across recreation. After a successful
 * result, a refresh lets onDataReady call createSyndicate once the selection and the offer are
 * both present.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Transformations;

import com.google.android.material.snackbar.Snackbar;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SelectionModel;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SessionCreatedEvent;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SocialProductOffer;
import com.solrenix.jumbolotto.databinding.FragmentSocialsyndicatesCreationBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.MessageHelper;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.lifecycle.DistinctObserver;
import com.solrenix.jumbolottolibrary.utils.lifecycle.ZipLiveData;
import com.solrenix.jumbolottolibrary.utils.preference.ShowSecondarySessionCreationDialog;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.ActivityResultNotifier;
import com.solrenix.util.misc.Equality;
import com.solrenix.util.misc.ViewExtensionsKt;

import app.lottery.MessageUtils;
import app.core.api.Marker;
import app.fragment.ViewPagerBackHandler;
import app.core.ui.pager.FragmentPagerBase;

import androidx.core.util.Pair;

import java.util.List;

public class SyndicateCreationFragment extends BaseFragment implements CreationStepsComponent,
        Marker {

    SessionManager sessionManager;
    ShowSecondarySessionCreationDialog showSecondarySessionPref;
    FragmentSocialsyndicatesCreationBinding binding;
    ViewPagerBackHandler pagerHelper;
    CreationPagerAdapter pagerAdapter;
    private SocialSyndicatesViewModel viewModel;
    /**
     * True while a create waits for login and data. It is set by proceedFromStepFour and by a
     * successful login result, and cleared by a failed result or once onDataReady creates.
     */
    boolean proceedOnDataLoad = false;
    /**
     * Empty until the first selection emission sets it through updateTitle.
     */
    String title = "";

    public SyndicateCreationFragment() {
    }

    // Creates the syndicate once a logged-in user has both a selection and an offer loaded.
    private void onDataReady(Pair<SelectionModel, SocialProductOffer> pair) {
        // The flag is cleared before createSyndicate so later selection or offer emissions cannot
        // create a second time. If the pair is still incomplete, the flag stays set and a later
        // emission tries again.
        if (proceedOnDataLoad && sessionManager.isLoggedIn()) {
            SelectionModel selection = pair == null
                    ? null
                    : pair.first;
            SocialProductOffer offer = pair != null ? pair.second : null;
            boolean valid = selection != null && offer != null;
            if (valid) {
                proceedOnDataLoad = false;
                viewModel.createSyndicate();
            }
        }
    }

    private String titleFor(SelectionModel sm) {
        // Example: a selection named "Friday Crew" gives that title. A null selection or an empty
        // name gives the default creation title string.
        return sm == null || TextUtils.isEmpty(sm.getGroupName())
                ? getString(R.string.social_syndicates_creation_title)
                : sm.getGroupName();
    }

    private void updateTitle(String newTitle) {
        // Refreshes the toolbar only on an actual change, because every selection edit, including
        // each keystroke in step one, reaches here.
        if (!Equality.equal(title, newTitle)) {
            this.title = newTitle;
            refreshToolbar();
        }
    }

    private void applyBackgroundColor(BrandTheme brandTheme) {
        if (brandTheme != null) {
            binding.toolbar.setBackgroundColor(brandTheme.getHeaderColor());
        }
    }

    private void goToNext() {
        // Retry handler for the loading cover; it re-requests data and does not move the pager.
        viewModel.refresh();
    }

    public static SyndicateCreationFragment newInstance() {
        return new SyndicateCreationFragment();
    }

    private void showCreateError(Exception e) {
        if (e != null) {
            List<MessageDTO> errors = MessageUtils.extractMessages(e);
            // Only the first message is checked. A contains_profanity code, compared ignoring
            // case, sends the user back to the name step and shows the message text in a
            // ProfanityDialogFragment.
            if (errors.size() > 0 && errors.get(0)
                    .getCodeRaw()
                    .equalsIgnoreCase("contains_profanity")) {
                goToFirstPage();
                ProfanityDialogFragment.newInstance(errors.get(0)
                        .getMessage())
                        .show(getChildFragmentManager(), ProfanityDialogFragment.class.getName());
            } else {
                // Every other failure, including an empty message list, becomes one long snackbar
                // that joins the messages with spaces, with the create-error string passed as the
                // default.
                String errorMessage = MessageHelper.concatenateMessagesWithDefault(getContext(), errors, " ", R.string.social_syndicates_creation_group_create_error);
                Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_LONG)
                        .show();
            }
        }
    }

    private void onGroupCreated(SessionCreatedEvent createdEvent) {
        if (createdEvent != null) {
            AnalyticsUtil.INSTANCE.trackSocialSessionCreated();
            // Both branches record session creation, navigate, then finish the activity. Only a
            // new group also records group creation, and it opens openBoolScreen with the
            // session's group id instead of the session itself.
            if (createdEvent.isForExistingGroup()) {
                navigator.openSession(createdEvent.getCreatedSession());
                requireActivity().finish();
            } else {
                AnalyticsUtil.INSTANCE.trackSocialGroupCreated();
                navigator.openBoolScreen(createdEvent.getCreatedSession()
                        .getGroupId(), false);
                requireActivity().finish();
            }
        }
    }

    private void onActivityResult(ActivityResultNotifier.Result result) {
        // Receives the result of the code-307 login request from proceedFromStepFour. On success,
        // the refresh brings new data so onDataReady can create; otherwise the pending create is
        // abandoned.
        if (result.isOk()) {
            proceedOnDataLoad = true;
            viewModel.refresh();
        } else {
            proceedOnDataLoad = false;
        }
    }

    private void updateLoadingState(Pair<ResultOrError<Pair<List<SocialProductOffer>, ConfigDTO>, List<MessageDTO>>, Boolean> pair) {
        // Cases in order: no pair or no result yet shows loading(true); an error result shows the
        // generic error page; a result still loading shows loading(false); a finished result shows
        // the content. An error result therefore wins over the loading flag.
        if (pair == null) {
            binding.loadingCover.showLoading(true);

        } else {
            ResultOrError<Pair<List<SocialProductOffer>, ConfigDTO>, List<MessageDTO>> error = pair.first;
            Boolean loading = pair.second;
            if (error == null) {
                binding.loadingCover.showLoading(true);
            } else if (!error.isResultType()) {
                binding.loadingCover.showError(getString(R.string.global_general_error_page_generic_error_message));
            } else if (Boolean.TRUE.equals(loading)) {
                binding.loadingCover.showLoading(false);
            } else {
                binding.loadingCover.showContent();
            }
        }
    }

    @Override
    public void openFragment(Fragment fragment) {
        // Reached from step one's Cancel; the whole creation activity closes, whichever fragment
        // is passed.
        requireActivity().finish();
    }


    public void showSecondaryDialog() {
        SecondarySessionDialogFragment.newInstance()
                .show(getChildFragmentManager(), SecondarySessionDialogFragment.class.getName());
    }

    public void goToFirstPage() {
        // A null binding means there is no view, and page 0 needs no move, so both cases do
        // nothing.
        if (binding != null && binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(0, true);

        }
    }

    @Override
    public void navigateBack(Fragment source) {
        // Steps back one animated page; on page 0 nothing happens.
        if (binding != null && binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1, true);
        }
    }

    @Override
    public boolean isBackHandled() {
        // The pager helper gets the first chance to consume back, and the default handling runs
        // only when it declines.
        return pagerHelper.handleBack() || super.isBackHandled();
    }

    @Override
    public void proceedFromStepFour(CreationStepFourFragment source) {
        // Anonymous users cannot create directly. The attempt is tracked, the create is marked
        // pending, and login is requested under code 307, whose result arrives in
        // onActivityResult.
        if (sessionManager.isLoggedIn()) {
            viewModel.createSyndicate();
        } else {
            AnalyticsUtil.INSTANCE.trackSocialAnonymousSaveAttempt();
            proceedOnDataLoad = true;
            navigator.requestLogin(307, 3);
        }
    }

    @Override
    public void proceedFromStepTwo(CreationStepTwoFragment source) {
        if (binding != null) {
            // Steps one to three all advance the same way, one animated page forward, and do
            // nothing without a view.
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void proceedFromStepOne(CreationStepOneFragment source) {
        if (binding != null) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void proceedFromStepThree(CreationStepThreeFragment source) {
        if (binding != null) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public String getToolbarTitle() {
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPrivacyMode(PrivacyMode.EXCLUDE);
        SyndicateCreationFragment self = this;
        // Listens for results of request code 307, the code that proceedFromStepFour's login
        // request uses.
        ActivityResultNotifier.getNotifier(getActivity()).registerListenerForRequest(307, this, this::onActivityResult);
        // Restores the pending-create flag under the key that onSaveInstanceState writes; a fresh
        // start defaults to false.
        self.proceedOnDataLoad = savedInstanceState != null && savedInstanceState.getBoolean("autoProceedOnDataLoad", false);
        pagerHelper = new ViewPagerBackHandler();
        pagerAdapter = new CreationPagerAdapter(getChildFragmentManager());
        viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, SocialSyndicatesViewModel.class);
        // These observers are bound to the fragment lifecycle, not the view's, because they are
        // registered before any view exists.
        viewModel.getGroupCreated().observe(this, self::onGroupCreated);
        viewModel.getError().observe(this, self::showCreateError);
        ZipLiveData<Pair<SelectionModel, SocialProductOffer>> pairOfLiveData = new ZipLiveData<>();
        // Seeded with an empty pair so each combiner can copy the other half from the previous
        // pair. Example: selection S and then offer O give (S, null) and then (S, O).
        pairOfLiveData.setValue(new Pair<>(null, null));
        pairOfLiveData.zip(viewModel.getSelection(), (previous, t) -> new Pair<>(t, previous.second));
        pairOfLiveData.zip(viewModel.getSelectedOffer(), (previous, t) -> new Pair<>(previous.first, t));
        pairOfLiveData.observe(this, pair -> self.onDataReady(pair));

        Transformations.map(viewModel.getSelection(), self::titleFor)
                .observe(this, self::updateTitle);

        Transformations.map(viewModel.getSelection(), selectionModel -> selectionModel == null ? null : selectionModel.getOfferBranding())
                .observe(this, self::applyBackgroundColor);

        ZipLiveData<Pair<ResultOrError<Pair<List<SocialProductOffer>, ConfigDTO>, List<MessageDTO>>, Boolean>> loadingLiveData = new ZipLiveData<>();
        // Same pairing pattern for the result and the loading flag, with DistinctObserver.distinct
        // wrapping updateLoadingState.
        loadingLiveData.setValue(new Pair<>(null, null));
        loadingLiveData.zip(viewModel.getResultData(), (previous, t) -> new Pair<>(t, previous.second));
        loadingLiveData.zip(viewModel.getLoading(), (previous, t) -> new Pair<>(previous.first, t));
        loadingLiveData.observe(this, DistinctObserver.distinct(self::updateLoadingState));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentSocialsyndicatesCreationBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaches the pager helper before the binding is dropped; onViewCreated attaches the new
        // pager again.
        pagerHelper.setPager(null);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-share only. The secondary dialog appears when the preference allows it, and the
        // check-pending flag is set first so later resumes do not show it again.
        if (viewModel.isAutoShare() && viewModel.isCheckPending() == false) {
            if (showSecondarySessionPref.get()) {
                viewModel.setCheckPending(true);
                showSecondaryDialog();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read back in onCreate.
        outState.putBoolean("autoProceedOnDataLoad", proceedOnDataLoad);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewExtensionsKt.setPaddingForStatusBar(view.findViewById(R.id.toolbar));
        // With swiping off, pages change only through the step callbacks and back handling.
        binding.viewPager.setSwipeable(false);
        binding.viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count, 4, keeps all the step pages retained while
        // moving between them.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        pagerHelper.setPager(binding.viewPager);
        binding.loadingCover.setListener(this::goToNext);
        // Auto-share opens directly on step two without animation, bypassing the naming step.
        if (viewModel.isAutoShare()) {
            binding.viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity())
                .injectSyndicateMember(this);
    }

    /**
     * Supplies the four step fragments by position. getCount and the switch must agree, since any
     * other position throws IndexOutOfBoundsException.
     */
    static class CreationPagerAdapter extends FragmentPagerBase {

        public CreationPagerAdapter(FragmentManager mng) {
            super(mng);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return CreationStepOneFragment.newInstance();
                case 1:
                    return CreationStepTwoFragment.newInstance();
                case 2:
                    return CreationStepThreeFragment.newInstance();
                case 3:
                    return CreationStepFourFragment.newInstance();
                default:
                    throw new IndexOutOfBoundsException();
            }
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

}
