// Stand-in for a PDF viewer library's view: it reads the document, hands what is not a PDF to
// the error listener and draws a plain page placeholder; it renders no PDF content.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import pdfsource.StreamSource;
import pdfutil.FitPolicy;

public class PDFView extends View {
    public byte[] document;
    private final Paint paint = new Paint();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The placeholder page does not zoom. */
    public void setMaxZoom(float maxZoom) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (document == null) return;
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(16, 16, getWidth() - 16, getHeight() - 16, paint);
    }

    /** Options as the app sets them; only the error listener is used. */
    public class Configurator {
        public final StreamSource source;
        public boolean b, c, f, g, j;
        public int e, k;
        public String h;
        public OnErrorListener onErrorListener;
        public FitPolicy pageFitPolicy;

        public Configurator(StreamSource source) {
            this.source = source;
        }

        /** Loads the document. */
        public void load() {
            // Reads and checks the whole stream synchronously, so onError runs before load
            // returns; the library decodes in the background and reports errors later.
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                source.stream.transferTo(bytes);
                byte[] data = bytes.toByteArray();
                if (!new String(data, 0, Math.min(5, data.length), StandardCharsets.ISO_8859_1).equals("%PDF-")) {
                    throw new IOException("Not a PDF document");
                }
                document = data;
                invalidate();
            } catch (IOException e) {
                if (onErrorListener != null) onErrorListener.onError(e);
            }
        }
    }
}
