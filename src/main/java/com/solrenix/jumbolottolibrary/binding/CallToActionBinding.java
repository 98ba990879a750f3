/*
 * Wraps the call_to_action layout so callers reach its child views through typed final fields
 * instead of repeated id lookups. inflate builds the layout, adds it to a parent only when asked,
 * and passes the root to bind. bind finds each required child by id in a fixed order. It either
 * returns a binding with every field set or throws naming the first view it could not find. The
 * root must be a LinearLayout, because bind casts it.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;

/**
 * A view binding for a layout containing a {@link CallToActionPanel}.
 */
public final class CallToActionBinding {
    /**
     * The same view that was passed to bind, returned unchanged by getRootView.
     */
    private final LinearLayout rootView;
    public final TintableColorButton actionButton;
    public final IconTextView primaryIcon;
    public final IconTextView secondaryIcon;
    public final LottieAnimationView animationView;
    public final TranslatableTextView titleText;
    public final JumboTabLayout firstTabLayout;
    public final JumboTabLayout secondTabLayout;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;

    /**
     * Private so that a binding can only come from bind, which calls this only after every lookup
     * returned a view, so no field is ever null.
     */
    private CallToActionBinding(LinearLayout rootView, CallToActionPanel callToActionPanel, TintableColorButton actionButton, IconTextView primaryIcon, IconTextView secondaryIcon, LottieAnimationView animationView, TranslatableTextView titleText, JumboTabLayout firstTabLayout, JumboTabLayout secondTabLayout, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.animationView = animationView;
        this.titleText = titleText;
        this.firstTabLayout = firstTabLayout;
        this.secondTabLayout = secondTabLayout;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static CallToActionBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with a non-null parent but without attaching lets the inflater build the
        // root's layout parameters from that parent. The addView below then attaches the root only
        // when asked. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.call_to_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so a layout missing a required
        // child fails here with bind's exception.
        return bind(root);
    }

    public static CallToActionBinding bind(View rootView) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.callToActionPanel;
        // Lookups run in a fixed order, and the first one that returns null ends the chain; views
        // after it are never searched for.
        CallToActionPanel actionButton = rootView.findViewById(id);
        if (actionButton != null) {
            id = R.id.actionButton;
            TintableColorButton actionButtonView = rootView.findViewById(id);
            if (actionButtonView != null) {
                id = R.id.primaryIcon;
                IconTextView primaryIcon = rootView.findViewById(id);
                if (primaryIcon != null) {
                    id = R.id.secondaryIcon;
                    IconTextView secondaryIcon = rootView.findViewById(id);
                    if (secondaryIcon != null) {
                        id = R.id.animationView;
                        LottieAnimationView animationView = rootView.findViewById(id);
                        if (animationView != null) {
                            id = R.id.translatableTitle;
                            TranslatableTextView titleText = rootView.findViewById(id);
                            if (titleText != null) {
                                id = R.id.firstTabLayout;
                                JumboTabLayout firstTabLayout = rootView.findViewById(id);
                                if (firstTabLayout != null) {
                                    id = R.id.secondTabLayout;
                                    JumboTabLayout secondTabLayout = rootView.findViewById(id);
                                    if (secondTabLayout != null) {
                                        id = R.id.firstInputLayout;
                                        TextInputLayout firstInputLayout = rootView.findViewById(id);
                                        if (firstInputLayout != null) {
                                            id = R.id.secondInputLayout;
                                            TextInputLayout secondInputLayout = rootView.findViewById(id);
                                            if (secondInputLayout != null) {
                                                // The cast requires the root to be a LinearLayout.
                                                // Any other root type throws ClassCastException
                                                // here, even though every child was found.
                                                return new CallToActionBinding((LinearLayout) rootView, actionButton, actionButtonView, primaryIcon, secondaryIcon, animationView, titleText, firstTabLayout, secondTabLayout, firstInputLayout, secondInputLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id still holds that view's id. For
        // example, a layout lacking the second input layout reports the resource name of
        // R.id.secondInputLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }
}
