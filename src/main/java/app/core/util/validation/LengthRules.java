package app.core.util.validation;

/**
 * Length checks for text input.
 */
public final class LengthRules {

    private LengthRules() {
    }

    /**
     * Whether the length of {@code text}, trimmed first when {@code trim} is set, lies between
     * {@code minLength} and {@code maxLength}, both inclusive. Null text has length 0.
     */
    public static boolean isWithinLength(int minLength, int maxLength, boolean trim, CharSequence text) {
        CharSequence value = text == null ? "" : text;
        int length = trim ? value.toString().trim().length() : value.length();
        return length >= minLength && length <= maxLength;
    }
}
