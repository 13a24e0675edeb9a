/*
 * Gives every screen three shared helpers: the platform Toolbar set as the action bar and wrapped
 * in SupportBar, a check that opens Chave_de_acesso when no key is saved, and short toasts.
 */
package app.accesskey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import android.widget.Toolbar;

import appbar.SupportBar;

import com.app.manualcell.Chave_de_acesso;

/**
 * Base of every screen: the toolbar as the action bar, the access-key check and short messages.
 */
public class BaseActivity extends Activity {
    /**
     * Request code that permission results are matched against; ScreenJobsTest passes it back to
     * onRequestPermissionsResult.
     */
    public final int permissionRequestCode = 1;

    public final void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public final SupportBar getSupportActionBar() {
        // Builds a new wrapper on every call; nothing is cached.
        return new SupportBar(getActionBar());
    }

    // Sem chave salva, pede uma
    public final void checkAccessKey(String chave, Activity activity) {
        // chave must be non-null; only the empty string starts the key screen.
        if (chave.isEmpty()) {
            requestAccessKey(activity);
        }
    }

    public final void requestAccessKey(Activity activity) {
        activity.startActivity(new Intent(activity, Chave_de_acesso.class));
    }

    public final void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
