/*
 * Binds the state-selection picker layout, with a FrameLayout root, to its list of states, body
 * text and title. inflate creates the tree and passes it to bind. bind looks up four child ids in
 * order and throws naming the first absent one, so a returned binding always has every field
 * non-null.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;

public final class FragmentPickerStateSelectionBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listStateSelection;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView title;

  private FragmentPickerStateSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout containerOptions, @NonNull ListView stateList, @NonNull TextView body,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.listStateSelection = stateList;
    this.txtBody = body;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerStateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root manually, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_picker_state_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerStateSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked first, so a layout without container_options fails here even if the list and texts
      // exist.
      id = R.id.container_options;
      RelativeLayout containerOptions = rootView.findViewById(id);
      if (containerOptions == null) {
        break missingId;
      }

      id = R.id.listStateSelection;
      ListView stateList = rootView.findViewById(id);
      if (stateList == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      // The title field is looked up under the txtTitle id.
      id = R.id.txtTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentPickerStateSelectionBinding((FrameLayout) rootView, containerOptions, stateList, body,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
