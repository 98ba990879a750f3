/*
 * Binds a trophy message view to a lottery logo, trophy and non-trophy images, and a message text.
 * bind accepts a root view of any type, since it is never cast, and resolves the four children by
 * id in order. The first absent child ends the labeled block, and its resource name is thrown in a
 * NullPointerException.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;

public final class TrophyMessageBinding {
  @NonNull
  public final ImageView lotteryLogo;

  @NonNull
  public final ImageView nonTrophyImage;

  @NonNull
  public final ImageView trophyImage;

  @NonNull
  public final TextView messageText;

  private TrophyMessageBinding(@NonNull View rootView, @NonNull ImageView lotteryLogo,
      @NonNull ImageView nonTrophyImage, @NonNull ImageView trophyImage,
      @NonNull TextView messageText) {
    // The binding keeps only the four children, so callers that need the root keep their own
    // reference to the view they passed to bind.
    this.lotteryLogo = lotteryLogo;
    this.nonTrophyImage = nonTrophyImage;
    this.trophyImage = trophyImage;
    this.messageText = messageText;
  }

  @NonNull
  public static TrophyMessageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgLotteryLogo;
      ImageView lotteryLogo = rootView.findViewById(id);
      if (lotteryLogo == null) {
        break missingId;
      }

      id = R.id.imgNonTrophy;
      ImageView nonTrophyImage = rootView.findViewById(id);
      if (nonTrophyImage == null) {
        break missingId;
      }

      id = R.id.imgTrophy;
      ImageView trophyImage = rootView.findViewById(id);
      if (trophyImage == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      return new TrophyMessageBinding(rootView, lotteryLogo, nonTrophyImage, trophyImage,
          messageText);
    }
    // For example, a layout with imgLotteryLogo but no imgNonTrophy reports imgNonTrophy, even if
    // imgTrophy is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
