/*
 * Card view for a favourite ticket that inflates its own layout and exposes setters for title,
 * description, logo, loading overlay and an optional secondary action. View fields are filled by
 * ButterKnife during construction, and clicks on the card and on the secondary action text go to a
 * single Listener set later. The card saves and restores only its own state, not that of its
 * children. Setters assume the binding has run, which is skipped in the layout editor.
 */
package com.solrenix.jumbolotto.ui.ticket;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.services.dto.BrandTheme;

public class FavouriteTicketCardView extends CardView {

  @BindView(R.id.txtTitle)
  TextView txtTitle;
  @BindView(R.id.txtTicketDescription)
  TextView txtTicketDescription;
  @BindView(R.id.imgLogo)
  ImageView imgLogo;
  @BindView(R.id.txtViewTicketDetails)
  TextView txtViewTicketDetails;
  @BindView(R.id.dividerAction)
  View dividerAction;
  @BindView(R.id.otherActionLayout)
  View otherActionLayout;
  @BindView(R.id.txtOtherDescription)
  TextView txtOtherDescription;
  @BindView(R.id.txtOtherAction)
  TextView txtOtherAction;
  @BindView(R.id.loadingLayout)
  View loadingLayout;

  Listener listener;

  public FavouriteTicketCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout is attached directly to this card, so the bound views below are its descendants.
    LayoutInflater.from(context).inflate(R.layout.view_favourite_tickets_card, this, true);

    setCardElevation(getResources().getDimension(R.dimen.form_card_elevation));
    setRadius(getResources().getDimension(R.dimen.form_card_corner_radius));

    // In the layout editor binding and click wiring are skipped, so the view fields stay null
    // there and the setters must not be called.
    if (!isInEditMode()) {
      ButterKnife.bind(this);

      setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Checked on every click, so clicks before setListener, or with a null listener, are
          // ignored.
          if (listener != null) {
            listener.onCardClick();
          }
        }
      });
      txtOtherAction.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onOtherActionClick();
          }
        }
      });

      com.solrenix.util.analytics.privacy.PrivacyRecorder.markSensitive(txtTitle);
    }
  }

  @Override
  protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    // Only this card's own state is restored and its children are skipped, so several cards that
    // reuse the same child ids in one hierarchy cannot overwrite each other's saved state.
    super.dispatchThawSelfOnly(container);
  }

  @Override
  protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    super.dispatchFreezeSelfOnly(container);
  }

  public void loadLogo(ImageLoader imageLoader, BrandTheme brandTheme) {
    imageLoader.loadLogoImage(brandTheme, LogoVariant.Standard, imgLogo);
  }

  public void setOtherActionText(String description, String action) {
    txtOtherDescription.setText(description);
    txtOtherAction.setText(action);
  }

  public void setLoading(boolean loading) {
    loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  /**
   * The divider and the action row are shown or hidden together so that a divider never appears
   * without the row.
   */
  public void setOtherActionVisible(boolean visible) {
    int visibility = visible ? View.VISIBLE : View.GONE;
    otherActionLayout.setVisibility(visibility);
    dividerAction.setVisibility(visibility);
  }

  public void setDescription(String description) {
    txtTicketDescription.setText(description);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setTitle(String name) {
    txtTitle.setText(name);
  }

  public interface Listener {

    void onCardClick();

    void onOtherActionClick();
  }
}
