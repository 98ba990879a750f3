/*
 * Hosts the deposit limit flow as a dialog, swapping child screens in R.id.container and starting
 * with the intro or the amount screen depending on the "mode" argument. Through hasViewModel it
 * reports itself as the ViewModelHost for PreCommitmentViewModel. It builds that model with a
 * factory that also fetches a LimitsViewModel. It observes the model's status to show a blocking
 * overlay while a request runs and to dismiss itself when the request completes. Back presses go
 * back or close only while the status is Idle. The amount screen's Cancel does the same in modes
 * other than 1.
 */
package com.solrenix.jumbolotto.components.limits;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appboy.ui.R;
import com.solrenix.jumbolotto.BaseViewModelDialogFragment;
import com.solrenix.jumbolotto.components.common.FragmentHostListener;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentAnimationUtil;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolotto.utils.FragmentNavigator;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;

import app.core.api.Labeled;

public class PreCommitmentDialogFragment extends BaseViewModelDialogFragment implements PreCommitmentIntroFragment.SetLimitListener, PreCommitmentAmountFragment.CancelListener, ViewModelHost, Labeled {

    PreCommitmentViewModel viewModel;

    @BindView(R.id.submitOverlay)
    ViewGroup submitOverlay;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set in onCreate; it is null when no ancestor implements FragmentHostListener.
     */
    FragmentHostListener listener;

    /**
     * Mode 0 shows the intro and cannot be cancelled, mode 1 opens amount entry, and 2 or any
     * other value shows the intro and can be cancelled.
     */
    int mode;

    /**
     * Creates PreCommitmentViewModel from a LimitsViewModel. It is separate from the base class's
     * viewModelFactory, which handles every other type.
     */
    PreCommitmentViewModel.ViewModelFactory viewModelFactory;

    /**
     * The overlay is hidden first, so Idle and Completed leave it hidden and only Running shows
     * it. Completed also dismisses the dialog.
     */
    private void updateSubmitOverlay(@Nullable PreCommitmentViewModel.TaskStatus taskStatus) {
        if (taskStatus == null) {
            return;
        }
        submitOverlay.setVisibility(View.GONE);

        switch (taskStatus) {
            case Running:
                submitOverlay.setVisibility(View.VISIBLE);
                break;
            case Completed:
                dismiss();
                break;
        }
    }

    /**
     * Back is consumed on both key down and key up but acted on only on up, so one press calls
     * closeOrGoBack once. Returning true keeps the dialog's own cancel handling from seeing back,
     * so closeOrGoBack alone decides what happens. Other keys return false and pass through.
     */
    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                closeOrGoBack();
            }
            return true;
        }
        return false;
    }

    /**
     * The mode travels in the arguments under "mode", so it survives recreation. With a null tag,
     * the class's simple name is used.
     */
    public static PreCommitmentDialogFragment showDialog(@NonNull FragmentManager fm, @Nullable String tag, int mode) {
        PreCommitmentDialogFragment f = new PreCommitmentDialogFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        f.setArguments(args);
        f.show(fm, tag != null ? tag : PreCommitmentDialogFragment.class.getSimpleName());
        return f;
    }

    @NonNull
    public static PreCommitmentDialogFragment showSettingsDialog(@NonNull FragmentManager fm, @Nullable String tag) {
        return showDialog(fm, tag, 2);
    }

    public static void showAmountDialog(@NonNull FragmentManager fm) {
        showDialog(fm, null, 1);
    }

    @NonNull
    public static PreCommitmentDialogFragment showIntroDialog(@NonNull FragmentManager fm, @Nullable String tag) {
        return showDialog(fm, tag, 0);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // For PreCommitmentViewModel, a LimitsViewModel is fetched through ViewModelHost.
                // If that lookup throws for any reason, one is created for this dialog with the
                // base factory. Either way it is handed to viewModelFactory. Any other class goes
                // to the base factory unchanged.
                if (PreCommitmentViewModel.class.isAssignableFrom(modelClass)) {
                    LimitsViewModel lViewModel;

                    try {
                        lViewModel = ViewModelHost.FragmentViewModels.getViewModel(PreCommitmentDialogFragment.this, LimitsViewModel.class);
                    } catch (Exception e) {
                        lViewModel = ViewModelProviders.of(PreCommitmentDialogFragment.this, PreCommitmentDialogFragment.super.viewModelFactory).get(LimitsViewModel.class);
                    }

                    return (T) viewModelFactory.create(lViewModel);
                } else {
                    return PreCommitmentDialogFragment.super.viewModelFactory.create(modelClass);
                }
            }
        };
    }

    // ------------------------------------------------------------------------
    // Listeners
    // ------------------------------------------------------------------------
    @Override
    public void onSetLimit(@NonNull PreCommitmentIntroFragment f) {
        // Called by the intro screen's Set Limit button; swaps the amount screen into the
        // container with a crossfade.
        FragmentNavigator.replace(
                getChildFragmentManager(),
                R.id.container,
                PreCommitmentAmountFragment.newInstance(),
                FragmentAnimationUtil.AnimationMode.FADE_CROSS,
                true
                                 );
    }

    // ------------------------------------------------------------------------
    // Activity/Fragment overrides
    // ------------------------------------------------------------------------
    @Override
    public void inject() {
        ComponentHolder.componentFor(requireActivity())
                       .injectPreCommitmentDialog(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Missing arguments fall back to mode 0, the intro that cannot be cancelled.
        mode = args == null ? 0 : args.getInt("mode", 0);
        // Mode 0 cannot be dismissed by back or outside touches
        setCancelable(mode != 0);

        // Mode 1 opens the amount entry directly, every other mode starts with the intro
        if (savedInstanceState == null) {
            // Children are added only on a fresh start. After recreation the child fragment
            // manager restores them itself, and adding them again would stack a second copy.
            switch (mode) {
                default:
                case 0: {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, PreCommitmentIntroFragment.newInstance());
                    transaction.commit();
                    break;
                }
                case 1: {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, PreCommitmentAmountFragment.newInstance());
                    transaction.commit();
                    break;
                }
            }
        }

        // The host listener and the status observer are set up on every onCreate, including after
        // recreation.
        listener = FragmentLookup.get(FragmentHostListener.class, this);
        viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, PreCommitmentViewModel.class);
        viewModel.getStatus().observe(this, taskStatus -> updateSubmitOverlay(taskStatus));
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Routes key events to onKey so that back follows closeOrGoBack instead of plain
        // cancellation.
        dialog.setOnKeyListener((d, k, e) -> onKey(d, k, e));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solrenix.jumbolotto.au.play.R.layout.fragment_precommitment_dialog, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // After dismissal, the FragmentHostListener, if there is one, is called through
        // onHostAttached.
        if (listener != null) {
            listener.onHostAttached(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    protected void closeOrGoBack() {
        // Does nothing unless the status is Idle, so back cannot leave during a request or after
        // it completes. If the child back stack has entries, one is popped. Otherwise the dialog
        // closes only if it is cancelable, so in mode 0 the last screen stays.
        if (viewModel.getStatus().getValue() == PreCommitmentViewModel.TaskStatus.Idle) {
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                getChildFragmentManager().popBackStack();
            } else if (isCancelable()) {
                dismiss();
            }
        }
    }

    // ------------------------------------------------------------------------
    // CancelListener
    // ------------------------------------------------------------------------

    @Override
    public void onCancel(PreCommitmentAmountFragment f) {
        // In mode 1 the amount screen is the first screen, so Cancel dismisses outright; in other
        // modes it acts like back.
        if (mode == 1) {
            dismiss();
        } else {
            closeOrGoBack();
        }
    }

    // ------------------------------------------------------------------------
    // ViewModelHost
    // ------------------------------------------------------------------------
    @Override
    public boolean hasViewModel(@NonNull Class<? extends ViewModel> modelType, @Nullable String key) {
        // Claims PreCommitmentViewModel and its subtypes for any key, and returns false for every
        // other type.
        return PreCommitmentViewModel.class.isAssignableFrom(modelType);
    }

    @Override
    public String getLabel() {
        return "Limits Screen";
    }
}
