/*
 * Opens the contact link that a response returns. onResponse casts the body to String, trims it,
 * parses it as a URI and starts a VIEW intent through a chooser from the stored context.
 */
package accesskey;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import network.Response;

/**
 * Processador resposta contato: a resposta é o link de contato, aberto no navegador ou app
 */
public final class ContactResponseListener implements Response.Listener {
    public final Context context;

    public ContactResponseListener(Context context) {
        this.context = context;
    }

    @Override public final void onResponse(Object data) {
        // A body that is not a String throws ClassCastException here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((String) data).trim()));
        context.startActivity(Intent.createChooser(intent, ""));
    }
}
