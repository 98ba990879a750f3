package app.function;

/**
 * Produces a value on demand.
 *
 * @param <T> the type of value produced
 */
public interface Producer<T> {

    T produce();
}
