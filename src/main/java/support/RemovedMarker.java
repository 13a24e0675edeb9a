package support;

import support.i_2;

/**
 * Wraps a node. toString renders as "Removed[node]".
 */
public final class RemovedMarker {
    public final i_2 node;

    @Override
    public final String toString() {
        return android.support.v4.media.c_2.b("Removed[").append(this.node).append(']').toString();
    }

    public RemovedMarker(i_2 node) {
        this.node = node;
    }
}
