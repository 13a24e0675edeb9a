/*
 * Stores the title under R.id.tag_accessibility_pane_title with the pane title change type. Values
 * are read and written as CharSequence through the ViewSupport API 28 calls.
 */
package app.support;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.app.manualcell.R;

// Tag property for the accessibility pane title, a string, available from API 28.
public final class PaneTitleTag extends ViewSupport.TagProperty {
    public PaneTitleTag(Class clazz) { super(R.id.tag_accessibility_pane_title, clazz, AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_TITLE, 28); }
    @Override public final boolean valuesDiffer(Object newValue, Object oldValue) {
        // TextUtils.equals compares text content and treats two nulls as equal, so null to null is
        // not a change.
        return !TextUtils.equals((CharSequence) newValue, (CharSequence) oldValue);
    }

    @Override public final Object getValue(View view) {
        return ViewSupport.Api28Calls.getAccessibilityPaneTitle(view);
    }

    @Override public final void setValue(View view, Object value) {
        ViewSupport.Api28Calls.setAccessibilityPaneTitle(view, (CharSequence) value);
    }
}
