/*
 * Binds the lottery entry layout, whose root is a LinearLayout. bind looks up nineteen descendants
 * by resource id in a fixed order: two barriers, a button, a constraint layout, a guideline, five
 * colored icons, number and power-ball labels and texts, two spinners and three edit fields. It
 * builds the binding only when every lookup succeeds. inflate creates the layout from
 * R.layout.lottery_entry, optionally adds it to a parent, and passes it to bind. The first missing
 * view raises a NullPointerException naming its id.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

/**
 * Public fields cover the button, the constraint layout, the five icons, the two spinners and the
 * three edit fields. The barriers, the guideline and the four number and power-ball text views are
 * required by bind but have no field here.
 */
public final class LotteryEntryBinding {
    @NonNull
    public final TintableColorButton button;

    /**
     * Set from R.id.constraint_layout. findViewById searches all descendants of the root, so this
     * view may sit at any depth.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * amountField, nameField and noteField come from the last three lookups. A layout missing
     * earlier views reports those first and never reaches these.
     */
    @NonNull
    public final EditText amountField;

    /**
     * icon1 through icon5 map to R.id.icon1 through R.id.icon5, which are checked in ascending
     * order.
     */
    @NonNull
    public final ColoredImageView icon1;

    @NonNull
    public final ColoredImageView icon2;

    @NonNull
    public final ColoredImageView icon3;

    @NonNull
    public final ColoredImageView icon4;

    @NonNull
    public final ColoredImageView icon5;

    @NonNull
    public final EditText nameField;

    @NonNull
    public final EditText noteField;

    /**
     * spinner1 and spinner2 map to R.id.spinner1 and R.id.spinner2 and are looked up just before
     * the edit fields.
     */
    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final Spinner spinner2;

    /**
     * Private constructor that receives the root and all nineteen views in lookup order. It stores
     * only those that have public fields.
     */
    private LotteryEntryBinding(@NonNull LinearLayout rootView, @NonNull Barrier endBarrier,
                                @NonNull Barrier endNumbersBarrier, @NonNull TintableColorButton button,
                                @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline,
                                @NonNull ColoredImageView icon1, @NonNull ColoredImageView icon2,
                                @NonNull ColoredImageView icon3, @NonNull ColoredImageView icon4,
                                @NonNull ColoredImageView icon5, @NonNull TextView numbersLabel,
                                @NonNull TextView numbersText, @NonNull TextView powerBallLabel,
                                @NonNull TextView powerBallsText, @NonNull Spinner spinner1, @NonNull Spinner spinner2,
                                @NonNull EditText amountField, @NonNull EditText nameField,
                                @NonNull EditText noteField) {
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.amountField = amountField;
        this.nameField = nameField;
        this.noteField = noteField;
    }

    @NonNull
    public static LotteryEntryBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the chain stops it holds the resource id of the
        // view that came back null.
        int id;
        // No break names this label. A failed null check falls out of the nested ifs to the throw
        // below, with id unchanged.
        missingId:
        {
            // Barriers and the guideline are checked before most widgets. For example, a layout
            // lacking only R.id.guideline passes four lookups and then throws with that id.
            id = R.id.end_barrier;
            Barrier endBarrier = rootView.findViewById(id);
            if (endBarrier != null) {
                id = R.id.end_numbers_barrier;
                Barrier endNumbersBarrier = rootView.findViewById(id);
                if (endNumbersBarrier != null) {
                    id = R.id.button;
                    // findViewById is generic, so this assignment casts the result. A view with
                    // R.id.button that is not a TintableColorButton throws ClassCastException
                    // instead of reaching the null check.
                    TintableColorButton button = rootView.findViewById(id);
                    if (button != null) {
                        id = R.id.constraint_layout;
                        ConstraintLayout constraintLayout = rootView.findViewById(id);
                        if (constraintLayout != null) {
                            id = R.id.guideline;
                            Guideline guideline = rootView.findViewById(id);
                            if (guideline != null) {
                                id = R.id.icon1;
                                ColoredImageView icon1 = rootView.findViewById(id);
                                if (icon1 != null) {
                                    id = R.id.icon2;
                                    ColoredImageView icon2 = rootView.findViewById(id);
                                    if (icon2 != null) {
                                        id = R.id.icon3;
                                        ColoredImageView icon3 = rootView.findViewById(id);
                                        if (icon3 != null) {
                                            id = R.id.icon4;
                                            ColoredImageView icon4 = rootView.findViewById(id);
                                            if (icon4 != null) {
                                                id = R.id.icon5;
                                                ColoredImageView icon5 = rootView.findViewById(id);
                                                if (icon5 != null) {
                                                    // The number and power-ball labels and texts must
                                                    // exist for bind to succeed, even though the binding
                                                    // does not expose them.
                                                    id = R.id.numbers_label;
                                                    TextView numbersLabel = rootView.findViewById(id);
                                                    if (numbersLabel != null) {
                                                        id = R.id.numbers_text;
                                                        TextView numbersText = rootView.findViewById(id);
                                                        if (numbersText != null) {
                                                            id = R.id.power_ball_label;
                                                            TextView powerBallLabel = rootView.findViewById(id);
                                                            if (powerBallLabel != null) {
                                                                id = R.id.power_balls_text;
                                                                TextView powerBallsText = rootView.findViewById(id);
                                                                if (powerBallsText != null) {
                                                                    id = R.id.spinner1;
                                                                    Spinner spinner1 = rootView.findViewById(id);
                                                                    if (spinner1 != null) {
                                                                        id = R.id.spinner2;
                                                                        Spinner spinner2 = rootView.findViewById(id);
                                                                        if (spinner2 != null) {
                                                                            id = R.id.amount_field;
                                                                            EditText amountField = rootView.findViewById(id);
                                                                            if (amountField != null) {
                                                                                id = R.id.name_field;
                                                                                EditText nameField = rootView.findViewById(id);
                                                                                if (nameField != null) {
                                                                                    id = R.id.note_field;
                                                                                    EditText noteField = rootView.findViewById(id);
                                                                                    if (noteField != null) {
                                                                                        // The root is cast to LinearLayout only here, after
                                                                                        // all nineteen lookups pass. A wrong root type
                                                                                        // therefore surfaces only when no view is missing.
                                                                                        return new LotteryEntryBinding((LinearLayout) rootView, endBarrier,
                                                                                                endNumbersBarrier, button, constraintLayout, guideline, icon1,
                                                                                                icon2, icon3, icon4, icon5, numbersLabel, numbersText,
                                                                                                powerBallLabel, powerBallsText, spinner1, spinner2, amountField,
                                                                                                nameField, noteField);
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
        // getResourceName gives the id's package:type/entry name for the message. For example, a
        // layout without the note field reports the name of R.id.note_field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates and binds in one call. viewRoot may be null only when attachToRoot is false,
     * because addView is called on it otherwise.
     */
    @NonNull
    public static LotteryEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewRoot, boolean attachToRoot) {
        // Passing the parent with attachToRoot false lets the inflater build layout parameters
        // from viewRoot. It still returns the inflated root rather than the parent, and bind needs
        // that root to cast to LinearLayout.
        View root = inflater.inflate(R.layout.lottery_entry, viewRoot, false);
        // Attaching by hand after inflation keeps the added view and the view handed to bind the
        // same object.
        if (attachToRoot) {
            viewRoot.addView(root);
        }
        // If the inflated layout lacks a required view, bind throws here, and by then the view may
        // already have been added to viewRoot.
        return bind(root);
    }
}
