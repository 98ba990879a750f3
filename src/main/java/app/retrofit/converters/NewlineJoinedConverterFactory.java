package app.retrofit.converters;

import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The NewlineJoinedConverterFactory creates converters for the {@link NewlineJoined} annotation.
 * This annotation is applied to a {@link List} of Strings and it will join the items with a newline, then embed them
 * in the request body.
 *
 * @see NewlineJoined
 */
public class NewlineJoinedConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only a parameterized List whose single type argument is String can match. A raw List is
        // skipped.
        if (Types.getRawType(type).equals(List.class) && type instanceof ParameterizedType) {
            ParameterizedType pType = ((ParameterizedType)type);
            if (pType.getActualTypeArguments().length == 1 && pType.getActualTypeArguments()[0].equals(String.class)) {
                for (Annotation annotation : parameterAnnotations) {
                    if (annotation instanceof NewlineJoined) {
                        // Returning null at the end lets Retrofit try the next factory.
                        return (Converter<List<String>, RequestBody>) input -> {
                            if (input.size() > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (String element : input) {
                                    // Each item gets a leading newline, and the first one is then
                                    // cut off. For example, ["a", "b"] becomes "a\nb" and ["a"]
                                    // becomes "a".
                                    stringBuilder.append("\n").append(element);
                                }
                                // A null media type sends the body without a Content-Type.
                                return RequestBody.create(null, stringBuilder.substring(1));
                            }
                            // An empty list gives an empty body.
                            return RequestBody.create(null, "");
                        };
                    }
                }
            }
        }

        return null;
    }

}
