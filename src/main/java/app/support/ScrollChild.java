/*
 * Declares stopNestedScroll alone, with no scroll type argument.
 */
package app.support;

/** A view that can stop its own nested scroll. */
public interface ScrollChild {
    void stopNestedScroll();
}
