/*
 * Handles a failed search on the fragment: it always hides the progress bar first, then shows a
 * toast in two cases only.
 */
package helpers;

import android.view.View;
import android.widget.Toast;

import com.app.manualcell.Inicio.Fragment_inicio;

import network.NetworkError;
import network.Response;

/**
 * Processador erros da busca
 */
public final class ErrorListener implements Response.ErrorListener {
    public final Fragment_inicio fragment;

    public ErrorListener(Fragment_inicio fragment) {
        this.fragment = fragment;
    }

    @Override public final void onErrorResponse(NetworkError error) {
        fragment.progressBar.setVisibility(View.GONE);
        // No HTTP response at all is shown as no internet.
        if (error.networkResponse == null) {
            Toast.makeText(fragment.context, "Sem Internet", Toast.LENGTH_SHORT).show();
        } else if (error.networkResponse.statusCode == 500) {
            Toast.makeText(fragment.context, "Servidor Indisponivel Tente mais tarde", Toast.LENGTH_SHORT).show();
        }
    }
}
