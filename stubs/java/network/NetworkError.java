// Stand-in for an HTTP request library's error: networkResponse is null when no HTTP answer came.
package network;

public final class NetworkError {
    public final Answer networkResponse;

    public NetworkError(Answer networkResponse) {
        this.networkResponse = networkResponse;
    }

    public static final class Answer {
        public final int statusCode;

        public Answer(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
