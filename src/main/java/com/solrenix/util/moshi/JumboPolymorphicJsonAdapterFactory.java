/*
 * Builds an immutable factory of label and subtype registrations by copying, with an optional
 * fallback type; create hands Moshi a null-safe adapter only for the exact base type. Decoding
 * reads ahead to find the label's string value without moving the real reader, then lets the
 * adapter at the same index read the whole object. Encoding finds the subtype first by exact
 * class, then by instance check. When asked to, it writes the label and merges the subtype's
 * fields into that same object.
 */
package com.solrenix.util.moshi;

import androidx.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Decodes JSON objects of a base type as one of its subtypes, chosen by the string value of a
 * label field in the object. An unknown or missing label decodes as the fallback type when one is
 * set, and fails otherwise.
 *
 * @param <T> the base type
 */
public final class JumboPolymorphicJsonAdapterFactory<T> implements JsonAdapter.Factory {

    private final Class<T> baseType;
    private final String labelKey;
    private final boolean writeLabel;
    /**
     * Parallel to subtypes: entry i of labels names entry i of subtypes, and create builds
     * adapters in that same order, so one index serves all three lists.
     */
    private final List<String> labels;
    private final List<Type> subtypes;
    @Nullable
    private final Type fallbackType;

    private JumboPolymorphicJsonAdapterFactory(Class<T> baseType, String labelKey, boolean writeLabel,
                                               List<String> labels, List<Type> subtypes,
                                               @Nullable Type fallbackType) {
        this.baseType = baseType;
        this.labelKey = labelKey;
        this.writeLabel = writeLabel;
        this.labels = labels;
        this.subtypes = subtypes;
        this.fallbackType = fallbackType;
    }

    /**
     * A factory for {@code baseType} choosing subtypes by the field {@code labelKey}; the subtypes
     * write the label field themselves when encoding.
     */
    public static <T> JumboPolymorphicJsonAdapterFactory<T> of(Class<T> baseType, String labelKey) {
        return of(baseType, labelKey, false);
    }

    /**
     * As {@link #of(Class, String)}; with {@code writeLabel} the label field is written before the
     * subtype's own fields when encoding.
     */
    public static <T> JumboPolymorphicJsonAdapterFactory<T> of(Class<T> baseType, String labelKey, boolean writeLabel) {
        return new JumboPolymorphicJsonAdapterFactory<>(baseType, labelKey, writeLabel,
                Collections.emptyList(), Collections.emptyList(), null);
    }

    /**
     * A copy of this factory that decodes objects labelled {@code label} as {@code subtype}.
     */
    public JumboPolymorphicJsonAdapterFactory<T> withSubtype(Class<? extends T> subtype, String label) {
        // Only labels must be unique; for encoding, the same subtype registered under two labels
        // resolves to the first through indexOf.
        if (labels.contains(label)) {
            throw new IllegalArgumentException("Labels must be unique: " + label);
        }
        // Copying leaves this factory unchanged, so one partly built factory can be the base of
        // several others.
        List<String> newLabels = new ArrayList<>(labels);
        newLabels.add(label);
        List<Type> newSubtypes = new ArrayList<>(subtypes);
        newSubtypes.add(subtype);
        return new JumboPolymorphicJsonAdapterFactory<>(baseType, labelKey, writeLabel, newLabels, newSubtypes,
                fallbackType);
    }

    /**
     * A copy of this factory that decodes objects with an unknown or missing label as
     * {@code fallback}.
     */
    public JumboPolymorphicJsonAdapterFactory<T> withFallbackType(Class<? extends T> fallback) {
        // A later call replaces any earlier fallback.
        return new JumboPolymorphicJsonAdapterFactory<>(baseType, labelKey, writeLabel, labels, subtypes, fallback);
    }

    /**
     * Same as {@link #withFallbackType(Class)}.
     */
    public JumboPolymorphicJsonAdapterFactory<T> withDefault(Class<? extends T> fallback) {
        return withFallbackType(fallback);
    }

    /**
     * Same as {@link #withFallbackType(Class)}.
     */
    public JumboPolymorphicJsonAdapterFactory<T> withDefaultType(Class<? extends T> fallback) {
        return withFallbackType(fallback);
    }

    @Nullable
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // The raw type must equal baseType exactly, so the moshi.adapter(subtype) calls below
        // resolve through other factories rather than coming back here; qualified requests are
        // declined.
        if (Types.getRawType(type) != baseType || !annotations.isEmpty()) {
            return null;
        }
        List<JsonAdapter<Object>> adapters = new ArrayList<>(subtypes.size());
        for (Type subtype : subtypes) {
            adapters.add(moshi.adapter(subtype));
        }
        JsonAdapter<Object> fallbackAdapter = fallbackType == null ? null : moshi.adapter(fallbackType);
        // nullSafe reads JSON null as null and writes a null value as null, so toJson below never
        // sees null.
        return new PolymorphicAdapter(adapters, fallbackAdapter).nullSafe();
    }

    private final class PolymorphicAdapter extends JsonAdapter<Object> {

        private final List<JsonAdapter<Object>> adapters;
        @Nullable
        private final JsonAdapter<Object> fallbackAdapter;

        PolymorphicAdapter(List<JsonAdapter<Object>> adapters, @Nullable JsonAdapter<Object> fallbackAdapter) {
            this.adapters = adapters;
            this.fallbackAdapter = fallbackAdapter;
        }

        @Override
        public Object fromJson(JsonReader reader) throws IOException {
            // peekJson reads ahead independently, so the chosen adapter still starts at the
            // object's beginning, label field included.
            String label = readLabel(reader.peekJson());
            // With labels ["a", "b"] and a label of "b" the index is 1, so adapters.get(1)
            // decodes; a missing label gives null and then -1.
            int index = label == null ? -1 : labels.indexOf(label);
            if (index != -1) {
                return adapters.get(index).fromJson(reader);
            }
            // Unknown and missing labels both reach the fallback when one is set.
            if (fallbackAdapter != null) {
                return fallbackAdapter.fromJson(reader);
            }
            throw new JsonDataException("Expected one of " + labels + " for key '" + labelKey + "' but found '"
                    + label + "'. Register a subtype for this label.");
        }

        @Nullable
        private String readLabel(JsonReader peeked) throws IOException {
            try {
                // A value that is not a JSON object fails here, before any adapter is chosen.
                peeked.beginObject();
                while (peeked.hasNext()) {
                    // Only a string value counts: a label key holding a number is skipped and the
                    // scan goes on, so the first string-valued occurrence wins.
                    if (labelKey.equals(peeked.nextName()) && peeked.peek() == JsonReader.Token.STRING) {
                        return peeked.nextString();
                    }
                    peeked.skipValue();
                }
                return null;
            } finally {
                // The peeked reader is closed on every path, including when reading throws.
                peeked.close();
            }
        }

        @Override
        public void toJson(JsonWriter writer, @Nullable Object value) throws IOException {
            // AutoValue DTOs are instances of generated subclasses of the registered types.
            int index = subtypes.indexOf(value.getClass());
            // Runs only when there was no exact class match; the first registered Class that value
            // is an instance of wins, and parameterized types are skipped.
            for (int i = 0; index == -1 && i < subtypes.size(); i++) {
                if (subtypes.get(i) instanceof Class && ((Class<?>) subtypes.get(i)).isInstance(value)) {
                    index = i;
                }
            }
            JsonAdapter<Object> adapter;
            if (index != -1) {
                adapter = adapters.get(index);
            } else if (fallbackAdapter != null && fallbackType instanceof Class && ((Class<?>) fallbackType).isInstance(value)) {
                adapter = fallbackAdapter;
            } else {
                throw new IllegalArgumentException("Expected one of " + subtypes + " but found " + value
                        + ", a " + value.getClass() + ". Register this subtype.");
            }
            // No label is written for fallback values, since they have no label index.
            if (!writeLabel || index == -1) {
                adapter.toJson(writer, value);
                return;
            }
            writer.beginObject();
            writer.name(labelKey).value(labels.get(index));
            // Flattening merges the subtype adapter's own object into the one opened above, giving
            // {"type":"a", …its fields} with labelKey "type".
            int flattenToken = writer.beginFlatten();
            adapter.toJson(writer, value);
            writer.endFlatten(flattenToken);
            writer.endObject();
        }

        @Override
        public String toString() {
            return "JumboPolymorphicJsonAdapter(" + labelKey + ")";
        }
    }
}
