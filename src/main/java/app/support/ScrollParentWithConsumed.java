/*
 * Adds the seven-argument onNestedScroll, whose consumed array the parent fills with the part of
 * the unconsumed distance it takes.
 */
package app.support;

import android.view.View;

/** A nested scrolling parent that adds what it consumes to consumed itself. */
public interface ScrollParentWithConsumed extends ScrollParentWithType {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
