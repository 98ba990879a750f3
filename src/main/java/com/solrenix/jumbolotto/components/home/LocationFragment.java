/*
 * Dialog fragment that settles the user's state (sub-variant) either by location lookup or through
 * a picker. newInstance stores a SelectionContext in the arguments, onCreate reads it back, and
 * onViewCreated starts the flow. The flow locates automatically only for Startup; otherwise it
 * shows PickerStateSelectionFragment in a child container. Both paths end in the private
 * onStateSelected, which saves the sub-variant, logs analytics for the context, refreshes product
 * offers and dismisses the dialog. On dismiss, the host found through FragmentLookup is notified.
 */
package com.solrenix.jumbolotto.components.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import app.core.api.Marker;
import app.function.ValueConsumer;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.FragmentHostListener;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.LocateDTO;

public class LocationFragment extends AppCompatDialogFragment implements
        PickerStateSelectionFragment.StateSelectionListener,
        Marker
{

    /**
     * Filled by the ComponentHolder injection in onCreate, so these are null before that call.
     */
    SubvariantManager subvariantManager;
    CartManager cartManager;
    RegionalRulesManager regionalRulesManager;
    ProductOffersManager productOffersManager;


    private static final String ARG_SELECTION_CONTEXT = "ARG_SELECTION_CONTEXT";
    SelectionContext selectionContext;
    /**
     * Host callback looked up in onCreate; it may be null, which onDismiss allows for.
     */
    FragmentHostListener presenter;

    public static LocationFragment newInstance(SelectionContext selectionContext)
    {
        Bundle args = new Bundle();
        LocationFragment fragment = new LocationFragment();
        // Only the enum's ordinal is stored, so reordering the SelectionContext constants changes
        // how saved arguments map back in onCreate; for example, User is stored as 2.
        args.putInt(ARG_SELECTION_CONTEXT, selectionContext.ordinal());
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Show as a dialog; it can only be cancelled outside the {@link SelectionContext#Startup} context.
     * The fragment's class name is used as the tag when none is given.
     */
    public static LocationFragment showAsDialog( SelectionContext context, FragmentManager fragmentManager,
                                                 String tag
    )
    {
        LocationFragment fragment = newInstance(context);
        // StartupResults and User both take the default branch and stay cancelable.
        switch (context)
        {
            case Startup:
                fragment.setCancelable(false);
                break;
            default:
                fragment.setCancelable(true);
                break;
        }
        fragment.show(fragmentManager, tag == null ? fragment.getClass().getSimpleName() : tag);
        return fragment;
    }

    private void onStateSelected(String id, AnalyticsUtil.StateSelectionType selectionType)
    {
        // The sub-variant is recorded before offers are refreshed, so the refresh runs after the
        // new state is in place. The dismiss comes last and triggers onDismiss; it is allowed after
        // the state is saved, as a located answer can arrive while the app is in the background.
        subvariantManager.updateAnonymousSubvariant(id);
        // Every SelectionContext constant has a case. StartupResults and User log the same update
        // event, while Startup logs completion along with how the state was chosen (PICKER or
        // API).
        switch (selectionContext)
        {
            case Startup:
                AnalyticsUtil.INSTANCE.trackMandatoryStateSelectionComplete(selectionType);
                break;
            case StartupResults:
                AnalyticsUtil.INSTANCE.trackStateSelectionUpdate();
                break;
            case User:
                AnalyticsUtil.INSTANCE.trackStateSelectionUpdate();
                break;
        }
        productOffersManager.refresh();
        productOffersManager.getProductOffers();
        dismissAllowingStateLoss();
    }

    @Override
    public void onStateSelected(String id)
    {
        // Picker callback: the picker path always tags the selection as PICKER, while the locate
        // path passes API.
        onStateSelected(id, AnalyticsUtil.StateSelectionType.PICKER);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection happens first, before anything reads the manager fields.
        ComponentHolder.componentFor(getActivity()).inject(this);
        this.presenter = FragmentLookup.get(FragmentHostListener.class, this);
        setStyle(AppCompatDialogFragment.STYLE_NORMAL, R.style.Dialog_CallToAction);
        // Missing arguments fail fast instead of quietly becoming Startup through getInt's
        // fallback of 0.
        if (getArguments() == null || !getArguments().containsKey(ARG_SELECTION_CONTEXT))
            throw new IllegalStateException("Fragment requires arguments");
        // Maps the stored ordinal back to a constant; an ordinal outside 0..2 would throw
        // ArrayIndexOutOfBoundsException.
        selectionContext =
                SelectionContext.values()[getArguments().getInt(ARG_SELECTION_CONTEXT, 0)];

        // Both startup contexts log the start of the mandatory selection, although only Startup
        // tries location first.
        if (selectionContext.equals(SelectionContext.Startup)
                || selectionContext.equals(SelectionContext.StartupResults))
            AnalyticsUtil.INSTANCE.trackMandatoryStateSelectionStart();
    }

    public enum SelectionContext
    {
        Startup,
        StartupResults,
        User,
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_location, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // Passes this fragment to the host's onHostAttached once the dialog is dismissed; skipped
        // when no host was found.
        if (this.presenter != null)
            presenter.onHostAttached(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // force full screen on dialog if non null
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sized in onStart, once the dialog window exists, to fill the screen on both axes.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The flow starts only after the view exists, because showStatePicker places the picker
        // into containerLocation in this layout.
        selectStateFlow();
    }

    public void selectStateFlow()
    {
        if (selectionContext.equals(SelectionContext.Startup))
        {
            // Attempt location discovery
            locateAndSelectState();
        }
        else
        {
            showStatePicker();
        }
    }

    public void locateAndSelectState()
    {
        regionalRulesManager.locate(new ValueConsumer<LocateDTO>()
        {
            /**
             * Selects the located sub-variant, or falls back to the picker when there is none.
             */
            @Override
            public void accept(LocateDTO dto)
            {
                // An answer that arrives after the dialog has left its activity is dropped; a
                // recreated dialog starts its own lookup in onViewCreated.
                if (!isAdded())
                    return;
                // A null dto is handled the same way as a dto whose sub-variant is null: both open
                // the picker.
                if (dto != null)
                {
                    if (dto.getSubvariant() != null)
                    {
                        onStateSelected(dto.getSubvariant(), AnalyticsUtil.StateSelectionType.API);
                    }
                    else showStatePicker();
                }
                else
                {
                    showStatePicker();
                }
            }
        });
    }

    public void showStatePicker()
    {
        FragmentManager fm = getChildFragmentManager();
        // The picker is given the child FragmentManager and the current selection context.
        PickerStateSelectionFragment frag = PickerStateSelectionFragment.Companion
                .newInstance(fm, this.selectionContext);
        FragmentTransaction tx = fm.beginTransaction();
        tx.replace(R.id.containerLocation, frag);
        tx.addToBackStack(null);
        // Committing while allowing state loss means a call from the asynchronous locate callback
        // after state is saved does not throw; the transaction may then be lost on restore.
        tx.commitAllowingStateLoss();
    }
}
