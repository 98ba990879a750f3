/*
 * Converts CartActionAdd to and from a JSON object whose keys are the short names in NAMES.
 * Reading walks the object once, maps each recognised key to a local variable by its index in
 * OPTIONS, skips unknown keys, and builds an AutoValue_CartActionAdd at the end. Writing emits
 * nullable fields only when they are set and always emits "v" and "so". The index order of NAMES
 * and the case numbers in fromJson must stay in step.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.math.BigDecimal;

public final class CartActionAddJsonAdapter extends JsonAdapter<CartActionAdd> {
    private static final String[] NAMES;

    private static final JsonReader.Options OPTIONS;
    private final JsonAdapter<BigDecimal> priceAdapter;
    private final JsonAdapter<String> productOfferKeyAdapter;
    private final JsonAdapter<String> offerNameAdapter;
    private final JsonAdapter<String> syndicateKeyAdapter;
    private final JsonAdapter<Integer> drawNumberAdapter;
    private final JsonAdapter<String> itemTypeAdapter;
    private final JsonAdapter<Integer> versionAdapter;
    private final JsonAdapter<String> sourceAdapter;

    public CartActionAddJsonAdapter(Moshi moshi) {
        // The six nullable fields use nullSafe adapters, so a JSON null reads as null; version and
        // source use nonNull adapters, which reject a JSON null with an exception.
        this.priceAdapter = moshi.adapter(BigDecimal.class).nullSafe();
        this.productOfferKeyAdapter = moshi.adapter(String.class).nullSafe();
        this.offerNameAdapter = moshi.adapter(String.class).nullSafe();
        this.syndicateKeyAdapter = moshi.adapter(String.class).nullSafe();
        this.drawNumberAdapter = moshi.adapter(Integer.class).nullSafe();
        this.itemTypeAdapter = moshi.adapter(String.class).nullSafe();
        this.versionAdapter = moshi.adapter(Integer.TYPE).nonNull();
        this.sourceAdapter = moshi.adapter(String.class).nonNull();
    }

    public CartActionAdd fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        BigDecimal price = null;
        String productOfferKey = null;
        String offerName = null;
        String syndicateKey = null;
        Integer drawNumber = null;
        String itemType = null;
        // Missing keys leave these defaults: null for the references and 0 for version. A decoded
        // event without "v" therefore has version 0, not the 1 that create sets.
        int version = 0;
        String source = null;
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    price = this.priceAdapter.fromJson(reader);
                    break;

                case 1:
                    productOfferKey = this.productOfferKeyAdapter.fromJson(reader);
                    break;

                case 2:
                    offerName = this.offerNameAdapter.fromJson(reader);
                    break;

                case 3:
                    syndicateKey = this.syndicateKeyAdapter.fromJson(reader);
                    break;

                case 4:
                    drawNumber = this.drawNumberAdapter.fromJson(reader);
                    break;

                case 5:
                    itemType = this.itemTypeAdapter.fromJson(reader);
                    break;

                case 6:
                    version = this.versionAdapter.fromJson(reader);
                    break;

                case 7:
                    source = this.sourceAdapter.fromJson(reader);
                    break;

                // selectName returns -1 for a key not in NAMES without consuming it, so skipName
                // and then skipValue drop the key and its whole value, nested or not.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                default:
            }
        }
        reader.endObject();
        // A missing "so" key leaves source null, and the constructor throws NullPointerException
        // here, after the whole object has been read.
        return new AutoValue_CartActionAdd(price, productOfferKey, offerName, syndicateKey, drawNumber, itemType, version, source);
    }

    public void toJson(JsonWriter writer, CartActionAdd value) throws IOException {
        writer.beginObject();
        BigDecimal $price = value.price();
        if ($price != null) {
            writer.name("p");
            this.priceAdapter.toJson(writer, $price);
        }
        String $productOfferKey = value.productOfferKey();
        if ($productOfferKey != null) {
            writer.name("po");
            this.productOfferKeyAdapter.toJson(writer, $productOfferKey);
        }
        String $offerName = value.offerName();
        if ($offerName != null) {
            writer.name("go");
            this.offerNameAdapter.toJson(writer, $offerName);
        }
        String $syndicateKey = value.syndicateKey();
        if ($syndicateKey != null) {
            writer.name("sk");
            this.syndicateKeyAdapter.toJson(writer, $syndicateKey);
        }
        Integer $drawNumber = value.drawNumber();
        if ($drawNumber != null) {
            writer.name("d");
            this.drawNumberAdapter.toJson(writer, $drawNumber);
        }
        String $itemType = value.itemType();
        if ($itemType != null) {
            writer.name("it");
            this.itemTypeAdapter.toJson(writer, $itemType);
        }
        // Version and source are written unconditionally; a null source would be rejected by the
        // nonNull adapter.
        writer.name("v");
        this.versionAdapter.toJson(writer, Integer.valueOf(value.version()));
        writer.name("so");
        this.sourceAdapter.toJson(writer, value.source());
        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "CartActionAdd" + ")";
    }

    static {
        // Array position is the selectName index: "p" is 0 and "so" is 7, matching the cases in
        // fromJson.
        String[] names = new String[8];
        names[0] = "p";
        names[1] = "po";
        names[2] = "go";
        names[3] = "sk";
        names[4] = "d";
        names[5] = "it";
        names[6] = "v";
        names[7] = "so";
        NAMES = names;

        // Options.of prepares the names once so selectName can match keys without building a
        // string for each read.
        OPTIONS = JsonReader.Options.of(NAMES);
    }
}
