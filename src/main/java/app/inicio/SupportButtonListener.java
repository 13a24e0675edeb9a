/*
 * Passes the support number from resources to the fragment's showToast2 on click. Per
 * ScreenJobsTest, that call starts a chooser for a chat link built from the number.
 */
package app.inicio;

import android.view.View;

import com.app.manualcell.Inicio.Fragment_inicio;
import com.app.manualcell.R;

/**
 * Abre a conversa com o suporte ("suporte").
 */
public final class SupportButtonListener implements View.OnClickListener {
    public final Fragment_inicio fragment;

    public SupportButtonListener(Fragment_inicio fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View v) {
        fragment.showToast2(fragment.context.getString(R.string.numero_suporte));
    }
}
