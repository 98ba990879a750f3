/*
 * Runs a list of account-related steps, showing one dialog at a time. newInstance copies the
 * requested actions. Each time the fragment resumes with no dialog under DIALOG_TAG,
 * showNextAction applies the first action's side effect to CustomerDataManager and shows that
 * action's dialog with this fragment as target. The dialog reports back through onHostAttached,
 * which drops the first action and moves on. When the list is empty, the QueueListener found in
 * onCreate receives onQueueFinished with the queue's tag. Pending actions and the tag survive
 * recreation as enum ordinals in the saved state.
 */
package com.solrenix.jumbolotto.components.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.components.account.migration.AccountMigrationFragment;
import com.solrenix.jumbolotto.components.account.migration.RegistrationMigrationFragment;
import com.solrenix.jumbolotto.components.account.password.PasswordForceDialog;
import com.solrenix.jumbolotto.components.common.FragmentHostListener;
import com.solrenix.jumbolotto.components.common.SplashScreenFragment;
import com.solrenix.jumbolotto.components.home.LocationFragment;
import com.solrenix.jumbolotto.components.limits.PreCommitmentDialogFragment;
import com.solrenix.jumbolotto.components.limits.SpendLimitDialogFragment;
import com.solrenix.jumbolotto.components.limits.VerificationContainerDialog;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.util.misc.KeyboardUtils;

import app.core.api.Marker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class QueueFragment extends BaseFragment implements FragmentHostListener, Marker {

    /**
     * Saved-state keys: the first holds Action ordinals, the second a QueueTag ordinal.
     */
    private static final String ARG_QUEUE_ACTIONS = "remaining_actions";
    private static final String ARG_QUEUE_TAG = "queue_tag";

    /**
     * Every step's dialog uses this one tag in the parent fragment manager, which is how onResume
     * tells whether a step is already showing.
     */
    private static final String DIALOG_TAG = "QueueFragmentChildDialog";

    /**
     * Held weakly so the queue does not keep the listener alive. If the listener has been
     * collected, finishing the queue notifies nobody.
     */
    private WeakReference<QueueListener> listenerRef;
    /**
     * The first element is the step being shown or about to be shown. It is removed only when its
     * dialog reports back.
     */
    private List<Action> pendingActions;
    private QueueTag queueTag;

    @javax.inject.Inject
    Edition edition;
    @javax.inject.Inject
    CustomerDataManager customerDataManager;

    /**
     * The list is copied, so later changes to the caller's list do not affect the queue. These
     * values are not stored in fragment arguments, so after recreation they come back only through
     * onSaveInstanceState.
     */
    public static QueueFragment newInstance(@NonNull List<Action> actions, @NonNull QueueTag queueTag) {
        QueueFragment fragment = new QueueFragment();

        fragment.pendingActions = new ArrayList<>(actions);
        fragment.queueTag = queueTag;

        return fragment;
    }

    private void showNextAction() {
        if (!isResumed()) {
            // Don't even try showing dialogs. We're not in the foreground
            return;
        }
        // The keyboard is hidden before the listener is told. pendingActions stays empty, so a
        // later resume with no dialog showing notifies the listener again.
        if (pendingActions.size() == 0) {
            KeyboardUtils.hideKeyboard(getActivity());
            // Queue is empty; complete any listener instances
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onQueueFinished(queueTag);
            }
        } else {
            // The side effect runs each time the first step is shown, so a step shown again after
            // a resume also applies it again. Seven of the twelve actions change
            // CustomerDataManager; the rest do nothing in applyTo.
            pendingActions.get(0).applyTo(customerDataManager);
            // Each case shows a dialog under DIALOG_TAG in the parent manager and makes this
            // fragment its target so it can call onHostAttached. A new Action constant needs a
            // case here, otherwise its turn shows nothing and the queue never advances.
            switch (pendingActions.get(0)) {
                case AccountMigration:
                    AccountMigrationFragment.MigrationDialogFragment.Companion.show(getParentFragmentManager(), DIALOG_TAG)
                            .setTargetFragment(this, 0);
                    break;
                case ResetPassword:
                    PasswordForceDialog forceDialog = PasswordForceDialog.showDialog(getParentFragmentManager(), DIALOG_TAG);
                    forceDialog.setTargetFragment(this, 0);
                    break;
                case SpendLimits:
                    SpendLimitDialogFragment spendDialog = SpendLimitDialogFragment.showCancellable(getParentFragmentManager(), DIALOG_TAG);
                    spendDialog.setTargetFragment(this, 0);
                    break;
                case MandatorySpendLimits:
                    SpendLimitDialogFragment spendDialogMandatory = SpendLimitDialogFragment.showMandatory(getParentFragmentManager(), DIALOG_TAG);
                    spendDialogMandatory.setTargetFragment(this, 0);
                    break;
                case Verification:
                    VerificationContainerDialog dialog = VerificationContainerDialog.showDialog(getParentFragmentManager(), DIALOG_TAG);
                    dialog.setTargetFragment(this, 0);
                    break;
                case LocationCollection:
                    LocationFragment locationFragment = LocationFragment.showAsDialog(LocationFragment.SelectionContext.Startup, getParentFragmentManager(), DIALOG_TAG);
                    locationFragment.setTargetFragment(this, 0);
                    break;
                case SplashScreen:
                    SplashScreenFragment splashScreenFragment = SplashScreenFragment.showSplash(getParentFragmentManager(), SplashScreenFragment.DisplayContext.None, edition, DIALOG_TAG);
                    splashScreenFragment.setTargetFragment(this, 0);
                    break;
                case SplashScreenWalkthrough:
                    SplashScreenFragment splashWalkthroughScreenFragment = SplashScreenFragment.showSplash(getParentFragmentManager(), SplashScreenFragment.DisplayContext.Walkthrough, edition, DIALOG_TAG);
                    splashWalkthroughScreenFragment.setTargetFragment(this, 0);
                    break;
                case RegistrationMigration:
                    RegistrationMigrationFragment.MigrationDialogFragment.Companion.show(getParentFragmentManager(), DIALOG_TAG)
                            .setTargetFragment(this, 0);
                    break;
                case PreCommitment:
                    PreCommitmentDialogFragment preCommitmentDialogFragment = PreCommitmentDialogFragment.showSettingsDialog(getParentFragmentManager(), DIALOG_TAG);
                    preCommitmentDialogFragment.setTargetFragment(this, 0);
                    break;
                case MandatoryPreCommitment:
                    PreCommitmentDialogFragment preCommitmentDialogFragment_MANDATORY = PreCommitmentDialogFragment.showIntroDialog(getParentFragmentManager(), DIALOG_TAG);
                    preCommitmentDialogFragment_MANDATORY.setTargetFragment(this, 0);
                    break;
                case RegulationsAcceptance:
                    // Built here and made non-cancelable, so back press or an outside touch cannot
                    // skip it. Its onDismiss reports to the FragmentHostListener, which advances
                    // the queue.
                    PremiumPricingDialogFragment fragment1 = new PremiumPricingDialogFragment();
                    fragment1.setCancelable(false);
                    fragment1.setTargetFragment(this, 0);
                    fragment1.show(getParentFragmentManager(), DIALOG_TAG);
                    break;

            }
        }
    }

    @Override
    public void onHostAttached(DialogFragment callback) {
        // A callback that arrives while the fragment is not resumed is dropped without removing
        // the first action. On the next resume, if no dialog remains under DIALOG_TAG, that same
        // action is shown again.
        if (isResumed()) {
            // The fragment this callback came from has completed; chop it from the list
            if (pendingActions.size() > 0) {
                pendingActions.remove(0);
            }
            showNextAction();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores only when saved state exists. On first creation the values set by newInstance
        // are kept.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(ARG_QUEUE_ACTIONS)) {
                ArrayList<Integer> ordinals = savedInstanceState.getIntegerArrayList(ARG_QUEUE_ACTIONS);
                pendingActions = new ArrayList<>();
                for (Integer ordinal : ordinals) {
                    // Ordinals index Action.values(), so reordering or removing constants breaks
                    // restoring a saved queue: an index may map to a different action or fall out
                    // of range.
                    pendingActions.add(Action.values()[ordinal]);
                }
            }

            if (savedInstanceState.containsKey(ARG_QUEUE_TAG)) {
                queueTag = QueueTag.values()[savedInstanceState.getInt(ARG_QUEUE_TAG)];
            }
        }

        // The listener is looked up on every creation, including recreation, because the weak
        // reference is not saved.
        QueueListener listener = FragmentLookup.get(QueueListener.class, this);
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the parent fragment manager, because that is where every step's dialog is added.
        Fragment fragment = getParentFragmentManager().findFragmentByTag(DIALOG_TAG);
        if (fragment == null) {
            // If there isn't a child fragment already running; run the next step -- this
            // will happen on initial run, or after a child fragment calls back via target fragment
            showNextAction();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Example: a queue of [SpendLimits, SplashScreen] is saved as [3, 7], and
        // QueueTag.Registration is saved as 2.
        ArrayList<Integer> ordinals = new ArrayList<>(pendingActions.size());
        for (Action action : pendingActions) {
            ordinals.add(action.ordinal());
        }

        outState.putIntegerArrayList(ARG_QUEUE_ACTIONS, ordinals);
        outState.putInt(ARG_QUEUE_TAG, queueTag.ordinal());
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectQueue(this);
    }

    @Nullable
    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Constant order matters, because onSaveInstanceState persists ordinals.
     */
    public enum Action {
        AccountMigration,
        ResetPassword,
        PreCommitment,
        SpendLimits,
        MandatoryPreCommitment,
        MandatorySpendLimits,
        Verification,
        SplashScreen,
        SplashScreenWalkthrough,
        LocationCollection,
        RegistrationMigration,
        RegulationsAcceptance;

        /**
         * Records on the customer data manager that a step was prompted. LocationCollection, both
         * splash screens, RegistrationMigration and RegulationsAcceptance have no case and record
         * nothing.
         */
        public void applyTo(CustomerDataManager customerDataManager) {
            switch (this) {
                case AccountMigration:
                    customerDataManager.showMigrationPrompt();
                    break;
                case ResetPassword:
                    customerDataManager.clearMigrationPromptFlag();
                    break;
                case SpendLimits:
                case MandatorySpendLimits:
                    customerDataManager.markAccountVerificationPrompted();
                    break;
                case PreCommitment:
                case MandatoryPreCommitment:
                    customerDataManager.markMigrationPromptDismissed();
                    break;
                case Verification:
                    customerDataManager.markRegionalPromptShown();
                    break;
            }
        }
    }


    /**
     * Receives the tag given to newInstance, so one listener can tell apart queues started with
     * different tags.
     */
    public interface QueueListener {
        void onQueueFinished(QueueTag tag);
    }

    /**
     * Persisted by ordinal, like Action, so constant order matters here too.
     */
    public enum QueueTag {
        AppStart,
        AccountChanges,
        Registration,
    }
}
