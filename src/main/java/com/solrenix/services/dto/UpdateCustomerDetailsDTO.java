/*
 * Lets an UpdateCustomerDetailsDTO be written as JSON through its one concrete form,
 * UpdateCustomerDetailsAUDTO, which carries seven address and contact strings. The factory from
 * jsonAdapterFactory answers only for the abstract type. It returns a write-only adapter that
 * forwards AU instances to Moshi's adapter for that subclass. Instances come from create, which
 * always builds the AU form.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class UpdateCustomerDetailsDTO extends JumboCascadeDTO {

    public static JsonAdapter.Factory jsonAdapterFactory() {
        return new JsonAdapter.Factory() {
            @Override
            public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
                // This matches the abstract type exactly. A request for UpdateCustomerDetailsAUDTO
                // itself does not match, so the lookup on the next line reaches the subclass's own
                // adapter instead of coming back here.
                if (Types.getRawType(type).equals(UpdateCustomerDetailsDTO.class)) {
                    final JsonAdapter<UpdateCustomerDetailsAUDTO> dAdapter = moshi.adapter(UpdateCustomerDetailsAUDTO.class);
                    return new JsonAdapter<Object>() {
                        @Override
                        public Object fromJson(JsonReader reader) {
                            // Reading is not supported: parsing this type always throws.
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void toJson(JsonWriter writer, Object value) throws IOException {
                            if (value == null) {
                                writer.nullValue();
                            } else if (UpdateCustomerDetailsAUDTO.class.isAssignableFrom(value.getClass())) {
                                dAdapter.toJson(writer, (UpdateCustomerDetailsAUDTO) value);
                            } else {
                                throw new UnsupportedOperationException();
                            }
                        }
                    };
                }
                // Returning null tells Moshi this factory does not handle the type, so Moshi tries
                // the next factory.
                return null;
            }
        };
    }

    public static UpdateCustomerDetailsDTO create(String address, String country, String email, String phone, String postcode, String state,
                                                  String suburb) {
        // Arguments are positional, in the order address, country, email, phone, postcode, state,
        // suburb. All are Strings, so a value in the wrong place still compiles.
        return new AutoValue_UpdateCustomerDetailsDTO_UpdateCustomerDetailsAUDTO(address, country, email, phone, postcode, state, suburb);
    }

    @JsonClass(generateAdapter = true)
    public abstract static class UpdateCustomerDetailsAUDTO extends UpdateCustomerDetailsDTO {

        @Json(name = "address")
        public abstract String getAddress();

        @Json(name = "country")
        public abstract String getCountry();

        @Json(name = "email")
        public abstract String getEmail();

        @Json(name = "phone")
        public abstract String getPhone();

        @Json(name = "postcode")
        public abstract String getPostcode();

        @Json(name = "state")
        public abstract String getState();

        @Json(name = "suburb")
        public abstract String getSuburb();
    }
}
