// Stand-in for an HTTP request library's queue factory: the app's one queue.
package toolbox;

import android.content.Context;

import network.RequestQueue;

public final class RequestQueueFactory {
    private static RequestQueue queue;

    public static synchronized RequestQueue getInstance(Context context) {
        if (queue == null) {
            queue = new RequestQueue();
        }
        return queue;
    }
}
