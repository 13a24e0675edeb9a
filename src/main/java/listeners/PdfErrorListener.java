/*
 * Shows a short toast on the PDF screen when the viewer reports a load error; the throwable itself
 * is not shown.
 */
package listeners;

import android.widget.Toast;

import com.app.manualcell.Mais_recursos.PdfView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * Erro do leitor de PDF.
 */
public final class PdfErrorListener implements OnErrorListener {
    public final PdfView activity;

    public PdfErrorListener(PdfView activity) {
        this.activity = activity;
    }

    @Override public final void onError(Throwable t) {
        // ScreenJobsTest checks for this exact text.
        Toast.makeText(activity, "Error ao abrir", Toast.LENGTH_SHORT).show();
    }
}
