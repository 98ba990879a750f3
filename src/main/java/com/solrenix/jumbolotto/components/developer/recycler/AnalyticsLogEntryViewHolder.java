/*
 * Shows one analytics event as a list row and opens a dialog with its data when the row is tapped.
 * bindItem fills the views with the event name, the customer id, the formatted time, the provider
 * and a JSON rendering of the data map. The click handler reads the data text back from txtData
 * rather than from the event, so the dialog reflects whatever the last bind wrote. The generated
 * binding class fills the view fields.
 */
package com.solrenix.jumbolotto.components.developer.recycler;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.AnalyticsLogEventDTO;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.Locale;
import java.util.Map;

public class AnalyticsLogEntryViewHolder extends ButterKnifeViewHolder {

    /**
     * One Moshi instance is shared by all holders. It builds the Map<String, String> adapter on
     * each bind.
     */
    private static final Moshi jsonAdapter = new Moshi.Builder().build();
    public static final int VIEW_TYPE = R.layout.list_item_analytics;
    @BindView(R.id.txtEventName)
    TextView txtEventName;
    @BindView(R.id.txtCustomerId)
    TextView txtCustomerId;
    @BindView(R.id.txtProvider)
    TextView txtProvider;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.txtData)
    TextView txtData;

    public AnalyticsLogEntryViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            showDataDialog(itemView, v);
        });
    }

    private void showDataDialog(View itemView, View v) {
        AlertDialog dialog = new AlertDialog.Builder(itemView.getContext()).create();
        dialog.setTitle(R.string.analytics_audit_analytics_data);
        // Empty text means the event had no data map, because bindItem writes "" in that case, so
        // a placeholder string is shown instead.
        if (txtData.getText() == null || txtData.getText().length() == 0) {
            dialog.setMessage(itemView.getContext().getString(R.string.analytics_audit_analytics_data_none));
        } else {
            dialog.setMessage(txtData.getText());
        }
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, itemView.getContext().getString(R.string.analytics_audit_analytics_data_ok), (dialog1, which) -> {
            dialog1.dismiss();
        });
        dialog.show();
    }

    /**
     * A null event clears the views, so a recycled holder shows no text from the previous row.
     */
    void bindItem(AnalyticsLogEntryDisplayItem item) {
        AnalyticsLogEventDTO event = item.event;
        if (event == null) {
            txtEventName.setText("");
            txtCustomerId.setText("");
            txtData.setText("");
            txtTime.setText("");
            txtProvider.setText("");
            return;
        }
        txtEventName.setText(event.getEventName());
        txtCustomerId.setText(event.getCustomerId());
        @SuppressWarnings("unchecked")
        JsonAdapter<Map<String, String>> dataAdapter = jsonAdapter.adapter(Types.newParameterizedType(Map.class, String.class, String.class));
        // Serialises the data map with Moshi, so a map with key "screen" and value "home" becomes
        // {"screen":"home"}. A null map leaves the field empty.
        txtData.setText(event.getData() != null ? dataAdapter.toJson(event.getData()) : "");
        txtTime.setText(FormatUtil.formatDateAndTime(itemView.getContext(), event.getTime(), false));
        // Upper-cases with Locale.US so the provider text does not change with the device locale,
        // which matters for letters such as the Turkish dotted i.
        txtProvider.setText(event.getProvider() != null ? event.getProvider().toString().toUpperCase(java.util.Locale.US) : "");
    }
}
