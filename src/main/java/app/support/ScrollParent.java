/*
 * Declares the nested scrolling parent callbacks without a type argument, matching the platform
 * ViewParent signatures that ViewParentApi21 forwards to.
 */
package app.support;

import android.view.View;

/** A nested scrolling parent that only knows touch scrolls. */
public interface ScrollParent {
    boolean onStartNestedScroll(View child, View target, int axes);
    void onNestedScrollAccepted(View child, View target, int axes);
    void onStopNestedScroll(View target);
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);
    /**
     * consumed is an out array: index 0 takes x and index 1 takes y, as PlatformParent sets
     * consumed[1].
     */
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed);
    boolean onNestedPreFling(View target, float velocityX, float velocityY);
    boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);
}
