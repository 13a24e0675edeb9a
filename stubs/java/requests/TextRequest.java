// Stand-in for an HTTP request library's string request: a form POST when getParams gives
// fields, else a GET; the body goes to the listener, no answer or a status >= 400 to the error listener.
package requests;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import network.NetworkError;
import network.RequestQueue;
import network.Response;

public class TextRequest {
    public final String url;
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;

    public TextRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> getParams() {
        return null;
    }

    public final void perform(RequestQueue queue, Map<String, String> params) {
        Object result;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Params make this a form POST here, unlike the library, whose three-argument string
            // request is a GET that sends no body.
            if (params != null) {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> field : params.entrySet()) {
                    if (form.length() > 0) form.append('&');
                    String value = field.getValue() == null ? "" : field.getValue();
                    form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
                }
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                result = new NetworkError(new NetworkError.Answer(status));
            } else {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                // Always decoded as UTF-8 here, while the library takes the charset from the
                // Content-Type header, else ISO-8859-1.
                result = body.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            result = new NetworkError(null);
        }
        final Object answer = result;
        queue.mainHandler.post(() -> {
            if (!queue.pending.remove(this)) return;
            if (answer instanceof NetworkError) errorListener.onErrorResponse((NetworkError) answer);
            else listener.onResponse(answer);
        });
    }
}
