/*
 * Abstract base for events, holding the fields every event shares: type, name, category and client
 * information. Its adapter factory lets code serialize a value declared as EventDTO by choosing,
 * from the runtime class, the FeedbackEventDTO adapter, the only subtype the code handles.
 * Deserializing through that adapter always fails.
 */
package com.solrenix.services.dto.event;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class EventDTO extends JumboCascadeDTO {

    @Json(name = "event_type")
    public abstract EventType getEventType();

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "category")
    public abstract String getCategory();

    @Json(name = "client_information")
    public abstract ClientInformationDTO getClientInformation();


    // Serializes EventDTO values through their concrete subtype's adapter; reading is not supported.
    public static JsonAdapter.Factory jsonAdapterFactory() {
        return new JsonAdapter.Factory() {
            @Override
            public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
                // The check uses the raw type and ignores the annotations, so any request for
                // EventDTO gets this adapter.
                if (Types.getRawType(type).equals(EventDTO.class)) {
                    // Looked up once, when the factory is asked for an EventDTO adapter, and
                    // reused for every write.
                    final JsonAdapter<FeedbackEventDTO> feedbackAdapter = moshi.adapter(FeedbackEventDTO.class);

                    return new JsonAdapter<Object>() {
                        @Override
                        public Object fromJson(JsonReader reader) throws IOException {
                            throw new UnsupportedOperationException("Not supported");
                        }

                        @Override
                        public void toJson(JsonWriter writer, Object value) throws IOException {
                            if (value == null) {
                                writer.nullValue();
                            } else if (FeedbackEventDTO.class.isAssignableFrom(value.getClass())) {
                                feedbackAdapter.toJson(writer, (FeedbackEventDTO) value);
                            } else {
                                throw new UnsupportedOperationException();
                            }
                        }
                    };
                }
                // Returning null tells Moshi this factory does not handle the type, so Moshi moves
                // on to its other adapters.
                return null;
            }
        };

    }
}
