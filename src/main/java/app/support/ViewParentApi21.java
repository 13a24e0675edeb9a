/*
 * Static wrappers that pass each nested scrolling event unchanged to a platform ViewParent, so
 * callers can reach a parent that implements none of the interfaces here. Each method takes the
 * parent first, then the platform arguments, and returns the platform's value directly.
 */
package app.support;

import android.view.View;
import android.view.ViewParent;

/** Nested scrolling calls onto the platform ViewParent, which has them from API 21. */
public final class ViewParentApi21 {
    public static boolean onStartNestedScroll(ViewParent parent, View child, View target, int axes) {
        // child is the parent's direct child on the path to target; PlatformParent in
        // SupportViewTest records it.
        return parent.onStartNestedScroll(child, target, axes);
    }

    public static void onNestedScrollAccepted(ViewParent parent, View child, View target, int axes) {
        parent.onNestedScrollAccepted(child, target, axes);
    }

    public static void onStopNestedScroll(ViewParent parent, View target) {
        parent.onStopNestedScroll(target);
    }

    public static void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static void onNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed) {
        // The parent writes what it takes into consumed, x at index 0 and y at index 1.
        parent.onNestedPreScroll(target, dx, dy, consumed);
    }

    public static boolean onNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
        return parent.onNestedPreFling(target, velocityX, velocityY);
    }

    public static boolean onNestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
        return parent.onNestedFling(target, velocityX, velocityY, consumed);
    }
}
