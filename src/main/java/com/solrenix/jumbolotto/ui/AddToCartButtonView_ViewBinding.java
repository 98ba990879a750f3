/*
 * Binds AddToCartButtonView's six annotated fields to child views found by id and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of the wrong
 * type fails at construction with a message naming the field. The binder keeps its target only
 * until unbind.
 */
package com.solrenix.jumbolotto.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class AddToCartButtonView_ViewBinding implements Unbinder {

    private AddToCartButtonView target;

    public AddToCartButtonView_ViewBinding(AddToCartButtonView target, View source) {
        this.target = target;

        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", ViewGroup.class);
        target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textAmount'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'txtDescription'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.containerAmount = Utils.findRequiredViewAsType(source, R.id.containerAmount, "field 'containerAmount'", ViewGroup.class);
        target.txtAddToCart = Utils.findRequiredViewAsType(source, R.id.txtAddToCart, "field 'txtAddToCart'", TextView.class);
    }

    @Override
    public void unbind() {
        AddToCartButtonView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a second unbind throws
        // IllegalStateException.
        this.target = null;

        target.buttonContainer = null;
        target.textAmount = null;
        target.txtDescription = null;
        target.progressBar = null;
        target.containerAmount = null;
        target.txtAddToCart = null;
    }
}
