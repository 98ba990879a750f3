/*
 * Turns a social session status, plus its prize list and currency, into the styled text for a
 * session card. getStatusText forwards to buildStatusText, which wraps either a status string
 * resource or a formatted prize summary in a StyledTextSpan using SpannedTextBuilder. In every
 * styled branch the span is opened before text is added and closed before build, so the style
 * covers exactly that text.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler;

import android.content.Context;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.ticket.OrderDisplayHelper;
import com.solrenix.jumbolottolibrary.ui.text.spans.StyledTextSpan;
import com.solrenix.services.dto.BaseOrderPrizeDTO;
import com.solrenix.services.dto.social.SessionStatus;
import com.solrenix.util.text.SpannedTextBuilder;
import com.solrenix.util.text.TextBuilderKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class SessionStatusTextHelper {
  public static final CharSequence getStatusText(SessionStatus sessionStatus,
      List<? extends BaseOrderPrizeDTO> prizes,
      String currency, Context context) {
    return buildStatusText(sessionStatus, prizes, currency, context);
  }

  private static CharSequence buildStatusText(SessionStatus sessionStatus,
      List<? extends BaseOrderPrizeDTO> prizes,
      String currency, Context context) {
    // A null sessionStatus makes this switch throw NullPointerException before any case runs.
    switch (sessionStatus) {
      case Initialising: {
        SpannedTextBuilder builder = new SpannedTextBuilder();
        builder.openSpan(new StyledTextSpan(R.style.Body_Paragraph, null, context));
        TextBuilderKt.stringRes(builder, context, R.string.social_syndicates_session_status_initialising);
        builder.closeSpan();
        return builder.build();
      }
      case Cancelled: {
        SpannedTextBuilder builder = new SpannedTextBuilder();
        builder.openSpan(new StyledTextSpan(R.style.Body_Paragraph, null, context));
        TextBuilderKt.stringRes(builder, context, R.string.social_syndicates_session_status_cancelled);
        builder.closeSpan();
        return builder.build();
      }
      case Closed: {
        SpannedTextBuilder builder = new SpannedTextBuilder();
        builder.openSpan(new StyledTextSpan(R.style.Body_Paragraph, null, context));
        // Closed sessions show the pending string resource, not a dedicated closed one.
        TextBuilderKt.stringRes(builder, context, R.string.social_syndicates_session_status_pending);
        builder.closeSpan();
        return builder.build();
      }
      case Paid: {
        // A Paid session with a null or empty prize list counts as no win; otherwise the prizes
        // are formatted under the Heading_5 style instead of Body_Paragraph.
        if (prizes == null || prizes.isEmpty()) {
          SpannedTextBuilder builder = new SpannedTextBuilder();
          builder.openSpan(new StyledTextSpan(R.style.Body_Paragraph, null, context));
          TextBuilderKt.stringRes(builder, context, R.string.social_syndicates_session_status_no_win);
          builder.closeSpan();
          return builder.build();
        } else {
          SpannedTextBuilder builder = new SpannedTextBuilder();
          builder.openSpan(new StyledTextSpan(R.style.Heading_5, null, context));
          // The list is handed over as an unmodifiable view, so any attempt by the formatter to
          // change it throws instead of altering the caller's prizes.
          builder.append(OrderDisplayHelper.formatPrizes(context.getResources(), java.util.Collections.unmodifiableList(prizes),
              currency, OrderDisplayHelper.Context.SocialSession, false));
          builder.closeSpan();
          return builder.build();
        }
      }
      case Open:
      case Unknown: {
        // Open and Unknown return a plain empty string with no span attached.
        return "";
      }
    }
    // Reached only for a constant that none of the cases above handle, since each case returns.
    throw new NoWhenBranchMatchedException();
  }
}
