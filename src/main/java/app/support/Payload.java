/*
 * Wraps one WindowInsets, which may be null, as SupportViewTest passes it.
 */
package app.support;

import android.view.WindowInsets;

/** Window insets as handed to a PayloadListener. */
public final class Payload {
    public final WindowInsets insets;
    public Payload(WindowInsets insets) { this.insets = insets; }
}
