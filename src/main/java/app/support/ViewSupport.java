/*
 * Static helpers onto the platform View. They cover content receiving chosen by API level, direct
 * platform calls grouped by the API that added them, and TagProperty, which reads and writes a
 * view value through the platform or a view tag.
 */
package app.support;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

/** Static helpers onto the platform View. */
public final class ViewSupport {
    /** Offers the payload to the view; returns what was not consumed, or null when all was. Below
     * API 31 the platform has no receiver, so nothing is consumed. */
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        if (Build.VERSION.SDK_INT < 31) return payload;
        // At 31 and above, payload.info is what the view receives, so the payload must come from
        // PlatformBuilder.
        ContentInfo rest = view.performReceiveContent(payload.info);
        // A non-null remainder is wrapped again, so its info is set and the legacy fields stay
        // empty.
        return rest == null ? null : new ContentPayload(rest);
    }

    public static final class Api21Calls {
        public static void stopNestedScroll(View view) { view.stopNestedScroll(); }
    }

    public static final class Api28Calls {
        public static CharSequence getAccessibilityPaneTitle(View view) { return view.getAccessibilityPaneTitle(); }
        public static void setAccessibilityPaneTitle(View view, CharSequence title) { view.setAccessibilityPaneTitle(title); }
        public static void setScreenReaderFocusable(View view, boolean focusable) { view.setScreenReaderFocusable(focusable); }
        public static boolean isScreenReaderFocusable(View view) { return view.isScreenReaderFocusable(); }
    }

    /** A view value kept by the platform from minSdk on, and below that in the view tag tagKey. */
    public abstract static class TagProperty {
        public final int tagKey;
        public final Class type;
        public final int minSdk;

        /** contentChangeType is the accessibility change kind; this class sends no events. */
        public TagProperty(int tagKey, Class type, int contentChangeType, int minSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.minSdk = minSdk;
        }

        public abstract boolean valuesDiffer(Object newValue, Object oldValue);
        public abstract Object getValue(View view);
        public abstract void setValue(View view, Object value);

        /** Null counts as false. */
        public static boolean booleansEqual(Boolean a, Boolean b) {
            // Example: null and false give true; null and TRUE give false.
            return (a != null && a) == (b != null && b);
        }

        public final Object get(View view) {
            if (Build.VERSION.SDK_INT >= minSdk) return getValue(view);
            Object tag = view.getTag(tagKey);
            // A tag of another type reads as null, so a following set sees a change.
            return type.isInstance(tag) ? tag : null;
        }

        /** @return true if the value changed */
        public final boolean set(View view, Object value) {
            // Compares against the current value from get, so an equal stored value makes set
            // return false and write nothing. In SupportViewTest, a StringBuilder with the text
            // already set returns false.
            boolean changed = valuesDiffer(value, get(view));
            if (changed) {
                if (Build.VERSION.SDK_INT >= minSdk) setValue(view, value);
                else view.setTag(tagKey, value);
            }
            return changed;
        }
    }
}
