// Stand-in for the store library's service options.
package update;

import android.content.Context;

public final class ServiceOptions {
    public final Context context;

    public ServiceOptions(Context context) {
        this.context = context;
    }
}
