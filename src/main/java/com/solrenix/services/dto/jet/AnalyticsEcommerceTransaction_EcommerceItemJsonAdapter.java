/*
 * Reads and writes one cart item as a JSON object with the keys name, brand and price. Reading
 * begins from the builder that presets price to 0, so input without a price key still builds.
 * Writing always emits price and leaves out name or brand when they are null.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class AnalyticsEcommerceTransaction_EcommerceItemJsonAdapter
    extends JsonAdapter<AnalyticsEcommerceTransaction.EcommerceItem>
{
    private static final String[] NAMES = new String[]{"name", "brand", "price",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nameAdapter;

    private final JsonAdapter<String> brandAdapter;

    private final JsonAdapter<Double> priceAdapter;

    public AnalyticsEcommerceTransaction_EcommerceItemJsonAdapter(Moshi moshi)
    {
        nameAdapter = moshi.adapter(String.class).nullSafe();
        brandAdapter = moshi.adapter(String.class).nullSafe();
        // Price uses the primitive double adapter made nonNull, so a JSON null for price throws
        // JsonDataException instead of producing a null Double that would fail when unboxed for
        // setPrice.
        priceAdapter = moshi.adapter(Double.TYPE).nonNull();
    }

    @Override
    @SuppressWarnings("DefaultLocale")
    public AnalyticsEcommerceTransaction.EcommerceItem fromJson(JsonReader reader) throws IOException
    {
        reader.beginObject();
        // The defaulted builder keeps a missing price from tripping build()'s check; for example,
        // {"name":"Tea"} yields name Tea, brand null and price 0.0.
        AnalyticsEcommerceTransaction.EcommerceItem.Builder builder = AnalyticsEcommerceTransaction.EcommerceItem.builderWithDefaultPrice();
        while (reader.hasNext())
        {
            int index = reader.selectName(OPTIONS);
            switch (index)
            {
                case 0:
                    builder.setName(nameAdapter.fromJson(reader));
                    break;
                case 1:
                    builder.setBrand(brandAdapter.fromJson(reader));
                    break;
                case 2:
                    builder.setPrice(priceAdapter.fromJson(reader));
                    break;
                default:
                    // selectName returns -1 for an unknown key without consuming it, so both the
                    // name and its value are skipped.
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
    public void toJson(JsonWriter writer, AnalyticsEcommerceTransaction.EcommerceItem value) throws IOException
    {
        writer.beginObject();

        String _name = value.name();
        if (_name != null)
        {
            writer.name("name");
            nameAdapter.toJson(writer, _name);
        }
        String _brand = value.brand();
        if (_brand != null)
        {
            writer.name("brand");
            brandAdapter.toJson(writer, _brand);
        }
        // Price needs no null check because the accessor returns a primitive double.
        writer.name("price");
        priceAdapter.toJson(writer, value.price());

        writer.endObject();
    }

    @Override
    public String toString()
    {
        return "JsonAdapter(" + "AnalyticsEcommerceTransaction.EcommerceItem" + ")";
    }
}
