/*
 * Converts CartDTO to and from a JSON object with snake_case keys using Moshi. Each of the ten
 * fields is handed to its own null-safe adapter, and all of them are fetched from the Moshi
 * instance in the constructor. Reading walks the object once, matches each key against a fixed
 * name table, keeps each value in a local, and then builds the DTO in one constructor call.
 * Writing emits the same keys in table order and leaves out every field whose getter returns null.
 * Apart from these delegates, the adapter keeps no state between calls.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class CartDTOJsonAdapter extends JsonAdapter<CartDTO> {
    /**
     * Key names in the same order as the switch cases in fromJson. selectName returns an index
     * into this array, so reordering or inserting a name without renumbering the cases sends
     * values to the wrong field.
     */
    private static final String[] NAMES;
    private static final JsonReader.Options OPTIONS;

    static {
        NAMES = new String[]{"anonymous_cart_token", "customer_id", "pricing_id", "cart_items", "cart_total", "basket_id", "auto_removed_items", "is_blocked", "blocked_reasons", "last_added"};
        // Built once for the class and shared by every adapter instance; selectName matches
        // incoming keys against it.
        OPTIONS = JsonReader.Options.of(NAMES);
    }

    private final JsonAdapter<String> getAnonymousCartTokenAdapter;
    private final JsonAdapter<String> getCustomerIdAdapter;
    private final JsonAdapter<String> getPricingIdAdapter;
    private final JsonAdapter<ImmutableList<CartBaseItemDTO>> getCartBaseItemsAdapter;
    private final JsonAdapter<MonetaryAmountDTO> getCartTotalAdapter;
    private final JsonAdapter<String> getBasketIdAdapter;
    private final JsonAdapter<ImmutableList<AutoRemovedCartItemDTO>> getAutoRemovedItemsAdapter;
    private final JsonAdapter<Boolean> isBlockedInternalAdapter;
    private final JsonAdapter<ImmutableMap<String, String>> getBlockedReasonsAdapter;
    private final JsonAdapter<ImmutableList<String>> getLastAddedAdapter;

    public CartDTOJsonAdapter(Moshi moshi) {
        // Every delegate is wrapped with nullSafe, so a JSON null for a field reads as a Java null
        // instead of reaching the delegate.
        this.getAnonymousCartTokenAdapter = moshi.adapter(String.class).nullSafe();
        this.getCustomerIdAdapter = moshi.adapter(String.class).nullSafe();
        this.getPricingIdAdapter = moshi.adapter(String.class).nullSafe();
        // Collection types are described with Types.newParameterizedType so that Moshi picks an
        // adapter that knows the element type, here CartBaseItemDTO inside ImmutableList.
        this.getCartBaseItemsAdapter = moshi.<ImmutableList<CartBaseItemDTO>>adapter(Types.newParameterizedType(ImmutableList.class, CartBaseItemDTO.class)).nullSafe();
        this.getCartTotalAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        this.getBasketIdAdapter = moshi.adapter(String.class).nullSafe();
        this.getAutoRemovedItemsAdapter = moshi.<ImmutableList<AutoRemovedCartItemDTO>>adapter(Types.newParameterizedType(ImmutableList.class, AutoRemovedCartItemDTO.class)).nullSafe();
        // A boxed Boolean keeps an absent or null is_blocked as null rather than false.
        this.isBlockedInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
        this.getBlockedReasonsAdapter = moshi.<ImmutableMap<String, String>>adapter(Types.newParameterizedType(ImmutableMap.class, String.class, String.class)).nullSafe();
        this.getLastAddedAdapter = moshi.<ImmutableList<String>>adapter(Types.newParameterizedType(ImmutableList.class, String.class)).nullSafe();
    }

    @Override
    public CartDTO fromJson(JsonReader jsonReader) throws IOException {
        // Throws if the next token is not the start of an object, so a top-level JSON null is
        // rejected here.
        jsonReader.beginObject();
        // Every field starts as null. A key missing from the input leaves its value null in the
        // result, and a key that appears twice keeps the last value read.
        String getAnonymousCartToken = null;
        String getCustomerId = null;
        String getPricingId = null;
        ImmutableList<CartBaseItemDTO> getCartBaseItems = null;
        MonetaryAmountDTO getCartTotal = null;
        String getBasketId = null;
        ImmutableList<AutoRemovedCartItemDTO> getAutoRemovedItems = null;
        Boolean isBlockedInternal = null;
        ImmutableMap<String, String> getBlockedReasons = null;
        ImmutableList<String> getLastAdded = null;
        while (jsonReader.hasNext()) {
            // Gives 0 to 9 for the names in NAMES and -1 for any other key.
            switch (jsonReader.selectName(OPTIONS)) {
                case 0:
                    getAnonymousCartToken = this.getAnonymousCartTokenAdapter.fromJson(jsonReader);
                    break;
                case 1:
                    getCustomerId = this.getCustomerIdAdapter.fromJson(jsonReader);
                    break;
                case 2:
                    getPricingId = this.getPricingIdAdapter.fromJson(jsonReader);
                    break;
                case 3:
                    getCartBaseItems = this.getCartBaseItemsAdapter.fromJson(jsonReader);
                    break;
                case 4:
                    getCartTotal = this.getCartTotalAdapter.fromJson(jsonReader);
                    break;
                case 5:
                    getBasketId = this.getBasketIdAdapter.fromJson(jsonReader);
                    break;
                case 6:
                    getAutoRemovedItems = this.getAutoRemovedItemsAdapter.fromJson(jsonReader);
                    break;
                case 7:
                    isBlockedInternal = this.isBlockedInternalAdapter.fromJson(jsonReader);
                    break;
                case 8:
                    getBlockedReasons = this.getBlockedReasonsAdapter.fromJson(jsonReader);
                    break;
                case 9:
                    getLastAdded = this.getLastAddedAdapter.fromJson(jsonReader);
                    break;
                case -1:
                    // Unknown keys are dropped. Skipping both the name and its whole value, nested
                    // objects and arrays included, leaves the reader at the next key. For example
                    // {"cart_items":[],"extra":{"a":1}} yields an empty cart_items list and
                    // ignores extra.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace; without it an enclosing reader would still be positioned
        // inside this object.
        jsonReader.endObject();
        // All ten values are passed by position in NAMES order. Swapping two arguments of the same
        // type, such as the customer and pricing ids, would still compile but would mix the fields
        // up.
        return new AutoValue_CartDTO(getAnonymousCartToken, getCustomerId, getPricingId, getCartBaseItems, getCartTotal, getBasketId, getAutoRemovedItems, isBlockedInternal, getBlockedReasons, getLastAdded);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CartDTO cartDTO) throws IOException {
        // Expects a non-null cartDTO, because its getters are called directly.
        jsonWriter.beginObject();
        String getAnonymousCartToken = cartDTO.getAnonymousCartToken();
        // A null field is omitted rather than written as null, so reading the output back gives
        // null for it again. The same pattern repeats for every field below.
        if (getAnonymousCartToken != null) {
            jsonWriter.name("anonymous_cart_token");
            this.getAnonymousCartTokenAdapter.toJson(jsonWriter, getAnonymousCartToken);
        }
        String getCustomerId = cartDTO.getCustomerId();
        if (getCustomerId != null) {
            jsonWriter.name("customer_id");
            this.getCustomerIdAdapter.toJson(jsonWriter, getCustomerId);
        }
        String getPricingId = cartDTO.getPricingId();
        if (getPricingId != null) {
            jsonWriter.name("pricing_id");
            this.getPricingIdAdapter.toJson(jsonWriter, getPricingId);
        }
        ImmutableList<CartBaseItemDTO> getCartBaseItems = cartDTO.getCartBaseItems();
        if (getCartBaseItems != null) {
            jsonWriter.name("cart_items");
            this.getCartBaseItemsAdapter.toJson(jsonWriter, getCartBaseItems);
        }
        MonetaryAmountDTO getCartTotal = cartDTO.getCartTotal();
        if (getCartTotal != null) {
            jsonWriter.name("cart_total");
            this.getCartTotalAdapter.toJson(jsonWriter, getCartTotal);
        }
        String getBasketId = cartDTO.getBasketId();
        if (getBasketId != null) {
            jsonWriter.name("basket_id");
            this.getBasketIdAdapter.toJson(jsonWriter, getBasketId);
        }
        ImmutableList<AutoRemovedCartItemDTO> getAutoRemovedItems = cartDTO.getAutoRemovedItems();
        if (getAutoRemovedItems != null) {
            jsonWriter.name("auto_removed_items");
            this.getAutoRemovedItemsAdapter.toJson(jsonWriter, getAutoRemovedItems);
        }
        Boolean isBlockedInternal = cartDTO.isBlockedInternal();
        if (isBlockedInternal != null) {
            jsonWriter.name("is_blocked");
            this.isBlockedInternalAdapter.toJson(jsonWriter, isBlockedInternal);
        }
        ImmutableMap<String, String> getBlockedReasons = cartDTO.getBlockedReasons();
        if (getBlockedReasons != null) {
            jsonWriter.name("blocked_reasons");
            this.getBlockedReasonsAdapter.toJson(jsonWriter, getBlockedReasons);
        }
        ImmutableList<String> getLastAdded = cartDTO.getLastAdded();
        if (getLastAdded != null) {
            jsonWriter.name("last_added");
            this.getLastAddedAdapter.toJson(jsonWriter, getLastAdded);
        }
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Yields "JsonAdapter(CartDTO)"; 35 is only the builder's starting capacity.
        return new StringBuilder(35).append("JsonAdapter(").append("CartDTO").append(")").toString();
    }
}
