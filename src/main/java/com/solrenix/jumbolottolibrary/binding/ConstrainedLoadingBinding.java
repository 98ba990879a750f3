/*
 * Binds a layout whose root is a ConstraintLayout and exposes its loading cover. inflate builds
 * R.layout.layout_constrained_loading, attaches it to the parent if asked, and hands the new root
 * to bind. bind requires four children, the cover, a toolbar, the toolbar title and a message
 * text, and returns an instance only when all of them are found.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public final class ConstrainedLoadingBinding {
    private final ConstraintLayout rootView;

    public final LoadingCoverLayout loadingCover;

    private ConstrainedLoadingBinding(
        ConstraintLayout rootView,
        LoadingCoverLayout loadingCover,
        Toolbar toolbar,
        TextView toolbarTitle,
        TextView messageText
    ) {
        this.rootView = rootView;
        this.loadingCover = loadingCover;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ConstrainedLoadingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the layout's own root view, which bind casts; the
        // parent is still used for layout params.
        View root = inflater.inflate(R.layout.layout_constrained_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstrainedLoadingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so a missing view is reported by its resource name.
        int id;
        // The first failed lookup ends the chain. With the cover present but no R.id.Toolbar, id
        // holds R.id.Toolbar at the throw, and the title and message ids are never checked.
        missingId: {
            id = R.id.loading_cover;
            LoadingCoverLayout loadingCover = rootView.findViewById(id);
            if (loadingCover != null) {
                id = R.id.Toolbar;
                Toolbar toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    id = R.id.Toolbar_title;
                    TextView toolbarTitle = rootView.findViewById(id);
                    if (toolbarTitle != null) {
                        id = R.id.loading_message_text;
                        TextView messageText = rootView.findViewById(id);
                        if (messageText != null) {
                            // Throws ClassCastException if the root passed in is not a
                            // ConstraintLayout.
                            return new ConstrainedLoadingBinding((ConstraintLayout) rootView, loadingCover, toolbar, toolbarTitle, messageText);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException whose message carries the resource
        // name of the absent id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
