/*
 * Binds the upcoming-draw panel's views. inflate attaches the layout to a parent and hands the
 * parent to bind, which looks up five views by id in a fixed order. The divider is only checked
 * for presence, while the group and three text views become fields. When any lookup fails, bind
 * throws NullPointerException naming that view's resource, so a layout missing one of them fails
 * at bind time.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.solrenix.jumbolotto.au.play.R;

import java.util.Objects;

public final class ViewUpcomingDrawBinding {
  @NonNull
  public final Group grpUpcomingInfo;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final TextView txtJackpottedIndicator;

  @NonNull
  public final TextView txtNextDraw;

  private ViewUpcomingDrawBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull Group upcomingInfo, @NonNull TextView ctaText, @NonNull TextView jackpottedIndicator,
      @NonNull TextView nextDrawText) {
    this.grpUpcomingInfo = upcomingInfo;
    this.ctaText = ctaText;
    this.txtJackpottedIndicator = jackpottedIndicator;
    this.txtNextDraw = nextDrawText;
  }

  @NonNull
  public static ViewUpcomingDrawBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the first view not found. For
    // example, a layout without txtCTA throws naming that id, and the two later lookups never run.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grpUpcomingInfo;
      Group upcomingInfo = rootView.findViewById(id);
      if (upcomingInfo == null) {
        break missingId;
      }

      id = R.id.txtCTA;
      TextView ctaText = rootView.findViewById(id);
      if (ctaText == null) {
        break missingId;
      }

      id = R.id.txtJackpottedIndicator;
      TextView jackpottedIndicator = rootView.findViewById(id);
      if (jackpottedIndicator == null) {
        break missingId;
      }

      id = R.id.txtNextDraw;
      TextView nextDrawText = rootView.findViewById(id);
      if (nextDrawText == null) {
        break missingId;
      }

      return new ViewUpcomingDrawBinding(rootView, divider, upcomingInfo, ctaText, jackpottedIndicator,
          nextDrawText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewUpcomingDrawBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must not be null: the layout is attached to it and bind then searches it for every
    // view.
    Objects.requireNonNull(parent, "parent");

    inflater.inflate(R.layout.view_upcoming_draw, parent);
    return ViewUpcomingDrawBinding.bind(parent);
  }
}
