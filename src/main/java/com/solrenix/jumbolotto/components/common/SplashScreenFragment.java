/*
 * Serves as the base for the app's full-screen splash dialogs and picks the concrete screen from
 * the edition and, for Premium, the build's brand. The create factory stores the display context
 * in the arguments, and onCreate reads it back along with the host listener and the
 * StartupViewModel. onViewCreated binds the shared views and lets the subclass start its entrance,
 * then observes two things: the init-state stream, which toggles the progress bar and error panel,
 * and the init-complete flag, which either shows subclass content (Walkthrough) or dismisses the
 * dialog. When the dialog is dismissed, the host listener is told through onHostAttached.
 */
package com.solrenix.jumbolotto.components.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrenix.jumbolotto.BaseViewModelDialogFragment;
import com.solrenix.jumbolotto.BuildConfig;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.launch.StartupViewModel;
import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.util.async.ObserveRetryableKt;

import app.core.api.Labeled;

import kotlin.Unit;

public abstract class SplashScreenFragment extends BaseViewModelDialogFragment implements Labeled {
    /**
     * Looked up in onCreate and may be null when no host implements FragmentHostListener;
     * onDismiss checks for that.
     */
    FragmentHostListener listener;
    StartupViewModel viewModel;
    @BindView(R.id.progressBarSplash)
    ProgressBar progressBar;
    @BindView(R.id.containerError)
    View errorContainer;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.butTryAgain)
    Button butTryAgain;
    DisplayContext displayContext;


    /**
     * The dialog is made non-cancelable so back presses can't skip startup. A null tag defaults to
     * the concrete class's full name, so a Play edition is shown under the OzResultsSplashScreen
     * class name.
     */
    public static SplashScreenFragment showSplash(FragmentManager manager, SplashScreenFragment.DisplayContext displayContext, Edition edition, String tag) {
        SplashScreenFragment splashScreenFragment = create(displayContext, edition);
        splashScreenFragment.setCancelable(false);
        if (tag == null) {
            tag = splashScreenFragment.getClass().getName();
        }

        splashScreenFragment.show(manager, tag);

        return splashScreenFragment;
    }

    /**
     * Returns Unit so it fits the Kotlin function type taken by observeRetriever.
     */
    private Unit onLoadingStarted(Unit unit) {
        progressBar.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    private Unit onLoadError(Exception ignored) {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout while the error
        // panel shows.
        progressBar.setVisibility(View.INVISIBLE);
        errorContainer.setVisibility(View.VISIBLE);
        txtError.setText(getResources().getString(R.string.global_toast_failed));
        return Unit.INSTANCE;
    }

    private void onReadyChanged(Boolean isReady) {
        // Only a value identical to Boolean.TRUE goes on; false and null do nothing.
        if (isReady == Boolean.TRUE) {
            if (DisplayContext.Walkthrough.equals(displayContext)) {
                showContent();
            } else {
                dismissDialog();
            }
        }
    }

    abstract void startEntrance();

    abstract void showContent();

    /**
     * Premium picks its screen from BuildConfig.WHITELABEL_BRAND, and any edition or brand without
     * a case throws IllegalStateException. The context is stored under ARG_CONTEXT, which onCreate
     * reads back.
     */
    public static SplashScreenFragment create(DisplayContext displayContext, Edition edition) {
        SplashScreenFragment fragment;
        switch (edition) {
            case Premium:
                switch (BuildConfig.WHITELABEL_BRAND) {
                    case JUMBO:
                        fragment = new AnimatedTicketsSplashScreen();
                        break;
                    case OZLOTTERYWEST:
                        fragment = new AnimatedLogoSplashScreen();
                        break;
                    default:
                        throw new IllegalStateException("No splash screen defined for edition/brand combination");
                }
                break;
            case Play:
                fragment = new OzResultsSplashScreen();
                break;
            case Charity:
                fragment = new AnimatedLogoSplashScreen();
                break;
            default:
                throw new IllegalStateException("No splash screen defined for edition");
        }

        Bundle args = new Bundle();
        args.putSerializable("ARG_CONTEXT", displayContext);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick
    public void butTryAgainClick() {
        viewModel.retryInit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, for the full-screen frameless
        // look to apply.
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreenSplashDialog);

        // Assumes the arguments exist, as they do for any fragment built by create.
        displayContext = (DisplayContext) getArguments().getSerializable("ARG_CONTEXT");

        listener = FragmentLookup.get(FragmentHostListener.class, this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(StartupViewModel.class);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (listener != null) {
            listener.onHostAttached(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before startEntrance because subclasses animate the bound views there.
        ButterKnife.bind(this, view);

        progressBar.setIndeterminate(true);
        startEntrance();

        // The success callback does nothing, because completion is handled by the separate
        // getInitComplete observer below. Both observers are tied to the view lifecycle, so they
        // stop when the view is destroyed.
        ObserveRetryableKt.observeRetriever(viewModel.getInitState(),
                getViewLifecycleOwner(),
                result -> Unit.INSTANCE,
                this::onLoadingStarted,
                this::onLoadError);
        viewModel.getInitComplete().observe(getViewLifecycleOwner(), this::onReadyChanged);
    }

    protected void dismissDialog() {
        // getDialog can be null, for example once the dialog is already gone, so the call is
        // skipped then.
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public String getLabel() {
        return "Splash Screen";
    }

    /**
     * Walkthrough makes readiness show subclass content; None makes readiness dismiss the dialog.
     */
    public enum DisplayContext {
        Walkthrough, None
    }

}
