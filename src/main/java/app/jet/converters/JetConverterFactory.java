/*
 * Gives Retrofit a string converter for parameters whose type is Event or a subclass, rendering
 * them with JetBodyConverter; every other type gets null, so Retrofit asks its next factory.
 */
package app.jet.converters;

import com.solrenix.services.dto.jet.Event;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Any object that is of class {@link Event} will be converted to a String by
 * {@link JetBodyConverter}.
 */
public class JetConverterFactory extends Converter.Factory {

    private final Moshi moshi;

    private JetBodyConverter cachedConverter;

    public JetConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    @SuppressWarnings("unchecked") @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] parameterAnnotations, Retrofit retrofit) {
        if (type instanceof Class && Event.class.isAssignableFrom((Class<?>) type)) {
            // The converter is built on the first matching type and then reused for every later
            // Event parameter.
            if (cachedConverter == null) {
                cachedConverter = new JetBodyConverter(moshi);
            }
            return cachedConverter;
        }
        return null;
    }

}
