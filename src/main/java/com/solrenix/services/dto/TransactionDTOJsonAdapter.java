/*
 * Converts TransactionDTO to and from a JSON object with eight snake_case keys, using one Moshi
 * delegate adapter per field, each built once in the constructor. Reading collects values into
 * locals chosen by the index that JsonReader.Options returns, then passes them all to
 * AutoValue_TransactionDTO in one call. Writing always emits id and emits every other field only
 * when it is non-null. NAMES and OPTIONS are static and shared by all instances, while the
 * delegates belong to each instance and come from the Moshi passed in.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Date;

public final class TransactionDTOJsonAdapter extends JsonAdapter<TransactionDTO> {
    /**
     * Lookup table built from NAMES, so that selectName can match a key without creating a String;
     * the index it returns is the key's position in NAMES, or -1 for a key not listed.
     */
    private static final JsonReader.Options OPTIONS;

    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<String> descriptionAdapter;
    private final JsonAdapter<String> transactionTypeStringAdapter;
    private final JsonAdapter<String> transactionTypeIDAdapter;
    private final JsonAdapter<String> statusAdapter;
    private final JsonAdapter<Date> dateAdapter;
    private final JsonAdapter<MonetaryAmountDTO> amountAdapter;
    private final JsonAdapter<MonetaryAmountDTO> balanceAdapter;

    /**
     * The order here fixes the case numbers in fromJson: "date" is at position 5, so case 5 reads
     * it. Reordering this array without renumbering the switch would send values to the wrong
     * fields.
     */
    private static final String[] NAMES = new String[]{"id", "description", "transaction_type", "transaction_type_id", "status", "date", "amount", "balance"};

    static {

        OPTIONS = JsonReader.Options.of(NAMES);
    }

    public TransactionDTOJsonAdapter(Moshi moshi) {
        // Only id uses nonNull, so a JSON null for "id" on read, or a null getId() on write,
        // raises a JsonDataException. Every other delegate is nullSafe and maps JSON null to Java
        // null.
        this.idAdapter = moshi.adapter(String.class).nonNull();
        this.descriptionAdapter = moshi.adapter(String.class).nullSafe();
        this.transactionTypeStringAdapter = moshi.adapter(String.class).nullSafe();
        this.transactionTypeIDAdapter = moshi.adapter(String.class).nullSafe();
        this.statusAdapter = moshi.adapter(String.class).nullSafe();
        this.dateAdapter = moshi.adapter(Date.class).nullSafe();
        this.amountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        this.balanceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    }

    public TransactionDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Every field starts as null, so a key missing from the input reaches the constructor as
        // null. A key repeated in the input keeps its last value.
        String id = null;
        String description_ = null;
        String transactionTypeString_ = null;
        String transactionTypeID_ = null;
        String status_ = null;
        Date date = null;
        MonetaryAmountDTO amount = null;
        MonetaryAmountDTO balance = null;

        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    id = this.idAdapter.fromJson(reader);
                    break;
                case 1:
                    description_ = this.descriptionAdapter.fromJson(reader);
                    break;
                case 2:
                    transactionTypeString_ = this.transactionTypeStringAdapter.fromJson(reader);
                    break;
                case 3:
                    transactionTypeID_ = this.transactionTypeIDAdapter.fromJson(reader);
                    break;
                case 4:
                    status_ = this.statusAdapter.fromJson(reader);
                    break;
                case 5:
                    date = this.dateAdapter.fromJson(reader);
                    break;
                case 6:
                    amount = this.amountAdapter.fromJson(reader);
                    break;
                case 7:
                    balance = this.balanceAdapter.fromJson(reader);
                    break;
                // Keys not in NAMES are skipped along with their value, so extra fields in the
                // input are ignored instead of failing the parse.
                case -1:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        // Arguments are positional and must keep the constructor's order. Description, transaction
        // type, type id and status are all Strings, so swapping two of them would still compile.
        return new AutoValue_TransactionDTO(id, description_, transactionTypeString_, transactionTypeID_, status_, date, amount, balance);
    }

    public void toJson(JsonWriter writer, TransactionDTO value) throws IOException {
        writer.beginObject();
        writer.name("id");
        this.idAdapter.toJson(writer, value.getId());
        String v;
        v = value.getDescription();
        // Null optional fields are left out of the object rather than written as null, and reading
        // that output back gives null for them again.
        if (v != null) {
            writer.name("description");
            this.descriptionAdapter.toJson(writer, v);
        }
        v = value.getTransactionTypeString();
        if (v != null) {
            writer.name("transaction_type");
            this.transactionTypeStringAdapter.toJson(writer, v);
        }
        v = value.getTransactionTypeID();
        if (v != null) {
            writer.name("transaction_type_id");
            this.transactionTypeIDAdapter.toJson(writer, v);
        }
        v = value.getStatus();
        if (v != null) {
            writer.name("status");
            this.statusAdapter.toJson(writer, v);
        }
        Date d;
        d = value.getDate();
        if (d != null) {
            writer.name("date");
            this.dateAdapter.toJson(writer, d);
        }
        // One local is reused for both amount and balance, since they share the MonetaryAmountDTO
        // type.
        MonetaryAmountDTO a;
        a = value.getAmount();
        if (a != null) {
            writer.name("amount");
            this.amountAdapter.toJson(writer, a);
        }
        a = value.getBalance();
        if (a != null) {
            writer.name("balance");
            this.balanceAdapter.toJson(writer, a);
        }
        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "TransactionDTO" + ")";
    }
}
