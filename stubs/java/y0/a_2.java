// Stand-in for a library call of unknown purpose made by Config: it does nothing.
package y0;

import android.app.Activity;

public final class a_2 {
    public static void a(Activity activity) {
    }
}
