// Stand-in for the Appboy/Braze SDK screen com.appboy.ui.AppboyContentCardsFragment (not served by any
// registry). The stand-in SDK holds no content cards, so the screen shows its empty state.
package com.appboy.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppboyContentCardsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView emptyView = new TextView(inflater.getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("No cards");
        return emptyView;
    }
}
