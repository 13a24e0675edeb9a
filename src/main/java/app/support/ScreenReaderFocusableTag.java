/*
 * Stores the flag under R.id.tag_screen_reader_focusable with an undefined content change type.
 * Values are read and written as Boolean through the ViewSupport API 28 calls.
 */
package app.support;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.app.manualcell.R;

// Tag property for whether the view is focusable for screen readers, available from API 28.
public final class ScreenReaderFocusableTag extends ViewSupport.TagProperty {
    public ScreenReaderFocusableTag() { super(R.id.tag_screen_reader_focusable, Boolean.class, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED, 28); }
    @Override public final void setValue(View view, Object value) {
        ViewSupport.Api28Calls.setScreenReaderFocusable(view, (Boolean) value);
    }

    @Override public final Object getValue(View view) {
        return ViewSupport.Api28Calls.isScreenReaderFocusable(view);
    }

    @Override public final boolean valuesDiffer(Object newValue, Object oldValue) {
        // Both values are cast to Boolean, so a value of any other type throws ClassCastException.
        return !booleansEqual((Boolean) newValue, (Boolean) oldValue);
    }
}
