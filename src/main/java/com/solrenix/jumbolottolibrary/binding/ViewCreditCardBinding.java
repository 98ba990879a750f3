/*
 * Binds the twelve views of a non-merge credit card entry layout whose root is a LinearLayout.
 * Either inflate overload inflates the layout detached, adds it to the parent only when asked, and
 * passes the new root to bind. bind looks up each view by id in a fixed order and returns the
 * binding only if all twelve are present; otherwise it throws, naming the first missing id.
 * Callers then reach the card-number, name, expiry and CVC inputs through the public final fields,
 * which cannot be reassigned after construction.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

/**
 * A view binding for the view_credit_card layout: the entry form inside CreditCardView.
 */
public final class ViewCreditCardBinding {
    /**
     * Kept as LinearLayout so getRoot can return the concrete type; bind casts the root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout entryContainer;

    @NonNull
    public final ColoredImageView imgCardVisa;

    @NonNull
    public final ColoredImageView imgCardMasterCard;

    @NonNull
    public final ColoredImageView imgCardAmex;

    @NonNull
    public final ColoredImageView imgCardDiners;

    @NonNull
    public final EditText txtCreditCardNumber;

    @NonNull
    public final EditText txtCardName;

    @NonNull
    public final Spinner spnExpiryDateMonth;

    @NonNull
    public final Spinner spnExpiryDateYear;

    @NonNull
    public final EditText txtCVC;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final Button button;

    /**
     * Private, so a binding exists only after bind has found all twelve views; the arguments map
     * one to one onto the fields.
     */
    private ViewCreditCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout entryContainer, @NonNull ColoredImageView imgCardVisa, @NonNull ColoredImageView imgCardMasterCard, @NonNull ColoredImageView imgCardAmex, @NonNull ColoredImageView imgCardDiners, @NonNull EditText txtCreditCardNumber, @NonNull EditText txtCardName, @NonNull Spinner spnExpiryDateMonth, @NonNull Spinner spnExpiryDateYear, @NonNull EditText txtCVC, @NonNull ImageView icon1, @NonNull Button button) {
        this.rootView = rootView;
        this.entryContainer = entryContainer;
        this.imgCardVisa = imgCardVisa;
        this.imgCardMasterCard = imgCardMasterCard;
        this.imgCardAmex = imgCardAmex;
        this.imgCardDiners = imgCardDiners;
        this.txtCreditCardNumber = txtCreditCardNumber;
        this.txtCardName = txtCardName;
        this.spnExpiryDateMonth = spnExpiryDateMonth;
        this.spnExpiryDateYear = spnExpiryDateYear;
        this.txtCVC = txtCVC;
        this.icon1 = icon1;
        this.button = button;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for the root, so
        // the root's layout attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCreditCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The inflater still uses parent, when one is given, to
        // build the root's layout params, and it returns the new root rather than the parent.
        View root = inflater.inflate(R.layout.view_credit_card, parent, false);
        // The view is added here rather than by the inflater, so root, not parent, is what reaches
        // bind. Passing attachToParent true with a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCreditCardBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // Lookups run in the fixed order below and stop at the first null. For example, if all
        // four card logos are found but txt_credit_card_number is absent, id holds
        // R.id.txt_credit_card_number and the later inputs are never looked up.
        missingId: {
            id = R.id.entry_container;
            LinearLayout entryContainer = rootView.findViewById(id);
            if (entryContainer == null) {
                break missingId;
            }
            id = R.id.img_card_visa;
            ColoredImageView imgCardVisa = rootView.findViewById(id);
            if (imgCardVisa == null) {
                break missingId;
            }
            id = R.id.img_card_master_card;
            ColoredImageView imgCardMasterCard = rootView.findViewById(id);
            if (imgCardMasterCard == null) {
                break missingId;
            }
            id = R.id.img_card_amex;
            ColoredImageView imgCardAmex = rootView.findViewById(id);
            if (imgCardAmex == null) {
                break missingId;
            }
            id = R.id.img_card_diners;
            ColoredImageView imgCardDiners = rootView.findViewById(id);
            if (imgCardDiners == null) {
                break missingId;
            }
            id = R.id.txt_credit_card_number;
            EditText txtCreditCardNumber = rootView.findViewById(id);
            if (txtCreditCardNumber == null) {
                break missingId;
            }
            id = R.id.txt_card_name;
            EditText txtCardName = rootView.findViewById(id);
            if (txtCardName == null) {
                break missingId;
            }
            id = R.id.spn_expiry_date_month;
            Spinner spnExpiryDateMonth = rootView.findViewById(id);
            if (spnExpiryDateMonth == null) {
                break missingId;
            }
            id = R.id.spn_expiry_date_year;
            Spinner spnExpiryDateYear = rootView.findViewById(id);
            if (spnExpiryDateYear == null) {
                break missingId;
            }
            id = R.id.txt_cvc;
            EditText txtCVC = rootView.findViewById(id);
            if (txtCVC == null) {
                break missingId;
            }
            id = R.id.icon1;
            ImageView icon1 = rootView.findViewById(id);
            if (icon1 == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            // The cast runs only after every view is found. A root that is not a LinearLayout gets
            // past all the lookups and then fails here with ClassCastException.
            return new ViewCreditCardBinding((LinearLayout) rootView, entryContainer, imgCardVisa, imgCardMasterCard, imgCardAmex, imgCardDiners, txtCreditCardNumber, txtCardName, spnExpiryDateMonth, spnExpiryDateYear, txtCVC, icon1, button);
        }
        // Reached only through a break, with id left at the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
