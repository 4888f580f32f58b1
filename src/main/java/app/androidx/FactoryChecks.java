/*
 * Null check for factory results: returns the reference unchanged, or throws NullPointerException
 * with the given message.
 */
package app.androidx;

public final class FactoryChecks {
    private FactoryChecks() {
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
