/*
 * One callback returning the Payload to use for the Payload it receives.
 */
package app.support;

public interface PayloadListener {
    Payload applyWindowInsets(Payload insets);
}
