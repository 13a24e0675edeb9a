/*
 * Opens PDFs in PdfView, or leaves PdfView, depending on the index fixed at construction. For
 * indexes 0 to 2 the owner must be a Mais_recursos and the extra a SharedPreferences, and a
 * non-empty "chave" string must be stored before the PDF opens. Any other index treats the owner
 * as a PdfView and the extra as a Context. A mismatched pairing fails with ClassCastException only
 * when clicked.
 */
package app.pdf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.app.manualcell.Mais_recursos.Mais_recursos;
import com.app.manualcell.Mais_recursos.PdfView;

import app.accesskey.BaseActivity;

public final class PdfMenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values outside 0 to 2, negatives included, fall to the
     * default branch.
     */
    public final int index;
    public final BaseActivity owner;
    /**
     * Holds SharedPreferences for indexes 0 to 2 and a Context otherwise; its type is only checked
     * by the casts inside onClick.
     */
    public final Object extra;

    public PdfMenuClickListener(BaseActivity owner, Object object, int n) {
        this.index = n;
        this.owner = owner;
        this.extra = object;
    }

    // Índices 0 a 2 abrem um PDF se houver chave salva; o padrão volta do PdfView para Mais_recursos
    @Override
    public final void onClick(View v) {
        Intent intent5;
        switch (this.index) {
            case 0:
                Mais_recursos activity = (Mais_recursos) this.owner;
                SharedPreferences preferences = (SharedPreferences) this.extra;
                // A missing key and one stored as an empty string are treated alike, because the
                // default is also empty; either way the access key is requested and no PDF opens.
                if (preferences.getString("chave", "").isEmpty()) {
                    activity.requestAccessKey(activity.activity);
                    return;
                }
                final Bundle extras = new Bundle();
                extras.putString("pdf", "DIAGNOSTICO_DO_DEFEITO.pdf");
                intent5 = new Intent(activity.activity, PdfView.class);
                intent5.putExtras(extras);
                activity.startActivity(intent5);
                return;
            case 1:
                Mais_recursos activity2 = (Mais_recursos) this.owner;
                SharedPreferences preferences2 = (SharedPreferences) this.extra;
                if (preferences2.getString("chave", "").isEmpty()) {
                    activity2.requestAccessKey(activity2.activity);
                    return;
                }
                final Bundle extras2 = new Bundle();
                extras2.putString("pdf", "pelicula_compativeis.pdf");
                intent5 = new Intent(activity2.activity, PdfView.class);
                intent5.putExtras(extras2);
                activity2.startActivity(intent5);
                return;
            case 2:
                Mais_recursos activity3 = (Mais_recursos) this.owner;
                SharedPreferences preferences3 = (SharedPreferences) this.extra;
                if (preferences3.getString("chave", "").isEmpty()) {
                    activity3.requestAccessKey(activity3.activity);
                    return;
                }
                final Bundle extras3 = new Bundle();
                extras3.putString("pdf", "Pelicula 3d compativel.pdf");
                intent5 = new Intent(activity3.activity, PdfView.class);
                intent5.putExtras(extras3);
                activity3.startActivity(intent5);
                return;
            default:
                PdfView activity4 = (PdfView) this.owner;
                Context context = (Context) this.extra;
                // The Intent uses the extra Context as its origin, but the start goes through the
                // PdfView owner, which then finishes itself.
                activity4.startActivity(new Intent(context, Mais_recursos.class));
                activity4.finish();
        }
    }
}
