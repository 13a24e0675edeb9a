/*
 * Repeats the scroll callbacks with a trailing type argument, so a parent can accept touch and
 * non-touch scrolls separately. TypedParent in SupportViewTest accepts only type 1.
 */
package app.support;

import android.view.View;

/** A nested scrolling parent told the scroll type: 0 for touch, 1 for non-touch. */
public interface ScrollParentWithType extends ScrollParent {
    boolean onStartNestedScroll(View child, View target, int axes, int type);
    void onNestedScrollAccepted(View child, View target, int axes, int type);
    void onStopNestedScroll(View target, int type);
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
