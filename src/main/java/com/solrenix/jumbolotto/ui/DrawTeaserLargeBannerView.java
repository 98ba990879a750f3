/*
 * Banner for an upcoming draw with a title, an action button and an optional countdown. bind fills
 * all three from the display info. The title depends on the order type, the button text depends on
 * the banner style, and the countdown appears only when a stop date exists. Click listeners set on
 * the banner go to the action button.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.background.ViewBackgroundHelper;
import com.solrenix.jumbolottolibrary.ui.common.CountDownView;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.orders.OrderType;

public class DrawTeaserLargeBannerView extends LinearLayout {

  public enum BannerStyle {
    REPLAY,
    PLAY
  }

  @BindView(R.id.text)
  TintableColorButton mActionButton;

  @BindView(R.id.txtTitle)
  TextView txtTitle;

  @BindView(R.id.countDownView)
  CountDownView countDownView;

  /**
   * Last style passed to bind, read back through getBannerStyle; it stays null until bind runs.
   */
  private BannerStyle bannerStyle;

  public DrawTeaserLargeBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.view_draw_teaser_large_banner, this, true);

    // Binding and orientation happen outside the layout editor only, while the background below is
    // applied in both cases.
    if (!isInEditMode()) {
      ButterKnife.bind(this);

      this.setOrientation(LinearLayout.HORIZONTAL);
    }

    ViewBackgroundHelper backgroundHelper = ViewBackgroundHelper.from(context);
    this.setBackground(backgroundHelper.getBackgroundDrawable());
    backgroundHelper.applyTo(this);
  }

  public void bind(UpcomingDrawDisplayInfo displayInfo, BannerStyle differentiator, OrderType orderType) {
    this.bannerStyle = differentiator;
    setVisibility(VISIBLE);
    String modelTitle;
    // A null order type throws NullPointerException here. Raffles advertise the minimum ticket
    // price and other orders advertise the division one prize, each falling back to the
    // current-play title when that value is null.
    switch (orderType) {
      case Raffle:
        if (displayInfo.getMinimumPrice() == null) {
          modelTitle = getResources().getString(R.string.draw_result_ticket_banner_title_current_play);
        } else {
          modelTitle = getResources().getString(R.string.draw_result_ticket_banner_title_tickets_from, FormatUtil.formatMonetaryValueNoFraction(displayInfo.getMinimumPrice()));
        }
        break;
      default:
        if (displayInfo.getDivisionOnePrize() == null) {
          modelTitle = getResources().getString(R.string.draw_result_ticket_banner_title_current_play);
        } else {
          // A null suffix becomes empty, and trim removes any whitespace left around the formatted
          // title.
          CharSequence suffix = displayInfo.getDivisionOnePrizeSuffix() == null
              ? ""
              : displayInfo.getDivisionOnePrizeSuffix();
          modelTitle = getResources().getString(
              R.string.draw_result_ticket_banner_title_next_draw,
              displayInfo.getDivisionOnePrize(),
              suffix).trim();
        }
        break;
    }

    String buttonText;
    // Any style other than REPLAY, including PLAY, uses the play label.
    switch (differentiator) {
      case REPLAY:
        buttonText = getResources().getString(R.string.draw_result_ticket_banner_button_replay);
        break;
      case PLAY:
      default:
        buttonText = getResources().getString(R.string.draw_result_ticket_banner_button_play);
        break;
    }

    txtTitle.setText(modelTitle);
    mActionButton.setText(buttonText);

    if (displayInfo.getDrawStopDate() != null) {
      countDownView.setCloseDate(displayInfo.getDrawStopDate());
      countDownView.setVisibility(VISIBLE);
    } else {
      countDownView.setVisibility(GONE);
    }
  }

  @Override
  protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    dispatchFreezeSelfOnly(container);
  }

  @Override
  protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    dispatchThawSelfOnly(container);
  }

  public BannerStyle getBannerStyle() {
    return bannerStyle;
  }

  /**
   * Listeners go to the action button only, so taps elsewhere on the banner are not handled
   * through this method.
   */
  @Override
  public void setOnClickListener(View.OnClickListener l) {
    mActionButton.setOnClickListener(l);
  }
}
