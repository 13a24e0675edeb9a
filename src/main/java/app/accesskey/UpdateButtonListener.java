/*
 * Sends the user to the app's store listing: a click starts a VIEW intent for a market details URI
 * built from this package's name, so the target follows the package name.
 */
package app.accesskey;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Abre a página do app na loja para atualizar
 */
public final class UpdateButtonListener implements View.OnClickListener {
    public final BaseActivity activity;

    public UpdateButtonListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
