// Stand-in for the store library's service options.
package update;

import android.content.Context;

public final class ServiceOptions {
    public ServiceOptions(Context context) {
    }
}
