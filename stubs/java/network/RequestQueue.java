// Stand-in for an HTTP request library's queue: each request runs on a thread of its own and
// answers on the main thread unless it was removed first.
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import requests.TextRequest;

public final class RequestQueue {
    public final Set<TextRequest> pending = ConcurrentHashMap.newKeySet();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void add(TextRequest request) {
        pending.add(request);
        Map<String, String> params = request.getParams();
        Thread thread = new Thread(() -> request.perform(this, params));
        thread.setDaemon(true);
        thread.start();
    }

    /** Drops the pending requests that report to this listener. */
    public void remove(Object listener) {
        pending.removeIf(request -> request.listener == listener || request.errorListener == listener);
    }
}
