/*
 * Holds committed input-method content behind impl, whose methods forward straight to the wrapped
 * platform InputContentInfo. getInputContentInfo returns that object itself, typed as Object.
 */
package app.response;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content committed by an input method. */
public final class ContentInfoHolder {
    public final Impl impl;

    public ContentInfoHolder(InputContentInfo info) { impl = new Impl(info); }

    /** Calls onto the platform InputContentInfo (API 25). */
    public static final class Impl {
        public final InputContentInfo info;
        public Impl(InputContentInfo info) { this.info = info; }
        /**
         * Asks the platform for temporary read access to the content URI.
         */
        public void requestPermission() { info.requestPermission(); }
        public Object getInputContentInfo() { return info; }
        public ClipDescription getDescription() { return info.getDescription(); }
        public Uri getContentUri() { return info.getContentUri(); }
        public Uri getLinkUri() { return info.getLinkUri(); }
    }
}
