// Stand-in for the PDF viewer library's stream document source.
package pdfsource;

import java.io.InputStream;

public final class StreamSource {
    public final InputStream stream;

    public StreamSource(InputStream stream) {
        this.stream = stream;
    }
}
