/*
 * Opens one of four PDFs in PdfView from a Mais_recursos screen, picked by the index given at
 * construction. Each branch first reads the "chave" string from the shared preferences; if it is
 * empty, the screen's requestAccessKey is called and nothing opens. Otherwise the file name goes
 * into a Bundle under "pdf" and PdfView is started with the screen's activity field as context.
 */
package app.pdf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.app.manualcell.Mais_recursos.Mais_recursos;
import com.app.manualcell.Mais_recursos.PdfView;

public final class PdfOpenClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select the first three files; 3 and every other value, negatives included, open
     * the fourth through the default branch.
     */
    public final int index;
    public final Mais_recursos activity;
    public final SharedPreferences preferences;

    public PdfOpenClickListener(Mais_recursos activity, SharedPreferences sharedPreferences, int i) {
        this.index = i;
        this.activity = activity;
        this.preferences = sharedPreferences;
    }

    // Cada índice abre um PDF diferente, se houver uma chave salva
    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                Mais_recursos activity = this.activity;
                SharedPreferences preferences = this.preferences;
                // A missing key counts the same as an empty one, since the default passed is the
                // empty string.
                if (preferences.getString("chave", "").isEmpty()) {
                    activity.requestAccessKey(activity.activity);
                    return;
                }
                final Bundle extras = new Bundle();
                // Only this file name differs between the four branches; the key check and the
                // launch steps are identical.
                extras.putString("pdf", "conector.pdf");
                // The Intent is built with activity.activity as its context, while startActivity
                // is called on the Mais_recursos itself.
                final Intent intent4 = new Intent(activity.activity, PdfView.class);
                intent4.putExtras(extras);
                activity.startActivity(intent4);
                return;
            case 1:
                Mais_recursos activity2 = this.activity;
                SharedPreferences preferences2 = this.preferences;
                if (preferences2.getString("chave", "").isEmpty()) {
                    activity2.requestAccessKey(activity2.activity);
                    return;
                }
                final Bundle extras2 = new Bundle();
                extras2.putString("pdf", "microfones.pdf");
                final Intent intent5 = new Intent(activity2.activity, PdfView.class);
                intent5.putExtras(extras2);
                activity2.startActivity(intent5);
                return;
            case 2:
                Mais_recursos activity3 = this.activity;
                SharedPreferences preferences3 = this.preferences;
                if (preferences3.getString("chave", "").isEmpty()) {
                    activity3.requestAccessKey(activity3.activity);
                    return;
                }
                final Bundle extras3 = new Bundle();
                extras3.putString("pdf", "tabela_de_tela.pdf");
                final Intent intent6 = new Intent(activity3.activity, PdfView.class);
                intent6.putExtras(extras3);
                activity3.startActivity(intent6);
                return;
            default:
                Mais_recursos activity4 = this.activity;
                SharedPreferences preferences4 = this.preferences;
                if (preferences4.getString("chave", "").isEmpty()) {
                    activity4.requestAccessKey(activity4.activity);
                    return;
                }
                final Bundle extras4 = new Bundle();
                // Shared by index 3 and any out-of-range index, so an unexpected index still opens
                // this file instead of doing nothing.
                extras4.putString("pdf", "Tensão_Primária_e_Secundária.pdf");
                final Intent intent7 = new Intent(activity4.activity, PdfView.class);
                intent7.putExtras(extras4);
                activity4.startActivity(intent7);
                break;
        }
    }
}
