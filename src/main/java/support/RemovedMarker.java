/*
 * Holds a linked-list node, and its text form is "Removed[", then the node, then "]".
 */
package support;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedMarker {
    public final LockFreeLinkedListNode node;

    @Override
    public final String toString() {
        return new StringBuilder("Removed[").append(this.node).append(']').toString();
    }

    public RemovedMarker(LockFreeLinkedListNode node) {
        this.node = node;
    }
}
