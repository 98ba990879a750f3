/*
 * Builds an information dialog for one order passed as a serialized argument. newInstance stores
 * the order, onCreate checks that it is present, and onCreateDialog reads it back and fills the
 * rows of the inflated layout. Those rows cover draw dates, price, status, purchase date,
 * duration, the share count for syndicate shares and a deduplicated list of wager serials. Rows
 * that have no data to show are hidden. The only button dismisses the dialog.
 */
package com.solrenix.jumbolotto.components.ticket;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solrenix.jumbolotto.BaseDialogFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;
import com.solrenix.jumbolottolibrary.ui.enummap.OrderLotteryMapper;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.DrawCondensedDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.services.dto.orders.BaseOrderSyndicateDTO;
import com.solrenix.services.dto.orders.OrderLotteryDTO;
import com.solrenix.services.dto.orders.OrderMultiTicketDTO;
import com.solrenix.util.misc.ObjectUtils;

import app.core.api.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * This dialog shows detailed information about the given ticket. Currently this includes draw info as well as wager
 * serials
 */
public class TicketInformationDialog extends BaseDialogFragment implements Marker {

    public static TicketInformationDialog newInstance(final BaseOrderDTO order) {

        TicketInformationDialog f = new TicketInformationDialog();
        Bundle args = new Bundle();
        // Keeping the order in the arguments lets the dialog read it again after the fragment is
        // recreated.
        args.putSerializable("order", order);

        f.setArguments(args);

        return f;
    }

    public static void showFor(FragmentManager fragmentManager, BaseOrderDTO order) {
        DialogFragment df = newInstance(order);
        // The class name is used as the fragment tag.
        df.show(fragmentManager, df.getClass().getName());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast when the order argument is missing, rather than letting onCreateDialog cast a
        // null order.
        if (getArguments() == null || !getArguments().containsKey("order")) {
            throw new IllegalStateException("Order and multi-draw ticket index arguments required");
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final BaseOrderDTO order = (BaseOrderDTO) getArguments().getSerializable("order");
        // Inflated with a null parent, because the AlertDialog provides the container for the
        // view.
        final View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_ticket_information, null
        );
        final HorizontalLabelTextView txtTicketId = contentView.findViewById(R.id.txtTicketId);
        final HorizontalLabelTextView txtDrawDate = contentView.findViewById(R.id.txtDrawDate);
        final HorizontalLabelTextView txtCost = contentView.findViewById(R.id.txtCost);
        final HorizontalLabelTextView txtStatus = contentView.findViewById(R.id.txtStatus);
        final HorizontalLabelTextView txtPurchaseDate = contentView.findViewById(R.id.txtPurchased);
        final HorizontalLabelTextView txtDuration = contentView.findViewById(R.id.txtDuration);
        final View dividerShares = contentView.findViewById(R.id.dividerShares);
        final HorizontalLabelTextView txtShares = contentView.findViewById(R.id.txtShares);
        final View dividerWagerSerials = contentView.findViewById(R.id.dividerWagerSerials);
        final HorizontalLabelTextView txtWagerSerialsLabel =
                contentView.findViewById(R.id.txtWagerSerials);

        txtTicketId.setValueText(order.getId());

        // With no draws, the row keeps whatever the layout sets. If the first draw has no date,
        // the whole row reads as an upcoming draw. Otherwise each draw adds one line holding its
        // short date and number.
        if (order.getDraws() != null && order.getDraws().size() > 0) {
            if (order.getDraws().get(0).getDrawDate() == null) {
                txtDrawDate.setValueText(
                        getString(R.string.account_ticket_details_linked_text_upcoming_draw)
                );
            } else {
                StringBuilder sb = new StringBuilder();

                for (DrawCondensedDTO draw : order.getDraws()) {
                    sb.append(getString(
                            R.string.draw_result_details_text_draw_information_short,
                            FormatUtil.formatDateShortMedium(getContext(), draw.getDrawDate()),
                            draw.getNumber()
                    ));
                    sb.append("\n");
                }

                // Removes the newline after the last draw. The list is non-empty here, so the loop
                // ran at least once and the builder is never empty.
                sb.deleteCharAt(sb.length() - 1);

                txtDrawDate.setValueText(sb.toString());
            }
        }

        // The price uses the configured default locale rather than the device locale.
        txtCost.setValueText(
                FormatUtil.formatMonetaryValue(
                        order.getPrice(),
                        ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()
                )
        );
        txtStatus.setValueText(order.getStatus().getName());
        if (order.getPurchaseDate() == null) {
            // A missing purchase date is shown as a dash.
            txtPurchaseDate.setValueText("-");
        } else {
            txtPurchaseDate.setValueText(
                    FormatUtil.formatDateLong(
                            txtPurchaseDate.getContext(),
                            order.getPurchaseDate()
                    )
            );
        }

        // Autoplay orders show the autoplay text. All others show the number of draws on the order
        // (one when none are listed), with the word taken from the lottery's plurals resource.
        if (order.getAutoplayId() != null) {
            txtDuration.setValueText(getString(R.string.ticket_creation_info_duration_autoplay));
        } else {
            // For example, an order with three draws gives numberOfDraws 3, and the count is
            // inserted along with the plural word chosen for 3.
            final int numberOfDraws = order.getDraws() != null && order.getDraws().size() > 0
                    ? order.getDraws().size() : 1;
            String duration =
                    getResources().getString(R.string.ticket_creation_number_of_draws, numberOfDraws, getResources().getQuantityString(
                            OrderLotteryMapper.getOrderLotteryIndex(order),
                            numberOfDraws
                    ));
            txtDuration.setValueText(duration);
        }

        // Starts empty, so order types with no serials end up with the serial row hidden.
        List<String> wagerSerials = new ArrayList<>();

        switch (order.getOrderType()) {
            // Listed first, but it applies only to order types without a case of their own; it
            // hides the shares row.
            default:
                dividerShares.setVisibility(View.GONE);
                txtShares.setVisibility(View.GONE);
                break;
            case SyndicateShare: {
                dividerShares.setVisibility(View.VISIBLE);
                txtShares.setVisibility(View.VISIBLE);

                BaseOrderSyndicateDTO orderSyndicateDTO = order.asSyndicate();
                // Shows owned shares over the syndicate size, for example 2 / 10 for two shares of
                // ten.
                txtShares.setValueText(String.format(
                        "%s / %s",
                        orderSyndicateDTO.getNumberShares(),
                        orderSyndicateDTO.getSize()
                ));

                // Syndicate serials are used as returned, without the duplicate check applied to
                // the other types.
                wagerSerials = orderSyndicateDTO.getWagerSerials2();
                break;
            }
            case Lottery: {
                // Use detailed wager serials if available
                final OrderLotteryDTO orderLotto = order.asLottery();
                // Each serial is added once, in the order it is first seen. A missing lottery
                // view, missing details or a null serial list leaves the list empty.
                if (orderLotto != null
                        && orderLotto.hasProductDetails()
                        && orderLotto.getExpandedProductDetails().getWagerSerials() != null) {
                    for (String serial : orderLotto.getExpandedProductDetails().getWagerSerials()) {
                        if (!wagerSerials.contains(serial)) {
                            wagerSerials.add(serial);
                        }
                    }
                }
                dividerShares.setVisibility(View.GONE);
                txtShares.setVisibility(View.GONE);
                break;
            }
            case MultiTicket: {
                final OrderMultiTicketDTO orderMultiTicketDTO = order.asMultiTicket();
                // Same rule as for lottery orders: serials are deduplicated, and an order with no
                // sub-products adds nothing.
                if (orderMultiTicketDTO != null
                        && orderMultiTicketDTO.hasSubProducts()
                        && orderMultiTicketDTO.getWagerSerials() != null) {
                    for (String serial : orderMultiTicketDTO.getWagerSerials()) {
                        if (!wagerSerials.contains(serial)) {
                            wagerSerials.add(serial);
                        }
                    }
                }
                dividerShares.setVisibility(View.GONE);
                txtShares.setVisibility(View.GONE);
                break;
            }
        }

        // Serials are joined one per line. An empty list hides both the divider and the row and
        // clears the row's text.
        if (wagerSerials.size() > 0) {
            dividerWagerSerials.setVisibility(View.VISIBLE);
            txtWagerSerialsLabel.setVisibility(View.VISIBLE);
            txtWagerSerialsLabel.setValueText(ObjectUtils.formatList("\n", wagerSerials));
        } else {
            dividerWagerSerials.setVisibility(View.GONE);
            txtWagerSerialsLabel.setVisibility(View.GONE);
            txtWagerSerialsLabel.setValueText("");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.account_ticket_details_dialog_title);
        builder.setView(contentView);
        builder.setPositiveButton(
                R.string.dialog_button_ok,
                this::onOkClicked
        );

        return builder.create();
    }

    private void onOkClicked(final DialogInterface dialogInterface, final int i) {
        // The OK button only dismisses the dialog, and nothing is written back to the order.
        dismiss();
    }

    public void getTitle() {
    }
}
