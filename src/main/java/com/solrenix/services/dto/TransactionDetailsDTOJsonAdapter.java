/*
 * Reads and writes TransactionDetailsDTO as a JSON object with ten keys, passing each value to a
 * Moshi adapter that is created once per instance in the constructor. fromJson gathers values in
 * locals selected by the index from OPTIONS, skips unknown keys, and builds
 * AutoValue_TransactionDetailsDTO from them in one call. toJson always writes id and writes each
 * other key only when its value is non-null. The static NAMES array and OPTIONS table are shared
 * by all instances and must stay aligned with the switch in fromJson.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Date;

public final class TransactionDetailsDTOJsonAdapter extends JsonAdapter<TransactionDetailsDTO> {
    /**
     * Built from NAMES in the static block; selectName returns the matching position, or -1 for a
     * key that is not listed.
     */
    private static final JsonReader.Options OPTIONS;

    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<String> transactionIdAdapter;
    private final JsonAdapter<String> statusAdapter;
    private final JsonAdapter<String> statusSummaryInternalAdapter;
    private final JsonAdapter<Date> dateAdapter;
    private final JsonAdapter<String> fromAccountAdapter;
    private final JsonAdapter<String> toAccountAdapter;
    private final JsonAdapter<MonetaryAmountDTO> amountAdapter;
    private final JsonAdapter<String> headingAdapter;
    private final JsonAdapter<String> subheadingAdapter;

    /**
     * Positions matter: "status_summary" is index 3 and "amount" is index 7, matching cases 3 and
     * 7 below. Adding a key means appending it here and adding a case with the new index.
     */
    private static final String[] NAMES = new String[]{"id", "transaction_id", "status", "status_summary", "date", "from_account", "to_account", "amount", "heading", "subheading"};

    static {

        OPTIONS = JsonReader.Options.of(NAMES);
    }

    public TransactionDetailsDTOJsonAdapter(Moshi moshi) {
        // id is the only required field: nonNull makes a JSON null for it fail on read and a null
        // getId() fail on write. The nine nullSafe delegates let null pass through.
        this.idAdapter = moshi.adapter(String.class).nonNull();
        this.transactionIdAdapter = moshi.adapter(String.class).nullSafe();
        this.statusAdapter = moshi.adapter(String.class).nullSafe();
        // status_summary is kept as a plain String here; turning it into a TransactionStatus
        // happens later in TransactionDetailsDTO, not during parsing.
        this.statusSummaryInternalAdapter = moshi.adapter(String.class).nullSafe();
        this.dateAdapter = moshi.adapter(Date.class).nullSafe();
        this.fromAccountAdapter = moshi.adapter(String.class).nullSafe();
        this.toAccountAdapter = moshi.adapter(String.class).nullSafe();
        this.amountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        this.headingAdapter = moshi.adapter(String.class).nullSafe();
        this.subheadingAdapter = moshi.adapter(String.class).nullSafe();
    }

    public TransactionDetailsDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // A missing key leaves its local at null, id included, because the nonNull check only runs
        // when a JSON null is actually present.
        String id = null;
        String transactionId = null;
        String status_ = null;
        String statusSummaryInternal = null;
        Date date = null;
        String fromAccount = null;
        String toAccount = null;
        MonetaryAmountDTO amount = null;
        String heading = null;
        String subheading = null;

        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    id = this.idAdapter.fromJson(reader);
                    break;
                case 1:
                    transactionId = this.transactionIdAdapter.fromJson(reader);
                    break;
                case 2:
                    status_ = this.statusAdapter.fromJson(reader);
                    break;
                case 3:
                    statusSummaryInternal = this.statusSummaryInternalAdapter.fromJson(reader);
                    break;
                case 4:
                    date = this.dateAdapter.fromJson(reader);
                    break;
                case 5:
                    fromAccount = this.fromAccountAdapter.fromJson(reader);
                    break;
                case 6:
                    toAccount = this.toAccountAdapter.fromJson(reader);
                    break;
                case 7:
                    amount = this.amountAdapter.fromJson(reader);
                    break;
                case 8:
                    heading = this.headingAdapter.fromJson(reader);
                    break;
                case 9:
                    subheading = this.subheadingAdapter.fromJson(reader);
                    break;
                // Unlisted keys are consumed as name and value together, which leaves the reader
                // on the next key; a nested object or array under such a key is skipped whole.
                case -1:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        // The ten arguments follow the constructor's order. Most are Strings, so putting them in
        // the wrong order still compiles and quietly swaps fields.
        return new AutoValue_TransactionDetailsDTO(id, transactionId, status_, statusSummaryInternal, date, fromAccount, toAccount, amount, heading, subheading);
    }

    public void toJson(JsonWriter writer, TransactionDetailsDTO value) throws IOException {
        writer.beginObject();
        writer.name("id");
        this.idAdapter.toJson(writer, value.getId());
        String v;
        v = value.getTransactionId();
        // A null value produces no key at all, so the output holds only the fields that were set,
        // and reading it back restores the same nulls.
        if (v != null) {
            writer.name("transaction_id");
            this.transactionIdAdapter.toJson(writer, v);
        }

        v = value.getStatus();
        if (v != null) {
            writer.name("status");
            this.statusAdapter.toJson(writer, v);
        }

        v = value.getStatusSummaryInternal();
        if (v != null) {
            writer.name("status_summary");
            this.statusSummaryInternalAdapter.toJson(writer, v);
        }

        // Separate locals for String, Date and MonetaryAmountDTO let each delegate receive its
        // exact type.
        Date d;
        d = value.getDate();
        if (d != null) {
            writer.name("date");
            this.dateAdapter.toJson(writer, d);
        }

        v = value.getFromAccount();
        if (v != null) {
            writer.name("from_account");
            this.fromAccountAdapter.toJson(writer, v);
        }

        v = value.getToAccount();
        if (v != null) {
            writer.name("to_account");
            this.toAccountAdapter.toJson(writer, v);
        }

        MonetaryAmountDTO a;
        a = value.getAmount();
        if (a != null) {
            writer.name("amount");
            this.amountAdapter.toJson(writer, a);
        }

        v = value.getHeading();
        if (v != null) {
            writer.name("heading");
            this.headingAdapter.toJson(writer, v);
        }

        v = value.getSubheading();
        if (v != null) {
            writer.name("subheading");
            this.subheadingAdapter.toJson(writer, v);
        }

        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "TransactionDetailsDTO" + ")";
    }
}
