/*
 * Carries content offered to a view in one of two forms, picked by the Builder the caller makes.
 * PlatformBuilder wraps a platform ContentInfo, while LegacyBuilder fills the plain fields and
 * leaves info null. Callers set the link URI and extras through the Builder, then call build.
 */
package app.support;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Content offered to a view: the platform ContentInfo from API 31, else the parts kept here. */
public final class ContentPayload {
    /** Null when built below API 31. */
    public final ContentInfo info;
    /**
     * Filled only by LegacyBuilder; a PlatformBuilder payload keeps these null and source 0.
     */
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    public ContentPayload(ContentInfo info) { this.info = info; }

    public interface Builder {
        void setLinkUri(Uri linkUri);
        void setExtras(Bundle extras);
        ContentPayload build();
    }

    public static final class PlatformBuilder implements Builder {
        public final ContentInfo.Builder builder;
        public PlatformBuilder(ClipData clip, int source) { builder = new ContentInfo.Builder(clip, source); }
        @Override public final void setLinkUri(Uri linkUri) { builder.setLinkUri(linkUri); }
        @Override public final void setExtras(Bundle extras) { builder.setExtras(extras); }
        /**
         * Builds a new platform ContentInfo on each call.
         */
        @Override public final ContentPayload build() { return new ContentPayload(builder.build()); }
    }

    public static final class LegacyBuilder implements Builder {
        public final ContentPayload payload = new ContentPayload(null);
        public LegacyBuilder(ClipData clip, int source) {
            payload.clip = clip;
            payload.source = source;
        }
        @Override public final void setLinkUri(Uri linkUri) { payload.linkUri = linkUri; }
        @Override public final void setExtras(Bundle extras) { payload.extras = extras; }
        /**
         * Returns the same object each time, so setters called after build still change it.
         */
        @Override public final ContentPayload build() { return payload; }
    }
}
