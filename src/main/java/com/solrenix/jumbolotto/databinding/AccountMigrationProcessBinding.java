/*
 * Binds the account migration progress layout, whose root is a ConstraintLayout, and exposes its
 * message text. inflate builds the view detached, adds it to the parent if asked, and passes it to
 * bind. bind checks that both the progress bar and the message text exist before building the
 * object.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;

public final class AccountMigrationProcessBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    /**
     * The progress bar arrives here only so that bind's check covers it. Callers reach just
     * messageText and the root.
     */
    private AccountMigrationProcessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progress, @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.messageText = txtMessage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountMigrationProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_migration_process, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountMigrationProcessBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // A missing progress bar is reported before the message text, because lookups run in this
        // order and the first null jumps to the throw.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = rootView.findViewById(id);
            if (txtMessage == null) {
                break missingId;
            }

            return new AccountMigrationProcessBinding((ConstraintLayout) rootView, progress,
                    txtMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
