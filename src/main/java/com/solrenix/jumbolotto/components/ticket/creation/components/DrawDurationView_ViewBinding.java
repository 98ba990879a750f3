/*
 * Connects a DrawDurationView to its inflated layout. The constructor finds each required child of
 * source by id, casts it to its field type and assigns it to the target's field, then puts a
 * debounced click listener on the duration panel that calls durationPanelOnClick. unbind reverses
 * this by clearing every field and the click listener, and may run only once.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.LabelSeekBar;
import com.solrenix.util.ui.iconics.IconicsTextView;

public class DrawDurationView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which also uses it to detect a second call.
   */
  private DrawDurationView target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewDurationPanel;

  public DrawDurationView_ViewBinding(final DrawDurationView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with the quoted description if the id is missing or the view has
    // the wrong type.
    target.mItemsPanel = Utils.findRequiredViewAsType(source, R.id.itemsPanel, "field 'mItemsPanel'", ViewGroup.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.durationPanel, "field 'mDurationPanel' and method 'durationPanelOnClick'");
    target.mDurationPanel = Utils.castView(view, R.id.durationPanel, "field 'mDurationPanel'", ViewGroup.class);
    viewDurationPanel = view;
    // Debouncing drops clicks that arrive in quick succession, so a fast double tap does not
    // toggle the panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.durationPanelOnClick();
      }
    });
    target.mChevronDown = Utils.findRequiredViewAsType(source, R.id.txtChevronDown, "field 'mChevronDown'", IconicsTextView.class);
    target.mTextMultiDrawPanel = Utils.findRequiredViewAsType(source, R.id.textMultiDrawTitle, "field 'mTextMultiDrawPanel'", TextView.class);
    target.mTextMultiDrawsubtitle = Utils.findRequiredViewAsType(source, R.id.textMultiDrawSubtitle, "field 'mTextMultiDrawsubtitle'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbarMultiDraw, "field 'mSeekBar'", LabelSeekBar.class);
    target.mPanelMultiDraw = Utils.findRequiredViewAsType(source, R.id.panelMultiDraw, "field 'mPanelMultiDraw'", ViewGroup.class);
    target.mDividerMultiDraw = Utils.findRequiredView(source, R.id.dividerMultiDraw, "field 'mDividerMultiDraw'");
    target.mSwitchMultiDraw = Utils.findRequiredViewAsType(source, R.id.switchMultiDraw, "field 'mSwitchMultiDraw'", SwitchCompat.class);
    target.mDividerFavourite = Utils.findRequiredView(source, R.id.dividerFavourite, "field 'mDividerFavourite'");
    target.mPanelFavourite = Utils.findRequiredViewAsType(source, R.id.panelFavourite, "field 'mPanelFavourite'", ViewGroup.class);
    target.mSwitchFavourite = Utils.findRequiredViewAsType(source, R.id.switchFavourite, "field 'mSwitchFavourite'", SwitchCompat.class);
    target.mDividerAutoplay = Utils.findRequiredView(source, R.id.dividerAutoplay, "field 'mDividerAutoplay'");
    target.mPanelAutoplay = Utils.findRequiredViewAsType(source, R.id.panelAutoplay, "field 'mPanelAutoplay'", ViewGroup.class);
    target.mSwitchAutoplay = Utils.findRequiredViewAsType(source, R.id.switchAutoplay, "field 'mSwitchAutoplay'", SwitchCompat.class);
    target.mTxtAutoplayTitle = Utils.findRequiredViewAsType(source, R.id.txtAutoplayTitle, "field 'mTxtAutoplayTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawDurationView target = this.target;
    // A second unbind fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemsPanel = null;
    target.mDurationPanel = null;
    target.mChevronDown = null;
    target.mTextMultiDrawPanel = null;
    target.mTextMultiDrawsubtitle = null;
    target.mSeekBar = null;
    target.mPanelMultiDraw = null;
    target.mDividerMultiDraw = null;
    target.mSwitchMultiDraw = null;
    target.mDividerFavourite = null;
    target.mPanelFavourite = null;
    target.mSwitchFavourite = null;
    target.mDividerAutoplay = null;
    target.mPanelAutoplay = null;
    target.mSwitchAutoplay = null;
    target.mTxtAutoplayTitle = null;

    // Removing the listener drops its reference to the target, which otherwise stays reachable
    // from the panel.
    viewDurationPanel.setOnClickListener(null);
    viewDurationPanel = null;
  }
}
