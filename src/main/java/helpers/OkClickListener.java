/*
 * Closes the dialog whichever button is pressed.
 */
package helpers;

import android.content.DialogInterface;

/**
 * Fecha o alerta.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every alert.
     */
    public static final OkClickListener INSTANCE = new OkClickListener();

    @Override public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
