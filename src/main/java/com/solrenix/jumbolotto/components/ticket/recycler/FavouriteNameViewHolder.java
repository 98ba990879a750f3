/*
 * Keeps a favourite's name editable inside a recycler row. bind loads savedName and pendingName
 * from the item and decides whether to overwrite the text, and text changes, focus changes and
 * binds all refresh the end icon. Done, Enter or a tap on the end icon area starts Saripaar
 * validation, which on success reports the name to the listener set through setListener. stateKey
 * exposes savedName as the key for the row's state.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.BaseApplication;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.util.analytics.privacy.PrivacyRecorder;
import com.solrenix.util.recyclerview.displayitem.StatefulViewHolder;
import com.solrenix.util.text.TextChangeCallbacks;
import com.solrenix.util.text.TextWatchers;
import com.solrenix.util.validation.saripaar.ClearErrorOnEntry;
import com.solrenix.util.validation.saripaar.JumboValidationListener;
import com.solrenix.util.validation.saripaar.TextInputLayoutAdapter;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import app.drawable.TextDrawable;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/**
 * Inline editor for a favourite's name. pendingName is the last bound name. The end icon shows
 * "edit" or "save" by comparing the current text with it through ObjectsCompat.equals. Saving validates the field
 * and passes the trimmed text to the listener.
 */
public class FavouriteNameViewHolder extends ButterKnifeViewHolder implements StatefulViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_ticket_favourite_name;

    @BindView(R.id.favouriteName)
    @NotEmpty(messageResId = R.string.favourite_tickets_detail_name_validation, trim = true)
    TextInputLayout txtFavouriteName;

    final EditText editText;

    final Validator validator;

    final Drawable editIcon;
    final Drawable saveIcon;

    String pendingName;
    OnNameChangedListener listener;
    /**
     * Item key from the last bind. It is null until the first bind, and the next bind compares
     * against it to tell a rebind of the same favourite from a different one.
     */
    String savedName;

    public FavouriteNameViewHolder(View itemView) {
        super(itemView);

        PrivacyRecorder.excludeEditTextFromRecordings(txtFavouriteName);

        // When debug is enabled, the row's layout changes run with zero-length transitions.
        if (BaseApplication.isDebugEnabled()) {
            LayoutTransition layoutTransition = ((ViewGroup) itemView).getLayoutTransition();
            layoutTransition.setDuration(0);
        }

        this.editText = txtFavouriteName.getEditText();

        validator = new Validator(this);
        // The adapter is registered on this validator before any validate call, so the @NotEmpty
        // rule on the TextInputLayout field can be checked.
        TextInputLayoutAdapter.register(validator);

        ClearErrorOnEntry.attachToSaripaarValidatorTargets(this);
        validator.setValidationListener(new JumboValidationListener(itemView.getContext(), true) {
            @Override
            public void onValidationSucceeded() {
                if (listener != null) {
                    // Trimmed here to match the trim = true rule, so "  Lucky  " is reported as
                    // "Lucky".
                    listener.onNameChanged(editText.getText().toString().trim());
                }
            }

            @Override
            protected void afterOnValidationFailed(List<ValidationError> errors) {

            }
        });

        editIcon = new TextDrawable(itemView.getResources(),
                FontUtilsKt.mediumTypeface(itemView.getContext()),
                R.string.favourite_tickets_detail_name_edit, R.dimen.text_size_h5);
        saveIcon = new TextDrawable(itemView.getResources(),
                FontUtilsKt.mediumTypeface(itemView.getContext()),
                R.string.favourite_tickets_detail_name_save, R.dimen.text_size_h5);
        editIcon.setTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.selectable_link));
        saveIcon.setTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.selectable_link));

        editText.setOnFocusChangeListener((v, hasFocus) -> FavouriteNameViewHolder.this.onFocusChanged(v, hasFocus));
        editText.addTextChangedListener(new TextChangeCallbacks() {
            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                TextWatchers.notifyBeforeTextChanged(this, s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextWatchers.notifyTextChanged(this, s, start, before, count);
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> FavouriteNameViewHolder.this.onEditorAction(v, actionId, event));
        editText.setOnTouchListener((v, event) -> FavouriteNameViewHolder.this.onEditTouch(v, event));

        // This runs before any bind, while pendingName is still null; the empty text "" does not
        // equal null, so the save icon shows until bind sets a name.
        updateIcon();
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        updateIcon();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (editText.isEnabled()) {
            String currentValue = editText.getText().toString();
            // Validation runs only on an enabled field, when ObjectsCompat.equals(text, pendingName) does not hold,
            // and only for Done or Enter.
            if (!ObjectsCompat.equals(currentValue, pendingName)) {
                // Enter counts only on ACTION_DOWN, so one key press validates once. Returning
                // true consumes the action, and every other path returns false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN))) {
                    validator.validate();
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onEditTouch(View v, MotionEvent event) {
        if (editText.isEnabled()) {
            String currentValue = editText.getText().toString();
            if (!ObjectsCompat.equals(currentValue, pendingName)) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The end icon area starts at the width minus the total end padding, which
                    // includes the drawable. For example, width 300 and padding 60 give right =
                    // 240, so an ACTION_UP at x = 250 validates and one at x = 200 does not.
                    int padding = editText.getTotalPaddingEnd();
                    int right = editText.getWidth() - padding;
                    if (event.getX() >= right) {
                        validator.validate();
                    }
                }
            }
        }
        // Always false, so the EditText still handles the touch itself, for example cursor
        // placement and focus.
        return false;
    }

    private void updateIcon() {
        String currentValue = editText.getText().toString();
        Drawable drawable = ObjectsCompat.equals(currentValue, pendingName) ? editIcon : saveIcon;
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    @NonNull
    public String stateKey() {
        // A holder that has not been bound reports the empty string instead of null.
        return savedName == null ? "" : savedName;
    }

    public interface OnNameChangedListener {

        void onNameChanged(String newValue);
    }

    void bind(FavouriteNameItem item) {
        // Compared before savedName is overwritten; two null keys count as the same key.
        boolean sameKey = ObjectsCompat.equals(this.savedName, item.key);
        this.savedName = item.key;
        // Set before any setText below, so the afterTextChanged refresh that setText triggers
        // compares against the new name.
        this.pendingName = item.name;

        // For the same key, text the user is editing is kept and only an empty field is refilled;
        // a different key always replaces the text. For example, rebinding key A while the field
        // holds "Lucky 7" keeps "Lucky 7".
        if (sameKey) {
            if (editText.getText().toString().isEmpty()) {
                editText.setText(item.name);
            }
        } else {
            editText.setText(this.pendingName);
        }

        if (item.locked) {
            editText.clearFocus();
        }

        // Pinned items cannot be edited, and a disabled field makes the editor-action and touch
        // handlers do nothing.
        editText.setEnabled(!item.pinned);

        // Needed because neither branch above may have changed the text, while pendingName may
        // have.
        updateIcon();
    }

    public void setListener(OnNameChangedListener listener) {
        this.listener = listener;
    }

}
