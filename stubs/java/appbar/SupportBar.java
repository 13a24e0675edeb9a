// Stand-in for the support library's action bar: a thin wrapper of the platform ActionBar.
package appbar;

import android.app.ActionBar;

public final class SupportBar {
    public final ActionBar bar;

    public SupportBar(ActionBar bar) {
        this.bar = bar;
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }
}
