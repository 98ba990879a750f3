package app.function;

/**
 * Accepts a value.
 *
 * @param <T> the type of value accepted
 */
public interface ValueConsumer<T> {

    void accept(T value);
}
