/*
 * Binds the views of an AutoplayEditDetailsFragment layout to the fragment's fields and routes
 * their events to its methods, and unbind undoes both. The constructor looks up each view by id in
 * source, checks its type and stores it on the target. For interactive views it also attaches a
 * listener that calls a target method and keeps the view in a private field so unbind can detach
 * that listener. unbind may be called only once per binding.
 */
package com.solrenix.jumbolotto.components.account.autoplay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;

public class AutoplayEditDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that the bindings write into; unbind sets this to null, and that is how a second
     * unbind is detected.
     */
    private AutoplayEditDetailsFragment target;

    /**
     * This field and the view fields below it hold the views that have listeners, so unbind can
     * remove each listener after the fragment's fields are cleared.
     */
    private View chkAutoplayView;

    private View chkJackpotView;

    private View chkJackpotLabelView;

    private View chkQuickPickView;

    private View chkQuickPickLabelView;

    private View txtJackpotAmountView;

    private View callToActionView;

    public AutoplayEditDetailsFragment_ViewBinding(final AutoplayEditDetailsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.loadingCoverLayout = Utils.findRequiredViewAsType(source, R.id.loading_cover, "field 'loadingCoverLayout'", LoadingCoverLayout.class);
        target.txtAutoplayStatus = Utils.findRequiredViewAsType(source, R.id.txtAutoplayStatus, "field 'txtAutoplayStatus'", TextView.class);
        // Views that also get a listener are found as a plain View first and then cast, so the
        // same reference can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.chkAutoplay, "field 'chkAutoplay' and method 'btnChkAutoplayChanged'");
        target.chkAutoplay = Utils.castView(view, R.id.chkAutoplay, "field 'chkAutoplay'", SwitchCompat.class);
        // Unlike the click listeners below, a checked-change listener fires whenever the switch
        // state changes, including when code calls setChecked, and btnChkAutoplayChanged is called
        // without the new state.
        chkAutoplayView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.btnChkAutoplayChanged();
            }
        });
        target.gameDetails = Utils.findRequiredViewAsType(source, R.id.gameDetails, "field 'gameDetails'", HorizontalLabelTextView.class);
        target.lastDraw = Utils.findRequiredViewAsType(source, R.id.lastDraw, "field 'lastDraw'", HorizontalLabelTextView.class);
        target.nextDraw = Utils.findRequiredViewAsType(source, R.id.nextDraw, "field 'nextDraw'", HorizontalLabelTextView.class);
        target.txtAdvancedOptions = Utils.findRequiredViewAsType(source, R.id.txtAdvancedOptions, "field 'txtAdvancedOptions'", TextView.class);
        target.layoutOptionJackpot = Utils.findRequiredViewAsType(source, R.id.layoutJackpot, "field 'layoutOptionJackpot'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.chkJackpot, "field 'chkJackpot' and method 'chkJackpotClicked'");
        target.chkJackpot = Utils.castView(view, R.id.chkJackpot, "field 'chkJackpot'", CheckBox.class);
        chkJackpotView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it after the first one, so a fast double tap does not call chkJackpotClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chkJackpotClicked();
            }
        });
        // The jackpot label does not call chkJackpotClicked; like txtJackpotAmount below, it calls
        // setTxtJackpotAmountClicked.
        view = Utils.findRequiredView(source, R.id.chkJackpotLabel, "field 'chkJackpotLabel' and method 'setTxtJackpotAmountClicked'");
        target.chkJackpotLabel = Utils.castView(view, R.id.chkJackpotLabel, "field 'chkJackpotLabel'", TextView.class);
        chkJackpotLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTxtJackpotAmountClicked();
            }
        });
        target.layoutOptionQuickpick = Utils.findRequiredViewAsType(source, R.id.layoutQuickpick, "field 'layoutOptionQuickpick'", ViewGroup.class);
        // The quick pick checkbox and its label both call setChkQuickPickClick, so tapping either
        // one has the same effect.
        view = Utils.findRequiredView(source, R.id.chkQuickPick, "field 'chkQuickPick' and method 'setChkQuickPickClick'");
        target.chkQuickPick = Utils.castView(view, R.id.chkQuickPick, "field 'chkQuickPick'", CheckBox.class);
        chkQuickPickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setChkQuickPickClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.chkQuickPickLabel, "field 'chkQuickPickLabel' and method 'setChkQuickPickClick'");
        target.chkQuickPickLabel = Utils.castView(view, R.id.chkQuickPickLabel, "field 'chkQuickPickLabel'", TextView.class);
        chkQuickPickLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setChkQuickPickClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtJackpotAmount, "field 'txtJackpotAmount' and method 'setTxtJackpotAmountClicked'");
        target.txtJackpotAmount = Utils.castView(view, R.id.txtJackpotAmount, "field 'txtJackpotAmount'", IconTextView.class);
        txtJackpotAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTxtJackpotAmountClicked();
            }
        });
        // The view with id btnCallToAction is cast to CallToActionPanel, so the layout must use
        // that class for this id or construction throws.
        view = Utils.findRequiredView(source, R.id.btnCallToAction, "field 'callToActionPanel' and method 'btnCallToActionClick'");
        target.callToActionPanel = Utils.castView(view, R.id.btnCallToAction, "field 'callToActionPanel'", CallToActionPanel.class);
        callToActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCallToActionClick();
            }
        });
        // txtJackpotAmountBorder is looked up as a plain View with no listener, so unbind only
        // clears the field.
        target.txtJackpotAmountBorder = Utils.findRequiredView(source, R.id.txtJackpotAmountBorder, "field 'txtJackpotAmountBorder'");
    }

    @Override
    public void unbind() {
        AutoplayEditDetailsFragment target = this.target;
        // Because target is cleared before anything else, a second unbind call reaches this check
        // and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to this layout; fragment code
        // that runs after unbind sees null in every one of them.
        target.loadingCoverLayout = null;
        target.txtAutoplayStatus = null;
        target.chkAutoplay = null;
        target.gameDetails = null;
        target.lastDraw = null;
        target.nextDraw = null;
        target.txtAdvancedOptions = null;
        target.layoutOptionJackpot = null;
        target.chkJackpot = null;
        target.chkJackpotLabel = null;
        target.layoutOptionQuickpick = null;
        target.chkQuickPick = null;
        target.chkQuickPickLabel = null;
        target.txtJackpotAmount = null;
        target.callToActionPanel = null;
        target.txtJackpotAmountBorder = null;

        ((CompoundButton) chkAutoplayView).setOnCheckedChangeListener(null);
        // The switch's checked-change listener was removed just above. Each pair that follows
        // removes the listener from a clickable view first and then drops the held reference, so
        // no callback into the fragment is left behind.
        chkAutoplayView = null;
        chkJackpotView.setOnClickListener(null);
        chkJackpotView = null;
        chkJackpotLabelView.setOnClickListener(null);
        chkJackpotLabelView = null;
        chkQuickPickView.setOnClickListener(null);
        chkQuickPickView = null;
        chkQuickPickLabelView.setOnClickListener(null);
        chkQuickPickLabelView = null;
        txtJackpotAmountView.setOnClickListener(null);
        txtJackpotAmountView = null;
        callToActionView.setOnClickListener(null);
        callToActionView = null;
    }
}
