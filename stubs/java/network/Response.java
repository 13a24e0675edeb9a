// Stand-in for an HTTP request library's callback types.
package network;

public final class Response {
    public interface Listener {
        void onResponse(Object response);
    }

    public interface ErrorListener {
        void onErrorResponse(NetworkError error);
    }
}
