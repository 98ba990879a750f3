/*
 * Reads and writes an ecommerce transaction event as a JSON object with the keys transaction_id,
 * order_id, cart_items and affiliation. Reading starts from the class's public builder, fills it
 * key by key through per-field delegate adapters, and ends with that builder's build(). Writing
 * emits the four keys in a fixed order and skips any null field. The cart list goes to the list
 * adapter, which writes each item with the item adapter Moshi supplies.
 */
package com.solrenix.services.dto.jet;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class AnalyticsEcommerceTransactionJsonAdapter extends JsonAdapter<AnalyticsEcommerceTransaction>
{
    /**
     * Each key's position is the case number used in fromJson, so reordering this array without
     * changing the switch would send values to the wrong setter.
     */
    private static final String[] NAMES = new String[]{"transaction_id", "order_id", "cart_items", "affiliation",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> transactionIdAdapter;

    private final JsonAdapter<String> orderIdAdapter;

    private final JsonAdapter<ImmutableList<AnalyticsEcommerceTransaction.EcommerceItem>> cartItemsAdapter;

    private final JsonAdapter<String> affiliationAdapter;

    public AnalyticsEcommerceTransactionJsonAdapter(Moshi moshi)
    {
        // All delegates are nullSafe, so a JSON null reads as null and is passed on to the setter
        // rather than rejected.
        transactionIdAdapter = moshi.adapter(String.class).nullSafe();
        orderIdAdapter = moshi.adapter(String.class).nullSafe();
        cartItemsAdapter = moshi.<ImmutableList<AnalyticsEcommerceTransaction.EcommerceItem>>adapter(
            Types.newParameterizedType(ImmutableList.class, AnalyticsEcommerceTransaction.EcommerceItem.class))
            .nullSafe();
        affiliationAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    @SuppressWarnings("DefaultLocale")
    public AnalyticsEcommerceTransaction fromJson(JsonReader reader) throws IOException
    {
        reader.beginObject();
        AnalyticsEcommerceTransaction.Builder builder = AnalyticsEcommerceTransaction.builder();
        while (reader.hasNext())
        {
            // An unknown key yields -1 and is left unread, which is why skipName comes before
            // skipValue in the default branch; a key given twice calls its setter twice and the
            // later value is kept.
            int index = reader.selectName(OPTIONS);
            switch (index)
            {
                case 0:
                    builder.setTransactionId(transactionIdAdapter.fromJson(reader));
                    break;
                case 1:
                    builder.setOrderId(orderIdAdapter.fromJson(reader));
                    break;
                case 2:
                    // setCartItems is package-private in the builder, and this adapter can call it
                    // only because it lives in the same package.
                    builder.setCartItems(cartItemsAdapter.fromJson(reader));
                    break;
                case 3:
                    builder.setAffiliation(affiliationAdapter.fromJson(reader));
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return builder.build();
    }

    @Override
    @SuppressWarnings("DefaultLocale")
    public void toJson(JsonWriter writer, AnalyticsEcommerceTransaction value) throws IOException
    {
        writer.beginObject();

        // Keys for null fields are left out entirely, and reading that output back leaves the
        // matching string fields unset on the builder, which gives null again.
        String _transactionId = value.transactionId();
        if (_transactionId != null)
        {
            writer.name("transaction_id");
            transactionIdAdapter.toJson(writer, _transactionId);
        }
        String _orderId = value.orderId();
        if (_orderId != null)
        {
            writer.name("order_id");
            orderIdAdapter.toJson(writer, _orderId);
        }
        ImmutableList<AnalyticsEcommerceTransaction.EcommerceItem> _cartItems = value.cartItems();
        if (_cartItems != null)
        {
            writer.name("cart_items");
            cartItemsAdapter.toJson(writer, _cartItems);
        }
        String _affiliation = value.affiliation();
        if (_affiliation != null)
        {
            writer.name("affiliation");
            affiliationAdapter.toJson(writer, _affiliation);
        }
        writer.endObject();
    }

    @Override
    public String toString()
    {
        return "JsonAdapter(" + "AnalyticsEcommerceTransaction" + ")";
    }
}
