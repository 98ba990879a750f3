/*
 * Binds a migration banner whose views are inflated straight into a caller-supplied container,
 * giving typed access to its action button, body text and title. inflate attaches the layout's
 * contents to parent, then binds against parent, which therefore also becomes the binding's root.
 * bind looks up btnAction, txtBody and txtTitle in that order and throws naming the first id
 * absent.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;

import java.util.Objects;

public final class ViewMigrationBannerBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TintableColorButton btnAction;

    @NonNull
    public final TranslatableTextView txtBody;

    @NonNull
    public final TextView txtTitle;

    /**
     * rootView is the container passed to bind, not a view created by the layout, so getRoot
     * returns that container.
     */
    private ViewMigrationBannerBinding(@NonNull View rootView, @NonNull TintableColorButton btnAction,
            @NonNull TranslatableTextView txtBody, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.txtBody = txtBody;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMigrationBannerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null container with a NullPointerException whose message is parent, before
        // anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, inflate attaches the new views to parent, so a
        // later bind on parent can find them.
        inflater.inflate(R.layout.view_migration_banner, parent);
        return bind(parent);
    }

    /**
     * When reached through inflate, rootView is parent, and lookups succeed only if parent holds
     * no earlier view sharing these ids that would be found first.
     */
    @NonNull
    public static ViewMigrationBannerBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btnAction;
            TintableColorButton btnAction = rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.txtBody;
            TranslatableTextView txtBody = rootView.findViewById(id);
            if (txtBody == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ViewMigrationBannerBinding(rootView, btnAction, txtBody, txtTitle);
        }
        // id holds the lookup that failed, so the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
