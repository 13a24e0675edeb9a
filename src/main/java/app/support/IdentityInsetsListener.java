package app.support;

/** Listener that hands the received value back unchanged. */
public final class IdentityInsetsListener implements PayloadListener {
    /**
     * The class has no state, so this one shared instance is enough.
     */
    public static final IdentityInsetsListener INSTANCE = new IdentityInsetsListener();
    @Override public final Payload applyWindowInsets(Payload insets) {
        // Returns the value unchanged
        return insets;
    }
}
