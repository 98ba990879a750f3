/*
 * Collects the views of a draw row into typed fields and fails with the resource name of the first
 * id that cannot be found. This binding has no root of its own. inflate adds the layout's views
 * straight into the given parent and then binds that parent, so the lookups search the whole
 * parent, not just the inflated views.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.solrenix.jumbolotto.au.play.R;

import java.util.Objects;

 public final class SessionDrawBinding {
  public final CardView cardAutoplayStatus;

  public final ImageView lotteryImage;

  public final TextView divisionOnePrize;

  public final TextView drawDate;

  public final View zigZagBorder;

  /**
   * Stores five of the looked-up views under shorter names. root, barrier and txtAutoplayActive
   * are required by bind but not kept.
   */
  private SessionDrawBinding(View root, Barrier barrier, CardView cardAutoplayStatus,
      ImageView lotteryImage, TextView txtAutoplayActive, TextView txtDivisionOnePrize,
      TextView txtDrawDate, View viewZigZagBorder) {
    this.cardAutoplayStatus = cardAutoplayStatus;
    this.lotteryImage = lotteryImage;
    this.divisionOnePrize = txtDivisionOnePrize;
    this.drawDate = txtDrawDate;
    this.zigZagBorder = viewZigZagBorder;
  }

  public static SessionDrawBinding bind(View rootView) {
    int id;
    missingId: {
      // The barrier is checked first, so a layout missing it reports that id even when later views
      // are also missing.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardAutoplayStatus;
      CardView cardAutoplayStatus = rootView.findViewById(id);
      if (cardAutoplayStatus == null) {
        break missingId;
      }

      id = R.id.lottery_image;
      ImageView lotteryImage = rootView.findViewById(id);
      if (lotteryImage == null) {
        break missingId;
      }

      id = R.id.txtAutoplayActive;
      TextView txtAutoplayActive = rootView.findViewById(id);
      if (txtAutoplayActive == null) {
        break missingId;
      }

      id = R.id.txtDivisionOnePrize;
      TextView txtDivisionOnePrize = rootView.findViewById(id);
      if (txtDivisionOnePrize == null) {
        break missingId;
      }

      id = R.id.txtDrawDate;
      TextView txtDrawDate = rootView.findViewById(id);
      if (txtDrawDate == null) {
        break missingId;
      }

      id = R.id.viewZigZagBorder;
      View viewZigZagBorder = rootView.findViewById(id);
      if (viewZigZagBorder == null) {
        break missingId;
      }

      return new SessionDrawBinding(rootView, barrier, cardAutoplayStatus, lotteryImage, txtAutoplayActive, txtDivisionOnePrize, txtDrawDate, viewZigZagBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null, because the two-argument inflate attaches the inflated views to it.
   * bind then searches parent, so an id shared with an existing child of parent may resolve to
   * that child instead.
   */
  public static SessionDrawBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_session_draw, parent);
    return bind(parent);
  }
}
