package app.support;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

/** Passes nested scrolling calls from a child view on to its nested scrolling parents. */
public final class NestedScrollHelper {
    public final View view;
    /**
     * Scratch array shared by both dispatch methods when the caller passes no consumed array;
     * every such call overwrites it.
     */
    public int[] cachedConsumed;
    public boolean nestedScrollingEnabled;
    /**
     * Set by startNestedScroll and cleared by stopNestedScroll; touchParent holds the type 0 link
     * and nonTouchParent the type 1 link.
     */
    public ViewParent touchParent;
    public ViewParent nonTouchParent;
    /** @param view the view whose nested scrolling is handled */
    public NestedScrollHelper(View view) { this.view = view; }
    /** Enables or disables nested scrolling. A running nested scroll is stopped first if it was enabled. */
    public final void setNestedScrollingEnabled(boolean enabled) {
        // A running scroll is stopped whenever nesting was on, even if enabled is true again. The
        // stop goes through the view, not through this helper.
        if (nestedScrollingEnabled) {
            View child = view;
            // On API 21 and up the view's platform stop is used. Below that, only a view
            // implementing ScrollChild can be stopped.
            if (Build.VERSION.SDK_INT >= 21) {
                ViewSupport.Api21Calls.stopNestedScroll(child);
            } else if (child instanceof ScrollChild) {
                ((ScrollChild) child).stopNestedScroll();
            }
        }
        nestedScrollingEnabled = enabled;
    }

    /** Walks up the parents until one accepts the nested scroll and links it for the given type.
     * @return true if a parent accepted the nested scroll */
    public final boolean startNestedScroll(int axes, int type) {
        // Once a parent is linked for this type, new axes are not offered to any parent again.
        if (hasNestedScrollingParent(type)) {
            // 已建立关联
            return true;
        }
        if (nestedScrollingEnabled) {
            ViewParent parent = view.getParent();
            View child = view;
            // child is the ancestor directly below parent, while view stays the target. A parent
            // that is not a View leaves child unchanged.
            while (parent != null) {
                boolean result = false;
                // Only ScrollParentWithType parents are offered type 1. Other parents only get
                // type 0, so for type 1 the walk passes over them.
                if (parent instanceof ScrollParentWithType) {
                    result = ((ScrollParentWithType) parent).onStartNestedScroll(child, view, axes, type);
                } else if (type == 0) {
                    // Every parent has this method on API 21 and up. A parent that lacks it at
                    // runtime is logged and counts as refusing, and the walk goes on.
                    if (Build.VERSION.SDK_INT >= 21) {
                        try {
                            result = ViewParentApi21.onStartNestedScroll(parent, child, view, axes);
                        } catch (AbstractMethodError e) {
                            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onStartNestedScroll", e);
                        }
                    } else if (parent instanceof ScrollParent) {
                        result = ((ScrollParent) parent).onStartNestedScroll(child, view, axes);
                    }
                }
                if (result) {
                    // A type other than 0 or 1 still returns true, but nothing is linked, so later
                    // dispatches for it find no parent.
                    if (type == 0) touchParent = parent;
                    else if (type == 1) nonTouchParent = parent;
                    View target = view;
                    if (parent instanceof ScrollParentWithType) {
                        ((ScrollParentWithType) parent).onNestedScrollAccepted(child, target, axes, type);
                    } else if (type == 0) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            try {
                                ViewParentApi21.onNestedScrollAccepted(parent, child, target, axes);
                            } catch (AbstractMethodError e) {
                                Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedScrollAccepted", e);
                            }
                        } else if (parent instanceof ScrollParent) {
                            ((ScrollParent) parent).onNestedScrollAccepted(child, target, axes);
                        }
                    }
                    // The first parent that accepts ends the walk, so parents above it are never
                    // asked.
                    return true;
                }
                if (parent instanceof View) child = (View) parent;
                parent = parent.getParent();
            }
        }
        return false;
    }

    /** Stops the nested scroll of the given type and forgets its parent. */
    public final void stopNestedScroll(int type) {
        // With no linked parent this does nothing, so stopping twice has no effect.
        ViewParent parent = getParentForType(type);
        if (parent != null) {
            View child = view;
            if (parent instanceof ScrollParentWithType) {
                ((ScrollParentWithType) parent).onStopNestedScroll(child, type);
            } else if (type == 0) {
                if (Build.VERSION.SDK_INT >= 21) {
                    try {
                        ViewParentApi21.onStopNestedScroll(parent, child);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onStopNestedScroll", e);
                    }
                } else if (parent instanceof ScrollParent) {
                    ((ScrollParent) parent).onStopNestedScroll(child);
                }
            }
            // The link is cleared only after the parent has been told to stop.
            if (type == 0) touchParent = null;
            else if (type == 1) nonTouchParent = null;
        }
    }

    /**
     * 判断实现该接口的 View是否有 parent.
     */
    public final boolean hasNestedScrollingParent(int type) { return getParentForType(type) != null; }

    /** Dispatches a nested scroll that only has vertical distances. */
    public final void dispatchVerticalNestedScroll(int dyConsumed, int dyUnconsumed, int type, int[] consumed) {
        // Horizontal distances are zero and no window offset is reported.
        dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, null, type, consumed);
    }

    /** Dispatches one step of a nested scroll to the parent of the given type.
     * @param offsetInWindow if not null, receives how far the view moved in its window
     * @return true if there was a parent to dispatch to */
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getParentForType(type);
            if (parent == null) return false;
            // If all four distances are zero, the parent is not called and false is returned.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                // Record the start position to compute the offset afterwards
                if (offsetInWindow != null) {
                    // offsetInWindow needs at least two elements. It holds the start position
                    // first and the movement afterwards; from y=300 to y=280 it ends with -20.
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                // Use the cached array when no consumed array is given
                if (consumed == null) {
                    // Only the cached array is zeroed. A caller-supplied consumed array keeps its
                    // values, and this call adds to them.
                    if (cachedConsumed == null) cachedConsumed = new int[2];
                    consumed = cachedConsumed;
                    consumed[0] = 0;
                    consumed[1] = 0;
                }
                View child = view;
                // ScrollParentWithConsumed parents fill consumed themselves; with any other parent
                // the unconsumed distance is added before the call.
                if (parent instanceof ScrollParentWithConsumed) {
                    ((ScrollParentWithConsumed) parent).onNestedScroll(child, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                } else {
                    // Parents that cannot report consumption take all of the remaining distance
                    consumed[0] += dxUnconsumed;
                    consumed[1] += dyUnconsumed;
                    if (parent instanceof ScrollParentWithType) ((ScrollParentWithType) parent).onNestedScroll(child, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                    else if (type == 0) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            try {
                                ViewParentApi21.onNestedScroll(parent, child, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                            } catch (AbstractMethodError e) {
                                Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedScroll", e);
                            }
                        } else if (parent instanceof ScrollParent)
                            ((ScrollParent) parent).onNestedScroll(child, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                    }
                }
                if (offsetInWindow!= null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // True means a parent was called, whether or not it consumed anything.
                return true;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /** Offers a scroll step to the parent before the view scrolls itself.
     * @param consumed receives the distance the parent consumed; the cached array is used when null
     * @param offsetInWindow if not null, receives how far the view moved in its window
     * @return true if the parent consumed part of the scroll */
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getParentForType(type);
            if (parent == null) return false;
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                if (consumed == null) {
                    if (cachedConsumed == null) cachedConsumed = new int[2];
                    consumed = cachedConsumed;
                }
                // Unlike dispatchNestedScroll, consumed is reset here even when the caller
                // supplied it.
                consumed[0] = 0;
                consumed[1] = 0;
                View child = view;
                if (parent instanceof ScrollParentWithType) {
                    ((ScrollParentWithType) parent).onNestedPreScroll(child, dx, dy, consumed, type);
                } else if (type == 0) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        try {
                            ViewParentApi21.onNestedPreScroll(parent, child, dx, dy, consumed);
                        } catch (AbstractMethodError e) {
                            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedPreScroll", e);
                        }
                    } else if (parent instanceof ScrollParent) {
                        ((ScrollParent) parent).onNestedPreScroll(child, dx, dy, consumed);
                    }
                }
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // If dy=50 and the parent takes 30, consumed[1] is 30 and this returns true; if
                // the parent takes 0, it returns false.
                return consumed[0] != 0 || consumed[1] != 0;
            }
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /** Offers a fling to the touch parent before the view handles it.
     * @return true if the parent consumed the fling */
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (nestedScrollingEnabled) {
            // Flings go only to the touch parent, and ScrollParentWithType is never checked here.
            ViewParent parent = getParentForType(0);
            if (parent != null) {
                View child = view;
                if (Build.VERSION.SDK_INT >= 21) {
                    try {
                        return ViewParentApi21.onNestedPreFling(parent, child, velocityX, velocityY);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedPreFling", e);
                        // A parent without the method is treated as not consuming the fling.
                        return false;
                    }
                } else if (parent instanceof ScrollParent) {
                    return ((ScrollParent) parent).onNestedPreFling(child, velocityX, velocityY);
                }
            }
        }
        return false;
    }

    /** Passes a fling to the touch parent.
     * @param consumed whether the view itself consumed the fling
     * @return true if the parent consumed the fling */
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getParentForType(0);
            if (parent != null) {
                View child = view;
                if (Build.VERSION.SDK_INT >= 21) {
                    try {
                        return ViewParentApi21.onNestedFling(parent, child, velocityX, velocityY, consumed);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface method onNestedFling", e);
                        return false;
                    }
                } else if (parent instanceof ScrollParent) {
                    return ((ScrollParent) parent).onNestedFling(child, velocityX, velocityY, consumed);
                }
            }
        }
        return false;
    }

    /** Returns the linked parent for the scroll type: 0 for touch, 1 for non-touch. */
    public final ViewParent getParentForType(int type) {
        // Types other than 0 and 1 never have a parent.
        switch (type) {
            case 0:
                return touchParent;
            // 非触摸控制
            case 1:
                return nonTouchParent;
            default:
                return null;
        }
    }
}
