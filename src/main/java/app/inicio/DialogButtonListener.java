/*
 * Closes the dialog it was built with on any click, from whichever view the listener is attached
 * to.
 */
package app.inicio;

import android.app.Dialog;
import android.view.View;

/**
 * Fecha o diálogo ("sair").
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;

    public DialogButtonListener(Dialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();
    }
}
